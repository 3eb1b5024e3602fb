/*
 * Runs a short-lived foreground service. onCreate takes a wake lock and posts notification 18 on
 * its own silent channel. Each onStartCommand then reads the danSystemInput extra on the shared
 * pool, removes the notification, and stops the service.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.utils.Constants;

public class DanSystemSDFragmentService extends BaseService {
    public NotificationManager manager;
    /**
     * Set from the danSystemInput extra, or 5 when the extra is absent. It is only stored here.
     */
    public int danSystemInput;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind and can only start the service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The wake lock limit is 10 * 60 * 1000 = 600000 ms, which is ten minutes.
        initWakeLock("DanSystemSDFragmentService", 10 * 60 * 1000L);
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel mChannel = new NotificationChannel("NOTIFICATION_DANXITONG_SDCONTROL_ID", getResources().getString(R.string.danXiTong_sd), NotificationManager.IMPORTANCE_LOW);
        mChannel.setSound(null, null);
        manager.createNotificationChannel(mChannel);
        Notification notification = new NotificationCompat.Builder(this, "NOTIFICATION_DANXITONG_SDCONTROL_ID")
                .setContentTitle(getResources().getString(R.string.danXiTong_sdNotification))
                .setSmallIcon(R.drawable.icon_novlow_logo)
                .setOnlyAlertOnce(true)
                .build();
        int notification_DanXiTong_SDControl_Id = 18;
        manager.notify(notification_DanXiTong_SDControl_Id, notification);
        // Foreground starts in onCreate, which runs once per instance before the first
        // onStartCommand, so repeated starts share this notification.
        startForeground(notification_DanXiTong_SDControl_Id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BaseApplication.executorService.execute(() -> {
            danSystemInput = intent.getIntExtra("danSystemInput", 5);
            // 高通 check; the result is not used
            "高通".equals(Constants.cpuInfo);
            // STOP_FOREGROUND_REMOVE drops the notification together with the foreground state
            // before stopSelf ends the service.
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        });
        return START_NOT_STICKY;
    }
}
