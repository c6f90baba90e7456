package gallery.ui;

import app.adapters.CakeAdapter;

/**
 * The whole-folder grid's selection listener: CakeClickListener stores the tapped position on its
 * fragment.
 */
public class CakeHost implements CakeAdapter.CakeSelectionListener {
    public final MyPhotosFragment fragment;

    public CakeHost(MyPhotosFragment fragment) {
        this.fragment = fragment;
    }
}
