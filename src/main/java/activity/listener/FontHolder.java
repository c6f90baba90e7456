package activity.listener;

import android.content.DialogInterface;

import com.zalvalor.beauty.camerafilter.activity.FontActivity;

import d.c.a.a.a_2;
import app.common.AppState;

/**
 * The colour picker's ok: applies the picked colour to the text and keeps it in AppState.
 */
public class FontHolder implements a_2 {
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
