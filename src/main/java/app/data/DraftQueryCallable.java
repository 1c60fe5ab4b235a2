package app.data;

import a.a_2;

import android.database.Cursor;

import d.u.q.b_2;

import app.music.model.ExportSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every draft_db row into a list of ExportSettings, using the same column mapping as
 * DraftDaoImpl.getDraftById.
 */
public class DraftQueryCallable implements Callable {
    public final d.u.k query;
    public final DraftDaoImpl dao;

    public DraftQueryCallable(final DraftDaoImpl dao, final d.u.k query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is not released after each call, so call can run again; it is released only in
     * finalize.
     */
    public Object call() throws Exception {
        final Cursor _cursor = b_2.a(dao.database, query, false, null);
        try {
            final int _cursorIndexOfId = a_2.z(_cursor, "id");
            final int _cursorIndexOfDate = a_2.z(_cursor, "date");
            final int _cursorIndexOfPics = a_2.z(_cursor, "pics");
            final int _cursorIndexOfTrans = a_2.z(_cursor, "trans");
            final int _cursorIndexOfFrame = a_2.z(_cursor, "frame");
            final int _cursorIndexOfEffect = a_2.z(_cursor, "effect");
            final int _cursorIndexOfMusic = a_2.z(_cursor, "music");
            final int _cursorIndexOfDuration = a_2.z(_cursor, "duration");
            // Sized to the row count. An empty table yields an empty list, never null.
            final List<ExportSettings> _result = new ArrayList<ExportSettings>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ExportSettings _item;
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final String[] _tmpPics;
                // Uses the same ",mid" split as getDraftById, so both readers return identical
                // pics arrays.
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
                _item = new ExportSettings(_tmpDate, _tmpPics, _tmpTrans, _tmpFrame, _tmpEffect, _tmpMusic, _tmpDuration);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public void finalize() {
        query.z();
    }
}
