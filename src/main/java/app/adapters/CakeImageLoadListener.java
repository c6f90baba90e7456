package app.adapters;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Hides the row's spinner once its image has loaded.
 */
public class CakeImageLoadListener implements Callback {
    public final CakeAdapter.CakeViewHolder holder;

    public CakeImageLoadListener(CakeAdapter cakeAdapter2, CakeAdapter.CakeViewHolder cakeViewHolder) {
        this.holder = cakeViewHolder;
    }

    @Override // com.squareup.picasso.Callback
    public void onError() {
    }

    @Override // com.squareup.picasso.Callback
    public void onSuccess() {
        // GONE also frees the spinner's layout space.
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
