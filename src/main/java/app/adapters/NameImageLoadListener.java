package app.adapters;

import android.view.View;

import d.i.a.l;

/**
 * Hides the row's spinner once its image has loaded.
 */
public class NameImageLoadListener implements l {
    public final NameAdapter.NameViewHolder holder;

    public NameImageLoadListener(NameAdapter nameAdapter, NameAdapter.NameViewHolder nameViewHolder) {
        this.holder = nameViewHolder;
    }

    @Override // d.i.a.l
    public void i() {
    }

    @Override // d.i.a.l
    public void onSuccess() {
        // GONE also frees the spinner's layout space.
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
