/*
 * Drives MountPartitionActivity through the tools list. Each test opens it with AppFlow.tool, taps
 * the persist row or no row, and sets Phone's replies to the mount-check script. It then clears
 * the recorded commands and taps mount or umount. The assertions read the snackbar text and the
 * shell lines Phone recorded, so every reply must be set before the tap that runs the check. The
 * tests cover a mount followed by an unmount, an unmount of a partition mounted elsewhere, and a
 * mount with nothing chosen.
 */
package com.example.ourom.activity.menu;

import static com.example.ourom.AppFlow.row;
import static com.example.ourom.activity.menu.PartitionJobsFlow.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ourom.standin.Phone;

/**
 * Mounting and unmounting a partition: SubjoinActivity's "挂载分区" opens
 * MountPartitionActivity, which lists the partitions of the start-up scan and mounts the chosen one
 * on /data/media/0/Rannki_NAME (/sdcard/Rannki_NAME) through the mount namespace of init.
 */
@RunWith(RobolectricTestRunner.class)
public class MountPartitionActivityTest {

    // What the mount check (a script grepping /proc/mounts) prints while persist is mounted.
    private static final String CHECK = "/nitiFile/cat\\.sh$";
    /**
     * The second field is the mount point; the second test shows that the umount command takes its
     * target from that field of the reported line.
     */
    private static final String MOUNTED = "/dev/block/sda2 /data/media/0/Rannki_persist ext4 rw,seclabel,relatime 0 0";

    /**
     * Matches by prefix and suffix, so a mount or umount line is found whatever binary path sits
     * between Constants.fileDir and the arguments; sent() would miss these because it compares
     * whole lines.
     */
    private static boolean sentEnding(String end) {
        return Phone.commands().stream().anyMatch(c -> c.startsWith(Constants.fileDir + "/") && c.endsWith(end));
    }

    @Test
    public void theChosenPartitionIsMountedAndUnmounted() {
        MountPartitionActivity mount = AppFlow.tool(R.string.str_about_mount_partition, MountPartitionActivity.class);
        AppFlow.click(row(mount.binding.rvPartition, R.id.rb_name, "persist").findViewById(R.id.ll_parent));
        // SELinux is permissive after the app's setting; persist isn't mounted until the mount.
        Phone.answer("^getenforce$", "Permissive");
        // The lasting reply is MOUNTED, but answerOnce makes the first check print nothing, so the
        // check before mounting sees persist unmounted and the checks after it see it mounted.
        Phone.answer(CHECK, MOUNTED);
        Phone.answerOnce(CHECK);
        // Cleared after the setup so the asserts below see only what the mount tap sent.
        Phone.clearCommands();

        AppFlow.click(mount.binding.mountBtn);
        // The success text ends with the /sdcard form of the mount point, not the /data/media/0
        // path that the commands use.
        assertEquals(mount.getString(R.string.mountsuccess) + "/sdcard/Rannki_persist", AppFlow.snackbar(mount));
        // Passing the command list as the message prints every sent line if the assertion fails.
        assertTrue(Phone.commands().toString(), sent(Constants.fileDir + "/nitiFile/busybox mkdir -p /data/media/0/Rannki_persist"));
        assertTrue(sentEnding("mount /dev/block/by-name/persist /data/media/0/Rannki_persist"));
        assertTrue(sent("chmod 0777 /data/media/0/Rannki_persist"));

        // Mounted until the umount.
        Phone.answer(CHECK);
        // Reversed from the mount: the first check after the tap sees MOUNTED, so there is
        // something to unmount, and later checks print nothing.
        Phone.answerOnce(CHECK, MOUNTED);
        Phone.clearCommands();
        AppFlow.click(mount.binding.umountBtn);
        // Polls until the success snackbar appears, because the unmount result arrives after the
        // click returns.
        AppFlow.waitWithClock(() -> mount.getString(R.string.unmountsuccess).equals(AppFlow.snackbar(mount)));
        assertTrue(Phone.commands().toString(), sentEnding("umount /data/media/0/Rannki_persist"));
        assertTrue(sent("rm -rf /data/media/0/Rannki_persist"));
    }

    @Test
    public void unmountingRemovesOnlyTheAppsOwnFolder() {
        MountPartitionActivity mount = AppFlow.tool(R.string.str_about_mount_partition, MountPartitionActivity.class);
        AppFlow.click(row(mount.binding.rvPartition, R.id.rb_name, "persist").findViewById(R.id.ll_parent));
        // persist is mounted where the system put it, not in the app's folder.
        Phone.answer(CHECK);
        // The check reports persist at /mnt/vendor/persist, so the umount targets that path while
        // the removal still targets the app's folder.
        Phone.answerOnce(CHECK, "/dev/block/sda2 /mnt/vendor/persist ext4 rw,seclabel,relatime 0 0");
        Phone.clearCommands();
        AppFlow.click(mount.binding.umountBtn);
        AppFlow.waitWithClock(() -> mount.getString(R.string.unmountsuccess).equals(AppFlow.snackbar(mount)));
        assertTrue(Phone.commands().toString(), sentEnding("umount /mnt/vendor/persist"));
        assertTrue(sent("rm -rf /data/media/0/Rannki_persist"));
        // rm -rf must only hit Rannki_persist, never a path under /mnt.
        assertTrue(Phone.commands().stream().noneMatch(c -> c.startsWith("rm -rf /mnt/")));
    }

    @Test
    public void mountingWithNoPartitionChosenIsRefused() {
        MountPartitionActivity mount = AppFlow.tool(R.string.str_about_mount_partition, MountPartitionActivity.class);
        Phone.clearCommands();
        AppFlow.click(mount.binding.mountBtn);
        // With no row tapped, the mount button only shows the choose-a-partition message.
        assertEquals(mount.getString(R.string.mountchose), AppFlow.snackbar(mount));
        assertTrue(Phone.commands().stream().noneMatch(c -> c.contains("mount /dev/block/")));
    }
}
