/*
 * Opens the power dialog from MainActivity's ivPower. It checks that each of the six choices sends
 * its setprop sys.powerctl command and closes the dialog; without su, a snackbar appears instead.
 * start() launches the app past its accept step and waits for the empty page to hide. open() picks
 * the PowerDialog out of the activity's open dialogs.
 */
package com.example.ourom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import ourom.standin.Phone;

/** The power menu: MainActivity's ivPower, then one of its six choices. */
@RunWith(RobolectricTestRunner.class)
public class PowerDialogTest {

    @Test
    public void eachChoiceAsksThePhoneForItsPowerState() {
        MainActivity main = start();
        // Insertion order is kept, so the choices are always tried in the same order.
        Map<String, Function<PowerDialog, TextView>> choices = new LinkedHashMap<>();
        choices.put("setprop sys.powerctl reboot", dialog -> dialog.binding.tvReboot);
        choices.put("setprop sys.powerctl reboot,recovery", dialog -> dialog.binding.tvRecovery);
        choices.put("setprop sys.powerctl reboot,bootloader", dialog -> dialog.binding.tvFastboot);
        choices.put("setprop sys.powerctl reboot,fastboot", dialog -> dialog.binding.tvFastbootd);
        choices.put("setprop sys.powerctl reboot,edl", dialog -> dialog.binding.tvEdl);
        choices.put("setprop sys.powerctl shutdown", dialog -> dialog.binding.tvPower);
        for (Map.Entry<String, Function<PowerDialog, TextView>> choice : choices.entrySet()) {
            // Each round clears the commands and reopens the dialog, because a choice closes it;
            // the check then sees only that choice's command.
            Phone.clearCommands();
            AppFlow.click(main.binding.ivPower);
            PowerDialog dialog = open(main);
            AppFlow.click(choice.getValue().apply(dialog));
            // The expected command doubles as the failure message, naming the choice that sent
            // nothing.
            assertTrue(choice.getKey(), Phone.commands().contains(choice.getKey()));
            assertTrue(AppFlow.dialogs(main).stream().noneMatch(d -> d instanceof PowerDialog));
        }
    }

    @Test
    public void withoutRootOrShizukuTheMenuSaysSo() {
        Phone.setSuGranted(false);
        MainActivity main = start();
        AppFlow.click(main.binding.ivPower);
        AppFlow.click(open(main).binding.tvReboot);
        assertEquals(main.getString(R.string.app_not_shizuku_or_root), AppFlow.snackbar(main));
    }

    private static MainActivity start() {
        MainActivity main = AppFlow.launchAccepted();
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        return main;
    }

    private static PowerDialog open(MainActivity main) {
        // get() throws if no PowerDialog is open, which fails the test at that point.
        return (PowerDialog) AppFlow.dialogs(main).stream().filter(d -> d instanceof PowerDialog).findFirst().get();
    }
}
