/*
 * Runs a prepared Room query against the DAO's database and turns each cursor row into a Music
 * object, returning the rows as an ArrayList. MusicViewModel gives an instance to Room's
 * invalidation tracker, so call can run again each time the observed table changes.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.music.model.Music;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class MusicQueryTask implements Callable
{
	public final RoomSQLiteQuery query;
	public final MusicDaoImpl dao;

	public MusicQueryTask(MusicDaoImpl dao, RoomSQLiteQuery query)
	{
		this.dao = dao;
		this.query = query;
	}

	@Override
	public Object call() throws Exception
	{
		// The cursor is closed in the finally block, even when a column lookup or row read throws.
		Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
		try
		{
			// Column indexes are resolved once by name before the loop; a missing column throws
			// IllegalArgumentException before any row is read.
			int column = CursorUtil.getColumnIndexOrThrow(query, "id");
			int column2 = CursorUtil.getColumnIndexOrThrow(query, "name");
			int column3 = CursorUtil.getColumnIndexOrThrow(query, "path");
			int column4 = CursorUtil.getColumnIndexOrThrow(query, "duration");
			// The list is sized from the row count, and an empty result gives an empty list rather
			// than null.
			ArrayList<Music> list = new ArrayList<>(query.getCount());
			while (query.moveToNext())
			{
				String name = query.getString(column2);
				String path = query.getString(column3);
				int duration = query.getInt(column4);
				Music music = new Music(name, path, duration);
				// The id is set after construction because the Music constructor takes only name,
				// path and duration.
				music.musicId = query.getInt(column);
				list.add(music);
			}
			return list;
		}
		finally
		{
			query.close();
		}
	}

	/**
	 * Releases the query when this task is garbage collected, so the query must not be used after
	 * that.
	 */
	public void finalize()
	{
		this.query.release();
	}
}
