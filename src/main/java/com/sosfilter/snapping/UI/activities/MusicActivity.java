/*
 * Builds one list from two sources, device audio queried from MediaStore and musics saved through
 * MusicViewModel, and shows it in a MusicAdapter with the device entries first. When either source
 * changes, showMusics rebuilds the whole list, so adapter positions index that combined list.
 * Picking an entry with a path scans it as MP3 on a background thread, copies only the leading
 * frames that cover the requested length into a temp file, and returns that file's path; any
 * failure shows a toast instead. The static current lets the static handleProgress reach the live
 * instance.
 */
package com.sosfilter.snapping.UI.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sosfilter.snapping.R;

import app.data.MusicViewModel;
import app.media.ads.AudioFileReader;
import app.media.ads.CursorCallback;
import app.media.ads.ListCallback;
import app.media.ads.Mp3Reader;
import app.music.model.Music;
import app.ui.adapter.MusicAdapter;
import app.ui.editor.MusicPlayerFragment;
import app.ui.listeners.MusicSeekListener;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's music and the saved musics; the chosen one is cut to the "length" extra (ms) and returned
 * as "music_path".
 */
public class MusicActivity extends AppCompatActivity implements CursorCallback, ListCallback,
        MusicAdapter.MusicItemListener, MusicPlayerFragment.MusicPlayerListener {

    /**
     * Read by handleProgress, which is called without an activity reference.
     */
    public static MusicActivity current;

    public MusicViewModel musicViewModel;
    public MusicAdapter adapter;
    public List<Music> deviceMusics = new ArrayList<>();
    public List<Music> savedMusics = new ArrayList<>();
    public ProgressBar progressBar;
    public TextView progressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        current = this;
        progressBar = findViewById(R.id.scan_progress);
        progressText = findViewById(R.id.scan_progress_text);
        adapter = new MusicAdapter(this, new ArrayList<>(), this, true);
        RecyclerView list = findViewById(R.id.music_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The query runs synchronously on the main thread, and its cursor goes straight into
        // onCursorReady. Only rows with IS_MUSIC non-zero are read, sorted by display name, and
        // the DATA column gives each entry a file path.
        onCursorReady(getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DISPLAY_NAME));
        musicViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(MusicViewModel.class);
        // Each emission replaces the saved list and rebuilds the combined list, keeping the device
        // entries already loaded.
        musicViewModel.musics.observe(this, musics -> {
            savedMusics = musics;
            showMusics();
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer instance created before this one is
        // destroyed keeps its reference.
        if (current == this) current = null;
        super.onDestroy();
    }

    @Override
    public void onCursorReady(Cursor data) {
        List<Music> musics = new ArrayList<>();
        // A null cursor yields an empty device list instead of an exception; the cursor is closed
        // once all rows are read.
        if (data != null) {
            while (data.moveToNext())
                musics.add(new Music(data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)),
                        data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)),
                        data.getInt(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))));
            data.close();
        }
        onListReady(musics);
    }

    @Override
    public void onListReady(List<Music> data) {
        deviceMusics = data;
        showMusics();
    }

    public void showMusics() {
        // Device entries come first, so an index below deviceMusics.size() is a device song and
        // later indexes are saved songs; the copy leaves both source lists unchanged.
        List<Music> musics = new ArrayList<>(deviceMusics);
        musics.addAll(savedMusics);
        adapter.updateMusics(musics);
    }

    @Override
    public void onMusicDownloaded(int position, String path, int duration) {
        // The position refers to the adapter's current list. The entry is updated in place and
        // also stored, which triggers a new emission from musics.
        Music music = adapter.musics.get(position);
        music.path = path;
        music.duration = duration;
        musicViewModel.addMusic(music);
    }

    @Override
    public void onMusicSelected(int position) {
        String path = adapter.musics.get(position).path;
        // Entries without a path can't be cut, so the tap is ignored.
        if (path == null) return;
        // A missing "length" extra gives 0, so no frames are requested.
        int length = getIntent().getIntExtra("length", 0);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        new Thread(() -> {
            File out = null;
            try {
                // The cast expects open to return an Mp3Reader for this path. A null result, as
                // for a non-.mp3 name, skips the cut, while a cast or IO error lands in the catch
                // below.
                Mp3Reader reader = (Mp3Reader) AudioFileReader.open(path, MusicSeekListener.instance);
                if (reader != null && reader.frameCount > 0) {
                    // The first frame's header gives the sample rate; each frame holds 1152 samples.
                    byte[] header = new byte[3];
                    RandomAccessFile file = new RandomAccessFile(path, "r");
                    file.seek(reader.frameOffsets[0]);
                    file.readFully(header);
                    file.close();
                    // The second header byte chooses the table, with 0xfa or 0xfb selecting the
                    // MPEG-1 one, and bits 2–3 of the third byte index it. For example, the test's
                    // frames start ff fb 90, which gives (0x90 & 0xc) >> 2 = 0.
                    int rate = (header[1] == (byte) 0xfa || header[1] == (byte) 0xfb ? Mp3Reader.sampleRatesMpeg1
                            : Mp3Reader.sampleRatesMpeg2)[(header[2] & 0xc) >> 2];
                    // length is in ms, so frames = length/1000 × rate / 1152, rounded up and
                    // capped at the file's frame count. For example, 3000 ms at a rate of 44100
                    // gives 132300000 / 1152000 ≈ 114.8, so 115 frames.
                    int frames = (int) Math.min(reader.frameCount, Math.ceil(length * (double) rate / 1152000));
                    out = File.createTempFile("music", ".mp3", getFilesDir());
                    reader.copyRange(out, 0, frames);
                }
            } catch (Exception e) {
                // Any failure, including one after the temp file was created, reports no result.
                out = null;
            }
            File result = out;
            // Views may only be touched on the UI thread, so the outcome is posted there. result
            // is a final copy because out is reassigned and can't be captured by the lambda.
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                if (result == null) {
                    Toast.makeText(this, "This music can't be used", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The caller gets the trimmed copy's path, not the original's.
                setResult(RESULT_OK, new Intent().putExtra("music_path", result.getPath()));
                finish();
            });
        }).start();
    }

    /**
     * Shows the scan progress (0 to 1) on the current MusicActivity.
     */
    public static void handleProgress(double progress) {
        // Copied to a local so that onDestroy clearing current can't null it between the check and
        // the post.
        MusicActivity activity = current;
        if (activity != null)
            activity.runOnUiThread(() -> {
                // For example, 0.375 becomes 37 in both the bar and the label; the cast truncates
                // rather than rounds.
                activity.progressBar.setProgress((int) (progress * 100));
                activity.progressText.setText((int) (progress * 100) + "%");
            });
    }
}
