/*
 * Robolectric tests for GenderActivity and for the custom font widgets that the layouts inflate.
 * The first test taps the women button. It checks that the same choice reaches both the intent for
 * BodyPartActivity and shared preferences, and that the left-slide enter animation is set. The
 * second test checks which custom font class each screen uses for its buttons and its title.
 */
package com.fenrador.XRayHumanScan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrador.XRayHumanScan.views.CentabelButton;
import com.fenrador.XRayHumanScan.views.CentabelTextView;
import com.fenrador.XRayHumanScan.views.MyRiadProBoldButton;
import com.fenrador.XRayHumanScan.views.MyRiadProBoldTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenderActivityTest {

    @Test
    public void tappingAGenderSavesItAndOpensTheBodyPartScreen() {
        GenderActivity activity = Robolectric.buildActivity(GenderActivity.class).setup().get();
        activity.findViewById(R.id.btn_women).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BodyPartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constants.GENDER_FEMALE, next.getIntExtra(Constants.EXTRA_GENDER, -1));
        assertEquals(Constants.GENDER_FEMALE, activity.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE)
                .getInt(Constants.PREF_GENDER, -1));
        assertEquals(R.anim.slide_in_from_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void fontButtonsAndTextViewsShowOnTheScreens() {
        GenderActivity gender = Robolectric.buildActivity(GenderActivity.class).setup().get();
        BodyPartActivity bodyPart = Robolectric.buildActivity(BodyPartActivity.class).setup().get();

        assertTrue(gender.findViewById(R.id.btn_men) instanceof MyRiadProBoldButton);
        assertTrue(title(gender) instanceof CentabelTextView);
        assertTrue(bodyPart.findViewById(R.id.btn_head) instanceof CentabelButton);
        assertTrue(title(bodyPart) instanceof MyRiadProBoldTextView);
        // The title text confirms that title() found the heading and not some other first child.
        assertEquals("Choose a body part", ((TextView) title(bodyPart)).getText().toString());
    }

    /**
     * Takes the first child of the layout root inside android.R.id.content. Reordering a layout so
     * the title is no longer first would make this return another view.
     */
    private static View title(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
