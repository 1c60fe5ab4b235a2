// Stand-in for the image loader's request options: only the centre-crop option.
package e.e.a.q;

public class e_2 {
    public boolean a;

    public e_2 b() {
        a = true;
        return this;
    }
}
