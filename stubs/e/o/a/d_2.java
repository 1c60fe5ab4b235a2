// Stand-in for the Vungle mediation adapter's consent holder.
package e.o.a;

import com.vungle.warren.Vungle;

public class d_2 {
    public static Vungle.Consent a;
    public static String b;
}
