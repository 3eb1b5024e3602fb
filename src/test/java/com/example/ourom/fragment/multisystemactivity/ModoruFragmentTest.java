/*
 * Checks the restore page using the SD part and backup files prepared by MultiSystemFlow and the
 * commands recorded by Phone, where tokens in angle brackets stand for steps recorded by name. The
 * first test follows the confirm dialog, the order of the restore steps, the page's locked state
 * afterwards and the reboot dialog's count-down before recovery is chosen. The second test shows
 * that without the backup files only a snackbar appears and no restore step runs.
 */
package com.example.ourom.fragment.multisystemactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.menu.MultiSystemFlow;
import com.example.ourom.dialog.ShowRebootDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ourom.standin.Phone;

/** Restoring the original partition table: tvMenuModoru -> ModoruFragment -> ShowRebootDialog. */
@RunWith(RobolectricTestRunner.class)
public class ModoruFragmentTest {

    @Test
    public void theTableIsRestoredAndRecoveryIsChosenAfterTheForcedCountDown() {
        // Both the SD part and the backups are prepared, which is why the confirm button starts
        // enabled.
        MultiSystemFlow.sdPart();
        MultiSystemFlow.backups();
        ModoruFragment page = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvMenuModoru);
        assertTrue(page.binding.tvConfirm.isEnabled());
        assertEquals(page.getString(R.string.restore_imori_emmc_tips), page.binding.tvHint.getText().toString());
        Phone.clearCommands();

        AppFlow.click(page.binding.tvConfirm);
        ShowSwitchSystemDialog confirm = (ShowSwitchSystemDialog) AppFlow.dialogs(page.baseActivity).get(0);
        assertEquals(page.getString(R.string.restore_imori_emmc) + "?", confirm.binding.tvMessage.getText().toString());
        AppFlow.click(confirm.binding.tvOk);
        List<String> commands = Phone.commands();
        int merge = commands.indexOf("<mergePartitionTable>");
        // indexOf gives -1 for a missing command, so a missing merge fails the first comparison
        // and a missing modoru step fails the second, as well as a wrong order.
        assertTrue(commands.toString(), merge > commands.indexOf("rm -rf /sdcard/Rannki/deviceID.txt")
                && commands.indexOf("<modoruPartitionTable>") > merge);
        // After the restore the button stays disabled and the hint switches to the first-boot
        // text, so the restore cannot be started twice.
        assertFalse(page.binding.tvConfirm.isEnabled());
        assertEquals(page.getString(R.string.first_boot_partition), page.binding.tvHint.getText().toString());

        // Nothing can be chosen until the count-down ends, not even to close the dialog.
        ShowRebootDialog reboot = (ShowRebootDialog) AppFlow.dialogs(page.baseActivity).get(0);
        assertEquals(page.getString(R.string.reset), reboot.binding.tvTitle.getText().toString());
        assertFalse(reboot.isCancelable());
        assertFalse(reboot.binding.tvCancel.isEnabled() || reboot.binding.tvRecovery.isEnabled());
        AppFlow.waitUntil(() -> reboot.binding.tvLook.getText().toString().startsWith("强制阅读，倒计时"));
        AppFlow.waitUntil(reboot.binding.tvRecovery::isEnabled);
        // The recovery choice becomes enabled only when the count-down label has reached 0
        // seconds.
        assertEquals("强制阅读，倒计时0秒", reboot.binding.tvLook.getText().toString());
        // Clearing again leaves only what the recovery choice issues: exactly these two commands,
        // in this order.
        Phone.clearCommands();
        AppFlow.click(reboot.binding.tvRecovery);
        assertEquals(List.of("setenforce 0", "reboot recovery"), Phone.commands());
    }

    @Test
    public void withoutTheBackupFilesNothingIsRestored() {
        MultiSystemFlow.sdPart();
        ModoruFragment page = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvMenuModoru);
        AppFlow.click(page.binding.tvConfirm);
        assertEquals(page.getString(R.string.have_not_file), AppFlow.snackbar(page.baseActivity));
        assertTrue(AppFlow.dialogs(page.baseActivity).isEmpty());
        assertFalse(Phone.commands().contains("<modoruPartitionTable>"));
    }
}
