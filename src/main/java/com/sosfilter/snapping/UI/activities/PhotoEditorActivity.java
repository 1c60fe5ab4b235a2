/*
 * Shows the image from the "img_path" extra through Glide beneath a PhotoEditor overlay and wires
 * four tool buttons: text, brush, sticker and save. Tapping existing text and adding new text both
 * open an EditorFragment and differ only in the listener they pass. The brush and sticker dialogs
 * call back through a host field set to this activity. Back opens a NativeAdPreviewDialog whose
 * action runs saveNow, which shows a progress indicator while the edits are written to a new PNG
 * in app storage; onSaveDone and onSaveError only close that indicator.
 */
package com.sosfilter.snapping.UI.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sosfilter.snapping.R;

import app.ads.dialog.NativeAdPreviewDialog;
import app.ads.dialog.SaveImageDialog;
import app.ui.base.BaseActivity;
import app.ui.editor.EditorFragment;
import app.ui.editor.PropertiesDialog;
import app.ui.editor.StickersDialog;
import app.ui.listeners.PhotoListener;
import app.ui.listeners.PhotoSaveListener;
import app.ui.listeners.PhotoTextAddListener;
import app.ui.listeners.PhotoTextListener;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.io.File;

public class PhotoEditorActivity extends BaseActivity implements PropertiesDialog.EditorHost, StickersDialog.StickerHost {
    public PhotoEditor photoEditor;
    public String currentText;
    public TextView currentToolLabel;
    public String imagePath;
    public String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        imagePath = getIntent().getStringExtra("img_path");
        ImageView picture = findViewById(R.id.photo_image);
        Glide.with(this).load(imagePath).into(picture);
        photoEditor = new PhotoEditor((FrameLayout) findViewById(R.id.photo_editor_view));
        // Fires when an existing text view is tapped. Its current text and color prefill the
        // editor, and the listener receives that view so the edit lands on it.
        photoEditor.mOnPhotoEditorListener = (root, text, color) -> EditorFragment.newInstance(text, color, new PhotoTextListener(this, root))
                .show(getSupportFragmentManager(), "text");
        currentToolLabel = findViewById(R.id.tv_current_tool);
        // New text starts empty and white, with a listener that adds a view rather than changing
        // one.
        findViewById(R.id.btn_text).setOnClickListener(v -> EditorFragment.newInstance("", Color.WHITE,
                new PhotoTextAddListener(this)).show(getSupportFragmentManager(), "text"));
        findViewById(R.id.btn_brush).setOnClickListener(v -> {
            // Drawing mode is switched on before the dialog opens, so the brush is active while
            // its properties are chosen.
            photoEditor.brushDrawingView.setBrushDrawingMode(true);
            PropertiesDialog dialog = new PropertiesDialog();
            dialog.host = this;
            dialog.show(getSupportFragmentManager(), "brush");
        });
        findViewById(R.id.btn_sticker).setOnClickListener(v -> {
            StickersDialog dialog = new StickersDialog();
            dialog.host = this;
            dialog.show(getSupportFragmentManager(), "stickers");
        });
        findViewById(R.id.btn_save).setOnClickListener(v ->
                new SaveImageDialog(this, imagePath, new PhotoListener(this, imagePath)).show());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed isn't called, so back doesn't leave the screen; it only opens the
        // dialog.
        new NativeAdPreviewDialog(this, () -> saveNow(this)).show();
    }

    public static void onSaveDone(PhotoEditorActivity activity) {
        activity.dismissProgress();
    }

    public static void onSaveError(PhotoEditorActivity activity) {
        activity.dismissProgress();
    }

    public static void saveNow(PhotoEditorActivity activity) {
        activity.showProgress("Saving...");
        // The millisecond timestamp gives each save its own file name, so earlier saves aren't
        // overwritten.
        File file = new File(activity.getFilesDir(), "photo_" + System.currentTimeMillis() + ".png");
        activity.photoEditor.saveAsFile(file.getPath(), new PhotoSaveListener(activity, true, path -> {
            // savedPath is set only once the save callback delivers a path.
            activity.savedPath = path;
            activity.showSnackbar("Image saved");
        }));
    }

    public interface SaveCallback {
        void onSaved(String path);
    }
}
