/*
 * Controls charging by writing values into files through a root shell, keeping the battery level
 * between two thresholds. onCreate sets up the wake lock, the notification channel and the tap
 * intent, and may start foreground. onStartCommand reads the thresholds and the BatteryChargerBean
 * list from the intent, then arms a DateCountDown whose callback sends each check to
 * BaseApplication.executorService. Each check reads the level with getBattery, writes every bean's
 * stop or reset value through Shell, posts EventBus refresh or close events, and updates
 * notification 11. playNotificationRingtone and onDestroy share mediaPlayer and each releases it
 * after the stored play time.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.example.ourom.R;
import com.example.ourom.activity.menu.BatteryChargerActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.bean.BatteryChargerBean;
import com.example.ourom.eventbusbean.BatteryChargerActivityCloseBean;
import com.example.ourom.eventbusbean.BatteryChargerActivityRefreshBatteryStatusBean;
import com.example.ourom.utils.DateCountDown;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class BatteryChargerService extends BaseService {

    /**
     * Raw list of BatteryChargerBean taken from the start intent; it becomes an empty list when
     * the extra is absent, so the write loops then do nothing.
     */
    public List batteryChargerBeanList;

    public PendingIntent pendingIntent;

    public NotificationManager manager;

    public MediaPlayer mediaPlayer;

    /**
     * Set to true once the stop alert has sounded and cleared only in the reset branch, so the
     * alert plays once per crossing of the upper threshold rather than on every check.
     */
    public boolean isPlayed;

    /**
     * Upper threshold in percent, default 95; a level at or above it selects the stop branch.
     */
    public int stopCharger;

    /**
     * Lower threshold in percent, default 20; a level at or below it selects the reset branch.
     */
    public int startCharger;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release waits for the stored play time in seconds, default 3 (3000 ms), so an alert that
        // has just started can finish before the player is freed.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        };
        timer.schedule(timerTask, MMKVStorageUtils.getInt("BatteryChargerActivity_playTime", 3) * 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Thresholds are read on every start command, so starting the service again with new
            // extras changes the values used by later checks.
            stopCharger = intent.getIntExtra("stopCharger", 95);
            startCharger = intent.getIntExtra("startCharger", 20);
            batteryChargerBeanList = intent.getParcelableArrayListExtra("batteryChargerBeanList");
            // getParcelableArrayListExtra returns null when the extra is missing.
            if (batteryChargerBeanList == null) {
                batteryChargerBeanList = new ArrayList();
            }
            // A new DateCountDown replaces the field on each start command, and its callback
            // drives every battery check.
            dateCountDown = new DateCountDown(0,24,0,0,3000L);
            dateCountDown.setCountDownLister((h, m, s, ss) -> {
                // The countdown is set back to the values it was built with before the check is
                // queued.
                dateCountDown.setTime(0,24,0,0);
                // The battery read and the shell writes run on the shared executor rather than on
                // the countdown's callback thread.
                BaseApplication.executorService.execute(() -> {
                    int battery = getBattery(BatteryChargerService.this);
                    String text = getResources().getString(R.string.batterytitlecharger);
                    // Example with the defaults: a level of 96 is at least 95, so every path gets
                    // its stop value; a level of 50 lies between 20 and 95, so no file is written
                    // and the title stays batterytitlecharger.
                    if (battery >= stopCharger) {
                        for (Iterator it = batteryChargerBeanList.iterator(); it.hasNext();) {
                            BatteryChargerBean batteryChargerBean = (BatteryChargerBean) it.next();
                            String stopValue = batteryChargerBean.getStopValue();
                            // Path and value are both single-quoted, so spaces or shell characters
                            // in them reach echo and the redirect as one literal word.
                            String path = shellQuote(batteryChargerBean.getPath());
                            // Each target is given root ownership and mode 0660 before its value
                            // is echoed into it; the four commands run as one Shell job.
                            Shell.cmd("chown root " + path, "chgrp root " + path, "chmod 0660 " + path, "echo " + shellQuote(stopValue) + " > " + path).exec();
                        }
                        text = getResources().getString(R.string.batteryisstop);
                        EventBus.getDefault().post(new BatteryChargerActivityRefreshBatteryStatusBean());
                        //播放提示音
                        if (!isPlayed) {
                            playNotificationRingtone();
                            isPlayed = true;
                        }
                        // In one-shot mode, which defaults to true, the first stop closes the
                        // activity and stops the service; the return skips the notification update
                        // for this check.
                        if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_once",true)){
                            StringUtils.showToast(getResources().getString(R.string.safeexit));
                            EventBus.getDefault().post(new BatteryChargerActivityCloseBean());
                            stopService(new Intent(BatteryChargerService.this, BatteryChargerService.class));
                            return;
                        }
                    } else if (battery <= startCharger) {
                        // Mirrors the stop branch, but writes each bean's reset value.
                        for (Iterator it = batteryChargerBeanList.iterator(); it.hasNext();) {
                            BatteryChargerBean batteryChargerBean = (BatteryChargerBean) it.next();
                            String resetValue = batteryChargerBean.getResetValue();
                            String path = shellQuote(batteryChargerBean.getPath());
                            Shell.cmd("chown root " + path, "chgrp root " + path, "chmod 0660 " + path, "echo " + shellQuote(resetValue) + " > " + path).exec();
                        }
                        text = getResources().getString(R.string.batteryisstart);
                        EventBus.getDefault().post(new BatteryChargerActivityRefreshBatteryStatusBean());
                        //重置播放status
                        isPlayed = false;
                    }
                    // Uses id 11, the same id as in onCreate, so each check replaces the existing
                    // notification, setting the title and showing both thresholds in the text;
                    // setOnlyAlertOnce keeps these updates silent.
                    if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_showNotification",true)){
                        Notification notification = new NotificationCompat.Builder(BatteryChargerService.this, "NOTIFICATION_CHARGE_CONTROL_ID").setContentTitle(text).setContentText(getResources().getString(R.string.setbatteryisstop) + stopCharger + "，" + getResources().getString(R.string.setbatteryisstart) + startCharger).setSmallIcon(R.mipmap.ic_launcher_foreground).setContentIntent(pendingIntent).setOnlyAlertOnce(true).build();
                        manager.notify(11, notification);
                    }else {
                        // With notifications turned off, the service leaves foreground state on
                        // every check; the flag 1 also removes the notification.
                        stopForeground(1);
                    }
                });
            });
            dateCountDown.startRun();
        }
        // START_NOT_STICKY means the system does not restart a killed service, so the thresholds
        // and the bean list only ever come from an explicit start.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A wake lock is taken when either one-shot mode or CPU lock is on; both default to true,
        // so it is skipped only when both are stored as false.
        if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_once",true)||MMKVStorageUtils.getBoolean("BatteryChargerActivity_lockCpu",true)){
            initWakeLock("BatteryChargerService",0L);
        }
        Intent intent = new Intent(this, BatteryChargerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the notification opens BatteryChargerActivity, reusing it if it is already on
        // top.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        manager = (NotificationManager) getSystemService("notification");
        // IMPORTANCE_LOW with a null sound keeps the repeated status updates quiet.
        NotificationChannel notificationChannel = new NotificationChannel("NOTIFICATION_CHARGE_CONTROL_ID", getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null, null);
        manager.createNotificationChannel(notificationChannel);
        //在显示通知模式情况下
        if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_showNotification",true)){
            Notification notification = new NotificationCompat.Builder(BatteryChargerService.this, "NOTIFICATION_CHARGE_CONTROL_ID").setContentTitle(getResources().getString(R.string.batterytitlecharger)).setSmallIcon(R.mipmap.ic_launcher_foreground).setContentIntent(pendingIntent).setOnlyAlertOnce(true).build();
            manager.notify(11, notification);
            // The service enters foreground only in notification mode; otherwise it runs as a
            // plain started service.
            startForeground(11,notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
    }

    /**
     * 播放通知铃声
     */
    public final void playNotificationRingtone() {
        // Sound and vibration are separate settings, both off by default, so a call may do nothing
        // at all.
        if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_isRingtone",false)){
            String musicPath = MMKVStorageUtils.getString("BatteryChargerActivity_musicName", "");
            int playTime = MMKVStorageUtils.getInt("BatteryChargerActivity_playTime", 3) * 1000;
            // Falls back to the default notification sound when no custom file is stored or the
            // stored path no longer exists.
            if (TextUtils.isEmpty(musicPath)||!new File(musicPath).exists()) {
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(BatteryChargerService.this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException ignored) {
                }
                // The player is released after playTime milliseconds even when preparing failed,
                // so mediaPlayer ends up null either way.
                Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    }
                };
                timer.schedule(timerTask, playTime);
            } else {
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(musicPath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException ignored) {
                }
                // Same timed release as in the default-sound branch.
                Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    }
                };
                timer.schedule(timerTask, playTime);
            }
        }
        if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_isVibrator",false)){
            Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
            // One vibration of 1500 ms at the default amplitude.
            vibrator.vibrate(VibrationEffect.createOneShot(1500L, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * Wraps a value in single quotes for the shell and turns each embedded quote into '\'' (close,
     * escaped quote, reopen); for example a'b becomes 'a'\''b', and null becomes 'null'.
     */
    private static String shellQuote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    /**
     * Prefers the first output line of the root shell command, parsed by StringUtils.strToInt;
     * when the command prints nothing, it reads the level extra of the sticky battery broadcast
     * instead, using 0 if the extra is absent.
     */
    public final int getBattery(Context context) {
        List strings = Shell.cmd(NativeMethodUtils.getBatteryCapacity()).exec().getOut();
        if (!strings.isEmpty()){
            return StringUtils.strToInt((String) strings.get(0));
        }else {
            // registerReceiver with a null receiver only returns the last sticky
            // ACTION_BATTERY_CHANGED intent.
            return context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("level", 0);
        }
    }
}
