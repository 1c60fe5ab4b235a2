/*
 * Tests the start screen. The launcher intent must open it. Each pick button must start an
 * ACTION_GET_CONTENT picker of the right type. The picked result then either fills the
 * selected-pictures list or opens the matching screen with the picked paths. pick clicks a button,
 * checks the picker, feeds back a result and returns whatever screen started next. clip builds a
 * two-item result of file URIs under /sdcard.
 */
package com.sosfilter.snapping.UI.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videoeditor.UI.activities.CutVideoActivity;
import com.example.videoeditor.UI.activities.DraftActivity;
import com.sosfilter.snapping.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentShowsTheStartScreen() {
        // The package must have a launch intent, and the screen is built from it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launcher);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Button drafts = activity.findViewById(R.id.btn_drafts);
        assertEquals("Drafts", drafts.getText().toString());
        assertEquals(android.view.View.VISIBLE, drafts.getVisibility());
        assertNotNull(shadowOf(activity).getContentView());
    }

    @Test
    public void pickedPicturesAreListedRemovedAndOpenedInTheEditor() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Picking pictures opens nothing yet, and the two URIs become two rows.
        assertNull(pick(activity, R.id.btn_pick_images, "image/*", true, Activity.RESULT_OK, clip("a.jpg", "b.jpg")));
        RecyclerView list = activity.findViewById(R.id.rv_selected);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        // Removing the first row leaves b.jpg, so next sends only its path.
        list.getChildAt(0).findViewById(R.id.remove_selected_rv_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        activity.findViewById(R.id.btn_next).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertArrayEquals(new String[]{"/sdcard/b.jpg"}, editor.getStringArrayExtra("pics"));
    }

    @Test
    public void eachButtonOpensItsScreenWithThePickedFiles() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_drafts).performClick();
        assertEquals(DraftActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Uri video = Uri.parse("content://media/external/video/media/7");
        // The content URI is backed by three bytes. The cut screen must get a path to a file
        // holding the same bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        Intent next = pick(activity, R.id.btn_pick_video, "video/*", false, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals(CutVideoActivity.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(next.getStringExtra("uri")).toPath()));

        // A file URI is passed on as its path.
        next = pick(activity, R.id.btn_pick_photo, "image/*", false, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/p.jpg")));
        assertEquals(PhotoEditorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/p.jpg", next.getStringExtra("img_path"));

        next = pick(activity, R.id.btn_merge_videos, "video/*", true, Activity.RESULT_OK, clip("1.mp4", "2.mp4"));
        assertEquals(MergeVideoActivity.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(new String[]{"/sdcard/1.mp4", "/sdcard/2.mp4"}, next.getStringArrayExtra("paths"));

        // A cancelled pick or an unreadable file opens nothing.
        assertNull(pick(activity, R.id.btn_pick_photo, "image/*", false, Activity.RESULT_CANCELED, null));
        // URI 8 has no registered stream, so reading it fails and nothing opens.
        assertNull(pick(activity, R.id.btn_pick_video, "video/*", false, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/video/media/8"))));
    }

    /** Clicks a pick button, answers the picker with the result, and returns the screen that opened (or null). */
    static Intent pick(MainActivity activity, int button, String type, boolean multiple, int resultCode, Intent data) {
        activity.findViewById(button).performClick();
        // Each click must start a picker, which is then answered with the given result code and
        // data.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(type, picker.getType());
        assertEquals(multiple, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        shadowOf(activity).receiveResult(picker, resultCode, data);
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent clip(String a, String b) {
        // Both items are file URIs under /sdcard, so the expected paths are /sdcard/ plus each
        // name. The label is empty.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/" + a));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/" + b)));
        Intent result = new Intent();
        result.setClipData(clip);
        return result;
    }
}
