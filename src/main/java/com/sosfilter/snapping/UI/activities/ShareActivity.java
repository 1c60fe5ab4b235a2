/*
 * Shows the name of the file from the "path" extra and, through ItemListDialog, lets the user
 * open, rename, delete, share or inspect it. The current file is held in the file field, and
 * rename replaces it. Opening and sharing both expose the file through FileProvider with a read
 * grant. onCreate also sets up the interstitial field with the AdMob unit id and a ShareAdListener
 * and requests a native ad for AdConstants.adUnitId; back calls e on the interstitial field before
 * the normal back handling.
 */
package com.sosfilter.snapping.UI.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.sosfilter.snapping.R;

import app.ads.banner.util.helpers.AdsUtil;
import app.media.ads.AdConstants;
import app.ui.editor.ItemListDialog;
import app.ui.listeners.DismissListener;
import app.ui.listeners.ShareAdListener;
import app.ui.listeners.ShareNativeAdListener;

import e.h.b.a.a.d_2;
import e.h.b.a.a.e_2;
import e.h.b.a.a.l;
import e.h.b.a.g.a.g5;
import e.h.b.a.g.a.xl2;

import java.io.File;

/**
 * The saved video (extra "path") and what can be done with it.
 */
public class ShareActivity extends AppCompatActivity implements ItemListDialog.ItemSelectListener {
    public File file;
    public TextView nameText;
    public l interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // A missing extra passes null to the File constructor, which throws NullPointerException.
        file = new File(getIntent().getStringExtra("path"));
        nameText = findViewById(R.id.share_file_name);
        nameText.setText(file.getName());
        findViewById(R.id.btn_share_options).setOnClickListener(v -> {
            ItemListDialog dialog = new ItemListDialog();
            dialog.listener = this;
            dialog.show(getSupportFragmentManager(), "items");
        });

        interstitial = new l(this);
        interstitial.c(AdsUtil.adMobUnitId);
        interstitial.b(new ShareAdListener(this));
        interstitial.a(new e_2.a_2().a());
        xl2 adBuilder = new xl2(this, AdConstants.adUnitId);
        // A RemoteException from the builder calls is swallowed, so the screen still works without
        // the native ad.
        try {
            adBuilder.p1(new g5(new ShareNativeAdListener(this)));
            new d_2(this, adBuilder.G3()).a(new e_2.a_2().a());
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Called before super, which finishes the activity.
        interstitial.e();
        super.onBackPressed();
    }

    public Uri uri() {
        // The authority must match a FileProvider declared for this package, and the file must sit
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    @Override
    public void onItemSelected(String item) {
        // Items are matched by their exact labels, and each label also serves as the chooser or
        // dialog title; any other label does nothing.
        if (item.equals("Open with...")) {
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri(), "video/mp4");
            // Without this grant the receiving app can't read the content URI.
            view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(view, item));
        } else if (item.equals("Rename")) {
            // The field starts with the current name, and its text is trimmed before it reaches
            // rename.
            final EditText name = new EditText(this);
            name.setText(file.getName());
            new AlertDialog.Builder(this).setTitle(item).setView(name)
                    .setPositiveButton("Rename", (d, which) -> rename(name.getText().toString().trim()))
                    .setNegativeButton("Cancel", DismissListener.instance).show();
        } else if (item.equals("Delete")) {
            // The activity finishes whatever delete returns.
            file.delete();
            finish();
        } else if (item.equals("Share")) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri());
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, item));
        } else if (item.equals("Detail")) {
            new AlertDialog.Builder(this).setTitle(item)
                    .setMessage("Name: " + file.getName() + "\nSize: " + Formatter.formatFileSize(this, file.length()) + "\nPath: " + file.getPath())
                    .setPositiveButton("OK", DismissListener.instance).show();
        }
    }

    /**
     * Renames the file within its folder; an empty, taken or unwritable name leaves it as it is.
     */
    public void rename(String name) {
        // The new name stays in the same folder. isEmpty is checked first, so an empty name never
        // reaches renameTo, and an existing target is refused rather than overwritten.
        File target = new File(file.getParentFile(), name);
        if (name.isEmpty() || target.exists() || !file.renameTo(target)) {
            Toast.makeText(this, "Rename failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // Later actions such as share, delete and detail use the renamed file.
        file = target;
        nameText.setText(name);
    }
}
