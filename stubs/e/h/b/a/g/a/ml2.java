// Stand-in for the mobile ads library's internal registry that holds the shared ad client.
package e.h.b.a.g.a;

public class ml2 {
    public static class j {
        public static final bl2 b = new bl2();
    }
}
