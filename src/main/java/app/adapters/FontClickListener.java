/*
 * Font row click handler that acts only when the adapter has a listener. It takes the FontActivity
 * from that listener and stores the lowercased font name at this position as the selected font in
 * AppState. It then applies that typeface from assets to the activity's edit text.
 */
package app.adapters;

import android.graphics.Typeface;
import android.view.View;

import com.zalvalor.beauty.camerafilter.activity.FontActivity;

import activity.listener.FontSelectListener;
import app.common.AppState;

public class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            FontAdapter.FontSelectionListener fontSelectionListener = this.adapter.listener;

            // The listener must be a FontSelectListener, since the cast needs its activity field.
            FontSelectListener innerClass = (FontSelectListener) fontSelectionListener;
            AppState.selectedFont = FontActivity.getFontNames(innerClass.activity)[position].toString().toLowerCase();
            Typeface createFromAsset = Typeface.createFromAsset(innerClass.activity.getAssets(), FontActivity.getFontNames(innerClass.activity)[position].toLowerCase() + ".ttf");
            FontActivity.getEditText(innerClass.activity).setTypeface(createFromAsset);
        }
    }

    public FontClickListener(FontAdapter fontAdapter, int i) {
        this.adapter = fontAdapter;
        this.position = i;
    }
}
