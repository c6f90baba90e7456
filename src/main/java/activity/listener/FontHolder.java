package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.FontActivity;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import app.common.AppState;

/**
 * The colour picker's ok: applies the picked colour to the text and keeps it in AppState.
 */
public class FontHolder implements ColorPickerClickListener {
    public final FontActivity activity;

    public FontHolder(FontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
        AppState.textColor = lastSelectedColor;
        FontActivity.getEditText(activity).setTextColor(lastSelectedColor);
    }
}
