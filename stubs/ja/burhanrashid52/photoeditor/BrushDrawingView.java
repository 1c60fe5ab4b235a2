// Stand-in for the photo editor library's brush view: draws finger paths while drawing mode is on.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BrushDrawingView extends View {
    /** The size is the stroke width; the opacity runs 0-255. */
    public boolean brushDrawMode;
    public int brushColor = 0xFF000000;
    public float brushSize = 25;
    public int opacity = 255;
    public final List<Path> paths = new ArrayList<>();
    public final List<Paint> paints = new ArrayList<>();

    public BrushDrawingView(Context context) {
        super(context);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the flag in this stub; the library's brush view also makes itself visible when
     * drawing mode is turned on.
     */
    public void setBrushDrawingMode(boolean mode) {
        brushDrawMode = mode;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++)
            canvas.drawPath(paths.get(i), paints.get(i));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawMode)
            return false;
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(brushColor);
            paint.setAlpha(opacity);
            paint.setStrokeWidth(brushSize);
            Path path = new Path();
            path.moveTo(x, y);
            paths.add(path);
            paints.add(paint);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(x, y);
        }
        invalidate();
        return true;
    }
}
