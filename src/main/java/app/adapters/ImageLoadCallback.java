/*
 * Picasso callback for a pager page. On success it hides the spinner and shows the image view; on
 * error neither changes, so the spinner keeps showing.
 */
package app.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.zalvalor.beauty.camerafilter.share.TouchImageView;
import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback {
    public final ProgressBar progressBar;
    public final TouchImageView imageView;

    public ImageLoadCallback(ImagePagerAdapter adapter, ProgressBar progressBar, TouchImageView imageView) {

        this.progressBar = progressBar;
        this.imageView = imageView;

    }

    @Override // com.squareup.picasso.Callback
    public void onError() {
    }

    @Override // com.squareup.picasso.Callback
    public void onSuccess() {
        // INVISIBLE keeps the spinner's space in the layout, unlike GONE.
        this.progressBar.setVisibility(View.INVISIBLE);
        this.imageView.setVisibility(View.VISIBLE);
    }
}
