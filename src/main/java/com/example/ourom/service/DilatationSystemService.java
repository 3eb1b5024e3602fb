/*
 * Moves the system partition into the space of the userdata partition and makes it bigger, then
 * rebuilds userdata after it, all through root shell commands. The partitions are described by the
 * "userdata" and "system" entries in Constants.sectorsInfoAllMap, and the new size comes from the
 * intent's "size" extra. The work runs on BaseApplication.executorService behind a foreground
 * notification. After each step it posts a HashMap to EventBus under
 * "ProgressBarDialog_setProgress". Any failure, and success too, ends by clearing the Rannki
 * folder or writing its file list, posting a sticky ProgressBarDialogDismissBean and calling
 * stopSelf.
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
import com.example.ourom.activity.menu.DilatationSystemActivity;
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

/**
 * SYSTEM分区扩容服务
 */
public class DilatationSystemService extends BaseService {
    @Override
    public boolean useEventBus() {
        return false;
    }

    public NotificationManager manager;
    public PendingIntent pendingIntent;
    /**
     * Step counter sent to the progress dialog. It has to be a field because the background lambda
     * increments it, and a lambda cannot reassign a captured local. It starts at 0 only when the
     * instance is created, so a second start on a live instance keeps counting from the previous
     * total. A successful run posts 1 through 8.
     */
    public int progress = 0;

    /**
     * Runs on the main thread and first asks initWakeLock for 10 * 60 * 1000 = 600,000 ms (ten
     * minutes). It then hands the partition work to the executor and returns START_NOT_STICKY at
     * once, so the system does not restart the service with a null intent that would break the
     * intent.getStringExtra("size") read inside the lambda.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //WakeLock工具，屏幕即使熄灭，CPU都不会休眠，要有android.permission.WAKE_LOCK权限才能使用
        initWakeLock(DilatationSystemService.class.getSimpleName(), 10 * 60 * 1000L);

        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent1 = new Intent(this, DilatationSystemActivity.class);
        //界面已在栈顶时不重复创建
        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android 12 and later require an explicit mutability flag, hence FLAG_IMMUTABLE; request
        // code 0 identifies this PendingIntent.
        pendingIntent = PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        // The channel id must match the one passed to the builder below. Creating a channel that
        // already exists only updates it, so repeated starts are harmless.
        NotificationChannel channel = new NotificationChannel("dilatationSystemService_id",//channelId
                getResources().getString(R.string.dilatationSystemService), NotificationManager.IMPORTANCE_LOW);
        //设置无声音
        channel.setSound(null, null);
        manager.createNotificationChannel(channel);
        // setOnlyAlertOnce keeps later updates to notification 0x10 from alerting again.
        Notification notification = new NotificationCompat.Builder(this, "dilatationSystemService_id")
                .setContentTitle(getResources().getString(R.string.msg_bar_one)).setContentText(getResources().getString(R.string.dilatationSystemService_one)).setSmallIcon(R.drawable.caidan_dilatation_system).setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true).build();
        //当前服务在通知栏上对应的通知
        manager.notify(0x10, notification);
        // Uses the same id 0x10 as the notify call, so the foreground notification replaces that
        // one. The data-sync type must also be declared for this service in the manifest.
        startForeground(0x10, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);

        //在后台线程中执行扩容
        BaseApplication.executorService.execute(() -> {
            // Both map entries must exist before the service starts. A missing one gives null, and
            // the first getter call below throws on the executor thread.
            SectorsInfoBean sectorsInfoBeanUSDATA = Constants.sectorsInfoAllMap.get("userdata");
            SectorsInfoBean sectorsInfoBeanSYSTEM = Constants.sectorsInfoAllMap.get("system");

            //复制一份SYSTEM的对象，后续新建SYSTEM分区使用
            SectorsInfoBean sectorsInfoBeanSYSTEM1 = MethodUtils.copySectorsInfo(sectorsInfoBeanSYSTEM);

            //清空Rannki文件夹
            MethodUtils.clearRannkiFile();

            // Default number for the new system entry is userdata's number plus one, e.g. "34"
            // gives 35.
            int newSystemNumber = StringUtils.strToInt(sectorsInfoBeanUSDATA.getSectorsNumber()) + 1;
            //如果USERDATA和SYSTEM在同一个分区中
            if (sectorsInfoBeanUSDATA.getSectors().equals(sectorsInfoBeanSYSTEM.getSectors())) {
                // When both partitions sit on the same disk, system's own number is reused; it is
                // freed when system is deleted further down.
                newSystemNumber = StringUtils.strToInt(sectorsInfoBeanSYSTEM.getSectorsNumber());
            } else {
                //找出USERDATA后面到的第一个空位
                while (newSystemNumber < 129) {
                    // Probes numbers on userdata's disk until hanDanSectors3 returns true, e.g.
                    // false for 35 and 36 and true at 37 gives 37. If nothing up to 128 passes,
                    // the loop exits with 129.
                    if (!MethodUtils.hanDanSectors3(sectorsInfoBeanUSDATA.getSectors(), String.valueOf(newSystemNumber))) {
                        newSystemNumber++;
                    } else {
                        break;
                    }
                }
            }

            // Each step posts a fresh HashMap carrying the running count, for the progress dialog.
            progress += 1;
            HashMap<String, Object> progressMap1 = new HashMap<>();
            progressMap1.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressMap1);

            //备份分区表
            //获取cpu是高通还是联发科 再获取相应的NativeMethodUtils中的指令
            if ("高通".equals(Constants.cpuInfo)) {
                // The backup command runs before either partition is deleted. Its text comes
                // Base64-decoded from NativeMethodUtils and runs through the root Shell.
                String command = StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable());
                Shell.cmd(command).exec();
                MethodUtils.setResizeTable("128", sectorsInfoBeanUSDATA.getSectors());
            } else {
                String command = StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable());
                Shell.cmd(command).exec();
                // On the non-QC branch the first of "80" and "96" that hanDanSectors3 accepts on
                // "sdc" is used, otherwise "128".
                if (MethodUtils.hanDanSectors3("sdc", "80")) {
                    MethodUtils.setResizeTable("80", "sdc");
                } else if (MethodUtils.hanDanSectors3("sdc", "96")) {
                    MethodUtils.setResizeTable("96", "sdc");
                } else {
                    MethodUtils.setResizeTable("128", "sdc");
                }
            }

            progress += 1;
            HashMap<String, Object> progressMap2 = new HashMap<>();
            progressMap2.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressMap2);

            //删除USERDATA;
            MethodUtils.deleteSector(sectorsInfoBeanUSDATA.getSectorsNumber(), sectorsInfoBeanUSDATA.getSectors());

            progress += 1;
            HashMap<String, Object> progressMap3 = new HashMap<>();
            progressMap3.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressMap3);

            //删除SYSTEM;
            MethodUtils.deleteSector(sectorsInfoBeanSYSTEM.getSectorsNumber(), sectorsInfoBeanSYSTEM.getSectors());

            progress += 1;
            HashMap<String, Object> progressMap4 = new HashMap<>();
            progressMap4.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressMap4);

            //新SYSTEM分区从原USERDATA的起始扇区开始
            String sectorsStart = sectorsInfoBeanUSDATA.getSectorsStart();

            //再新建SYSTEM分区
            sectorsInfoBeanSYSTEM1.setSectors(sectorsInfoBeanUSDATA.getSectors());
            sectorsInfoBeanSYSTEM1.setSectorsNumber(String.valueOf(newSystemNumber));
            // The new system entry starts at userdata's old first sector and is sized
            // "+<size>gib", e.g. a size extra "4" gives "+4gib". Without the extra the text
            // becomes "+nullgib".
            MethodUtils.newSector(sectorsInfoBeanSYSTEM1, sectorsStart, "+" + intent.getStringExtra("size") + "gib");

            // If isSonZaiSector rejects the new entry, the vendor's modoru command runs and the
            // error text ends in 256. The later checks end in 257 and use partition_not_exist,
            // which tells the three failure points apart.
            if (!MethodUtils.isSonZaiSector(sectorsInfoBeanSYSTEM1.getSectors(), sectorsInfoBeanSYSTEM1.getSectorsNumber())) {
                if ("高通".equals(Constants.cpuInfo)) {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
                } else {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();
                }
                HashMap<String, Object> errorMap = new HashMap<>();
                errorMap.put("DilatationSystemActivity_kuorong_error", getResources().getString(R.string.error) + 256);
                EventBus.getDefault().post(errorMap);
                MethodUtils.clearRannkiFile();
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                stopSelf();
                return;
            }

            progress += 1;
            HashMap<String, Object> progressMap5 = new HashMap<>();
            progressMap5.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressMap5);

            //查询新建的SYSTEM分区的SectorsEnd 并计算出来USERDATA的起始扇区
            String sectorsSYSTEMEnd = MethodUtils.getSectorsEnd(sectorsInfoBeanSYSTEM1.getSectorsNumber(), sectorsInfoBeanSYSTEM1.getSectors());
            //新SYSTEM分区不大于原SYSTEM分区时还原分区表
            if (StringUtils.strToLong(MethodUtils.getSectorsSize(sectorsInfoBeanSYSTEM1.getSectorsNumber(), sectorsInfoBeanSYSTEM1.getSectors())) <= StringUtils.strToLong(sectorsInfoBeanSYSTEM.getSectorsSize())) {
                // Reached when the size read back for the new system entry, compared as a long, is
                // not larger than the old system size, e.g. 6291456 <= 6291456.
                if ("高通".equals(Constants.cpuInfo)) {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
                } else {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();
                }
                HashMap<String, Object> errorMap = new HashMap<>();
                errorMap.put("DilatationSystemActivity_kuorong_error", getResources().getString(R.string.partition_not_exist));
                EventBus.getDefault().post(errorMap);
                MethodUtils.clearRannkiFile();
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                stopSelf();
                return;
            }

            // userdata restarts one sector after the new system end, e.g. end 10485759 gives
            // 10485760. Its end is the old end minus 10000 as an absolute value, e.g. 250000000
            // gives 249990000, not a "+" size. It keeps its old number and disk.
            String userDataStart = String.valueOf(StringUtils.strToLong(sectorsSYSTEMEnd) + 1L);
            //在新SYSTEM分区之后重建USERDATA分区
            MethodUtils.newSector(sectorsInfoBeanUSDATA, userDataStart, String.valueOf(StringUtils.strToLong(sectorsInfoBeanUSDATA.getSectorsEnd()) - 10000L));
            if (!MethodUtils.isSonZaiSector(sectorsInfoBeanUSDATA.getSectors(), sectorsInfoBeanUSDATA.getSectorsNumber())) {
                if ("高通".equals(Constants.cpuInfo)) {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
                } else {
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();
                }
                HashMap<String, Object> errorMap = new HashMap<>();
                errorMap.put("DilatationSystemActivity_kuorong_error", getResources().getString(R.string.error) + 257);
                EventBus.getDefault().post(errorMap);
                MethodUtils.clearRannkiFile();
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                stopSelf();
                return;
            }

            progress += 1;
            HashMap<String, Object> progressMap6 = new HashMap<>();
            progressMap6.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressMap6);

            //获取cpu是高通还是联发科 再获取相应的NativeMethodUtils中的指令
            if ("高通".equals(Constants.cpuInfo)) {
                // On both branches the backup1 command runs before the modoru command.
                String command1 = StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1());
                Shell.cmd(command1).exec();

                String command2 = StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable());
                Shell.cmd(command2).exec();
            } else {
                String command1 = StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable1());
                Shell.cmd(command1).exec();
                String command2 = StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable());
                Shell.cmd(command2).exec();
            }

            progress += 1;
            HashMap<String, Object> progressMap7 = new HashMap<>();
            progressMap7.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressMap7);

            //分割NITIFILE文件
            String command1 = StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/", Constants.fileDir + "/nitiFile/");
            // The decoded command has its literal "/data/assetsFairu/" replaced with the nitiFile
            // folder under Constants.fileDir. If that text is absent, the command runs unchanged.
            Shell.cmd(command1).exec();

            progress += 1;
            HashMap<String, Object> progressMap8 = new HashMap<>();
            progressMap8.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressMap8);

            //查看Rannki下的分区表文件
            List<String> filesRannki = Shell.cmd("ls" + " " + "/sdcard/Rannki/").exec().getOut();
            // An empty listing sends the not_fill error and writes no file list, but the service
            // still dismisses the dialog and stops.
            if (filesRannki.isEmpty()) {
                HashMap<String, Object> errorMap = new HashMap<>();
                errorMap.put("DilatationSystemActivity_kuorong_error", getResources().getString(R.string.not_fill));
                EventBus.getDefault().post(errorMap);
            } else {
                //存储到该文件的目录
                filesRannki.add("fileList.txt");
                // The list file's own name is added before serializing, e.g.
                // ["a.img","fileList.txt"].
                String content = new Gson().toJson(filesRannki);
                // The JSON is encrypted by AESUtils.encryptByKey with the decoded eieiesu value as
                // key. echo with ">" then overwrites any earlier fileList.txt.
                String command2 = "echo \"" + AESUtils.encryptByKey(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), content) + "\" > /sdcard/Rannki/" + "fileList.txt";

                Shell.cmd(command2).exec();

                // A plain String event signals success to its subscribers.
                EventBus.getDefault().post("DilatationSuperActivity_systemTyousei");
            }

            // Posted sticky so a dialog that registers later still receives the dismiss event.
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
            stopSelf();
        });

        return START_NOT_STICKY;
    }
}
