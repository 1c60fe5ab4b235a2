/*
 * Reads and writes rows of the draft_db table as ExportSettings objects through Room. The
 * constructor builds three prepared-statement adapters that map an object's fields onto SQL
 * parameters: insert, delete by id, and full update by id. The insert, delete and update methods
 * each run one adapter inside their own transaction. getDraftById runs a one-row SELECT and
 * rebuilds an ExportSettings from the cursor, including splitting the stored pics text back into
 * an array. DraftQueryCallable and DraftViewModel read the database field to run their own
 * queries.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.music.model.ExportSettings;
import app.util.Helpers;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftDaoImpl implements DraftDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ExportSettings> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<ExportSettings> deleteAdapter;

    public final EntityDeletionOrUpdateAdapter<ExportSettings> updateAdapter;

    public DraftDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT id. Any other id is inserted as given, and OR ABORT makes a
                // duplicate id fail the statement with a constraint error.
                return "INSERT OR ABORT INTO `draft_db` (`id`,`date`,`pics`,`trans`,`frame`,`effect`,`music`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                ExportSettings value = (ExportSettings) o;
                stmt.bindLong(1, value.id);
                // date is NOT NULL in draft_db, so a null date binds NULL here and the insert
                // aborts.
                if (value.date == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.date);
                }
                final String _tmp;
                // pics is stored as one text value. The readers in this package split it on
                // ",mid", so for the array to come back intact, what joinPics produces must use
                // that separator.
                _tmp = Helpers.joinPics(value.pics);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                stmt.bindLong(4, value.trans);
                stmt.bindLong(5, value.frame);
                stmt.bindLong(6, value.effect);
                // music is the only nullable text column in draft_db, so a null value is stored as
                // NULL.
                if (value.music == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.music);
                }
                stmt.bindLong(8, value.duration);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Only the id is matched. An object whose id has no row leaves the table
                // unchanged.
                return "DELETE FROM `draft_db` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                ExportSettings value = (ExportSettings) o;
                stmt.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // The id is both set (parameter 1) and matched (parameter 9). Both come from
                // value.id, so this statement never moves a row to a new key.
                return "UPDATE OR ABORT `draft_db` SET `id` = ?,`date` = ?,`pics` = ?,`trans` = ?,`frame` = ?,`effect` = ?,`music` = ?,`duration` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                ExportSettings value = (ExportSettings) o;
                stmt.bindLong(1, value.id);
                if (value.date == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.date);
                }
                final String _tmp;
                _tmp = Helpers.joinPics(value.pics);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                stmt.bindLong(4, value.trans);
                stmt.bindLong(5, value.frame);
                stmt.bindLong(6, value.effect);
                if (value.music == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.music);
                }
                stmt.bindLong(8, value.duration);
                // Parameter 9 fills the WHERE clause; for example, id 7 rewrites every other
                // column of row 7 in place.
                stmt.bindLong(9, value.id);
            }
        };
    }

    public void insert(ExportSettings settings) {
        // The statement runs between beginTransaction and the endTransaction in finally;
        // setTransactionSuccessful is reached only when the statement did not throw.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(settings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(ExportSettings settings) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds this object's id and runs the DELETE. An id with no row affects nothing
            // and does not throw.
            deleteAdapter.handle(settings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void update(ExportSettings settings) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Because of OR ABORT, a constraint failure such as a null date throws here, and
            // endTransaction then rolls the update back.
            updateAdapter.handle(settings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public ExportSettings getDraftById(int id) {
        final String _sql = "SELECT * FROM draft_db WHERE id=?";
        // acquire takes a pooled statement sized for one argument. The finally block hands it back
        // to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null means there is no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read. A missing column
            // throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPics = CursorUtil.getColumnIndexOrThrow(_cursor, "pics");
            final int _cursorIndexOfTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "trans");
            final int _cursorIndexOfFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "frame");
            final int _cursorIndexOfEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "effect");
            final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final ExportSettings _result;
            // id is the primary key, so at most one row comes back; with none, the method returns
            // null.
            if (_cursor.moveToFirst()) {
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final String[] _tmpPics;
                // The text is split on the literal ",mid"; for example, "a.jpg,midb.jpg" gives
                // ["a.jpg", "b.jpg"]. String.split drops trailing empty pieces.
                _tmpPics = _cursor.getString(_cursorIndexOfPics).split(",mid");
                final int _tmpTrans;
                _tmpTrans = _cursor.getInt(_cursorIndexOfTrans);
                final int _tmpFrame;
                _tmpFrame = _cursor.getInt(_cursorIndexOfFrame);
                final int _tmpEffect;
                _tmpEffect = _cursor.getInt(_cursorIndexOfEffect);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _result = new ExportSettings(_tmpDate, _tmpPics, _tmpTrans, _tmpFrame, _tmpEffect, _tmpMusic, _tmpDuration);
                // The constructor takes no id, so the key is read and assigned after the object is
                // built.
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.id = _tmpId;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement returns to the pool, whether the read
            // succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }
}
