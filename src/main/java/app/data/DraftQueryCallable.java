/*
 * Reads every row its query returns into a list of ExportSettings, mapping columns the same way as
 * DraftDaoImpl.getDraftById. DraftViewModel hands it to LiveData built by the invalidation
 * tracker. That LiveData calls it again when draft_db is invalidated while the LiveData is active,
 * so the query object is kept across calls.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.music.model.ExportSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DraftQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final DraftDaoImpl dao;

    public DraftQueryCallable(final DraftDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    public Object call() throws Exception {
        // Each call opens a new cursor on the same query and closes it in finally. The query
        // itself is not released here.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPics = CursorUtil.getColumnIndexOrThrow(_cursor, "pics");
            final int _cursorIndexOfTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "trans");
            final int _cursorIndexOfFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "frame");
            final int _cursorIndexOfEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "effect");
            final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            // getCount sizes the list up front. An empty table gives an empty list, never null.
            final List<ExportSettings> _result = new ArrayList<ExportSettings>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ExportSettings _item;
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                final String[] _tmpPics;
                // Same split as getDraftById; a single path with no separator gives a one-element
                // array.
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
        // This runs only when the garbage collector finalizes the object, so the statement stays
        // out of the pool until nothing refers to this callable.
        query.release();
    }
}
