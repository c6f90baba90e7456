// Colour-picker stand-in (no registry serves the library): R.id, holding the app's resources.
package d.c.a;

import com.zalvalor.beauty.camerafilter.R;

public class h {
    public static final int image_preview = R.id.image_preview;
}
