// Colour-picker stand-in (no registry serves the library): R.dimen, holding the app's resources.
package d.c.a;

import com.zalvalor.beauty.camerafilter.R;

public class g {
    public static final int default_slider_height = R.dimen.default_slider_height;
}
