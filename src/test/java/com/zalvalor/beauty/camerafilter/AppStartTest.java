/*
 * Checks the app's start path under Robolectric. The launcher intent must resolve to
 * SplashActivity, and running the main looper for the splash delay must start HomeActivity. The
 * Home screen's visible texts must then read, in order, as its five entries. print and collect
 * gather those texts by a depth-first walk of the window's views, and also print them.
 */
package com.zalvalor.beauty.camerafilter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvalor.beauty.camerafilter.activity.HomeActivity;
import com.zalvalor.beauty.camerafilter.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start: the launcher opens the splash, which opens Home once its delay has passed. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenHome() throws Exception {
        // The intent is limited to this app's package, so only its own launcher activity can
        // match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The first resolved activity must be the splash.
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        print("Splash", splash);
        // Moving the clock forward by exactly the splash delay fires the delayed navigator. A
        // shorter wait would leave no started activity, and next would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Home is built from the very intent the splash started, so any extras it carries reach
        // the Home screen.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        List<String> texts = print("Home", home);
        // The order follows the depth-first walk, so moving a view in the layout changes this list
        // even when the texts stay the same.
        assertEquals(List.of("Camera", "Gallery", "My Creations", "Privacy", "Rate App"), texts);
    }

    /** Prints the texts the user sees on the screen and returns them. */
    static List<String> print(String title, Activity activity) {
        List<String> texts = new ArrayList<>();
        // The walk starts at the decor view, so text in the window's own decor is counted along
        // with the layout's.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ") ==");
        texts.forEach(text -> System.out.println("  " + text));
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone is skipped with its whole subtree, even when its
        // children are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out. A visible TextView with text is taken even when its
        // parent is not a ViewGroup.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, giving the top-to-bottom, depth-first order the
            // Home assertion expects.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
