// Stand-in for the mobile ads library's internal native ad loader builder: collects the listeners and options.
package e.h.b.a.g.a;

import android.content.Context;
import android.os.RemoteException;

public class xl2 {
    public final Context context;
    public final String unitId;
    public g5 loaded;
    public ik2 listener;
    public l2 options;

    public xl2(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void p1(g5 loaded) throws RemoteException {
        this.loaded = loaded;
    }

    public void U1(ik2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void Q2(l2 options) throws RemoteException {
        this.options = options;
    }

    // The built loader is made from this builder.
    public xl2 G3() throws RemoteException {
        return this;
    }
}
