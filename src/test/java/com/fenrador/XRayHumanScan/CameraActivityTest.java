/*
 * Robolectric tests for CameraActivity's camera lifecycle and its scan button. Robolectric does
 * not create the surface on its own, so each test takes the registered callback from the shadow's
 * fake holder and calls surfaceCreated and surfaceDestroyed directly. Two Camera shadows, applied
 * per test through @Config, replace open(): one throws and one returns null. Together they check
 * that both no-camera paths leave the activity running.
 */
package com.fenrador.XRayHumanScan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void surfacePreviewsTheCameraAndReleasesIt() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surface_camera);
        SurfaceHolder holder = surface.getHolder();
        // onCreate registered the activity as the surface's only callback, so the first callback
        // is the activity itself.
        SurfaceHolder.Callback callback = shadowOf(surface).getFakeSurfaceHolder().getCallbacks().iterator().next();

        callback.surfaceCreated(holder);
        // mCamera is private, so it is read by reflection to reach the camera's shadow state.
        Camera camera = ReflectionHelpers.getField(activity, "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());

        callback.surfaceDestroyed(holder);
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void scanOpensTheResultSlidingLeft() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        activity.findViewById(R.id.btn_scan).performClick();

        assertEquals(RayResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_in_from_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_to_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Simulates a camera held by another app: open() throws a RuntimeException, which
     * surfaceCreated catches.
     */
    @Implements(Camera.class)
    public static class ShadowBusyCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException();
        }
    }

    /**
     * Simulates a device with no back camera: open() returns null without throwing, which takes
     * the other path to a null mCamera.
     */
    @Implements(Camera.class)
    public static class ShadowNoBackCamera {
        @Implementation
        protected static Camera open() {
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowBusyCamera.class)
    public void busyCameraLeavesTheScreenUp() {
        surfaceComesAndGoesWithoutCamera();
    }

    @Test
    @Config(shadows = ShadowNoBackCamera.class)
    public void missingCameraLeavesTheScreenUp() {
        surfaceComesAndGoesWithoutCamera();
    }

    private void surfaceComesAndGoesWithoutCamera() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surface_camera);
        SurfaceHolder.Callback callback = shadowOf(surface).getFakeSurfaceHolder().getCallbacks().iterator().next();
        callback.surfaceCreated(surface.getHolder());
        callback.surfaceDestroyed(surface.getHolder());
        // Reaching this line means neither callback threw without a camera, and the screen was not
        // closed.
        assertFalse(activity.isFinishing());
    }
}
