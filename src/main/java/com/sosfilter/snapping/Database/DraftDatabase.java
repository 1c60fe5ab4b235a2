package com.sosfilter.snapping.Database;

import android.content.Context;

import d.u.i_2;

/**
 * One database per process, holding draft_db and musics_db. Queries may run on the main thread.
 */
public abstract class DraftDatabase extends i_2 {
    public static DraftDatabase instance;

    public static synchronized DraftDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DraftDatabase_Impl(context.getApplicationContext(), "draft_db");
            instance.allowMainThread = true;
        }
        return instance;
    }
}
