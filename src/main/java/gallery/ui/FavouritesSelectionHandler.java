package gallery.ui;

import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;

/**
 * Opens the full-screen viewer on the favourites at the selected picture.
 */
public class FavouritesSelectionHandler {

    public static void applySelection(FavouritesFragment fragment) {
        FullScreenImageActivity.open(fragment, "FavouritesFragment", fragment.files.get(fragment.selectedPosition));
    }
}
