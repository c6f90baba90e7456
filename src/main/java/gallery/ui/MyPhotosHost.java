package gallery.ui;

import app.adapters.MyPhotosAdapter;

/**
 * The whole-folder grid's selection listener: MyPhotosClickListener stores the tapped position on its
 * fragment.
 */
public class MyPhotosHost implements MyPhotosAdapter.MyPhotosSelectionListener {
    public final MyPhotosFragment fragment;

    public MyPhotosHost(MyPhotosFragment fragment) {
        this.fragment = fragment;
    }
}
