/*
 * Media-scanner client created by the effect screen's save task; its connect and scan-complete
 * callbacks are empty, so scan results are ignored.
 */
package activity.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zalvalor.beauty.camerafilter.activity.EffectActivity;

public class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

    public MediaScanListener(EffectActivity.SaveImageTask task) {
    }

    public void onMediaScannerConnected() {
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}
