package com.sosfilter.snapping.Database;

import android.content.Context;

import app.data.DraftDao;
import app.data.DraftDatabaseDelegate;
import app.data.MusicDao;

import d.u.j;

/**
 * The DAOs are created on first use by the view models; the file is opened, and created when
 * missing, right here.
 */
public class DraftDatabase_Impl extends DraftDatabase {
    public volatile DraftDao draftDao;
    public volatile MusicDao musicDao;

    public DraftDatabase_Impl(final Context context, final String name) {
        open(new j(context, name, new DraftDatabaseDelegate(this, 1)));
    }
}
