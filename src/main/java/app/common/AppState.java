package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import drawable.sticker.DrawableSticker;

/**
 * State that the screens share through static fields: camera settings, the picture being edited,
 * the chosen font and text, and the viewer's current picture.
 */
public class AppState {
    public static String whiteBalance = "auto";
    public static boolean flashOn;
    public static String flashMode = "off";
    public static String primarySelection;
    public static String secondarySelection;
    public static int secondaryPosition;
    public static int frontZoom;
    public static int backZoom;

    /** Path of the picture the user picked in the album, read by the crop screen. */
    public static String imagePath;
    public static int editMode;
    public static Bitmap filteredBitmap;
    public static int screenWidth;

    public static String fontName;
    /** The font tapped on the font screen (its asset name less ".ttf"); the grid's first until one is tapped. */
    public static String selectedFont = "1";
    public static boolean textAdded;
    public static int textColor;
    public static DrawableSticker textSticker;

    public static String currentImage = "";
    public static String sourceScreen = "";

    /** The folder the camera and the effects screen save into and My Creations lists. */
    public static File creationsFolder() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CameraFilter");
        folder.mkdirs();
        return folder;
    }

    /** Writes the bitmap as a JPEG file in the app's cache and returns the file's path. */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        return writeJpeg(bitmap, new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg")).getAbsolutePath();
    }

    /** Writes the bitmap to the file as a JPEG of full quality and returns the file. */
    public static File writeJpeg(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save " + file, e);
        }
        return file;
    }
}
