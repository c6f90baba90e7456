/*
 * Colour-picker callback for the font screen whose constructor and onColorSelected do nothing, so
 * picked colours are ignored here.
 */
package activity.listener;

import com.zalvalor.beauty.camerafilter.activity.FontActivity;

import com.flask.colorpicker.OnColorSelectedListener;

public class FontCallback implements OnColorSelectedListener {
    public FontCallback(FontActivity activity) {
    }

    public void onColorSelected(int selectedColor) {
    }
}
