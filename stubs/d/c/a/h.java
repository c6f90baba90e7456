// Stand-in for the colour-picker library's R.id (no registry serves the library): the resources are the app's.
package d.c.a;

public class h {
    public static final int image_preview = com.zalvalor.beauty.camerafilter.R.id.image_preview;
}
