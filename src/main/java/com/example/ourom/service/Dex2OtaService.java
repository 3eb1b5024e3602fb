/*
 * Recompiles the apps passed in the "selectedData" parcelable list, running as a foreground
 * service. For each ApplicationBean it runs "cmd package compile -m <mode> -f <package>" through
 * MethodStatusUtils.shizukuOrShell. The mode is "speed" when the "modem" extra is true or absent,
 * and "everything" otherwise. Each step posts the index and app name on EventBus for the progress
 * dialog and updates notification 8 with a determinate bar. Tapping the notification opens
 * Dex2oatActivity or ApplicationActivity, depending on the "activityName" extra. After the loop
 * the worker posts sticky success and dismiss beans and stops the service.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import androidx.core.app.NotificationCompat;

import com.example.ourom.R;
import com.example.ourom.activity.menu.ApplicationActivity;
import com.example.ourom.activity.menu.Dex2oatActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.bean.ApplicationBean;
import com.example.ourom.eventbusbean.Dex2OtaServiceDex2oatSuccessBean;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.MethodStatusUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class Dex2OtaService extends BaseService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Wake lock limit is 30 * 60 * 1000 = 1800000 ms.
        initWakeLock("Dex2OtaService", 30 * 60 * 1000L);


        Intent intent2;
        // Any value other than exactly "Dex2oatActivity", including a missing extra, sends the
        // notification tap to ApplicationActivity.
        if ("Dex2oatActivity".equals(intent.getStringExtra("activityName"))) {
            intent2 = new Intent(this, Dex2oatActivity.class);
        } else {
            intent2 = new Intent(this, ApplicationActivity.class);
        }
        intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent;
        pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel("Dex2OtaService_id", getResources().getString(R.string.reoptimize), NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null,null);
        notificationManager.createNotificationChannel(notificationChannel);

        Notification notification = new NotificationCompat.Builder(this, "Dex2OtaService_id")
                .setContentTitle(getResources().getString(R.string.in_operation))
                .setSmallIcon(R.drawable.documents)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build();
        notificationManager.notify(8,notification);
        // Same id 8 as the notify call above, so the loop's notify(8, ...) updates replace this
        // foreground notification.
        startForeground(8,notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);


        BaseApplication.executorService.execute(() -> {

            ArrayList<ApplicationBean> selectData = intent.getParcelableArrayListExtra("selectedData");

            String status;
            // The default is true, so a start intent without "modem" compiles in "speed" mode.
            if (intent.getBooleanExtra("modem", true)) {
                status = "speed";
            } else {
                status = "everything";
            }

            // Starts at 1 so the first app already shows one step done; with 4 apps the bar reads
            // 1/4, 2/4, 3/4, 4/4.
            int progress = 1;
            for (ApplicationBean applicationBean : selectData) {
                String name = applicationBean.getAppName();

                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("ProgressBarDialog_setProgress", progress);
                EventBus.getDefault().post(map1);
                HashMap<String, Object> map = new HashMap<>();
                map.put("ProgressBarDialog_setMessage", name);
                EventBus.getDefault().post(map);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Dex2OtaService_id")
                        .setContentTitle(name)
                        .setSmallIcon(R.drawable.documents)
                        .setContentIntent(pendingIntent)
                        .setProgress(selectData.size(), progress, false)
                        .setOnlyAlertOnce(true);
                Notification notification2 = builder.build();
                notificationManager.notify(8,notification2);
                String packageName = applicationBean.getPackageName();
                // Only dot-separated runs of letters, digits and underscores, such as
                // "com.example.app", pass this check. That is required because the name is
                // concatenated straight into the command string. A null or non-matching name skips
                // compilation but still advances progress.
                if (packageName != null && packageName.matches("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)*")) {
                    MethodStatusUtils.shizukuOrShell(new String[]{"cmd package compile -m "+status+" -f "+packageName});
                }
                progress++;

            }
            // Both beans are sticky, so an activity that subscribes after returning still receives
            // the success and the dismiss.
            EventBus.getDefault().postSticky(new Dex2OtaServiceDex2oatSuccessBean());
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());


            stopSelf();
        });
        return START_NOT_STICKY;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
