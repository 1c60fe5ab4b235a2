// Stand-in for Room's query helper: runs a query with its bound arguments.
package d.u.q;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;

public class b_2 {
    public static Cursor a(d.u.i_2 database, final d.u.k query, boolean maybeCopy, CancellationSignal signal) {
        return database.db.a.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table, SQLiteQuery q) {
                for (int i = 0; i < query.b.length; i++) {
                    if (query.b[i] == null) {
                        q.bindNull(i + 1);
                    } else {
                        q.bindLong(i + 1, query.b[i]);
                    }
                }
                return new SQLiteCursor(driver, table, q);
            }
        }, query.a, null, null, signal);
    }
}
