// Stand-in for the mobile ads library's ad request and its builder.
package e.h.b.a.a;

public class e_2 {
    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
