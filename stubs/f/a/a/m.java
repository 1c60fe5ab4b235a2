// Stand-in for the photo editor library's editor: adds text views and a brush view over the picture, saves the result as PNG.
package f.a.a;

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

public class m {
    public final ViewGroup c;
    public a_2 f_4;
    public final List<View> g = new ArrayList<>();
    public c_2 e;

    public m(ViewGroup parent) {
        c = parent;
        f_4 = new a_2(parent.getContext());
        parent.addView(f_4, new FrameLayout.LayoutParams(-1, -1));
    }

    public View c(a0 type) {
        Context context = c.getContext();
        final FrameLayout root = new FrameLayout(context);
        root.setId(s.frmBorder);
        TextView text = new TextView(context);
        text.setId(s.tvPhotoEditorText);
        text.setTextSize(30);
        text.setGravity(Gravity.CENTER);
        text.setPadding(40, 40, 40, 40);
        root.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        ImageView close = new ImageView(context);
        close.setId(s.imgPhotoEditorClose);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            c.removeView(root);
            g.remove(root);
        });
        root.addView(close, new FrameLayout.LayoutParams(60, 60, Gravity.TOP | Gravity.END));
        return root;
    }

    public g_2 d() {
        return new g_2();
    }

    public void a(View view, a0 type) {
        c.addView(view, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        g.add(view);
    }

    public void h(String imagePath, d_2 listener) {
        List<View> closes = new ArrayList<>();
        for (View view : g) {
            View close = view.findViewById(s.imgPhotoEditorClose);
            if (close != null && close.getVisibility() == View.VISIBLE) {
                close.setVisibility(View.INVISIBLE);
                closes.add(close);
            }
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(c.getWidth(), c.getHeight(), Bitmap.Config.ARGB_8888);
            c.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
                    throw new java.io.IOException("PNG encoding failed");
            }
        } catch (Exception err) {
            listener.b(err);
            return;
        } finally {
            for (View close : closes)
                close.setVisibility(View.VISIBLE);
        }
        listener.a(imagePath);
    }

    public interface d_2 {
        void a(String path);

        void b(Exception err);
    }

    public interface c_2 {
        void a(View root, String text, int color);
    }
}
