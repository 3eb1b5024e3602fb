/*
 * Checks VABInstallTWRPActivity on a phone that has no recovery partition, so boot_a is used
 * instead. open() places the files the boot unpacking would leave, opens the tool from its row and
 * waits until the install button is enabled. One test picks an image and confirms. It then expects
 * the image to be copied, boot_a to be read with dd, new_boot.img to be written back to boot_a,
 * and boot_b never to be touched. The other test switches off the only chosen slot and expects a
 * snackbar and no file picker.
 */
package com.example.ourom.activity.menu;

import static com.example.ourom.activity.menu.PartitionJobsFlow.confirm;
import static com.example.ourom.activity.menu.PartitionJobsFlow.file;
import static com.example.ourom.activity.menu.PartitionJobsFlow.pick;
import static com.example.ourom.activity.menu.PartitionJobsFlow.sent;
import static com.example.ourom.activity.menu.PartitionJobsFlow.warning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import ourom.standin.Phone;

/**
 * Installing TWRP on an A/B phone without a recovery partition: SubjoinActivity's
 * "刷入TWRP" row opens VABInstallTWRPActivity, which finds boot_a (the phone of stubs/phone.txt
 * has no recovery partition), and puts the ramdisk of the TWRP image chosen into boot of the slots
 * switched on.
 */
@RunWith(RobolectricTestRunner.class)
public class VABInstallTWRPActivityTest {

    private static VABInstallTWRPActivity open() {
        // What unpackboot leaves of boot_a in /data/Rannki/ (the stand-in doesn't run the tool).
        file("/data/Rannki/ramdisk.cpio", "070701");
        file("/data/Rannki/ramdisk/prop.default", "ro.secure=1");
        VABInstallTWRPActivity vab = AppFlow.tool(R.string.str_vab_title, VABInstallTWRPActivity.class);
        // The test treats the enabled button as the point where the activity has finished
        // inspecting the boot partition.
        AppFlow.waitUntil(() -> vab.binding.btnInstall.isEnabled());
        return vab;
    }

    @Test
    public void theChosenTwrpIsInstalledIntoBootOfSlotA() {
        File twrp = file("/sdcard/twrp.img", "ANDROID! twrp");
        VABInstallTWRPActivity vab = open();
        AppFlow.click(vab.binding.btnInstall);
        pick(vab, "twrp.img");
        // Cleared after picking, so the command list holds only the install itself.
        Phone.clearCommands();

        confirm(vab);
        AppFlow.waitUntil(() -> warning(vab) != null);
        assertEquals(vab.getString(R.string.install_success), warning(vab));
        String busybox = Constants.fileDir + "/nitiFile/busybox ";
        // The full command list is the failure message, so a missing copy shows everything that
        // was sent.
        assertTrue(Phone.commands().toString(), sent("cp " + twrp.getPath() + " /data/Rannki/boot.img"));
        assertTrue(sent(busybox + "dd if=/dev/block/by-name/boot_a of=/data/Rannki/boot.img bs=1024000000"));
        assertTrue(sent(busybox + "dd if=/data/Rannki/new_boot.img of=/dev/block/by-name/boot_a bs=1024000000"));
        // No command names boot_b, because only slot a is switched on at the start.
        assertTrue(Phone.commands().stream().noneMatch(c -> c.contains("boot_b")));
    }

    @Test
    public void installingWithNoSlotChosenIsRefused() {
        VABInstallTWRPActivity vab = open();
        // Slot a, the running one, is chosen at the start: it is switched off.
        AppFlow.click(vab.binding.llSelectA);
        AppFlow.click(vab.binding.btnInstall);
        assertEquals(vab.getString(R.string.tv_slot_selected_tip), AppFlow.snackbar(vab));
        // No file picker opens, which shows the refusal comes before any image is chosen.
        assertTrue(AppFlow.dialogs(vab).stream().noneMatch(d -> d instanceof FileManagerDialog));
    }
}
