/*
 * Inserts Music objects into the musics_db table through one prepared statement built in the
 * constructor. insert wraps each statement run in its own transaction.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.music.model.Music;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDaoImpl implements MusicDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Music> insertAdapter;

    public MusicDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // A musicId of 0 becomes NULL through nullif, so SQLite assigns a new id. Name and
                // path may be NULL, matching the nullable columns of musics_db.
                return "INSERT OR ABORT INTO `musics_db` (`id`,`name`,`path`,`duration`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                Music value = (Music) o;
                stmt.bindLong(1, value.musicId);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.path == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.path);
                }
                // duration is bound as a number, so the NOT NULL duration column always receives a
                // value.
                stmt.bindLong(4, value.duration);
            }
        };
    }

    // setTransactionSuccessful is reached only when the insert did not throw; endTransaction always
    // runs.
    public void insert(Music music) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(music);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
