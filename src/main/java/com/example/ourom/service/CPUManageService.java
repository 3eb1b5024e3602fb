/*
 * Keeps a foreground service running that reapplies saved CPU and GPU tuning through root shell
 * writes to sysfs and cpuset files. onStartCommand posts the notification, lists the cpufreq
 * policy directories into policyOut, and starts a DateCountDown. While the screen is on, each
 * countdown callback refreshes or drops the foreground notification according to a stored flag,
 * then passes the stored AdjustBean JSON to setting. setting writes each value by opening up the
 * file's mode, echoing the value, and making the file read-only again. The GPU, cpuset, online and
 * sched boost writes go to the shared pool, while the policy writes run on the calling thread.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.example.ourom.R;
import com.example.ourom.activity.menu.CPUManageActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.bean.AdjustBean;
import com.example.ourom.utils.CustomThreadPool;
import com.example.ourom.utils.DateCountDown;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import java.util.List;

public class CPUManageService extends BaseService {
    /**
     * Holds the output lines of ls, filtered to names containing policy. ls sorts by name, so
     * index 0, 1 and 2 follow that order. On a device with policy0, policy4 and policy7, the *4
     * getters go to policy4 and the *7 getters go to policy7. It must be filled before setting
     * runs.
     */
    public List policyOut;
    /**
     * Lets the listener change foreground state only when it actually differs. It starts true
     * because onStartCommand calls startForeground.
     */
    public boolean isForeground = true;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent notificationIntent = new Intent(this, CPUManageActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id CPUManageService_id is shared by the first notification and by every
        // notification rebuilt in the listener.
        NotificationChannel mChannel = new NotificationChannel("CPUManageService_id", getResources().getString(R.string.cpuManageActivity_title), NotificationManager.IMPORTANCE_LOW);
        mChannel.setSound(null, null);
        manager.createNotificationChannel(mChannel);
        Notification notification = new NotificationCompat.Builder(this, "CPUManageService_id").setContentTitle(getResources().getString(R.string.cpuManageActivity_title)).setSmallIcon(R.drawable.icon_novlow_logo).setContentIntent(pendingIntent).setOnlyAlertOnce(true).build();
        int notificationId = 12;
        // Id 12 is reused by every later notify and startForeground call, so updates replace this
        // notification instead of stacking new ones.
        manager.notify(notificationId, notification);
        startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        // Queried once per start, on the thread that called onStartCommand, which is the main
        // thread; it waits for the root shell to answer.
        policyOut = Shell.cmd("ls /sys/devices/system/cpu/cpufreq/ | grep policy").exec().getOut();
        // The last argument comes from the MMKV key CPUAdjustFragment_time, with 1000 as the
        // default.
        dateCountDown = new DateCountDown(0, 24, 0, 0, MMKVStorageUtils.getLong("CPUAdjustFragment_time", 1000L));
        dateCountDown.setCountDownLister((day, hour, minute, second) -> {
            // On each callback, this restores the time fields passed at construction before doing
            // anything else.
            dateCountDown.setTime(0, 24, 0, 0);
            // While the screen is off, the callback does nothing beyond the reset, so neither the
            // notification nor the CPU settings change.
            if (MethodStatusUtils.isScreenOn(this)) {
                // The key defaults to true. When it is true, a fresh notification is posted and
                // foreground is restored if it was dropped. When it is false, the service leaves
                // foreground and removes its notification.
                if (MMKVStorageUtils.getBoolean("CPUAdjustFragment_showNotification", true)) {
                    Notification notification1 = new NotificationCompat.Builder(this, "CPUManageService_id")
                            .setContentTitle(getResources().getString(R.string.cpuManageActivity_title))
                            .setSmallIcon(R.drawable.icon_novlow_logo)
                            .setContentIntent(pendingIntent)
                            .setOnlyAlertOnce(true).build();

                    manager.notify(notificationId, notification1);
                    if (!isForeground) {
                        // Foreground is restored with the notification object built in
                        // onStartCommand, not with notification1.
                        startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
                        isForeground = true;
                    }
                } else {
                    if (isForeground) {
                        stopForeground(STOP_FOREGROUND_REMOVE);
                        isForeground = false;
                    }
                }
                // The settings are reread on every tick, so values saved elsewhere take effect at
                // the next callback without a restart. An empty or missing value skips setting.
                String msg = MMKVStorageUtils.getString("adjustBean", "");
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        // JSON errors and any exception thrown on this thread while setting runs
                        // are swallowed. Tasks already handed to the pool are unaffected.
                        setting(new Gson().fromJson(msg, AdjustBean.class));
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        dateCountDown.startRun();
        return START_NOT_STICKY;
    }

    /**
     * CPU调节
     *
     * @param bean 调节参数
     */
    public final void setting(AdjustBean bean) {
        CustomThreadPool executorService = BaseApplication.executorService;
        // Every write uses three steps: chmod 0777 so that echo can write, echo the bean value
        // through redirection, then chmod 0444 to leave the node read-only. These six kgsl-3d0
        // writes are queued on the pool, and setting does not wait for them.
        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/class/kgsl/kgsl-3d0/devfreq/min_freq"
                , "echo " + bean.getMin_freq() + " > /sys/class/kgsl/kgsl-3d0/devfreq/min_freq"
                , "chmod 0444 /sys/class/kgsl/kgsl-3d0/devfreq/min_freq").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/class/kgsl/kgsl-3d0/devfreq/max_freq"
                , "echo " + bean.getMax_freq() + " > /sys/class/kgsl/kgsl-3d0/devfreq/max_freq"
                , "chmod 0444 /sys/class/kgsl/kgsl-3d0/devfreq/max_freq").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/class/kgsl/kgsl-3d0/devfreq/governor"
                , "echo " + bean.getGovernor() + " > /sys/class/kgsl/kgsl-3d0/devfreq/governor"
                , "chmod 0444 /sys/class/kgsl/kgsl-3d0/devfreq/governor").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/class/kgsl/kgsl-3d0/min_pwrlevel"
                , "echo " + bean.getMin_pwrlevel() + " > /sys/class/kgsl/kgsl-3d0/min_pwrlevel"
                , "chmod 0444 /sys/class/kgsl/kgsl-3d0/min_pwrlevel").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/class/kgsl/kgsl-3d0/max_pwrlevel"
                , "echo " + bean.getMax_pwrlevel() + " > /sys/class/kgsl/kgsl-3d0/max_pwrlevel"
                , "chmod 0444 /sys/class/kgsl/kgsl-3d0/max_pwrlevel").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/class/kgsl/kgsl-3d0/default_pwrlevel"
                , "echo " + bean.getDefault_pwrlevel() + " > /sys/class/kgsl/kgsl-3d0/default_pwrlevel"
                , "chmod 0444 /sys/class/kgsl/kgsl-3d0/default_pwrlevel").exec());

        // The policy writes run on the caller's thread in the order min, max, governor, and only
        // for indexes that exist. One entry receives only the plain getters, a second entry adds
        // the *4 set, a third adds the *7 set, and any entries past the third are left unwritten.
        if (policyOut.size() > 0) {
            Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_min_freq"
                    , "echo " + bean.getScaling_min_freq() + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_min_freq"
                    , "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_min_freq").exec();

            Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_max_freq"
                    , "echo " + bean.getScaling_max_freq() + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_max_freq"
                    , "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_max_freq").exec();

            Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_governor"
                    , "echo " + bean.getScaling_governor() + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_governor"
                    , "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_governor").exec();
        }

        if (policyOut.size() > 1) {
            Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_min_freq"
                    , "echo " + bean.getScaling_min_freq4() + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_min_freq"
                    , "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_min_freq").exec();

            Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_max_freq"
                    , "echo " + bean.getScaling_max_freq4() + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_max_freq"
                    , "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_max_freq").exec();

            Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_governor"
                    , "echo " + bean.getScaling_governor4() + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_governor"
                    , "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_governor").exec();
        }

        if (policyOut.size() > 2) {
            Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_min_freq"
                    , "echo " + bean.getScaling_min_freq7() + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_min_freq"
                    , "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_min_freq").exec();

            Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_max_freq"
                    , "echo " + bean.getScaling_max_freq7() + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_max_freq"
                    , "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_max_freq").exec();

            Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_governor"
                    , "echo " + bean.getScaling_governor7() + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_governor"
                    , "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_governor").exec();
        }


        // The cpuset masks for the background, system-background and foreground groups are queued
        // on the pool like the GPU writes.
        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /dev/cpuset/background/cpus"
                , "echo " + bean.getCpus() + " > /dev/cpuset/background/cpus"
                , "chmod 0444 /dev/cpuset/background/cpus").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /dev/cpuset/system-background/cpus"
                , "echo " + bean.getSystemCpus() + " > /dev/cpuset/system-background/cpus"
                , "chmod 0444 /dev/cpuset/system-background/cpus").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /dev/cpuset/foreground/cpus"
                , "echo " + bean.getForegroundCpus() + " > /dev/cpuset/foreground/cpus"
                , "chmod 0444 /dev/cpuset/foreground/cpus").exec());

        // One task per core, cpu0 through cpu7, writes that core's online value from the bean. On
        // a core with no such node, the shell commands in its task fail, and the other tasks are
        // unaffected.
        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/devices/system/cpu/cpu0/online"
                , "echo " + bean.getOnline() + " > /sys/devices/system/cpu/cpu0/online"
                , "chmod 0444 /sys/devices/system/cpu/cpu0/online").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/devices/system/cpu/cpu1/online"
                , "echo " + bean.getOnline1() + " > /sys/devices/system/cpu/cpu1/online",
                "chmod 0444 /sys/devices/system/cpu/cpu1/online").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/devices/system/cpu/cpu2/online"
                , "echo " + bean.getOnline2() + " > /sys/devices/system/cpu/cpu2/online"
                , "chmod 0444 /sys/devices/system/cpu/cpu2/online").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/devices/system/cpu/cpu3/online"
                , "echo " + bean.getOnline3() + " > /sys/devices/system/cpu/cpu3/online"
                , "chmod 0444 /sys/devices/system/cpu/cpu3/online").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/devices/system/cpu/cpu4/online"
                , "echo " + bean.getOnline4() + " > /sys/devices/system/cpu/cpu4/online"
                , "chmod 0444 /sys/devices/system/cpu/cpu4/online").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/devices/system/cpu/cpu5/online"
                , "echo " + bean.getOnline5() + " > /sys/devices/system/cpu/cpu5/online"
                , "chmod 0444 /sys/devices/system/cpu/cpu5/online").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/devices/system/cpu/cpu6/online"
                , "echo " + bean.getOnline6() + " > /sys/devices/system/cpu/cpu6/online"
                , "chmod 0444 /sys/devices/system/cpu/cpu6/online").exec());

        executorService.execute(() -> Shell.cmd(
                "chmod 0777 /sys/devices/system/cpu/cpu7/online"
                , "echo " + bean.getOnline7() + " > /sys/devices/system/cpu/cpu7/online"
                , "chmod 0444 /sys/devices/system/cpu/cpu7/online").exec());

        // Sched boost is written only when both the value and the path are non-empty, because the
        // target path comes from the bean rather than being fixed. The check runs on the pool
        // thread.
        executorService.execute(() -> {
            if (!TextUtils.isEmpty(bean.getSchedBoost()) && !TextUtils.isEmpty(bean.getSchedBoostPath())) {
                Shell.cmd(
                        "chmod 0777 " + bean.getSchedBoostPath()
                        , "echo " + bean.getSchedBoost() + " > " + bean.getSchedBoostPath()
                        , "chmod 0444 " + bean.getSchedBoostPath()).exec();
            }
        });
    }
}
