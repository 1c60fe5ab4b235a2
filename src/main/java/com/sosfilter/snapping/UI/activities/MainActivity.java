/*
 * Home screen that opens ACTION_GET_CONTENT pickers and routes their results by request code.
 * Picked uris are turned into readable file paths by path(). PICK_IMAGES results are added to the
 * strip of selected pictures; the other pickers pass their paths as extras to the cut, photo-edit
 * or merge screens. The images list, shared with SelectedImageAdapter, becomes EditorActivity's
 * pics extra when next is tapped, and its remove callback deletes entries by position.
 */
package com.sosfilter.snapping.UI.activities;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videoeditor.UI.activities.CutVideoActivity;
import com.example.videoeditor.UI.activities.DraftActivity;
import com.sosfilter.snapping.R;

import app.media.ads.ConsentManager;
import app.music.model.SavedItem;
import app.ui.adapter.SelectedImageAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Start screen: drafts, and the system pickers for a slideshow's pictures, a video to cut, a photo to edit and
 * videos to merge. A picked file's path is what the next screen gets.
 */
public class MainActivity extends AppCompatActivity implements SelectedImageAdapter.RemoveListener {

    public static final int PICK_IMAGES = 1, PICK_VIDEO = 2, PICK_PHOTO = 3, PICK_VIDEOS = 4;

    public List<SavedItem> images = new ArrayList<>();
    public SelectedImageAdapter adapter;
    public ConsentManager consentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            // ConsentManager is created only on a fresh start; after the activity is recreated,
            // consentManager stays null.
            consentManager = new ConsentManager(this);
        }
        findViewById(R.id.btn_drafts).setOnClickListener(v -> startActivity(new Intent(this, DraftActivity.class)));
        findViewById(R.id.btn_pick_images).setOnClickListener(v -> pick("image/*", true, PICK_IMAGES));
        findViewById(R.id.btn_pick_video).setOnClickListener(v -> pick("video/*", false, PICK_VIDEO));
        findViewById(R.id.btn_pick_photo).setOnClickListener(v -> pick("image/*", false, PICK_PHOTO));
        findViewById(R.id.btn_merge_videos).setOnClickListener(v -> pick("video/*", true, PICK_VIDEOS));
        findViewById(R.id.btn_next).setOnClickListener(v -> openEditor());

        RecyclerView selected = findViewById(R.id.rv_selected);
        selected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SelectedImageAdapter(images, this, this);
        selected.setAdapter(adapter);
    }

    public void pick(String type, boolean multiple, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type);
        // With EXTRA_ALLOW_MULTIPLE, the picker may return several items through ClipData instead
        // of a single data uri.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        startActivityForResult(intent, requestCode);
    }

    public void openEditor() {
        // If no pictures have been picked, next does nothing.
        if (images.isEmpty()) {
            return;
        }
        String[] pics = new String[images.size()];
        for (int i = 0; i < pics.length; i++) {
            // Each SavedItem's text holds the file path set in onActivityResult, so the editor
            // receives paths, not labels.
            pics[i] = images.get(i).text;
        }
        startActivity(new Intent(this, EditorActivity.class).putExtra("pics", pics));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Multiple picks arrive as ClipData, while a single pick may set only getData, so both are
        // checked.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                paths.add(path(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            paths.add(path(data.getData()));
        }
        // Drops every uri that path() could not copy, so one unreadable pick does not block the
        // others.
        paths.removeAll(Collections.singleton(null));
        if (paths.isEmpty()) {
            return;
        }
        if (requestCode == PICK_IMAGES) {
            for (String path : paths) {
                // The label is the last path segment: a path ending in cache/picked/123 gives 123.
                images.add(new SavedItem(Uri.parse(path).getLastPathSegment(), path, 0));
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == PICK_VIDEO) {
            // Single-item screens use only the first path, even when several came back.
            startActivity(new Intent(this, CutVideoActivity.class).putExtra("uri", paths.get(0)));
        } else if (requestCode == PICK_PHOTO) {
            startActivity(new Intent(this, PhotoEditorActivity.class).putExtra("img_path", paths.get(0)));
        } else if (requestCode == PICK_VIDEOS) {
            startActivity(new Intent(this, MergeVideoActivity.class).putExtra("paths", paths.toArray(new String[0])));
        }
    }

    /**
     * The file behind a picked uri: a file uri's own path, else a copy of its content in the app's cache (null when
     * it cannot be read), since a content uri's media path is not readable without storage permission.
     */
    public String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A nanoTime name keeps the copies from one result apart; the picked folder is created on
        // first use.
        File file = new File(getCacheDir(), "picked/" + System.nanoTime());
        file.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[65536];
            // Copies in 64 KiB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            // A partial copy is deleted and null is returned, which onActivityResult then filters
            // out.
            file.delete();
            return null;
        }
    }

    @Override
    public void onRemoveClicked(int position) {
        // position comes from the adapter and must fall inside images; the whole strip is redrawn
        // after the removal.
        images.remove(position);
        adapter.notifyDataSetChanged();
    }
}
