/*
 * Runs as a foreground data-sync service with a wake lock, then works through the image list on
 * the shared executor. For each image it posts progress and the image name over EventBus, copies
 * the image into /data/Rannki and unpacks it. If the image has a ramdisk, it patches the props and
 * repacks. At the end it posts either the error string or a map of the successful beans, then a
 * sticky dismiss bean, and stops itself. progress and bootSuccessfulList are the state shared
 * between onStartCommand and rootRecovery.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import com.example.ourom.R;
import com.example.ourom.activity.menu.RootRecoveryActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.bean.BoutSelinuxActivityBean;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service that gives each boot or recovery image in the "bootList" extra a root adb
 * shell (ro.secure=0, ro.adb.secure=0, ro.debuggable=1 in the ramdisk's prop.default or
 * default.prop) and saves it under Download as rannki_root_<name>. Images are handled one at a
 * time in /data/Rannki/, which is emptied after each one.
 */
public class RootRecoveryService extends BaseService {
    /**
     * Holds the beans whose patched image landed in Download. It is recreated on every start
     * command.
     */
    public ArrayList bootSuccessfulList;
    /**
     * The running count of images started, posted as the progress value. onStartCommand does not
     * reset it.
     */
    public int progress;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bootSuccessfulList = new ArrayList();
        // A wake lock of at most 600000 ms, ten minutes, covers the whole list.
        initWakeLock("RootRecoveryService", 10 * 60 * 1000L);
        Intent notificationIntent = new Intent(this, RootRecoveryActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping the notification brings RootRecoveryActivity forward, clearing any screens above
        // it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel has low importance and no sound, so the notification does not alert.
        NotificationChannel mChannel = new NotificationChannel("rootRecoveryService_id", getResources().getString(R.string.str_safe_object), NotificationManager.IMPORTANCE_LOW);
        mChannel.setSound(null, null);
        manager.createNotificationChannel(mChannel);
        Notification notification = new NotificationCompat.Builder(this, "rootRecoveryService_id")
                .setContentTitle(getResources().getString(R.string.rootRecoveryService_notification))
                .setSmallIcon(R.drawable.icon_novlow_logo)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build();
        int rootRecoveryService_id = 15;
        manager.notify(rootRecoveryService_id, notification);
        // Id 15 is used both for notify and for startForeground, so only one notification is
        // shown.
        startForeground(rootRecoveryService_id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        BaseApplication.executorService.execute(() -> {
            ArrayList bootList = (ArrayList) intent.getSerializableExtra("bootList");
            // Images are processed strictly in list order, and each one finishes before the next
            // starts.
            for (Object o : bootList) rootRecovery((BoutSelinuxActivityBean) o);
            // The error string is sent when no image succeeded, including when none had a ramdisk
            // or a prop file.
            if (bootSuccessfulList.isEmpty())
                EventBus.getDefault().post("RootRecoveryActivity_start_error");
            else {
                HashMap hashMap = new HashMap<>();
                hashMap.put("RootRecoveryActivity_start_successful", bootSuccessfulList);
                EventBus.getDefault().post(hashMap);
            }
            // Because the post is sticky, a dialog that registers after it still receives the
            // dismiss.
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
            stopSelf();
        });
        return START_NOT_STICKY;
    }

    /**
     * Unpacks one image and its ramdisk as MethodStatusUtils.unpackRec does, sets the three props,
     * packs the ramdisk again (in its old compression) and the image, and moves it to Download.
     * The bean is added to bootSuccessfulList only if that file exists afterwards.
     */
    public final void rootRecovery(BoutSelinuxActivityBean bean) {
        // This is a pre-increment, so the first image posts 1, the second 2, and so on.
        int getProgress = ++progress;
        HashMap hashMap = new HashMap<>();
        hashMap.put("ProgressBarDialog_setProgress", getProgress);
        EventBus.getDefault().post(hashMap);
        hashMap = new HashMap<>();
        hashMap.put("ProgressBarDialog_setMessage", bean.getName());
        EventBus.getDefault().post(hashMap);
        Shell.cmd(NativeMethodUtils.getKernelShell()).exec();
        // dd with a 1024000000-byte block size copies the image in a single block when it is
        // smaller than that. unpack -h then splits boot.img inside /data/Rannki, and the next step
        // looks there for ramdisk.cpio.
        Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + MethodUtils.shellHandle(bean.getName()) + " of=/data/Rannki/boot.img bs=1024000000",
                "cd /data/Rannki/",
                Constants.fileDir + "/nitiFile/unpackboot unpack -h boot.img").exec();
        // Images without a ramdisk.cpio are not repacked and are never counted as successful.
        if (new SuFile("/data/Rannki/ramdisk.cpio").exists()) {
            // The decompress probe names the compression in brackets, and sed extracts that name;
            // for example, a line ending in [gzip] gives gzip. Lines saying raw are dropped first.
            // When a name is found, the file is renamed with the name as its suffix and
            // decompressed back to ramdisk.cpio. If that fails and a command of that name exists,
            // it is run with -dc instead. The name is saved to /data/Rannki/type for the repack.
            Shell.cmd("cd /data/Rannki/",
                    "comp=$(" + Constants.fileDir + "/nitiFile/unpackboot decompress ramdisk.cpio 2>&1 | grep -v 'raw' | sed -n 's;.*\\[\\(.*\\)\\];\\1;p')\n" +
                    "if [ \"$comp\" ]; then\n" +
                    "    mv -f ramdisk.cpio ramdisk.cpio.$comp\n" +
                    "    " + Constants.fileDir + "/nitiFile/unpackboot decompress ramdisk.cpio.$comp ramdisk.cpio 2>&1\n" +
                    "    if [ $? != 0 ] && $comp --help 2>/dev/null; then\n" +
                    "    $comp -dc ramdisk.cpio.$comp > ramdisk.cpio\n" +
                    "    fi\n" +
                    "    echo \"$comp\" > /data/Rannki/type\n" +
                    "fi\n", Constants.fileDir + "/nitiFile/busybox mkdir -p /data/Rannki/ramdisk",
                    "cd /data/Rannki/ramdisk", Constants.fileDir + "/nitiFile/busybox cpio -i -F /data/Rannki/ramdisk.cpio").exec();
            boolean patched = false;
            // Both file names are checked, and every one that is present is patched.
            for (String prop : new String[]{"prop.default", "default.prop"}) {
                if (new SuFile("/data/Rannki/ramdisk/" + prop).exists()) {
                    // Old values are dropped and the root ones appended, so each prop ends up once.
                    Shell.cmd("cd /data/Rannki/ramdisk",
                            Constants.fileDir + "/nitiFile/busybox sed -i -e '/^ro.secure=/d' -e '/^ro.adb.secure=/d' -e '/^ro.debuggable=/d' ./" + prop,
                            "echo ro.secure=0 >> ./" + prop,
                            "echo ro.adb.secure=0 >> ./" + prop,
                            "echo ro.debuggable=1 >> ./" + prop).exec();
                    patched = true;
                }
            }
            // With neither prop file present, the image is neither repacked nor saved.
            if (patched) {
                // The tree is packed back as a newc cpio archive. If a compression was recorded in
                // type, the archive is compressed the same way and renamed over ramdisk.cpio, so
                // repack finds the file name it unpacked.
                Shell.cmd("cd /data/Rannki/ramdisk",
                        Constants.fileDir + "/nitiFile/busybox find . | " + Constants.fileDir + "/nitiFile/busybox cpio -o -H newc > /data/Rannki/ramdisk.cpio",
                        "cd /data/Rannki/",
                        "if [ -f /data/Rannki/type ]; then\n" +
                        "    comp=$(" + Constants.fileDir + "/nitiFile/busybox cat /data/Rannki/type)\n" +
                        "    " + Constants.fileDir + "/nitiFile/unpackboot compress=$comp ramdisk.cpio ramdisk.cpio.$comp\n" +
                        "    mv -f ramdisk.cpio.$comp ramdisk.cpio\n" +
                        "fi\n",
                        Constants.fileDir + "/nitiFile/unpackboot repack boot.img new_boot.img").exec();

                SuFile file = new SuFile(bean.getName());
                String bootName = file.getName();
                // Local images get a "local_" prefix and an ".img" suffix, the name the flash step
                // in RootRecoveryActivity reads back.
                String newName = bean.isLocal() ? "local_" + bootName + ".img" : bootName;
                // For example, a local bean named /sdcard/x/boot becomes
                // Download/rannki_root_local_boot.img, and a non-local /dev/block/by-name/recovery
                // becomes Download/rannki_root_recovery.
                file = new SuFile(Environment.getExternalStorageDirectory().getPath() + "/Download/rannki_root_" + newName);
                // Any old file with this name is removed first, so its presence after the mv shows
                // that this run wrote it.
                if (file.exists()) file.delete();
                Shell.cmd("mv /data/Rannki/new_boot.img " + MethodUtils.shellHandle(file.getPath())).exec();
                if (file.exists()) bootSuccessfulList.add(bean);
            }
        }
        // This runs whatever happened above, so the next image starts in an empty folder and the
        // old type file cannot carry over to it.
        Shell.cmd("rm -rf /data/Rannki/*").exec();
    }
}
