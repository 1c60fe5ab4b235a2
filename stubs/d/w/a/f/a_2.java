// Stand-in for the framework SQLite database wrapper: holds the open android SQLiteDatabase.
package d.w.a.f;

import android.database.sqlite.SQLiteDatabase;

public class a_2 implements d.w.a.b_2 {
    public final SQLiteDatabase a;

    public a_2(SQLiteDatabase a) {
        this.a = a;
    }
}
