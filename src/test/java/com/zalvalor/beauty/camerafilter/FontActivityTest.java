/*
 * Robolectric tests for the text screen. open() clears the static text fields in AppState, builds
 * FontActivity and idles, so each test starts from the same state. done types text, presses the
 * done control and returns whatever sticker AppState now holds. pickRimColour opens the colour
 * dialog and touches its wheel. font reads a typeface's family name through Robolectric's
 * ShadowTypeface. Together they check the font grid, colour confirm and cancel, stickers for empty
 * and long text, and the keyboard's done action.
 */
package com.zalvalor.beauty.camerafilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.beauty.camerafilter.activity.FontActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

import app.common.AppState;
import drawable.sticker.DrawableSticker;

/** The text screen: font grid, colour picker, done with and without text, the keyboard's done. */
@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {
    private FontActivity activity;
    private EditText text;

    @Before
    public void open() {
        // These are static fields, so they are reset here, before the activity is built.
        AppState.textSticker = null;
        AppState.textAdded = false;
        AppState.textColor = 0;
        activity = Robolectric.setupActivity(FontActivity.class);
        idle();
        text = activity.findViewById(R.id.et_text);
    }

    @Test
    public void gridShowsHelloInEachFontAndTapSetsTypeface() {
        RecyclerView grid = activity.findViewById(R.id.rv_font);
        // Only the cells laid out are checked (more than 3 of the 27). In the unscrolled grid,
        // cell i shows "Hello" in fontNames[i], lowercased, plus ".ttf".
        assertEquals(27, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildCount() > 3);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView row = (TextView) grid.getChildAt(i);
            assertEquals("Hello", row.getText().toString());
            assertEquals(activity.fontNames[i].toLowerCase() + ".ttf", font(row.getTypeface()));
        }
        // The fifth cell is font "c", and tapping it sets that font on both AppState and the text
        // field.
        grid.getChildAt(4).performClick();
        assertEquals("c", AppState.selectedFont);
        assertEquals("c.ttf", font(text.getTypeface()));
    }

    @Test
    public void colourOkAppliesPickedColourAndCancelDoesNot() {
        int before = text.getCurrentTextColor();
        // The wheel is touched before either button, so the cancel check shows that a pick without
        // OK changes nothing.
        pickRimColour().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(before, text.getCurrentTextColor());
        pickRimColour().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.RED, AppState.textColor);
    }

    @Test
    public void doneWithTextStoresStickerAndFinishes() {
        DrawableSticker sticker = done("Hello");
        assertTrue(AppState.textAdded);
        // A sticker made from text has a positive width and height.
        assertTrue(sticker.getWidth() > 0 && sticker.getHeight() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneWithEmptyTextToastsAndStays() {
        // Null, because open() cleared AppState.textSticker and empty text stores nothing.
        assertNull(done(""));
        assertEquals(activity.getString(R.string.text_null), ShadowToast.getTextOfLatestToast());
        assertFalse(AppState.textAdded);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void keyboardDoneHidesKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the done action has something to hide.
        imm.showSoftInput(text, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void longTextBreaksInto40CharacterLines() {
        // 26 letters plus 14 make 40 characters.
        String forty = "abcdefghijklmnopqrstuvwxyzabcdefghijklmn";
        DrawableSticker one = done(forty);
        // The first done finished the activity, so the screen is rebuilt and AppState reset before
        // the second sticker.
        open();
        // 95 characters split into lines of 40, 40 and 15, so the widest line matches the one-line
        // sticker and the height is more than twice as large.
        DrawableSticker three = done(forty + forty + forty.substring(0, 15));
        assertEquals(one.getWidth(), three.getWidth());
        assertTrue(three.getHeight() > 2 * one.getHeight());
    }

    /** Opens the colour picker and touches its wheel at the rim to the right of the centre (red). */
    private AlertDialog pickRimColour() {
        activity.findViewById(R.id.iv_color).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour dialog's content sits in appcompat's custom panel; the wheel is the first
        // child of that panel's first child.
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        View wheel = ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // x = width - 1 is the right-hand rim, level with the centre.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        return dialog;
    }

    private DrawableSticker done(String typed) {
        text.setText(typed);
        activity.findViewById(R.id.iv_done).performClick();
        idle();
        return AppState.textSticker;
    }

    private static String font(Typeface typeface) {
        // The shadow keeps the family name the typeface was created with, here the font file name.
        return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
