package gallery.ui;

import app.adapters.FavouritesAdapter;

/**
 * The favourites grid's selection listener: FavouritesClickListener stores the tapped position on its
 * fragment.
 */
public class FavouritesHost implements FavouritesAdapter.FavouritesSelectionListener {
    public final FavouritesFragment fragment;

    public FavouritesHost(FavouritesFragment fragment) {
        this.fragment = fragment;
    }
}
