// Stand-in for the slideshow library's renderer: encodes the pictures in order, each for its duration, into an MP4.
package e.j.a.o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import e.j.a.l.c_2;

import org.jcodec.common.io.NIOUtils;

import java.io.File;
import java.io.IOException;

public class a_2 {

    /**
     * a() started, b() finished, c() failed, d(ms) rendered so far, e() resumed.
     */
    public interface a_3 {
        void a();

        void b();

        void c();

        void d(int timeMs);

        void e();
    }

    /**
     * Longest side of the video in pixels.
     */
    public static final int MAX_SIZE = 320;

    public final e.j.a.a_2 info;
    public final a_3 listener;
    public final c_2.b_2 progress;

    public a_2(e.j.a.a_2 info, a_3 listener, c_2.b_2 progress) {
        this.info = info;
        this.listener = listener;
        this.progress = progress;
    }

    /**
     * Renders info.pics into info.f on the calling thread, one frame of info.d ms per picture. The
     * size is the first picture's, scaled down to MAX_SIZE and made even; the others are fitted
     * into it on black.
     */
    public void b() {
        listener.a();
        c_2 writer = null;
        try {
            int w = 0;
            int h = 0;
            for (int i = 0; i < info.pics.length; i++) {
                Bitmap picture = decode(info.pics[i]);
                if (writer == null) {
                    float scale = Math.min(1f, (float) MAX_SIZE / Math.max(picture.getWidth(), picture.getHeight()));
                    w = Math.max(2, (int) (picture.getWidth() * scale) & ~1);
                    h = Math.max(2, (int) (picture.getHeight() * scale) & ~1);
                    writer = new c_2(info.f, info.d, info.pics.length, progress);
                }
                Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frame);
                canvas.drawColor(Color.BLACK);
                float scale = Math.min((float) w / picture.getWidth(), (float) h / picture.getHeight());
                float left = (w - picture.getWidth() * scale) / 2;
                float top = (h - picture.getHeight() * scale) / 2;
                canvas.drawBitmap(picture, null, new RectF(left, top, w - left, h - top), new Paint(Paint.FILTER_BITMAP_FLAG));
                int[] pixels = new int[w * h];
                frame.getPixels(pixels, 0, w, 0, 0, w, h);
                picture.recycle();
                frame.recycle();
                writer.a(pixels, w, h);
                listener.d((i + 1) * info.d);
            }
            if (writer == null) {
                throw new IOException("no pictures");
            }
            writer.b();
        } catch (Exception e) {
            if (writer != null) {
                NIOUtils.closeQuietly(writer.channel);
            }
            listener.c();
            return;
        }
        listener.b();
    }

    /**
     * Decodes path, subsampled so that its longest side stays near 2 * MAX_SIZE.
     */
    public static Bitmap decode(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 2 * MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !new File(path).isFile()) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }
}
