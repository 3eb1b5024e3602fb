/*
 * Runs the boot SELinux screen from its listed boot_a through BootSelinuxService to the flash
 * back. makePermissive confirms the job and waits until a service start is queued. It then places
 * the repacked image, runs the service and waits for the offer to flash. The tests then accept
 * that flash or make it fail.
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
import com.example.ourom.service.BootSelinuxService;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import ourom.standin.Phone;

/**
 * The boot SELinux job: SubjoinActivity's "开机SELinux" row opens BootSelinuxActivity,
 * which lists boot_a of the running slot; BootSelinuxService puts androidboot.selinux=permissive on
 * its kernel command line (stubs/phone.txt's header), saves it to Download, and it is flashed back.
 */
@RunWith(RobolectricTestRunner.class)
public class BootSelinuxActivityTest {

    /**
     * This block device is the one row the screen lists.
     */
    private static final String BOOT = "/dev/block/by-name/boot_a";

    private static BootSelinuxActivity open() {
        BootSelinuxActivity selinux = AppFlow.tool(R.string.str_selinux_init_title, BootSelinuxActivity.class);
        // Exactly one partition row must be listed before any tap.
        AppFlow.waitUntil(() -> selinux.binding.rv.getAdapter().getItemCount() == 1);
        return selinux;
    }

    /** Makes boot_a permissive up to the offer to flash it back; gives the image saved in Download. */
    private static File makePermissive(BootSelinuxActivity selinux) {
        AppFlow.click(selinux.binding.tvSelinux);
        assertEquals(selinux.getString(R.string.boot_selinux_permissive_confirm), confirm(selinux));
        // The confirmation must have queued the service start before runService can run it.
        AppFlow.waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);

        // The image unpackboot repacks.
        file("/data/Rannki/new_boot.img", "ANDROID! permissive");
        // Clearing here leaves only the service's own commands for the dd and sed checks.
        Phone.clearCommands();
        AppFlow.runService(BootSelinuxService.class);
        // A ShowSwitchSystemDialog marks the service as done and offering to flash the saved
        // image.
        AppFlow.waitUntil(() -> AppFlow.dialogs(selinux).stream().anyMatch(d -> d instanceof ShowSwitchSystemDialog));
        return Phone.map("/sdcard/Download/rannki_permissive_local_boot_a.img");
    }

    @Test
    public void bootIsMadePermissiveAndFlashedBack() throws Exception {
        BootSelinuxActivity selinux = open();
        File saved = makePermissive(selinux);
        String busybox = Constants.fileDir + "/nitiFile/busybox ";
        // The service first copies boot_a with busybox dd; the command list is the failure
        // message.
        assertTrue(Phone.commands().toString(), sent(busybox + "dd if=" + BOOT + " of=/data/Rannki/boot.img bs=1024000000"));
        // The sed appends androidboot.selinux=permissive to the cmdline line of the unpacked
        // header.
        assertTrue(sent(busybox + "sed -i \"/^cmdline=/{s/$/& androidboot.selinux=permissive/}\" ./header"));
        // The saved file holds exactly the image placed in /data/Rannki above.
        assertEquals("ANDROID! permissive", Files.readString(saved.toPath()));

        Phone.clearCommands();
        String message = confirm(selinux);
        // The flash confirmation begins with YCGJY, followed by the target BOOT on its own line.
        assertTrue(message, message.startsWith(selinux.getString(R.string.YCGJY) + BOOT + "\n"));
        AppFlow.waitUntil(() -> AppFlow.dialogs(selinux).stream().anyMatch(d -> d instanceof ShowSwitchSystemDialog
                && selinux.getString(R.string.WC).equals(((ShowSwitchSystemDialog) d).binding.tvMessage.getText().toString())));
        assertTrue(Phone.commands().toString(), sent(busybox + "dd if=" + saved.getPath() + " of=" + BOOT + " bs=1024000000"));
    }

    @Test
    public void aFailedFlashIsReportedInsteadOfTheRebootOffer() {
        BootSelinuxActivity selinux = open();
        File saved = makePermissive(selinux);
        // The flash dd is answered with 1 instead of text, after which the screen shows KJCGCCW
        // and no further ShowSwitchSystemDialog.
        Phone.answer("dd if=" + saved.getPath() + " of=", 1);
        confirm(selinux);
        AppFlow.waitUntil(() -> selinux.getString(R.string.KJCGCCW).equals(warning(selinux)));
        assertTrue(AppFlow.dialogs(selinux).stream().noneMatch(d -> d instanceof ShowSwitchSystemDialog));
    }

    @Test
    public void startingWithNothingSelectedIsRefused() {
        BootSelinuxActivity selinux = open();
        // The row starts out chosen, so this tap clears it and tvCloseSelinux finds nothing
        // selected.
        AppFlow.click(row(selinux.binding.rv, R.id.tv_path, BOOT).findViewById(R.id.rl_parent));
        AppFlow.click(selinux.binding.tvCloseSelinux);
        assertEquals(selinux.getString(R.string.NWXZR), AppFlow.snackbar(selinux));
        assertTrue(AppFlow.dialogs(selinux).isEmpty());
    }
}
