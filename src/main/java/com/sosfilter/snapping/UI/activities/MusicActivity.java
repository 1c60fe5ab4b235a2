package com.sosfilter.snapping.UI.activities;

import androidx.appcompat.app.AppCompatActivity;

public class MusicActivity extends AppCompatActivity {
    public static void handleProgress(double progress) {
    }
}
