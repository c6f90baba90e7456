/*
 * Animator update listener that paints the CameraActivity toolbar with each frame's animated
 * value. The animator must produce Integer values, such as those from a color evaluator, or the
 * cast fails.
 */
package activity.listener;

import android.animation.ValueAnimator;

import com.zalvalor.beauty.camerafilter.activity.CameraActivity;

public class CameraToolbarColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CameraActivity activity;

    public CameraToolbarColorListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.activity.toolbar.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
