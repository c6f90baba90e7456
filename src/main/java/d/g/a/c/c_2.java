package d.g.a.c;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Utility for logging data under the image loader's log tag.
 *
 */
public final class c_2 {
  /**
   * Whether debug messages are logged.
   */
  public static volatile boolean a;

  /**
   * Whether logging is enabled at all.
   */
  public static volatile boolean b = true;

  /**
   * Prints specified message, throwable and formatted arguments.
   * Method will be informative only in case {@link #b} is <b>true</b>. {@link String#format(String, Object...)} will be applied if necessary.
   *
   * @param priority Priority of logging. It uses <b>android.util.Log.X</b>
   * @param throwable {@link Throwable} to print stack trace
   * @param message Message to log (can include format arguments)
   * @param args Format arguments
   */
  public static void a(int priority, Throwable throwable, String message, Object... args) {
    // Clearing b silences everything, including errors and warnings.
    if (!b) return;

    // Formats only when args are given, so a message containing % is logged verbatim without them.
    if (args.length > 0) {
      message = String.format(message, args);
    }
    if (throwable != null) {
      // With no message, the throwable's own message is used. The stack trace is appended on a new
      // line either way.
      if (message == null) {
        message = throwable.getMessage();
      }
      message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(throwable));
    }
    Log.println(priority, ImageLoader.TAG, message);
  }

  /**
   * Logs debug message
   *
   * @param message Message to log (can include format arguments)
   * @param args Format arguments
   */
  public static void a(String message, Object... args) {
    // Debug output needs both a and b set.
    if (a) {
      a(Log.DEBUG, null, message, args);
    }
  }

  /**
   * Logs error message and exception
   *
   * @param t Exception to log
   */
  public static void a(Throwable t) {
    // No message is passed, so the text comes from the throwable.
    a(Log.ERROR, t, null);
  }

  /**
   * Logs warn message
   *
   * @param message Message to log (can include format arguments)
   * @param args Format arguments
   */
  public static void c(String message, Object... args) {
    a(Log.WARN, null, message, args);
  }

  /**
   * Logs error message
   *
   * @param message Message to log (can include format arguments)
   * @param args Format arguments
   */
  public static void b(String message, Object... args) {
    a(Log.ERROR, null, message, args);
  }
}
