/*
 * Robolectric tests that drive PhotoEditorActivity the way a user would and check the state its
 * tools leave behind. Each test starts the activity with an img_path pointing at a 40x30 red PNG
 * written into a per-test TemporaryFolder. Tools are opened by clicking their buttons, then their
 * fragments are looked up by tag ("text", "brush", "stickers") or their dialogs through
 * ShadowDialog. idle() runs the main looper after each click so fragment transactions and posted
 * work finish before the asserts. MusicActivityTest.waitFor covers loads that finish on other
 * threads.
 */
package com.sosfilter.snapping.UI.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sosfilter.snapping.R;

import app.ads.dialog.NativeAdPreviewDialog;
import app.ads.dialog.PreviewAdLoadedListener;
import app.ads.dialog.SaveImageDialog;
import app.ui.editor.EditorFragment;
import app.ui.editor.PropertiesDialog;
import app.ui.editor.StickersDialog;

import e.h.b.a.g.a.w4;
import ja.burhanrashid52.photoeditor.BrushDrawingView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    String picture() throws Exception {
        // newFile fails if pic.png already exists, so start() can be called only once per test;
        // the rule gives each test a fresh folder.
        File file = tmp.newFile("pic.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    PhotoEditorActivity start() throws Exception {
        Intent intent = new Intent().putExtra("img_path", picture());
        return Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        // A down and an up at (5, 5) with no movement, seen by the view as a single tap inside its
        // bounds.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    static void enterText(PhotoEditorActivity activity, String text) {
        // The "text" fragment must already be open, through btn_text or a tap on added text, or
        // this lookup gives null.
        EditorFragment editor = (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag("text");
        editor.editText.setText(text);
        editor.getView().findViewById(R.id.add_text_done).performClick();
        idle();
    }

    static String snackbar(PhotoEditorActivity activity) {
        // The last child of the content view is read as the snackbar's text; anything that is not
        // a TextView gives null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    @Test
    public void showsPictureAndAddsThenEditsText() throws Exception {
        PhotoEditorActivity activity = start();
        // The picture is decoded in the background, so the test waits for the drawable before
        // using the editor.
        MusicActivityTest.waitFor(() -> ((ImageView) activity.findViewById(R.id.photo_image)).getDrawable() != null);
        activity.findViewById(R.id.btn_text).performClick();
        idle();
        enterText(activity, "Hello");
        assertEquals(1, activity.photoEditor.addedViews.size());
        View root = activity.photoEditor.addedViews.get(0);
        TextView text = root.findViewById(R.id.tvPhotoEditorText);
        assertEquals("Hello", text.getText().toString());
        assertEquals("Hello", activity.currentText);
        assertEquals("Text", activity.currentToolLabel.getText().toString());

        // Tapping the added text reopens the editor with that text already filled in.
        tap(root);
        idle();
        EditorFragment editor = (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag("text");
        assertEquals("Hello", editor.editText.getText().toString());
        enterText(activity, "Bye");
        // Editing replaces the text in place rather than adding a second view.
        assertEquals(1, activity.photoEditor.addedViews.size());
        assertEquals("Bye", text.getText().toString());
        tap(root);
        idle();
        enterText(activity, "");
        // Confirming an empty text leaves the previous text unchanged.
        assertEquals("Bye", text.getText().toString());
    }

    @Test
    public void brushSetsColourSizeOpacityAndDraws() throws Exception {
        PhotoEditorActivity activity = start();
        activity.findViewById(R.id.btn_brush).performClick();
        idle();
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("brush").getView();
        ((SeekBar) dialog.findViewById(R.id.sbSize)).setProgress(40);
        ((SeekBar) dialog.findViewById(R.id.sbOpacity)).setProgress(50);
        ((ViewGroup) dialog.findViewById(R.id.rvColors)).getChildAt(2).performClick();
        idle();
        // Picking a colour closes the brush dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("brush"));
        BrushDrawingView brush = activity.photoEditor.brushDrawingView;
        assertEquals(Color.RED, brush.brushColor);
        assertEquals(40f, brush.brushSize, 0f);
        // Opacity 50 of 100 becomes 127, that is 255 * 50 / 100 = 127.5 truncated.
        assertEquals(127, brush.opacity);
        assertEquals("Brush", activity.currentToolLabel.getText().toString());
        // A single tap is enough to record one path.
        tap(brush);
        assertEquals(1, brush.paths.size());
        // Only the RGB bits are compared, because the paint's alpha is the brush opacity of 127,
        // not the colour's 255.
        assertEquals(Color.RED & 0xFFFFFF, brush.paints.get(0).getColor() & 0xFFFFFF);
        assertEquals(127, brush.paints.get(0).getAlpha());
        assertEquals(40f, brush.paints.get(0).getStrokeWidth(), 0f);
    }

    @Test
    public void stickersShowTenPagesWithIcons() throws Exception {
        PhotoEditorActivity activity = start();
        activity.findViewById(R.id.btn_sticker).performClick();
        idle();
        StickersDialog dialog = (StickersDialog) activity.getSupportFragmentManager().findFragmentByTag("stickers");
        assertEquals(R.style.CustomBottomSheetDialogTheme, dialog.getTheme());
        TabLayout tabs = dialog.getView().findViewById(R.id.sticker_tab);
        ViewPager pager = dialog.getView().findViewById(R.id.stickers_pager);
        assertEquals(10, pager.getAdapter().getCount());
        for (int i = 0; i < 10; i++)
            assertNotNull(tabs.getTabAt(i).getIcon());
        // The missing eleventh tab proves there are exactly ten tabs.
        assertNull(tabs.getTabAt(10));
    }

    @Test
    public void saveNowWritesPngOrReportsFailure() throws Exception {
        PhotoEditorActivity activity = start();
        FrameLayout parent = activity.findViewById(R.id.photo_editor_view);
        activity.findViewById(R.id.btn_save).performClick();
        SaveImageDialog save = (SaveImageDialog) ShadowDialog.getLatestDialog();
        // The save dialog loads its preview in the background, so the test waits before pressing
        // save_now.
        MusicActivityTest.waitFor(() -> ((ImageView) save.findViewById(R.id.image_preview)).getDrawable() != null);
        save.findViewById(R.id.save_now).performClick();
        idle();
        assertFalse(save.isShowing());
        assertFalse(activity.progressDialog.isShowing());
        Bitmap saved = BitmapFactory.decodeFile(activity.savedPath);
        // The saved PNG has the size of photo_editor_view, not of the 40x30 source picture.
        assertEquals(parent.getWidth(), saved.getWidth());
        assertEquals(parent.getHeight(), saved.getHeight());
        assertTrue(activity.savedPath.startsWith(activity.getFilesDir().getPath()));

        String before = activity.savedPath;
        // Laying the editor out at zero size makes the next save fail.
        parent.layout(0, 0, 0, 0);
        activity.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_now).performClick();
        idle();
        assertFalse(activity.progressDialog.isShowing());
        // A failed save keeps the earlier savedPath and reports the failure in a snackbar.
        assertEquals(before, activity.savedPath);
        assertEquals("Failed to save Image, Please try again!", snackbar(activity));
    }

    @Test
    public void saveWithFrameOpensFramePicture() throws Exception {
        PhotoEditorActivity activity = start();
        activity.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_with_frame).performClick();
        // Robolectric only records a started activity, so the intent is read back and
        // FrameToPictureActivity is built from it by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameToPictureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.imagePath, next.getStringExtra("img_path"));
        FrameToPictureActivity frame = Robolectric.buildActivity(FrameToPictureActivity.class, next).setup().get();
        MusicActivityTest.waitFor(() -> ((ImageView) frame.findViewById(R.id.frame_picture)).getDrawable() != null);
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        PhotoEditorActivity activity = start();
        activity.onBackPressed();
        NativeAdPreviewDialog dialog = (NativeAdPreviewDialog) ShadowDialog.getLatestDialog();
        new PreviewAdLoadedListener(dialog).a(new w4("Ad", "Go", null, null, null, null, null));
        ViewGroup container = dialog.findViewById(R.id.banner_container_dialog);
        // After the listener's a receives the w4, the dialog's container must hold exactly one
        // child view.
        assertEquals(1, container.getChildCount());
        dialog.findViewById(R.id.cancel_dialog_bt).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and the editor stays open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = (NativeAdPreviewDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.save_to_draft_bt).performClick();
        // Saving to draft must write a real file at savedPath before exit is pressed.
        assertTrue(new File(activity.savedPath).isFile());
        dialog.findViewById(R.id.exit_dialog_bt).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Records each onPermissionResult call as "success permission" instead of acting on it.
     */
    public static class Recorder extends PhotoEditorActivity {
        List<String> results = new ArrayList<>();

        @Override
        public void onPermissionResult(boolean success, String permission) {
            results.add(success + " " + permission);
        }
    }

    @Test
    public void permissionResultOnlyForCode52() {
        // get() without setup() skips onCreate, so only the permission callback is exercised.
        Recorder activity = Robolectric.buildActivity(Recorder.class).get();
        String[] perms = {"android.permission.CAMERA"};
        activity.onRequestPermissionsResult(51, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        // Request code 51 is ignored, and code 52 with empty grant results reports nothing, so
        // only the denied and granted calls are recorded.
        activity.onRequestPermissionsResult(52, perms, new int[0]);
        activity.onRequestPermissionsResult(52, perms, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(52, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[false android.permission.CAMERA, true android.permission.CAMERA]", activity.results.toString());
    }
}
