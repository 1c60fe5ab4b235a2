// Stand-in for the mobile ads library's internal wrapper of an ad listener.
package e.h.b.a.g.a;

import e.h.b.a.a.c_2;

public class ik2 {
    public final c_2 a;

    public ik2(c_2 a) {
        this.a = a;
    }
}
