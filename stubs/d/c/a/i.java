// Colour-picker stand-in (no registry serves the library): R.layout, holding the app's resources.
package d.c.a;

import com.zalvalor.beauty.camerafilter.R;

public class i {
    public static final int picker_edit = R.layout.picker_edit;
    public static final int color_preview = R.layout.color_preview;
    public static final int color_selector = R.layout.color_selector;
}
