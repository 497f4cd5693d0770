/*
 * Activity that only shows its layout and starts Crashlytics reporting; it binds no views and
 * handles no input.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class FacebookEmail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_email);
        Fabric.with(this, new Crashlytics());
    }
}
