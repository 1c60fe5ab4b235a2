// Stand-in for the mobile ads library's native ad options and their builder.
package e.h.b.a.a.u;

public class c_2 {
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
