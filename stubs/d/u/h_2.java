// Stand-in for Room's invalidation tracker: LiveData over a query, re-run after committed writes to its tables.
package d.u;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class h_2 {
    public final List<a_2<?>> active = new CopyOnWriteArrayList<a_2<?>>();

    public <T> LiveData<T> b(String[] tables, boolean inTransaction, Callable<T> callable) {
        return new a_2<T>(this, tables, callable);
    }

    public void a(Set<String> changedTables) {
        for (a_2<?> data : active) {
            for (String table : data.tables) {
                if (changedTables.contains(table)) {
                    data.a();
                    break;
                }
            }
        }
    }

    public static class a_2<T> extends LiveData<T> {
        public final h_2 tracker;
        public final String[] tables;
        public final Callable<T> callable;

        public a_2(h_2 tracker, String[] tables, Callable<T> callable) {
            this.tracker = tracker;
            this.tables = tables;
            this.callable = callable;
        }

        @Override
        protected void onActive() {
            tracker.active.add(this);
            a();
        }

        @Override
        protected void onInactive() {
            tracker.active.remove(this);
        }

        public void a() {
            T value;
            try {
                value = callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }
    }
}
