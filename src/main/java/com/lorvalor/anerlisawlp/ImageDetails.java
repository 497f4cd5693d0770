/*
 * Loads the image at the URL in the "image" extra into a full-screen view with Picasso.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the picture at the "image" URL full screen.
 */
public class ImageDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        ImageView image = findViewById(R.id.image);
        // The grey placeholder shows while loading and stays if the load fails.
        Picasso.with(this).load(getIntent().getStringExtra("image"))
                .placeholder(R.drawable.grey_placeholder)
                .error(R.drawable.grey_placeholder)
                .into(image);
    }
}
