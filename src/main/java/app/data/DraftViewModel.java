/*
 * Gives UI code a DraftDao shared per database and a LiveData list of all drafts that refreshes
 * when draft_db changes. Writes and the by-id lookup run synchronously on the calling thread
 * through DraftDaoImpl.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.sosfilter.snapping.Database.DraftDatabase;
import com.sosfilter.snapping.Database.DraftDatabase_Impl;

import androidx.lifecycle.AndroidViewModel;

import app.music.model.ExportSettings;

import java.util.List;

@SuppressWarnings("ALL")
public class DraftViewModel extends AndroidViewModel {

    public DraftDao dao;
    public LiveData<List<ExportSettings>> drafts;

    public DraftViewModel(Application application) {
        super(application);
        DraftDatabase_Impl db = (DraftDatabase_Impl) DraftDatabase.getInstance(application);
        // The DAO is created once per database instance
        DraftDao draftDao;
        // Double-checked locking: the unlocked read skips the lock once the DAO exists. The
        // re-check under the lock stops two view models built at once from each creating one.
        if (db.draftDao != null) {
            draftDao = db.draftDao;
        } else {
            synchronized (db) {
                if (db.draftDao == null) {
                    db.draftDao = new DraftDaoImpl(db);
                }
                draftDao = db.draftDao;
            }
        }
        dao = draftDao;
        DraftDaoImpl daoImpl = (DraftDaoImpl) draftDao;
        // The query takes no arguments and stays with DraftQueryCallable for every refresh.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM draft_db", 0);
        // false means the query is not wrapped in a transaction. The LiveData watches only
        // draft_db.
        drafts = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"draft_db"}, false, new DraftQueryCallable(daoImpl, query));
    }

    public void insert(ExportSettings draft) {
        ((DraftDaoImpl) dao).insert(draft);
    }

    public void delete(ExportSettings draft) {
        ((DraftDaoImpl) dao).delete(draft);
    }

    public void update(ExportSettings draft) {
        ((DraftDaoImpl) dao).update(draft);
    }

    /**
     * The callback runs on the same thread right after the query, and receives null when no row
     * has that id.
     */
    public void getDraftById(int id, DraftCallback callback) {
        ExportSettings draft = ((DraftDaoImpl) dao).getDraftById(id);
        callback.onResult(draft);
    }
}
