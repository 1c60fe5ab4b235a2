// Stand-in for the photo editor library's touch listener: drags the view and reports a tap to q.
package f.a.a;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class g_2 implements View.OnTouchListener {
    public k q;
    public float a, b, c, d;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getRawX(), y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                a = c = x;
                b = d = y;
                break;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(view.getTranslationX() + x - c);
                view.setTranslationY(view.getTranslationY() + y - d);
                c = x;
                d = y;
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(x - a) <= slop && Math.abs(y - b) <= slop && q != null)
                    q.a();
                break;
        }
        return true;
    }
}
