package com.sosfilter.snapping.UI.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.sosfilter.snapping.R;

import e.e.a.b_2;

public class FrameToPictureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_to_picture);
        ImageView picture = findViewById(R.id.frame_picture);
        b_2.d(this).k(getIntent().getStringExtra("img_path")).w(picture);
    }
}
