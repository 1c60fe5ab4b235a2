/*
 * Room implementation for the draft_db and musics_db tables. It builds the SQLite open helper from
 * a schema delegate and an identity hash, registers both tables for change tracking, and can empty
 * them together. onOpen stores the opened database and starts the invalidation tracker on it.
 */
package com.sosfilter.snapping.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.DraftDao;
import app.data.DraftDatabaseDelegate;
import app.data.MusicDao;

/**
 * The DAOs are created on first use by the view models; the file is opened, and created when
 * missing, on the first query.
 */
public class DraftDatabase_Impl extends DraftDatabase {
    public volatile DraftDao draftDao;
    public volatile MusicDao musicDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate receives this database and schema version 1. When the file is opened,
        // RoomOpenHelper checks the stored identity hash against this string.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new DraftDatabaseDelegate(this, 1),
                "06d422c3fd2ef21479c160d989f87998");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "draft_db", "musics_db");
    }

    @Override
    public void clearAllTables() {
        // Both deletes run in one transaction. If either fails, neither table is emptied, because
        // setTransactionSuccessful is then never reached.
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `draft_db`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `musics_db`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
