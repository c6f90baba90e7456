/*
 * Picasso callback that hides the holder's progress bar with GONE once its image loads. An error
 * leaves the bar as it is.
 */
package app.adapters;

import android.view.View;

import com.squareup.picasso.Callback;

public class MyPhotosImageLoadListener implements Callback {
    public final MyPhotosAdapter.MyPhotosViewHolder holder;

    public MyPhotosImageLoadListener(MyPhotosAdapter adapter, MyPhotosAdapter.MyPhotosViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // com.squareup.picasso.Callback
    public void onError() {
    }

    @Override // com.squareup.picasso.Callback
    public void onSuccess() {
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
