// Stand-in for the photo editor library's editor: adds text views and a brush view over the picture, saves the result as PNG.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {
    public final ViewGroup parentView;
    public BrushDrawingView brushDrawingView;
    public final List<View> addedViews = new ArrayList<>();
    public OnPhotoEditorListener mOnPhotoEditorListener;

    public PhotoEditor(ViewGroup parent) {
        parentView = parent;
        brushDrawingView = new BrushDrawingView(parent.getContext());
        parent.addView(brushDrawingView, new FrameLayout.LayoutParams(-1, -1));
    }

    public View getLayout(ViewType type) {
        Context context = parentView.getContext();
        final FrameLayout root = new FrameLayout(context);
        root.setId(R.id.frmBorder);
        TextView text = new TextView(context);
        text.setId(R.id.tvPhotoEditorText);
        text.setTextSize(30);
        text.setGravity(Gravity.CENTER);
        text.setPadding(40, 40, 40, 40);
        root.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        ImageView close = new ImageView(context);
        close.setId(R.id.imgPhotoEditorClose);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            parentView.removeView(root);
            addedViews.remove(root);
        });
        root.addView(close, new FrameLayout.LayoutParams(60, 60, Gravity.TOP | Gravity.END));
        return root;
    }

    public MultiTouchListener getMultiTouchListener() {
        return new MultiTouchListener();
    }

    /**
     * Adds the view at the centre without telling mOnPhotoEditorListener; the library's editor
     * also reports each added view to that listener.
     */
    public void addViewToParent(View view, ViewType type) {
        parentView.addView(view, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        addedViews.add(view);
    }

    /**
     * Draws, writes and calls back on the calling thread, whereas the library's editor saves in
     * the background and calls back afterwards.
     */
    public void saveAsFile(String imagePath, OnSaveListener listener) {
        List<View> closes = new ArrayList<>();
        for (View view : addedViews) {
            View close = view.findViewById(R.id.imgPhotoEditorClose);
            if (close != null && close.getVisibility() == View.VISIBLE) {
                close.setVisibility(View.INVISIBLE);
                closes.add(close);
            }
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
            parentView.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
                    throw new java.io.IOException("PNG encoding failed");
            }
        } catch (Exception err) {
            listener.onFailure(err);
            return;
        } finally {
            for (View close : closes)
                close.setVisibility(View.VISIBLE);
        }
        listener.onSuccess(imagePath);
    }

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public interface OnPhotoEditorListener {
        void onEditTextChangeListener(View rootView, String text, int colorCode);
    }
}
