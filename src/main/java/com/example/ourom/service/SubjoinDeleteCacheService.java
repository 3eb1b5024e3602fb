/*
 * A foreground data-sync service with a wake lock. On the shared executor it runs one of two jobs,
 * picked by the type extra, and then stops itself. Both jobs report over EventBus using maps keyed
 * ProgressBarDialog_setProgress and ProgressBarDialog_setMessage, followed by a sticky
 * ProgressBarDialogDismissBean and a result post. The notification manager and pending intent are
 * kept in fields because deleteCache rebuilds the notification for each folder.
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
import com.example.ourom.activity.menu.DeleteCacheActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service for DeleteCacheActivity. Type 0 finds which cache folders of the apps in
 * "packageNameList" hold anything and posts them for DeleteCacheAPPDialog; type 1 stops the user
 * apps in "selectUserAPPList" and empties every folder in "existsCacheMap".
 */
public class SubjoinDeleteCacheService extends BaseService {
    /**
     * Set in onStartCommand and reused by deleteCache for its per-folder notifications.
     */
    public NotificationManager notificationManager;
    public PendingIntent pendingIntent;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A wake lock of at most 600000 ms, ten minutes.
        initWakeLock("SubjoinDeleteCacheService", 10 * 60 * 1000L);

        Intent intent2 = new Intent(this, DeleteCacheActivity.class);
        // SINGLE_TOP lets a tap reuse DeleteCacheActivity when it is already on top.
        intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_IMMUTABLE);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel("subjoinDeleteCacheService_id", getResources().getString(R.string.delete_cache_dialog_str_02), NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null, null);
        notificationManager.createNotificationChannel(notificationChannel);
        Notification notification = new NotificationCompat.Builder(this, "subjoinDeleteCacheService_id")
                .setContentTitle(getResources().getString(R.string.in_operation))
                .setSmallIcon(R.drawable.documents)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build();
        // Id 13 is shared by this notify, startForeground and every update in deleteCache, so each
        // update replaces the same notification.
        notificationManager.notify(13, notification);
        startForeground(13, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);

        BaseApplication.executorService.execute(() -> {
            // A missing type defaults to 0, the search. Any value other than 0 or 1 runs nothing,
            // and the service simply stops.
            switch (intent.getIntExtra("type", 0)) {
                case 0:
                    searchCache(intent.getStringArrayListExtra("packageNameList"));
                    break;
                case 1:
                    // The extra named existsCacheMap is read here as a plain list of folder paths.
                    deleteCache(intent.getStringArrayListExtra("selectUserAPPList"), intent.getStringArrayListExtra("existsCacheMap"));
                    break;
            }
            stopSelf();
        });
        return START_NOT_STICKY;
    }

    /**
     * Keeps, per package, the cache folders whose listing is not empty. The packages go out in the
     * order they came in, with the map of their folders under "existsCacheMap".
     */
    public final void searchCache(List<String> packageNameList) {
        ConcurrentHashMap<String, Vector<String>> existsCacheMap = new ConcurrentHashMap<>();
        List<String> showList = new ArrayList<>();
        // Progress starts at 1, so the nth package posts n.
        int progress = 1;
        for (String packageName : packageNameList) {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map1);
            HashMap<String, Object> map = new HashMap<>();
            map.put("ProgressBarDialog_setMessage", packageName);
            EventBus.getDefault().post(map);

            Vector<String> cacheVector = new Vector<>();
            // Three places are checked per package. For com.a they are /data/user/0/com.a/cache,
            // /data/user/0/com.a/code_cache and the external Android/data/com.a/cache.
            String[] paths = {"/data/user/0/" + packageName + "/cache", "/data/user/0/" + packageName + "/code_cache",
                    Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + packageName + "/cache"};
            for (String path : paths) {
                // A folder counts only if ls prints at least one line of output.
                if (!Shell.cmd("ls " + path).exec().getOut().isEmpty()) {
                    cacheVector.add(path);
                }
            }
            // Packages with no listed folder are left out of both the map and the shown list.
            if (!cacheVector.isEmpty()) {
                existsCacheMap.put(packageName, cacheVector);
                showList.add(packageName);
            }
            progress++;
        }

        // The dismiss is posted before the result, so the progress dialog closes before the next
        // dialog or message.
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        if (showList.isEmpty()) {
            EventBus.getDefault().post("DeleteCacheActivity_notDeleteCache");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("DeleteCacheActivity_show_DeleteCacheAPPDialog", showList);
            map.put("existsCacheMap", existsCacheMap);
            EventBus.getDefault().post(map);
        }
    }

    /**
     * User apps are stopped first so they don't write to their cache while it is emptied; system
     * apps are left running. Progress counts folders, as the dialog's maximum does.
     */
    public final void deleteCache(List<String> selectUserAPPList, List<String> cachePathList) {
        for (String packageName : selectUserAPPList) {
            // The decoded command has the package name appended directly.
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getAmForceStop()) + packageName).exec();
        }
        // Progress is counted per folder, so three folders post 1, 2 and 3.
        int progress = 1;
        for (String path : cachePathList) {
            String message = getResources().getString(R.string.delete_) + path;
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map1);
            HashMap<String, Object> map = new HashMap<>();
            map.put("ProgressBarDialog_setMessage", message);
            EventBus.getDefault().post(map);

            // Each folder gets a fresh notification with its path as the text, and the shared id
            // replaces the previous one.
            Notification notification = new NotificationCompat.Builder(this, "subjoinDeleteCacheService_id")
                    .setContentTitle(getResources().getString(R.string.in_operation))
                    .setContentText(message)
                    .setSmallIcon(R.drawable.documents)
                    .setContentIntent(pendingIntent)
                    .setOnlyAlertOnce(true)
                    .build();
            notificationManager.notify(13, notification);
            // The folder stays; only what is in it goes.
            Shell.cmd("rm -rf " + MethodUtils.shellHandle(path) + "/*").exec();
            progress++;
        }

        // Success is always posted, because the results of rm are not checked.
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        EventBus.getDefault().post("DeleteCacheActivity_delete_successful");
    }
}
