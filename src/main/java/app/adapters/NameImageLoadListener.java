package app.adapters;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Hides the row's spinner once its image has loaded.
 */
public class NameImageLoadListener implements Callback {
    public final NameAdapter.NameViewHolder holder;

    public NameImageLoadListener(NameAdapter nameAdapter, NameAdapter.NameViewHolder nameViewHolder) {
        this.holder = nameViewHolder;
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
