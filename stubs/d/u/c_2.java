// Stand-in for Room's insertion adapter: compiles the entity's SQL, binds the entity and runs it.
package d.u;

import android.database.sqlite.SQLiteStatement;

import d.w.a.f.f_2;

public abstract class c_2<T> {
    public final i_2 a;

    public c_2(i_2 database) {
        this.a = database;
    }

    public abstract String b();

    public abstract void d(f_2 stmt, T value);

    public void e(T value) {
        String sql = b();
        SQLiteStatement stmt = a.db.a.compileStatement(sql);
        try {
            d(new f_2(stmt), value);
            f(stmt);
        } finally {
            stmt.close();
        }
        // The written table is the first backquoted name in the SQL.
        int start = sql.indexOf('`');
        a.changed.add(sql.substring(start + 1, sql.indexOf('`', start + 1)));
    }

    public void f(SQLiteStatement stmt) {
        stmt.executeInsert();
    }
}
