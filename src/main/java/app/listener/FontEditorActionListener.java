package app.listener;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zalvalor.beauty.camerafilter.activity.FontActivity;

/**
 * Hides the keyboard when the user presses its done key in the text field, so the font grid shows.
 */
public class FontEditorActionListener implements TextView.OnEditorActionListener {
    public final FontActivity activity;

    public FontEditorActionListener(FontActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(FontActivity.getEditText(activity).getWindowToken(), 0);
        return true;
    }
}
