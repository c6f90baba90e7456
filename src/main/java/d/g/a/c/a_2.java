package d.g.a.c;

import android.opengl.GLES10;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * Provides calculations with image sizes and view scale types.
 */
public final class a_2 {
  /**
   * Maximum bitmap size: the device's maximum texture size, but at least 2048.
   */
  public static ImageSize a;

  static {
    int[] maxTextureSize = new int[1];
    GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
    // Both sides use the one texture limit with a floor of 2048. A reported 4096 gives 4096x4096,
    // and a reported 0 gives 2048x2048.
    int maxWidth = Math.max(maxTextureSize[0], 2048);
    int maxHeight = Math.max(maxTextureSize[0], 2048);
    a = new ImageSize(maxWidth, maxHeight);
  }

  /**
   * Defines target size for the image aware view from the view's size, its max size fields and the given
   * maximum size.
   */
  public static ImageSize a(d.g.a.b.e.a_2 imageAware, ImageSize maxImageSize) {
    // Only b_2 targets are supported; any other a_2 throws ClassCastException.
    d.g.a.b.e.b_2 viewAware = (d.g.a.b.e.b_2) imageAware;

    int width = 0;
    View view = viewAware.a.get();
    if (view != null) {
      final ViewGroup.LayoutParams params = view.getLayoutParams();
      // The measured width is used only when b is set and the layout width isn't wrap_content.
      if (viewAware.b && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
        width = view.getWidth();
      }
      // MATCH_PARENT and WRAP_CONTENT are negative, so they fall through to the max width field,
      // then to the given maximum.
      if (width <= 0 && params != null) width = params.width;
    }
    if (width <= 0) {
      ImageView imageView = (ImageView) viewAware.a.get();
      if (imageView != null) {
        width = d.g.a.b.e.b_2.a(imageView, "mMaxWidth");
      }
    }
    if (width <= 0) width = maxImageSize.getWidth();

    int height = 0;
    View heightView = viewAware.a.get();
    if (heightView != null) {
      final ViewGroup.LayoutParams params = heightView.getLayoutParams();
      // Height follows the same order as width.
      if (viewAware.b && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
        height = heightView.getHeight();
      }
      if (height <= 0 && params != null) height = params.height;
    }
    if (height <= 0) {
      ImageView imageView = (ImageView) viewAware.a.get();
      if (imageView != null) {
        height = d.g.a.b.e.b_2.a(imageView, "mMaxHeight");
      }
    }
    if (height <= 0) height = maxImageSize.getHeight();

    return new ImageSize(width, height);
  }

  /**
   * Computes the subsampling size for decoding an image of <b>srcSize</b> into <b>targetSize</b>.
   * Returned value is always >= 1 and keeps the result within the maximum bitmap size.
   */
  public static int a(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean allowUpscaling) {
    int width = srcSize.getWidth();
    int height = srcSize.getHeight();
    int targetWidth = targetSize.getWidth();
    int targetHeight = targetSize.getHeight();

    int scale;

    int ordinal = viewScaleType.ordinal();
    if (ordinal == 0) {
      if (allowUpscaling) {
        // For example, 4000x3000 into 1000x1000 halves to 2000x1500. Scale goes 1, then 2, where
        // 2000/2 = 1000 is no longer above 1000, so the result is 2.
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        // Doubles the scale while either side still exceeds the target
        scale = 1;
        while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) {
          scale *= 2;
        }
      } else {
        // Integer ratios: 4000x3000 into 1000x1000 gives max(4, 3) = 4. A zero target side throws
        // ArithmeticException.
        scale = Math.max(width / targetWidth, height / targetHeight); // max
      }
    } else if (ordinal == 1) {
      if (allowUpscaling) {
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        // Doubles the scale while both sides still exceed the target
        scale = 1;
        // With &&, doubling stops as soon as either halved side reaches its target.
        while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) {
          scale *= 2;
        }
      } else {
        // 4000x3000 into 1000x1000 gives min(4, 3) = 3.
        scale = Math.min(width / targetWidth, height / targetHeight); // min
      }
    } else {
      scale = 1;
    }

    // A source smaller than the target yields 0 above; 1 is the least valid sample size.
    if (scale < 1) {
      scale = 1;
    }

    int maxWidth = a.getWidth();
    int maxHeight = a.getHeight();
    // Grows the scale until the result fits the maximum bitmap size. It doubles on the
    // power-of-two path and steps by one otherwise.
    while (width / scale > maxWidth || height / scale > maxHeight) {
      if (allowUpscaling) {
        scale *= 2;
      } else {
        scale++;
      }
    }
    return scale;
  }

  /**
   * Computes the minimal sample size so that the image doesn't exceed the maximum bitmap size.
   */
  public static int a(ImageSize imageSize) {
    int width = imageSize.getWidth();
    int height = imageSize.getHeight();
    int maxWidth = a.getWidth();
    int maxHeight = a.getHeight();

    int scale = 1;
    // Takes the ceiling per side. 5000x3000 with a 2048 maximum gives max(3, 2) = 3, a fitting
    // image gives 1, and 0x0 gives 0.
    scale = Math.max((int) Math.ceil((float) width / maxWidth), (int) Math.ceil((float) height / maxHeight));

    return scale;
  }

  /**
   * Computes the scale to apply to an image of <b>imageSize</b> to fit <b>targetSize</b> for the given scale type.
   *
   * @param imageSize Size of image
   * @param targetSize Target (view) size of image
   * @param viewScaleType Scale type for image view
   * @param allowUpscaling <i>true</i> - if allow to upscale image, <i>false</i> - otherwise
   * @return Scale of image
   */
  public static float b(ImageSize imageSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean allowUpscaling) {
    int width = imageSize.getWidth();
    int height = imageSize.getHeight();
    int targetWidth = targetSize.getWidth();
    int targetHeight = targetSize.getHeight();

    // Float division, so a zero target side gives Infinity instead of throwing.
    float widthRatio = (float) width / targetWidth;
    float heightRatio = (float) height / targetHeight;

    int scaledWidth = targetWidth;
    int scaledHeight = targetHeight;

    float scale = 1.0f;

    // Fit-inside pins the side with the larger ratio to the target, crop the smaller. 2000x1000
    // into 500x500 fit-inside has ratios 4 and 2, so scaledHeight = 1000/4 = 250.
    if ((viewScaleType == ViewScaleType.FIT_INSIDE && widthRatio >= heightRatio) || (viewScaleType == ViewScaleType.CROP && widthRatio < heightRatio)) {
      scaledHeight = (int) (height / widthRatio);
    } else {
      scaledWidth = (int) (width / heightRatio);
    }
    // Without upscaling, the scale changes only when both sides shrink; with it, whenever both
    // differ. The example above gives 500/2000 = 0.25.
    if ((!allowUpscaling && scaledWidth < width && scaledHeight < height)
        || (allowUpscaling && scaledWidth != width && scaledHeight != height)) {
      scale = (float) scaledWidth / width;
    }
    return scale;
  }
}
