// Stand-in for the video trimmer's range bar: two thumbs with values in percent that report to RangeChangeListeners.
package com.ahmedbadereldin.videotrimmer.customVideoViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.video.trim.callbacks.RangeChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CustomRangeSeekBar extends View {

    /**
     * One thumb: pos is its x position in pixels, val its value in percent.
     */
    public static class Thumb {
        public float pos;
        public float val;
    }

    public List<RangeChangeListener> listeners;
    public List<Thumb> thumbs = new ArrayList<>();
    /**
     * Distance in pixels between the two thumbs.
     */
    public float rangeWidth;
    /**
     * Thumb being dragged, or -1.
     */
    public int index = -1;
    public Paint paint = new Paint();

    public CustomRangeSeekBar(Context context) {
        this(context, null);
    }

    public CustomRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbs.add(new Thumb());
        thumbs.add(new Thumb());
        setThumbValue(1, 100);
    }

    /**
     * Moves thumb index to value percent without reporting it.
     */
    public void setThumbValue(int index, float value) {
        Thumb thumb = thumbs.get(index);
        thumb.val = Math.max(0, Math.min(100, value));
        thumb.pos = thumb.val * getWidth() / 100;
        rangeWidth = thumbs.get(1).pos - thumbs.get(0).pos;
        invalidate();
    }

    /**
     * Reports onSeek(bar, index, value) to every listener.
     */
    public void onSeek(CustomRangeSeekBar bar, int index, float value) {
        if (listeners != null) {
            for (RangeChangeListener listener : new ArrayList<>(listeners)) {
                listener.onSeek(bar, index, value);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setThumbValue(0, thumbs.get(0).val);
        setThumbValue(1, thumbs.get(1).val);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = getWidth() == 0 ? 0 : event.getX() * 100 / getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                index = Math.abs(event.getX() - thumbs.get(0).pos) <= Math.abs(event.getX() - thumbs.get(1).pos) ? 0 : 1;
                if (thumbs.get(0).pos == thumbs.get(1).pos) {
                    index = event.getX() < thumbs.get(0).pos ? 0 : 1;
                }
                if (listeners != null) {
                    for (RangeChangeListener listener : new ArrayList<>(listeners)) {
                        listener.onSeekStart(this, index, thumbs.get(index).val);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (index >= 0) {
                    value = index == 0 ? Math.min(value, thumbs.get(1).val) : Math.max(value, thumbs.get(0).val);
                    setThumbValue(index, value);
                    onSeek(this, index, thumbs.get(index).val);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (index >= 0 && listeners != null) {
                    for (RangeChangeListener listener : new ArrayList<>(listeners)) {
                        listener.onSeekStop(this, index, thumbs.get(index).val);
                    }
                }
                index = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = thumbs.get(0).pos;
        float right = thumbs.get(1).pos;
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        float thumb = getResources().getDisplayMetrics().density * 4;
        canvas.drawRect(left, 0, left + thumb, getHeight(), paint);
        canvas.drawRect(right - thumb, 0, right, getHeight(), paint);
    }
}
