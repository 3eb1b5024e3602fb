/*
 * Backs up and restores device partitions as a foreground service, running every step through a
 * root shell and reporting progress to the UI through EventBus maps and one updating notification.
 * A "back" start lists the entries under Constants.byName, copies each with busybox dd into
 * /sdcard/Rannki, then optionally compresses them and always ends in startComputeMD5, which writes
 * md5.txt and stops the service. Any other start runs startRestoreBackup, which checks slot.txt,
 * detects the compression mode, verifies hashes, decompresses and writes each image back. Each
 * stage saves three /proc/sys/vm values, overrides them while working, and writes the saved values
 * back before it finishes. Each stage runs as its own task on BaseApplication.executorService, and
 * each stage queues the next one itself.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.example.ourom.R;
import com.example.ourom.activity.menu.ZikuActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.eventbusbean.ZikuActivityHuifuZikuBean;
import com.example.ourom.eventbusbean.ZikuActivityMd5SuccessfulBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 备份和恢复字库分区的前台服务，通过 root shell 执行 dd 命令
 */
public class ZiKuService extends BaseService {

    /**
     * Created in onCreate and shared by every worker task, which all post to notification id 2 so
     * each update replaces the previous one.
     */
    public NotificationManager manager;
    /**
     * Opens ZikuActivity when the notification is tapped; built once in onCreate and reused by
     * every progress notification.
     */
    public PendingIntent pendingIntent;

    public ZiKuService() {

    }

    /**
     * Sets up the notification channel and promotes the service to the foreground before
     * onStartCommand hands work to the executor.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // The timeout is 10*60*1000 = 600000 ms, ten minutes.
        initWakeLock("InstallService", 10*60*1000L);

        // 初始化通知管理器
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = null;
        // Every later NotificationCompat.Builder in this class repeats this literal id, so the two
        // must stay identical or progress notifications target a channel that was never created.
        String channelId = "ZikuActivity_beifenZiku_id";
        CharSequence channelName = getResources().getString(R.string.yuanqishe);
        // Low importance together with the null sound keeps the frequent progress updates silent.
        int importance = NotificationManager.IMPORTANCE_LOW;
        channel = new NotificationChannel(channelId, channelName, importance);
        channel.setSound(null, null);
        manager.createNotificationChannel(channel);

        // 创建通知意图，点击通知时打开 ZikuActivity
        Intent nfIntent = new Intent(this, ZikuActivity.class);
        // SINGLE_TOP reuses an existing ZikuActivity at the top of the stack instead of stacking a
        // new copy.
        nfIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is passed because the intent is never changed after creation.
        pendingIntent =
                PendingIntent.getActivity(this,
                        0,
                        nfIntent, PendingIntent.FLAG_IMMUTABLE);

        // 配置通知的标题、图标和意图
        @SuppressWarnings("deprecation") Notification builder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getResources().getString(R.string.zhengzai_beifenziku))  // 设置标题
                .setSmallIcon(R.drawable.setting_ic_cd)            // 设置小图标
                .setOnlyAlertOnce(true)                            // 仅首次通知时提醒
                .setContentIntent(pendingIntent)                   // 设置点击行为
                .build();                                          // 构建通知对象

        // 公开通知并将其标记为前台服务
        manager.notify(2, builder);
        // Uses the same id 2 as the notify call above, so the per-step notify calls in the worker
        // tasks update this foreground notification.
        startForeground(2, builder, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    /**
     * Returns false to the BaseService hook. This service only posts events, through
     * EventBus.getDefault().
     */
    @Override
    public boolean useEventBus() { return false; }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }

    /**
     * Only picks the mode and queues work; the actual backup or restore runs on the executor, so
     * this returns at once.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent there is no mode to read, so the progress dialog is released with a
        // sticky dismiss event and the service stops.
        if (intent == null){
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
            ZiKuService.this.stopSelf();
            return START_NOT_STICKY;
        }

        // Only the exact extra "back" starts a backup; a missing or different "type" falls through
        // to restore.
        if ("back".equals(intent.getStringExtra("type"))){
            startBack(intent);
        } else {
            startRestoreBackup();
        }
        return START_NOT_STICKY;
    }

    /**
     * Stage one of a backup: copies each partition image, writes flashAll.bat, restores the vm
     * values, then queues compression or hashing depending on the "checked" extra.
     */
    public void startBack(Intent intent){
        BaseApplication.executorService.execute(() -> {
            // Each output line is an entry name that serves both as the partition path suffix
            // under Constants.byName and as the backup file name.
            List<String> list = Shell.cmd("ls " + Constants.byName).exec().getOut();
            // Entries on the skip list are dropped. Each remaining name becomes one dd copy and
            // one progress step.
            List<String> imgSkipList = MethodUtils.getZikuBackSkipList();
            List<String> imgList = new ArrayList<>();
            for (String img : list){
                if (!imgSkipList.contains(img)) imgList.add(img);
            }

            // Nothing left to back up, so the dialog is dismissed, the service stops and a toast
            // explains why.
            if (imgList.isEmpty()){
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                ZiKuService.this.stopSelf();
                StringUtils.showToast(getResources().getString(R.string.jinyanqi_mokuai));
                return;
            }

            // Progress steps go out as single-entry maps keyed by a command string; posted
            // non-sticky, so only subscribers registered right now receive them.
            Map<String, Integer> setMaxProgressHashMap = new HashMap<>();
            setMaxProgressHashMap.put("ProgressBarDialog_setMaxProgress", imgList.size());
            EventBus.getDefault().post(setMaxProgressHashMap);

            //保存并调整内存参数
            List<String> swappiness_out = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getSwappiness())).exec().getOut();
            String swappiness = !swappiness_out.isEmpty() ? swappiness_out.get(0) : "0";
            List<String> extra_free_kbytes_out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/extra_free_kbytes").exec().getOut();
            String extra_free_kbytes = !extra_free_kbytes_out.isEmpty() ? extra_free_kbytes_out.get(0) : "0";
            List<String> watermark_scale_factor_out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/watermark_scale_factor").exec().getOut();
            String watermark_scale_factor = !watermark_scale_factor_out.isEmpty() ? watermark_scale_factor_out.get(0) : "1";
            // After the overrides, /sdcard/Rannki is created and emptied, so any earlier backup
            // stored there is deleted before the new one is written.
            Shell.cmd("echo 0 > /proc/sys/vm/swappiness",
                    "echo 20480 > /proc/sys/vm/extra_free_kbytes",
                    "echo 1 > /proc/sys/vm/watermark_scale_factor",
                    Constants.fileDir + "/nitiFile/busybox mkdir -p /sdcard/Rannki",
                    "rm -rf /sdcard/Rannki/*").exec();

            StringBuilder flashAllBat = new StringBuilder();
            // i is the 1-based progress value and j the list index; with three images the dialog
            // shows 1, 2, 3 of a maximum of 3.
            int i = 1;
            for (int j = 0; j < imgList.size(); j++) {
                String img = imgList.get(j);
                String msg = getResources().getString(R.string.zhengzai_beifen) + img;

                Map<String, Integer> setProgressHashMap = new HashMap<>();
                setProgressHashMap.put("ProgressBarDialog_setProgress", i);
                EventBus.getDefault().post(setProgressHashMap);

                Map<String, String> setMessageHashMap = new HashMap<>();
                setMessageHashMap.put("ProgressBarDialog_setMessage", msg);
                EventBus.getDefault().post(setMessageHashMap);

                // 配置通知的标题、图标和意图
                @SuppressWarnings("deprecation") Notification notification = new NotificationCompat.Builder(this, "ZikuActivity_beifenZiku_id")
                        .setContentTitle(msg)  // 设置标题
                        .setContentIntent(pendingIntent)                   // 设置点击行为
                        .setSmallIcon(R.drawable.setting_ic_cd)              // 设置小图标
                        .setProgress(imgList.size(), i, false)  // 设置进度条
                        .setOnlyAlertOnce(true)
                        .build();                                          // 构建通知对象

                // 公开通知
                manager.notify(2, notification);

                // 写入刷机脚本命令: "fastboot flash " + img + " " + img + ".img"
                flashAllBat.append("\"fastboot flash ").append(img).append(" ").append(img).append(".img\n\"");

                // 用 busybox dd 备份分区
                if (Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + img + " of=/sdcard/Rannki/" + img + ".img bs=1024000000").exec().getCode() != 0) {
                    // On failure the partial image is removed and the saved vm values are written
                    // back before stopping. Images already copied stay in /sdcard/Rannki.
                    Shell.cmd("rm -f /sdcard/Rannki/" + img + ".img",
                            "echo " + swappiness + " > /proc/sys/vm/swappiness",
                            "echo " + extra_free_kbytes + " > /proc/sys/vm/extra_free_kbytes",
                            "echo " + watermark_scale_factor + " > /proc/sys/vm/watermark_scale_factor").exec();
                    EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                    stopForeground(1);
                    StringUtils.showToast(getResources().getString(R.string.ziku_back_fail) + img);
                    ZiKuService.this.stopSelf();
                    return;
                }
                // Only reached after a successful copy, so i always equals the number of images
                // done plus one.
                i=i+1;
            }

            //清理缓存
            Shell.cmd("sync && echo 3 > /proc/sys/vm/drop_caches").exec();

            // The accumulated fastboot lines are written with a shell echo into flashAll.bat next
            // to the images.
            Shell.cmd("echo " + flashAllBat +  " > /sdcard/Rannki/" + "flashAll.bat").exec();

            //恢复setting
            Shell.cmd("echo " + swappiness + " > /proc/sys/vm/swappiness",
                    "echo " + extra_free_kbytes + " > /proc/sys/vm/extra_free_kbytes",
                    "echo " + watermark_scale_factor + " > /proc/sys/vm/watermark_scale_factor").exec();

            // Both branches end in startComputeMD5, which is the only step on the success path
            // that stops the service.
            if (intent.getBooleanExtra("checked", false)){
                startCompressedBackup(intent, imgList);
            } else {
                startComputeMD5();
            }
        });
    }

    /**
     * Optional stage two: compresses each image in place and records the chosen method, then
     * queues hashing. The "compression" extra equal to "zip" selects 7z; any other value selects
     * zstd level 1.
     */
    public void startCompressedBackup(Intent intent, List<String> imgList){
        BaseApplication.executorService.execute(() -> {
            String compression = intent.getStringExtra("compression");

            //压缩文件
            Map<String, Integer> setProgressHashMap = new HashMap<>();
            // Resets the bar to 0. The maximum set by startBack, imgList.size(), still applies,
            // since the loop reuses that count.
            setProgressHashMap.put("ProgressBarDialog_setProgress", 0);
            EventBus.getDefault().post(setProgressHashMap);

            Map<String, String> setMessageHashMap = new HashMap<>();
            setMessageHashMap.put("ProgressBarDialog_setMessage", getResources().getString(R.string.zhengzai_yasuo));
            EventBus.getDefault().post(setMessageHashMap);

            //保存并调整内存参数
            List<String> swappiness_out = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getSwappiness())).exec().getOut();
            String swappiness = !swappiness_out.isEmpty() ? swappiness_out.get(0) : "0";
            List<String> extra_free_kbytes_out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/extra_free_kbytes").exec().getOut();
            String extra_free_kbytes = !extra_free_kbytes_out.isEmpty() ? extra_free_kbytes_out.get(0) : "0";
            List<String> watermark_scale_factor_out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/watermark_scale_factor").exec().getOut();
            String watermark_scale_factor = !watermark_scale_factor_out.isEmpty() ? watermark_scale_factor_out.get(0) : "1";
            Shell.cmd("echo 0 > /proc/sys/vm/swappiness",
                    "echo 20480 > /proc/sys/vm/extra_free_kbytes",
                    "echo 1 > /proc/sys/vm/watermark_scale_factor").exec();

            // Progress counts 1 to imgList.size(), one step per file, matching the maximum set by
            // startBack.
            int i = 1;
            for (int j = 0; j < imgList.size(); j++) {
                // The extension is appended here, so "boot" becomes "boot.img", producing
                // "boot.img.zip" or "boot.img.zstd".
                String img = imgList.get(j) + ".img";
                String msg = getResources().getString(R.string.zhengzai_yasuo_wenjian) + img;

                Map<String, Integer> setProgressHashMap0 = new HashMap<>();
                setProgressHashMap0.put("ProgressBarDialog_setProgress", i);
                EventBus.getDefault().post(setProgressHashMap0);

                Map<String, String> setMessageHashMap0 = new HashMap<>();
                setMessageHashMap0.put("ProgressBarDialog_setMessage", msg);
                EventBus.getDefault().post(setMessageHashMap0);

                // 配置通知的标题、图标和意图
                @SuppressWarnings("deprecation") Notification notification0 = new NotificationCompat.Builder(this, "ZikuActivity_beifenZiku_id")
                        .setContentTitle(msg)  // 设置标题
                        .setContentIntent(pendingIntent)                   // 设置点击行为
                        .setSmallIcon(R.drawable.setting_ic_cd)              // 设置小图标
                        .setProgress(imgList.size(), i, false)  // 设置进度条
                        .setOnlyAlertOnce(true)
                        .build();                                          // 构建通知对象

                // 公开通知
                manager.notify(2, notification0);

                // Exit codes of the compression commands are not read, and the uncompressed image
                // is removed by the same command batch.
                if ("zip".equals(compression)){
                    // 压缩备份文件
                    Shell.cmd("cd " + Environment.getExternalStorageDirectory().getPath() + "/Rannki/",
                            getFilesDir().getAbsolutePath() + "/nitiFile/7z a -tzip " + img + ".zip " + img,
                            "rm -rf " + img).exec();
                } else {
                    Shell.cmd(Constants.fileDir + "/nitiFile/zstd -1 " + Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + img + " -o " + Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + img + ".zstd",
                            "rm -rf " +  Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + img).exec();
                }

                i=i+1;
            }

            //恢复setting
            Shell.cmd("echo " + swappiness + " > /proc/sys/vm/swappiness",
                    "echo " + extra_free_kbytes + " > /proc/sys/vm/extra_free_kbytes",
                    "echo " + watermark_scale_factor + " > /proc/sys/vm/watermark_scale_factor").exec();
            //把压缩方式存文件中，用于下次读取
           Shell.cmd("echo \"" + getResources().getString(R.string.ziku_yasuo_fangshi).replaceAll("zip", compression) + "\" > " + Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + getResources().getString(R.string.yasuo_fangshi_txt_name)).exec();
            startComputeMD5();
        });
    }

    /**
     * Final backup stage: hashes the files in /sdcard/Rannki, writes the name-to-hash map as JSON
     * to md5.txt, records slot.txt, announces success and stops the service.
     */
    public void startComputeMD5(){
        BaseApplication.executorService.execute(() -> {
            // The listing is taken before md5.txt and slot.txt are written, so neither appears in
            // the hash map. After compression it holds the .zip or .zstd files, so those are what
            // get hashed.
            List<String> list = Shell.cmd("ls " + "/sdcard/Rannki/").exec().getOut();

            Map<String, Integer> setProgressHashMap = new HashMap<>();
            setProgressHashMap.put("ProgressBarDialog_setProgress", 0);
            EventBus.getDefault().post(setProgressHashMap);

            String msg = getResources().getString(R.string.zhengzai_jisuan_md5);
            Map<String, String> setMessageHashMap = new HashMap<>();
            setMessageHashMap.put("ProgressBarDialog_setMessage", msg);
            EventBus.getDefault().post(setMessageHashMap);

            Map<String, Integer> setMaxProgressHashMap = new HashMap<>();
            // The maximum counts every listed file, including flashAll.bat and the
            // compression-mode file that the loop skips.
            setMaxProgressHashMap.put("ProgressBarDialog_setMaxProgress", list.size());
            EventBus.getDefault().post(setMaxProgressHashMap);

            //保存并调整内存参数
            List<String> swappiness_out = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getSwappiness())).exec().getOut();
            String swappiness = !swappiness_out.isEmpty() ? swappiness_out.get(0) : "0";
            List<String> extra_free_kbytes_out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/extra_free_kbytes").exec().getOut();
            String extra_free_kbytes = !extra_free_kbytes_out.isEmpty() ? extra_free_kbytes_out.get(0) : "0";
            List<String> watermark_scale_factor_out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/watermark_scale_factor").exec().getOut();
            String watermark_scale_factor = !watermark_scale_factor_out.isEmpty() ? watermark_scale_factor_out.get(0) : "1";
            Shell.cmd("echo 0 > /proc/sys/vm/swappiness",
                    "echo 20480 > /proc/sys/vm/extra_free_kbytes",
                    "echo 1 > /proc/sys/vm/watermark_scale_factor").exec();

            // The skip below jumps past the increment, so a skipped file leaves i unchanged and
            // the next hashed file repeats its progress value.
            int i = 1;
            HashMap<String, String> hashMap = new HashMap<>();
            for (int j = 0; j < list.size(); j++) {
                String str = list.get(j);
                String message = getResources().getString(R.string.zhengzai_jisuan) + str;

                Map<String, Integer> setProgressHashMap0 = new HashMap<>();
                setProgressHashMap0.put("ProgressBarDialog_setProgress", i);
                EventBus.getDefault().post(setProgressHashMap0);

                Map<String, String> setMessageHashMap0 = new HashMap<>();
                setMessageHashMap0.put("ProgressBarDialog_setMessage", message);
                EventBus.getDefault().post(setMessageHashMap0);

                // 配置通知的标题、图标和意图
                @SuppressWarnings("deprecation") Notification notification0 = new NotificationCompat.Builder(this, "ZikuActivity_beifenZiku_id")
                        .setContentTitle(message)  // 设置标题
                        .setContentIntent(pendingIntent)                   // 设置点击行为
                        .setSmallIcon(R.drawable.setting_ic_cd)              // 设置小图标
                        .setProgress(list.size(), i, false)  // 设置进度条
                        .setOnlyAlertOnce(true)
                        .build();                                          // 构建通知对象

                // 公开通知
                manager.notify(2, notification0);

                //刷机脚本和压缩方式文件不计算md5
                if ("flashAll.bat".equals(str) || getResources().getString(R.string.yasuo_fangshi_txt_name).equals(str)) continue;

                // Keys are bare file names, matching the names startRestoreBackup reads from its
                // own listing.
                hashMap.put(str, MethodUtils.generateMD5(Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + str));
                i=i+1;
            }
            // Gson's default output is one line, which matters because restore parses only the
            // first line of md5.txt.
            MethodUtils.fileWriter(Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + "md5.txt", new Gson().toJson(hashMap));

            // Written only when a slot is known; restore skips its slot check when slot.txt is
            // absent.
            if (!TextUtils.isEmpty(Constants.slot)) MethodUtils.fileWriter(Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + "slot.txt", Constants.slot);

            //恢复setting
            Shell.cmd("echo " + swappiness + " > /proc/sys/vm/swappiness",
                    "echo " + extra_free_kbytes + " > /proc/sys/vm/extra_free_kbytes",
                    "echo " + watermark_scale_factor + " > /proc/sys/vm/watermark_scale_factor").exec();
            // Both events are sticky, so a ZikuActivity that subscribes after the work ends still
            // receives them.
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
            EventBus.getDefault().postSticky(new ZikuActivityMd5SuccessfulBean());
            stopForeground(1);
            ZiKuService.this.stopSelf();
        });
    }

    /**
     * Restores images from /sdcard/Rannki. Failures of single files do not stop the run; they are
     * collected and reported together in a ZikuActivityHuifuZikuBean.
     */
    public void startRestoreBackup(){
        BaseApplication.executorService.execute(() -> {
            // An empty or missing backup folder ends the run with a toast before any vm values are
            // changed.
            List<String> list = Shell.cmd("ls " + Environment.getExternalStorageDirectory().getPath() + "/Rannki/").exec().getOut();
            if (list.isEmpty()){
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                ZiKuService.this.stopSelf();
                StringUtils.showToast(getResources().getString(R.string.huifuziku_fangshi));
                return;
            }

            // If slot.txt exists and its first line differs from Constants.slot, nothing is
            // restored; without slot.txt the check is skipped.
            List<String> slot_list = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat " + Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + "slot.txt").exec().getOut();
            if (!slot_list.isEmpty() && !Constants.slot.equals(slot_list.get(0))){
                EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                ZiKuService.this.stopSelf();
                StringUtils.showToast(getResources().getString(R.string.huifuziku_fangshi_lowercase));
                return;
            }

            // "zip" is tested first; a mode file naming neither, or no mode file, leaves
            // compression empty and files are written back as plain .img.
            String compression = "";
            List<String> yasuo_fangshi_out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat " + Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + getResources().getString(R.string.yasuo_fangshi_txt_name)).exec().getOut();
            if (!yasuo_fangshi_out.isEmpty()){
                String yasuo_fangshi = yasuo_fangshi_out.get(0);
                if (yasuo_fangshi.contains("zip")){
                    compression = "zip";
                } else if (yasuo_fangshi.contains("zstd")){
                    compression = "zstd";
                }
            }

            // The suffix passed is "." plus the mode, for example ".zip", or just "." when
            // uncompressed. Every listed name contained in the returned list is reported as an
            // error instead of restored.
            List<String> huifu_zikuList = MethodStatusUtils.huifuZikuList("." + compression , this);

            //保存并调整内存参数
            List<String> swappiness_out = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getSwappiness())).exec().getOut();
            String swappiness = !swappiness_out.isEmpty() ? swappiness_out.get(0) : "0";
            List<String> extra_free_kbytes_out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/extra_free_kbytes").exec().getOut();
            String extra_free_kbytes = !extra_free_kbytes_out.isEmpty() ? extra_free_kbytes_out.get(0) : "0";
            List<String> watermark_scale_factor_out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/watermark_scale_factor").exec().getOut();
            String watermark_scale_factor = !watermark_scale_factor_out.isEmpty() ? watermark_scale_factor_out.get(0) : "1";
            Shell.cmd("echo 0 > /proc/sys/vm/swappiness",
                    "echo 20480 > /proc/sys/vm/extra_free_kbytes",
                    "echo 1 > /proc/sys/vm/watermark_scale_factor").exec();

            // A missing, empty or unparsable md5.txt leaves hashMap null, which turns off hash
            // checking for every file.
            List<String> md5_out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat " + Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + "md5.txt").exec().getOut();
            HashMap<String, String> hashMap;
            if (!md5_out.isEmpty()){
                try {
                    hashMap = new Gson().fromJson(md5_out.get(0), new TypeToken<HashMap<String, String>>(){}.getType());
                } catch (Exception e){
                    hashMap = null;
                }
            } else {
                hashMap = null;
            }

            // Failed names are joined with ", "; the trailing separator is trimmed when the result
            // is sent.
            StringBuilder errorBuilder = new StringBuilder();
            List<String> resultList = new ArrayList<>();
            for (String str : list){
                if (huifu_zikuList.contains(str)){
                    errorBuilder.append(str).append(", ");
                    continue;
                }
                resultList.add(str);
            }

            Map<String, Integer> setMaxProgressHashMap = new HashMap<>();
            setMaxProgressHashMap.put("ProgressBarDialog_setMaxProgress", resultList.size());
            EventBus.getDefault().post(setMaxProgressHashMap);

            // i rises for every file that reaches the try block, successful or not, so the bar
            // reaches resultList.size() unless names are rejected at the substring step.
            int i = 1;
            for (int j = 0; j < resultList.size(); j++) {
                String img;
                String imgName;
                try {
                    imgName = resultList.get(j);
                    // Everything before the last ".img" is the partition name, e.g.
                    // "boot.img.zstd" gives "boot". A name without ".img", such as "md5.txt",
                    // makes lastIndexOf return -1, substring throws, and the name is recorded as
                    // failed.
                    img = imgName.substring(0, imgName.lastIndexOf(".img"));
                } catch (Exception e){
                    errorBuilder.append(resultList.get(j)).append(", ");
                    continue;
                }

                String msg = getResources().getString(R.string.zhengzai_huifu) + img;

                Map<String, Integer> setProgressHashMap = new HashMap<>();
                setProgressHashMap.put("ProgressBarDialog_setProgress", i);
                EventBus.getDefault().post(setProgressHashMap);

                Map<String, String> setMessageHashMap = new HashMap<>();
                setMessageHashMap.put("ProgressBarDialog_setMessage", msg);
                EventBus.getDefault().post(setMessageHashMap);

                // 配置通知的标题、图标和意图
                @SuppressWarnings("deprecation") Notification notification0 = new NotificationCompat.Builder(this, "ZikuActivity_beifenZiku_id")
                        .setContentTitle(msg)  // 设置标题
                        .setContentIntent(pendingIntent)                   // 设置点击行为
                        .setSmallIcon(R.drawable.setting_ic_cd)              // 设置小图标
                        .setProgress(resultList.size(), i, false)  // 设置进度条
                        .setOnlyAlertOnce(true)
                        .build();                                          // 构建通知对象

                // 公开通知
                manager.notify(2, notification0);

                try {
                    // The stored file, still compressed if it was compressed, is hashed and
                    // compared with md5.txt. A file with no entry makes get return null, the
                    // comparison throws, and the file is counted as failed.
                    if (hashMap != null && !hashMap.get(resultList.get(j)).equals(MethodUtils.generateMD5(Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + resultList.get(j)))) throw new Exception();

                    // Each archive is expanded to name.img and deleted only when expansion
                    // succeeds; a non-zero exit code fails this file.
                    if (!TextUtils.isEmpty(compression)){
                        if ("zip".equals(compression)){
                            if (Shell.cmd("cd " + Environment.getExternalStorageDirectory().getPath() + "/Rannki/",
                                    getFilesDir().getAbsolutePath() + "/nitiFile/busybox unzip -x " + shellQuote("./" + img + ".img" + ".zip")
                                    + " && rm -rf " + shellQuote("./" + img + ".img" + ".zip")).exec().getCode() != 0) throw new Exception();
                        } else {
                            if (Shell.cmd(getFilesDir().getAbsolutePath() +  "/nitiFile/zstd -c -d " + shellQuote(Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + img + ".img" + ".zstd") + " > " + shellQuote(Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + img + ".img")
                                    + " && rm -rf " + shellQuote(Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + img + ".img" + ".zstd")).exec().getCode() != 0) throw new Exception();
                        }
                    }

                    // 用 busybox dd 写回分区
                    if (Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + shellQuote(Environment.getExternalStorageDirectory().getPath() + "/Rannki/" + img + ".img") + " of=" + shellQuote(Constants.byName + img) + " bs=1024000000").exec().getCode() != 0) throw new Exception();
                } catch (Exception e){
                    errorBuilder.append(resultList.get(j)).append(", ");
                }
                i=i+1;
            }

            //恢复setting
            Shell.cmd("echo " + swappiness + " > /proc/sys/vm/swappiness",
                    "echo " + extra_free_kbytes + " > /proc/sys/vm/extra_free_kbytes",
                    "echo " + watermark_scale_factor + " > /proc/sys/vm/watermark_scale_factor").exec();
            // For example "a.img, b.img, " is trimmed to "a.img, b.img". With no failures the bean
            // is sent without an error name; it is posted non-sticky while the dismiss event is
            // sticky.
            ZikuActivityHuifuZikuBean zikuActivityHuifuZikuBean = new ZikuActivityHuifuZikuBean();
            if (!TextUtils.isEmpty(errorBuilder.toString())){
                zikuActivityHuifuZikuBean.setErrorName(errorBuilder.substring(0, errorBuilder.length() - 2));
            }
            EventBus.getDefault().post(zikuActivityHuifuZikuBean);
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
            stopForeground(1);
            ZiKuService.this.stopSelf();
        });
    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
     * quote, reopen), so "it's" becomes 'it'\''s' and the shell passes it as one literal word.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
