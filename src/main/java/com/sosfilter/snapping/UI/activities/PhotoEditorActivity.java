package com.sosfilter.snapping.UI.activities;

import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.editor.PropertiesDialog;
import app.ui.editor.StickersDialog;

import f.a.a.m;

public class PhotoEditorActivity extends BaseActivity implements PropertiesDialog.EditorHost, StickersDialog.StickerHost {
    public m photoEditor;
    public String currentText;
    public TextView currentToolLabel;

    public static void onSaveDone(PhotoEditorActivity activity) {
    }

    public static void onSaveError(PhotoEditorActivity activity) {
    }

    public static void saveNow(PhotoEditorActivity activity) {
    }

    public interface SaveCallback {
        void onSaved(String path);
    }
}
