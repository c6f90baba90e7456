/*
 * Turns typed text into a bitmap sticker for the editor. onCreate fills a three-column grid with
 * one FontItem per entry in fontNames and attaches FontSelectListener and
 * FontEditorActionListener. Those act on the EditText, reached through the static getters. onClick
 * routes the three buttons: colour builds a colour-picker dialog by hand from
 * ColorPickerDialogBuilder's fields, close goes back, and done draws the text into a bitmap and
 * closes the screen. The result goes back only through AppState's static fields (textAdded,
 * textSticker, textColor, selectedFont), with no result Intent.
 */
package com.zalvalor.beauty.camerafilter.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.builder.PositiveButtonClickListener;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import com.zalvalor.beauty.camerafilter.R;

import activity.listener.FontSelectListener;
import activity.listener.FontHolder;
import activity.listener.FontCallback;
import activity.listener.FontNoOpDialogListener;
import app.listener.FontEditorActionListener;
import app.adapters.FontAdapter;
import app.model.FontItem;
import drawable.sticker.DrawableSticker;
import app.common.AppState;

import java.util.ArrayList;

/**
 * This activity is the click listener for all three buttons, so onClick tells them apart by
 * comparing view identity.
 */
public class FontActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The done step copies this view's current text colour and typeface into the sticker, so font
     * and colour choices reach the bitmap only by being applied to this EditText.
     */
    public EditText editText;
    public ImageView colorButton,closeButton;
    public RecyclerView fontList;
    public ArrayList<FontItem> fontItems = new ArrayList<>();
    public FontAdapter fontAdapter;
    public ImageView doneButton;

    /**
     * Array order is grid order. The 27 names fill 9 full rows of 3, and each name becomes one
     * FontItem with that name and nothing else set.
     */
    public String[] fontNames = {"1", "6", "ardina_script", "beyondwonderland", "C",
            "coventry_garden_nf", "font3","font6", "font10", "font16", "font20",
            "g", "h", "h2", "h3", "h6", "h7", "h8", "h15", "h18", "h19", "h20", "m", "o", "saman", "variane", "youmurdererbb"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);

        editText = findViewById(R.id.et_text);
        LinearLayout linearLayoutColors = findViewById(R.id.ll_font_color);
        colorButton = findViewById(R.id.iv_color);
        closeButton = findViewById(R.id.iv_close);
        doneButton = findViewById(R.id.iv_done);
        fontList = findViewById(R.id.rv_font);

        GridLayoutManager grid = new GridLayoutManager(this, 3);
        fontList.setLayoutManager(grid);

        editText.setOnEditorActionListener(new FontEditorActionListener(this));

        colorButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);



        for (int i = 0; i < fontNames.length; i++) {
            FontItem fontItem = new FontItem();
            fontItem.name = fontNames[i];
            fontItems.add(fontItem);
        }

        fontAdapter = new FontAdapter(this, fontItems);
        fontList.setAdapter(fontAdapter);

        // The adapter's public listener field is assigned directly after setAdapter, which links
        // font taps to this activity.
        fontAdapter.listener = new FontSelectListener(this);

    }

    /**
     * Static accessors give the listener classes, which get only the activity, access to the font
     * list and the text field.
     */
    public static String[] getFontNames(FontActivity activity) {
        return activity.fontNames;
    }

    public static EditText getEditText(FontActivity activity) {
        return activity.editText;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

        // The reverse slide animation is applied on back, matching the forward animation used when
        // screens open.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);

    }

    @Override
    public void onClick(View view) {

        if (view == colorButton){
            ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(this);
            colorPicker.builder.setTitle("Choose color");
            // Uses the FLOWER wheel renderer with density 12, which sets how many colour samples
            // the wheel draws.
            ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
            colorPicker.colorPickerView.setRenderer(renderer);
            colorPicker.colorPickerView.setDensity(12);
            // FontCallback is notified on each colour selection while the dialog is open;
            // FontHolder runs only on "ok".
            colorPicker.colorPickerView.addOnColorSelectedListener(new FontCallback(this));
            PositiveButtonClickListener positiveListener = new PositiveButtonClickListener(colorPicker, new FontHolder(this));
            // "ok" runs FontHolder through the picker's wrapper, and "cancel" uses
            // FontNoOpDialogListener.
            colorPicker.builder.setPositiveButton("ok", positiveListener);
            colorPicker.builder.setNegativeButton("cancel", new FontNoOpDialogListener(this));

            // assemble the picker dialog: optional lightness/alpha sliders, hex edit field and colour preview
            Context context = colorPicker.builder.getContext();
            Integer[] initialColors = colorPicker.initialColor;
            // getStartOffset picks which entry of initialColors starts out selected; the same
            // offset is passed to the preview below so both stay in step.
            colorPicker.colorPickerView.setInitialColors(initialColors, colorPicker.getStartOffset(initialColors).intValue());
            // Each optional slider gets the height from R.dimen.default_slider_height, is added to
            // pickerContainer, linked to the picker view and seeded with the start colour.
            if (colorPicker.isLightnessSliderEnabled) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                colorPicker.lightnessSlider = new LightnessSlider(context);
                colorPicker.lightnessSlider.setLayoutParams(params);
                colorPicker.pickerContainer.addView(colorPicker.lightnessSlider);
                colorPicker.colorPickerView.setLightnessSlider(colorPicker.lightnessSlider);
                colorPicker.lightnessSlider.setColor(colorPicker.getStartColor(colorPicker.initialColor));
            }
            if (colorPicker.isAlphaSliderEnabled) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                colorPicker.alphaSlider = new AlphaSlider(context);
                colorPicker.alphaSlider.setLayoutParams(params);
                colorPicker.pickerContainer.addView(colorPicker.alphaSlider);
                colorPicker.colorPickerView.setAlphaSlider(colorPicker.alphaSlider);
                colorPicker.alphaSlider.setColor(colorPicker.getStartColor(colorPicker.initialColor));
            }
            if (colorPicker.isColorEditEnabled) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                colorPicker.colorEdit = (EditText) View.inflate(context, R.layout.picker_edit, null);
                colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                colorPicker.colorEdit.setSingleLine();
                colorPicker.colorEdit.setVisibility(View.GONE);
                // The hex field allows 9 characters ("#AARRGGBB") when the alpha slider is on and
                // 7 ("#RRGGBB") otherwise, matching the alpha flag passed to getHexString.
                int maxLength = colorPicker.isAlphaSliderEnabled ? 9 : 7;
                colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                colorPicker.pickerContainer.addView(colorPicker.colorEdit, params);
                colorPicker.colorEdit.setText(Utils.getHexString(colorPicker.getStartColor(colorPicker.initialColor), colorPicker.isAlphaSliderEnabled));
                colorPicker.colorPickerView.setColorEdit(colorPicker.colorEdit);
            }
            if (colorPicker.isPreviewEnabled) {
                colorPicker.colorPreview = (LinearLayout) View.inflate(context, R.layout.color_preview, null);
                colorPicker.colorPreview.setVisibility(View.GONE);
                colorPicker.pickerContainer.addView(colorPicker.colorPreview);
                // With initial colours, one selector swatch per colour is added to the preview.
                if (colorPicker.initialColor.length != 0) {
                    // Stops at the end of the array, after pickerCount entries, or at the first null colour,
                    // whichever comes first.
                    for (int index = 0; index < colorPicker.initialColor.length && index < colorPicker.pickerCount
                            && colorPicker.initialColor[index] != null; index++) {
                        LinearLayout selector = (LinearLayout) View.inflate(context, R.layout.color_selector, null);
                        ((ImageView) selector.findViewById(R.id.image_preview))
                                .setImageDrawable(new ColorDrawable(colorPicker.initialColor[index].intValue()));
                        colorPicker.colorPreview.addView(selector);
                    }
                } else {
                    ((ImageView) View.inflate(context, R.layout.color_selector, null)).setImageDrawable(new ColorDrawable(Color.WHITE));
                }
                colorPicker.colorPreview.setVisibility(View.VISIBLE);
                // The preview is made visible and bound to the picker only after its swatches are
                // added.
                colorPicker.colorPickerView.setColorPreview(colorPicker.colorPreview, colorPicker.getStartOffset(colorPicker.initialColor));
            }
            // Nothing is shown until every optional part has been added to pickerContainer.
            colorPicker.builder.create().show();
        }
        else if (view == closeButton){
            onBackPressed();
        }
        else if (view == doneButton){


            String text = editText.getText().toString();
            // Empty text only shows a toast and keeps the screen open; no sticker is built.
            if (text.equals("")) {
                Toast.makeText(getApplicationContext(), getString(R.string.text_null),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // Text, colour and typeface are read from the EditText before finish(), so the bitmap
            // copies what the field shows at the moment "done" is tapped.
            Context context = getApplicationContext();
            String string = editText.getText().toString();
            int currentTextColor = editText.getCurrentTextColor();
            Typeface typeface = editText.getTypeface();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so no layout params come with it; they are set by hand
            // before measuring.
            View item = inflater.inflate(R.layout.row_bitmap, null);

            TextView textView = item.findViewById(R.id.tv_custom_text1);

            // Breaks the text into 40-character lines. For 95 characters: i=0 sets [0,40), i=40
            // appends [40,80) because 40 <= 55, and i=80 appends [80,95). For exactly 80
            // characters you get two lines and no empty third line. Text under 40 characters is
            // set whole.
            for (int i = 0; i < string.length(); i+=40 ) {
                if (string.length() >= 40) {
                    if (i <= string.length()-40) {
                        if (i == 0) {
                            textView.setText(string.substring(i, i + 40));
                        } else {
                            textView.append("\n");
                            textView.append(string.substring(i, i + 40));
                        }
                    } else {
                        textView.append("\n");
                        textView.append(string.substring(i, string.length()));
                    }
                } else {
                    textView.setText(string);
                }
            }

            textView.setTextColor(currentTextColor);
            textView.setTypeface(typeface);

            item.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // UNSPECIFIED specs let the view take its natural text size; layout must follow,
            // because draw on an unlaid-out view would use zero bounds.
            item.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());

            // ARGB_8888 uses 4 bytes per pixel, so a 300×100 measured view needs 120000 bytes. A
            // zero width or height would make createBitmap throw, and the empty-text check above
            // prevents the empty case.
            Bitmap b = Bitmap.createBitmap(item.getMeasuredWidth(), item
                    .getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(b);
            item.draw(canvas);


            BitmapDrawable mybitmap = new BitmapDrawable(getResources(),
                    b);

            // Set before the sticker is stored; both flags are read elsewhere from AppState.
            AppState.textAdded = true;
            editText.getText().toString();
            // finish() only schedules the close, so the statements below still run and fill
            // AppState before this screen goes away.
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);


           DrawableSticker textDrawable = new DrawableSticker(mybitmap);

            // The tapped font, AppState.selectedFont plus ".ttf", must exist in assets, otherwise
            // createFromAsset throws.
            Typeface selectedFontTypeface = Typeface.createFromAsset(getAssets(), AppState.selectedFont + ".ttf");

            // A textColor of 0 is treated as "no colour picked yet" and replaced with
            // colorPrimary, so a transparent colour cannot be kept here.
            if (AppState.textColor == 0) {
                AppState.textColor = getResources().getColor(R.color.colorPrimary);
            }

            // The sticker built from the drawn bitmap is handed over only through this static
            // field.
            AppState.textSticker = textDrawable;

        }

    }
}
