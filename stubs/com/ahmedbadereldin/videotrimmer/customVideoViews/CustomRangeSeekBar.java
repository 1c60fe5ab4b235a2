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
     * One thumb: c is its x position in pixels, b its value in percent.
     */
    public static class Thumb {
        public float c;
        public float b;
    }

    public List<RangeChangeListener> c;
    public List<Thumb> b = new ArrayList<>();
    /**
     * Distance in pixels between the two thumbs.
     */
    public float e_4;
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
        b.add(new Thumb());
        b.add(new Thumb());
        c(1, 100);
    }

    /**
     * Moves thumb index to value percent without reporting it.
     */
    public void c(int index, float value) {
        Thumb thumb = b.get(index);
        thumb.b = Math.max(0, Math.min(100, value));
        thumb.c = thumb.b * getWidth() / 100;
        e_4 = b.get(1).c - b.get(0).c;
        invalidate();
    }

    /**
     * Reports onSeek(bar, index, value) to every listener.
     */
    public void a(CustomRangeSeekBar bar, int index, float value) {
        if (c != null) {
            for (RangeChangeListener listener : new ArrayList<>(c)) {
                listener.onSeek(bar, index, value);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        c(0, b.get(0).b);
        c(1, b.get(1).b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = getWidth() == 0 ? 0 : event.getX() * 100 / getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                index = Math.abs(event.getX() - b.get(0).c) <= Math.abs(event.getX() - b.get(1).c) ? 0 : 1;
                if (b.get(0).c == b.get(1).c) {
                    index = event.getX() < b.get(0).c ? 0 : 1;
                }
                if (c != null) {
                    for (RangeChangeListener listener : new ArrayList<>(c)) {
                        listener.onSeekStart(this, index, b.get(index).b);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (index >= 0) {
                    value = index == 0 ? Math.min(value, b.get(1).b) : Math.max(value, b.get(0).b);
                    c(index, value);
                    a(this, index, b.get(index).b);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (index >= 0 && c != null) {
                    for (RangeChangeListener listener : new ArrayList<>(c)) {
                        listener.onSeekStop(this, index, b.get(index).b);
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
        float left = b.get(0).c;
        float right = b.get(1).c;
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        float thumb = getResources().getDisplayMetrics().density * 4;
        canvas.drawRect(left, 0, left + thumb, getHeight(), paint);
        canvas.drawRect(right - thumb, 0, right, getHeight(), paint);
    }
}
