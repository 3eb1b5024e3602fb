/*
 * Runs as a foreground service that rewrites the kernel cmdline in the headers of boot images, so
 * that the SELinux boot flag is set to permissive or removed, and reports the result over
 * EventBus. onStartCommand posts the notification. Then, on a pool thread, it reads the bean list
 * and the "type" extra and passes each bean to tvSelinux or tvCloseSelinux. Both methods share
 * bootSuccessfulList, which collects the beans whose patched image reached the Download folder,
 * and progress, which counts the beans handled. After the loop it posts either one success map or
 * one error string, then a sticky ProgressBarDialogDismissBean, and the service stops itself.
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
import com.example.ourom.activity.menu.BootSelinuxActivity;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BootSelinuxService extends BaseService {
    /**
     * Filled by tvSelinux or tvCloseSelinux with each bean whose output file exists after the
     * move. It is recreated on every onStartCommand, so an empty list after the loop means no
     * image was written, and the error string is posted.
     */
    public ArrayList bootSuccessfulList;
    /**
     * Incremented once per bean before any shell work. onStartCommand does not reset it, so the
     * count carries over between starts while this instance lives.
     */
    public int progress;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bootSuccessfulList = new ArrayList();
        // Asks the base class for a wake lock with a limit of 10 * 60 * 1000 = 600000 ms, which is
        // ten minutes.
        initWakeLock("RootRecoveryService", 10 * 60 * 1000L);
        Intent notificationIntent = new Intent(this, BootSelinuxActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel must exist before a notification built on its id can be shown.
        // IMPORTANCE_LOW together with the null sound keeps it silent.
        NotificationChannel mChannel = new NotificationChannel("bootSelinuxService_id", getResources().getString(R.string.bootSelinuxActivity_title), NotificationManager.IMPORTANCE_LOW);
        mChannel.setSound(null, null);
        manager.createNotificationChannel(mChannel);
        Notification notification = new NotificationCompat.Builder(this, "bootSelinuxService_id")
                .setContentTitle(getResources().getString(R.string.bootSelinuxService_notification))
                .setSmallIcon(R.drawable.icon_novlow_logo)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build();
        int notificationId = 17;
        manager.notify(notificationId, notification);
        // Enters foreground with the same id 17 and the same notification that was just posted,
        // declared as the data sync type, before the long shell work begins.
        startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        // All root shell work runs on the shared executor, so onStartCommand returns at once. The
        // task reads its extras from the captured intent.
        BaseApplication.executorService.execute(() -> {
            ArrayList bootList = (ArrayList) intent.getSerializableExtra("bootList");
            // If the "type" extra is null, the switch throws inside the task. Any other unknown
            // value skips both branches, and the dismiss event and stopSelf still run.
            switch (intent.getStringExtra("type")) {
                case "tvSelinux":
                    // Each element is cast to BoutSelinuxActivityBean and processed in turn. All
                    // beans share the one /data working directory, which each call empties when it
                    // finishes.
                    for (Object o : bootList) tvSelinux((BoutSelinuxActivityBean) o);
                    if (bootSuccessfulList.isEmpty())
                        EventBus.getDefault().post("BootSelinuxActivity_tvSelinux_error");
                    else {
                        // Success is posted as a map with a single key that names the event and
                        // the shared list as its value, so subscribers receive the beans that
                        // produced a file.
                        HashMap hashMap = new HashMap<>();
                        hashMap.put("BootSelinuxActivity_tvSelinux_successful", bootSuccessfulList);
                        EventBus.getDefault().post(hashMap);
                    }
                    break;
                case "tvCloseSelinux":
                    for (Object o : bootList) tvCloseSelinux((BoutSelinuxActivityBean) o);
                    if (bootSuccessfulList.isEmpty())
                        EventBus.getDefault().post("BootSelinuxActivity_tvCloseSelinux_error");
                    else {
                        HashMap hashMap = new HashMap<>();
                        hashMap.put("BootSelinuxActivity_tvCloseSelinux_successful", bootSuccessfulList);
                        EventBus.getDefault().post(hashMap);
                    }
                    break;
            }
            // Posted as sticky so that a dialog subscriber registering after this point still gets
            // the dismiss signal.
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
            // Ends the service from the worker thread once every bean is done. START_NOT_STICKY
            // keeps the system from recreating it after the process is killed.
            stopSelf();
        });
        return START_NOT_STICKY;
    }

    /**
     * Copies the image, unpacks only its header, and makes sure the cmdline line ends with exactly
     * one androidboot.selinux=permissive. It then repacks the image and moves it to Download under
     * a _permissive_ prefix. The bean joins bootSuccessfulList only if that file exists
     * afterwards.
     */
    public final void tvSelinux(BoutSelinuxActivityBean bean) {
        // Pre-increment means the first bean reports 1, the second 2, and so on.
        int getProgress = ++progress;
        HashMap hashMap = new HashMap<>();
        hashMap.put("ProgressBarDialog_setProgress", getProgress);
        EventBus.getDefault().post(hashMap);
        hashMap = new HashMap<>();
        hashMap.put("ProgressBarDialog_setMessage", bean.getName());
        EventBus.getDefault().post(hashMap);
        Shell.cmd(NativeMethodUtils.getKernelShell()).exec();
        // dd copies the source in a single large block into the working directory, unpackboot
        // writes the header file, and cat prints it. The printed lines become list.
        List<String> list = Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + MethodUtils.shellHandle(bean.getName()) + " of=/data/Rannki/boot.img bs=1024000000",
                "cd /data/Rannki/",
                Constants.fileDir + "/nitiFile/unpackboot unpack -h boot.img",
                Constants.fileDir + "/nitiFile/busybox cat ./header").exec().getOut();
        // Only an image whose header prints a cmdline= line is patched. With no match nothing is
        // written, and the bean stays out of the success list.
        for (String s : list) {
            if (s.contains("cmdline=")) {
                // The sed steps run in this order: enforcing becomes permissive, every permissive
                // is deleted, one permissive is appended to the cmdline line, runs of spaces are
                // collapsed, trailing blanks are trimmed, and a space right after cmdline= is
                // removed. Example: cmdline=console=x androidboot.selinux=enforcing becomes
                // cmdline=console=x  androidboot.selinux=permissive and ends as cmdline=console=x
                // androidboot.selinux=permissive.
                Shell.cmd("cd /data/Rannki/",
                        Constants.fileDir + "/nitiFile/busybox sed -i \"s/androidboot.selinux=enforcing/androidboot.selinux=permissive/\" ./header\n",
                        Constants.fileDir + "/nitiFile/busybox sed -i \"s/androidboot.selinux=permissive//g\" ./header\n",
                        Constants.fileDir + "/nitiFile/busybox sed -i \"/^cmdline=/{s/$/& androidboot.selinux=permissive/}\" ./header\n",
                        Constants.fileDir + "/nitiFile/busybox sed -i -e 's;  *; ;g' -e 's;[ \\t]*$;;' ./header",
                        Constants.fileDir + "/nitiFile/busybox sed -i \"s/cmdline= /cmdline=/\" ./header\n",
                        Constants.fileDir + "/nitiFile/unpackboot repack boot.img new_boot.img").exec();

                // The output name is the last path segment of the source. A local bean whose
                // source is /sdcard/boot yields local_boot.img; otherwise the segment is kept as
                // it is.
                SuFile file = new SuFile(bean.getName());
                String bootName = file.getName();
                String newName = MethodUtils.shellHandle(bean.isLocal() ? "local_" + bootName + ".img" : bootName);
                file = new SuFile(Environment.getExternalStorageDirectory().getPath() + "/Download/rannki_permissive_" + newName);
                // A file left from an earlier run is deleted first, so the exists check below
                // reflects only this run's mv.
                if (file.exists()) file.delete();
                // The relative name new_boot.img depends on the earlier cd into the working
                // directory still being in effect in the persistent root shell.
                Shell.cmd("mv new_boot.img " + MethodUtils.shellHandle(file.getPath())).exec();
                if (file.exists()) bootSuccessfulList.add(bean);
                // Leaves the loop after the first cmdline line, so the image is repacked only
                // once.
                break;
            }
        }
        // Empties the working directory after every bean, whether matched or not, so the next bean
        // starts without a stale boot.img or header.
        Shell.cmd("rm -rf /data/Rannki/*").exec();
    }

    /**
     * Follows the same flow as tvSelinux but skips the append step. Every
     * androidboot.selinux=enforcing or =permissive flag is removed from cmdline, and the image is
     * saved with an _enforcing_ prefix.
     */
    public final void tvCloseSelinux(BoutSelinuxActivityBean bean) {
        int getProgress = ++progress;
        HashMap hashMap = new HashMap<>();
        hashMap.put("ProgressBarDialog_setProgress", getProgress);
        EventBus.getDefault().post(hashMap);
        hashMap = new HashMap<>();
        hashMap.put("ProgressBarDialog_setMessage", bean.getName());
        EventBus.getDefault().post(hashMap);
        Shell.cmd(NativeMethodUtils.getKernelShell()).exec();
        List<String> list = Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + MethodUtils.shellHandle(bean.getName()) + " of=/data/Rannki/boot.img bs=1024000000",
                "cd /data/Rannki/",
                Constants.fileDir + "/nitiFile/unpackboot unpack -h boot.img",
                Constants.fileDir + "/nitiFile/busybox cat ./header").exec().getOut();
        for (String s : list) {
            if (s.contains("cmdline=")) {
                // Example: cmdline=console=x androidboot.selinux=enforcing first becomes
                // ...=permissive. The second sed deletes that flag, and trimming leaves
                // cmdline=console=x.
                Shell.cmd("cd /data/Rannki/",
                        Constants.fileDir + "/nitiFile/busybox sed -i \"s/androidboot.selinux=enforcing/androidboot.selinux=permissive/\" ./header\n",
                        Constants.fileDir + "/nitiFile/busybox sed -i \"s/androidboot.selinux=permissive//g\" ./header\n",
                        Constants.fileDir + "/nitiFile/busybox sed -i -e 's;  *; ;g' -e 's;[ \\t]*$;;' ./header",
                        Constants.fileDir + "/nitiFile/busybox sed -i \"s/cmdline= /cmdline=/\" ./header\n",
                        Constants.fileDir + "/nitiFile/unpackboot repack boot.img new_boot.img").exec();
                SuFile file = new SuFile(bean.getName());
                String bootName = file.getName();
                String newName = MethodUtils.shellHandle(bean.isLocal() ? "local_" + bootName + ".img" : bootName);
                file = new SuFile(Environment.getExternalStorageDirectory().getPath() + "/Download/rannki_enforcing_" + newName);
                if (file.exists()) file.delete();
                Shell.cmd("mv new_boot.img " + MethodUtils.shellHandle(file.getPath())).exec();
                if (file.exists()) bootSuccessfulList.add(bean);
                break;
            }
        }
        // As in tvSelinux, this clear runs for every bean, so leftovers never reach the next copy.
        Shell.cmd("rm -rf /data/Rannki/*").exec();
    }
}
