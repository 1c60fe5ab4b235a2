// Stand-in for the image loader's request builder: decodes a local image file (String path or File) into an ImageView.
package e.e.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class h_2 {
    public Object G;
    public boolean K;
    public boolean a;

    public h_2 a(e.e.a.q.e_2 options) {
        a |= options.a;
        return this;
    }

    public void w(ImageView view) {
        if (G == null)
            return;
        String path = G instanceof File ? ((File) G).getPath() : G.toString();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 2048)
            opts.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null)
            return;
        if (a)
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageBitmap(bitmap);
    }
}
