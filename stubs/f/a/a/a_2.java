// Stand-in for the photo editor library's brush view: draws finger paths while drawing mode is on.
package f.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends View {
    /** b: drawing mode, c: colour, d: size (stroke width), e: opacity 0-255, f/g: drawn paths and their paints. */
    public boolean b;
    public int c = 0xFF000000;
    public float d = 25;
    public int e = 255;
    public final List<Path> f = new ArrayList<>();
    public final List<Paint> g = new ArrayList<>();

    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushDrawingMode(boolean mode) {
        b = mode;
    }

    public void setBrushColor(int color) {
        c = color;
    }

    public void setBrushSize(float size) {
        d = size;
    }

    public void setOpacity(int opacity) {
        e = opacity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < f.size(); i++)
            canvas.drawPath(f.get(i), g.get(i));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!b)
            return false;
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(c);
            paint.setAlpha(e);
            paint.setStrokeWidth(d);
            Path path = new Path();
            path.moveTo(x, y);
            f.add(path);
            g.add(paint);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !f.isEmpty()) {
            f.get(f.size() - 1).lineTo(x, y);
        }
        invalidate();
        return true;
    }
}
