/*
 * Robolectric tests for ShareActivity's actions on one saved video, passed as the path extra.
 * choose() opens the share options list (ItemListDialog tagged "items") and clicks the row whose
 * text equals the label, failing if none does. chosen() reads the intent the action started and
 * requires a chooser wrapping an inner intent with the expected action and read-URI permission.
 * Actions run in order on the same activity, so rename and delete act on whatever file the
 * previous steps left.
 */
package com.sosfilter.snapping.UI.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sosfilter.snapping.R;

import app.ui.editor.ItemListDialog;
import app.ui.listeners.ShareNativeAdListener;
import e.h.b.a.g.a.w4;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ShareActivity start(File file) {
        return Robolectric.buildActivity(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("path", file.getPath())).setup().get();
    }

    File video(String name) throws Exception {
        File f = tmp.newFile(name);
        // A fixed size of 2048 bytes lets the Detail message be compared with
        // Formatter.formatFileSize(2048).
        Files.write(f.toPath(), new byte[2048]);
        return f;
    }

    void choose(ShareActivity a, String label) {
        a.findViewById(R.id.btn_share_options).performClick();
        idle();
        ViewGroup rows = (ViewGroup) ((ItemListDialog) a.getSupportFragmentManager().findFragmentByTag("items")).getView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Labels must match exactly, including the "..." of "Open with...".
            if (label.equals(((TextView) rows.getChildAt(i).findViewById(R.id.text)).getText().toString())) {
                rows.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        fail(label);
    }

    Intent chosen(ShareActivity a, String action) {
        // getNextStartedActivity removes the intent it returns, so each choose that starts an
        // activity is followed by exactly one chosen call.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, inner.getAction());
        assertTrue((inner.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return inner;
    }

    void assertProviderUri(Uri uri, File file) {
        assertEquals("com.sosfilter.snapping.fileprovider", uri.getAuthority());
        // The URI must come from the app's FileProvider and its path must end with the file's full
        // path.
        assertTrue(uri.getPath().endsWith(file.getPath()));
    }

    @Test
    public void fileActionsActOnTheSavedVideo() throws Exception {
        File file = video("movie.mp4");
        ShareActivity a = start(file);
        new ShareNativeAdListener(a).a(new w4("Share ad", "Open", null, null, null, null, null));
        ViewGroup container = a.findViewById(R.id.share_native_container);
        assertEquals(1, container.getChildCount());
        assertEquals("Share ad", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());

        choose(a, "Open with...");
        Intent view = chosen(a, Intent.ACTION_VIEW);
        assertEquals("video/mp4", view.getType());
        assertProviderUri(view.getData(), file);

        choose(a, "Share");
        assertProviderUri(chosen(a, Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM), file);

        choose(a, "Detail");
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(detail).getMessage().toString();
        assertTrue(message.contains("movie.mp4"));
        assertTrue(message.contains(file.getPath()));
        assertTrue(message.contains(Formatter.formatFileSize(a, 2048)));
        detail.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(detail.isShowing());

        // A file named taken.mp4 already exists, so renaming to that name must fail with a toast
        // and keep the original.
        video("taken.mp4");
        rename(a, "taken.mp4");
        assertEquals("Rename failed", ShadowToast.getTextOfLatestToast());
        assertTrue(file.exists());
        rename(a, "holiday.mp4");
        // Renaming keeps the file in the same folder.
        File renamed = new File(tmp.getRoot(), "holiday.mp4");
        assertFalse(file.exists());
        assertTrue(renamed.exists());
        assertEquals("holiday.mp4", a.nameText.getText().toString());

        // Delete removes the renamed file and closes the activity.
        choose(a, "Delete");
        assertFalse(renamed.exists());
        assertTrue(a.isFinishing());
    }

    void rename(ShareActivity a, String name) {
        choose(a, "Rename");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
