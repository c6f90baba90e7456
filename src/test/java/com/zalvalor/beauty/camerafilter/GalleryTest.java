/*
 * Robolectric tests for the Gallery path. picture() adds images to the media index under
 * Pictures/<folder> and writes real JPEGs at the file paths the index reports, so that
 * AlbumActivity finds them. The tests follow the path from albums grouped by folder, to an album's
 * pictures passed as intent extras, to a tapped picture stored in AppState.imagePath and opened in
 * CropActivity. From there a crop file goes in the "cropfile" extra to EffectActivity. They also
 * check that refusing storage at the crop step leads to the app's settings page, and that a moved
 * and resized crop frame gives a bitmap of the frame's size.
 */
package com.zalvalor.beauty.camerafilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalor.beauty.camerafilter.activity.AlbumActivity;
import com.zalvalor.beauty.camerafilter.activity.AlbumImagesActivity;
import com.zalvalor.beauty.camerafilter.activity.CropActivity;
import com.zalvalor.beauty.camerafilter.activity.EffectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.common.AppState;
import app.fragment.CropView;

/** The Gallery path: albums, an album's pictures, the crop screen, on to the effects screen. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private List<String> trip;

    /** Saves a w x h JPEG in Pictures/folder through the media index, as a camera app on the device does. */
    private String picture(String folder, String name, int w, int h) throws IOException {
        // The index row gets only a name and a relative folder, and the DATA column is read back
        // to learn which file it stands for.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            file = new File(cursor.getString(0));
        }
        // The index gives a path but does not create its folder, so the folder is made before the
        // JPEG is written.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static void idle() {
        // 100 ms of looper clock, so posted and delayed work such as loading and laying out the
        // lists can run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private AlbumActivity albums() throws IOException {
        // Two pictures in Trip and one in Camera give two albums; trip keeps the a-then-b paths so
        // they can be compared with a sorted extra.
        trip = Arrays.asList(picture("Trip", "a.jpg", 8, 8), picture("Trip", "b.jpg", 8, 8));
        picture("Camera", "c.jpg", 8, 8);
        AlbumActivity activity = Robolectric.setupActivity(AlbumActivity.class);
        idle();
        return activity;
    }

    private static RecyclerView grid(AlbumActivity activity) {
        // The album grid is the first child of the fragment frame.
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.simpleFrameLayout)).getChildAt(0);
    }

    /** The grid cell of the album with that name (albums of pictures saved in the same second come in any order). */
    private static View album(RecyclerView grid, String name) {
        // Only cells that have been laid out are searched; null means none of them carries the
        // name.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_album_name)).getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private CropActivity crop(boolean granted) throws IOException {
        // Unless granted here, the storage permissions stay refused in this run.
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The 200 x 100 picture is chosen before the screen is built, so the crop screen opens on
        // it.
        AppState.imagePath = picture("Trip", "wide.jpg", 200, 100);
        CropActivity activity = Robolectric.setupActivity(CropActivity.class);
        idle();
        return activity;
    }

    @Test
    public void albumsAreTheFoldersOfTheIndexedPictures() throws IOException {
        AlbumActivity activity = albums();
        RecyclerView grid = grid(activity);
        assertEquals(2, grid.getAdapter().getItemCount());
        View cell = album(grid, "Trip");
        assertNotNull(album(grid, "Camera"));
        assertTrue(AppState.screenWidth > 0);
        // Album thumbnails are a quarter of the screen width tall.
        assertEquals(AppState.screenWidth / 4, cell.findViewById(R.id.iv_album_image).getLayoutParams().height);
        activity.findViewById(R.id.iv_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void turningTheScreenKeepsOneAlbumList() {
        // recreate() rebuilds the activity as a screen turn would; one fragment and one child show
        // the album list is not added a second time.
        AlbumActivity turned = Robolectric.buildActivity(AlbumActivity.class).setup().recreate().get();
        idle();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.simpleFrameLayout)).getChildCount());
    }

    @Test
    public void tappingAnAlbumOpensItsPictures() throws IOException {
        AlbumActivity activity = albums();
        album(grid(activity), "Trip").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumImagesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Trip", intent.getStringExtra("album_name"));
        ArrayList<String> images = intent.getStringArrayListExtra("image_list");
        // The extra's order is not fixed, so it is sorted before being compared with the a, b
        // paths.
        Collections.sort(images);
        assertEquals(trip, images);

        AlbumImagesActivity album = Robolectric.buildActivity(AlbumImagesActivity.class, intent).setup().get();
        assertEquals("Trip", album.titleView.getText().toString());
        // The album's pictures are laid out three to a row.
        assertEquals(3, ((GridLayoutManager) album.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(2, album.recyclerView.getAdapter().getItemCount());
        album.findViewById(R.id.iv_cancel).performClick();
        assertTrue(album.isFinishing());
    }

    @Test
    public void tappingAPictureOpensTheCropScreenWithIt() throws IOException {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(picture("Trip", "a.jpg", 8, 8), picture("Trip", "b.jpg", 8, 8)));
        Intent intent = new Intent(app, AlbumImagesActivity.class).putStringArrayListExtra("image_list", images).putExtra("album_name", "Trip");
        AlbumImagesActivity activity = Robolectric.buildActivity(AlbumImagesActivity.class, intent).setup().get();
        idle();
        // The second cell is b, and tapping it hands b's path to the crop screen through AppState.
        activity.recyclerView.getChildAt(1).performClick();
        assertEquals(images.get(1), AppState.imagePath);
        assertEquals(CropActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cropControlSavesTheCropAndOpensTheEffectsScreen() throws IOException {
        CropActivity activity = crop(true);
        activity.findViewById(R.id.btn_crop).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EffectActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(new File(intent.getStringExtra("cropfile")).isFile());
        // Once the crop is saved the crop screen finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cropWithoutStorageAsksAndARefusalLeadsToTheSettings() throws IOException {
        CropActivity activity = crop(false);
        activity.findViewById(R.id.btn_crop).performClick();
        // Robolectric records a permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Request code 23 with both permissions refused; here the dialog's negative button leads
        // to the settings.
        activity.onRequestPermissionsResult(23, asked, new int[]{-1, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permissions Required", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void cropOfAMovedAndResizedFrameHasTheFramesSize() throws IOException {
        CropActivity activity = crop(true);
        CropView view = (CropView) activity.findViewById(R.id.crop_view);
        // The 200 x 100 picture is fitted and centred; its frame starts 20 px in from the sides.
        float s = Math.min(view.getWidth() / 200f, view.getHeight() / 100f), cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        drag(view, cx, cy, cx + 10 * s, cy + 5 * s);
        assertEquals(30f, view.frame.left, 0.01f);
        assertEquals(15f, view.frame.top, 0.01f);
        // This grabs the moved frame's bottom-right corner at picture point (190, 95) and pulls it
        // to (120, 65), so the crop is 120 - 30 = 90 by 65 - 15 = 50.
        drag(view, cx + 90 * s, cy + 45 * s, cx + 20 * s, cy + 15 * s);
        activity.findViewById(R.id.btn_crop).performClick();
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(activity).getNextStartedActivity().getStringExtra("cropfile"));
        assertEquals(90, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
    }

    private static void drag(View view, float x, float y, float toX, float toY) {
        // Down, one move and up all share one timestamp, so the drag happens in a single step.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
