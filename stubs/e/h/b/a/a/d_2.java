// Stand-in for the mobile ads library's native ad loader: no ad ever fills; it keeps the listeners it was given.
package e.h.b.a.a;

import android.content.Context;

import e.h.b.a.a.u.j;
import e.h.b.a.g.a.xl2;

public class d_2 {
    public final Context context;
    public final j.a_2 loadedListener;
    public final c_2 listener;

    public d_2(Context context, xl2 builder) {
        this.context = context;
        loadedListener = builder.loaded == null ? null : builder.loaded.a;
        listener = builder.listener == null ? null : builder.listener.a;
    }

    // Loads: nothing is fetched, so the request ends with no fill.
    public void a(e_2 request) {
        if (listener != null) {
            listener.d(m.noFill());
        }
    }
}
