// Colour-picker stand-in (no registry serves the library): lightness slider.
package com.flask.colorpicker.slider;

import android.content.Context;

public class LightnessSlider extends AbsCustomSlider {
    public LightnessSlider(Context context) {
        super(context, false);
    }
}
