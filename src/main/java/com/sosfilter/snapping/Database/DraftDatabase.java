package com.sosfilter.snapping.Database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * One database per process, holding draft_db and musics_db. Queries may run on the main thread.
 */
public abstract class DraftDatabase extends RoomDatabase {
    public static DraftDatabase instance;

    public static synchronized DraftDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DraftDatabase.class, "draft_db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }
}
