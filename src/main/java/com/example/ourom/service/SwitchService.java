/*
 * Switches the device between up to five stored system slots under /mnt/rtempi/system_rom, each
 * kept as a folder of partition images. onStartCommand shows a foreground notification and hands
 * the work to a background executor. There, getCheckMessage validates the chosen slot, finds the
 * active one and rebuilds that slot's partition-table data from split gzip pieces; imgSwitch then
 * backs up and overwrites every partition; writePartitionTable writes the table data; and the
 * device reboots. The fields sakiSystem (target slot), newSystem (active slot) and partitionList
 * carry state between these steps, so they must run in that order. Progress, errors and dialog
 * dismissal reach the UI only through EventBus posts.
 */
package com.example.ourom.service;

import static com.example.ourom.utils.Constants.byName;
import static com.example.ourom.utils.Constants.cpuInfo;
import static com.example.ourom.utils.Constants.fileDir;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.eventbusbean.SwitchSystemErrorBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchService extends BaseService {

    /**
     * sakiSystem is the target slot (1 to 5) read from the start intent, defaulting to 1, and 0 is
     * rejected by getCheckMessage. newSystem is the slot whose folder holds a start marker; it
     * stays 0 until getCheckMessage finds one.
     */
    public int sakiSystem = 1,newSystem = 0;
    /**
     * partitionList is filled on the worker thread from the listing of byName, and its size is the
     * maximum progress value. brandList is filled in onCreate from getBrandList.
     */
    public List partitionList,brandList;
    /**
     * Both values are lowercased copies of the Build fields, set in onCreate.
     */
    public String manufacturer,brand;
    /**
     * Set in onStartCommand and reused by imgSwitch to refresh notification 7, so imgSwitch
     * depends on onStartCommand having run first.
     */
    public NotificationManager manager;

    /**
     * Returns at once after starting foreground mode; the switch itself runs on the executor.
     * START_NOT_STICKY keeps the system from recreating the service after it is killed, so a
     * switch only begins from an explicit intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The timeout argument works out to 10 × 60 × 1000 = 600000 ms, which is ten minutes.
        initWakeLock("SwitchService",10*60*1000L);
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id must match the id used by the builders in imgSwitch. Low importance
        // together with the null sound keeps the repeated progress updates silent.
        NotificationChannel notificationChannel = new NotificationChannel("MainActivity_switch_id", getResources().getString(R.string.app_name),NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null,null);
        manager.createNotificationChannel(notificationChannel);
        //获取一个Notification构造器
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "MainActivity_switch_id")
                // 设置小图标
                .setSmallIcon(R.drawable.ic_switch)
                // 标题
                .setContentTitle(getResources().getString(R.string.the_flash_partition_table_is_being_switched))
                .setOnlyAlertOnce(true);
        // setOnlyAlertOnce stops each later update under id 7 from alerting again.
        Notification notification = builder.build(); // 获取构建好的Notification
        // Notification id 7 is shared with startForeground and imgSwitch, so every progress update
        // replaces this foreground notification instead of adding a new one.
        manager.notify(7, notification);
        // The three-argument startForeground with a service type needs API level 29 or higher.
        startForeground(7,notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        // The shell work can take minutes, so it runs on the shared executor rather than on the
        // main thread that called onStartCommand.
        BaseApplication.executorService.execute(() -> {
            sakiSystem = intent.getIntExtra("sakiSystem",1);
            // The ls output of the byName directory is parsed into partition names; imgSwitch
            // later appends each name to byName to form the block path it reads and writes.
            partitionList = MethodUtils.getPartitionList(Shell.cmd("ls "+ byName).exec().getOut());
            HashMap<String, Integer> map = new HashMap<>();
            // Subscribers match on these string keys. The progress is reset to 0 first, then the
            // maximum (the partition count) and the text "0%" are sent in a second map.
            map.put("ProgressBarDialog_setProgress", 0);
            EventBus.getDefault().post(map);
            HashMap<String, Object> maxprogress = new HashMap<>();
            maxprogress.put("ProgressBarDialog_setMaxProgress", partitionList.size());
            maxprogress.put("ProgressBarDialog_setProgressText", 0 + "%");
            EventBus.getDefault().post(maxprogress);
            // An empty result means every check passed and the table data is ready; any other
            // value is a localized message shown to the user.
            String checkMessage = getCheckMessage();
            if (TextUtils.isEmpty(checkMessage)){
                // Runs a shell command that the native helper returns in base64 form, decoded by
                // StringUtils before it reaches the shell.
                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.swappiness())).exec();
                // Partition images are swapped before the table data is written, and the unmount
                // comes before the reboot so that the rtempi mount is released first.
                imgSwitch();
                writePartitionTable();
                Shell.cmd(NativeMethodUtils.umountRtempiParitition()).exec();
                // Setting sys.powerctl to reboot asks the system to restart, which loads the newly
                // written slot.
                MethodStatusUtils.shizukuOrShell("setprop sys.powerctl reboot");
            } else {
                // getCheckMessage may have mounted rtempi before it failed, so the failure path
                // unmounts as well. The busybox and zero-slot checks return before any mount
                // happens.
                Shell.cmd(NativeMethodUtils.umountRtempiParitition()).exec();
                SwitchSystemErrorBean switchSystemErrorBean = new SwitchSystemErrorBean();
                switchSystemErrorBean.setMessage(checkMessage);
                // postSticky keeps the event available to a subscriber that registers after the
                // post.
                EventBus.getDefault().postSticky(switchSystemErrorBean);
            }
            ProgressBarDialogDismissBean progressBarDialogDismissBean = new ProgressBarDialogDismissBean();
            // Sent on both paths, so the progress dialog closes whether or not the switch ran.
            EventBus.getDefault().postSticky(progressBarDialogDismissBean);
            // Stops the service from the worker thread once all shell work is done.
            stopSelf();
        });
        return START_NOT_STICKY;
    }

    /**
     * Runs before onStartCommand and only records the lowercased device strings and the brand
     * list.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        manufacturer = Build.MANUFACTURER.toLowerCase();
        brand = Build.BRAND.toLowerCase();
        brandList = getBrandList();
    }

    /**
     * Returns false; this service only posts to EventBus and declares no subscriber methods.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Returns "" on success or a localized error string. It also has side effects that the later
     * steps rely on: it mounts rtempi, creates the folder tree, sets newSystem, empties the active
     * slot folder, and leaves decompressed sisutemu files in hyou<sakiSystem> for
     * writePartitionTable. On success it moves the start marker to the target slot.
     */
    public final String getCheckMessage(){
        //检查busybox是否存在
        if (!new SuFile(fileDir+"/nitiFile/busybox").exists()){
            return getResources().getString(R.string.busybox_not_exist);
        }
        //检查有没有选中
        if (sakiSystem==0){
            return getResources().getString(R.string.the_system_you_choose);
        }
        //打开system_rom
        MethodStatusUtils.mountRtempi();
        // mkdir -p does nothing to folders that already exist, so this is harmless on repeat runs.
        // system1 to system5 hold slot images, hyou holds the uploaded pieces, and hyou1 to hyou5
        // receive the rebuilt files for each slot.
        Shell.cmd(fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom",fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/devices",
                //创建system5个文件夹
                fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system1",fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system2",
                fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system3",fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system4",
                fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system5",
                fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou",fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou1",
                fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou2",fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou3",
                fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou4",fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou5").exec();


        // The first slot with a start marker wins, checked from 1 to 5. For example, if both
        // system1 and system3 have a marker, newSystem becomes 1.
        if (new SuFile("/mnt/rtempi/system_rom/system1/start").exists()){
            newSystem = 1;
        }else if (new SuFile("/mnt/rtempi/system_rom/system2/start").exists()){
            newSystem = 2;
        }else if (new SuFile("/mnt/rtempi/system_rom/system3/start").exists()){
            newSystem = 3;
        }else if (new SuFile("/mnt/rtempi/system_rom/system4/start").exists()){
            newSystem = 4;
        }else if (new SuFile("/mnt/rtempi/system_rom/system5/start").exists()){
            newSystem = 5;
        }
        // Without a marked slot there is nowhere to back up the current partitions, so the switch
        // stops here.
        if (newSystem==0) return getResources().getString(R.string.no_selection_was_made);
        //删除system其中之一的东西
        Shell.cmd("rm -rf /mnt/rtempi/system_rom/system"+newSystem+"/*",
                fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system"+newSystem+"/start").exec();


        // The branch depends on the exact cpuInfo value. When it matches, up to six table files
        // are rebuilt; otherwise only file c is rebuilt.
        if ("高通".equals(cpuInfo)){
            // Each slot uses twelve piece names, joined in the pairs (a,g), (b,h), (c,i), (d,j),
            // (k,e) and (l,f) to form sisutemua to sisutemuf. The "0" defaults stay only if
            // sakiSystem is outside 1 to 5.
            String a="0",b="0",c="0",d="0",e="0",f="0",g="0",h="0",i="0",j="0",k="0",l="0";
            // For example, slot 2 yields goa with rokua for sisutemua and goe with rokue for
            // sisutemue.
            switch (sakiSystem){
                case 5:
                    a = "jyuitia";
                    b = "jyuitib";
                    c = "jyuitic";
                    d = "jyuitid";
                    e = "jyunie";
                    f = "jyunif";
                    g = "jyunia";
                    h = "jyunib";
                    i = "jyunic";
                    j = "jyunid";
                    k = "jyuitie";
                    l = "jyuitif";
                    break;
                case 4:
                    a = "kua";
                    b = "kub";
                    c = "kuc";
                    d = "kud";
                    e = "jyue";
                    f = "jyuf";
                    g = "jyua";
                    h = "jyub";
                    i = "jyuc";
                    j = "jyud";
                    k = "kue";
                    l = "kuf";
                    break;
                case 3:
                    a = "sitia";
                    b = "sitib";
                    c = "sitic";
                    d = "sitid";
                    e = "hatie";
                    f = "hatif";
                    g = "hatia";
                    h = "hatib";
                    i = "hatic";
                    j = "hatid";
                    k = "sitie";
                    l = "sitif";
                    break;
                case 2:
                    a = "goa";
                    b = "gob";
                    c = "goc";
                    d = "god";
                    e = "rokue";
                    f = "rokuf";
                    g = "rokua";
                    h = "rokub";
                    i = "rokuc";
                    j = "rokud";
                    k = "goe";
                    l = "gof";
                    break;
                case 1:
                    a = "sana";
                    b = "sanb";
                    c = "sanc";
                    d = "sand";
                    e = "yone";
                    f = "yonf";
                    g = "yona";
                    h = "yonb";
                    i = "yonc";
                    j = "yond";
                    k = "sane";
                    l = "sanf";
                    break;
            }
            // Both halves of each pair must be present in hyou. The message names the hyou group,
            // from hyou to hyou5, that the missing pair belongs to.
            if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+a).exists()){
                return getResources().getString(R.string.please_put_the_hyou_file_first);
            }
            if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+g).exists()){
                return getResources().getString(R.string.please_put_the_hyou_file_first);
            }
            if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+b).exists()){
                return getResources().getString(R.string.please_put_the_hyou1_file_first);
            }
            if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+h).exists()){
                return getResources().getString(R.string.please_put_the_hyou1_file_first);
            }
            if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+c).exists()){
                return getResources().getString(R.string.please_put_the_hyou2_file_first);
            }
            if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+i).exists()){
                return getResources().getString(R.string.please_put_the_hyou2_file_first);
            }
            // Devices in this list use no d/j pair, so the branch is left empty and the check is
            // skipped. The same list appears again below for decompression and in
            // writePartitionTable.
            if (("Xperia1III".equals(Constants.devices)||"Xperia1II".equals(Constants.devices)
                    ||"XperiaPRO-I".equals(Constants.devices)||"Xperia5II".equals(Constants.devices)||
                    "xz2".equals(Constants.devices)||"XperiaXZ1".equals(Constants.devices)||"Xperia1IV".equals(Constants.devices)||"V2046A".equals(Constants.devices))){

            }else {
                if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+d).exists()){
                    return getResources().getString(R.string.please_put_the_hyou3_file_first);
                }
                if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+j).exists()){
                    return getResources().getString(R.string.please_put_the_hyou3_file_first);
                }
            }
            // This larger list also skips the e and f pairs. It must stay in step with the list
            // before the e/f decompression and the middle branch of writePartitionTable.
            if (("Xperia1III".equals(Constants.devices)||"Xperia1II".equals(Constants.devices)||
                    "XperiaPRO-I".equals(Constants.devices)||"Xperia5II".equals(Constants.devices)||
                    "xz2".equals(Constants.devices)||"XperiaXZ1".equals(Constants.devices)||"Xperia1IV".equals(Constants.devices)||"V2046A".equals(Constants.devices)||
                    "p20".equals(Constants.devices)||"honor10".equals(Constants.devices)||
                    "p10".equals(Constants.devices)||"mate20pro".equals(Constants.devices)||
                    "s20u".equals(Constants.devices)||"a9s".equals(Constants.devices)||
                    "Note10Plus5G".equals(Constants.devices)||"A70".equals(Constants.devices)||
                    "s9+".equals(Constants.devices)||"NX809J".equals(Constants.devices))){

            }else {
                if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+k).exists()){
                    return getResources().getString(R.string.please_put_the_hyou4_file_first);
                }
                if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+e).exists()){
                    return getResources().getString(R.string.please_put_the_hyou4_file_first);
                }
                if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+l).exists()){
                    return getResources().getString(R.string.please_put_the_hyou5_file_first);
                }
                if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+f).exists()){
                    return getResources().getString(R.string.please_put_the_hyou5_file_first);
                }
            }

            // The two pieces are joined into one gzip stream and expanded with gzip -dc. The .gz
            // copy is kept until the cleanup at the end.
            Shell.cmd(fileDir+"/nitiFile/busybox cat /mnt/rtempi/system_rom/hyou/"+a+" /mnt/rtempi/system_rom/hyou/"+g+" > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemua.gz",
                    fileDir+"/nitiFile/busybox gzip -dc /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemua.gz > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemua").exec();

            SuFile suFile1 = new SuFile("/mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemua");
            // A missing or zero-length result means the pieces do not form a valid gzip stream.
            // The partial outputs are removed and the slot folder is reset before the error is
            // returned.
            if (!suFile1.exists()||suFile1.length()<=0){
                Shell.cmd("rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemua.gz",
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemua",
                        "rm -rf /mnt/rtempi/system_rom/system"+newSystem+"/*",
                        fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system"+newSystem+"/start").exec();

                return getResources().getString(R.string.the_file_is_corrupted_or_incorrectly_selected);
            }

            // Same join-and-expand step for the b/h pair into sisutemub.
            Shell.cmd(fileDir+"/nitiFile/busybox cat /mnt/rtempi/system_rom/hyou/"+b+" /mnt/rtempi/system_rom/hyou/"+h+" > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemub.gz",
                    fileDir+"/nitiFile/busybox gzip -dc /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemub.gz > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemub").exec();

            SuFile suFile2 = new SuFile("/mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemub");
            if (!suFile2.exists()||suFile2.length()<=0){
                Shell.cmd("rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemub.gz",
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemub",
                        "rm -rf /mnt/rtempi/system_rom/system"+newSystem+"/*",
                        fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system"+newSystem+"/start").exec();

                return getResources().getString(R.string.the_file_is_corrupted_or_incorrectly_selected);
            }

            // Same step for the c/i pair; it runs for every device in this branch.
            Shell.cmd(fileDir+"/nitiFile/busybox cat /mnt/rtempi/system_rom/hyou/"+c+" /mnt/rtempi/system_rom/hyou/"+i+" > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc.gz",
                    fileDir+"/nitiFile/busybox gzip -dc /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc.gz > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc").exec();

            SuFile suFile3 = new SuFile("/mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc");
            if (!suFile3.exists()||suFile3.length()<=0){
                Shell.cmd("rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc.gz",
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc",
                        "rm -rf /mnt/rtempi/system_rom/system"+newSystem+"/*",
                        fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system"+newSystem+"/start").exec();

                return getResources().getString(R.string.the_file_is_corrupted_or_incorrectly_selected);
            }

            // Uses the same device list as the d/j existence check, so only files that were
            // checked get decompressed.
            if (("Xperia1III".equals(Constants.devices)||"Xperia1II".equals(Constants.devices)
                    ||"XperiaPRO-I".equals(Constants.devices)||"Xperia5II".equals(Constants.devices)||
                    "xz2".equals(Constants.devices)||"XperiaXZ1".equals(Constants.devices)||
                    "Xperia1IV".equals(Constants.devices)||"V2046A".equals(Constants.devices))){

            }else {
                Shell.cmd(fileDir+"/nitiFile/busybox cat /mnt/rtempi/system_rom/hyou/"+d+" /mnt/rtempi/system_rom/hyou/"+j+" > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemud.gz",
                        fileDir+"/nitiFile/busybox gzip -dc /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemud.gz > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemud").exec();

                SuFile suFile4 = new SuFile("/mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemud");
                if (!suFile4.exists()||suFile4.length()<=0){
                    Shell.cmd("rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemud.gz",
                            "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemud",
                            "rm -rf /mnt/rtempi/system_rom/system"+newSystem+"/*",
                            fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system"+newSystem+"/start").exec();

                    return getResources().getString(R.string.the_file_is_corrupted_or_incorrectly_selected);
                }
            }
            // Matches the list in the e/f existence check, although the names appear in a
            // different order here.
            if (("Xperia1III".equals(Constants.devices)||"Xperia1II".equals(Constants.devices)
                    ||"XperiaPRO-I".equals(Constants.devices)||"Xperia5II".equals(Constants.devices)||
                    "xz2".equals(Constants.devices)||"XperiaXZ1".equals(Constants.devices)||
                    "p20".equals(Constants.devices)||"honor10".equals(Constants.devices)||
                    "p10".equals(Constants.devices)||"mate20pro".equals(Constants.devices)||
                    "s20u".equals(Constants.devices)||"a9s".equals(Constants.devices)||
                    "Note10Plus5G".equals(Constants.devices)||"A70".equals(Constants.devices)||
                    "s9+".equals(Constants.devices)||"Xperia1IV".equals(Constants.devices)||"NX809J".equals(Constants.devices)||"V2046A".equals(Constants.devices))){

            }else {
                // The k piece comes before e here, which follows the pairing set up in the switch
                // above.
                Shell.cmd(fileDir+"/nitiFile/busybox cat /mnt/rtempi/system_rom/hyou/"+k+" /mnt/rtempi/system_rom/hyou/"+e+" > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemue.gz",
                        fileDir+"/nitiFile/busybox gzip -dc /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemue.gz > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemue").exec();

                SuFile suFile5 = new SuFile("/mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemue");
                if (!suFile5.exists()||suFile5.length()<=0){
                    Shell.cmd("rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemue.gz",
                            "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemue",
                            "rm -rf /mnt/rtempi/system_rom/system"+newSystem+"/*",
                            fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system"+newSystem+"/start").exec();

                    return getResources().getString(R.string.the_file_is_corrupted_or_incorrectly_selected);
                }

                // Same step for the l/f pair into sisutemuf.
                Shell.cmd(fileDir+"/nitiFile/busybox cat /mnt/rtempi/system_rom/hyou/"+l+" /mnt/rtempi/system_rom/hyou/"+f+" > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuf.gz",
                        fileDir+"/nitiFile/busybox gzip -dc /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuf.gz > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuf").exec();

                SuFile suFile6 = new SuFile("/mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuf");
                if (!suFile6.exists()||suFile6.length()<=0){
                    Shell.cmd("rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuf.gz",
                            "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuf",
                            "rm -rf /mnt/rtempi/system_rom/system"+newSystem+"/*",
                            fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system"+newSystem+"/start").exec();

                    return getResources().getString(R.string.the_file_is_corrupted_or_incorrectly_selected);
                }
            }
            // Removes the .gz intermediates (rm -rf ignores ones that were never created) and
            // moves the start marker from newSystem to sakiSystem; the decompressed files stay for
            // writePartitionTable. For example, with newSystem 2 and sakiSystem 4, system2/start
            // is removed and system4/start is created.
            Shell.cmd("rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemua.gz",
                    "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemub.gz",
                    "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc.gz",
                    "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemud.gz",
                    "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemue.gz",
                    "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuf.gz",
                    "rm -rf /mnt/rtempi/system_rom/system"+newSystem+"/start",
                    fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system"+sakiSystem+"/start").exec();
        }else {
            // In this branch only one pair is joined, so it is rebuilt into sisutemuc alone.
            String a = "0",b = "0";
            switch (sakiSystem){
                // For example, slot 4 joins kuc with jyuc.
                case 5:
                    a = "jyuitic";
                    b = "jyunic";
                    break;
                case 4:
                    a = "kuc";
                    b = "jyuc";
                    break;
                case 3:
                    a = "sitic";
                    b = "hatic";
                    break;
                case 2:
                    a = "goc";
                    b = "rokuc";
                    break;
                case 1:
                    a = "sanc";
                    b = "yonc";
                    break;
            }
            // Both missing pieces report the same hyou2 message because this branch uses only the
            // c pair.
            if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+a).exists()){
                return getResources().getString(R.string.please_put_the_hyou2_file_first);
            }
            if (!new SuFile("/mnt/rtempi/system_rom/hyou/"+b).exists()){
                return getResources().getString(R.string.please_put_the_hyou2_file_first);
            }
            // Same join-and-expand step as in the other branch, producing only sisutemuc.
            Shell.cmd(fileDir+"/nitiFile/busybox cat /mnt/rtempi/system_rom/hyou/"+a+" /mnt/rtempi/system_rom/hyou/"+b+" > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc.gz",
                    fileDir+"/nitiFile/busybox gzip -dc /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc.gz > /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc").exec();

            SuFile suFile3 = new SuFile("/mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc");
            // The same failure rule as above: empty or missing output resets the slot folder and
            // returns the error.
            if (!suFile3.exists()||suFile3.length()<=0){
                Shell.cmd("rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc.gz",
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc",
                        "rm -rf /mnt/rtempi/system_rom/system"+newSystem+"/*",
                        fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system"+newSystem+"/start").exec();
                return getResources().getString(R.string.the_file_is_corrupted_or_incorrectly_selected);
            }
            // Moves the start marker to the target slot exactly as the other branch does.
            Shell.cmd("rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc.gz",
                    "rm -rf /mnt/rtempi/system_rom/system"+newSystem+"/start",
                    fileDir+"/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system"+sakiSystem+"/start").exec();
        }
        // The empty string signals success to onStartCommand.
        return "";
    }

    /**
     * For each partition, in the order of partitionList, this reports progress, backs the live
     * partition up into the active slot folder, writes the target slot's image over it, and
     * deletes that image. It needs newSystem and sakiSystem from getCheckMessage and manager from
     * onStartCommand.
     */
    public final void imgSwitch(){
        // Counting starts at 1, so the first partition already reports 1 of n before its copy
        // runs, and the last reports n of n.
        int i=1;
        for (Object partition: partitionList){
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "MainActivity_switch_id")
                    // 设置小图标
                    .setSmallIcon(R.drawable.ic_switch)
                    // 标题
                    .setContentTitle(getResources().getString(R.string.the_flash_partition_table_is_being_switched))
                    .setProgress(partitionList.size(),i,false)
                    .setOnlyAlertOnce(true);
            Notification notification = builder.build(); // 获取构建好的Notification
            HashMap<String, Object> map = new HashMap<>();
            map.put("ProgressBarDialog_setProgress", i);
            // The percentage is i divided by the count, rounded half up to two decimals and then
            // multiplied by 100. For example, 3 of 8 gives 0.375, rounded to 0.38, which shows as
            // "38%".
            map.put("ProgressBarDialog_setProgressText", new BigDecimal(i).divide(new BigDecimal(partitionList.size()),2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue()+"%");
            EventBus.getDefault().post(map);
            manager.notify(7, notification);
            // The commands run in order. The backup read must finish before the overwrite, or the
            // current system would be lost. Deleting the source image afterwards turns the copy
            // into a move, so the target slot folder ends up holding only the newly backed-up
            // images.
            Shell.cmd(fileDir+"/nitiFile/busybox dd if="+byName+partition+" of=/mnt/rtempi/system_rom/system"+newSystem+"/"+partition+".img bs=1024000000",
                    fileDir+"/nitiFile/busybox dd if=/mnt/rtempi/system_rom/system"+sakiSystem+"/"+partition+".img of="+byName+partition+" bs=1024000000",
                    "rm -rf /mnt/rtempi/system_rom/system"+sakiSystem+"/"+partition+".img").exec();
            i++;
        }
        // sync flushes pending writes, and writing 3 to drop_caches frees the page, dentry and
        // inode caches before the reboot.
        Shell.cmd("sync && echo 3 > /proc/sys/vm/drop_caches").exec();
    }


    /**
     * Builds one shell script from native helper pieces: for each table file, busybox path, head,
     * slot number and a per-file end piece, followed by rm lines for the decompressed files. The
     * number of files written per device group matches what getCheckMessage rebuilt: a to c, a to
     * d, or a to f, or only c in the other cpuInfo branch.
     */
    public final void writePartitionTable(){
        if ("高通".equals(cpuInfo)){
            if ("Xperia1III".equals(Constants.devices)||"Xperia1II".equals(Constants.devices)
                    ||"XperiaPRO-I".equals(Constants.devices)||"Xperia5II".equals(Constants.devices)||
                    "xz2".equals(Constants.devices)||"XperiaXZ1".equals(Constants.devices)||"Xperia1IV".equals(Constants.devices)||"V2046A".equals(Constants.devices)){
                // This device group writes only the a, b and c files, because getCheckMessage
                // skips the d, e and f pairs for it.
                Shell.cmd(fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSda()+fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSdb()+fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSdc()+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemua\n"+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemub\n"+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc\n").exec();
            }else if ("p20".equals(Constants.devices)||"honor10".equals(Constants.devices)||
                    "p10".equals(Constants.devices)||"mate20pro".equals(Constants.devices)||
                    "s20u".equals(Constants.devices)||"a9s".equals(Constants.devices)||
                    "Note10Plus5G".equals(Constants.devices)||"A70".equals(Constants.devices)||
                    "s9+".equals(Constants.devices)||"NX809J".equals(Constants.devices)){
                //p20、honor10、p10等机型写分区表
                Shell.cmd(fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSda()+fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSdb()+fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSdc()+fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSdd()+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemua\n"+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemub\n"+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc\n"+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemud\n").exec();
            }else {
                //其他机型写分区表
                Shell.cmd(fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSda()+fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSdb()+fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSdc()+fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSdd()+fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSde()+fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSdf()+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemua\n"+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemub\n"+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc\n"+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemud\n"+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemue\n"+
                        "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuf\n").exec();
            }
        }else {
            // Outside the matching cpuInfo branch only sisutemuc exists, so a single piece is
            // written, using the getDDifEndSdcMTK end piece.
            Shell.cmd(fileDir+"/nitiFile/"+NativeMethodUtils.getDDifHead()+sakiSystem+NativeMethodUtils.getDDifEndSdcMTK()+
                    "rm -rf /mnt/rtempi/system_rom/hyou"+sakiSystem+"/sisutemuc\n").exec();
        }
    }

    /**
     * 品牌列表
     */
    public static List getBrandList(){
        // A new list is built on every call, so changes a caller makes to one result do not reach
        // another.
        List brandList = new ArrayList();
        brandList.add("oneplus");
        brandList.add("oppo");
        brandList.add("realme");
        return brandList;
    }
}
