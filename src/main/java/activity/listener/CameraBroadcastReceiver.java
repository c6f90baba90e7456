/*
 * Receives broadcasts for CameraActivity and routes them by action string. A finished video write
 * forwards the VideoFileName extra to onVideoWritten, and an orientation change forwards the
 * NewOrientation extra to onOrientationChanged.
 */
package activity.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class CameraBroadcastReceiver extends BroadcastReceiver {
    public final CameraActivity activity;

    public CameraBroadcastReceiver(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("WriteFinished")) {
            final String stringExtra = intent.getStringExtra("VideoFileName");
            CameraActivity.onVideoWritten(this.activity, stringExtra);
        } else if (intent.getAction().equals("OrientationChanged")) {
            // Falls back to 0 when the extra is absent. Any other action is ignored.
            int intExtra = intent.getIntExtra("NewOrientation", 0);
            CameraActivity.onOrientationChanged(this.activity, intExtra);
        }
    }
}
