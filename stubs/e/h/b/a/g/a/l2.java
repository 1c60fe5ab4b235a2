// Stand-in for the mobile ads library's internal wrapper of native ad options.
package e.h.b.a.g.a;

import e.h.b.a.a.u.c_2;

public class l2 {
    public final c_2 a;

    public l2(c_2 a) {
        this.a = a;
    }
}
