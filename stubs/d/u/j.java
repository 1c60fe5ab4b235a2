// Stand-in for Room's open helper: opens the database file, creating it and checking its tables through the delegate.
package d.u;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class j extends SQLiteOpenHelper {
    public final a_2 a;

    public j(Context context, String name, a_2 delegate) {
        super(context, name, null, delegate.a);
        this.a = delegate;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        a.a(new d.w.a.f.a_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("No migration from " + oldVersion + " to " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        b_2 result = a.b(new d.w.a.f.a_2(db));
        if (!result.a) {
            throw new IllegalStateException("Database schema does not match: " + result.b);
        }
    }

    public static abstract class a_2 {
        public final int a;

        public a_2(int version) {
            this.a = version;
        }

        public abstract void a(d.w.a.b_2 db);

        public abstract b_2 b(d.w.a.b_2 db);
    }

    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
