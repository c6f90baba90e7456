package gallery.ui;

import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;

/**
 * Opens the full-screen viewer on the whole folder at the selected picture.
 */
public class MyPhotosSelectionHandler {

    public static void applySelection(MyPhotosFragment fragment) {
        FullScreenImageActivity.open(fragment, "MyPhotosFragment", fragment.files.get(fragment.selectedPosition));
    }
}
