// Stand-in for the framework SQLite statement wrapper: holds a compiled android SQLiteStatement.
package d.w.a.f;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement a;

    public f_2(SQLiteStatement a) {
        this.a = a;
    }
}
