// Stand-in for the material snackbar manager: one snackbar shown at a time, the next one queued, timeouts on the main looper.
package e.h.b.b.h0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class o {

    public static o instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), msg -> {
        timeout((c_2) msg.obj);
        return true;
    });
    public c_2 c;
    public c_2 d;

    public static o b() {
        if (instance == null)
            instance = new o();
        return instance;
    }

    public boolean c(b_2 callback) {
        return c != null && callback != null && c.callback == callback;
    }

    public boolean d(b_2 callback) {
        return d != null && callback != null && d.callback == callback;
    }

    public void g(c_2 record) {
        if (record.b == -2)
            return;
        int ms = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), ms);
    }

    public boolean a(c_2 record, int event) {
        if (record.callback == null)
            return false;
        b.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    public void h() {
        if (d == null)
            return;
        c = d;
        d = null;
        if (c.callback != null)
            c.callback.show();
        else
            c = null;
    }

    public void timeout(c_2 record) {
        synchronized (a) {
            if (c == record || d == record)
                a(record, 2);
        }
    }

    public void onShown(b_2 callback) {
        synchronized (a) {
            if (c(callback))
                g(c);
        }
    }

    public void onDismissed(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            }
        }
    }

    public interface b_2 {
        void show();

        void dismiss(int event);
    }

    public static class c_2 {
        public int b;
        public final b_2 callback;

        public c_2(int duration, b_2 callback) {
            this.b = duration;
            this.callback = callback;
        }
    }
}
