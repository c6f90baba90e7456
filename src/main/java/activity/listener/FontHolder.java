package activity.listener;

import com.zalvalor.beauty.camerafilter.activity.FontActivity;

import d.c.a.a.a_2;

/**
 * Holds the activity reference and adds nothing else.
 */
public class FontHolder implements a_2 {
    public final FontActivity activity;

    public FontHolder(FontActivity activity) {
        this.activity = activity;
    }
}
