package app.adapters;

import android.view.View;

import d.i.a.l;

/**
 * Hides the row's spinner once its image has loaded.
 */
public class CakeImageLoadListener implements l {
    public final CakeAdapter.CakeViewHolder holder;

    public CakeImageLoadListener(CakeAdapter cakeAdapter2, CakeAdapter.CakeViewHolder cakeViewHolder) {
        this.holder = cakeViewHolder;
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
