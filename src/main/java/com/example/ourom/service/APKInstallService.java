/*
 * Installs a batch of APK files handed over in the start intent and reports the outcome through
 * EventBus. onStartCommand shows a foreground notification, then moves the loop to the shared
 * executor so the main thread is not blocked. For each file it posts progress and message maps for
 * a progress dialog, updates the same notification, and installs through a root shell or, without
 * root, through a copy to a temp path and pm install. Failed paths are collected and posted sticky
 * in an InstallAPKSuccessBean, followed by a dialog-dismiss event, before the service stops
 * itself.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.ourom.R;
import com.example.ourom.activity.menu.APKInstallActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.bean.FileDirectoryBean;
import com.example.ourom.eventbusbean.InstallAPKSuccessBean;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class APKInstallService extends BaseService {

    public NotificationManager manager;
    public PendingIntent pendingIntent;
    /**
     * Count of list entries handled so far; it is raised before each file is processed, so with
     * three files the first update reads 1 of 3 and the last 3 of 3.
     */
    public int progress;

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound, so no binder is handed out.
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Returns false; the service only posts events and handles none.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the device awake for at most 10 * 60 * 1000 = 600000 ms, ten minutes, while the
        // batch runs.
        initWakeLock("APKInstallService", 10 * 60 * 1000L);
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel("APKInstallActivity_apk_install_id", getResources().getString(R.string.notification_channel_group_name2), NotificationManager.IMPORTANCE_LOW);
        // Null sound plus low importance keeps the frequent progress updates silent.
        notificationChannel.setSound(null, null);
        manager.createNotificationChannel(notificationChannel);
        Intent resultIntent = new Intent(this, APKInstallActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the notification opens the install screen; single-top reuses it when it is
        // already on top.
        pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, "APKInstallActivity_apk_install_id")
                .setContentTitle(getResources().getString(R.string.my_packageinstallactivity_install))
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build();
        manager.notify(6, notification);
        // Uses the same id 6 as every later notify call, so each progress update replaces this
        // notification instead of adding a new one.
        startForeground(6, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        BaseApplication.executorService.execute(() -> {
            // Read inside the worker lambda, which keeps the intent passed to this call.
            ArrayList<FileDirectoryBean> apkInstallList = intent.getParcelableArrayListExtra("apkInstallList");
            List<String> failFileList = new ArrayList<>();
            // With no list there is nothing to report, so only the dismiss event is sent and no
            // result bean follows.
            if (apkInstallList == null) {
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                stopSelf();
                return;
            }
            InstallAPKSuccessBean installAPKSuccessBean;
            for (int i = 0; i < apkInstallList.size(); i++) {
                ++progress;
                FileDirectoryBean bean = apkInstallList.get(i);
                Map<String, Object> map = new HashMap<>();
                map.put("ProgressBarDialog_setProgress", progress);
                EventBus.getDefault().post(map);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("ProgressBarDialog_setMessage", getResources().getString(R.string.my_packageinstallactivity_install) + bean.getAppName());
                EventBus.getDefault().post(map2);
                Notification progressNotification = new NotificationCompat.Builder(this, "APKInstallActivity_apk_install_id")
                        .setContentTitle(getResources().getString(R.string.my_packageinstallactivity_install) + bean.getAppName())
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setProgress(apkInstallList.size(), progress, false)
                        .setContentIntent(pendingIntent)
                        .setOnlyAlertOnce(true)
                        .build();
                manager.notify(6, progressNotification);
                SuFile suFile = new SuFile(bean.getPath());
                // Paths that no longer exist count as failures and skip both install routes.
                if (!suFile.exists()) {
                    failFileList.add(bean.getPath());
                    continue;
                }

                if (Constants.isRoot) {
                    suFile = new SuFile(bean.getPath());
                    FileDirectoryBean fileDirectoryBean2 = MethodUtils.parseApk(this, suFile.getPath());
                    // An APK whose package name matches this app is never installed and is
                    // recorded as failed.
                    if (getPackageName().equals(fileDirectoryBean2.getPackageName())) {
                        failFileList.add(bean.getPath());
                    } else {
                        // Builds one shell line from the busybox binary under the app files dir,
                        // the escaped path, a string from NativeMethodUtils and the file size; a
                        // nonzero exit code marks the file as failed.
                        Shell.Result result = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat " + MethodUtils.shellHandle(suFile.getPath()) + NativeMethodUtils.getAPKInstallShell() + suFile.length()).exec();
                        if (result.getCode() != 0) {
                            failFileList.add(bean.getPath());
                        }
                    }
                } else {
                    // Without root the APK is copied to a fixed temp path first, and a cleanup rm
                    // -f of that path is passed along with the install command.
                    File file = new File("/data/local/tmp/rannki_install.apk");
                    MethodStatusUtils.shizukuOrShell("cp "+MethodUtils.shellHandle(bean.getPath())+" "+file.getPath());
                    if (file.exists()) {
                        // pm install prints the line Success only when the package was installed.
                        if (!MethodStatusUtils.shizukuOrShell("pm install "+file.getPath(), "rm -f "+file.getPath()).contains("Success")) {
                            failFileList.add(bean.getPath());
                        }
                    } else {
                        // A missing temp file means the copy failed.
                        failFileList.add(bean.getPath());
                    }
                }
            }

            // Created even when nothing failed, so listeners always get a result, with error
            // fields set only on failure.
            installAPKSuccessBean = new InstallAPKSuccessBean();
            if (!failFileList.isEmpty()) {
                StringBuilder failFile = new StringBuilder();
                for (int i = 0; i < failFileList.size(); i++) {
                    failFile.append(failFileList.get(i));
                    // Separates paths without a trailing separator, so failures a and b give
                    // "a,\nb".
                    if(i != (failFileList.size()-1))
                        failFile.append(",\n");
                }
                installAPKSuccessBean.setErrorCount(failFileList.size());
                installAPKSuccessBean.setErrorFile(failFile.toString());
            }

            // Sticky posts let a screen that subscribes after the batch ends still get the result
            // and close its dialog.
            EventBus.getDefault().postSticky(installAPKSuccessBean);
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());

            // The value 1 is STOP_FOREGROUND_REMOVE, so the progress notification is removed with
            // the foreground state.
            stopForeground(1);
            stopSelf();
        });
        return Service.START_NOT_STICKY;
    }
}
