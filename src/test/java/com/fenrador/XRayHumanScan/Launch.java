/*
 * Runs the app as a printed session: it opens the launcher screen, then applies each tap to the
 * topmost screen. mScreens is a stack of activity controllers. A started intent pauses and stops
 * the current screen and pushes the new one. A finishing screen is popped and destroyed, and the
 * one below is restarted and resumed. Whenever a screen appears, its surfaces are created and its
 * views printed. Whenever a screen leaves, its surfaces are destroyed and its enter transition is
 * printed.
 */
package com.fenrador.XRayHumanScan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start: Robolectric hosts the app from its launcher screen, performs the taps in -Dtaps (a
 * view's id name, back or up) and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    private final Deque<ActivityController<Activity>> mScreens = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Without the taps property, the "" default splits into one empty entry that every branch
        // skips, so only the launcher screen is printed.
        for (String tap : System.getProperty("taps", "").split(",")) {
            Activity activity = mScreens.peek().get();
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else if (tap.equals("up")) {
                shadowOf(activity).clickMenuItem(android.R.id.home);
            } else if (!tap.isEmpty()) {
                // The tap is a view id name such as btn_head, resolved against the app package's
                // id resources at run time.
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", context.getPackageName()))
                        .performClick();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Surfaces are destroyed before the screen leaves, whether it is finishing or covered.
            // This lets CameraActivity release its camera just as it would on a device.
            if (activity.isFinishing() || next != null) {
                surfaces(activity, false);
                System.out.println("  transition: " + context.getResources().getResourceEntryName(
                        shadowOf(activity).getPendingTransitionEnterAnimationResourceId()));
            }
            if (activity.isFinishing()) {
                // Popping the last screen ends the run, like leaving the app from its launcher
                // screen.
                mScreens.pop().pause().stop().destroy();
                if (mScreens.isEmpty()) {
                    return;
                }
                // The lower screen was stopped when it was covered, so it needs restart and
                // resume. show() then re-creates the surfaces that were destroyed when it was
                // left.
                mScreens.peek().restart().resume();
                show();
            } else if (next != null) {
                mScreens.peek().pause().stop();
                open(next);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the started intent. The intent itself is passed to
        // buildActivity so the new screen receives its extras.
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        mScreens.push(Robolectric.buildActivity(screen, intent).setup());
        show();
    }

    private void show() {
        Activity activity = mScreens.peek().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        surfaces(activity, true);
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Depth-first pre-order: each parent is added before its children, so the output follows
     * layout order. For example: content, then its root layout, then the title, then the buttons.
     */
    private static List<View> views(View view, List<View> views) {
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), views);
        }
        return views;
    }

    private static void print(View content) {
        for (View view : views(content, new ArrayList<>())) {
            if (view instanceof TextView) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            } else if (view instanceof ImageView) {
                Drawable drawable = ((ImageView) view).getDrawable();
                // Prints the resource entry name that the drawable was created from, or "none" for
                // an empty ImageView.
                System.out.println("  image: " + (drawable == null ? "none"
                        : view.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId())));
            }
        }
    }

    /**
     * Walks the whole decor view rather than just the content, so every SurfaceView in the window
     * is found. Every callback registered on each surface is invoked.
     */
    private static void surfaces(Activity activity, boolean created) {
        for (View view : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof SurfaceView) {
                SurfaceHolder holder = ((SurfaceView) view).getHolder();
                for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
                    if (created) {
                        callback.surfaceCreated(holder);
                    } else {
                        callback.surfaceDestroyed(holder);
                    }
                }
                System.out.println("  surface " + (created ? "created" : "destroyed"));
            }
        }
    }
}
