// Stand-in for Room's database base class: the open database, its transactions and its invalidation tracker.
package d.u;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class i_2 {
    public d.w.a.f.a_2 db;
    public boolean allowMainThread;
    public final h_2 e_4 = new h_2();
    // Tables written in the current transaction; only the thread holding the transaction touches them.
    public final Set<String> changed = new HashSet<String>();
    public int depth;
    public boolean ok;

    public void open(j helper) {
        db = new d.w.a.f.a_2(helper.getWritableDatabase());
    }

    public void b() {
        if (!allowMainThread && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void c() {
        db.a.beginTransaction();
        if (depth++ == 0) {
            ok = false;
        }
    }

    public void i() {
        db.a.setTransactionSuccessful();
        ok = true;
    }

    public void e() {
        Set<String> tables = null;
        if (--depth == 0) {
            if (ok) {
                tables = new HashSet<String>(changed);
            }
            changed.clear();
        }
        db.a.endTransaction();
        if (tables != null && !tables.isEmpty()) {
            e_4.a(tables);
        }
    }
}
