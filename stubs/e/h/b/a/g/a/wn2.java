// Stand-in for the mobile ads library's internal interstitial manager: holds whether an ad is loaded.
package e.h.b.a.g.a;

import android.os.RemoteException;

public class wn2 {
    public final a_2 e_4 = new a_2();

    public static class a_2 {
        // Loaded; nothing sets it by itself, since no ad ever fills.
        public boolean a;

        public boolean q0() throws RemoteException {
            return a;
        }
    }
}
