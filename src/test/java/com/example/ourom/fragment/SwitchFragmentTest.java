/*
 * Drives the switch page of MainActivity against Phone with a dual-system rtempi partition.
 * start() sets up the partition and the running system's status, launches the app and returns the
 * page. Each test then clicks a row, its edit icon or its picture icon, answers the dialog that
 * opens, and checks the commands sent, the files Phone maps and the snackbars. A switch runs
 * SwitchService by hand after the reward delay. The clock is moved three minutes ahead wherever a
 * switch or repair must go through, because a click within two minutes of boot is refused.
 */
package com.example.ourom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.AppFlow;
import com.example.ourom.Gallery;
import com.example.ourom.R;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.activity.menu.ImagePickerActivity;
import com.example.ourom.bean.SystemNameBean;
import com.example.ourom.dialog.HomeSwitchRenameDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.service.SwitchService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.NativeMethodUtils;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import ourom.standin.Phone;

/**
 * The switch page on a phone with the dual system: switching to another
 * system, repairing the layout, renaming a system, and a system's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchFragmentTest {

    @Test
    public void switchingToSystemTwoSwapsThePartitionsWritesItsTablesAndReboots() {
        SwitchFragment page = start("1");
        // Its path is the prefix that the dd and mkdir commands below are matched against.
        File busybox = new File(Constants.fileDir, "nitiFile/busybox");
        busybox.getParentFile().mkdirs();
        touch(busybox);
        // The start marker in system1's folder marks system 1 as the running one.
        touch(Phone.map("/mnt/rtempi/system_rom/system1/start"));
        // One empty table file for each of the six go and six roku names the switch handles.
        for (String part : new String[]{"goa", "gob", "goc", "god", "goe", "gof", "rokua", "rokub", "rokuc", "rokud", "rokue", "rokuf"}) {
            touch(Phone.map("/mnt/rtempi/system_rom/hyou/" + part));
        }
        // Every gzip read from hyou2 is answered with GPT, which is what the written table file
        // must hold afterwards.
        Phone.answer("busybox gzip -dc /mnt/rtempi/system_rom/hyou2/", "GPT");
        Phone.clearCommands();

        // Moves the clock past the two-minute window after boot in which switching is refused.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        AppFlow.click(row(page, 1).findViewById(R.id.rl_parent));
        ShowSwitchSystemDialog dialog = AppFlow.dialog(page.baseActivity, ShowSwitchSystemDialog.class);
        // Row 1 is system 2, so the message ends with the switch text followed by 2.
        assertTrue(dialog.message.endsWith(page.getString(R.string.tv_switch_system) + 2));
        AppFlow.click(dialog.binding.tvOk);
        // The reward-ad stand-in reports the reward; the page starts the service half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppFlow.runService(SwitchService.class);
        AppFlow.waitUntil(() -> Phone.commands().contains("setprop sys.powerctl reboot"));

        List<String> commands = Phone.commands();
        String busyboxPath = busybox.getPath();
        int backup = commands.indexOf(busyboxPath + " dd if=/dev/block/by-name/boot_a of=/mnt/rtempi/system_rom/system1/boot_a.img bs=1024000000");
        int flash = commands.indexOf(busyboxPath + " dd if=/mnt/rtempi/system_rom/system2/boot_a.img of=/dev/block/by-name/boot_a bs=1024000000");
        // The current boot_a is saved into system1's folder right before system2's image is
        // written over it. flash == backup + 1 fails if any other command comes between the two.
        assertTrue(backup >= 0 && flash == backup + 1);
        assertTrue(commands.contains(busyboxPath + " mkdir -p /mnt/rtempi/system_rom/system2/start"));
        // The table script is one multi-line command, so the removal of sisutemuf is matched
        // together with its trailing newline.
        assertTrue(commands.stream().anyMatch(c -> c.contains("rm -rf /mnt/rtempi/system_rom/hyou2/sisutemuf\n")));
        assertEquals("GPT", read(Phone.map("/mnt/rtempi/system_rom/hyou2/sisutemua")));
        // The partition is unmounted after the tables are written and before the reboot is asked for.
        int tables = commands.indexOf(commands.stream().filter(c -> c.contains("sisutemuf\n")).findFirst().get());
        // lastIndexOf takes the final unmount, because the partition may also be unmounted earlier
        // in the switch.
        int umount = commands.lastIndexOf(umount());
        assertTrue(tables < umount && umount < commands.indexOf("setprop sys.powerctl reboot"));
    }

    @Test
    public void aMissingPartitionTableFileStopsTheSwitchWithItsMessage() {
        SwitchFragment page = start("1");
        File busybox = new File(Constants.fileDir, "nitiFile/busybox");
        busybox.getParentFile().mkdirs();
        touch(busybox);
        touch(Phone.map("/mnt/rtempi/system_rom/system1/start"));
        Phone.clearCommands();

        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        AppFlow.click(row(page, 1).findViewById(R.id.rl_parent));
        AppFlow.click(AppFlow.dialog(page.baseActivity, ShowSwitchSystemDialog.class).binding.tvOk);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppFlow.runService(SwitchService.class);
        String message = page.getString(R.string.please_put_the_hyou_file_first);
        AppFlow.waitUntil(() -> message.equals(AppFlow.snackbar(page.baseActivity)));

        List<String> commands = Phone.commands();
        // The hyou5 folder is created before the unmount, and no reboot follows the missing-file
        // stop.
        assertBefore(commands, Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou5", umount());
        assertFalse(commands.contains("setprop sys.powerctl reboot"));
        // The running system keeps its marker, so the next switch still finds it.
        assertBefore(commands, "rm -rf /mnt/rtempi/system_rom/system1/*", Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system1/start");
    }

    @Test
    public void switchingWithinTwoMinutesOfBootIsRefused() {
        SwitchFragment page = start("1");
        // There is no clock advance, so the click falls within two minutes of the start and only
        // the hint snackbar appears.
        AppFlow.click(row(page, 1).findViewById(R.id.rl_parent));
        assertEquals(page.getString(R.string.tv_sakisystem_hint), AppFlow.snackbar(page.baseActivity));
        assertTrue(AppFlow.dialogs(page.baseActivity).stream().noneMatch(d -> d instanceof ShowSwitchSystemDialog));
    }

    @Test
    public void aLostLayoutIsRepairedAfterConfirming() {
        SwitchFragment page = start("6");
        // With status 6, row 5's name is the lost-partition text and row 0 offers the repair.
        assertEquals(page.getString(R.string.tv_rtempi_partition_lost), name(page, 5));
        // The test waits for the sector map's flag in Constants before setting the repair answer.
        AppFlow.waitUntil(() -> Constants.sectorsInfoAllMapSuccessful);
        // Any command containing system_rom/devices/ gets the success text as its reply.
        Phone.answer("system_rom/devices/", "修复完成，请重启应用");
        Phone.clearCommands();

        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        AppFlow.click(row(page, 0).findViewById(R.id.rl_parent));
        ShowSwitchSystemDialog dialog = AppFlow.dialog(page.baseActivity, ShowSwitchSystemDialog.class);
        assertEquals(page.getString(R.string.hint_62), dialog.message);
        AppFlow.click(dialog.binding.tvOk);
        String done = page.getString(R.string.tv_repair_completed);
        AppFlow.waitUntil(() -> done.equals(AppFlow.snackbar(page.baseActivity)));

        String script = Phone.commands().stream().filter(c -> c.contains("system_rom/devices/")).findFirst().get();
        // The repair script clears system2's folder and creates its start marker again.
        assertTrue(script.contains("rm -rf /mnt/rtempi/system_rom/system2/*\n" + Constants.fileDir + "/nitiFile/busybox mkdir /mnt/rtempi/system_rom/system2/start"));
        AppFlow.waitUntil(() -> page.baseActivity.isFinishing());
    }

    @Test
    public void repairingAPhoneWithoutTheDualSystemSaysSo() {
        SwitchFragment page = start("6");
        AppFlow.waitUntil(() -> Constants.sectorsInfoAllMapSuccessful);
        Phone.answer("system_rom/devices/", "未检测到双系统，请检查是否已安装双系统");

        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        AppFlow.click(row(page, 0).findViewById(R.id.rl_parent));
        AppFlow.click(AppFlow.dialog(page.baseActivity, ShowSwitchSystemDialog.class).binding.tvOk);
        String message = page.getString(R.string.partition_not_found);
        AppFlow.waitUntil(() -> message.equals(AppFlow.snackbar(page.baseActivity)));
        // With the not-found reply the activity stays open, unlike after a successful repair.
        assertFalse(page.baseActivity.isFinishing());
    }

    @Test
    public void aRenamedSystemIsWrittenToTheRtempiPartitionAndShown() {
        SwitchFragment page = start("1");
        Phone.clearCommands();

        AppFlow.click(row(page, 1).findViewById(R.id.iv_edit));
        HomeSwitchRenameDialog dialog = AppFlow.dialog(page.baseActivity, HomeSwitchRenameDialog.class);
        // The field starts with the system text plus the row number plus one, so row 1 shows 2.
        assertEquals(page.getString(R.string.tv_system) + "2", dialog.binding.tdInput.getText().toString());
        dialog.binding.tdInput.setText("Pixel's work");
        AppFlow.click(dialog.binding.tvOk);

        assertEquals("Pixel's work", name(page, 1));
        // The names file is JSON read back with Gson. Row 1's new name is stored as system1Name,
        // while system0Name keeps its default.
        SystemNameBean saved = new Gson().fromJson(read(Phone.map("/mnt/rtempi/systemName/systemName.txt")), SystemNameBean.class);
        assertEquals("Pixel's work", saved.getSystem1Name());
        assertEquals(page.getString(R.string.tv_system) + "1", saved.getSystem0Name());
        // The systemName folder is created before the final unmount.
        assertBefore(Phone.commands(), Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/systemName", umount());
    }

    @Test
    public void anEmptyNameIsRefused() {
        SwitchFragment page = start("1");
        AppFlow.click(row(page, 1).findViewById(R.id.iv_edit));
        HomeSwitchRenameDialog dialog = AppFlow.dialog(page.baseActivity, HomeSwitchRenameDialog.class);
        dialog.binding.tdInput.setText("");
        AppFlow.click(dialog.binding.tvOk);
        assertEquals(page.getString(R.string.system_name_error), AppFlow.snackbar(page.baseActivity));
        // The dialog stays open, so the name can be corrected.
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void aPickedAndCroppedPictureIsStoredOnRtempiAndShownOnTheCard() throws IOException {
        SwitchFragment page = start("1");
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 64 by 48 PNG is written into the public Pictures folder.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Gives the file path the app resolves for the picked uri.
        Gallery.holding(picture.getPath());
        Phone.clearCommands();

        AppFlow.click(row(page, 1).findViewById(R.id.iv_number));
        pick(AppFlow.follow(ImagePickerActivity.class), Uri.parse("content://media/external/images/media/7"));
        UCropActivity crop = AppFlow.follow(UCropActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Robolectric does not pass results between activities, so the crop result is handed to
        // the main activity by hand and the looper is idled to process it.
        shadowOf(page.baseActivity).receiveResult(crop.getIntent(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Object image = page.itemAdapter.getData().get(1).getFruitHomeImage();
        assertTrue(image instanceof String);
        File saved = new File((String) image);
        assertTrue(saved.length() > 0);
        // The saved file's name is also kept in Constants.systemImage1 and in 1.txt on rtempi.
        assertEquals(saved.getName(), Constants.systemImage1);
        assertEquals(saved.getName(), read(Phone.map("/mnt/rtempi/systemImage/1.txt")));
        // The picture is copied onto rtempi with dd before the partition is unmounted.
        assertBefore(Phone.commands(), Constants.fileDir + "/nitiFile/busybox dd if=" + saved.getPath() + " of=/mnt/rtempi/systemImage/" + saved.getName() + " bs=1024000000", umount());
    }

    @Test
    public void aPictureWithoutAFilePathIsRefused() {
        SwitchFragment page = start("1");
        // The gallery gives no file path for this picture (as for one that isn't a file).
        Gallery.holding(null);
        AppFlow.click(row(page, 1).findViewById(R.id.iv_number));
        pick(AppFlow.follow(ImagePickerActivity.class), Uri.parse("content://media/external/images/media/8"));
        assertEquals(page.getString(R.string.tv_update_file_empty), AppFlow.snackbar(page.baseActivity));
        // Nothing is started after the gallery: no crop.
        assertEquals(Intent.ACTION_PICK, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void aSavedPictureIsDeletedFromRtempi() {
        touch(Phone.map("/mnt/rtempi/systemImage/1700000000000.png"));
        // 0.txt names row 0's picture file, which matches the answer given below.
        write(Phone.map("/mnt/rtempi/systemImage/0.txt"), "1700000000000.png");
        // The phone names system 1's picture when the app reads it at the start.
        Phone.answer("<getString5>", "1700000000000.png");
        SwitchFragment page = start("1");
        assertTrue(page.itemAdapter.getData().get(0).getFruitHomeImage() instanceof String);
        Phone.clearCommands();

        AppFlow.click(row(page, 0).findViewById(R.id.iv_number));
        ShowSwitchSystemDialog dialog = AppFlow.dialog(page.baseActivity, ShowSwitchSystemDialog.class);
        // With a picture already saved, the icon opens the modify dialog instead of the picker,
        // and cancel deletes the picture.
        assertEquals("imagePickerModify", dialog.type);
        AppFlow.click(dialog.binding.tvCancel);
        String deleted = page.getString(R.string.hint_119);
        // Once the picture is deleted, the card falls back to a ColorDrawable.
        AppFlow.waitUntil(() -> page.itemAdapter.getData().get(0).getFruitHomeImage() instanceof ColorDrawable);

        assertEquals(deleted, AppFlow.snackbar(page.baseActivity));
        // Constants.systemImage0 is cleared along with both files on rtempi.
        assertNull(Constants.systemImage0);
        List<String> commands = Phone.commands();
        assertTrue(commands.contains("rm -rf /mnt/rtempi/systemImage/0.txt"));
        assertBefore(commands, "rm -rf /mnt/rtempi/systemImage/1700000000000.png", umount());
    }

    /**
     * Starts the app on a phone whose rtempi partition holds the dual system and whose running
     * system is status (the phone's answer to the system-status command), and opens the switch page.
     */
    private static SwitchFragment start(String status) {
        // Creates the rtempi device file under its by-name path.
        touch(Phone.map("/dev/block/by-name/" + NativeMethodUtils.getRtempiStr()));
        Phone.answer("<getSystemStatus>", status);
        // What the phone's dd writes when the page reads 1 KiB of sda1 (the stand-in runs no dd).
        write(new File(Constants.cacheFileDir, "devTemp.img"), "x".repeat(1024));
        MainActivity main = AppFlow.launchAccepted();
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        SwitchFragment page = (SwitchFragment) main.fragmentList.get(1);
        // The file's removal is taken as the sign that the page has read it.
        AppFlow.waitUntil(() -> !new File(Constants.cacheFileDir, "devTemp.img").exists());
        // The notification permission asked at the start is left unanswered.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return page;
    }

    /** The open dialog of this type (the start's missing-files warning may be open too). */
    private static String umount() {
        // The unmount command as NativeMethodUtils builds it; tests look for it in the command
        // list.
        return NativeMethodUtils.umountRtempiParitition();
    }

    /** a was sent to the phone, and b after it. */
    private static void assertBefore(List<String> commands, String a, String b) {
        // indexOf takes the first a and lastIndexOf the last b, so the check passes if any b comes
        // after the first a. Each failure message is the command that was missing or out of place.
        int first = commands.indexOf(a);
        assertTrue(a, first >= 0);
        assertTrue(b, commands.lastIndexOf(b) > first);
    }

    private static View row(SwitchFragment page, int position) {
        RecyclerView rv = page.binding.rvSwitch;
        // Measures at 1080 px wide and up to 6000 px tall, then lays out so the holders exist. A
        // row that was not laid out has no holder, and reading its itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(SwitchFragment page, int position) {
        return ((TextView) row(page, position).findViewById(R.id.tv_system_name)).getText().toString();
    }

    /** The gallery the picker opened answers with the picture at uri. */
    private static void pick(ImagePickerActivity picker, Uri uri) {
        // The picker must have asked for an ACTION_PICK result. The test answers with the uri and
        // idles the main looper so the result is handled before checking that the picker closed.
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
    }

    private static void touch(File file) {
        write(file, "");
    }

    private static void write(File file, String text) {
        try {
            // Parent folders are created first, so files can go into new folders under Phone.map.
            // An IOException fails the test as an AssertionError.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String read(File file) {
        try {
            // Trimmed, so a trailing newline in a file never affects a comparison.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
