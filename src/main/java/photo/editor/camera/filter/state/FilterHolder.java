package photo.editor.camera.filter.state;

import android.graphics.Bitmap;

/**
 * The picture the effects screen filters; the effect row only highlights while it is null.
 */
public class FilterHolder {
    public static Bitmap source;
}
