// Stand-in for the mobile ads library's internal wrapper of a native-ad-loaded listener.
package e.h.b.a.g.a;

import e.h.b.a.a.u.j;

public class g5 {
    public final j.a_2 a;

    public g5(j.a_2 a) {
        this.a = a;
    }
}
