package app.data;

import com.sosfilter.snapping.Database.DraftDatabase_Impl;

import d.u.q.c_2;
import d.w.a.b_2;
import d.w.a.f.a_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates draft_db and musics_db, and checks that existing tables match the expected columns.
 */
@SuppressWarnings("ALL")
public class DraftDatabaseDelegate extends d.u.j.a_2 {
    public final DraftDatabase_Impl database;

    public DraftDatabaseDelegate(final DraftDatabase_Impl database, final int version) {
        super(version);
        this.database = database;
    }

    /**
     * IF NOT EXISTS stops this from failing when a table already exists. The master table row is
     * replaced each time, not added again.
     */
    @Override
    public void a(final b_2 _db) {
        ((a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `draft_db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `pics` TEXT NOT NULL, `trans` INTEGER NOT NULL, `frame` INTEGER NOT NULL, `effect` INTEGER NOT NULL, `music` TEXT, `duration` INTEGER NOT NULL)");
        ((a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `musics_db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `duration` INTEGER NOT NULL)");
        ((a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((a_2) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06d422c3fd2ef21479c160d989f87998')");
    }

    /**
     * The expected columns mirror the CREATE TABLE statements above; changing one without the
     * other makes this check fail. draft_db is checked first, so a musics_db mismatch is reported
     * only once draft_db matches.
     */
    @Override
    public d.u.j.b_2 b(final b_2 _db) {
        final HashMap<String, c_2.a_2> _columnsDraft = new HashMap<String, c_2.a_2>(8);
        _columnsDraft.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDraft.put("date", new c_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsDraft.put("pics", new c_2.a_2("pics", "TEXT", true, 0, null, 1));
        _columnsDraft.put("trans", new c_2.a_2("trans", "INTEGER", true, 0, null, 1));
        _columnsDraft.put("frame", new c_2.a_2("frame", "INTEGER", true, 0, null, 1));
        _columnsDraft.put("effect", new c_2.a_2("effect", "INTEGER", true, 0, null, 1));
        // music is the only nullable draft_db column, matching the missing NOT NULL in its CREATE
        // TABLE.
        _columnsDraft.put("music", new c_2.a_2("music", "TEXT", false, 0, null, 1));
        _columnsDraft.put("duration", new c_2.a_2("duration", "INTEGER", true, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysDraft = new HashSet<c_2.b_2>(0);
        final HashSet<c_2.d_2> _indicesDraft = new HashSet<c_2.d_2>(0);
        final c_2 _infoDraft = new c_2("draft_db", _columnsDraft, _foreignKeysDraft, _indicesDraft);
        final c_2 _existingDraft = c_2.a(_db, "draft_db");
        if (!_infoDraft.equals(_existingDraft)) {
            return new d.u.j.b_2(false, "draft_db(com.sosfilter.snapping.Entities.Draft).\n"
                    + " Expected:\n" + _infoDraft + "\n"
                    + " Found:\n" + _existingDraft);
        }
        final HashMap<String, c_2.a_2> _columnsMusic = new HashMap<String, c_2.a_2>(4);
        _columnsMusic.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMusic.put("name", new c_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsMusic.put("path", new c_2.a_2("path", "TEXT", false, 0, null, 1));
        _columnsMusic.put("duration", new c_2.a_2("duration", "INTEGER", true, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysMusic = new HashSet<c_2.b_2>(0);
        final HashSet<c_2.d_2> _indicesMusic = new HashSet<c_2.d_2>(0);
        final c_2 _infoMusic = new c_2("musics_db", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        final c_2 _existingMusic = c_2.a(_db, "musics_db");
        if (!_infoMusic.equals(_existingMusic)) {
            return new d.u.j.b_2(false, "musics_db(com.sosfilter.snapping.Entities.Music).\n"
                    + " Expected:\n" + _infoMusic + "\n"
                    + " Found:\n" + _existingMusic);
        }
        // Valid only when both tables match.
        return new d.u.j.b_2(true, null);
    }

}
