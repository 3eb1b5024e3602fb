/*
 * Checks the recovery page: three buttons each start their own activity, and the boot button opens
 * the reboot dialog only when root is granted. The helper next reads the activities started by the
 * page one at a time, so each click is checked against its own start. Without su, only the
 * not-root dialog appears.
 */
package com.example.ourom.fragment.multisystemactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.menu.ImageManageActivity;
import com.example.ourom.activity.menu.MultiSystemFlow;
import com.example.ourom.activity.menu.RootRecoveryActivity;
import com.example.ourom.activity.menu.VABInstallTWRPActivity;
import com.example.ourom.dialog.ShowNotIsRootDialog;
import com.example.ourom.dialog.ShowRebootDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ourom.standin.Phone;

/** The recovery entry: tvMenuRecovery -> RecoveryFragment. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryFragmentTest {

    @Test
    public void theRecoveryToolsAndTheRebootChoiceOpen() {
        RecoveryFragment page = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvMenuRecovery);
        AppFlow.click(page.binding.installRecovery);
        assertEquals(VABInstallTWRPActivity.class.getName(), next(page));
        AppFlow.click(page.binding.installRecoveryAuthority);
        assertEquals(RootRecoveryActivity.class.getName(), next(page));
        AppFlow.click(page.binding.seiseiRecovery);
        assertEquals(ImageManageActivity.class.getName(), next(page));

        AppFlow.click(page.binding.tvBoot);
        ShowRebootDialog reboot = (ShowRebootDialog) AppFlow.dialogs(page.baseActivity).get(0);
        assertEquals(page.getString(R.string.reboot), reboot.binding.tvShow.getText().toString());
        // In the reboot dialog opened from this page, the fastboot choice is disabled.
        assertFalse(reboot.binding.tvFastboot.isEnabled());
    }

    @Test
    public void withoutRootTheRebootChoiceStaysClosed() {
        // With su refused, the boot button must open only the not-root dialog; a size of 1 shows
        // the reboot dialog was not opened on top of it.
        Phone.setSuGranted(false);
        RecoveryFragment page = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvMenuRecovery);
        AppFlow.click(page.binding.tvBoot);
        assertTrue(AppFlow.dialogs(page.baseActivity).get(0) instanceof ShowNotIsRootDialog);
        assertEquals(1, AppFlow.dialogs(page.baseActivity).size());
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off the queue, so successive calls
     * return successive starts; if nothing was started it returns null and getComponent throws.
     */
    private static String next(RecoveryFragment page) {
        Intent intent = shadowOf(page.baseActivity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
