/*
 * Click handler on the camera screen that shows the main panel and hides the options panel, so it
 * takes no layout space.
 */
package activity.listener;

import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class PanelClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public PanelClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.mainPanel.setVisibility(View.VISIBLE);
        this.activity.optionsPanel.setVisibility(View.GONE);
    }
}
