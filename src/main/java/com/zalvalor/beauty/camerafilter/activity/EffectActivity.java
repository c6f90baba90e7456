/*
 * Decodes the picture named by the "cropfile" extra into the GPUImage's current bitmap and
 * FilterHolder.source, shows it with Picasso, and builds one tile per effect name, each previewing
 * its ColorMatrix filter on a 96×96 thumbnail. Tile taps go to EffectItemClickListener with the
 * tile's index, while the no-effect button clears the filter and refreshes through UiThreadTask.
 * Text made in FontActivity arrives through AppState on resume, is drawn on its own layer the size
 * of the picture, and is dragged by touches mapped back into picture pixels. Saving runs
 * SaveImageTask, which renders the filtered picture with the text, numbers the file after the
 * highest img_n.jpg, and opens it in the full-screen viewer.
 */
package com.zalvalor.beauty.camerafilter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.zalvalor.beauty.camerafilter.R;
import com.zalvalor.beauty.camerafilter.share.GlobalApplication;

import activity.listener.EffectAdListener;
import activity.listener.EffectAdVisibilityListener;
import activity.listener.EffectItemClickListener;
import activity.listener.EffectRefreshRunnable;
import activity.listener.MediaScanListener;
import activity.listener.NameNumberComparator;
import activity.listener.PhotoSavedListener;
import app.common.AppState;
import drawable.sticker.DrawableSticker;
import jp.co.cyberagent.android.gpuimage.ColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import photo.editor.camera.filter.state.FilterHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The effects screen: shows the cropped picture ("cropfile"), applies the effect tapped in the
 * row, lays the text made in FontActivity over it, and saves the picture as shown.
 */
public class EffectActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    public String logTag = "EffectActivity";
    public GPUImage gpuImage = new GPUImage();
    public ImageView imageView;
    public View progressBar;
    public View noEffectButton;
    public ViewGroup effectRowLayout;
    /** The text over the picture, in the picture's coordinates, and the layer that shows it. */
    public DrawableSticker textSticker;
    public ImageView stickerView;
    /** The file the last save wrote, opened by launchFullScreen. */
    public File savedFile;
    /**
     * The order of the names is the tile order in effectRowLayout, so a name's index here is also
     * its tile's child index.
     */
    private final FilterList filterList = new FilterList();
    /**
     * The last touch in picture pixels, updated on every event so each move is measured from the
     * event before it.
     */
    private final PointF lastTouch = new PointF();
    /**
     * Set only on ACTION_DOWN, so a drag begun outside the text never moves it.
     */
    private boolean dragging;

    /** The effects of the row, by name. */
    public static class FilterList {
        public final List<String> items = Arrays.asList("Grayscale", "Sepia", "Invert", "Vivid", "Warm", "Cool");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        imageView = findViewById(R.id.imageView);
        stickerView = findViewById(R.id.stickerView);
        progressBar = findViewById(R.id.progressBar);
        noEffectButton = findViewById(R.id.noEffectButton);
        effectRowLayout = findViewById(R.id.effectRowLayout);
        String path = getIntent().getStringExtra("cropfile");
        // One decoded bitmap serves as both FilterHolder.source and the GPUImage's current bitmap;
        // the thumbnail and later sizing read it, so the path must name a decodable image.
        FilterHolder.source = gpuImage.currentBitmap = BitmapFactory.decodeFile(path);
        Picasso.with(this).load(new File(path)).into(imageView, new PhotoSavedListener(this));
        // Each tile previews its effect on a thumbnail of the picture.
        Bitmap thumb = Bitmap.createScaledBitmap(FilterHolder.source, 96, 96, true);
        for (int i = 0; i < filterList.items.size(); i++) {
            View row = getLayoutInflater().inflate(R.layout.item_effect, effectRowLayout, false);
            ((ImageView) row.findViewById(R.id.effect)).setImageBitmap(createFilterForType(filterList.items.get(i)).apply(thumb));
            ((TextView) row.findViewById(R.id.effectName)).setText(filterList.items.get(i));
            // The tile's index is passed for both arguments, matching its position in
            // filterList.items and in effectRowLayout.
            row.setOnClickListener(new EffectItemClickListener(this, i, i));
            effectRowLayout.addView(row);
        }
        noEffectButton.setOnClickListener(this);
        findViewById(R.id.textButton).setOnClickListener(this);
        findViewById(R.id.saveButton).setOnClickListener(this);
        stickerView.setOnTouchListener(this);
        loadBannerAd();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.textButton) {
            startActivity(new Intent(this, FontActivity.class));
        } else if (view.getId() == R.id.saveButton) {
            new SaveImageTask(this).execute();
        } else {
            // No effect: only this tile is highlighted and the original picture shows again.
            for (int i = 0; i < effectRowLayout.getChildCount(); i++) {
                effectRowLayout.getChildAt(i).findViewById(R.id.effect).setBackgroundResource(R.drawable.selected_effect_bokeh);
            }
            noEffectButton.setBackgroundResource(R.drawable.effect_bokeh);
            // Both the GPUImage's field and its renderer's filter are cleared, so neither keeps
            // the last effect.
            gpuImage.filter = null;
            gpuImage.renderer.setFilter(null);
            // UiThreadTask posts an EffectRefreshRunnable back to the UI thread to show the
            // unfiltered picture.
            new UiThreadTask().execute();
        }
    }

    /** Back from FontActivity with new text: it shows centred on the picture. */
    @Override
    public void onResume() {
        super.onResume();
        if (AppState.textAdded) {
            // The flag is cleared at once so a later resume does not re-centre text the user has
            // moved.
            AppState.textAdded = false;
            textSticker = AppState.textSticker;
            // Centring example: a 1000×800 picture and a 300×100 text give a translation of (350,
            // 350).
            textSticker.matrix.setTranslate((gpuImage.currentBitmap.getWidth() - textSticker.getWidth()) / 2f,
                    (gpuImage.currentBitmap.getHeight() - textSticker.getHeight()) / 2f);
            drawSticker();
        }
    }

    /** Draws the text on a clear layer of the picture's size, laid over the picture. */
    private void drawSticker() {
        // The layer is in picture pixels, the same space as the sticker's matrix, so the view's
        // image matrix places the text where it will be saved; a fresh clear layer each call
        // leaves no trace of the old position.
        Bitmap layer = Bitmap.createBitmap(gpuImage.currentBitmap.getWidth(), gpuImage.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        textSticker.draw(new Canvas(layer));
        stickerView.setImageBitmap(layer);
    }

    /** A touch that starts on the text drags it along. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (textSticker == null) {
            return false;
        }
        // Inverting the view's image matrix turns a screen touch into picture pixels; if the
        // picture is shown at half size with no offset, a touch at (100, 40) maps to (200, 80).
        Matrix toPicture = new Matrix();
        stickerView.getImageMatrix().invert(toPicture);
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = textSticker.containsPoint(point[0], point[1]);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragging) {
            // Moves the text by the distance since the previous event, in picture pixels.
            textSticker.matrix.postTranslate(point[0] - lastTouch.x, point[1] - lastTouch.y);
            drawSticker();
        }
        // Recorded for every event, so the first move after a down is measured from the down
        // point.
        lastTouch.set(point[0], point[1]);
        // Returning true only while dragging keeps this view's events for drags that began on the
        // text.
        return dragging;
    }

    public static FilterList getFilterList(EffectActivity activity) {
        return activity.filterList;
    }

    /** Builds the filter of an effect of the list. */
    public static ColorMatrixFilter createFilterForType(String item) {
        // Each name maps to a colour matrix; the default case covers "Cool" and any name not
        // listed.
        ColorMatrix matrix = new ColorMatrix();
        switch (item) {
            case "Grayscale":
                matrix.setSaturation(0);
                break;
            case "Sepia":
                matrix.setSaturation(0);
                // Sepia: after removing colour, red gains 40, green 20 and blue loses 20 on the
                // 0–255 scale, so a grey of 100 becomes (140, 120, 80).
                matrix.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
                break;
            case "Invert":
                // Each colour channel becomes 255 minus its value (200 becomes 55); alpha is kept.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case "Vivid":
                matrix.setSaturation(2);
                break;
            case "Warm":
                // Warm scales red up and blue down: (100, 100, 100) becomes (120, 100, 80); Cool
                // below does the reverse.
                matrix.setScale(1.2f, 1f, 0.8f, 1f);
                break;
            default:
                matrix.setScale(0.8f, 1f, 1.2f, 1f);
        }
        return new ColorMatrixFilter(matrix);
    }

    /** Opens the saved picture in the full-screen viewer, as one of My Creations. */
    public static void launchFullScreen(EffectActivity activity) {
        // Set before starting, because the viewer reads it in onCreate to list the whole creations
        // folder.
        AppState.sourceScreen = "MyPhotosFragment";
        Intent intent = new Intent(activity, FullScreenImageActivity.class);
        // Reads savedFile, which SaveImageTask.onPostExecute sets before this is reached.
        intent.putExtra("image_path", activity.savedFile.getAbsolutePath());
        activity.startActivity(intent);
    }

    /** Shows the picture with the current filter once it is set. */
    public class UiThreadTask extends AsyncTask<Void, Void, Void> {
        public EffectActivity activity = EffectActivity.this;

        @Override
        protected Void doInBackground(Void... voids) {
            // The work runs on a background thread only to post the refresh straight back to the
            // UI thread.
            activity.runOnUiThread(new EffectRefreshRunnable(this));
            return null;
        }
    }

    /**
     * Writes the picture as shown (effect and text) as img_n.jpg in the creations folder, n following
     * the highest number there, has it scanned, then opens it (after the interstitial, if one shows).
     */
    public static class SaveImageTask extends AsyncTask<Void, Void, File> {
        public EffectActivity activity;

        public SaveImageTask(EffectActivity activity) {
            this.activity = activity;
        }

        @Override
        protected File doInBackground(Void... voids) {
            // A mutable ARGB_8888 copy is needed so a Canvas can draw the text onto it.
            Bitmap picture = activity.gpuImage.getBitmapWithFilterApplied(activity.gpuImage.currentBitmap).copy(Bitmap.Config.ARGB_8888, true);
            if (activity.textSticker != null) {
                // The sticker's matrix is in picture pixels, so the text lands where it was shown
                // on screen.
                activity.textSticker.draw(new Canvas(picture));
            }
            File folder = AppState.creationsFolder();
            List<String> names = new ArrayList<>();
            for (String name : folder.list()) {
                // Only names of the form img_<digits>.jpg count towards the numbering.
                if (name.matches("img_\\d+\\.jpg")) {
                    names.add(name);
                }
            }
            Collections.sort(names, new NameNumberComparator(activity, "_"));
            // The last name after sorting with NameNumberComparator gives the number: its digits
            // ("img_3.jpg" gives 3) plus one make img_4.jpg; with none, img_1.jpg.
            int number = names.isEmpty() ? 1 : Integer.parseInt(names.get(names.size() - 1).replaceAll("\\D", "")) + 1;
            return AppState.writeJpeg(picture, new File(folder, "img_" + number + ".jpg"));
        }

        @Override
        protected void onPostExecute(File file) {
            // Stored first, because launchFullScreen, directly or after the ad, opens this file.
            activity.savedFile = file;
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, new MediaScanListener(this));
            // When an interstitial shows, EffectAdListener takes over what follows; otherwise the
            // saved picture opens at once.
            if (GlobalApplication.getInstance().tryShowInterstitial()) {
                GlobalApplication.getInstance().interstitialAd.setAdListener(new EffectAdListener(this));
            } else {
                launchFullScreen(activity);
            }
        }
    }

    public void loadBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        View layoutViewAdd = findViewById(R.id.layoutViewAdd);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        ((LinearLayout) layoutViewAdd).addView(adView);
        // Requests from the listed test devices are served test ads.
        adView.loadAd(new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("EAB084D3071E8E4E9A5F3FFF0F04A95C")
                .addTestDevice("5CCFF6A0E18DB2A49C41BC56ABB0C94A")
                .addTestDevice("6EBDEC7FBC42F2BEF5DA2F25DEAC65D5")
                .addTestDevice("28A99DFB298BBC5377501E1C5A90E2EE")
                .addTestDevice("3C61AA36003C407DBAE9DF4532246C29")
                .addTestDevice("79B8E876A8F384F41C9E69420F0BDC81")
                .build());
        // The listener is given the ad's container, which it can show or hide.
        adView.setAdListener(new EffectAdVisibilityListener(this, layoutViewAdd));
    }
}
