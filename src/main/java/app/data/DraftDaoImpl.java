package app.data;

import a.a_2;

import android.database.Cursor;

import d.u.c_2;

import app.music.model.ExportSettings;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftDaoImpl implements DraftDao {
    public final d.u.i_2 database;

    public final c_2<ExportSettings> insertAdapter;

    public final d.u.b_2<ExportSettings> deleteAdapter;

    public final d.u.b_2<ExportSettings> updateAdapter;

    public DraftDaoImpl(final d.u.i_2 database) {
        this.database = database;
        this.insertAdapter = new c_2(database) {
            @Override
            public String b() {
                // nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id.
                // Any other id is used as given, and ABORT fails the insert if that id exists.
                return "INSERT OR ABORT INTO `draft_db` (`id`,`date`,`pics`,`trans`,`frame`,`effect`,`music`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void d(d.w.a.f.f_2 stmt, Object o) {
                ExportSettings value = (ExportSettings) o;
                stmt.a.bindLong(1, value.id);
                // date and pics are NOT NULL columns, so a null here aborts the write; only music
                // may be null.
                if (value.date == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.date);
                }
                final String _tmp;
                _tmp = e.e.a.s.k.j.U0(value.pics);
                if (_tmp == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, _tmp);
                }
                stmt.a.bindLong(4, value.trans);
                stmt.a.bindLong(5, value.frame);
                stmt.a.bindLong(6, value.effect);
                if (value.music == null) {
                    stmt.a.bindNull(7);
                } else {
                    stmt.a.bindString(7, value.music);
                }
                stmt.a.bindLong(8, value.duration);
            }
        };
        this.deleteAdapter = new d.u.b_2(database) {
            @Override
            public String b() {
                // Only id is matched; the other fields of the given settings are ignored.
                return "DELETE FROM `draft_db` WHERE `id` = ?";
            }

            @Override
            public void d(d.w.a.f.f_2 stmt, Object o) {
                ExportSettings value = (ExportSettings) o;
                stmt.a.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new d.u.b_2(database) {
            @Override
            public String b() {
                // id is both set and matched: parameters 1 and 9 carry the same value, so the row
                // keeps its id. An id with no row changes nothing.
                return "UPDATE OR ABORT `draft_db` SET `id` = ?,`date` = ?,`pics` = ?,`trans` = ?,`frame` = ?,`effect` = ?,`music` = ?,`duration` = ? WHERE `id` = ?";
            }

            @Override
            public void d(d.w.a.f.f_2 stmt, Object o) {
                ExportSettings value = (ExportSettings) o;
                stmt.a.bindLong(1, value.id);
                if (value.date == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.date);
                }
                final String _tmp;
                _tmp = e.e.a.s.k.j.U0(value.pics);
                if (_tmp == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, _tmp);
                }
                stmt.a.bindLong(4, value.trans);
                stmt.a.bindLong(5, value.frame);
                stmt.a.bindLong(6, value.effect);
                if (value.music == null) {
                    stmt.a.bindNull(7);
                } else {
                    stmt.a.bindString(7, value.music);
                }
                stmt.a.bindLong(8, value.duration);
                stmt.a.bindLong(9, value.id);
            }
        };
        new AtomicBoolean(false);
    }

    public void insert(ExportSettings settings) {
        // The statement runs between c and the e in finally; i is reached only when the statement
        // did not throw.
        database.b();
        database.c();
        try {
            insertAdapter.e(settings);
            database.i();
        } finally {
            database.e();
        }
    }

    public void delete(ExportSettings settings) {
        database.b();
        database.c();
        try {
            deleteAdapter.e(settings);
            database.i();
        } finally {
            database.e();
        }
    }

    public void update(ExportSettings settings) {
        database.b();
        database.c();
        try {
            updateAdapter.e(settings);
            database.i();
        } finally {
            database.e();
        }
    }

    public ExportSettings getDraftById(int id) {
        final String _sql = "SELECT * FROM draft_db WHERE id=?";
        final d.u.k _statement = d.u.k.w(_sql, 1);
        int _argIndex = 1;
        _statement.x(_argIndex, id);
        this.database.b();
        final Cursor _cursor = d.u.q.b_2.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = a_2.z(_cursor, "id");
            final int _cursorIndexOfDate = a_2.z(_cursor, "date");
            final int _cursorIndexOfPics = a_2.z(_cursor, "pics");
            final int _cursorIndexOfTrans = a_2.z(_cursor, "trans");
            final int _cursorIndexOfFrame = a_2.z(_cursor, "frame");
            final int _cursorIndexOfEffect = a_2.z(_cursor, "effect");
            final int _cursorIndexOfMusic = a_2.z(_cursor, "music");
            final int _cursorIndexOfDuration = a_2.z(_cursor, "duration");
            final ExportSettings _result;
            // Only the first row is read; with no matching row the result is null.
            if (_cursor.moveToFirst()) {
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final String[] _tmpPics;
                // pics is stored as one string, so "a.jpg,midb.jpg" reads back as ["a.jpg",
                // "b.jpg"].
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
                // id is not a constructor argument, so it is set after construction.
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.id = _tmpId;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the statement are released even when reading a row throws.
            _cursor.close();
            _statement.z();
        }
    }
}
