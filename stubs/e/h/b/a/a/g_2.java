// Stand-in for the mobile ads library's banner view: an empty frame; no ad ever fills.
package e.h.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public String unitId;
    public c_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void c(String unitId) {
        this.unitId = unitId;
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    // Loads: nothing is fetched, so the request ends with no fill.
    public void a(e_2 request) {
        if (listener != null) {
            listener.d(m.noFill());
        }
    }
}
