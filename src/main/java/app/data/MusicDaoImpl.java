package app.data;

import d.u.c_2;

import app.music.model.Music;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDaoImpl implements MusicDao {
    public final d.u.i_2 database;

    public final c_2<Music> insertAdapter;

    public MusicDaoImpl(final d.u.i_2 database) {
        this.database = database;
        this.insertAdapter = new c_2(database) {
            @Override
            public String b() {
                // An id of 0 becomes NULL, so SQLite assigns a new id. A nonzero id that already
                // exists aborts the insert.
                return "INSERT OR ABORT INTO `musics_db` (`id`,`name`,`path`,`duration`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void d(d.w.a.f.f_2 stmt, Object o) {
                Music value = (Music) o;
                stmt.a.bindLong(1, value.musicId);
                // name and path are nullable columns, so either may be bound as NULL.
                if (value.name == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.name);
                }
                if (value.path == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.path);
                }
                stmt.a.bindLong(4, value.duration);
            }
        };
    }

    // i is reached only when the insert did not throw; e always runs.
    public void insert(Music music) {
        database.b();
        database.c();
        try {
            insertAdapter.e(music);
            database.i();
        } finally {
            database.e();
        }
    }
}
