package d.g.a.b.e;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Wrapper for Android {@link android.view.View View}. Keeps weak reference of View to prevent memory leaks.
 */

public abstract class c_2 implements a_2 {

  public Reference<View> a;

  /**
   * Whether the view's current size is taken into account when computing the target size.
   */
  public boolean b;

  /**
   * Constructor
   *
   * @param view {@link View} to work with
   * @throws IllegalArgumentException if <b>view</b> reference is null
   */
  public c_2(View view) {
    if (view == null) throw new IllegalArgumentException("view must not be null");

    // The reference is weak, so this wrapper doesn't keep the view alive, and every read must
    // handle null.
    this.a = new WeakReference<View>(view);
    this.b = true;
  }

  public boolean a(Bitmap bitmap) {
    // Content is set only on the main looper. From any other thread this logs a warning and
    // returns false without touching the view.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      View view = a.get();
      // Assumes the view is an ImageView; any other view type fails the cast.
      if (view != null) {
        ((ImageView) view).setImageBitmap(bitmap);
        return true;
      }
    } else {
      d.g.a.c.c_2.c("Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
    }
    return false;
  }

  public boolean a(Drawable drawable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      View view = a.get();
      if (view != null) {
        ((ImageView) view).setImageDrawable(drawable);
        // Animated drawables are started here; otherwise only their first frame would show.
        if (drawable instanceof AnimationDrawable) {
          ((AnimationDrawable) drawable).start();
        }
        return true;
      }
    } else {
      d.g.a.c.c_2.c("Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
    }
    return false;
  }

  public int a() {
    View view = a.get();
    // Falls back to this wrapper's own hash once the view is gone, so the value changes after
    // collection.
    return view == null ? super.hashCode() : view.hashCode();
  }
}
