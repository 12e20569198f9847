/*
 * Robolectric tests for BodyPartActivity. Tapping the head button must start CameraActivity with
 * the chosen part as an extra and also save that part in shared preferences. Back and up must each
 * finish the screen with the right-sliding animations. The -1 defaults make a missing extra or
 * preference fail the equality check rather than pass by accident.
 */
package com.fenrador.XRayHumanScan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BodyPartActivityTest {

    @Test
    public void tappingABodyPartSavesItAndOpensTheCamera() {
        BodyPartActivity activity = Robolectric.buildActivity(BodyPartActivity.class).setup().get();
        activity.findViewById(R.id.btn_head).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constants.BODY_PART_HEAD, next.getIntExtra(Constants.EXTRA_BODY_PART, -1));
        assertEquals(Constants.BODY_PART_HEAD, activity.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE)
                .getInt(Constants.PREF_BODY_PART, -1));
    }

    @Test
    public void backKeyAndUpFinishTheScreenSlidingRight() {
        BodyPartActivity back = Robolectric.buildActivity(BodyPartActivity.class).setup().get();
        back.onBackPressed();
        assertSlidBack(back);

        BodyPartActivity up = Robolectric.buildActivity(BodyPartActivity.class).setup().get();
        // clickMenuItem returns true only when the activity handled the home item, so this also
        // checks that onOptionsItemSelected consumes it.
        assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
        assertSlidBack(up);
    }

    /**
     * Shared check for both exits: the activity is finishing, and the pending enter and exit
     * animation ids are the right-slide pair.
     */
    private static void assertSlidBack(BodyPartActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.slide_in_from_right, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_to_right, shadow.getPendingTransitionExitAnimationResourceId());
    }
}
