/*
 * Creates, checks and drops the SQLite schema behind the draft database: a draft_db table for
 * saved drafts and a musics_db table for music entries. RoomOpenHelper calls createAllTables when
 * the file is new. onValidateSchema compares each table's expected columns with what
 * TableInfo.read finds on disk. onOpen passes the opened file on to the database object held in
 * the field.
 */
package app.data;

import com.sosfilter.snapping.Database.DraftDatabase_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("ALL")
public class DraftDatabaseDelegate extends RoomOpenHelper.Delegate {
    public final DraftDatabase_Impl database;

    /**
     * version goes to RoomOpenHelper.Delegate as the schema version this delegate describes.
     */
    public DraftDatabaseDelegate(final DraftDatabase_Impl database, final int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase _db) {
        // Column types and nullability here must match onValidateSchema exactly, or opening the
        // file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `pics` TEXT NOT NULL, `trans` INTEGER NOT NULL, `frame` INTEGER NOT NULL, `effect` INTEGER NOT NULL, `music` TEXT, `duration` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `musics_db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `duration` INTEGER NOT NULL)");
        // room_master_table keeps a single row whose identity_hash Room compares with its own on
        // later opens to detect a changed schema. INSERT OR REPLACE keeps it at one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06d422c3fd2ef21479c160d989f87998')");
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDraft = new HashMap<String, TableInfo.Column>(8);
        // The arguments are name, SQL type, not-null flag, primary-key position, default value and
        // origin. id has position 1 and every other column 0, and music has false because its
        // column allows NULL.
        _columnsDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDraft.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsDraft.put("pics", new TableInfo.Column("pics", "TEXT", true, 0, null, 1));
        _columnsDraft.put("trans", new TableInfo.Column("trans", "INTEGER", true, 0, null, 1));
        _columnsDraft.put("frame", new TableInfo.Column("frame", "INTEGER", true, 0, null, 1));
        _columnsDraft.put("effect", new TableInfo.Column("effect", "INTEGER", true, 0, null, 1));
        _columnsDraft.put("music", new TableInfo.Column("music", "TEXT", false, 0, null, 1));
        _columnsDraft.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraft = new TableInfo("draft_db", _columnsDraft, _foreignKeysDraft, _indicesDraft);
        final TableInfo _existingDraft = TableInfo.read(_db, "draft_db");
        // Checking stops at the first table that differs, and the message carries both the
        // expected and the found layout.
        if (!_infoDraft.equals(_existingDraft)) {
            return new RoomOpenHelper.ValidationResult(false, "draft_db(com.sosfilter.snapping.Entities.Draft).\n"
                    + " Expected:\n" + _infoDraft + "\n"
                    + " Found:\n" + _existingDraft);
        }
        final HashMap<String, TableInfo.Column> _columnsMusic = new HashMap<String, TableInfo.Column>(4);
        _columnsMusic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMusic.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMusic.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsMusic.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusic = new TableInfo("musics_db", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        final TableInfo _existingMusic = TableInfo.read(_db, "musics_db");
        if (!_infoMusic.equals(_existingMusic)) {
            return new RoomOpenHelper.ValidationResult(false, "musics_db(com.sosfilter.snapping.Entities.Music).\n"
                    + " Expected:\n" + _infoMusic + "\n"
                    + " Found:\n" + _existingMusic);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `draft_db`");
        _db.execSQL("DROP TABLE IF EXISTS `musics_db`");
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase _db) {
    }

    /**
     * Hands the opened file to the database, which starts tracking writes to its tables.
     */
    @Override
    public void onOpen(final SupportSQLiteDatabase _db) {
        database.onOpen(_db);
    }

}
