package com.zalvalor.beauty.camerafilter.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import b.s.Q;

import com.zalvalor.beauty.camerafilter.R;

import d.c.a.a.c_2;
import d.c.a.e_2;
import d.c.a.g;
import d.c.a.i;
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
 * Text entry screen with a font grid and a colour picker. Done renders the typed text into a
 * bitmap and stores it as a sticker in AppState.
 */
public class FontActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText editText;
    public ImageView colorButton,closeButton;
    public RecyclerView fontList;
    public ArrayList<FontItem> fontItems = new ArrayList<>();
    public FontAdapter fontAdapter;
    public ImageView doneButton;

    /**
     * Each entry becomes one FontItem, in this order, and that order is the grid order.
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

        // Three fonts per row.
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

        fontAdapter.listener = new FontSelectListener(this);

    }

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

        overridePendingTransition(R.anim.left_in, R.anim.right_out);

    }

    @Override
    public void onClick(View view) {

        if (view == colorButton){
            c_2 colorPicker = new c_2(this);
            colorPicker.a.setTitle("Choose color");
            d.c.a.b.c_2 noSubUi = Q.a(e_2.a_2.FLOWER);
            colorPicker.c.setRenderer(noSubUi);
            colorPicker.c.setDensity(12);
            colorPicker.c.a(new FontCallback(this));
            d.c.a.a.b_2 positiveListener = new d.c.a.a.b_2(colorPicker, new FontHolder(this));
            // "ok" runs FontHolder through the picker's wrapper, and "cancel" uses
            // FontNoOpDialogListener.
            colorPicker.a.setPositiveButton("ok", positiveListener);
            colorPicker.a.setNegativeButton("cancel", new FontNoOpDialogListener(this));

            // assemble the picker dialog: optional lightness/alpha sliders, hex edit field and colour preview
            Context context = colorPicker.a.getContext();
            Integer[] initialColors = colorPicker.n;
            colorPicker.c.a(initialColors, colorPicker.b(initialColors).intValue());
            if (colorPicker.h) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, c_2.a(context, g.default_slider_height));
                colorPicker.d_3 = new d.c.a.c.c_2(context);
                colorPicker.d_3.setLayoutParams(params);
                colorPicker.b.addView(colorPicker.d_3);
                colorPicker.c.setLightnessSlider(colorPicker.d_3);
                colorPicker.d_3.setColor(colorPicker.a(colorPicker.n));
            }
            if (colorPicker.i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, c_2.a(context, g.default_slider_height));
                colorPicker.e = new d.c.a.c.b_2(context);
                colorPicker.e.setLayoutParams(params);
                colorPicker.b.addView(colorPicker.e);
                colorPicker.c.setAlphaSlider(colorPicker.e);
                colorPicker.e.setColor(colorPicker.a(colorPicker.n));
            }
            if (colorPicker.j) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                colorPicker.f = (EditText) View.inflate(context, i.picker_edit, null);
                colorPicker.f.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                colorPicker.f.setSingleLine();
                colorPicker.f.setVisibility(View.GONE);
                // Allows room for "#AARRGGBB" (9 characters) when the alpha slider is on,
                // otherwise "#RRGGBB" (7 characters).
                int maxLength = colorPicker.i ? 9 : 7;
                // setFilters replaces the whole filter array, so only this length filter stays in
                // effect and the AllCaps filter set above is dropped.
                colorPicker.f.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                colorPicker.b.addView(colorPicker.f, params);
                colorPicker.f.setText(Q.a(colorPicker.a(colorPicker.n), colorPicker.i));
                colorPicker.c.setColorEdit(colorPicker.f);
            }
            if (colorPicker.k) {
                colorPicker.g_3 = (LinearLayout) View.inflate(context, i.color_preview, null);
                colorPicker.g_3.setVisibility(View.GONE);
                colorPicker.b.addView(colorPicker.g_3);
                if (colorPicker.n.length != 0) {
                    // Stops at the end of the array, after l entries, or at the first null colour,
                    // whichever comes first.
                    for (int index = 0; index < colorPicker.n.length && index < colorPicker.l
                            && colorPicker.n[index] != null; index++) {
                        LinearLayout selector = (LinearLayout) View.inflate(context, i.color_selector, null);
                        ((ImageView) selector.findViewById(d.c.a.h.image_preview))
                                .setImageDrawable(new ColorDrawable(colorPicker.n[index].intValue()));
                        colorPicker.g_3.addView(selector);
                    }
                } else {
                    ((ImageView) View.inflate(context, i.color_selector, null)).setImageDrawable(new ColorDrawable(-1));
                }
                colorPicker.g_3.setVisibility(View.VISIBLE);
                colorPicker.c.a(colorPicker.g_3, colorPicker.b(colorPicker.n));
            }
            colorPicker.a.create().show();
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
            Context context = getApplicationContext();
            String string = editText.getText().toString();
            // Colour and typeface come from the edit field, so the bitmap matches what the user
            // sees.
            int currentTextColor = editText.getCurrentTextColor();
            Typeface typeface = editText.getTypeface();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            // UNSPECIFIED lets the view take its natural size. layout() must run before draw() so
            // the view has bounds to draw into.
            item.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());

            Bitmap b = Bitmap.createBitmap(item.getMeasuredWidth(), item
                    .getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(b);
            item.draw(canvas);


            BitmapDrawable mybitmap = new BitmapDrawable(getResources(),
                    b);

            AppState.textAdded = true;
            editText.getText().toString();
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);


           DrawableSticker textDrawable = new DrawableSticker(mybitmap);

            // The tapped font, AppState.selectedFont plus ".ttf", must exist in assets, otherwise
            // createFromAsset throws.
            Typeface typeface1 = Typeface.createFromAsset(getAssets(), AppState.selectedFont + ".ttf");

            // Zero counts as "no colour chosen" and falls back to colorPrimary. Fully transparent
            // black is also 0, so it gets replaced too.
            if (AppState.textColor == 0) {
                AppState.textColor = getResources().getColor(R.color.colorPrimary);
            }

            AppState.textSticker = textDrawable;

        }

    }
}
