/*
 * Tests the drafts screen against a freshly reset draft database. Drafts are inserted through
 * DraftViewModel before the activity starts. The tests then check the list, the empty view, the
 * delete confirmation and the intent a tap sends to the editor. Glide is set up with a global
 * listener that records which model each view displayed, so a cell's loaded picture can be
 * compared with its draft's first picture.
 */
package com.example.videoeditor.UI.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.EditorActivity;
import com.sosfilter.snapping.UI.activities.MusicActivityTest;

import app.data.DraftStorageTest;
import app.data.DraftViewModel;
import app.music.model.ExportSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    DraftViewModel store;
    /** The picture each view shows, as the image loader reports it. */
    Map<View, Object> shown = new ConcurrentHashMap<>();

    /**
     * Runs both before and after each test, so no rows carry over between tests.
     */
    @Before
    @After
    public void reset() {
        DraftStorageTest.resetDatabase(app);
        store = new DraftViewModel(app);
        // Glide is initialised again each time, so the recording listener belongs to the current
        // instance.
        Glide.init(app, new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                // Returning false leaves Glide's normal failure handling in place.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                // The map is keyed by the target's view, so this cast expects loads into views.
                // Returning false still lets Glide set the image.
                shown.put(((ViewTarget<?, ?>) target).getView(), model);
                return false;
            }
        }));
    }

    /**
     * Builds a draft with the given date and picture paths and fixes its id so tests can look it
     * up. The other constructor values stay fixed, with 3000 last.
     */
    ExportSettings draft(int id, String date, String... pics) {
        ExportSettings d = new ExportSettings(date, pics, 0, 0, 0, null, 3000);
        d.id = id;
        store.insert(d);
        return d;
    }

    /**
     * Writes a PNG, width by 10 pixels, into the cache directory and returns its path.
     */
    String image(String name, int width) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    DraftActivity start() {
        return Robolectric.buildActivity(DraftActivity.class).setup().get();
    }

    View cell(DraftActivity a, int i) {
        return a.draftList.getChildAt(i);
    }

    /**
     * Clicks the given button of the latest dialog, idles so its result is applied, and checks
     * that the dialog closed.
     */
    void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noDraftsShowsTheEmptyView() {
        DraftActivity a = start();
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(View.GONE, a.draftList.getVisibility());
        assertEquals(0, a.draftList.getChildCount());
    }

    @Test
    public void draftsShowInTwoColumnsAndDeleteAsksFirst() throws Exception {
        // The two drafts are expected in insertion order, one per cell.
        ExportSettings first = draft(5, "01/02/2024", image("a.png", 30), image("b.png", 50));
        ExportSettings second = draft(9, "03/04/2024", image("c.png", 40));
        DraftActivity a = start();
        assertEquals(View.GONE, a.emptyView.getVisibility());
        assertEquals(View.VISIBLE, a.draftList.getVisibility());
        assertEquals(2, a.draftList.getChildCount());
        assertEquals("01/02/2024", ((TextView) cell(a, 0).findViewById(R.id.draft_date)).getText().toString());
        assertEquals("03/04/2024", ((TextView) cell(a, 1).findViewById(R.id.draft_date)).getText().toString());
        ImageView img = cell(a, 0).findViewById(R.id.draft_img);
        // Waits for the asynchronous load, then checks that the first cell shows the first draft's
        // first picture.
        MusicActivityTest.waitFor(() -> img.getDrawable() != null);
        assertEquals(first.pics[0], shown.get(img));

        cell(a, 0).findViewById(R.id.draft_delete).performClick();
        // The negative button must keep both drafts, in the list and in the view model.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, a.draftList.getChildCount());
        assertEquals(2, a.viewModel.drafts.getValue().size());

        cell(a, 0).findViewById(R.id.draft_delete).performClick();
        // The positive button removes only the first draft, so the remaining cell now holds the
        // second.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, a.draftList.getChildCount());
        assertEquals("03/04/2024", ((TextView) cell(a, 0).findViewById(R.id.draft_date)).getText().toString());
        // Looked up by id: the deleted row must be gone and the other must remain.
        store.getDraftById(first.id, d -> assertNull(d));
        store.getDraftById(second.id, d -> assertNotNull(d));

        cell(a, 0).findViewById(R.id.draft_delete).performClick();
        // Deleting the last draft switches back to the empty view.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(View.GONE, a.draftList.getVisibility());
    }

    @Test
    public void tappingADraftOpensTheEditorWithItsId() {
        // The picture paths need not exist, since only the intent is checked. Tapping the second
        // cell must send its id, 42, not its position.
        draft(7, "01/02/2024", "a.png");
        draft(42, "03/04/2024", "b.png");
        DraftActivity a = start();
        cell(a, 1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(42, i.getIntExtra("draft_id", -1));
    }
}
