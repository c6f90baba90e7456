package gallery.ui;

import app.adapters.NameAdapter;

/**
 * The favourites grid's selection listener: NameClickListener stores the tapped position on its
 * fragment.
 */
public class FragmentHolder implements NameAdapter.AlbumCallback {
    public final FavouritesFragment fragment;

    public FragmentHolder(FavouritesFragment fragment) {
        this.fragment = fragment;
    }
}
