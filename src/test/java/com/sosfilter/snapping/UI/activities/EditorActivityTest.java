/*
 * Exercises the editor screen in three flows. The first edits a stored draft and saves it back.
 * The second opens new pictures and tries exit, cancel and save-to-draft from the back dialog. The
 * third renders pictures to an MP4 before the share screen opens. Drafts live in a database reset
 * before and after each test and are read back through the view model's LiveData. Each generated
 * picture's red value equals its width, so previewWidth can tell from one pixel which picture the
 * preview shows.
 */
package com.sosfilter.snapping.UI.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sosfilter.snapping.R;

import app.ads.dialog.NativeAdDialog;
import app.ads.dialog.NativeAdDialogListener;
import app.data.DraftStorageTest;
import app.data.DraftViewModel;
import app.music.model.ExportSettings;
import app.ui.editor.EffectFragment;
import app.ui.editor.TimeFragment;
import app.ui.editor.TransitionFragment;
import app.ui.listeners.EditorNativeAdListener;
import app.ui.listeners.EditorProgressListener;
import app.video.trim.callbacks.VideoTaskRunner;
import e.h.b.a.g.a.w4;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();
    DraftViewModel store;

    @Before
    @After
    public void reset() {
        DraftStorageTest.resetDatabase(app);
        store = new DraftViewModel(app);
    }

    /**
     * Each picture is widths[i] wide and 40 high, filled with a red equal to its width. Widths
     * must stay within 0..255 for the colour to carry them.
     */
    String[] pics(int... widths) throws Exception {
        String[] paths = new String[widths.length];
        for (int i = 0; i < widths.length; i++) {
            File f = tmp.newFile("p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap picture = Bitmap.createBitmap(widths[i], 40, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.rgb(widths[i], 0, 0));
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths[i] = f.getPath();
        }
        return paths;
    }

    EditorActivity start(Intent intent) {
        // Sets the component on the caller's intent, so its extras reach the activity.
        return Robolectric.buildActivity(EditorActivity.class, intent.setClass(app, EditorActivity.class)).setup().get();
    }

    <T extends Fragment> T page(EditorActivity a, Class<T> type) {
        // Returns the first added fragment of the type, or throws an AssertionError naming it.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    ExportSettings onlyDraft() {
        assertEquals(1, drafts().size());
        return drafts().get(0);
    }

    List<ExportSettings> drafts() {
        // A one-element array holds the result because a lambda can assign only through an
        // effectively final reference. Idling lets LiveData deliver the list first.
        final Object[] out = new Object[1];
        store.drafts.observeForever(list -> out[0] = list);
        shadowOf(Looper.getMainLooper()).idle();
        return (List<ExportSettings>) out[0];
    }

    /** The width of the picture the preview shows, which each picture carries as its red value; -1 before it loads. */
    int previewWidth(EditorActivity a) {
        if (a.preview.getDrawable() == null) return -1;
        Bitmap shown = ((BitmapDrawable) a.preview.getDrawable()).getBitmap();
        // The picture is one colour, so the centre pixel's red gives the width.
        return Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    int adCount(NativeAdDialog d) {
        return ((ViewGroup) d.findViewById(R.id.banner_container_dialog)).getChildCount();
    }

    w4 ad(String headline) {
        // Builds a w4 with the headline first and "Install" second, the rest null.
        return new w4(headline, "Install", null, null, null, null, null);
    }

    @Test
    public void draftChoicesAreSavedOnSave() throws Exception {
        // Draft 7 starts with two pictures, 60 and 30 wide, and effect e3.
        ExportSettings d = new ExportSettings("d", pics(60, 30), 0, 0, R.drawable.e3, null, 3000);
        d.id = 7;
        store.insert(d);
        EditorActivity a = start(new Intent().putExtra("draft_id", 7));
        RecyclerView row = a.findViewById(R.id.editor_pics_rv);
        assertEquals(2, row.getChildCount());
        // The first picture shows first. Clicking the second row item must switch the preview to
        // the 30-wide one.
        MusicActivityTest.waitFor(() -> previewWidth(a) == 60);
        row.getChildAt(1).performClick();
        MusicActivityTest.waitFor(() -> previewWidth(a) == 30);

        // Transition item 3 is expected to be saved as trans 3.
        page(a, TransitionFragment.class).recyclerView.getChildAt(3).performClick();
        SeekBar alpha = page(a, EffectFragment.class).alphaSeekBar;
        // Releasing the alpha bar alone must leave the effect at e3. The effect list's third item
        // then selects e2.
        shadowOf(alpha).getOnSeekBarChangeListener().onStopTrackingTouch(alpha);
        assertEquals(R.drawable.e3, a.draft.effect);
        page(a, EffectFragment.class).recyclerView.getChildAt(2).performClick();
        ((TabLayout) a.findViewById(R.id.editor_tabs)).getTabAt(2).view.performClick();
        // Lets the time page attach after its tab is clicked, before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar bar = page(a, TimeFragment.class).timeSeekBar;
        // 5 on the time bar becomes 5000 ms per picture, so the music screen is asked for 2 × 5000
        // = 10000 ms.
        bar.setProgress(5);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        a.findViewById(R.id.btn_music).performClick();
        Intent music = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MusicActivity.class.getName(), music.getComponent().getClassName());
        assertEquals(10000, music.getIntExtra("length", 0));
        shadowOf(a).receiveResult(music, Activity.RESULT_OK, new Intent().putExtra("music_path", "/cut.mp3"));

        // The test expects the saving container to hold one view with this headline afterwards.
        new EditorNativeAdListener(a).a(ad("Saving ad"));
        ViewGroup container = a.findViewById(R.id.native_saving_container);
        assertEquals(1, container.getChildCount());
        assertEquals("Saving ad", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());

        // Save to draft must overwrite draft 7 rather than add a row, and must finish the screen.
        a.onBackPressed();
        a.dialog.findViewById(R.id.save_to_draft_bt).performClick();
        assertTrue(a.isFinishing());
        ExportSettings s = onlyDraft();
        assertEquals(7, s.id);
        assertEquals(3, s.trans);
        assertEquals(R.drawable.e2, s.effect);
        assertEquals(5000, s.duration);
        assertEquals("/cut.mp3", s.music);
    }

    @Test
    public void newPicturesAreInsertedAsANewDraftWhileExitAndCancelSaveNothing() throws Exception {
        String[] pics = pics(40, 50);
        // New pictures arrive through the "pics" extra, with no draft id.
        EditorActivity a = start(new Intent().putExtra("pics", pics));
        a.onBackPressed();
        NativeAdDialog dialog = a.dialog;
        // An ad given after the dialog exists must appear inside it.
        new NativeAdDialogListener(dialog).a(ad("After"));
        assertEquals(1, adCount(dialog));
        // Cancel only closes the dialog. Exit then finishes the screen without storing any draft.
        dialog.findViewById(R.id.cancel_dialog_bt).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        a.dialog.findViewById(R.id.exit_dialog_bt).performClick();
        assertTrue(a.isFinishing());
        assertTrue(drafts().isEmpty());

        EditorActivity b = start(new Intent().putExtra("pics", pics));
        // A dialog given its ad before show must still display it once shown.
        NativeAdDialog early = new NativeAdDialog(b, b);
        new NativeAdDialogListener(early).a(ad("Before"));
        early.show();
        assertEquals(1, adCount(early));
        early.dismiss();
        b.onBackPressed();
        // Saving new pictures inserts one draft with defaults: effect -1, 3000 ms per picture and
        // no music.
        b.dialog.findViewById(R.id.save_to_draft_bt).performClick();
        assertTrue(b.isFinishing());
        ExportSettings s = onlyDraft();
        assertArrayEquals(pics, s.pics);
        assertEquals(-1, s.effect);
        assertEquals(3000, s.duration);
        assertNull(s.music);
    }

    @Test
    public void saveVideoRendersEachPictureForItsDurationAndOpensShare() throws Exception {
        EditorActivity a = start(new Intent().putExtra("pics", pics(64, 48)));
        a.findViewById(R.id.btn_save_video).performClick();
        VideoTaskRunner.executor.submit(() -> { }).get(60, TimeUnit.SECONDS);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        boolean shown = false;
        // Runs main-looper tasks one at a time so the progress layout is seen while visible, since
        // completion hides it again.
        while (!looper.isIdle()) {
            looper.runOneTask();
            shown |= a.progressLayout.getVisibility() == View.VISIBLE;
        }
        assertTrue(shown);
        assertEquals(View.GONE, a.progressLayout.getVisibility());
        // Two pictures at 3000 ms each make 6 s, shown as 00:06.
        assertEquals("00:06", a.currentTimeText.getText().toString());
        assertEquals("00:06", a.durationText.getText().toString());
        assertEquals(100, a.progressBar.getProgress());
        assertTrue(a.percentText.getText().toString().matches("\\d+%"));
        // 30,000,000 of 60,000,000 must read 50%.
        new EditorProgressListener(a, "").a(30_000_000, 60_000_000);
        assertEquals("50%", a.percentText.getText().toString());
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("path");
        // The shared file's movie header must also last 6 s, within 0.01 s.
        try (IsoFile mp4 = new IsoFile(path)) {
            double seconds = (double) mp4.getMovieBox().getMovieHeaderBox().getDuration()
                    / mp4.getMovieBox().getMovieHeaderBox().getTimescale();
            assertEquals(6.0, seconds, 0.01);
        }

        // A picture path that does not exist must make rendering fail. Progress hides, a "Saving
        // failed" toast shows and no screen starts.
        EditorActivity broken = start(new Intent().putExtra("pics", new String[]{new File(tmp.getRoot(), "gone.png").getPath()}));
        broken.findViewById(R.id.btn_save_video).performClick();
        VideoTaskRunner.executor.submit(() -> { }).get(60, TimeUnit.SECONDS);
        looper.idle();
        assertEquals(View.GONE, broken.progressLayout.getVisibility());
        assertEquals("Saving failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(broken).getNextStartedActivity());
    }
}
