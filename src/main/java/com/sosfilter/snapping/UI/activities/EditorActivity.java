package com.sosfilter.snapping.UI.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class EditorActivity extends AppCompatActivity {
    public TextView percentText;
    public View progressLayout;
    public TextView currentTimeText;
    public TextView durationText;
    public ProgressBar progressBar;
}
