/*
 * Robolectric tests for OffsetButton's pressed look. Each button is inflated with 8px top and 20px
 * bottom padding. A press should swap in the colour's push drawable and move 10px of padding from
 * bottom to top, giving 18 and 10. Release or cancel should restore the default drawable and the
 * original paddings.
 */
package com.jaltevel.mental.age.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import com.jaltevel.mental.age.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OffsetButtonTest {

    /**
     * Builds the button from an attribute set inside a started activity, so it is attached to a
     * window before any touch is sent.
     */
    private OffsetButton inflate(String color) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.paddingTop, "8px")
                .addAttribute(android.R.attr.paddingBottom, "20px");
        // A null colour leaves the colour attribute unset, which exercises the orange default.
        if (color != null) {
            attrs.addAttribute(R.attr.color, color);
        }
        OffsetButton button = new OffsetButton(activity, attrs.build());
        activity.setContentView(button);
        return button;
    }

    private static void touch(OffsetButton button, int action) {
        // Idling the main looper runs work posted during dispatch, such as the click that a view
        // posts on ACTION_UP.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertState(OffsetButton button, int drawable, int top, int bottom) {
        // getCreatedFromResId reveals which drawable resource the current background came from.
        assertEquals(drawable, Shadows.shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals(top, button.getPaddingTop());
        assertEquals(bottom, button.getPaddingBottom());
    }

    @Test
    public void pressDropsBlueButtonAndReleaseRestoresItAndClicks() {
        OffsetButton button = inflate("blue");
        // The one-element array lets the lambda increment a counter the test can read.
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        touch(button, MotionEvent.ACTION_DOWN);
        assertState(button, R.drawable.blue_push, 18, 10);
        touch(button, MotionEvent.ACTION_UP);
        assertState(button, R.drawable.blue_default, 8, 20);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void noColorGivesOrangeAndCancelRestores() {
        OffsetButton button = inflate(null);
        touch(button, MotionEvent.ACTION_DOWN);
        assertState(button, R.drawable.orange_push, 18, 10);
        touch(button, MotionEvent.ACTION_CANCEL);
        assertState(button, R.drawable.orange_default, 8, 20);
        // A button built without an attribute set only has to survive a press without throwing.
        touch(new OffsetButton(button.getContext()), MotionEvent.ACTION_DOWN);
    }

    @Test
    public void secondPressShiftsFromSavedPaddings() {
        OffsetButton button = inflate("orange");
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        // With stacked shifts, the second press would give 28 and 0. Expecting 18 and 10 shows the
        // shift starts from the saved paddings.
        touch(button, MotionEvent.ACTION_DOWN);
        assertState(button, R.drawable.orange_push, 18, 10);
    }
}
