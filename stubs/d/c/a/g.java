// Stand-in for the colour-picker library's R.dimen (no registry serves the library): the resources are the app's.
package d.c.a;

public class g {
    public static final int default_slider_height = com.zalvalor.beauty.camerafilter.R.dimen.default_slider_height;
}
