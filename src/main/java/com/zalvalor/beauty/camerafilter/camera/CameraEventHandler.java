package com.zalvalor.beauty.camerafilter.camera;

import android.content.Context;

/**
 * Receives the camera preview's events: the camera screen calls onPreviewStart when its preview
 * starts and onPreviewResume when the preview starts again after the screen resumes. Subclasses
 * override the events they handle.
 */
public class CameraEventHandler {
    public final Context context;

    public CameraEventHandler(Context context) {
        this.context = context;
    }

    public void onPreviewStart() {
    }

    public void onPreviewResume() {
    }
}
