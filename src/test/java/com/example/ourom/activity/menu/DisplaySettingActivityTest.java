/*
 * Tests the display settings tool, reached through DeviceToolsFlow, against the commands it sends:
 * wm size, and settings put followed by a get for an animation scale. Phone answers the
 * read-backs. open() waits until tvNewDPI holds a value after its label. Applying a resolution
 * destroys the activity, so the test finds the rebuilt one among the resumed activities.
 * Out-of-range density and empty scale inputs are refused with no command sent.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.example.ourom.AppFlow;
import com.example.ourom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ourom.standin.Phone;

/** Resolution, density and animation scales (wm and settings). */
@RunWith(RobolectricTestRunner.class)
public class DisplaySettingActivityTest {

    private static DisplaySettingActivity open() {
        DisplaySettingActivity display = DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_analysis_notch_title, DisplaySettingActivity.class);
        // The label is only a prefix; a longer text means the density read from the phone has been
        // appended.
        AppFlow.waitUntil(() -> display.binding.tvNewDPI.getText().length() > display.getString(R.string.new_dpi).length());
        return display;
    }

    @Test
    public void theNewResolutionIsSentAndTheScreenRebuilt() {
        DisplaySettingActivity display = open();
        // 1440x3200 and 560 are what the phone reports before any change.
        assertEquals(display.getString(R.string.new_resolution) + "1440x3200", display.binding.tvNewResolution.getText().toString());
        assertEquals(display.getString(R.string.new_dpi) + "560", display.binding.tvNewDPI.getText().toString());

        display.binding.etX.setText("1080");
        display.binding.etY.setText("2400");
        // From now on the phone reports the override.
        Phone.answer("^wm size$", "Physical size: 1440x3200", "Override size: 1080x2400");
        Phone.clearCommands();
        AppFlow.click(display.binding.tvResolutionConfirm);
        assertEquals("wm size 1080x2400", Phone.commands().get(0));

        // Applying a size rebuilds the screen: the old instance is destroyed and a new one is
        // resumed.
        assertTrue(display.isDestroyed());
        // The new instance is found through the lifecycle registry, since the test holds only the
        // old one.
        DisplaySettingActivity rebuilt = (DisplaySettingActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(a -> a instanceof DisplaySettingActivity).findFirst().get();
        String shown = rebuilt.getString(R.string.new_resolution) + "1080x2400";
        // The rebuilt screen reads wm size again and shows the override, not the physical size.
        AppFlow.waitUntil(() -> shown.equals(rebuilt.binding.tvNewResolution.getText().toString()));
    }

    @Test
    public void theWindowAnimationScaleIsSetAndReadBack() {
        DisplaySettingActivity display = open();
        assertEquals("1.0", display.binding.etWindowAnimator.getText().toString());
        display.binding.etWindowAnimator.setText("0.5");
        Phone.answer("^settings get global window_animation_scale$", "0.5");
        Phone.clearCommands();
        AppFlow.click(display.binding.tvWindowAnimatorConfirm);
        // The get follows the put, so waiting for it means the read-back has been sent.
        AppFlow.waitUntil(() -> Phone.commands().contains("settings get global window_animation_scale"));
        assertEquals("settings put global window_animation_scale 0.5", Phone.commands().get(0));
        AppFlow.waitUntil(() -> "0.5".equals(display.binding.etWindowAnimator.getText().toString()));
    }

    @Test
    public void aDensityOutOfRangeIsRefused() {
        DisplaySettingActivity display = open();
        // 800 is refused by the density check, before any command is sent.
        display.binding.etDPI.setText("800");
        Phone.clearCommands();
        AppFlow.click(display.binding.tvDPIConfirm);
        assertEquals(display.getString(R.string.hint_dpi_error), AppFlow.snackbar(display));
        assertTrue(Phone.commands().isEmpty());
    }

    @Test
    public void anEmptyAnimationScaleIsRefused() {
        DisplaySettingActivity display = open();
        // An emptied field is refused with the range hint.
        display.binding.etTransitionAnimator.setText("");
        Phone.clearCommands();
        AppFlow.click(display.binding.tvTransitionAnimatorConfirm);
        assertEquals(display.getString(R.string.animatorscale_range), AppFlow.snackbar(display));
        assertTrue(Phone.commands().isEmpty());
    }
}
