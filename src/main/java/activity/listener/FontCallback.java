package activity.listener;

import com.zalvalor.beauty.camerafilter.activity.FontActivity;

import d.c.a.f;

public class FontCallback implements f {
    public FontCallback(FontActivity activity) {
    }

    /**
     * The value passed in is ignored.
     */
    public void a(int BorderColor) {
    }
}
