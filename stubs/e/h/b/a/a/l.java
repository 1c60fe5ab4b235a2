// Stand-in for the mobile ads library's interstitial ad: no ad ever fills, so nothing is shown.
package e.h.b.a.a;

import android.content.Context;

import e.h.b.a.g.a.wn2;

public class l {
    public final Context context;
    public final wn2 a = new wn2();
    public String unitId;
    public c_2 listener;

    public l(Context context) {
        this.context = context;
    }

    public void c(String unitId) {
        this.unitId = unitId;
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    // Loads: nothing is fetched, so the request ends with no fill.
    public void a(e_2 request) {
        a.e_4.a = false;
        if (listener != null) {
            listener.d(m.noFill());
        }
    }

    // Shows a loaded ad, which uses it up and reports it closed.
    public void e() {
        if (!a.e_4.a) {
            return;
        }
        a.e_4.a = false;
        if (listener != null) {
            listener.b();
        }
    }
}
