/*
 * Rewrites the partition table through root shell commands so that "super" is recreated at a
 * requested size in GiB and "userdata" shrinks behind it. It takes sector data from
 * Constants.sectorsInfoAllMap and backs up the table. It then deletes userdata and super,
 * recreates super at userdata's old start, and recreates userdata after super. Every failed check
 * restores the backup, posts an error under "DilatationSuperActivity_kuorong_error", dismisses the
 * dialog and stops the service. On success it writes output and an encrypted fileList.txt to
 * /sdcard/Rannki/ and posts "DilatationSuperActivity_superTyousei".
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
import com.example.ourom.activity.menu.DilatationSuperActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DilatationSuperService extends BaseService {

    public PendingIntent pendingIntent;
    /**
     * Counts finished steps and is raised by f (1) before each progress post. A new instance
     * starts at 0, and a full run posts 1 through 8.
     */
    public int progress = 0;
    public NotificationManager manager;

    @Override
    public int onStartCommand(Intent intent,  int flags,int startId) {

        initWakeLock("DilatationSuperService", 10 * 60 * 1000L);


        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent2 = new Intent(this, DilatationSuperActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_IMMUTABLE);


        NotificationChannel notificationChannel = new NotificationChannel("dilatationSuperService_id", getResources().getString(R.string.expanding_the_new_tier), NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null,null);
        manager.createNotificationChannel(notificationChannel);

        Notification notification = new NotificationCompat.Builder(this, "dilatationSuperService_id")
                .setContentTitle(getResources().getString(R.string.in_operation))
                .setContentText(getResources().getString(R.string.creating_a_partition_table_copy))
                .setSmallIcon(R.drawable.documents)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build();
        manager.notify(16,notification);
        // Foreground id 16 matches the notify call above, so both refer to one notification entry.
        startForeground(16,notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);



        BaseApplication.executorService.execute(() -> {

            String size = intent.getStringExtra("size");
            // Only digits with an optional single decimal part pass, such as "8" or "12.5".
            // Anything else stops the service before any table command runs. The value later
            // becomes the "+<size>gib" argument.
            if (size == null || !size.matches("\\d+(\\.\\d+)?")) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("DilatationSuperActivity_kuorong_error", getResources().getString(R.string.fail));
                EventBus.getDefault().post(map);
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                stopSelf();
                return;
            }

            SectorsInfoBean userdata = Constants.sectorsInfoAllMap.get("userdata");
            SectorsInfoBean supper = Constants.sectorsInfoAllMap.get("super");
            // Works on a copy so that super's original number, device and size stay available for
            // its deletion and for the size comparison after newSuper is changed.
            SectorsInfoBean newSuper = MethodUtils.copySectorsInfo(supper);

            MethodUtils.clearRannkiFile();
            // The new super number starts at userdata's number + 1, e.g. 34 gives 35.
            int number = StringUtils.strToInt(userdata.getSectorsNumber());
            int f = 1;
            number += f;
            // If userdata and super sit on the same device (equal getSectors), super keeps its own
            // number. Otherwise the loop below steps upward from userdata + 1.
            if (userdata.getSectors().equals(supper.getSectors())) {
                number = StringUtils.strToInt(supper.getSectorsNumber());
            } else {
                // Advance to the next partition number that hanDanSectors3 accepts
                while (number < 129) {
                    // The loop stops at the first number hanDanSectors3 accepts for userdata's
                    // device. If none below 129 is accepted, number ends at 129.
                    if (MethodUtils.hanDanSectors3(userdata.getSectors(),number+"")) {
                        break;
                    }
                    number += f;
                }

            }
            progress += f;
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map2);

            // Branches on Constants.cpuInfo matching one fixed string; every other value takes the
            // else path. Each path runs its decoded native backup command before setResizeTable.
            if ("高通".equals(Constants.cpuInfo)) {
                String qcBackupPartitionTable = NativeMethodUtils.backQCPartitionTable();
                Shell.cmd(StringUtils.decodeBase64(qcBackupPartitionTable)).exec();
                MethodUtils.setResizeTable("128", userdata.getSectors());
            } else {
                String mtkBackupPartitionTable = NativeMethodUtils.backMTKPartitionTable();
                Shell.cmd(StringUtils.decodeBase64(mtkBackupPartitionTable)).exec();
                // On the else path, the first of "80" and "96" that hanDanSectors3 accepts on
                // "sdc" is used; otherwise "128".
                if (MethodUtils.hanDanSectors3("sdc", "80")) {
                    MethodUtils.setResizeTable("80", "sdc");
                } else if (MethodUtils.hanDanSectors3("sdc", "96")) {
                    MethodUtils.setResizeTable("96", "sdc");
                } else {
                    MethodUtils.setResizeTable("128", "sdc");
                }
            }

            progress += f;
            HashMap<String, Object> map3 = new HashMap<>();
            map3.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map3);

            // Userdata is deleted before super, and both must be gone before newSector reuses
            // userdata's start sector.
            MethodUtils.deleteSector(userdata.getSectorsNumber(), userdata.getSectors());
            progress += f;
            HashMap<String, Object> map4 = new HashMap<>();
            map4.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map4);

            MethodUtils.deleteSector(supper.getSectorsNumber(), supper.getSectors());

            progress += f;
            HashMap<String, Object> map5 = new HashMap<>();
            map5.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map5);

            String userdataStart = userdata.getSectorsStart();
            // newSuper moves onto userdata's device under the number chosen above, while keeping
            // the other fields copied from super.
            newSuper.setSectors(userdata.getSectors());
            newSuper.setSectorsNumber(number+"");

            // New super starts at userdata's old start sector, and its end is given relative to
            // that as "+<size>gib".
            MethodUtils.newSector(newSuper, userdataStart, "+"+size+"gib");
            // If the new entry is not found on its device, the backed-up table is restored and
            // error code "256" is reported.
            if (!MethodUtils.isSonZaiSector(newSuper.getSectors(), newSuper.getSectorsNumber())) {
                if ("高通".equals(Constants.cpuInfo)) {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
                } else {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("DilatationSuperActivity_kuorong_error", getResources().getString(R.string.expand_err_a)+"256");
                EventBus.getDefault().post(map);
                MethodUtils.clearRannkiFile();
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                stopSelf();
                return;
            }

            progress += f;
            HashMap<String, Object> map6 = new HashMap<>();
            map6.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map6);

            String newSuperEnd = MethodUtils.getSectorsEnd(newSuper.getSectorsNumber(), newSuper.getSectors());
            String newSuperSize = MethodUtils.getSectorsSize(newSuper.getSectorsNumber(), newSuper.getSectors());

            // Sizes are compared as longs, and the new super must be strictly larger than the old
            // one. An equal count such as 9000000 vs 9000000 restores the table and reports
            // Insufficient_size.
            if (StringUtils.strToLong(newSuperSize) <= StringUtils.strToLong(supper.getSectorsSize())) {
                if ("高通".equals(Constants.cpuInfo)) {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
                } else {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("DilatationSuperActivity_kuorong_error", getResources().getString(R.string.Insufficient_size));
                EventBus.getDefault().post(map);
                MethodUtils.clearRannkiFile();
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                stopSelf();
                return;
            }

            // Userdata is recreated from the sector after super's new end to 10000 sectors before
            // its old end. For example, newSuperEnd 5000000 and an old end of 60000000 give start
            // 5000001 and end 59990000.
            MethodUtils.newSector(userdata, (StringUtils.strToLong(newSuperEnd)+1)+"", (StringUtils.strToLong(userdata.getSectorsEnd()) - 10000)+"");


            // A missing recreated userdata entry restores the table and reports error code "257".
            if (!MethodUtils.isSonZaiSector(userdata.getSectors(), userdata.getSectorsNumber())) {
                if ("高通".equals(Constants.cpuInfo)) {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
                } else {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("DilatationSuperActivity_kuorong_error", getResources().getString(R.string.expand_err_a)+"257");
                EventBus.getDefault().post(map);
                MethodUtils.clearRannkiFile();
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                stopSelf();
                return;
            }

            progress += f;
            HashMap<String, Object> map7 = new HashMap<>();
            map7.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map7);

            if ("高通".equals(Constants.cpuInfo)) {
                // The "1" backup runs before the restore command, so it captures the table as it
                // stands with both new entries.
                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();
                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
            } else {
                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable1())).exec();
                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();
            }




            progress += f;
            HashMap<String, Object> map8 = new HashMap<>();
            map8.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map8);

            // The decoded command refers to "/data/assetsFairu/", which is rewritten to the app's
            // nitiFile directory under Constants.fileDir before it runs.
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable())
                    .replace("/data/assetsFairu/", Constants.fileDir+"/nitiFile/")).exec();



            progress += f;
            HashMap<String, Object> map9 = new HashMap<>();
            map9.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map9);

            // An empty listing of /sdcard/Rannki/ means nothing was produced, and the run is
            // reported as a failure.
            List<String> out = Shell.cmd("ls /sdcard/Rannki/").exec().getOut();
            if (out.isEmpty()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("DilatationSuperActivity_kuorong_error", getResources().getString(R.string.fail));
                EventBus.getDefault().post(map);
            } else {
                // "fileList.txt" is added before encryption so the stored list also names itself.
                // The JSON is encrypted with the decoded eieiesu key and echoed into that file.
                out.add("fileList.txt");
                Shell.cmd("echo \"" + AESUtils.encryptByKey(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), new Gson().toJson(out)) + "\" > /sdcard/Rannki/fileList.txt").exec();
                EventBus.getDefault().post("DilatationSuperActivity_superTyousei");
            }


            // Reached on both the empty and the non-empty listing, so the progress dialog is
            // dismissed in either case.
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
