/*
 * Robolectric tests for MusicActivity that feed it music from two places and check what its list
 * shows, downloads and returns. Device songs come from the Media provider, registered in setUp
 * under the MediaStore audio authority. Saved songs come from MusicViewModel. Each test adds its
 * rows, then starts the activity, then reads list rows through item and text. Work that finishes
 * on other threads is awaited with waitFor, which also idles the main looper. setUp clears the
 * static rows and the DraftDatabase instance so one test's data never reaches the next.
 */
package com.sosfilter.snapping.UI.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sosfilter.snapping.Database.DraftDatabase;
import com.sosfilter.snapping.R;

import app.data.DraftStorageTest;
import app.data.MusicViewModel;
import app.media.ads.Mp3ReaderTest;
import app.music.model.Music;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    /** The device's music rows, as the media provider answers them. */
    public static class Media extends ContentProvider {
        /**
         * Static, so every provider instance and test share it; setUp clears it before each test.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection, arguments and sort order and returns every row,
         * so each row array must hold duration in ms, file path and display name, in that column
         * order.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME});
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }
        /**
         * Read-only: inserts return null and deletes and updates change no rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DraftStorageTest.runTasksAtOnce();
        DraftDatabase.instance = null;
        Media.rows.clear();
        // Must run before start(), so that the activity's queries on the external audio URI reach
        // Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.getAuthority());
    }

    MusicActivity start() {
        // The length extra of 100 is what makes choosingScansAndReturnsTheCutMusic cut the song
        // after 4 frames.
        return Robolectric.buildActivity(MusicActivity.class,
                new Intent(app, MusicActivity.class).putExtra("length", 100)).setup().get();
    }

    static View item(MusicActivity activity, int i) {
        // Child index matches adapter position only while the list is unscrolled and every row is
        // laid out, as in these short lists.
        return ((ViewGroup) activity.findViewById(R.id.music_list)).getChildAt(i);
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Waits for background work, such as a download or a picture load, to reach the screen. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1000 times with 10 ms sleeps, about 10 s in all, idling the main looper
        // each round so results posted from background threads are applied.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true within the polling budget.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsDeviceAndSavedMusics() {
        // 65000 ms must show as "01:05", and the ".mp3" extension is dropped from the name.
        Media.rows.add(new Object[]{65000, "/music/Song One.mp3", "Song One.mp3"});
        new MusicViewModel(app).addMusic(new Music("Saved.mp3", "/saved.mp3", 2000));
        MusicActivity activity = start();
        // Device rows come first, then saved ones.
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Song One", text(item(activity, 0), R.id.music_name_rv));
        assertEquals("01:05", text(item(activity, 0), R.id.music_duration_rv));
        assertEquals("Saved", text(item(activity, 1), R.id.music_name_rv));
        assertEquals("00:02", text(item(activity, 1), R.id.music_duration_rv));
        // A saved song has nothing to download, so its button is hidden.
        assertEquals(View.GONE, item(activity, 1).findViewById(R.id.download).getVisibility());
    }

    @Test
    public void downloadStoresTheMusicOrOffersTheButtonAgain() throws Exception {
        File source = new File(app.getCacheDir(), "source.mp3");
        Files.write(source.toPath(), Mp3ReaderTest.mp3(0, 3));
        Music online = new Music("net.mp3", null, 0);
        online.url = source.toURI().toString();
        Music missing = new Music("gone.mp3", null, 0);
        // Points at a file that is never written, so downloading it fails.
        missing.url = new File(app.getCacheDir(), "gone.mp3").toURI().toString();
        MusicActivity activity = start();
        activity.adapter.updateMusics(new ArrayList<>(Arrays.asList(online, missing)));
        shadowOf(Looper.getMainLooper()).idle();
        // A duration of 0 shows as empty text rather than "00:00".
        assertEquals("", text(item(activity, 0), R.id.music_duration_rv));
        View button = item(activity, 1).findViewById(R.id.download);
        assertEquals(View.VISIBLE, button.getVisibility());

        // The button hides while the download runs and comes back when it fails, together with the
        // connection toast.
        button.performClick();
        assertEquals(View.GONE, button.getVisibility());
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("Please make sure you have internet connection!", ShadowToast.getTextOfLatestToast());

        String path = new File(app.getFilesDir(), "net.mp3").getPath();
        // The download lands in filesDir under the song's name; this shadow metadata gives it a
        // duration of 3000 ms, which shows as "00:03".
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        item(activity, 0).findViewById(R.id.download).performClick();
        waitFor(() -> activity.savedMusics.size() == 1);
        Music saved = activity.savedMusics.get(0);
        assertEquals("net.mp3 " + path + " 3000", saved.name + " " + saved.path + " " + saved.duration);
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(path).toPath()));
        assertEquals("00:03", text(item(activity, 0), R.id.music_duration_rv));
    }

    @Test
    public void aDownloadWithNoDurationIsStoredAndItsRowHidesTheButton() throws Exception {
        File source = new File(app.getCacheDir(), "bare.mp3");
        Files.write(source.toPath(), Mp3ReaderTest.mp3(0, 3));
        Music online = new Music("bare.mp3", null, 0);
        online.url = source.toURI().toString();
        MusicActivity activity = start();
        activity.adapter.updateMusics(new ArrayList<>(Arrays.asList(online)));
        shadowOf(Looper.getMainLooper()).idle();
        item(activity, 0).findViewById(R.id.download).performClick();
        waitFor(() -> activity.savedMusics.size() == 1);
        // No metadata is registered for this path, so the song is still stored, with duration 0.
        assertEquals(0, activity.savedMusics.get(0).duration);

        // A bound row is bound again to another item, as a scrolled list reuses it.
        RecyclerView.ViewHolder row = ((RecyclerView) activity.findViewById(R.id.music_list)).findViewHolderForAdapterPosition(0);
        activity.adapter.musics.add(new Music("net.mp3", null, 0));
        activity.adapter.onBindViewHolder(row, 1);
        // Binding must set the button's visibility in both directions, or a reused row would keep
        // the previous item's state.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.download).getVisibility());
        activity.adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.download).getVisibility());
    }

    @Test
    public void choosingScansAndReturnsTheCutMusic() throws Exception {
        File song = new File(app.getCacheDir(), "song.mp3");
        byte[] data = Mp3ReaderTest.mp3(0, 10);
        Files.write(song.toPath(), data);
        // A device row pointing at a real MP3 file, so choosing it can read and cut actual frames.
        Media.rows.add(new Object[]{1000, song.getPath(), "song.mp3"});
        MusicActivity activity = start();
        item(activity, 0).performClick();
        // The activity finishes once the cut file is ready.
        waitFor(activity::isFinishing);
        // The last frame starts at 3757 of 4175 bytes; 100 ms at 44.1 kHz needs 4 frames of 1152 samples.
        assertEquals(89, activity.progressBar.getProgress());
        assertEquals("89%", activity.progressText.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String cut = shadowOf(activity).getResultIntent().getStringExtra("music_path");
        assertTrue(cut.startsWith(app.getFilesDir().getPath()));
        // The cut file must be a byte-for-byte prefix of the source, 417 * 4 + 2 = 1670 bytes
        // long.
        assertArrayEquals(Arrays.copyOf(data, 417 * 4 + 2), Files.readAllBytes(new File(cut).toPath()));
    }
}
