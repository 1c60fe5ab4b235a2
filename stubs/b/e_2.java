// Stand-in for the merge callback of the video-joining code: a() success, b(percent) progress, c() failure.
package b;

public interface e_2 {

    void a();

    void b(float percent);

    void c();
}
