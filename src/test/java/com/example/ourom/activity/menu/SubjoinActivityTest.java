/*
 * Checks SubjoinActivity's SELinux switch and its network row. DeviceToolsFlow.open() gives a
 * screen that reports Enforcing with the switch checked. A tap sends setenforce 0 and then reads
 * the mode back with getenforce. The switch and text follow what comes back, so a Permissive reply
 * turns the switch off, while no reply flips it back and warns. Without su the tap shows
 * ShowNotIsRootDialog and sends nothing.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.ShowNotIsRootDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ourom.standin.Phone;

/** SubjoinActivity's SELinux switch and the SystemUI demo mode row. */
@RunWith(RobolectricTestRunner.class)
public class SubjoinActivityTest {

    @Test
    public void turningSelinuxOffSetsItPermissiveAndShowsTheMode() {
        SubjoinActivity subjoin = DeviceToolsFlow.open();
        // Before any getenforce reply is scripted, the description ends in Enforcing.
        assertEquals(subjoin.getString(R.string.str_about_selinux) + "Enforcing", subjoin.binding.tvSelinuxDescribe.getText().toString());
        assertTrue(subjoin.binding.swhSelinuxStatus.isChecked());

        Phone.clearCommands();
        // The reply is set before the tap so the read-back after setenforce gets Permissive.
        Phone.answer("^getenforce$", "Permissive");
        AppFlow.click(subjoin.binding.swhSelinuxStatus);
        String permissive = subjoin.getString(R.string.str_about_selinux) + "Permissive";
        AppFlow.waitUntil(() -> permissive.equals(subjoin.binding.tvSelinuxDescribe.getText().toString()));
        assertTrue(Phone.commands().contains("setenforce 0"));
        // The switch follows the mode that was read back.
        assertEquals(false, subjoin.binding.swhSelinuxStatus.isChecked());
    }

    @Test
    public void aRefusedChangeFlipsTheSwitchBackAndWarns() {
        SubjoinActivity subjoin = DeviceToolsFlow.open();
        // No Permissive reply is scripted, so the mode does not change after setenforce 0 is sent.
        AppFlow.click(subjoin.binding.swhSelinuxStatus);
        AppFlow.waitUntil(() -> subjoin.getString(R.string.selinux_warn).equals(AppFlow.snackbar(subjoin)));
        assertTrue(Phone.commands().contains("setenforce 0"));
        assertTrue(subjoin.binding.swhSelinuxStatus.isChecked());
    }

    @Test
    public void withoutRootTheSwitchSendsNothing() {
        // su is refused before the screen opens.
        Phone.setSuGranted(false);
        SubjoinActivity subjoin = DeviceToolsFlow.open();
        Phone.clearCommands();
        AppFlow.click(subjoin.binding.swhSelinuxStatus);
        assertTrue(AppFlow.dialogs(subjoin).get(0) instanceof ShowNotIsRootDialog);
        assertTrue(Phone.commands().isEmpty());
    }

    @Test
    public void theNetworkRowOpensSystemUiDemoMode() {
        SubjoinActivity subjoin = DeviceToolsFlow.open();
        // The row is found by its text resource and launches SystemUI's DemoMode activity.
        AppFlow.tap(subjoin, R.string.str_network);
        Intent started = shadowOf(subjoin).getNextStartedActivity();
        assertEquals("com.android.systemui", started.getComponent().getPackageName());
        assertEquals("com.android.systemui.DemoMode", started.getComponent().getClassName());
    }
}
