/*
 * Robolectric tests that RayResultActivity takes its image from the body part saved in shared
 * preferences. With the head saved, it must show the head x-ray drawable with an alpha fade-in.
 * With nothing saved, it must show no drawable.
 */
package com.fenrador.XRayHumanScan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RayResultActivityTest {

    @Test
    public void showsTheSavedBodyPartFadingIn() {
        // commit() writes synchronously, so the preference is in place before the activity reads
        // it in onCreate.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE)
                .edit().putInt(Constants.PREF_BODY_PART, Constants.BODY_PART_HEAD).commit();
        // Only create() runs, which is enough for onCreate to set the image and attach its
        // animation.
        ImageView image = Robolectric.buildActivity(RayResultActivity.class).create().get()
                .findViewById(R.id.img_ray_result);

        assertEquals(R.drawable.head_xray, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(image.getAnimation() instanceof AlphaAnimation);
    }

    @Test
    public void showsNoImageWithoutABodyPart() {
        ImageView image = Robolectric.buildActivity(RayResultActivity.class).setup().get()
                .findViewById(R.id.img_ray_result);

        // With no body part saved, no drawable is set.
        assertNull(image.getDrawable());
    }
}
