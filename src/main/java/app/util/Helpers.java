package app.util;

import android.content.Context;
import android.util.Log;

import app.media.ads.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Locale;

/**
 * Merged static helpers: the pics codec of the draft table, time text, downloads and the ads' checks and logs.
 */
public final class Helpers {

    /**
     * Joins the picture paths with ",mid", the separator the draft readers split on.
     */
    public static String joinPics(String[] pics) {
        return pics == null ? null : String.join(",mid", pics);
    }

    /**
     * Milliseconds as minutes and seconds, for example 65000 gives "01:05".
     */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Downloads url to the app's files folder under name on a background thread. The callback gets the file's
     * path, or null when the download fails.
     */
    public static void download(Context context, String url, String name, StringCallback callback) {
        File file = new File(context.getFilesDir(), name);
        new Thread(() -> {
            String path = null;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                path = file.getPath();
            } catch (Exception e) {
                file.delete();
            }
            callback.onResult(path);
        }).start();
    }

    public static void checkNotNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
