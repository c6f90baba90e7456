/*
 * Robolectric tests that use the effects screen the way a user would. setUp writes a 40 x 30 JPEG
 * filled with COLOR into the cache directory, builds EffectActivity with that file as "cropfile",
 * and waits until the progress bar is gone. The tests check the loaded source bitmap, the
 * highlighting of filter rows and their pixels, the text sticker handed over through AppState,
 * saving into the creations folder with the next free number, and the hidden ad banner. waitFor
 * drives both the looper clock and real time, because the work runs partly on background threads.
 */
package com.zalvalor.beauty.camerafilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.zalvalor.beauty.camerafilter.activity.EffectActivity;
import com.zalvalor.beauty.camerafilter.activity.FontActivity;
import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.AppState;
import drawable.sticker.DrawableSticker;
import photo.editor.camera.filter.state.FilterHolder;

/** The effects screen driven as a user does, on a cropped picture the test writes. */
@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {
    /**
     * An opaque fill colour. Because JPEG is lossy, the tests compare against pixels read from
     * FilterHolder.source rather than against this constant.
     */
    static final int COLOR = 0xFF3366CC;

    private ActivityController<EffectActivity> controller;
    private EffectActivity activity;

    @Before
    public void setUp() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(COLOR);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        controller = Robolectric.buildActivity(EffectActivity.class,
                new Intent().putExtra("cropfile", file.getPath())).setup();
        activity = controller.get();
        // Construction starts the load in the background, so the screen is ready only once the
        // progress bar has gone.
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
    }

    /** Idles the main looper, advancing the clock, until the condition holds (background work and Picasso). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms of looper clock and 10 ms of real sleep (10 s of simulated
        // time); the final assert fails the test if the condition never holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Bitmap shown() {
        // The cast fails while the view shows some other drawable, so callers that may run during
        // a load check instanceof first.
        return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
    }

    private static int color(View view) {
        // Reads the default colour of the background's colour list; rows are compared by this
        // value to tell the highlighted one apart.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void opensOnTheCroppedPicture() {
        // setUp waited for Picasso's load to hide the progress bar.
        assertSame(FilterHolder.source, activity.gpuImage.currentBitmap);
        assertEquals(40, shown().getWidth());
        assertEquals(30, FilterHolder.source.getHeight());
    }

    @Test
    public void tappedEffectIsHighlightedAndShownThenNoEffectShowsTheOriginal() throws Exception {
        ViewGroup rows = activity.effectRowLayout;
        // There is one row per entry in the filter list.
        assertEquals(EffectActivity.getFilterList(activity).items.size(), rows.getChildCount());
        rows.getChildAt(2).performClick();
        // The instanceof check comes first so that shown() never casts a drawable that is still
        // loading; identity with AppState.filteredBitmap shows the filtered result is on screen.
        waitFor(() -> activity.imageView.getDrawable() instanceof BitmapDrawable && shown() == AppState.filteredBitmap);
        int highlight = color(rows.getChildAt(2).findViewById(R.id.effect));
        assertNotEquals(highlight, color(rows.getChildAt(1).findViewById(R.id.effect)));
        assertNotEquals(highlight, color(activity.noEffectButton));
        int source = FilterHolder.source.getPixel(5, 5);
        // XOR with 0xFFFFFF flips the three colour bytes and keeps alpha; an opaque 0xFF3366CC
        // pixel, for example, becomes 0xFFCC9933.
        assertEquals(0xFFFFFF ^ source, shown().getPixel(5, 5)); // Invert

        activity.noEffectButton.performClick();
        waitFor(() -> shown() == FilterHolder.source);
        assertEquals(highlight, color(activity.noEffectButton));
        assertNotEquals(highlight, color(rows.getChildAt(2).findViewById(R.id.effect)));
    }

    @Test
    public void everyFilterChangesThePixelsWhileNoEffectKeepsThem() {
        Bitmap source = FilterHolder.source;
        for (String item : EffectActivity.getFilterList(activity).items) {
            // The filter is set straight on the renderer, skipping the rows, and the item name
            // serves as the failure message.
            activity.gpuImage.renderer.setFilter(EffectActivity.createFilterForType(item));
            assertNotEquals(item, source.getPixel(3, 3), activity.gpuImage.getBitmapWithFilterApplied(source).getPixel(3, 3));
        }
        // With no filter the rendered copy keeps the source pixel.
        activity.gpuImage.renderer.setFilter(null);
        assertEquals(source.getPixel(3, 3), activity.gpuImage.getBitmapWithFilterApplied(source).getPixel(3, 3));
    }

    @Test
    public void textControlOpensFontsAndTheTextShowsAndDrags() throws Exception {
        activity.findViewById(R.id.textButton).performClick();
        assertEquals(FontActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // What FontActivity leaves when the user is done with text.
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888)));
        // Setting these fields and then pausing and resuming the activity makes it pick up the
        // sticker on resume, and it clears textAdded afterwards.
        AppState.textSticker = sticker;
        AppState.textAdded = true;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(sticker, activity.textSticker);
        assertNotNull(activity.stickerView.getDrawable());
        assertFalse(AppState.textAdded);

        // (20, 15) is the centre of the 40 x 30 picture; the image matrix turns it into view
        // coordinates for the touch.
        float[] at = {20, 15};
        activity.stickerView.getImageMatrix().mapPoints(at);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_MOVE, at[0] + 30, at[1] + 20);
        float[] moved = {0, 0};
        sticker.matrix.mapPoints(moved);
        // 15 and 12 are where the corner of the 10 x 6 sticker would sit if it were centred on the
        // picture (20 - 5, 15 - 3); the drag must carry it more than 1 past that point.
        assertTrue(moved[0] > 15 + 1 && moved[1] > 12 + 1);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event stamped with the current uptime.
        activity.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private File save() throws Exception {
        // Saving runs off the main thread, so the helper waits for savedFile and then checks that
        // the viewer intent carries the same path.
        activity.findViewById(R.id.saveButton).performClick();
        waitFor(() -> activity.savedFile != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(activity.savedFile.getAbsolutePath(), viewer.getStringExtra("image_path"));
        return activity.savedFile;
    }

    @Test
    public void saveWritesThePictureAsShownAndOpensTheViewer() throws Exception {
        activity.effectRowLayout.getChildAt(0).performClick(); // Grayscale
        File saved = save();
        // In an empty creations folder the first save is named img_1.jpg.
        assertEquals(new File(AppState.creationsFolder(), "img_1.jpg"), saved);
        assertEquals("MyPhotosFragment", AppState.sourceScreen);
        // The saved file is also passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        int pixel = BitmapFactory.decodeFile(saved.getPath()).getPixel(5, 5);
        // Blue is pixel & 0xFF and red is pixel >> 16 & 0xFF; for a grey pixel they differ by less
        // than 8.
        assertTrue(Math.abs((pixel & 0xFF) - (pixel >> 16 & 0xFF)) < 8); // grey, as shown
    }

    @Test
    public void savedNumberFollowsTheHighestThere() throws Exception {
        // The highest img_ number is 10, even though "img_9" sorts after "img_10" as text, so the
        // next save is img_11. camera_50 has another prefix and does not count.
        for (String name : new String[]{"img_2.jpg", "img_10.jpg", "img_9.jpg", "camera_50.jpg"}) {
            new File(AppState.creationsFolder(), name).createNewFile();
        }
        assertEquals("img_11.jpg", save().getName());
    }

    @Test
    public void bannerIsHiddenWhenNoAdLoads() {
        ViewGroup banner = activity.findViewById(R.id.layoutViewAdd);
        // The ad view is the banner container's first child.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
