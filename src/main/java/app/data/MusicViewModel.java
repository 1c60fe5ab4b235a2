/*
 * View model that exposes every row of musics_db as observable LiveData and forwards inserts to
 * the music DAO. The constructor gets the shared database, makes sure its DAO exists, and then
 * builds the LiveData from a MusicQueryTask bound to the musics_db table.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.sosfilter.snapping.Database.DraftDatabase;
import com.sosfilter.snapping.Database.DraftDatabase_Impl;

import androidx.lifecycle.AndroidViewModel;

import app.music.model.Music;

import java.util.List;

public class MusicViewModel extends AndroidViewModel
{
	public MusicDao dao;
	public LiveData<List<Music>> musics;

	public MusicViewModel(Application application)
	{
		super(application);
		DraftDatabase_Impl database = (DraftDatabase_Impl) DraftDatabase.getInstance(application);
		// Create the DAO lazily, guarded by the database instance
		MusicDao musicDao;
		if (database.musicDao != null)
		{
			musicDao = database.musicDao;
		}
		else
		{
			// The check is repeated inside the lock, so two view models built at the same moment
			// cannot both create a DAO; the second one reuses the first.
			synchronized (database)
			{
				if (database.musicDao == null)
				{
					database.musicDao = new MusicDaoImpl(database);
				}
				musicDao = database.musicDao;
			}
		}
		this.dao = musicDao;
		// The cast assumes the DAO stored on the database is a MusicDaoImpl.
		MusicDaoImpl daoImpl = (MusicDaoImpl) musicDao;
		// Zero bind arguments, because the statement has no placeholders.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM musics_db", 0);
		// With the false flag the task runs outside a transaction. The tracker runs it again when
		// musics_db is invalidated, for example after addMusic inserts a row.
		this.musics = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"musics_db"}, false, new MusicQueryTask(daoImpl, query));
	}

	public void addMusic(Music music)
	{
		((MusicDaoImpl) this.dao).insert(music);
	}
}
