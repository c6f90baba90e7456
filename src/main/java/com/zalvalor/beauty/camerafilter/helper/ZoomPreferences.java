package com.zalvalor.beauty.camerafilter.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

/**
 * Keeps each camera's zoom across starts of the app, the front and the back camera under their
 * own keys.
 */
public class ZoomPreferences {
    /** Stores the zoom of the camera in use, the one CameraActivity.frontCamera names. */
    public static void setZoom(int zoom) {
        prefs().edit().putInt(key(CameraActivity.frontCamera), zoom).apply();
    }

    public static int getZoom(boolean front) {
        return prefs().getInt(key(front), 0);
    }

    private static String key(boolean front) {
        return front ? "front_zoom" : "back_zoom";
    }

    private static SharedPreferences prefs() {
        return GlobalApplication.getInstance().getSharedPreferences("zoom", Context.MODE_PRIVATE);
    }
}
