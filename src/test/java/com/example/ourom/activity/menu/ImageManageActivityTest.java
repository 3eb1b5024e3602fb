/*
 * Drives ImageManageActivity's two tabs against a phone whose shell commands are recorded and
 * whose paths map to local files. Each test clears the recorded commands before the action under
 * test and then looks for exact command strings. Unpacking copies a boot image into /data/Rannki
 * and runs unpackboot; repacking needs the unpacked files and moves the result back. Export runs
 * one busybox dd per ticked partition. Import asks for an image and confirmation, then runs dd
 * into the chosen partition.
 */
package com.example.ourom.activity.menu;

import static com.example.ourom.activity.menu.PartitionJobsFlow.file;
import static com.example.ourom.activity.menu.PartitionJobsFlow.pick;
import static com.example.ourom.AppFlow.row;
import static com.example.ourom.activity.menu.PartitionJobsFlow.sent;
import static com.example.ourom.activity.menu.PartitionJobsFlow.warning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.fragment.Imagemanage.ImportExportFragment;
import com.example.ourom.fragment.Imagemanage.UnpackageFragment;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import ourom.standin.Phone;

/**
 * Images: the menu page's llImg opens ImageManageActivity; its first tab
 * unpacks and repacks a boot image, its second exports partitions to images and flashes an image
 * into a partition, from the partitions the start-up scan found.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageManageActivityTest {

    private static ImageManageActivity open() {
        AppFlow.click(AppFlow.menu().binding.llImg);
        return AppFlow.follow(ImageManageActivity.class);
    }

    /**
     * The import/export list is filled asynchronously, so this waits with the clock advancing
     * until the fragment's itemAdapter exists.
     */
    private static ImportExportFragment importExport(ImageManageActivity images) {
        images.binding.viewpager2.setCurrentItem(1);
        ImportExportFragment fragment = (ImportExportFragment) images.fragmentList.get(1);
        AppFlow.waitWithClock(() -> fragment.itemAdapter != null);
        return fragment;
    }

    private static void tick(ImportExportFragment fragment, String partition) {
        // Clicking the row's rl_parent toggles that partition; clicking twice would untick it.
        AppFlow.click(row(fragment.binding.rv, R.id.export_check_box, partition).findViewById(R.id.rl_parent));
    }

    @Test
    public void aBootImageIsUnpackedAndRepacked() throws Exception {
        // Expected commands use the real external storage path, not /sdcard, so the path is taken
        // from Environment.
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        file("/sdcard/boot.img", "ANDROID! boot");
        // What unpackboot leaves beside the copied image (the stand-in doesn't run the tool).
        file("/data/Rannki/header", "cmdline=console=ttyMSM0");
        ImageManageActivity images = open();
        UnpackageFragment unpack = (UnpackageFragment) images.fragmentList.get(0);
        // Commands from opening the activity are cleared so the checks below see only what the
        // unpack click sent.
        Phone.clearCommands();

        AppFlow.click(unpack.binding.jiebaoBootRec2);
        pick(images, "boot.img");
        AppFlow.waitUntil(() -> warning(images) != null);
        // The resource id is used as a raw number; the test needs only the warning's text to match
        // it.
        assertEquals(images.getString(2131821655), warning(images));
        List<String> commands = Phone.commands();
        // Unpacking copies the picked image into /data/Rannki first, then runs unpackboot from the
        // app's nitiFile folder with -h on the copy.
        assertTrue(commands.toString(), commands.contains("cp " + sdcard + "/boot.img /data/Rannki/boot.img"));
        assertTrue(commands.contains(Constants.fileDir + "/nitiFile/unpackboot unpack -h boot.img"));
        assertEquals("ANDROID! boot", Files.readString(Phone.map("/data/Rannki/boot.img").toPath()));

        // The unpacked files are there (the hidden check prints its marker) and the tool repacks.
        PartitionJobsFlow.closeWarnings(images);
        // The repack check command is answered with marker text, so the fragment treats the
        // unpacked files as present.
        Phone.answer("<repackBootRecovery2>", "检测到文件");
        file("/data/Rannki/new_boot.img", "ANDROID! new");
        Phone.clearCommands();
        AppFlow.click(unpack.binding.dabaoBootRec2);
        AppFlow.waitUntil(() -> images.getString(2131821620).equals(warning(images)));
        assertTrue(Phone.commands().toString(), sent(Constants.fileDir + "/nitiFile/unpackboot repack boot.img new_boot.img"));
        // Moved out of the working folder while it is emptied, and back.
        assertEquals("ANDROID! new", Files.readString(Phone.map("/data/Rannki/new_boot.img").toPath()));
        // The repacked image comes back into /data/Rannki from /data/new_boot_rannki.img, where it
        // was kept while the folder was emptied.
        assertTrue(sent("mv /data/new_boot_rannki.img /data/Rannki/new_boot.img"));
    }

    @Test
    public void repackingWithNothingUnpackedIsRefused() {
        ImageManageActivity images = open();
        UnpackageFragment unpack = (UnpackageFragment) images.fragmentList.get(0);
        Phone.clearCommands();
        // Nothing was unpacked and the check command gets no marker, so repacking stops at a
        // snackbar. The working folder is still cleared.
        AppFlow.click(unpack.binding.dabaoBootRec2);
        assertEquals(images.getString(2131821630), AppFlow.snackbar(images));
        assertTrue(Phone.commands().contains("rm -rf /data/Rannki/*"));
    }

    @Test
    public void chosenPartitionsAreExportedToImages() {
        ImageManageActivity images = open();
        ImportExportFragment fragment = importExport(images);
        AppFlow.click(fragment.binding.rbExport);
        // A partition of the table and a logical one of super.
        tick(fragment, "boot_a");
        tick(fragment, "system_a");
        Phone.clearCommands();

        AppFlow.click(fragment.binding.tvConfirm);
        AppFlow.waitUntil(() -> images.getString(R.string.import_successful).equals(AppFlow.snackbar(images)));
        List<String> commands = Phone.commands();
        String busybox = Constants.fileDir + "/nitiFile/busybox ";
        // Partitions of the partition table are read from /dev/block/by-name, logical ones from
        // /dev/block/mapper. Both go to /sdcard/Rannki/<name>.img with the same block size.
        assertTrue(commands.toString(), commands.contains(busybox + "dd if=/dev/block/by-name/boot_a of=/sdcard/Rannki/boot_a.img bs=1024000000"));
        assertTrue(commands.contains(busybox + "dd if=/dev/block/mapper/system_a of=/sdcard/Rannki/system_a.img bs=1024000000"));
        // Exactly two dd commands: one per ticked partition, and no others.
        assertEquals(2, commands.stream().filter(c -> c.contains(" dd if=")).count());
    }

    @Test
    public void anImageIsFlashedIntoTheChosenPartition() {
        File image = file("/sdcard/boot_b.img", "ANDROID! twrp");
        ImageManageActivity images = open();
        ImportExportFragment fragment = importExport(images);
        AppFlow.click(fragment.binding.rbImport);
        tick(fragment, "boot_b");
        AppFlow.click(fragment.binding.tvConfirm);
        // The image is picked only after confirm, and commands are cleared after picking. The
        // first recorded command is therefore the flash itself.
        pick(images, "boot_b.img");
        Phone.clearCommands();

        String message = PartitionJobsFlow.confirm(images);
        // The confirm dialog names the image path in brackets and ends with the target partition
        // in brackets.
        assertTrue(message, message.contains("【" + image.getPath() + "】") && message.endsWith("【boot_b】"));
        AppFlow.waitUntil(() -> images.getString(R.string.import_ok).equals(AppFlow.snackbar(images)));
        assertEquals(Constants.fileDir + "/nitiFile/busybox dd if=" + image.getPath() + " of=/dev/block/by-name/boot_b bs=1024000000", Phone.commands().get(0));
    }

    @Test
    public void confirmingWithNoPartitionChosenIsRefused() {
        ImageManageActivity images = open();
        ImportExportFragment fragment = importExport(images);
        Phone.clearCommands();
        // With no partition ticked, confirm shows please_select_slot2 and sends no dd command.
        AppFlow.click(fragment.binding.tvConfirm);
        assertEquals(images.getString(R.string.please_select_slot2), AppFlow.snackbar(images));
        assertTrue(Phone.commands().toString(), Phone.commands().stream().noneMatch(c -> c.contains(" dd ")));
    }
}
