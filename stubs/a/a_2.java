// Stand-in for Room's cursor helper: the index of a named column.
package a;

import android.database.Cursor;

public class a_2 {
    public static int z(Cursor cursor, String name) {
        // Throws IllegalArgumentException when the cursor has no such column.
        return cursor.getColumnIndexOrThrow(name);
    }
}
