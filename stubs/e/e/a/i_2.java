// Stand-in for the image loader's request manager: builds requests for local image files.
package e.e.a;

import android.content.Context;

public class i_2 {
    public final Context a;

    public i_2(Context context) {
        a = context;
    }

    public h_2 k(String path) {
        h_2 request = i();
        request.G = path;
        request.K = true;
        return request;
    }

    public h_2 i() {
        return new h_2();
    }
}
