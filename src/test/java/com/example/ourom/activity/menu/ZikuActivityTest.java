/*
 * Exercises partition backup and restore through ZikuActivity and ZiKuService. Each test opens the
 * screen from the menu and makes its choice. It clears the command list and runs the service by
 * hand once the activity has asked to start it. Results are read from the warning dialog, from the
 * commands sent to Phone and from the files Phone maps. The backup test checks the zstd option,
 * the restore test first lays out a backup with matching MD5 sums, and the last test expects a
 * toast and no dd when there is nothing to restore.
 */
package com.example.ourom.activity.menu;

import static com.example.ourom.activity.menu.PartitionJobsFlow.file;
import static com.example.ourom.activity.menu.PartitionJobsFlow.sent;
import static com.example.ourom.activity.menu.PartitionJobsFlow.warning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.ShowZikuBackDialog;
import com.example.ourom.service.ZiKuService;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import ourom.standin.Phone;

/**
 * The font library: the menu page's llZiku opens ZikuActivity; ZiKuService backs
 * every partition of by-name up to the shared storage's Rannki folder (compressed if asked) and
 * writes them back from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ZikuActivityTest {

    private static ZikuActivity open() {
        AppFlow.click(AppFlow.menu().binding.llZiku);
        return AppFlow.follow(ZikuActivity.class);
    }

    private static String md5(String text) throws Exception {
        byte[] sum = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // The digest is read as a positive BigInteger and padded to 32 lowercase hex digits, so
        // leading zeros survive; a sum starting with byte 0x0a gives text starting 0a, not a.
        return String.format("%032x", new BigInteger(1, sum));
    }

    /** The texts of the app's toasts so far (StringUtils.showToast draws them in their own view). */
    private static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts without a custom view, or whose view lacks the title id, are skipped rather
            // than failing.
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.show_toast_title_TV);
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    private static void runService() {
        // Robolectric records a started service but does not run it. The clock is advanced until
        // the activity has queued the start, and only then is the service run, so its commands
        // come after the test's clearCommands call.
        AppFlow.waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        AppFlow.runService(ZiKuService.class);
    }

    @Test
    public void thePartitionsAreBackedUpCompressedWithZstd() throws Exception {
        String rannki = Environment.getExternalStorageDirectory().getPath() + "/Rannki";
        ZikuActivity ziku = open();
        AppFlow.click(ziku.binding.beifenZiku);
        ShowZikuBackDialog choice = AppFlow.dialog(ziku, ShowZikuBackDialog.class);
        AppFlow.click(choice.binding.llSelect);
        AppFlow.click(choice.binding.llZstd);
        AppFlow.click(choice.binding.tvOk);
        Phone.clearCommands();
        runService();
        AppFlow.waitUntil(() -> warning(ziku) != null);

        assertEquals(ziku.getString(R.string.ziku_back_successful) + rannki, warning(ziku));
        String nitiFile = Constants.fileDir + "/nitiFile/";
        // The dd target is spelled /sdcard/Rannki while the zstd step uses the external storage
        // path, so both spellings are matched exactly.
        assertTrue(Phone.commands().toString(), sent(nitiFile + "busybox dd if=/dev/block/by-name/modemst1 of=/sdcard/Rannki/modemst1.img bs=1024000000"));
        // The zstd option compresses each image at level 1 into a .zstd file next to it.
        assertTrue(sent(nitiFile + "zstd -1 " + rannki + "/modemst1.img -o " + rannki + "/modemst1.img.zstd"));
        // userdata is not dumped, even though it is a by-name partition.
        assertFalse(sent(nitiFile + "busybox dd if=/dev/block/by-name/userdata of=/sdcard/Rannki/userdata.img bs=1024000000"));
        // The file named by yasuo_fangshi_txt_name records the chosen compression; trim drops any
        // trailing newline.
        assertEquals("压缩方式：zstd", Files.readString(Phone.map(rannki + "/" + ziku.getString(R.string.yasuo_fangshi_txt_name)).toPath()).trim());
        // slot.txt holds the running slot with no newline, which is why it is compared untrimmed.
        assertEquals("a", Files.readString(Phone.map(rannki + "/slot.txt").toPath()));
        assertTrue(Phone.map(rannki + "/md5.txt").isFile());
    }

    @Test
    public void aBackupIsWrittenBackToItsPartitions() throws Exception {
        String rannki = Environment.getExternalStorageDirectory().getPath() + "/Rannki";
        // A backup as the app leaves it, with the images' MD5 sums.
        file("/sdcard/Rannki/modemst1.img", "EFS1");
        file("/sdcard/Rannki/fsg.img", "FSG");
        // md5.txt maps each image's file name to the hex MD5 of its content, in the same form the
        // md5 helper produces.
        file("/sdcard/Rannki/md5.txt", "{\"modemst1.img\":\"" + md5("EFS1") + "\",\"fsg.img\":\"" + md5("FSG") + "\"}");
        ZikuActivity ziku = open();
        AppFlow.click(ziku.binding.huifuZiku);
        PartitionJobsFlow.confirm(ziku);
        Phone.clearCommands();
        runService();
        AppFlow.waitUntil(() -> warning(ziku) != null);

        // md5.txt is the one file of the folder not written back, and the dialog names it.
        assertEquals(ziku.getString(R.string.ziku_huifu_error) + "md5.txt", warning(ziku));
        // Restore commands wrap both paths in single quotes, unlike the backup's dd.
        String dd = Constants.fileDir + "/nitiFile/busybox dd if='" + rannki;
        assertTrue(Phone.commands().toString(), sent(dd + "/modemst1.img' of='/dev/block/by-name/modemst1' bs=1024000000"));
        assertTrue(sent(dd + "/fsg.img' of='/dev/block/by-name/fsg' bs=1024000000"));
    }

    @Test
    public void restoringWithoutABackupIsRefused() {
        ZikuActivity ziku = open();
        AppFlow.click(ziku.binding.huifuZiku);
        PartitionJobsFlow.confirm(ziku);
        Phone.clearCommands();
        runService();
        // Nothing is restored and no warning dialog is awaited, so the test waits for the toast
        // text. The spaces around dd keep the check from matching dd inside other words.
        AppFlow.waitUntil(() -> toasts().contains(ziku.getString(R.string.huifuziku_fangshi)));
        assertTrue(Phone.commands().stream().noneMatch(c -> c.contains(" dd ")));
    }
}
