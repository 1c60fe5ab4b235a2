/*
 * Tests DraftViewModel and MusicViewModel against the real draft_db under Robolectric, resetting
 * the database and making background work synchronous before and after each test. Observers are
 * registered with observeForever and append each emission to a list, so a test can count writes by
 * the list's size. The last test writes hand-made tables and expects a schema that differs from
 * the expected one to be refused with an IllegalStateException naming the table, while an exact
 * match opens and is used.
 */
package app.data;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.sosfilter.snapping.Database.DraftDatabase;

import app.music.model.ExportSettings;
import app.music.model.Music;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DraftStorageTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so leftover rows or a stale singleton never carry into
     * the next test.
     */
    @Before
    @After
    public void reset() {
        resetDatabase(app);
    }

    /**
     * Closes and forgets the app's database and deletes its file, so each test starts empty. The
     * database's background work runs at once on the calling thread.
     */
    public static void resetDatabase(Application app) {
        // The executor is swapped first, so any work triggered while closing runs inline.
        runTasksAtOnce();
        // The singleton must be both closed and dropped; otherwise the next access would reuse a
        // handle to the deleted file.
        if (DraftDatabase.instance != null) DraftDatabase.instance.close();
        DraftDatabase.instance = null;
        app.deleteDatabase("draft_db");
    }

    public static void runTasksAtOnce() {
        // Disk IO and main-thread posts run inline, and every thread counts as main. LiveData
        // setValue and observeForever therefore work from the test thread, and results are ready
        // when a call returns.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    /**
     * getDraftById must call back exactly once before returning; the value it delivers may be null
     * when no draft has that id.
     */
    ExportSettings byId(DraftViewModel vm, int id) {
        List<ExportSettings> got = new ArrayList<>();
        vm.getDraftById(id, got::add);
        assertEquals(1, got.size());
        return got.get(0);
    }

    @Test
    public void draftsAreWrittenReadAndFollowedByTheLiveList() {
        DraftViewModel vm = new DraftViewModel(app);
        List<List<ExportSettings>> seen = new ArrayList<>();
        // observeForever delivers the current value at once, so seen.get(0) is the empty starting
        // list.
        vm.drafts.observeForever(seen::add);
        assertTrue(seen.get(0).isEmpty());

        // The middle path contains a comma, so the round trip must keep it as one of three
        // elements rather than splitting it.
        String[] pics = {"/p/a.jpg", "/p/b,c.jpg", "/p/d.jpg"};
        vm.insert(new ExportSettings("01/02/2024", pics, 1, 2, 3, null, 3000));
        // One insert produces exactly one new emission.
        assertEquals(2, seen.size());
        ExportSettings live = seen.get(1).get(0);
        assertArrayEquals(pics, live.pics);
        assertArrayEquals(pics, byId(vm, live.id).pics);

        live.date = "05/06/2024";
        live.music = "/m/song.mp3";
        live.pics = new String[]{"/p/e.jpg"};
        live.effect = 7;
        // All four changed fields must be written, and the untouched duration must come back as
        // 3000.
        vm.update(live);
        assertEquals(3, seen.size());
        ExportSettings got = byId(vm, live.id);
        assertEquals("05/06/2024", got.date);
        assertEquals("/m/song.mp3", got.music);
        assertArrayEquals(new String[]{"/p/e.jpg"}, got.pics);
        assertEquals(7, got.effect);
        assertEquals(3000, got.duration);
        assertEquals("/m/song.mp3", seen.get(2).get(0).music);
        // An id one past the only draft must give null, not an exception.
        assertNull(byId(vm, live.id + 1));

        vm.delete(got);
        // The delete is the fourth emission and leaves the list empty.
        assertTrue(seen.get(3).isEmpty());
        assertNull(byId(vm, live.id));
    }

    @Test
    public void aMusicAddedShowsInTheList() {
        MusicViewModel vm = new MusicViewModel(app);
        List<List<Music>> seen = new ArrayList<>();
        vm.musics.observeForever(seen::add);
        vm.addMusic(new Music("Song", "/m/song.mp3", 42000));
        Music m = seen.get(seen.size() - 1).get(0);
        assertEquals("Song", m.name);
        assertEquals("/m/song.mp3", m.path);
        assertEquals(42000, m.duration);
        assertTrue(m.musicId > 0);
    }

    void create(String draftTable, String musicTable) {
        reset();
        // The file is built by hand at version 1, so opening it finds tables the database didn't
        // create and must check them.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("draft_db"), null);
        db.execSQL(draftTable);
        db.execSQL(musicTable);
        db.setVersion(1);
        db.close();
    }

    void failsWith(String expected) {
        try {
            // Any access opens the database. Both the callback and a normal return fail the test,
            // so only the exception passes.
            new DraftViewModel(app).getDraftById(1, draft -> fail());
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(expected));
        }
    }

    @Test
    public void aTableThatDoesNotMatchFailsTheCheck() {
        String draft = "CREATE TABLE draft_db (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, date TEXT NOT NULL, pics TEXT NOT NULL, trans INTEGER NOT NULL, frame INTEGER NOT NULL, effect INTEGER NOT NULL, music TEXT, duration INTEGER NOT NULL)";
        String music = "CREATE TABLE musics_db (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, path TEXT, duration INTEGER NOT NULL)";
        // Making music NOT NULL is a single-column difference, and it is enough for draft_db to be
        // refused.
        create(draft.replace("music TEXT", "music TEXT NOT NULL"), music);
        failsWith("draft_db(");
        // Dropping the path column makes musics_db the mismatch while draft_db is correct.
        create(draft, music.replace(", path TEXT", ""));
        failsWith("musics_db(");
        create(draft, music);
        // With both tables exact, the insert works. As the first AUTOINCREMENT row it gets id 1,
        // which a fresh view model then reads.
        new DraftViewModel(app).insert(new ExportSettings("d", new String[]{"p"}, 0, 0, 0, null, 0));
        assertEquals("d", byId(new DraftViewModel(app), 1).date);
    }
}
