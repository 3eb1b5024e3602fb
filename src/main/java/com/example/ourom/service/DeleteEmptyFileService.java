/*
 * Deletes a batch of paths that DeleteEmptyFileActivity queues, running as a foreground service.
 * It reads a JSON list of strings stored under "DeleteEmptyFileActivityDeleteList" and clears that
 * key. For each path it writes a one-line rm -rf script and runs it through a root Shell call.
 * Progress and the current message go out on EventBus as single-entry maps keyed
 * "ProgressBarDialog_setProgress" and "ProgressBarDialog_setMessage", and are mirrored into
 * notification 14. onStartCommand only builds the notification and hands the work to
 * BaseApplication.executorService. The worker posts the dismiss and completion events and then
 * stops the service.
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
import com.example.ourom.activity.menu.DeleteEmptyFileActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeleteEmptyFileService extends BaseService {
    /**
     * Read from the start intent's "isFile" extra and put back into the notification's tap intent,
     * so reopening DeleteEmptyFileActivity restores the same mode.
     */
    public boolean isFile;
    public PendingIntent pendingIntent;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Wake lock limit is 10 * 60 * 1000 = 600000 ms, passed with this tag to
        // BaseService.initWakeLock.
        initWakeLock("DeleteEmptyFileService", 10 * 60 * 1000L);

        isFile = intent.getBooleanExtra("isFile", false);
        Intent intent2 = new Intent(this, DeleteEmptyFileActivity.class);
        // SINGLE_TOP makes a notification tap reuse the activity when it is already on top instead
        // of stacking a second copy.
        intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent2.putExtra("isFile", isFile);
        pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Low importance plus the null sound below keeps the per-item notification updates silent.
        NotificationChannel notificationChannel = new NotificationChannel("deleteEmptyFileService_id", getResources().getString(R.string.delete_empty_folder_1), NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null,null);
        notificationManager.createNotificationChannel(notificationChannel);

        Notification notification = new NotificationCompat.Builder(this, "deleteEmptyFileService_id")
                .setContentTitle(getResources().getString(R.string.in_operation))
                .setSmallIcon(R.drawable.documents)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build();
        notificationManager.notify(14,notification);

        // Uses the same id 14 as the notify call, so each later notify(14, ...) in the loop
        // replaces this foreground notification.
        startForeground(14,notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);



        BaseApplication.executorService.execute(() -> {

            // A missing or unparsable stored value can give null here, which becomes an empty
            // list; the loop is then skipped and only the finish events are posted.
            List<String> list = new Gson().fromJson(MMKVStorageUtils.getString("DeleteEmptyFileActivityDeleteList"), new TypeToken<List<String>>(){}.getType());
            if (list == null) {
                list = new ArrayList<>();
            }
            // The key is cleared before any deletion, so a later start of the service does not
            // process the same list again.
            MMKVStorageUtils.put("DeleteEmptyFileActivityDeleteList", "");
            // Progress starts at 1, so for three paths the dialog receives 1, 2, 3 in order.
            int progress = 1;
            for (String string : list) {
                String message = getResources().getString(R.string.delete_)+string;
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("ProgressBarDialog_setProgress", progress);
                EventBus.getDefault().post(map1);
                HashMap<String, Object> map = new HashMap<>();
                map.put("ProgressBarDialog_setMessage", message);
                EventBus.getDefault().post(map);

                NotificationCompat.Builder builder2 = new NotificationCompat.Builder(this, "deleteEmptyFileService_id")
                        .setContentTitle(getResources().getString(R.string.in_operation))
                        .setContentText(message)
                        .setSmallIcon(R.drawable.documents)
                        .setContentIntent(pendingIntent)
                        .setOnlyAlertOnce(true);
                Notification notification2 = builder2.build();
                notificationManager.notify(14,notification2);
                // The path goes through shellHandle before it is written into the script under
                // Constants.fileDir/nitiFile.
                MethodUtils.fileWriter(Constants.fileDir+"/nitiFile/rm_rf_empty_file.sh", "rm -rf "+MethodUtils.shellHandle(string));
                // One Shell call runs the script with sh behind a decoded command prefix and then
                // removes the script. The next iteration therefore starts from a fresh file of the
                // same name.
                Shell.cmd(Constants.fileDir+StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "sh "+Constants.fileDir+"/nitiFile/rm_rf_empty_file.sh", "rm -rf "+Constants.fileDir+"/nitiFile/rm_rf_empty_file.sh").exec();
                progress++;
            }

            // Posted sticky so a dialog that subscribes after the loop has ended still receives
            // the dismiss.
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
            EventBus.getDefault().post("DeleteEmptyFileActivity_delete_Successful");

            stopSelf();
        });

        return START_NOT_STICKY;
    }


    @Override
    public boolean useEventBus() {
        return false;
    }
}
