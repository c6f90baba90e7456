/*
 * Gives the font activity a FontAdapter.FontSelectionListener; the listener keeps the activity but
 * declares no methods of its own.
 */
package activity.listener;

import com.zalvalor.beauty.camerafilter.activity.FontActivity;

import app.adapters.FontAdapter;

public class FontSelectListener implements FontAdapter.FontSelectionListener {
    public final FontActivity activity;

    public FontSelectListener(FontActivity fontActivity) {
        this.activity = fontActivity;
    }
}
