/*
 * Handles a tap on one row of the favourites list: it stores the row's position on the host's
 * fragment, then hands that fragment to FavouritesSelectionHandler.applySelection.
 */
package app.adapters;

import android.view.View;

import gallery.ui.FavouritesHost;
import gallery.ui.FavouritesSelectionHandler;

public class FavouritesClickListener implements View.OnClickListener {
    public final FavouritesAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The adapter's listener must be a FavouritesHost, or this cast throws.
        FavouritesHost host = (FavouritesHost) this.adapter.listener;
        // Set first, so the fragment already holds the tapped row when applySelection gets it.
        host.fragment.selectedPosition = this.position;
        FavouritesSelectionHandler.applySelection(host.fragment);
    }

    public FavouritesClickListener(FavouritesAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
