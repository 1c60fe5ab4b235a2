// Stand-in for Room's TableInfo: a table's columns, read with PRAGMA table_info and compared with the expected ones.
package d.u.q;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class c_2 {
    public final String a;
    public final Map<String, a_2> b;
    public final Set<b_2> c;
    public final Set<d_2> d;

    public c_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.a = name;
        this.b = columns;
        this.c = foreignKeys;
        this.d = indices;
    }

    public static c_2 a(d.w.a.b_2 db, String table) {
        Map<String, a_2> columns = new HashMap<String, a_2>();
        Cursor cursor = ((d.w.a.f.a_2) db).a.rawQuery("PRAGMA table_info(`" + table + "`)", null);
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                columns.put(name, new a_2(name, cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("pk")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dflt_value")), 2));
            }
        } finally {
            cursor.close();
        }
        return new c_2(table, columns, new HashSet<b_2>(), new HashSet<d_2>());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) o;
        return a.equals(other.a) && b.equals(other.b) && c.equals(other.c) && d.equals(other.d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + a + "', columns=" + b + ", foreignKeys=" + c + ", indices=" + d + "}";
    }

    public static class a_2 {
        public final String a;
        public final String b;
        public final boolean c;
        public final int d;
        public final String e;
        public final int f;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.a = name;
            this.b = type;
            this.c = notNull;
            this.d = primaryKeyPosition;
            this.e = defaultValue;
            this.f = createdFrom;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            return a.equals(other.a) && Objects.equals(b, other.b) && c == other.c && d == other.d;
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b, c, d);
        }

        @Override
        public String toString() {
            return "Column{name='" + a + "', type='" + b + "', notNull=" + c + ", primaryKeyPosition=" + d
                    + ", defaultValue='" + e + "'}";
        }
    }

    public static class b_2 {
    }

    public static class d_2 {
    }
}
