/*
 * Shows a plain "Merging videos…" label and, only on a fresh start, submits one "merge" task to
 * VideoTaskRunner. The task body hands the "paths" extra, a timestamped .mp4 path under
 * getFilesDir()/Videos and a MergeVideoCallback for that path to d_2.a.
 */
package com.sosfilter.snapping.UI.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.MergeVideoCallback;
import app.video.trim.callbacks.VideoTaskRunner;
import b.d_2;

import java.io.File;
import java.util.Arrays;

/**
 * Joins the videos at "paths" into one file in app storage; MergeVideoCallback opens it when done.
 */
public class MergeVideoActivity extends AppCompatActivity {

    public String outputPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Merging videos…");
        setContentView(text);
        // A recreated activity, for example after rotation, returns here, so the task is not
        // submitted a second time.
        if (savedInstanceState != null) {
            return;
        }
        final String[] paths = getIntent().getStringArrayExtra("paths");
        outputPath = new File(getFilesDir(), "Videos/merged" + System.currentTimeMillis() + ".mp4").getPath();
        VideoTaskRunner.submit(new VideoTaskRunner.VideoTask("merge", 0, "") {
            @Override
            public void execute() {
                // A missing extra becomes an empty list rather than passing null into the call.
                d_2.a(Arrays.asList(paths == null ? new String[0] : paths), outputPath,
                        new MergeVideoCallback(MergeVideoActivity.this, outputPath));
            }
        });
    }
}
