/*
 * Shows the splash layout, then after a fixed delay hands control to SplashNavigator on the main
 * thread.
 */
package com.zalvalor.beauty.camerafilter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvalor.beauty.camerafilter.R;

import activity.listener.SplashNavigator;

/** The launcher screen: shows the splash, then SplashNavigator moves on to HomeActivity. */
public class SplashActivity extends AppCompatActivity {
    /**
     * The delay in milliseconds; AppStartTest advances the main looper by exactly this value to
     * reach the next screen.
     */
    public static final long SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The handler sits on the main looper, so the navigator runs on the UI thread once, 2000
        // ms after creation.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), SPLASH_DELAY_MS);
    }
}
