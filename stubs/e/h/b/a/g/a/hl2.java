// Stand-in for the mobile ads library's internal call that creates a native ad loader builder.
package e.h.b.a.g.a;

import android.content.Context;

public class hl2 {
    public final bl2 client;
    public final Context context;
    public final String unitId;
    public final db adapterFactory;

    public hl2(bl2 client, Context context, String unitId, db adapterFactory) {
        this.client = client;
        this.context = context;
        this.unitId = unitId;
        this.adapterFactory = adapterFactory;
    }

    public xl2 b(Context context, boolean remote) {
        return new xl2(context, unitId);
    }
}
