// Stand-in for the photo editor library's touch listener: drags the view and reports a tap to its gesture control.
package ja.burhanrashid52.photoeditor;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Moves the view with one finger and reports a tap within touch slop; unlike the library's
 * listener, it neither scales nor rotates.
 */
public class MultiTouchListener implements View.OnTouchListener {
    public TextGestureControl onGestureControl;
    public float downX, downY, lastX, lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getRawX(), y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(view.getTranslationX() + x - lastX);
                view.setTranslationY(view.getTranslationY() + y - lastY);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(x - downX) <= slop && Math.abs(y - downY) <= slop && onGestureControl != null)
                    onGestureControl.onClick();
                break;
        }
        return true;
    }
}
