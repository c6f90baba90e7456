/*
 * Butter Knife click binding for the camera screen's shutter button that forwards clicks to
 * CameraActivity.onShutterButtonClicked(); the view-binding argument is not kept.
 */
package activity.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;
import com.zalvalor.beauty.camerafilter.activity.CameraActivity_ViewBinding;

public class ShutterClickListener extends DebouncingOnClickListener {
    public final CameraActivity activity;

    public ShutterClickListener(CameraActivity_ViewBinding cameraActivity_ViewBinding, CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it does not drop as too close to a
     * previous one.
     */
    @Override
    public void doClick(View view) {
        this.activity.onShutterButtonClicked();
    }
}
