/*
 * Tests the charge-limit screen on a phone whose only charger switch is an input_suspend file.
 * open writes 0 to that file and scripts the find and ls answers so the screen settles on it. It
 * then waits until a battery is detected and the status reads charging_recovery. The tests cover
 * the limit running through BatteryChargerService, the manual stop and resume buttons, and the
 * checks on the limit fields.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.PowerManager;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.service.BatteryChargerService;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Pattern;

import ourom.standin.Phone;

/** A charge limit with its alerts (BatteryChargerService), and stopping or resuming charging by hand. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BinderActivityManager.class)
public class BatteryChargerActivityTest {

    /** The phone's charger switch: no known control file, a writable input_suspend node in sysfs. */
    private static final String NODE = "/sys/class/power_supply/battery/input_suspend";

    private static BatteryChargerActivity open() throws IOException {
        // Phone.map gives the local file behind the sysfs path, and its parent folders must exist
        // before the first 0 is written.
        File node = Phone.map(NODE);
        node.getParentFile().mkdirs();
        Files.write(node.toPath(), "0\n".getBytes());
        // Pattern.quote makes the shell text match literally, pipes and quotes included; the
        // answer names NODE as the file found.
        Phone.answer(Pattern.quote("busybox find /sys/ -type f | grep \"input_suspend\""), NODE);
        // With this ls answer (-rw-r--r--), the limit test expects a chmod 0660 before the write.
        Phone.answer(Pattern.quote("ls -ll " + NODE + " | "), "-rw-r--r--");
        BatteryChargerActivity charger = DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_battery_title, BatteryChargerActivity.class);
        AppFlow.waitUntil(() -> charger.isExistsBattery
                && charger.getString(R.string.charging_recovery).equals(charger.binding.tvBatteryStatus.getText().toString()));
        return charger;
    }

    @Test
    public void theLimitStopsChargingAndAlerts() throws IOException {
        BatteryChargerActivity charger = open();
        // This is set before the switch is flipped, and the test then expects the switch to turn
        // on.
        shadowOf((PowerManager) charger.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(charger.getPackageName(), true);
        AppFlow.click(charger.binding.tvVibratorSelect);
        // The phone's battery is at 85 %.
        charger.binding.etStopCharger.setText("80");
        // A restart value of 60 is below the stop value of 80, so the check that
        // aRestartLimitNotBelowTheStopLimitIsRefused trips is passed. With the battery at 85, the
        // stop limit is already reached.
        charger.binding.etResetCharger.setText("60");
        AppFlow.click(charger.binding.flSwitchControl);
        assertTrue(charger.binding.switchControl.isChecked());
        assertFalse(charger.binding.etStopCharger.isEnabled());

        BatteryChargerService service = AppFlow.runService(BatteryChargerService.class);
        AppFlow.waitUntil(() -> !charger.binding.switchControl.isChecked());
        // The service single-quotes the node path, while the manual buttons in the next test write
        // to the bare path.
        String path = "'" + NODE + "'";
        assertTrue(Phone.commands().contains("chmod 0660 " + path));
        assertTrue(Phone.commands().contains("echo '1' > " + path));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName().endsWith("BatteryChargerService"));
        assertEquals(charger.getString(R.string.safeexit), AppFlow.toast());
        assertTrue(shadowOf((android.os.Vibrator) charger.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // onDestroy is called by hand so that the service's work ends with the test.
        service.onDestroy();
    }

    @Test
    public void chargingIsStoppedAndResumedByHand() throws IOException {
        BatteryChargerActivity charger = open();
        AppFlow.click(charger.binding.btnNoCharge);
        assertEquals(charger.getString(R.string.charging_no_charge), AppFlow.snackbar(charger));
        AppFlow.waitUntil(() -> charger.getString(R.string.charging_no_charge).equals(charger.binding.tvBatteryStatus.getText().toString()));
        assertTrue(Phone.commands().contains("echo '1' > " + NODE));
        assertTrue(Phone.commands().contains(Constants.fileDir + "/nitiFile/busybox cat " + NODE));

        Phone.clearCommands();
        AppFlow.click(charger.binding.btnRecoveryCharge);
        AppFlow.waitUntil(() -> charger.getString(R.string.charging_recovery).equals(charger.binding.tvBatteryStatus.getText().toString()));
        // The write of 0 is the fourth command after the clear; the three before it are not
        // checked.
        assertEquals("echo '0' > " + NODE, Phone.commands().get(3));
    }

    @Test
    public void aRestartLimitNotBelowTheStopLimitIsRefused() throws IOException {
        BatteryChargerActivity charger = open();
        charger.binding.etStopCharger.setText("80");
        charger.binding.etResetCharger.setText("80");
        AppFlow.click(charger.binding.flSwitchControl);
        // Equal values are refused as well, so the restart value must be strictly below the stop
        // value; the switch stays off and the field stays editable.
        assertEquals(charger.getString(R.string.charging_restart_value_cannot_be_greater_than_or_equal_to_the_shutdown_value), AppFlow.snackbar(charger));
        assertFalse(charger.binding.switchControl.isChecked());
        assertTrue(charger.binding.etStopCharger.isEnabled());
    }

    @Test
    public void aStopLimitAboveAHundredIsCutToAHundred() throws IOException {
        BatteryChargerActivity charger = open();
        charger.binding.etStopCharger.setText("1000");
        // The cap is applied as the text is typed: 1000 becomes 100 in both the EditText and the
        // view model's stop value.
        assertEquals("100", charger.binding.etStopCharger.getText().toString());
        assertEquals("100", charger.viewModel.getStopChargerLiveData().getValue());
    }
}
