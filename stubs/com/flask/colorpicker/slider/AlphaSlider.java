// Colour-picker stand-in (no registry serves the library): alpha slider.
package com.flask.colorpicker.slider;

import android.content.Context;

public class AlphaSlider extends AbsCustomSlider {
    public AlphaSlider(Context context) {
        super(context, true);
    }
}
