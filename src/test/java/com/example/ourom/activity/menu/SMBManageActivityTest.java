package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.service.BinderSmbInstallLinkService;
import com.example.ourom.service.BinderSmbInstallService;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

import ourom.standin.Phone;

/** Sharing a folder over SMB (SMBStartActivity) and reaching a remote share (SMBLinkActivity). */
@RunWith(RobolectricTestRunner.class)
public class SMBManageActivityTest {

    private static SMBManageActivity open() {
        return DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_smb_title, SMBManageActivity.class);
    }

    /** Android's part in bindService: the screen is connected to a created service of this type. */
    private static void bindable(Class<? extends Service> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }

    private static SMBStartActivity server() {
        SMBManageActivity manage = open();
        bindable(BinderSmbInstallService.class);
        AppFlow.click(manage.binding.tvStartSmb);
        return AppFlow.follow(SMBStartActivity.class);
    }

    private static SMBLinkActivity client() {
        SMBManageActivity manage = open();
        AppFlow.click(manage.binding.tvInterviewSmb);
        bindable(BinderSmbInstallLinkService.class);
        return AppFlow.follow(SMBLinkActivity.class);
    }

    @Test
    public void aFolderIsSharedWithTheChosenAccess() throws Exception {
        // The phone has the SMB server the app installed earlier (its download folder is left).
        Phone.answer("<checkSmbService>", "/data/zb/smbd0");
        new File(Constants.fileDir + "/download").mkdirs();
        Phone.map("/sdcard/Movies").mkdirs();
        assertTrue(Phone.map("/data/zb/samba").mkdirs());
        SMBStartActivity server = server();
        AppFlow.waitWithClock(() -> server.getString(R.string.mt_smb_installed).equals(server.binding.tvPlugInstall.getText().toString()) && server.showBannerAD);
        server.binding.etInputPath.setText("/sdcard/Movies/");
        AppFlow.click(server.binding.llNotAllow);
        AppFlow.click(server.binding.llReadWrite);
        Phone.answer(Pattern.quote("busybox ps | grep -i smbd"), "12345 root /data/zb/smbd0 -D");
        Phone.clearCommands();

        AppFlow.click(server.binding.tvStartSmb);
        assertEquals(server.getString(R.string.mt_smb_tip_startSMB), AppFlow.snackbar(server));
        assertEquals("mv " + Constants.fileDir + "/download/smb.conf /data/zb/samba/smb.conf", Phone.commands().get(0));
        String conf = new String(Files.readAllBytes(Phone.map("/data/zb/samba/smb.conf").toPath()));
        assertTrue(conf.endsWith("\npath = /sdcard/Movies\nguest ok = no\nwritable = yes\n\n"));
        assertTrue(Phone.commands().contains("/data/zb/smbd"));
        assertEquals(server.getString(R.string.mt_smb_start), server.binding.tvService.getText().toString());
        assertFalse(server.binding.etInputPath.isEnabled());
    }

    @Test
    public void aRemoteShareIsMounted() throws Exception {
        // The phone has the SMB client installed, and the share mounts.
        Phone.answer("<checkSmbClient>", "/data/zl/gio");
        assertTrue(Phone.map("/data/smb/Documents").mkdirs());
        SMBLinkActivity client = client();
        AppFlow.waitUntil(() -> client.getString(R.string.installed).equals(client.binding.tvPlugInstall.getText().toString()));
        client.binding.etInputPath.setText("192.168.1.20");
        Phone.answer(Pattern.quote("cat /proc/mounts | grep \"smb\""), "gvfsd-fuse /data/smb fuse.gvfsd-fuse rw,nosuid,nodev 0 0");
        Phone.clearCommands();

        // The mount waits on the phone's shell, which this test holds: the tap returns at once.
        synchronized (Phone.class) {
            AppFlow.click(client.binding.tvStart);
            assertTrue(Phone.commands().isEmpty());
        }
        String running = client.getString(R.string.serviceStart) + client.getString(R.string.smb_en) + "/data/smb";
        AppFlow.waitUntil(() -> running.equals(client.binding.tvService.getText().toString()));
        assertEquals(client.getString(R.string.smbStartSuccessful), AppFlow.snackbar(client));
        String script = Constants.fileDir + "/nitiFile/mount_smb.sh";
        assertTrue(Phone.commands().stream().anyMatch(c -> c.endsWith("sh " + script)));
        assertEquals("export PATH=$PATH:/data/zl\ndbus-launch gio mount 'smb://192.168.1.20/rannki_smb' -a",
                new String(Files.readAllBytes(new File(script).toPath())));

        // While the share is mounted, the plug-in is kept; a stop unmounts the share.
        Phone.clearCommands();
        AppFlow.click(client.binding.llResultInstall);
        assertFalse(Phone.commands().contains("rm -rf /data/zl"));
        AppFlow.click(client.binding.tvStop);
        assertTrue(Phone.commands().contains("umount /data/smb 2>/dev/null"));
    }

    @Test
    public void theInstallDownloadsTakeTheirErrorPath() {
        SMBStartActivity server = server();
        AppFlow.waitUntil(() -> server.getString(R.string.mt_smb_uninstall).equals(server.binding.tvPlugInstall.getText().toString()));
        AppFlow.click(server.binding.tvPlugInstall);
        AppFlow.waitUntil(() -> server.getString(R.string.connecterror).equals(AppFlow.toast()));
        assertFalse(new File(Constants.fileDir + "/download/smb3.tgz").exists());

        SMBLinkActivity client = client();
        AppFlow.waitUntil(() -> client.getString(R.string.install).equals(client.binding.tvPlugInstall.getText().toString()));
        AppFlow.click(client.binding.tvPlugInstall);
        assertEquals(client.getString(R.string.installing), client.binding.tvPlugInstall.getText().toString());
        AppFlow.waitUntil(() -> client.getString(R.string.connecterror).equals(AppFlow.toast()));
    }

    @Test
    public void anIncompleteShareAddressIsRefused() {
        Phone.answer("<checkSmbClient>", "/data/zl/gio");
        SMBLinkActivity client = client();
        AppFlow.waitUntil(() -> client.getString(R.string.installed).equals(client.binding.tvPlugInstall.getText().toString()));
        client.binding.etInputPath.setText("nas");
        Phone.clearCommands();
        AppFlow.click(client.binding.tvStart);
        assertEquals(client.getString(R.string.shareAddressFull), AppFlow.snackbar(client));
        assertTrue(Phone.commands().stream().noneMatch(c -> c.contains("umount /data/smb")));
    }
}
