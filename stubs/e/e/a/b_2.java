// Stand-in for the image loader's entry point: hands out a request manager for a context.
package e.e.a;

import android.content.Context;

public class b_2 {
    public static i_2 d(Context context) {
        return new i_2(context);
    }
}
