// Stand-in for the slideshow library's editor holder; only its listener interface c_2 (no methods) is used.
package e.j.a;

public class f_2 {

    public interface c_2 {
    }
}
