package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import androidx.core.app.NotificationCompat;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service that reads a repartition request from intent extras. It runs the work on the
 * shared executor, reports progress through EventBus and stops itself when the work ends.
 */
public class SakuseiService extends BaseService {
    //分区工具进度条
    public int progress = 1;

    public String deviceType;
    //单系统
    public boolean isDanSystem;
    public String selectedDevice;
    public int danSystemInput;
    //多系统输入 - - 分区
    public int duoSystemInput1, duoSystemInput2, duoSystemInput3, duoSystemInput4, duoSystemInput5, duoSystemInputSD;
    public boolean isSelectSystem2, isSelectSystem3, isSelectSystem4, isSelectSystem5;
    public boolean isRequireSD;

    public long sectorsCountSize;

    public boolean kuorongSuper = false;
    public boolean kuorongSystem = false;
    public String kuorongSystemSize = "";
    public String kuorongSuperSize;
    public int danSystemInputSD;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The wake lock is held for up to 10 * 60 * 1000 = 600000 ms, i.e. 10 minutes.
        initWakeLock("SakuseiService", 10 * 60 * 1000L);
        // The work runs off the main thread, so onStartCommand returns at once. Fields are
        // overwritten on each start, so two starts in a row share them.
        BaseApplication.executorService.execute(() -> {
            progress = 1;
            deviceType = intent.getStringExtra("deviceType");
            isDanSystem = intent.getBooleanExtra("isDanSystem", false);
            selectedDevice = intent.getStringExtra("selectedDevice");
            // When an extra is missing, each size input falls back to 5.
            danSystemInput = intent.getIntExtra("danSystemInput", 5);
            duoSystemInput1 = intent.getIntExtra("duoSystemInput1", 5);
            duoSystemInput2 = intent.getIntExtra("duoSystemInput2", 5);
            duoSystemInput3 = intent.getIntExtra("duoSystemInput3", 5);
            duoSystemInput4 = intent.getIntExtra("duoSystemInput4", 5);
            duoSystemInput5 = intent.getIntExtra("duoSystemInput5", 5);
            duoSystemInputSD = intent.getIntExtra("duoSystemInputSD", 5);
            isSelectSystem2 = intent.getBooleanExtra("isSelectSystem2", false);
            isSelectSystem3 = intent.getBooleanExtra("isSelectSystem3", false);
            isSelectSystem4 = intent.getBooleanExtra("isSelectSystem4", false);
            isSelectSystem5 = intent.getBooleanExtra("isSelectSystem5", false);
            sectorsCountSize = intent.getLongExtra("sectorsCountSize", 0);
            isRequireSD = intent.getBooleanExtra("isRequireSD", false);
            //如果单系统启用扩容超级分区选项 value = true
            kuorongSuper = intent.getBooleanExtra("kuorongSuper", false);
            kuorongSuperSize = intent.getStringExtra("kuorongSuperSize");
            //如果多系统启用扩容单系统扩容
            kuorongSystem = intent.getBooleanExtra("kuorongSystem", false);
            kuorongSystemSize = intent.getStringExtra("kuorongSystemSize");
            danSystemInputSD = intent.getIntExtra("danSystemInputSD", 5);
            final String id = "SakuseiActivity_tvSakusei_id";
            final NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // IMPORTANCE_LOW with no sound keeps progress updates silent. Creating a channel that
            // already exists with this id does not reset its settings.
            NotificationChannel mChannel = new NotificationChannel(id,
                    getResources().getString(R.string.sakusei_text), NotificationManager.IMPORTANCE_LOW);
            mChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(mChannel);
            Notification notification = new NotificationCompat.Builder(SakuseiService.this, id)
                    .setContentTitle(getResources().getString(2131821811)).setSmallIcon(R.drawable.ge).setOnlyAlertOnce(true).build();
            mNotificationManager.notify(4, notification);
            // Posts and promotes the same notification id 4 under the data-sync foreground type.
            startForeground(4, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            // Only the exact cpuInfo value "高通" takes the first branch. Any other value, including
            // null, takes the else branch.
            if ("高通".equals(Constants.cpuInfo)) {
                if (isDanSystem) {
                    qcDanXiTongSD();
                } else {
                    // A deviceType that matches no case does nothing, and the service just stops.
                    if ("1".equals(deviceType)) {
                        qcSakuseiVabSystem();
                    } else if ("2".equals(deviceType)) {
                        qcSakuseiVabSystem2();
                    } else if ("3".equals(deviceType)) {
                        qcSakuseiOnlyACustSystem2("vendor");
                    } else if ("4".equals(deviceType)) {
                        qcSakuseiOnlyACustSystem2("cust");
                    } else if ("0".equals(deviceType)) {
                        qcSakuseiVabSystem3();
                    }
                }
            } else {
                if (isDanSystem) {
                    mtkDanXiTongSD();
                } else {
                    if ("5".equals(deviceType)) {
                        qcSakuseiVabSystem4();
                    } else if ("6".equals(deviceType)) {
                        qcSakuseiVabSystem4();
                    }
                }
            }
            // This is reached after every branch, including early returns on failure.
            stopSelf();
        });
        // The service is not restarted with a null intent if it is killed.
        return START_NOT_STICKY;
    }


    /**
     * 发送信息
     */
    public final void sendMessage(String str) {
        // The partition-table restore command runs before the temp file is cleared and the error
        // is posted. The error text is toast5 followed by the given code.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
        MethodUtils.clearRannkiFile();
        HashMap<String, String> map = new HashMap<>();
        map.put("SakuseiActivity_sakusei_erro", getResources().getString(R.string.toast5) + str);
        EventBus.getDefault().post(map);
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
    }


    /**
     * 发送信息
     */
    public final void sendMessage2(String str) {
        // Same as sendMessage, but runs the MTK restore command.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();
        MethodUtils.clearRannkiFile();
        HashMap<String, String> map = new HashMap<>();
        map.put("SakuseiActivity_sakusei_erro", getResources().getString(R.string.toast5) + str);
        EventBus.getDefault().post(map);
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
    }

    /**
     * 创建modem分区，并检查是否创建成功
     *
     * @return true 创建成功否则失败
     */
    public final boolean mkpartModem(SectorsInfoBean anuserdataInfo, SectorsInfoBean rannkiSectorsInfo, SectorsInfoBean modem_a2SectorsInfo, SectorsInfoBean modem_b2SectorsInfo, SectorsInfoBean modem_a3SectorsInfo,
                                SectorsInfoBean modem_b3SectorsInfo, SectorsInfoBean modem_a4SectorsInfo, SectorsInfoBean modem_b4SectorsInfo
            , SectorsInfoBean modem_a5SectorsInfo, SectorsInfoBean modem_b5SectorsInfo, int u) {
        String end = MethodUtils.getSectorsEnd(u + "", anuserdataInfo.getSectors());
        modem_a2SectorsInfo.setSectorsNumber(u + 1 + "");
        modem_a2SectorsInfo.setSectorsName("modem_a2");
        String start = StringUtils.strToLong(end) + 1 + "";
        modem_a2SectorsInfo.setSectorsStart(start);
        // A leading "+" passes the size as a length from start, not as an end sector.
        String sectorsSize = "+" + modem_a2SectorsInfo.getSectorsSize();
        MethodUtils.newSector(modem_a2SectorsInfo, start, sectorsSize);
        //判断提示是否创建
        if (!MethodUtils.isSonZaiSector(modem_a2SectorsInfo.getSectors(), modem_a2SectorsInfo.getSectorsNumber())) {
            return false;
        }
        end = MethodUtils.getSectorsEnd(modem_a2SectorsInfo.getSectorsNumber(), modem_a2SectorsInfo.getSectors());
        modem_b2SectorsInfo.setSectorsNumber(u + 2 + "");
        modem_b2SectorsInfo.setSectorsName("modem_b2");
        start = StringUtils.strToLong(end) + 1 + "";
        modem_b2SectorsInfo.setSectorsStart(start);
        sectorsSize = "+" + modem_b2SectorsInfo.getSectorsSize();
        MethodUtils.newSector(modem_b2SectorsInfo, start, sectorsSize);
        //判断提示是否创建
        if (!MethodUtils.isSonZaiSector(modem_b2SectorsInfo.getSectors(), modem_b2SectorsInfo.getSectorsNumber())) {
            return false;
        }
        end = MethodUtils.getSectorsEnd(modem_b2SectorsInfo.getSectorsNumber(), modem_b2SectorsInfo.getSectors());
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
            modem_a3SectorsInfo.setSectorsNumber(u + 3 + "");
            modem_a3SectorsInfo.setSectorsName("modem_a3");
            start = StringUtils.strToLong(end) + 1 + "";
            modem_a3SectorsInfo.setSectorsStart(start);
            sectorsSize = "+" + modem_a3SectorsInfo.getSectorsSize();
            MethodUtils.newSector(modem_a3SectorsInfo, start, sectorsSize);
            //判断提示是否创建
            if (!MethodUtils.isSonZaiSector(modem_a3SectorsInfo.getSectors(), modem_a3SectorsInfo.getSectorsNumber())) {
                return false;
            }
            end = MethodUtils.getSectorsEnd(modem_a3SectorsInfo.getSectorsNumber(), modem_a3SectorsInfo.getSectors());
        }

        //创建modem_b3 分区
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
            modem_b3SectorsInfo.setSectorsNumber(u + 4 + "");
            modem_b3SectorsInfo.setSectorsName("modem_b3");
            start = StringUtils.strToLong(end) + 1 + "";
            modem_b3SectorsInfo.setSectorsStart(start);
            sectorsSize = "+" + modem_b3SectorsInfo.getSectorsSize();
            MethodUtils.newSector(modem_b3SectorsInfo, start, sectorsSize);
            //判断提示是否创建
            if (!MethodUtils.isSonZaiSector(modem_b3SectorsInfo.getSectors(), modem_b3SectorsInfo.getSectorsNumber())) {
                return false;
            }
            end = MethodUtils.getSectorsEnd(modem_b3SectorsInfo.getSectorsNumber(), modem_b3SectorsInfo.getSectors());

        }
        //创建modem_a4 分区
        if (isSelectSystem4 || isSelectSystem5) {
            modem_a4SectorsInfo.setSectorsNumber(u + 5 + "");
            modem_a4SectorsInfo.setSectorsName("modem_a4");
            start = StringUtils.strToLong(end) + 1 + "";
            modem_a4SectorsInfo.setSectorsStart(start);
            sectorsSize = "+" + modem_a4SectorsInfo.getSectorsSize();
            MethodUtils.newSector(modem_a4SectorsInfo, start, sectorsSize);
            //判断提示是否创建
            if (!MethodUtils.isSonZaiSector(modem_a4SectorsInfo.getSectors(), modem_a4SectorsInfo.getSectorsNumber())) {
                return false;
            }
            end = MethodUtils.getSectorsEnd(modem_a4SectorsInfo.getSectorsNumber(), modem_a4SectorsInfo.getSectors());
        }
        //创建modem_b4 分区
        if (isSelectSystem4 || isSelectSystem5) {
            modem_b4SectorsInfo.setSectorsNumber(u + 6 + "");
            modem_b4SectorsInfo.setSectorsName("modem_b4");
            start = StringUtils.strToLong(end) + 1 + "";
            modem_b4SectorsInfo.setSectorsStart(start);
            sectorsSize = "+" + modem_b4SectorsInfo.getSectorsSize();
            MethodUtils.newSector(modem_b4SectorsInfo, start, sectorsSize);
            //判断提示是否创建
            if (!MethodUtils.isSonZaiSector(modem_b4SectorsInfo.getSectors(), modem_b4SectorsInfo.getSectorsNumber())) {
                return false;
            }
            end = MethodUtils.getSectorsEnd(modem_b4SectorsInfo.getSectorsNumber(), modem_b4SectorsInfo.getSectors());
        }
        //创建modem_a5 分区
        if (isSelectSystem5) {
            modem_a5SectorsInfo.setSectorsNumber(u + 7 + "");
            modem_a5SectorsInfo.setSectorsName("modem_a5");
            start = StringUtils.strToLong(end) + 1 + "";
            modem_a5SectorsInfo.setSectorsStart(start);
            sectorsSize = "+" + modem_a5SectorsInfo.getSectorsSize();
            MethodUtils.newSector(modem_a5SectorsInfo, start, sectorsSize);
            //判断提示是否创建
            if (!MethodUtils.isSonZaiSector(modem_a5SectorsInfo.getSectors(), modem_a5SectorsInfo.getSectorsNumber())) {
                return false;
            }
            end = MethodUtils.getSectorsEnd(modem_a5SectorsInfo.getSectorsNumber(), modem_a5SectorsInfo.getSectors());
        }
        //创建modem_b5 分区
        if (isSelectSystem5) {
            modem_b5SectorsInfo.setSectorsNumber(u + 8 + "");
            modem_b5SectorsInfo.setSectorsName("modem_b5");
            start = StringUtils.strToLong(end) + 1 + "";
            modem_b5SectorsInfo.setSectorsStart(start);
            sectorsSize = "+" + modem_b5SectorsInfo.getSectorsSize();
            MethodUtils.newSector(modem_b5SectorsInfo, start, sectorsSize);
            //判断提示是否创建
            if (!MethodUtils.isSonZaiSector(modem_b5SectorsInfo.getSectors(), modem_b5SectorsInfo.getSectorsNumber())) {
                return false;
            }
            end = MethodUtils.getSectorsEnd(modem_b5SectorsInfo.getSectorsNumber(), modem_b5SectorsInfo.getSectors());
        }
        return true;
    }


    /**
     * Single-system flow: shrink, delete and recreate userdata at its old start with
     * danSystemInput GiB (5 gives "+5gib"), then add rannki after it. On failure sendMessage
     * reports "96" or "99" and returns; onStartCommand still calls stopSelf.
     */
    public final void qcDanXiTongSD() {
        HashMap<String, Integer> map1 = new HashMap<>();
        map1.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(map1);
        HashMap<String, Integer> map4 = new HashMap<>();
        // The maximum of 7 matches the start value 1 plus the six progress++ steps below. Keep
        // them in step if steps are added.
        map4.put("ProgressBarDialog_setMaxProgress", 7);
        EventBus.getDefault().post(map4);
        // This needs sectorsInfoAllMap to already hold "userdata", or the next line throws.
        SectorsInfoBean userdataSectorsInfo = Constants.sectorsInfoAllMap.get("userdata");
        //调整 userdata分区大小为128
        MethodUtils.setResizeTable("128", userdataSectorsInfo.getSectors());
        progress++;
        HashMap<String, Integer> map = new HashMap<>();
        map.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map);
        //删除 userdata 分区
        MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
        progress++;
        HashMap<String, Integer> map2 = new HashMap<>();
        map2.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map2);
        String size;
        size = danSystemInput + "";
        size = "+" + size + "gib";
        // It reuses the start kept in the bean, so the new userdata begins where the old one did.
        MethodUtils.newSector(userdataSectorsInfo, userdataSectorsInfo.getSectorsStart(), size);
        progress++;
        HashMap<String, Integer> map3 = new HashMap<>();
        map3.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map3);
        //判断提示是否创建
        if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber())) {
            sendMessage("96");
            return;
        }
        //创建rannki分区
        SectorsInfoBean rannkiSectorsInfo = new SectorsInfoBean();
        //获取新 userdata 分区的结束扇区号
        String end = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
        //按机型调整分区编号
        String sectorsNumber = userdataSectorsInfo.getSectorsNumber();

        // On the listed models the rannki number skips one slot. With userdata number 20, rannki
        // gets 22 on these models and 21 on all others. A null selectedDevice throws here, because
        // a Java switch on a null String does.
        switch (selectedDevice) {
            case "LG g7":
            case "LG g8":
            case "LG g8x":
            case "LG V30":
            case "LG V40":
            case "LG V50":
            case "LG V50 ThinQ":
            case "LG V60":
            case "索尼 Xperia XZ2":
            case "索尼Xperia 1 III":
            case "索尼Xperia 1 II":
            case "索尼Xperia 5 II":
            case "索尼Xperia PRO-I":
                sectorsNumber = (StringUtils.strToLong(sectorsNumber) + 1) + "";
                break;

        }

        String start = "" + (StringUtils.strToLong(end) + 1);
        // The rannki end comes from the end stored in the bean, not from the new userdata end
        // found above. Rannki fills the space after the new userdata and stops 10000 sectors short
        // of that stored end; e.g. a stored end of 100000000 gives 99990000.
        end = "" + (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000);
        rannkiSectorsInfo.setSectorsName("rannki");
        rannkiSectorsInfo.setSectors(userdataSectorsInfo.getSectors());
        rannkiSectorsInfo.setSectorsNumber((StringUtils.strToLong(sectorsNumber) + 1) + "");
        MethodUtils.newRtempiRannkiSector(rannkiSectorsInfo, start, end);
        progress++;
        HashMap<String, Integer> map5 = new HashMap<>();
        map5.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map5);
        if (!MethodUtils.isSonZaiSector(rannkiSectorsInfo.getSectors(), rannkiSectorsInfo.getSectorsNumber())) {
            sendMessage("99");
            return;
        }
        // These three shell steps run in this order: first the backup command, then the restore
        // command, then the split command.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();
        progress++;
        HashMap<String, Integer> map6 = new HashMap<>();
        map6.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map6);
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
        progress++;
        HashMap<String, Integer> map7 = new HashMap<>();
        map7.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map7);
        String s = StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable());
        // The decoded command names a fixed directory, which is pointed at nitiFile under
        // Constants.fileDir before it runs.
        String replace = s.replace("/data/assetsFairu/", Constants.fileDir + "/nitiFile/");
        Shell.cmd(replace).exec();

        //移除进度条
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        // Completion is posted as a plain String event, not as a map.
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }

}
