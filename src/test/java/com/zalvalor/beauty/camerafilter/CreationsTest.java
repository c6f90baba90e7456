/*
 * Robolectric tests for the creations grid and the full-screen viewer, run on three small JPEGs
 * that setUp writes into AppState.creationsFolder() with fixed modification times. The helpers set
 * AppState.sourceScreen and open the viewer on one file, read its "n / total" counter, click a
 * control and answer the dialog it shows, and tap a grid cell and read the path the viewer would
 * get. The tests check results through the static AppState fields (sourceScreen, currentImage),
 * the DBHelper favourites records and the files on disk. They cover favouriting, deleting, opening
 * the viewer from the effects screen, and what a failed ad and refused storage lead to.
 */
package com.zalvalor.beauty.camerafilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zalvalor.beauty.camerafilter.activity.EffectActivity;
import com.zalvalor.beauty.camerafilter.activity.FullScreenImageActivity;
import com.zalvalor.beauty.camerafilter.activity.MyCreationActivity;
import com.zalvalor.beauty.camerafilter.share.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.common.AppState;

/** My Creations and the full-screen viewer, on picture files the test writes into the creations folder. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * Their modification times of 1000, 2000 and 3000 ms make c the newest, so the expected
     * positions and counters follow from this order: b sits at index 1 and shows "2 / 3".
     */
    private File a, b, c; // listed newest first: c, b, a

    @Before
    public void setUp() throws Exception {
        // Granted before any screen is built, so the screens can read the folder; the banner test
        // denies them again for its own run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyCreationActivity.PERMISSIONS);
        a = picture("camera_1.jpg", 1000);
        b = picture("img_1.jpg", 2000);
        c = picture("img_2.jpg", 3000);
    }

    /**
     * Compresses a blank 8 x 8 bitmap at JPEG quality 90, so the file decodes as a real picture,
     * then fixes its modification time so the list order does not depend on the wall clock.
     */
    private static File picture(String name, long time) throws Exception {
        File file = new File(AppState.creationsFolder(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The time is set only after the stream has closed, because writing the bytes would update
        // the modification time again.
        file.setLastModified(time);
        return file;
    }

    /**
     * Sets sourceScreen before the activity is built, so the viewer already sees it during setup:
     * "FavouritesFragment" counts only favourites ("2 / 2" with two of them), while
     * "MyPhotosFragment" counts all three files.
     */
    private static FullScreenImageActivity viewer(String source, File at) {
        AppState.sourceScreen = source;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class)
                .putExtra("image_path", at.getAbsolutePath());
        return Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
    }

    private static String counter(Activity viewer) {
        return ((TextView) viewer.findViewById(R.id.tv_counter)).getText().toString();
    }

    /**
     * Takes the dialog that the click opened as the latest AlertDialog, presses the given button,
     * then idles the main looper so any work posted by that click has run before the caller
     * asserts. The dialog is returned so callers can check isShowing.
     */
    private static AlertDialog answer(Activity screen, int viewId, int button) {
        screen.findViewById(viewId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Advances the clock in small steps until Picasso has delivered (its dispatcher batches results). */
    private static void loadImages() throws InterruptedException {
        // Each of the 40 rounds sleeps 10 ms of real time so Picasso's worker threads can finish,
        // then moves the looper clock by 50 ms so its batched delivery runs on the main thread: 2
        // s of simulated time in all.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Idles first so the grid has been laid out, since findViewHolderForAdapterPosition gives null
     * for a cell with no view. The grid is the first child of the container. The count is checked
     * before the tap, and the tapped path is read back from the started intent's "image_path"
     * extra.
     */
    private static String tapInGrid(MyCreationActivity screen, int position, int expectedCount) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView grid = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.creation_container)).getChildAt(0);
        assertEquals(expectedCount, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("image_path");
    }

    @Test
    public void myCreationsShowsAllOrFavouritesAndOpensTheViewerAtTheTappedPicture() {
        // Only a is a favourite, so the favourites tab lists one item and position 0 is a.
        new DBHelper(RuntimeEnvironment.getApplication()).add(a.getAbsolutePath());
        MyCreationActivity screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Newest first is c, b, a, so position 1 is b.
        assertEquals(b.getAbsolutePath(), tapInGrid(screen, 1, 3));
        assertEquals("MyPhotosFragment", AppState.sourceScreen);

        // The same tap helper then runs on the favourites list, which has one item.
        screen.findViewById(R.id.tv_favourites).performClick();
        assertEquals(a.getAbsolutePath(), tapInGrid(screen, 0, 1));
        assertEquals("FavouritesFragment", AppState.sourceScreen);
    }

    @Test
    public void viewerStartsAtThePictureLoadsPagesAndFollowsSwipesAndPinches() throws Exception {
        FullScreenImageActivity viewer = viewer("MyPhotosFragment", b);
        // b is the second newest, so the pager starts at index 1, and the counter shows index + 1
        // over the total.
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals("2 / 3", counter(viewer));
        assertEquals(b.getAbsolutePath(), AppState.currentImage);
        // After loading, the first page the pager holds shows its picture, with the progress bar
        // made invisible rather than removed.
        loadImages();
        View page = viewer.viewPager.getChildAt(0);
        View image = page.findViewById(R.id.iv_full_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.progressBar).getVisibility());

        // Index 2 is a, the oldest file; the counter and AppState.currentImage follow the page
        // change.
        viewer.viewPager.setCurrentItem(2);
        assertEquals("3 / 3", counter(viewer));
        assertEquals(a.getAbsolutePath(), AppState.currentImage);

        // through the page, as the fingers reach the picture: the scale follows the spread's ratio both ways
        ViewGroup parent = (ViewGroup) page;
        // A first finger goes down at x 160, then a second with a spread of 100 (x 110 and 210).
        // The asserts take the spread of 200 as the base: at 400 the scale is 400 / 200 = 2, and
        // back at 200 it is 1.
        parent.dispatchTouchEvent(pinch(MotionEvent.ACTION_DOWN, 1, 0));
        // The value 1, shifted into the action's pointer-index bits, marks the second pointer as
        // the one going down.
        parent.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100));
        for (float span : new float[]{200, 300, 400}) parent.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, span));
        assertEquals(2f, image.getScaleX(), 0.01f);
        for (float span : new float[]{300, 200}) parent.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, span));
        assertEquals(1f, image.getScaleX(), 0.01f);
    }

    /**
     * Both pointer arrays have two entries even when only one finger is down; obtain reads only
     * the first `fingers` of them. The two fingers sit on either side of x 160 at y 200, so the
     * gap between them equals span.
     */
    private static MotionEvent pinch(int action, int fingers, float span) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[0].x = 160 - span / 2; // about the middle of the picture, which fills the page under the progress bar
        at[1].x = 160 + span / 2;
        at[0].y = at[1].y = 200;
        // The arguments are down and event time 0, the action, the pointer count, ids,
        // coordinates, then meta and button state 0, x and y precision 1, and device, edge flags,
        // source and flags all 0.
        return MotionEvent.obtain(0, 0, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void favouriteIsAddedAndRemovedOnlyWhenConfirmed() {
        FullScreenImageActivity viewer = viewer("MyPhotosFragment", b);
        String path = b.getAbsolutePath();
        View on = viewer.findViewById(R.id.tv_favourite_on), off = viewer.findViewById(R.id.tv_favourite_off);
        assertEquals(View.GONE, on.getVisibility());
        // Adding asks for nothing: a single click stores the path and hides the "off" control.
        off.performClick();
        assertEquals(path, viewer.dbHelper.find(path));
        assertEquals(View.GONE, off.getVisibility());

        // Cancelling keeps both the record and the "on" control. Confirming then removes the one
        // record, which leaves the table empty.
        answer(viewer, R.id.tv_favourite_on, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(path, viewer.dbHelper.find(path));
        assertEquals(View.VISIBLE, on.getVisibility());
        answer(viewer, R.id.tv_favourite_on, DialogInterface.BUTTON_POSITIVE);
        assertNull(viewer.dbHelper.find(path));
        assertEquals(0, viewer.dbHelper.count());
    }

    @Test
    public void favouritesViewerDropsRemovedPicturesAndClosesWhenNoneIsLeft() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        // b and c are favourites; the viewer opened on b from the favourites tab shows "2 / 2".
        db.add(b.getAbsolutePath());
        db.add(c.getAbsolutePath());
        FullScreenImageActivity viewer = viewer("FavouritesFragment", b);
        assertEquals("2 / 2", counter(viewer));
        // Removing b leaves only c, so the list shrinks to "1 / 1", moves to c, and the screen
        // stays open.
        answer(viewer, R.id.tv_favourite_on, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, db.count());
        assertEquals("1 / 1", counter(viewer));
        assertEquals(c.getAbsolutePath(), AppState.currentImage);
        assertFalse(viewer.isFinishing());
        // Removing the last favourite empties the list; the asserts expect the counter to read "00
        // / " and the activity to be finishing.
        answer(viewer, R.id.tv_favourite_on, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.count());
        assertEquals("00 / ", counter(viewer));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteAsksThenRemovesOnlyThatFileAndLeavesAfterTheLast() {
        FullScreenImageActivity viewer = viewer("MyPhotosFragment", b);
        // Cancelling leaves b on disk; confirming deletes only b and closes the dialog.
        answer(viewer, R.id.tv_delete, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(b.exists());
        AlertDialog dialog = answer(viewer, R.id.tv_delete, DialogInterface.BUTTON_POSITIVE);
        assertFalse(b.exists() || dialog.isShowing());
        assertTrue(a.exists() && c.exists());
        // Two files are left (c and a), and the counter shows the first of them.
        assertEquals("1 / 2", counter(viewer));
        // One delete leaves a single file and the screen stays open; the next delete removes the
        // last one and the activity finishes.
        answer(viewer, R.id.tv_delete, DialogInterface.BUTTON_POSITIVE);
        assertFalse(viewer.isFinishing());
        answer(viewer, R.id.tv_delete, DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.exists() || c.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void effectsScreenOpensTheViewerOnThePictureJustSaved() throws Exception {
        // EffectActivity is built with a "cropfile" extra, and a serves as that crop.
        Intent crop = new Intent().putExtra("cropfile", a.getAbsolutePath());
        EffectActivity effect = Robolectric.buildActivity(EffectActivity.class, crop).setup().get();
        // The saved file gets time 4000, the newest of four, so the viewer that launchFullScreen
        // opens on it shows "1 / 4".
        effect.savedFile = picture("img_3.jpg", 4000);
        EffectActivity.launchFullScreen(effect);
        Intent next = shadowOf(effect).getNextStartedActivity();
        Activity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, next).setup().get();
        assertEquals(effect.savedFile.getAbsolutePath(), AppState.currentImage);
        assertEquals("1 / 4", counter(viewer));
    }

    @Test
    public void bannersHideWhenTheAdFailsAndStorageRefusedForGoodOffersSettings() {
        // Each screen is checked in turn with storage refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MyCreationActivity.PERMISSIONS);
        Activity[] screens = {Robolectric.buildActivity(MyCreationActivity.class).setup().get(), viewer("MyPhotosFragment", a)};
        for (Activity screen : screens) {
            ViewGroup banner = screen.findViewById(R.id.layoutViewAdd);
            assertTrue(banner.getChildAt(0) instanceof AdView);
            // Under the test runtime no ad loads, and once the looper has idled the banner
            // container is gone.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, banner.getVisibility());

            // Both screens ask with request code 23; the answer of -1 for each entry is
            // PackageManager.PERMISSION_DENIED.
            assertEquals(23, shadowOf(screen).getLastRequestedPermission().requestCode);
            screen.onRequestPermissionsResult(23, MyCreationActivity.PERMISSIONS, new int[]{-1, -1});
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("Permissions Required", shadowOf(dialog).getTitle().toString());
            // Activities started earlier are cleared, so the next one read is the one the dialog's
            // button starts.
            shadowOf(screen).clearNextStartedActivities();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent settings = shadowOf(screen).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // The settings intent opens this app's details page through a "package:" URI.
            assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        }
    }
}
