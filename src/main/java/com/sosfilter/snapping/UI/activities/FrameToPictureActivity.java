/*
 * Displays one picture, loaded with Glide from the string in the img_path extra; a missing extra
 * gives Glide a null model.
 */
package com.sosfilter.snapping.UI.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.sosfilter.snapping.R;

public class FrameToPictureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_to_picture);
        ImageView picture = findViewById(R.id.frame_picture);
        Glide.with(this).load(getIntent().getStringExtra("img_path")).into(picture);
    }
}
