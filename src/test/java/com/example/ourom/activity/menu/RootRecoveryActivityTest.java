/*
 * Tests RootRecoveryActivity's root patch of boot_a and its flash back. open seeds the unpacked
 * ramdisk files and waits for the single partition row. patch taps start and confirms, then runs
 * RootRecoveryService once it has been started. It waits for the flash-back offer and returns the
 * image saved in Download. The tests then confirm or delete that image and check the dd commands
 * Phone recorded.
 */
package com.example.ourom.activity.menu;

import static com.example.ourom.AppFlow.row;
import static com.example.ourom.activity.menu.PartitionJobsFlow.confirm;
import static com.example.ourom.activity.menu.PartitionJobsFlow.file;
import static com.example.ourom.activity.menu.PartitionJobsFlow.sent;
import static com.example.ourom.activity.menu.PartitionJobsFlow.warning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.service.RootRecoveryService;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import ourom.standin.Phone;

/**
 * Root-patching a boot or recovery image: SubjoinActivity's "刷入镜像" row opens
 * RootRecoveryActivity, which lists boot_a (the phone has no recovery partition); after the
 * confirmation and the reward ad, RootRecoveryService sets the root props in its ramdisk and saves it
 * to Download, and the local image is flashed back.
 */
@RunWith(RobolectricTestRunner.class)
public class RootRecoveryActivityTest {

    /**
     * The one partition listed; it appears in the dd targets and in the confirmation text.
     */
    private static final String BOOT = "/dev/block/by-name/boot_a";

    private static RootRecoveryActivity open() {
        // What unpackboot leaves of boot_a in /data/Rannki/ (the stand-in doesn't run the tool).
        file("/data/Rannki/ramdisk.cpio", "070701");
        file("/data/Rannki/ramdisk/prop.default", "ro.secure=1");
        RootRecoveryActivity root = AppFlow.tool(R.string.str_safe_object, RootRecoveryActivity.class);
        // A single row, boot_a, because the phone has no recovery partition.
        AppFlow.waitUntil(() -> root.binding.rv.getAdapter().getItemCount() == 1);
        return root;
    }

    /** Runs the root patch of boot_a up to the offer to flash it back; gives the image saved in Download. */
    private static File patch(RootRecoveryActivity root) {
        AppFlow.click(root.binding.tvStart);
        confirm(root);
        // Waits until the application has a started service request, then runs it with
        // AppFlow.runService.
        AppFlow.waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);

        // The image unpackboot repacks.
        file("/data/Rannki/new_boot.img", "ANDROID! root");
        // Cleared here, so the first test's asserts cover only what the service sent.
        Phone.clearCommands();
        AppFlow.runService(RootRecoveryService.class);
        // Waits for the offer to flash the image back, a ShowSwitchSystemDialog.
        AppFlow.waitUntil(() -> AppFlow.dialogs(root).stream().anyMatch(d -> d instanceof ShowSwitchSystemDialog));
        // The saved copy is named rannki_root_local_ followed by the partition name.
        return Phone.map("/sdcard/Download/rannki_root_local_boot_a.img");
    }

    @Test
    public void bootIsRootPatchedAndFlashedBack() throws Exception {
        RootRecoveryActivity root = open();
        File saved = patch(root);
        String busybox = Constants.fileDir + "/nitiFile/busybox ";
        // The whole partition is read into /data/Rannki/boot.img with a single 1024000000-byte
        // block size.
        assertTrue(Phone.commands().toString(), sent(busybox + "dd if=" + BOOT + " of=/data/Rannki/boot.img bs=1024000000"));
        // ro.secure=0 and ro.debuggable=1 are appended to prop.default inside the ramdisk folder.
        assertTrue(sent("echo ro.secure=0 >> ./prop.default"));
        assertTrue(sent("echo ro.debuggable=1 >> ./prop.default"));
        // The saved file holds exactly the repacked new_boot.img content.
        assertEquals("ANDROID! root", Files.readString(saved.toPath()));

        Phone.clearCommands();
        String message = confirm(root);
        // The text must start with YCGJY plus the partition path and end with the path; the middle
        // is not checked.
        assertTrue(message, message.startsWith(root.getString(R.string.YCGJY) + BOOT) && message.endsWith(BOOT));
        AppFlow.waitUntil(() -> AppFlow.dialogs(root).stream().anyMatch(d -> d instanceof ShowSwitchSystemDialog
                && root.getString(R.string.WC).equals(((ShowSwitchSystemDialog) d).binding.tvMessage.getText().toString())));
        // The partition is zeroed first, and then the saved image is written over it.
        assertTrue(Phone.commands().toString(), sent(busybox + "dd if=/dev/zero of=" + BOOT + " bs=1024000000"));
        assertTrue(sent(busybox + "dd if=" + saved.getPath() + " of=" + BOOT + " bs=1024000000"));
    }

    @Test
    public void withoutItsSavedImageThePartitionIsLeftAsItIs() {
        RootRecoveryActivity root = open();
        // delete must return true, which shows the file existed before it was removed.
        assertTrue(patch(root).delete());
        Phone.clearCommands();
        confirm(root);
        // With the image gone, the KJCGCCW warning shows and no dd writes to boot_a.
        AppFlow.waitUntil(() -> root.getString(R.string.KJCGCCW).equals(warning(root)));
        assertTrue(Phone.commands().toString(), Phone.commands().stream().noneMatch(c -> c.contains(" of=" + BOOT)));
    }

    @Test
    public void startingWithNothingSelectedIsRefused() {
        RootRecoveryActivity root = open();
        // The row is tapped once before start; after that tap nothing is selected, so start is
        // refused with NWXZR and no dialog opens.
        AppFlow.click(row(root.binding.rv, R.id.tv_path, BOOT).findViewById(R.id.rl_parent));
        AppFlow.click(root.binding.tvStart);
        assertEquals(root.getString(R.string.NWXZR), AppFlow.snackbar(root));
        assertTrue(AppFlow.dialogs(root).isEmpty());
    }
}
