// Stand-in for the photo editor library's per-text tap handler: reports a tap on an added text to m.e.
package f.a.a;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class k {
    public final m a;
    public final FrameLayout b;
    public final ImageView c;
    public final TextView d;
    public final View e;

    public k(m editor, FrameLayout border, ImageView close, TextView text, View root) {
        a = editor;
        b = border;
        c = close;
        d = text;
        e = root;
    }

    public void a() {
        if (a.e != null)
            a.e.a(e, d.getText().toString(), d.getCurrentTextColor());
    }
}
