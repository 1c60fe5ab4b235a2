// Stand-in for the mobile ads library's internal mediation adapter factory.
package e.h.b.a.g.a;

public class db {
}
