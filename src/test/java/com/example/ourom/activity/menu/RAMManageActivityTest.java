/*
 * Opens the memory page through the CPU adjust screen and its RAM tab. It then drives the spinners
 * and buttons, comparing the shell commands Phone recorded and the snackbar texts. The phone
 * starts with no swap file and an 8 GB zram0 switched on. Commands are cleared just before the
 * action under test, so exact lists can be compared.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.fragment.cpuadjust.RAMAdjustFragment;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ourom.standin.Phone;

/** The swap file, zram and swappiness. */
@RunWith(RobolectricTestRunner.class)
public class RAMManageActivityTest {

    /** The memory page (tools row, then tvRam), once it has read the phone and shows its controls. */
    private static RAMAdjustFragment open() {
        CPUAdjustActivity adjust = DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_cpu_title, CPUAdjustActivity.class);
        AppFlow.click(adjust.binding.tvRam);
        RAMManageActivity manage = AppFlow.follow(RAMManageActivity.class);
        RAMAdjustFragment ram = (RAMAdjustFragment) manage.getSupportFragmentManager().findFragmentById(R.id.fl);
        // The page is ready once its controls are visible and isSwappinessFlg returns a non-null
        // value for get(1).
        AppFlow.waitUntil(() -> ram.binding.llParent.getVisibility() == View.VISIBLE && ram.isSwappinessFlg.get(1) != null);
        return ram;
    }

    @Test
    public void aSwapFileOfTheChosenSizeIsMade() {
        RAMAdjustFragment ram = open();
        assertEquals("0GB", ram.binding.tvMeoShow.getText().toString());
        // Spinner position 4 is 4GB; the label updates through the selection listener, so the test
        // waits for it.
        ram.binding.selectMem.setSelection(4);
        AppFlow.waitUntil(() -> "4GB".equals(ram.binding.tvMeoShow.getText().toString()));
        Phone.clearCommands();
        AppFlow.click(ram.binding.btnChuangjian);
        // The size spinner is disabled once the swap file has been made.
        AppFlow.waitUntil(() -> !ram.binding.selectMem.isEnabled());

        String busybox = Constants.fileDir + "/nitiFile/busybox ";
        // The exact commands in order: the old file is removed, then count=4 blocks of 1073741824
        // bytes (4 GiB) are written, then the file is formatted as swap.
        assertEquals(List.of("rm -rf /data/rannkiSwapFile", busybox + "dd if=/dev/zero of=/data/rannkiSwapFile bs=1073741824 count=4",
                busybox + "mkswap /data/rannkiSwapFile"), Phone.commands());
        assertEquals(ram.getString(R.string.show262), AppFlow.snackbar(ram.baseActivity));
        assertTrue(ram.binding.btnQiyong.isEnabled());
    }

    @Test
    public void zramIsRemadeAtTheChosenSizeAndTheRatioSetsSwappiness() {
        RAMAdjustFragment ram = open();
        // The phone's 8 GB zram0 is on.
        assertEquals("8GB", ram.binding.tvMeoZram.getText().toString());
        // Position 3 is 3GB; the disksize command states it in megabytes, 3 × 1024 = 3072M.
        ram.binding.selectMemZram.setSelection(3);
        AppFlow.waitUntil(() -> "3GB".equals(ram.binding.tvMeoZram.getText().toString()));
        Phone.clearCommands();
        AppFlow.click(ram.binding.openZram);
        // Done once close is enabled, open is disabled and the show563 message shows.
        AppFlow.waitUntil(() -> ram.binding.colseZram.isEnabled() && !ram.binding.openZram.isEnabled()
                && ram.getString(R.string.show563).equals(AppFlow.snackbar(ram.baseActivity)));
        assertTrue(Phone.commands().contains("echo 3072M > /sys/block/zram0/disksize"));
        assertTrue(Phone.commands().contains(Constants.fileDir + "/nitiFile/busybox swapon /dev/block/zram0"));

        Phone.clearCommands();
        // Ratio position 8 must send all three values: swappiness 80, extra_free_kbytes 629146 and
        // watermark_scale_factor 400.
        ram.binding.selectRatio.setSelection(8);
        AppFlow.waitUntil(() -> ram.getString(R.string.show265).equals(AppFlow.snackbar(ram.baseActivity)));
        assertTrue(Phone.commands().containsAll(List.of("echo 80 > /proc/sys/vm/swappiness", "echo 629146 > /proc/sys/vm/extra_free_kbytes",
                "echo 400 > /proc/sys/vm/watermark_scale_factor")));
    }

    @Test
    public void aSwapFileWithoutASizeIsAskedFor() {
        RAMAdjustFragment ram = open();
        Phone.clearCommands();
        AppFlow.click(ram.binding.btnChuangjian);
        // With the size still 0GB, the button only asks for a size and sends nothing.
        assertEquals(ram.getString(R.string.show267), AppFlow.snackbar(ram.baseActivity));
        assertTrue(Phone.commands().isEmpty());
    }
}
