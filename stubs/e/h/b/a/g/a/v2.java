// Stand-in for the mobile ads library's internal native ad image: a drawable.
package e.h.b.a.g.a;

import android.graphics.drawable.Drawable;

public class v2 {
    public final Drawable b;

    public v2(Drawable b) {
        this.b = b;
    }
}
