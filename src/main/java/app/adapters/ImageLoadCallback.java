package app.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.zalvalor.beauty.camerafilter.share.TouchImageView;
import d.i.a.l;

/**
 * Swaps the spinner for the image once loading succeeds.
 */
public class ImageLoadCallback implements l {
    public final ProgressBar progressBar;
    public final TouchImageView imageView;

    /**
     * The pager adapter argument is not stored.
     */
    public ImageLoadCallback(ImagePagerAdapter imagePagerAdapter2, ProgressBar i, TouchImageView touchImageView) {

        this.progressBar = i;
        this.imageView = touchImageView;

    }

    @Override // d.i.a.l
    public void i() {
    }

    @Override // d.i.a.l
    public void onSuccess() {
        // INVISIBLE keeps the spinner's space in the layout.
        this.progressBar.setVisibility(View.INVISIBLE);
        this.imageView.setVisibility(View.VISIBLE);
    }
}
