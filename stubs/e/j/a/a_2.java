// Stand-in for the slideshow library's job: picture paths, milliseconds per picture, total length and output path.
package e.j.a;

public class a_2 {
    public String[] pics;
    public int d;
    public int e;
    public String f;

    public a_2(String[] pics, int d, String f) {
        this.pics = pics;
        this.d = d;
        this.e = pics.length * d;
        this.f = f;
    }
}
