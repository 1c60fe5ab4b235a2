// Stand-in for the mobile ads library's internal ad client handle.
package e.h.b.a.g.a;

public class bl2 {
}
