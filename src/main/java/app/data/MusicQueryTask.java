package app.data;

import a.a_2;

import android.database.Cursor;

import d.u.q.b_2;

import app.music.model.Music;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row into a Music list. The cursor is closed in finally, so it is released even if
 * reading a row throws.
 */
public class MusicQueryTask implements Callable
{
	public final d.u.k query;
	public final MusicDaoImpl dao;

	public MusicQueryTask(MusicDaoImpl dao, d.u.k query)
	{
		this.dao = dao;
		this.query = query;
	}

	@Override
	public Object call() throws Exception
	{
		Cursor query = b_2.a(this.dao.database, this.query, false, null);
		try
		{
			// Column indexes are found once by name before the loop, so the table's column order
			// does not matter.
			int column = a_2.z(query, "id");
			int column2 = a_2.z(query, "name");
			int column3 = a_2.z(query, "path");
			int column4 = a_2.z(query, "duration");
			ArrayList<Music> list = new ArrayList<>(query.getCount());
			while (query.moveToNext())
			{
				String name = query.getString(column2);
				String path = query.getString(column3);
				int duration = query.getInt(column4);
				Music music = new Music(name, path, duration);
				// Set after construction because the Music constructor takes no id.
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

	public void finalize()
	{
		this.query.z();
	}
}
