/*
 * Click handler that finishes the privacy policy activity, which closes it and returns to the
 * screen below it in the back stack.
 */
package activity.listener;

import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.PrivacyPolicyActivity;

public class PrivacyFinishListener implements View.OnClickListener {

    public final PrivacyPolicyActivity activity;

    public PrivacyFinishListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
