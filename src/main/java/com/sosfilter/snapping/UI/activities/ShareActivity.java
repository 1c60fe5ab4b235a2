package com.sosfilter.snapping.UI.activities;

import androidx.appcompat.app.AppCompatActivity;

public class ShareActivity extends AppCompatActivity {
}
