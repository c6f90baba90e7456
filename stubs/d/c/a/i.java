// Stand-in for the colour-picker library's R.layout (no registry serves the library): the resources are the app's.
package d.c.a;

public class i {
    public static final int picker_edit = com.zalvalor.beauty.camerafilter.R.layout.picker_edit;
    public static final int color_preview = com.zalvalor.beauty.camerafilter.R.layout.color_preview;
    public static final int color_selector = com.zalvalor.beauty.camerafilter.R.layout.color_selector;
}
