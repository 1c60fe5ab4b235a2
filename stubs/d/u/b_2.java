// Stand-in for Room's delete/update adapter: the insertion adapter run as an update or delete.
package d.u;

import android.database.sqlite.SQLiteStatement;

public abstract class b_2<T> extends c_2<T> {
    public b_2(i_2 database) {
        super(database);
    }

    @Override
    public void f(SQLiteStatement stmt) {
        stmt.executeUpdateDelete();
    }
}
