/*
 * Tests the timed power-off and power-on screen reached from the device tools list. A time is set
 * by dragging TimeSelectDialog's wheels. The tests then check MMKV storage, the alarm on
 * AlarmManager, the commands Phone recorded, and what ShutdownReceiver and
 * TimedShutdownShowActivity do when the alarm fires. Permissions, device files and replies are set
 * before the switch taps, because the screen checks the battery exemption and the RTC before
 * acting.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.ShowBatteryOptimizationDialog;
import com.example.ourom.dialog.TimeSelectDialog;
import com.example.ourom.receiver.ShutdownReceiver;
import com.example.ourom.utils.MMKVStorageUtils;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ourom.standin.Phone;

/** Timed shut-down (alarm, ShutdownReceiver, TimedShutdownShowActivity) and power-on (RTC). */
@RunWith(RobolectricTestRunner.class)
public class PowerOnOffActivityTest {

    private static PowerOnOffActivity open() {
        return DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_zone_title, PowerOnOffActivity.class);
    }

    /** Turns a wheel by dragging it, item by item, to value. */
    private static void turn(WheelView wheel, String value) {
        // Signed item count between the current and target values, both parsed as integers; "06"
        // parses as 6, so going from 10 to 6 gives -4 and a downward drag.
        int steps = Integer.parseInt(value) - Integer.parseInt(wheel.<String>getCurrentItem());
        // One wheel item is taken as 40 dp, converted to pixels with the test display's density.
        float item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, wheel.getResources().getDisplayMetrics());
        long now = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 500, 0));
        // Lifting the finger steps × item pixels above y 500 moves the wheel forward; with 40 px
        // items, 12 steps end at y 20. No move events come between DOWN and UP.
        wheel.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 500 - steps * item, 0));
        // Fails here if the drag landed an item off.
        assertEquals(value, wheel.getCurrentItem());
    }

    /** Opens the time dialog with its view, turns the wheels to hour:minute and presses OK. */
    private static void pickTime(PowerOnOffActivity power, android.view.View select, String hour, String minute) {
        AppFlow.click(select);
        // The time dialog is the first dialog open on the screen.
        TimeSelectDialog dialog = (TimeSelectDialog) AppFlow.dialogs(power).get(0);
        turn(dialog.binding.hour, hour);
        turn(dialog.binding.minute, minute);
        AppFlow.click(dialog.binding.tvOk);
    }

    @Test
    public void timedShutdownSetsTheAlarmWhoseReceiverOpensTheCountDown() {
        PowerOnOffActivity power = open();
        // Both the battery exemption and exact alarms are granted, so the switch schedules at
        // once; the next test leaves the exemption unset.
        shadowOf((PowerManager) power.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(power.getPackageName(), true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        pickTime(power, power.binding.vOffTimeSelect, "22", "45");
        assertEquals("22:45", power.binding.tvOffTime.getText().toString());
        // The picked time is also kept under the PowerOnOffActivity_off_time key.
        assertEquals("22:45", MMKVStorageUtils.getString("PowerOnOffActivity_off_time"));

        AppFlow.click(power.binding.flSwitchOff);
        assertTrue(power.binding.switchOff.isChecked());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) power.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Compared with the screen's own getTime for 22:45 within 2000 ms, because the two read
        // the clock at slightly different moments.
        assertEquals(power.getTime("22:45", false), alarm.getTriggerAtMs(), 2000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ShutdownReceiver.class.getName(), fired.getComponent().getClassName());

        // The alarm goes off: Android delivers the broadcast to the receiver.
        Phone.clearCommands();
        // The receiver is called directly with the alarm's saved intent, as the broadcast would be
        // delivered.
        new ShutdownReceiver().onReceive(power.getApplicationContext(), fired);
        // The receiver clears power_on_or_off, and the wait ends only after that, before the
        // recorded commands are read.
        AppFlow.waitUntil(() -> !MMKVStorageUtils.getBoolean("power_on_or_off"));
        String amStart = "am start -n " + power.getPackageName() + "/.activity.menu.TimedShutdownShowActivity -f 0x10000000";
        // The am start line must be the third command the receiver sends; 0x10000000 is
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(amStart, Phone.commands().get(2));

        // What that root `am start` opens, over the locked screen.
        shadowOf((KeyguardManager) power.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        // The fourth space-separated word is package/.activity.menu.TimedShutdownShowActivity;
        // unflattenFromString puts the package name in place of the leading dot.
        Intent intent = new Intent().setComponent(ComponentName.unflattenFromString(amStart.split(" ")[3])).setFlags(0x10000000);
        ActivityController<TimedShutdownShowActivity> shown = Robolectric.buildActivity(TimedShutdownShowActivity.class, intent).setup();
        TimedShutdownShowActivity countDown = shown.get();
        // Waits for the count-down message to begin with the show764 text before tapping OK.
        AppFlow.waitUntil(() -> countDown.binding.tvMessage.getText().toString().startsWith(countDown.getString(R.string.show764)));
        Phone.clearCommands();
        AppFlow.click(countDown.binding.tvOk);
        // OK sends the shutdown through the sys.powerctl property and finishes the screen.
        assertTrue(Phone.commands().contains("setprop sys.powerctl shutdown"));
        assertTrue(countDown.isFinishing());
        // The controller is taken through pause, stop and destroy, so the activity does not
        // outlive the test.
        shown.pause().stop().destroy();
    }

    @Test
    public void timedShutdownAsksForTheBatteryExemptionFirst() {
        PowerOnOffActivity power = open();
        AppFlow.click(power.binding.flSwitchOff);
        // Without the exemption the switch opens ShowBatteryOptimizationDialog, stays off and
        // schedules nothing.
        assertTrue(AppFlow.dialogs(power).get(0) instanceof ShowBatteryOptimizationDialog);
        assertFalse(power.binding.switchOff.isChecked());
        assertNull(shadowOf((AlarmManager) power.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void powerOnWritesTheWakeAlarmFromThePickedTime() {
        // A phone with an RTC wake alarm.
        assertTrue(Phone.map("<getRtcPath>").mkdirs());
        Phone.answer("<getSinceEpoch>", "1700000000");
        Phone.answer("<getRtcStatusStr>", "yes");
        PowerOnOffActivity power = open();
        pickTime(power, power.binding.vOnTimeSelect, "06", "30");
        assertEquals("06:30", power.binding.tvOnTime.getText().toString());

        // The screen's own delay to 06:30, taken in seconds before the tap.
        long seconds = power.getTime("06:30", true) / 1000;
        AppFlow.click(power.binding.flSwitchOn);
        AppFlow.waitUntil(() -> power.binding.switchOn.isChecked());
        // The wake time is written by the command right after the close-RTC command; it is the
        // epoch reply plus the delay, for example 1700000000 + 3600 = 1700003600 for an hour
        // ahead.
        Matcher echo = Pattern.compile("^echo (\\d+) > <getRtcWakealarmPath>$").matcher(Phone.commands().get(Phone.commands().indexOf("<getCloseRtcStr>") + 1));
        assertTrue(echo.find());
        // Two seconds of slack for the clock moving between getTime and the tap.
        assertEquals(1700000000L + seconds, Long.parseLong(echo.group(1)), 2);
    }

    @Test
    public void powerOnWithoutAnRtcSaysSo() {
        PowerOnOffActivity power = open();
        AppFlow.click(power.binding.flSwitchOn);
        // Without the RTC setup, the switch only shows the no-RTC tip and writes nothing to the
        // wake-alarm path.
        assertEquals(power.getString(R.string.menu_xianqi_rtc_tip), AppFlow.snackbar(power));
        assertTrue(Phone.commands().stream().noneMatch(c -> c.contains("<getRtcWakealarmPath>")));
    }
}
