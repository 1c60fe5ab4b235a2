// Stand-in for the material Snackbar: a text bar at the bottom of the content frame, queued by SnackbarManager.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final FrameLayout parent;
    public final TextView view;
    public int duration;
    public AccessibilityManager accessibilityManager;
    public SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        public void show() {
            SnackbarManager.getInstance().handler.post(() -> {
                // The view is added and removed at once, without the library's slide animation.
                if (view.getParent() == null)
                    parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                SnackbarManager.getInstance().onShown(managerCallback);
            });
        }

        public void dismiss(int event) {
            SnackbarManager.getInstance().handler.post(() -> {
                parent.removeView(view);
                SnackbarManager.getInstance().onDismissed(managerCallback);
            });
        }
    };

    public Snackbar(FrameLayout parent, CharSequence text, int duration) {
        Context context = parent.getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        this.parent = parent;
        view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF323232);
        view.setPadding(pad, pad, pad, pad);
        this.duration = duration;
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        FrameLayout frame = null;
        // Unlike the library, a CoordinatorLayout gets no preference, and when no content frame is
        // met the innermost FrameLayout is kept rather than the outermost.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof FrameLayout && (frame == null || ((View) v).getId() == android.R.id.content))
                frame = (FrameLayout) v;
            if (frame != null && frame.getId() == android.R.id.content)
                break;
        }
        if (frame == null)
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new Snackbar(frame, text, duration);
    }
}
