// Stand-in for the mobile ads library's ad listener: every callback is empty and overridable.
package e.h.b.a.a;

public class c_2 {
    // Failed to load.
    public void d(m error) {
    }

    // Closed.
    public void b() {
    }
}
