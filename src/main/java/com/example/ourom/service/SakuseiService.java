/*
 * A foreground service that rewrites the partition tables of a rooted device in one background
 * task, picking one layout routine from the values carried by the starting Intent. onStartCommand
 * copies the extras into public fields, posts a silent notification, dispatches on
 * Constants.cpuInfo, isDanSystem and deviceType, and calls stopSelf once the routine returns.
 * Every routine shrinks userdata and appends new partitions, each starting one sector after the
 * previous end. The multi-system routines then, for each extra set, swap copies into place, move
 * super or system entries, metadata and userdata, and run a decoded shell command from
 * NativeMethodUtils. Progress, success and failure reach the UI only through EventBus messages,
 * and any failed check sends a numeric code through sendMessage or sendMessage2 and stops that
 * routine.
 */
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
import com.example.ourom.utils.SakuseiUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The public fields hold the request for the current run. Each worker task rewrites them from its
 * Intent before dispatching, and every layout method reads them directly instead of taking
 * parameters. A layout method therefore only works as intended after the task in onStartCommand
 * has filled these fields for that run.
 */
public class SakuseiService extends BaseService {
    //分区工具进度条
    public int progress = 1;

    /**
     * Selects the multi-system routine. "0" to "4" are handled on the branch where
     * Constants.cpuInfo matches the literal tested in onStartCommand, and "5" or "6" on the other
     * branch. Any other value, including null, builds nothing, but the task still reaches
     * stopSelf.
     */
    public String deviceType;
    //单系统
    public boolean isDanSystem;
    /**
     * Device name compared by exact string. Switch statements and equals checks use it to shift
     * partition numbers or to decide whether metadata is moved. A name that is not listed takes
     * the default numbering. In Java, a switch on a null String throws NullPointerException, so
     * routines that switch on this field need the extra to be present.
     */
    public String selectedDevice;
    /**
     * Size in GiB of the shrunken userdata in qcDanXiTongSD. It is turned into a relative size
     * string, so 32 becomes "+32gib". It defaults to 5 when the extra is missing.
     */
    public int danSystemInput;
    //多系统输入 - - 分区
    public int duoSystemInput1, duoSystemInput2, duoSystemInput3, duoSystemInput4, duoSystemInput5, duoSystemInputSD;
    /**
     * Per-set flags, read as a chain. The block for set N runs when the flag for N or any higher
     * set is true. The flag that matches the last built set makes that set's userdata run to the
     * recorded userdata end minus 10000 sectors; earlier sets use a fixed size from
     * duoSystemInput2 to duoSystemInput5. isSelectSystem4 or isSelectSystem5 also doubles the
     * rtempi size.
     */
    public boolean isSelectSystem2, isSelectSystem3, isSelectSystem4, isSelectSystem5;
    /**
     * When this is true and duoSystemInputSD is not zero, the multi-system routines add a rannki
     * partition of duoSystemInputSD GiB right after rtempi. rannki then takes the next partition
     * number, and every later copy is numbered one higher than it would be without rannki.
     */
    public boolean isRequireSD;

    /**
     * Sector total from which the rtempi size is derived. The base size (super, or system plus the
     * vendor or cust entry) is subtracted first, and the remainder is converted with
     * StringUtils.sectorsToMB. It defaults to 0 when the extra is absent.
     */
    public long sectorsCountSize;

    /**
     * When true, every super copy takes kuorongSuperSize instead of the original super size. Each
     * comparison between a new super entry and the original size is then skipped, because the new
     * size need not equal the original.
     */
    public boolean kuorongSuper = false;
    /**
     * Same switch for the system copies in qcSakuseiOnlyACustSystem2. When true, system2 to
     * system5 take kuorongSystemSize, and their size checks against the original system entry are
     * skipped.
     */
    public boolean kuorongSystem = false;
    /**
     * Starts as an empty string, but every run replaces it with getStringExtra, which returns null
     * when the extra is absent. It is read only inside the kuorongSystem branch.
     */
    public String kuorongSystemSize = "";
    /**
     * Stored with setSectorsSize on each super copy and later appended after "+" as the newSector
     * size. It must therefore use the same form as the sizes SectorsInfoBean already carries.
     */
    public String kuorongSuperSize;
    /**
     * GiB size for userdata in mtkDanXiTongSD. qcDanXiTongSD reads danSystemInput instead, so the
     * two single-system paths take their size from different extras. It defaults to 5.
     */
    public int danSystemInputSD;

    /**
     * The wake lock is requested first. All partition work then moves to
     * BaseApplication.executorService, so this method returns at once with START_NOT_STICKY. With
     * that value, Android does not recreate the service if its process is killed during a run.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // initWakeLock receives the tag and 10 * 60 * 1000L, which is 600000 ms, or ten minutes.
        initWakeLock("SakuseiService", 10 * 60 * 1000L);
        // Everything below runs on the executor thread: reading extras, the notification,
        // startForeground, the chosen routine and stopSelf. The Intent is captured by the lambda,
        // and its extras are read there rather than on the calling thread.
        BaseApplication.executorService.execute(() -> {
            // The counter is reset inside the task, so the first increment of the chosen routine
            // posts step 2 after the routine has posted step 1 itself.
            progress = 1;
            // Defaults for missing extras are 5 for every int size, false for every flag, 0 for
            // sectorsCountSize and null for every String.
            deviceType = intent.getStringExtra("deviceType");
            isDanSystem = intent.getBooleanExtra("isDanSystem", false);
            selectedDevice = intent.getStringExtra("selectedDevice");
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
            // getLongExtra is used here, so the sender has to put a long value. An int extra under
            // this key would be read as the default 0.
            sectorsCountSize = intent.getLongExtra("sectorsCountSize", 0);
            isRequireSD = intent.getBooleanExtra("isRequireSD", false);
            //如果单系统启用扩容超级分区选项 value = true
            kuorongSuper = intent.getBooleanExtra("kuorongSuper", false);
            // May be null when the extra is missing. It is used only when kuorongSuper is true, as
            // the size string for each super copy.
            kuorongSuperSize = intent.getStringExtra("kuorongSuperSize");
            //如果多系统启用扩容单系统扩容
            kuorongSystem = intent.getBooleanExtra("kuorongSystem", false);
            // Overwrites the empty-string initial value, and becomes null if the extra is missing.
            kuorongSystemSize = intent.getStringExtra("kuorongSystemSize");
            // Read on every run but used only by mtkDanXiTongSD.
            danSystemInputSD = intent.getIntExtra("danSystemInputSD", 5);
            // Channel id for the notification. createNotificationChannel with an id that already
            // exists does not create a second channel, so repeated runs reuse this one.
            final String id = "SakuseiActivity_tvSakusei_id";
            // The manager is used twice: to create the channel and to post the notification with
            // id 4.
            final NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // IMPORTANCE_LOW together with setSound(null, null) keeps the notification from making
            // sound when it appears.
            NotificationChannel mChannel = new NotificationChannel(id,
                    getResources().getString(R.string.sakusei_text), NotificationManager.IMPORTANCE_LOW);
            mChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(mChannel);
            // The builder is given the same channel id, so the notification inherits the low
            // importance and the absence of sound. Title and icon come from resources.
            Notification notification = new NotificationCompat.Builder(SakuseiService.this, id)
                    .setContentTitle(getResources().getString(R.string.show752)).setSmallIcon(R.drawable.ge).setOnlyAlertOnce(true).build();
            // The same id 4 goes to notify and then to startForeground, so the posted notification
            // becomes the foreground one instead of a second entry.
            // FOREGROUND_SERVICE_TYPE_DATA_SYNC is checked by Android against the service's
            // declared foreground types.
            mNotificationManager.notify(4, notification);
            // startForeground is called on the worker thread after the extras have been read,
            // before any partition change starts.
            startForeground(4, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            // Branch choice: the literal is the receiver of equals, so a null Constants.cpuInfo
            // simply selects the other branch without throwing. A match routes to the qc-prefixed
            // routines; anything else routes to mtkDanXiTongSD or qcSakuseiVabSystem4.
            if ("高通".equals(Constants.cpuInfo)) {
                // isDanSystem takes priority on both branches. deviceType is only consulted for
                // the multi-system layouts.
                if (isDanSystem) {
                    qcDanXiTongSD();
                } else {
                    // deviceType "1" swaps existing modem_a and modem_b names, and "2" creates
                    // modem_a/modem_b copies per set through mkpartModem. "3" and "4" pass
                    // "vendor" or "cust" as the second base entry to copy. "0" copies a single
                    // modem entry.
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
                // On this branch, the single-system case uses mtkDanXiTongSD, which reads
                // danSystemInputSD instead of danSystemInput.
                if (isDanSystem) {
                    mtkDanXiTongSD();
                } else {
                    // "5" and "6" run the same routine. Any other deviceType on this branch builds
                    // nothing.
                    if ("5".equals(deviceType)) {
                        qcSakuseiVabSystem4();
                    } else if ("6".equals(deviceType)) {
                        qcSakuseiVabSystem4();
                    }
                }
            }
            // Reached after the routine returns, whether it finished or stopped early after
            // sending a failure code. An exception thrown inside the routine would skip this call.
            stopSelf();
        });
        // START_NOT_STICKY: if Android kills the process, the service is not restarted and the
        // Intent is not redelivered.
        return START_NOT_STICKY;
    }


    /**
     * 发送信息
     */
    public final void sendMessage(String str) {
        // Runs the decoded modoruQCPartitionTable command before reporting. Every qc routine runs
        // the same command near its successful end, so success and failure both pass through it.
        // clearRannkiFile follows, and only then is the error posted.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
        MethodUtils.clearRannkiFile();
        // The payload is a one-entry HashMap<String, String>. The key is the message type the
        // receiver matches on, and the value is the text to show.
        HashMap<String, String> map = new HashMap<>();
        // The value is the localized toast5 string with the code appended directly. Code "96"
        // therefore yields toast5 followed by "96", with no separator.
        map.put("SakuseiActivity_sakusei_erro", getResources().getString(R.string.toast5) + str);
        // The error map is posted non-sticky, so only subscribers registered at this moment
        // receive it.
        EventBus.getDefault().post(map);
        // The dismiss event is sticky, so a progress dialog that registers after this post still
        // receives it. The sticky event stays in EventBus until something removes it.
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
    }


    /**
     * 发送信息
     */
    public final void sendMessage2(String str) {
        // Counterpart of sendMessage for the non-qc routines and qcSakuseiVabSystem4. It is
        // identical except that the decoded command comes from modoruMTKPartitionTable, which
        // those routines run before finishing.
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
            , SectorsInfoBean modem_a5SectorsInfo, SectorsInfoBean modem_b5SectorsInfo, int baseSectorsNumber) {
        // Builds a chain of modem copies after the partition numbered baseSectorsNumber, whose end
        // is read on anuserdataInfo's disk. The copies get numbers base+1 to base+8 in the order
        // a2, b2, a3, b3, a4, b4, a5, b5. Each starts one sector after the previous end and keeps
        // the size already in its bean. With base 20, modem_a2 is 21, modem_b2 22, a3/b3 23/24,
        // a4/b4 25/26, and a5/b5 27/28.
        String end = MethodUtils.getSectorsEnd(baseSectorsNumber + "", anuserdataInfo.getSectors());
        // Each bean is changed in place (number, name and start). The caller later reads
        // getSectorsStart and getSectorsSize from these same objects to recreate modem_a and
        // modem_b at these positions, so the start must be stored on the bean as well as passed to
        // newSector.
        modem_a2SectorsInfo.setSectorsNumber(baseSectorsNumber + 1 + "");
        modem_a2SectorsInfo.setSectorsName("modem_a2");
        // Start is the previous end plus one, which makes the partitions contiguous. An end of
        // 409599 gives a start of 409600.
        String start = StringUtils.strToLong(end) + 1 + "";
        modem_a2SectorsInfo.setSectorsStart(start);
        // The leading "+" makes the size relative to the start, the same way the other newSector
        // calls in this class pass fixed sizes.
        String sectorsSize = "+" + modem_a2SectorsInfo.getSectorsSize();
        // Each copy is created on the disk named in its own bean, which for these copies is the
        // disk of modem_a or modem_b.
        MethodUtils.newSector(modem_a2SectorsInfo, start, sectorsSize);
        //判断提示是否创建
        if (!MethodUtils.isSonZaiSector(modem_a2SectorsInfo.getSectors(), modem_a2SectorsInfo.getSectorsNumber())) {
            // The first copy that cannot be found by its number ends the method with false. Copies
            // already created stay in the table, and the caller reports code "265".
            return false;
        }
        // The end is read back from the table after creation, so the next start follows the
        // recorded end rather than a value computed from start and size.
        end = MethodUtils.getSectorsEnd(modem_a2SectorsInfo.getSectorsNumber(), modem_a2SectorsInfo.getSectors());
        modem_b2SectorsInfo.setSectorsNumber(baseSectorsNumber + 2 + "");
        modem_b2SectorsInfo.setSectorsName("modem_b2");
        start = StringUtils.strToLong(end) + 1 + "";
        modem_b2SectorsInfo.setSectorsStart(start);
        sectorsSize = "+" + modem_b2SectorsInfo.getSectorsSize();
        MethodUtils.newSector(modem_b2SectorsInfo, start, sectorsSize);
        //判断提示是否创建
        if (!MethodUtils.isSonZaiSector(modem_b2SectorsInfo.getSectors(), modem_b2SectorsInfo.getSectorsNumber())) {
            return false;
        }
        // end now holds modem_b2's end. If no higher set is selected, the method returns true here
        // with only the a2/b2 pair created.
        end = MethodUtils.getSectorsEnd(modem_b2SectorsInfo.getSectorsNumber(), modem_b2SectorsInfo.getSectors());
        // One a/b pair is added for each set from 3 to 5, and the conditions are cumulative.
        // Choosing set 5 builds all eight copies, and choosing set 3 builds four.
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
            modem_a3SectorsInfo.setSectorsNumber(baseSectorsNumber + 3 + "");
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
            // b3 takes base+4 and starts after a3's end. It has the same condition as a3, so a3
            // always exists when this block runs.
            modem_b3SectorsInfo.setSectorsNumber(baseSectorsNumber + 4 + "");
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
            // Set 4 or 5 adds the fourth pair. modem_a4 is base+5 and starts after modem_b3's end.
            modem_a4SectorsInfo.setSectorsNumber(baseSectorsNumber + 5 + "");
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
            // modem_b4 is base+6 and chains from modem_a4's end.
            modem_b4SectorsInfo.setSectorsNumber(baseSectorsNumber + 6 + "");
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
            // Only set 5 adds the last pair. modem_a5 is base+7.
            modem_a5SectorsInfo.setSectorsNumber(baseSectorsNumber + 7 + "");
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
            // modem_b5 is base+8, the highest number this method assigns.
            modem_b5SectorsInfo.setSectorsNumber(baseSectorsNumber + 8 + "");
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
        // Returns true only when every requested copy was found after creation.
        return true;
    }


    /**
     * Single-system layout for the qc branch. It shrinks userdata to danSystemInput GiB, fills the
     * freed space up to the recorded userdata end minus 10000 sectors with one rannki partition,
     * then runs the decoded back, modoru and split commands in that order.
     */
    public final void qcDanXiTongSD() {
        HashMap<String, Integer> map1 = new HashMap<>();
        // Step 1 and a maximum of 7 are posted before any table change. The six increments that
        // follow reach exactly 7 when every step succeeds.
        map1.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(map1);
        HashMap<String, Integer> map4 = new HashMap<>();
        // The max message is a separate map with its own key, so the dialog can tell it apart from
        // progress updates.
        map4.put("ProgressBarDialog_setMaxProgress", 7);
        EventBus.getDefault().post(map4);
        // userdata must be present in Constants.sectorsInfoAllMap. Its number, disk, start and
        // recorded end drive every later step, and a missing entry makes the next getter call
        // throw NullPointerException.
        SectorsInfoBean userdataSectorsInfo = Constants.sectorsInfoAllMap.get("userdata");
        //调整 userdata分区大小为128
        MethodUtils.setResizeTable("128", userdataSectorsInfo.getSectors());
        // The resize uses "128" and userdata's own disk, and it runs before userdata is deleted.
        progress++;
        HashMap<String, Integer> map = new HashMap<>();
        // Every progress update is a fresh HashMap with a single key, posted from the worker
        // thread.
        map.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map);
        //删除 userdata 分区
        MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
        progress++;
        HashMap<String, Integer> map2 = new HashMap<>();
        map2.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map2);
        // The new userdata keeps its original start and gets a relative size. A danSystemInput of
        // 32 becomes "+32gib".
        String size;
        // danSystemInput is an int, so the size string never has a fraction. The default of 5
        // gives "+5gib".
        size = danSystemInput + "";
        size = "+" + size + "gib";
        // The same bean is reused, and the check below looks up the new partition by the bean's
        // number. The recreated userdata is therefore expected under its original number.
        MethodUtils.newSector(userdataSectorsInfo, userdataSectorsInfo.getSectorsStart(), size);
        progress++;
        HashMap<String, Integer> map3 = new HashMap<>();
        map3.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map3);
        //判断提示是否创建
        if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber())) {
            // Code "96" is sent when userdata cannot be found after recreation. The return that
            // follows leaves rannki and all decoded commands unrun.
            sendMessage("96");
            // Returning here still lets onStartCommand call stopSelf, because the routine is
            // called from that task.
            return;
        }
        //创建rannki分区
        SectorsInfoBean rannkiSectorsInfo = new SectorsInfoBean();
        //获取新 userdata 分区的结束扇区号
        String end = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
        //按机型调整分区编号
        String sectorsNumber = userdataSectorsInfo.getSectorsNumber();

        // Some device names shift the rannki number one further, and names not in the list keep
        // the default.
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
                // For a listed device, the number used as the base rises by one. With userdata at
                // 30, rannki becomes 32 instead of 31.
                sectorsNumber = (StringUtils.strToLong(sectorsNumber) + 1) + "";
                break;

        }

        // rannki starts one sector after the new userdata end. An end of 67108863 gives a start of
        // 67108864.
        String start = "" + (StringUtils.strToLong(end) + 1);
        // The third argument here is an absolute end, not a "+" size: the recorded end of the old
        // userdata minus 10000. A recorded end of 250000000 gives 249990000.
        end = "" + (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000);
        rannkiSectorsInfo.setSectorsName("rannki");
        // rannki is placed on the same disk as userdata.
        rannkiSectorsInfo.setSectors(userdataSectorsInfo.getSectors());
        // rannki takes the adjusted number plus one: userdata 30 gives 31 by default and 32 for a
        // listed device.
        rannkiSectorsInfo.setSectorsNumber((StringUtils.strToLong(sectorsNumber) + 1) + "");
        // newRtempiRannkiSector is given the start and the absolute end computed above.
        MethodUtils.newRtempiRannkiSector(rannkiSectorsInfo, start, end);
        progress++;
        HashMap<String, Integer> map5 = new HashMap<>();
        map5.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map5);
        // Code "99" is sent if rannki cannot be found by its number after creation.
        if (!MethodUtils.isSonZaiSector(rannkiSectorsInfo.getSectors(), rannkiSectorsInfo.getSectorsNumber())) {
            sendMessage("99");
            return;
        }
        // Runs only after both new partitions are confirmed. The back, modoru and split commands
        // then run in that order, and their Shell.Result values are not read.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();
        progress++;
        HashMap<String, Integer> map6 = new HashMap<>();
        map6.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map6);
        // The same decoded command that sendMessage runs on failure.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
        progress++;
        HashMap<String, Integer> map7 = new HashMap<>();
        map7.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map7);
        // Decodes the split command text.
        String s = StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable());
        // Every "/data/assetsFairu/" in the decoded text is replaced with Constants.fileDir +
        // "/nitiFile/", the same directory that holds the parted binary called elsewhere in this
        // class.
        String replace = s.replace("/data/assetsFairu/", Constants.fileDir + "/nitiFile/");
        // The rewritten text is executed through libsu's Shell.cmd, like every other command in
        // this class.
        Shell.cmd(replace).exec();

        //移除进度条
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        // The end message is a plain String posted after the sticky dismiss. Every routine
        // finishes in this order on success.
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }

    /**
     * Multi-system layout for deviceType "1". After the shrunken userdata it appends rtempi,
     * optional rannki and super copies 2 to 5. It then swaps the modem_a and modem_b names. For
     * each selected set it moves super, metadata and userdata forward and runs that set's decoded
     * back command.
     */
    public final void qcSakuseiVabSystem()
    {
        // Maps here are typed HashMap<String, Object>, unlike the Integer maps in other routines.
        // A subscriber that matches on the key still receives an Integer value.
        HashMap<String, Object> startProgressMap = new HashMap<>();
        startProgressMap.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(startProgressMap);
        HashMap<String, Object> maxProgressMap = new HashMap<>();
        // Maximum 13, reached through twelve increments when every step succeeds. A failure stops
        // the counter at the step reached.
        maxProgressMap.put("ProgressBarDialog_setMaxProgress", 13);
        EventBus.getDefault().post(maxProgressMap);

        // sda and sde are both resized with "128" before any entry is added. The qc multi-system
        // routines for deviceType "2" and "0" do the same, while "3" and "4" resize only sda.
        MethodUtils.setResizeTable("128", "sda");
        MethodUtils.setResizeTable("128", "sde");
        
        // Step 2 is posted after the two resizes and before userdata is touched.
        progress++;
        HashMap<String, Object> progressMap1 = new HashMap<>();
        progressMap1.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap1);


        //userdataパーティションのサイズを変更
        //原始データ
        SectorsInfoBean sectorsInfoBean = Constants.sectorsInfoAllMap.get("userdata");
        //既にあるパーティションを削除
        MethodUtils.deleteSector(sectorsInfoBean.getSectorsNumber(), sectorsInfoBean.getSectors());
        //同じ開始位置を指定し、sizeを指定した値に変更します
        MethodUtils.newSector(sectorsInfoBean, sectorsInfoBean.getSectorsStart(), "+" + duoSystemInput1 + "gib");
        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(sectorsInfoBean.getSectors(), sectorsInfoBean.getSectorsNumber())))
        {
            // Code "465" is sent when the shrunken userdata cannot be found. Nothing else has been
            // created at this point.
            sendMessage("465");
            return;
        }

        //rtempiパーティションを作成
        String tempUserdataEndSector = MethodUtils.getSectorsEnd(sectorsInfoBean.getSectorsNumber(), sectorsInfoBean.getSectors());
        // The rtempi number starts from userdata's number, then adds any offset from
        // SakuseiUtils.getWindowsPartitions, one for the device names in the switch, and one at
        // creation. userdata 30 with an offset of 2 on a listed device gives rtempi 34.
        String rtempiSectorsNumber = sectorsInfoBean.getSectorsNumber();
        //Windows用パーティションがあればその分番号をずらす
        int windowsPartitionOffset = SakuseiUtils.getWindowsPartitions(Integer.parseInt(sectorsInfoBean.getSectorsNumber()));
        // Only a positive return value shifts the number; zero leaves it as it is.
        if (windowsPartitionOffset > 0)
            rtempiSectorsNumber = "" + (Integer.parseInt(rtempiSectorsNumber) + windowsPartitionOffset);

        // Each case adds one to the number, and a name not listed adds nothing.
        switch (selectedDevice)
        {
            case "LG V60":
                {
                    //セクターの数を設定
                    rtempiSectorsNumber = "" + (StringUtils.strToLong(rtempiSectorsNumber) + 1);
                    break;
                }
			case "索尼Xperia 1 III":
				{
					//セクターの数を設定
					rtempiSectorsNumber = "" + (StringUtils.strToLong(rtempiSectorsNumber) + 1);
					break;
				}
            case "索尼Xperia PRO-I":
                {
                    //セクターの数を設定
                    rtempiSectorsNumber = "" + (StringUtils.strToLong(rtempiSectorsNumber) + 1);
                    break;
                }
            case "索尼Xperia 1 II":
                {
                    //セクターの数を設定
                    rtempiSectorsNumber = "" + (StringUtils.strToLong(rtempiSectorsNumber) + 1);
                    break;
                }
            case "索尼Xperia 5 II":
                {
                    //セクターの数を設定
                    rtempiSectorsNumber = "" + (StringUtils.strToLong(rtempiSectorsNumber) + 1);
                    break;
                }
        }

        // Step 3 is posted before rtempi is sized and created.
        progress++;
        HashMap<String, Object> progressMap2 = new HashMap<>();
        progressMap2.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap2);


        // The original super bean from the map supplies the size that is subtracted below.
        SectorsInfoBean superSectorsInfo = Constants.sectorsInfoAllMap.get("super");
        String rtempiSize = "";
        // rtempi size is sectorsToMB(sectorsCountSize minus the super size) in MiB. If that
        // conversion gives 8000, the argument is "+16000mib" when set 4 or 5 is chosen and
        // "+8000mib" otherwise.
        if (isSelectSystem4 || isSelectSystem5)
		{
            // The 2L multiplier keeps the doubling in long arithmetic before the value is turned
            // into text.
            rtempiSize = "+" + (StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(superSectorsInfo.getSectorsSize())) * 2L) + "mib";
        }
        else
            rtempiSize = "+" + StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(superSectorsInfo.getSectorsSize())) + "mib";

        //rtempiセクター開始値を設置します。
        String rtempiSectorsStart = "" + (StringUtils.strToLong(tempUserdataEndSector) + 1);

        // rtempi is a new bean on userdata's disk. Only its name, disk and number are set; its
        // start is passed straight to newRtempiRannkiSector.
        SectorsInfoBean rtempiSectorsInfoBean = new SectorsInfoBean();
        rtempiSectorsInfoBean.setSectorsName("rtempi");
        rtempiSectorsInfoBean.setSectors(sectorsInfoBean.getSectors());
        // One past the adjusted number: 33 becomes 34.
        rtempiSectorsInfoBean.setSectorsNumber("" + (StringUtils.strToLong(rtempiSectorsNumber) + 1));

        //データセクター終了値の次を開始値としてセクターを作成します。
        MethodUtils.newRtempiRannkiSector(rtempiSectorsInfoBean, rtempiSectorsStart, rtempiSize);

        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(rtempiSectorsInfoBean.getSectors(), rtempiSectorsInfoBean.getSectorsNumber())))
        {
            // Code "466" is sent if rtempi cannot be found. userdata stays at its new size.
            sendMessage("466");
            return;
        }

        //rtempiセクターの終了値を取得する
        tempUserdataEndSector = MethodUtils.getSectorsEnd(rtempiSectorsInfoBean.getSectorsNumber(), rtempiSectorsInfoBean.getSectors());
        //rtempiセクター番号を使用
        rtempiSectorsNumber = rtempiSectorsInfoBean.getSectorsNumber();


        progress++;
        HashMap<String, Object> progressMap3 = new HashMap<>();
        progressMap3.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap3);

        //SD用rannkiパーティションを作成
        if (isRequireSD && duoSystemInputSD != 0)
        {
            //rannkiセクター開始値を設置します。
            String rannkiSectorsStart = "" + (StringUtils.strToLong(tempUserdataEndSector) + 1);

            // rannki follows rtempi and takes the next number. Afterwards rtempiSectorsNumber and
            // tempUserdataEndSector point at rannki, so super2 follows rannki when it exists and
            // rtempi otherwise.
            SectorsInfoBean rannkiSectorsInfoBean = new SectorsInfoBean();
            rannkiSectorsInfoBean.setSectorsName("rannki");
            rannkiSectorsInfoBean.setSectors(rtempiSectorsInfoBean.getSectors());
            // rtempi 34 gives rannki 35.
            rannkiSectorsInfoBean.setSectorsNumber("" + (StringUtils.strToLong(rtempiSectorsNumber) + 1));

            // duoSystemInputSD is in GiB, so 64 becomes "+64gib" counted from rannki's start.
            MethodUtils.newRtempiRannkiSector(rannkiSectorsInfoBean, rannkiSectorsStart, "+" + duoSystemInputSD + "gib");

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(rannkiSectorsInfoBean.getSectors(), rannkiSectorsInfoBean.getSectorsNumber())))
            {
                sendMessage("467");
                return;
            }

            // Both running values move to rannki, so everything chained later counts from it.
            rtempiSectorsNumber = rannkiSectorsInfoBean.getSectorsNumber();
            tempUserdataEndSector = MethodUtils.getSectorsEnd(rannkiSectorsInfoBean.getSectorsNumber(), rannkiSectorsInfoBean.getSectors());
        }

        // Two progress posts follow with no table change between them, so the dialog moves forward
        // two steps here.
        progress++;
        HashMap<String, Object> progressMap4 = new HashMap<>();
        progressMap4.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap4);

        progress++;
        HashMap<String, Object> progressMap5 = new HashMap<>();
        progressMap5.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap5);

        // superPartition is the map's own bean. superPartition2 to superPartition5 come from
        // copySectorsInfo, so renaming and renumbering the copies leaves the original super's
        // number, name and size available for the later moves and comparisons.
        SectorsInfoBean superPartition = Constants.sectorsInfoAllMap.get("super");
        // One copy per possible set. Copies for sets that are not chosen are never created in the
        // table.
        SectorsInfoBean superPartition2 = MethodUtils.copySectorsInfo(superPartition);
        SectorsInfoBean superPartition3 = MethodUtils.copySectorsInfo(superPartition);
        SectorsInfoBean superPartition4 = MethodUtils.copySectorsInfo(superPartition);
        SectorsInfoBean superPartition5 = MethodUtils.copySectorsInfo(superPartition);

        // kuorongSuperSize replaces the size on all four copies at once, while the original super
        // bean keeps its own size.
        if(kuorongSuper)
		{
            superPartition2.setSectorsSize(kuorongSuperSize);
            superPartition3.setSectorsSize(kuorongSuperSize);
            superPartition4.setSectorsSize(kuorongSuperSize);
            superPartition5.setSectorsSize(kuorongSuperSize);
        }

        //データセクターの名前をsuper2に設定します
        superPartition2.setSectorsName("super2");
        //セクター数を新しいセクター数に設置
        superPartition2.setSectorsNumber("" + (StringUtils.strToLong(rtempiSectorsNumber) + 1));
        //セクター開始値を取得し、セクター開始値に設置します
        String superPartition2StartSector = "" + (StringUtils.strToLong(tempUserdataEndSector) + 1);

        // The start is stored on the copy, because the move step later recreates super at
        // superPartition2.getSectorsStart().
        superPartition2.setSectorsStart(superPartition2StartSector);
        // super2 is created with the copy's size, which is the original super size or
        // kuorongSuperSize.
        MethodUtils.newSector(superPartition2, superPartition2StartSector, "+" + superPartition2.getSectorsSize());

        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(superPartition2.getSectors(), superPartition2.getSectorsNumber())))
        {
            // Code "470" is sent if super2 cannot be found by its number.
            sendMessage("470");
            return;
        }

        //super2セクターサイズを取得する
        String xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition2.getSectorsNumber(), superPartition2.getSectors());
        //もしkuorongSuperが真なら比較しない
        if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
        {
            // Code "534" is sent when the created super2 size differs from the original and
            // kuorongSuper is off.
            sendMessage("534");
            return;
        }

        // These two values track the last super copy created. After set 5 they point at super5,
        // and metadata is later placed right after superTempSectorsEndValue.
        String superSectorsNumber = superPartition2.getSectorsNumber();
        // The end is read back from the table, so super3 starts exactly one sector after super2's
        // recorded end.
        String superTempSectorsEndValue = MethodUtils.getSectorsEnd(superPartition2.getSectorsNumber(), superPartition2.getSectors());

        //もし3ステージなら
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5)
		{
            //名前を設定
            superPartition3.setSectorsName("super3");
            //セクター番号を設定
            superPartition3.setSectorsNumber("" + (StringUtils.strToLong(superSectorsNumber) + 1));
            //スーパーセクターの終了値を取得し、増加してセクター開始点として設置します。
            superPartition3.setSectorsStart("" + (StringUtils.strToLong(superTempSectorsEndValue) + 1));
            //パーティションの設定
            MethodUtils.newSector(superPartition3, superPartition3.getSectorsStart(), "+" + superPartition3.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition3.getSectors(), superPartition3.getSectorsNumber())))
            {
                // Codes 507 and 508 cover super3 creation and its size. Set 4 uses 509/510, and
                // set 5 uses 511/512.
                sendMessage("507");
                return;
            }
            //super3セクターサイズを取得する
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition3.getSectorsNumber(), superPartition3.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("508");
                return;
            }

            //グローバルに適応
            superSectorsNumber = superPartition3.getSectorsNumber();
            // After this, super4, if requested, chains from super3.
            superTempSectorsEndValue = MethodUtils.getSectorsEnd(superPartition3.getSectorsNumber(), superPartition3.getSectors());
        }

        //もし4ステージなら
        if (isSelectSystem4 || isSelectSystem5)
		{
            //名前を設定
            superPartition4.setSectorsName("super4");
            //セクター番号を設定
            superPartition4.setSectorsNumber("" + (StringUtils.strToLong(superSectorsNumber) + 1));
            //スーパーセクターの終了値を取得し、増加してセクター開始点として設置します。
            superPartition4.setSectorsStart("" + (StringUtils.strToLong(superTempSectorsEndValue) + 1));
            //パーティションの設定
            MethodUtils.newSector(superPartition4, superPartition4.getSectorsStart(), "+" + superPartition4.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition4.getSectors(), superPartition4.getSectorsNumber())))
            {
                // super4 is created only when set 4 or 5 is chosen; this code reports it missing.
                sendMessage("509");
                return;
            }
            //super4セクターサイズを取得する
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition4.getSectorsNumber(), superPartition4.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("510");
                return;
            }

            //グローバルに適応
            superSectorsNumber = superPartition4.getSectorsNumber();
            superTempSectorsEndValue = MethodUtils.getSectorsEnd(superPartition4.getSectorsNumber(), superPartition4.getSectors());
        }

        //もし5ステージなら
        if (isSelectSystem5)
		{
            //名前を設定
            superPartition5.setSectorsName("super5");
            //セクター番号を設定
            superPartition5.setSectorsNumber("" + (StringUtils.strToLong(superSectorsNumber) + 1));
            //スーパーセクターの終了値を取得し、増加してセクター開始点として設置します。
            superPartition5.setSectorsStart("" + (StringUtils.strToLong(superTempSectorsEndValue) + 1));
            //パーティションの設定
            MethodUtils.newSector(superPartition5, superPartition5.getSectorsStart(), "+" + superPartition5.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition5.getSectors(), superPartition5.getSectorsNumber())))
            {
                // super5 is created only for set 5; this code reports it missing.
                sendMessage("511");
                return;
            }
            //super5セクターサイズを取得する
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition5.getSectorsNumber(), superPartition5.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("512");
                return;
            }

            //グローバルに適応
            superSectorsNumber = superPartition5.getSectorsNumber();
            superTempSectorsEndValue = MethodUtils.getSectorsEnd(superPartition5.getSectorsNumber(), superPartition5.getSectors());
        }

        // Step posted once all super copies exist, just before the first decoded back command.
        progress++;
        HashMap<String, Object> progressMap6 = new HashMap<>();
        progressMap6.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap6);
        // Runs the decoded backQCPartitionTable1 command after every super copy exists. The names
        // of modem_a and modem_b are then swapped in three renames: modem_a becomes modem_b's name
        // plus "2", modem_b takes modem_a's name, and modem_a takes modem_b's name. The temporary
        // name keeps the two entries distinct between the first and second rename.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();

        {
            //modem_aパーティションを取得する
            SectorsInfoBean modem_aSectorsInfo = Constants.sectorsInfoAllMap.get("modem_a");
            //modem_bパーティションを取得する
            SectorsInfoBean modem_bSectorsInfo = Constants.sectorsInfoAllMap.get("modem_b");
            //modem_aの名前を変更する
            MethodUtils.changeNameSector(modem_aSectorsInfo.getSectorsNumber(), modem_aSectorsInfo.getSectors(), modem_bSectorsInfo.getSectorsName() + "2");
            //modem_bの名前を変更する
            MethodUtils.changeNameSector(modem_bSectorsInfo.getSectorsNumber(), modem_bSectorsInfo.getSectors(), modem_aSectorsInfo.getSectorsName());
            //modem_aの名前を再度変更する
            MethodUtils.changeNameSector(modem_aSectorsInfo.getSectorsNumber(), modem_aSectorsInfo.getSectors(), modem_bSectorsInfo.getSectorsName());

            // This step and the next one are posted back to back, after the rename.
            progress++;
            HashMap<String, Object> progressMap7 = new HashMap<>();
            progressMap7.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressMap7);
        }

        progress++;
        HashMap<String, Object> progressMap8 = new HashMap<>();
        progressMap8.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap8);

        // Moving super: the original super and the super2 copy are deleted, then super is
        // recreated from its own bean at super2's start with super2's size. super2 is deleted
        // first so that its range is free for the recreated super, which keeps its own number and
        // name.
        MethodUtils.deleteSector(superPartition.getSectorsNumber(), superPartition.getSectors());

        // super2 is deleted by the number it was given when created, which is the number stored in
        // the copy.
        MethodUtils.deleteSector(superPartition2.getSectorsNumber(), superPartition2.getSectors());

        //スーパーセクターの開始値を設置
        MethodUtils.newSector(superPartition, superPartition2.getSectorsStart(), "+" + superPartition2.getSectorsSize());

        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(superPartition.getSectors(), superPartition.getSectorsNumber())))
        {
            // Code "472" is sent if super cannot be found under its original number after the
            // move.
            sendMessage("472");
            return;
        }

        // The size is read back from the table for the comparison below.
        xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition.getSectorsNumber(), superPartition.getSectors());
        //もしkuorongSuperが真なら比較しない
        if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
        {
            // Code "473" is sent when the moved super size differs from the original and
            // kuorongSuper is off.
            sendMessage("473");
            return;
        }

        // Step posted before metadata is moved.
        progress++;
        HashMap<String, Object> progressMap9 = new HashMap<>();
        progressMap9.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap9);

        //メタデータパーティション
        SectorsInfoBean metadataPartition = Constants.sectorsInfoAllMap.get("metadata");

        //パーティション削除
        MethodUtils.deleteSector(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());
        //開始点は最後のsuperパーティションの終了値の次
        //サイズを指定
        MethodUtils.newSector(metadataPartition, "" + (StringUtils.strToLong(superTempSectorsEndValue) + 1), "+" + metadataPartition.getSectorsSize());

        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(metadataPartition.getSectors(), metadataPartition.getSectorsNumber())))
        {
            // Code "474" is sent if metadata cannot be found after it is recreated.
            sendMessage("474");
            return;
        }

        // metadata was rebuilt right after the last super copy, using superTempSectorsEndValue + 1
        // and its recorded size. Its new end becomes the base for userdata.
        String metadataPartitionSectorsEndValue = MethodUtils.getSectorsEnd(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

        // The size read back must equal the recorded one exactly; otherwise code "475" is sent.
        String metadataPartitionSize = MethodUtils.getSectorsSize(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

        //metadata大きさの比較
        if (!metadataPartitionSize.equals(metadataPartition.getSectorsSize()))
        {
            // metadata has no resize option, so this size check always applies.
            sendMessage("475");
            return;
        }

        progress++;
        HashMap<String, Object> progressMap10 = new HashMap<>();
        progressMap10.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap10);

        //データパーティション
        SectorsInfoBean userdataPartition = sectorsInfoBean;
        //前のパーティションを削除
        MethodUtils.deleteSector(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());
        //直前のsectorsの終了値を取得し、増加値を開始値に設置
        MethodUtils.newSector(userdataPartition, "" + (StringUtils.strToLong(metadataPartitionSectorsEndValue) + 1), isSelectSystem2 ? ("" + (StringUtils.strToLong(userdataPartition.getSectorsEnd()) - 10000)) : "+" + duoSystemInput2 + "gib");

        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(userdataPartition.getSectors(), userdataPartition.getSectorsNumber())))
        {
            // Code "476" is sent if set 2's userdata cannot be found.
            sendMessage("476");
            return;
        }

        // userdata is the bean recreated earlier at duoSystemInput1 GiB, now deleted and recreated
        // after metadata. Its size is "+<duoSystemInput2>gib" unless isSelectSystem2 is set; in
        // that case the third argument is the recorded end minus 10000, so 240000000 becomes
        // 239990000.
        String userdataPartitionSectorsEndValue = MethodUtils.getSectorsEnd(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());

        progress++;
        HashMap<String, Object> progressMap11 = new HashMap<>();
        progressMap11.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap11);

        // The second decoded back command runs after set 2's userdata exists. Sets 3 to 5 each add
        // one more back command, with the matching index, once their own userdata is placed.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable2())).exec();


        // Set 3 repeats the move on the same bean objects. super goes to super3's range, metadata
        // follows the set 2 userdata end, and userdata follows metadata with duoSystemInput3 GiB,
        // or runs to the end when isSelectSystem3 is set. Because the beans are reused, each
        // delete targets the number recreated in the previous set.
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5)
		{
            //パーティション削除
            MethodUtils.deleteSector(superPartition.getSectorsNumber(), superPartition.getSectors());
            //super3パーティション削除
            MethodUtils.deleteSector(superPartition3.getSectorsNumber(), superPartition3.getSectors());
            //スーパーパーティションをsuper3の開始位置とサイズで作り直す
            MethodUtils.newSector(superPartition, superPartition3.getSectorsStart(), "+" + superPartition3.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition.getSectors(), superPartition.getSectorsNumber())))
            {
                // Code "513" is sent when super is missing after the set 3 move. 514 to 516 and
                // 522 cover the rest of this block.
                sendMessage("513");
                return;
            }
            // Without kuorongSuper, the size must still equal the original super size.
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition.getSectorsNumber(), superPartition.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("514");
                return;
            }

            //メタパーティションを削除
            MethodUtils.deleteSector(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());
            //直前のuserdataパーティションの終了値の次から作成
            MethodUtils.newSector(metadataPartition, "" + (StringUtils.strToLong(userdataPartitionSectorsEndValue) + 1), "+" + metadataPartition.getSectorsSize());

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(metadataPartition.getSectors(), metadataPartition.getSectorsNumber())))
            {
                sendMessage("515");
                return;
            }

            // The new metadata end becomes the start base for set 3's userdata.
            String metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            // metadata is compared with its own recorded size again; a mismatch sends "516".
            metadataPartitionSize = MethodUtils.getSectorsSize(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            //metadata大きさの比較
            if (!metadataPartitionSize.equals(metadataPartition.getSectorsSize()))
            {
                sendMessage("516");
                return;
            }

            //古いデータパーティションを削除
            MethodUtils.deleteSector(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());
            //増加値を開始点とするよう設定
            MethodUtils.newSector(userdataPartition, "" + (StringUtils.strToLong(metadataSectorsEnd) + 1), isSelectSystem3 ? ("" + (StringUtils.strToLong(userdataPartition.getSectorsEnd()) - 10000)) : "+" + duoSystemInput3 + "gib");

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(userdataPartition.getSectors(), userdataPartition.getSectorsNumber())))
            {
                sendMessage("522");
                return;
            }

            // Carried into set 4, where metadata starts one sector after this value.
            userdataPartitionSectorsEndValue = MethodUtils.getSectorsEnd(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());

            // Third decoded back command, run only when set 3 or higher was built.
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable3())).exec();
        }

        // Set 4 follows the set 3 pattern with super4's range. It starts from the userdata end
        // left by set 3 and uses codes 517 to 521.
        if (isSelectSystem4 || isSelectSystem5)
		{
            //パーティション削除
            MethodUtils.deleteSector(superPartition.getSectorsNumber(), superPartition.getSectors());
            //super4パーティション削除
            MethodUtils.deleteSector(superPartition4.getSectorsNumber(), superPartition4.getSectors());
            //スーパーパーティションをsuper4の開始位置とサイズで作り直す
            MethodUtils.newSector(superPartition, superPartition4.getSectorsStart(), "+" + superPartition4.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition.getSectors(), superPartition.getSectorsNumber())))
            {
                sendMessage("517");
                return;
            }
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition.getSectorsNumber(), superPartition.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("518");
                return;
            }

            //メタパーティションを削除
            MethodUtils.deleteSector(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());
            //直前のuserdataパーティションの終了値の次から作成
            MethodUtils.newSector(metadataPartition, "" + (StringUtils.strToLong(userdataPartitionSectorsEndValue) + 1), "+" + metadataPartition.getSectorsSize());

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(metadataPartition.getSectors(), metadataPartition.getSectorsNumber())))
            {
                sendMessage("519");
                return;
            }

            String metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            metadataPartitionSize = MethodUtils.getSectorsSize(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            //metadata大きさの比較
            if (!metadataPartitionSize.equals(metadataPartition.getSectorsSize()))
            {
                sendMessage("520");
                return;
            }

            //古いデータパーティションを削除
            MethodUtils.deleteSector(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());
            //増加値を開始点とするよう設定
            MethodUtils.newSector(userdataPartition, "" + (StringUtils.strToLong(metadataSectorsEnd) + 1), isSelectSystem4 ? ("" + (StringUtils.strToLong(userdataPartition.getSectorsEnd()) - 10000)) : "+" + duoSystemInput4 + "gib");

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(userdataPartition.getSectors(), userdataPartition.getSectorsNumber())))
            {
                sendMessage("521");
                return;
            }
            userdataPartitionSectorsEndValue = MethodUtils.getSectorsEnd(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());

            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable4())).exec();
        }

        // Set 5 follows the same pattern with super5's range and uses codes 523 to 527.
        if (isSelectSystem5)
		{
            //パーティション削除
            MethodUtils.deleteSector(superPartition.getSectorsNumber(), superPartition.getSectors());
            //super5パーティション削除
            MethodUtils.deleteSector(superPartition5.getSectorsNumber(), superPartition5.getSectors());
            //スーパーパーティションをsuper5の開始位置とサイズで作り直す
            MethodUtils.newSector(superPartition, superPartition5.getSectorsStart(), "+" + superPartition5.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition.getSectors(), superPartition.getSectorsNumber())))
            {
                sendMessage("523");
                return;
            }
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition.getSectorsNumber(), superPartition.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("524");
                return;
            }

            //メタパーティションを削除
            MethodUtils.deleteSector(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());
            //直前のuserdataパーティションの終了値の次から作成
            MethodUtils.newSector(metadataPartition, "" + (StringUtils.strToLong(userdataPartitionSectorsEndValue) + 1), "+" + metadataPartition.getSectorsSize());

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(metadataPartition.getSectors(), metadataPartition.getSectorsNumber())))
            {
                sendMessage("525");
                return;
            }

            String metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            metadataPartitionSize = MethodUtils.getSectorsSize(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            //metadata大きさの比較
            if (!metadataPartitionSize.equals(metadataPartition.getSectorsSize()))
            {
                sendMessage("526");
                return;
            }

            //古いデータパーティションを削除
            MethodUtils.deleteSector(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());
            //増加値を開始点とするよう設定
            MethodUtils.newSector(userdataPartition, "" + (StringUtils.strToLong(metadataSectorsEnd) + 1), isSelectSystem5 ? ("" + (StringUtils.strToLong(userdataPartition.getSectorsEnd()) - 10000)) : "+" + duoSystemInput5 + "gib");

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(userdataPartition.getSectors(), userdataPartition.getSectorsNumber())))
            {
                sendMessage("527");
                return;
            }
            userdataPartitionSectorsEndValue = MethodUtils.getSectorsEnd(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());

            // Fifth decoded back command, run only for set 5.
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable5())).exec();
        }

        // Final step, posted just before the closing commands.
        progress++;
        HashMap<String, Object> progressMap12 = new HashMap<>();
        progressMap12.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap12);

        // After the last selected set come the decoded modoru command, the split command with its
        // path rewritten, and then the dismiss and end events. They run only if no earlier check
        // returned.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
        // The path rewrite is the same as in qcDanXiTongSD, done inline here.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/", Constants.fileDir + "/nitiFile/")).exec();

        // The sticky dismiss comes first, then the plain end string.
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
		EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }

    /**
     * Layout for deviceType "2", where every set also gets its own modem_a/modem_b pair. After
     * rtempi and optional rannki, mkpartModem appends the modem copies, then super copies 2 to 5
     * follow. For each set, modem_a and modem_b are recreated at that set's copy positions, super,
     * metadata and userdata are moved, and the matching decoded back command runs.
     */
    public final void qcSakuseiVabSystem2()
    {
        HashMap<String, Integer> progressBarDialogSetProgress = new HashMap<>();
        progressBarDialogSetProgress.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(progressBarDialogSetProgress);

        HashMap<String, Integer> progressBarDialogSetMaxProgress = new HashMap<>();
        // Maximum 12, reached through eleven increments when every step succeeds.
        progressBarDialogSetMaxProgress.put("ProgressBarDialog_setMaxProgress", 12);
        EventBus.getDefault().post(progressBarDialogSetMaxProgress);


        // Both tables are resized before userdata changes, as in qcSakuseiVabSystem.
        MethodUtils.setResizeTable("128","sda");
        MethodUtils.setResizeTable("128","sde");
        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress1 = new HashMap<>();
        progressBarDialogSetProgress1.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress1);


        // userdata is recreated at its original start with duoSystemInput1 GiB before anything is
        // appended.
        SectorsInfoBean userdataSectorsInfoBean=Constants.sectorsInfoAllMap.get("userdata");
        //消除userdata
        MethodUtils.deleteSector(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
        //userdata 創建
        MethodUtils.newSector(userdataSectorsInfoBean,userdataSectorsInfoBean.getSectorsStart(),"+"+duoSystemInput1+"gib");
        // Code "81" is sent here. Every later check in this routine has its own code, although
        // "90" appears both for super2 creation and for the later super move.
        if(!MethodUtils.isSonZaiSector(userdataSectorsInfoBean.getSectors(),userdataSectorsInfoBean.getSectorsNumber())){sendMessage("81");return;}//User data creation failed
        // The new end fixes where rtempi starts.
        String userdataSectorsEnd=MethodUtils.getSectorsEnd(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
        String userdataSectorsNumber=userdataSectorsInfoBean.getSectorsNumber();
        // The number base is userdata's number plus any positive offset from getWindowsPartitions.
        int windowsPartitionOffset=SakuseiUtils.getWindowsPartitions(Integer.parseInt(userdataSectorsInfoBean.getSectorsNumber()));
        // With userdata 30 and an offset of 3, the base becomes 33 and rtempi becomes 34.
        if(windowsPartitionOffset>0){userdataSectorsNumber=""+(Integer.parseInt(userdataSectorsNumber)+windowsPartitionOffset);}

        // Only a selectedDevice equal to the single case label adds one more; every other value
        // leaves the base unchanged.
        switch (selectedDevice) {
            case "等待下一次要填写的机型填入，直接覆盖替换掉，这个代码保留吧，不然以后要加的时候想不起来这里的逻辑了":
                userdataSectorsNumber= ""+(StringUtils.strToLong(userdataSectorsNumber)+1)  ;
                break;
            default:
                break;
        }

        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress2 = new HashMap<>();
        progressBarDialogSetProgress2.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress2);

        SectorsInfoBean superSectorsInfoBean=Constants.sectorsInfoAllMap.get("super");
        //rtempiのサイズ（system4/system5選択時は二倍）
        String super2SakuseiSize;
        // rtempi size is calculated as in qcSakuseiVabSystem. With sectorsCountSize 10000000 and a
        // super size of 8000000, sectorsToMB receives 2000000, and the result is doubled for set 4
        // or 5.
        if(isSelectSystem4||isSelectSystem5){super2SakuseiSize="+"+ StringUtils.sectorsToMB(sectorsCountSize-StringUtils.strToLong(superSectorsInfoBean.getSectorsSize()))*2L+"mib";}
        else {super2SakuseiSize="+"+StringUtils.sectorsToMB(sectorsCountSize-StringUtils.strToLong(superSectorsInfoBean.getSectorsSize()))+"mib";}

        // rtempi starts one sector after the new userdata end.
        String rtempiStart=""+(StringUtils.strToLong(userdataSectorsEnd)+1);
        SectorsInfoBean rtempiSectorsInfoBean=new SectorsInfoBean();
        rtempiSectorsInfoBean.setSectorsName("rtempi");
        rtempiSectorsInfoBean.setSectors(userdataSectorsInfoBean.getSectors());
        // rtempi takes the next number after the adjusted base.
        rtempiSectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(userdataSectorsNumber)+1));

        //rtempi 創建
        MethodUtils.newRtempiRannkiSector(rtempiSectorsInfoBean,rtempiStart,super2SakuseiSize);
        // Code "84" is sent if rtempi is missing.
        if(!MethodUtils.isSonZaiSector(rtempiSectorsInfoBean.getSectors(),rtempiSectorsInfoBean.getSectorsNumber())){sendMessage("84");return;}//Temporary partition rtempi creation failed
        String rtempiSakuseiEnd=MethodUtils.getSectorsEnd(rtempiSectorsInfoBean.getSectorsNumber(),rtempiSectorsInfoBean.getSectors());
        String rtempiSakuseiNumber=rtempiSectorsInfoBean.getSectorsNumber();
        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress3 = new HashMap<>();
        progressBarDialogSetProgress3.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress3);


        String rannkiStart;
        String rannkiSakuseiNumber;

        // rannki is optional. When it is built, rtempiSakuseiEnd and rtempiSakuseiNumber are
        // overwritten with rannki's end and number, so super2 chains after whichever partition
        // came last.
        if (isRequireSD&&duoSystemInputSD!=0){

            rannkiStart=""+(StringUtils.strToLong(rtempiSakuseiEnd)+1);
            SectorsInfoBean rannkiSectorsInfoBean=new SectorsInfoBean();
            rannkiSectorsInfoBean.setSectorsName("rannki");
            rannkiSectorsInfoBean.setSectors(rtempiSectorsInfoBean.getSectors());
            rannkiSectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(rtempiSakuseiNumber)+1));
            //rannki 創建
            MethodUtils.newRtempiRannkiSector(rannkiSectorsInfoBean,rannkiStart,"+"+duoSystemInputSD+"gib");
            if(!MethodUtils.isSonZaiSector(rannkiSectorsInfoBean.getSectors(),rannkiSectorsInfoBean.getSectorsNumber())){sendMessage("324");return;}//Failed to create temporary partition rannki
            // rannkiSakuseiNumber is copied straight into rtempiSakuseiNumber, which is the value
            // read later on.
            rannkiSakuseiNumber=rannkiSectorsInfoBean.getSectorsNumber();
            rtempiSakuseiEnd =MethodUtils.getSectorsEnd(rannkiSectorsInfoBean.getSectorsNumber(),rannkiSectorsInfoBean.getSectors());
            rtempiSakuseiNumber =rannkiSakuseiNumber;

        }

        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress4 = new HashMap<>();
        progressBarDialogSetProgress4.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress4);


        // Ten beans come from modem_a and modem_b: the two originals and eight copies, one a/b
        // pair for each set from 2 to 5. mkpartModem renames, renumbers and positions the copies,
        // and the later set steps read their starts and sizes to recreate modem_a and modem_b.
        SectorsInfoBean modemaSectorsInfoBean=Constants.sectorsInfoAllMap.get("modem_a");
        SectorsInfoBean modembSectorsInfoBean=Constants.sectorsInfoAllMap.get("modem_b");
        // Copies keep the original disk and size, which mkpartModem relies on when it passes "+" +
        // size to newSector.
        SectorsInfoBean qcModemaVabFairu1SectorsInfoBean= MethodUtils.copySectorsInfo(modemaSectorsInfoBean);
        SectorsInfoBean qcModembVabFairu1SectorsInfoBean=MethodUtils.copySectorsInfo(modembSectorsInfoBean);
        //Super3 生成 modema b
        SectorsInfoBean qcModemaSuper3FairuSectorsInfoBean= MethodUtils.copySectorsInfo(modemaSectorsInfoBean);
        SectorsInfoBean qcModembSuper3FairuSectorsInfoBean=MethodUtils.copySectorsInfo(modembSectorsInfoBean);
        //Super4 生成 modema b
        SectorsInfoBean qcModemaSuper4FairuSectorsInfoBean= MethodUtils.copySectorsInfo(modemaSectorsInfoBean);
        SectorsInfoBean qcModembSuper4FairuSectorsInfoBean=MethodUtils.copySectorsInfo(modembSectorsInfoBean);
        //Super5 生成 modema b
        SectorsInfoBean qcModemaSuper5FairuSectorsInfoBean= MethodUtils.copySectorsInfo(modemaSectorsInfoBean);
        SectorsInfoBean qcModembSuper5FairuSectorsInfoBean=MethodUtils.copySectorsInfo(modembSectorsInfoBean);

        // getEndSectorsNumber returns a bean for the partition listed last on modem_a's disk. Its
        // name decides whether the copies can be appended directly or whether a trailing
        // last_parti entry must be removed first.
        SectorsInfoBean modemAEndSectorsInfoBean=MethodUtils.getEndSectorsNumber(modemaSectorsInfoBean.getSectors());
        // This number is the base that mkpartModem receives: the value itself without last_parti,
        // or one less with it.
        String modemaLastmkpartSectorsNumber=modemAEndSectorsInfoBean.getSectorsNumber();

        //末尾がlast_partiの場合、直前のパーティション終了MBの後にrannkitempを作成し、last_partiを消除してからmodemを作成
        if(modemAEndSectorsInfoBean.getSectorsName().indexOf("last_parti")!=-1){

            // With last_parti present, the parted binary from the app's nitiFile directory prints
            // /dev/block/<modem_a disk>. rannkitemp is then created from the next MB to 100% of
            // the disk, and the entry with the recorded last number is removed. The chain starts
            // at that number minus one, so with last_parti at 60, modem_a2 takes the freed number
            // 60.
            Shell.Result getLastModem1SizeResult1= Shell.cmd(Constants.fileDir+"/nitiFile/parted"+" /dev/block/"+modemaSectorsInfoBean.getSectors()+" p").exec();
            // Code "264" is sent when the print command returns no output lines.
            if(getLastModem1SizeResult1.getOut().size()<=0){sendMessage("264");return;}//Could not read the partition table of the modem disk

            // The line before the last output line is parsed for its second MB value. For "  60
            // 5000MB  5100MB  100MB  last_parti", the first cut leaves "5100MB  100MB
            // last_parti", the second keeps "5100MB", and "5100" gives lastModem2Start 5101. A
            // line without "MB" sends "266".
            String lastmodem1LineInfo=getLastModem1SizeResult1.getOut().get(getLastModem1SizeResult1.getOut().size()-2);
            if(lastmodem1LineInfo.indexOf("MB")==-1){sendMessage("266");return;}//Failed to read the end information of the last modem
            lastmodem1LineInfo=lastmodem1LineInfo.substring(lastmodem1LineInfo.indexOf("MB")+2).trim();
            lastmodem1LineInfo=lastmodem1LineInfo.substring(0,lastmodem1LineInfo.indexOf("MB")+2);
            // Text before "MB" only; a value with a decimal point would reach strToInt as written.
            String lastPartitionEndMb=lastmodem1LineInfo.substring(0,lastmodem1LineInfo.indexOf("MB"));
            // One MB past the parsed end becomes rannkitemp's start in the parted mkpart command.
            int lastModem2Start=StringUtils.strToInt(lastPartitionEndMb)+1;

            //作成rannkitemp
            Shell.cmd(Constants.fileDir+"/nitiFile/parted"+" /dev/block/"+modemaSectorsInfoBean.getSectors()+" mkpart rannkitemp "+lastModem2Start+"MB 100%").exec();
            //消除原lastmodem
            Shell.cmd(Constants.fileDir+"/nitiFile/parted"+" /dev/block/"+modemaSectorsInfoBean.getSectors()+" rm "+modemaLastmkpartSectorsNumber).exec();

            //modema 作成
            boolean makeModemA=mkpartModem(modemaSectorsInfoBean,modembSectorsInfoBean,qcModemaVabFairu1SectorsInfoBean,qcModembVabFairu1SectorsInfoBean,qcModemaSuper3FairuSectorsInfoBean,qcModembSuper3FairuSectorsInfoBean,qcModemaSuper4FairuSectorsInfoBean,qcModembSuper4FairuSectorsInfoBean,qcModemaSuper5FairuSectorsInfoBean,qcModembSuper5FairuSectorsInfoBean,StringUtils.strToInt(modemaLastmkpartSectorsNumber)-1);
            // Code "265" is sent if any requested modem copy is missing after mkpartModem.
            if (!makeModemA){sendMessage("265");return;}

        }else {
            //modem作成
            boolean makeModemA=mkpartModem(modemaSectorsInfoBean,modembSectorsInfoBean,qcModemaVabFairu1SectorsInfoBean,qcModembVabFairu1SectorsInfoBean,qcModemaSuper3FairuSectorsInfoBean,qcModembSuper3FairuSectorsInfoBean,qcModemaSuper4FairuSectorsInfoBean,qcModembSuper4FairuSectorsInfoBean,qcModemaSuper5FairuSectorsInfoBean,qcModembSuper5FairuSectorsInfoBean,StringUtils.strToInt(modemaLastmkpartSectorsNumber));
            // Without last_parti the chain starts from the last partition's own number, so a last
            // number of 58 gives modem_a2 59 and modem_b2 60.
            if (!makeModemA){sendMessage("265");return;}
        }


        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress5 = new HashMap<>();
        progressBarDialogSetProgress5.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress5);

        // The super copies mirror qcSakuseiVabSystem: super2 is numbered after rtempi or rannki
        // and starts one sector after its end.
        SectorsInfoBean superSectorsInfo=Constants.sectorsInfoAllMap.get("super");
        // superSectorsInfo stays the map's own bean, and its size is the reference for every later
        // comparison.
        SectorsInfoBean qcSuper2SectorsInfoBean=MethodUtils.copySectorsInfo(superSectorsInfo);

        SectorsInfoBean qcSuper3SectorsInfoBean=MethodUtils.copySectorsInfo(superSectorsInfo);
        SectorsInfoBean qcSuper4SectorsInfoBean=MethodUtils.copySectorsInfo(superSectorsInfo);
        SectorsInfoBean qcSuper5SectorsInfoBean=MethodUtils.copySectorsInfo(superSectorsInfo);


        //如果扩容参数为true使用扩容参数
        if (kuorongSuper){
            // kuorongSuperSize replaces the size on all four copies, while the original keeps its
            // own size.
            qcSuper2SectorsInfoBean.setSectorsSize(kuorongSuperSize);
            qcSuper3SectorsInfoBean.setSectorsSize(kuorongSuperSize);
            qcSuper4SectorsInfoBean.setSectorsSize(kuorongSuperSize);
            qcSuper5SectorsInfoBean.setSectorsSize(kuorongSuperSize);
        }


        //system2
        qcSuper2SectorsInfoBean.setSectorsName("super2");
        // super2 takes the number after rtempi or rannki.
        qcSuper2SectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(rtempiSakuseiNumber)+1));
        // The start is stored on the copy, because super is later recreated at
        // qcSuper2SectorsInfoBean.getSectorsStart().
        String super2Start=""+(StringUtils.strToLong(rtempiSakuseiEnd)+1);
        qcSuper2SectorsInfoBean.setSectorsStart(super2Start);
        MethodUtils.newSector(qcSuper2SectorsInfoBean,super2Start,"+"+qcSuper2SectorsInfoBean.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(qcSuper2SectorsInfoBean.getSectors(),qcSuper2SectorsInfoBean.getSectorsNumber())){sendMessage("90");return;}//Super2 creation failed

        // Without kuorongSuper, a mismatch with the original super size sends "387".
        String super2NewSize=MethodUtils.getSectorsSize(qcSuper2SectorsInfoBean.getSectorsNumber(),qcSuper2SectorsInfoBean.getSectors());
        if (!kuorongSuper){
            if(!super2NewSize.equals(superSectorsInfo.getSectorsSize())){sendMessage("387");return;}
        }

        // super2EndSakuseiNumber and super2SakuseiEnd hold the last super copy created. metadata
        // later starts after super2SakuseiEnd, so with set 5 it follows super5.
        String super2EndSakuseiNumber=qcSuper2SectorsInfoBean.getSectorsNumber();
        String super2SakuseiEnd=MethodUtils.getSectorsEnd(qcSuper2SectorsInfoBean.getSectorsNumber(),qcSuper2SectorsInfoBean.getSectors());

        //system2終了

        //system3
        if (isSelectSystem3||isSelectSystem4||isSelectSystem5){
            // super3 exists for set 3 or higher; codes 429/430.
            qcSuper3SectorsInfoBean.setSectorsName("super3");
            qcSuper3SectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(super2EndSakuseiNumber)+1));

            String super23Start=""+(StringUtils.strToLong(super2SakuseiEnd)+1);
            qcSuper3SectorsInfoBean.setSectorsStart(super23Start);

            MethodUtils.newSector(qcSuper3SectorsInfoBean,super23Start,"+"+qcSuper3SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcSuper3SectorsInfoBean.getSectors(),qcSuper3SectorsInfoBean.getSectorsNumber())){sendMessage("429");return;}//Super3 creation failed
            String super3NewSize=MethodUtils.getSectorsSize(qcSuper3SectorsInfoBean.getSectorsNumber(),qcSuper3SectorsInfoBean.getSectors());
            if (!kuorongSuper){
                if(!super3NewSize.equals(superSectorsInfo.getSectorsSize())){sendMessage("430");return;}
            }

            super2EndSakuseiNumber=qcSuper3SectorsInfoBean.getSectorsNumber();
            super2SakuseiEnd=MethodUtils.getSectorsEnd(qcSuper3SectorsInfoBean.getSectorsNumber(),qcSuper3SectorsInfoBean.getSectors());

        }
        //system3終了

        //system4
        if (isSelectSystem4||isSelectSystem5){
            // super4 exists for set 4 or 5; codes 431/432.
            qcSuper4SectorsInfoBean.setSectorsName("super4");
            qcSuper4SectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(super2EndSakuseiNumber)+1));

            String super34Start=""+(StringUtils.strToLong(super2SakuseiEnd)+1);
            qcSuper4SectorsInfoBean.setSectorsStart(super34Start);

            MethodUtils.newSector(qcSuper4SectorsInfoBean,super34Start,"+"+qcSuper4SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcSuper4SectorsInfoBean.getSectors(),qcSuper4SectorsInfoBean.getSectorsNumber())){sendMessage("431");return;}//Super4 creation failed
            String super4NewSize=MethodUtils.getSectorsSize(qcSuper4SectorsInfoBean.getSectorsNumber(),qcSuper4SectorsInfoBean.getSectors());
            if (!kuorongSuper){
                if(!super4NewSize.equals(superSectorsInfo.getSectorsSize())){sendMessage("432");return;}
            }

            super2EndSakuseiNumber=qcSuper4SectorsInfoBean.getSectorsNumber();
            super2SakuseiEnd=MethodUtils.getSectorsEnd(qcSuper4SectorsInfoBean.getSectorsNumber(),qcSuper4SectorsInfoBean.getSectors());
        }

        //system4終了

        //system5
        if (isSelectSystem5){
            // super5 exists for set 5 only; codes 433/434.
            qcSuper5SectorsInfoBean.setSectorsName("super5");
            qcSuper5SectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(super2EndSakuseiNumber)+1));

            String super45Start=""+(StringUtils.strToLong(super2SakuseiEnd)+1);
            qcSuper5SectorsInfoBean.setSectorsStart(super45Start);

            MethodUtils.newSector(qcSuper5SectorsInfoBean,super45Start,"+"+qcSuper5SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcSuper5SectorsInfoBean.getSectors(),qcSuper5SectorsInfoBean.getSectorsNumber())){sendMessage("433");return;}//Super5 creation failed
            String super5NewSize=MethodUtils.getSectorsSize(qcSuper5SectorsInfoBean.getSectorsNumber(),qcSuper5SectorsInfoBean.getSectors());
            if (!kuorongSuper){
                if(!super5NewSize.equals(superSectorsInfo.getSectorsSize())){sendMessage("434");return;}
            }

            super2EndSakuseiNumber=qcSuper5SectorsInfoBean.getSectorsNumber();
            super2SakuseiEnd=MethodUtils.getSectorsEnd(qcSuper5SectorsInfoBean.getSectorsNumber(),qcSuper5SectorsInfoBean.getSectors());

        }
        //system5終了

        progress++;
        // Step posted once every super copy exists.
        HashMap<String, Integer> progressBarDialogSetProgress6 = new HashMap<>();
        progressBarDialogSetProgress6.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress6);

        // Set 2 begins once all copies exist, with the first decoded back command.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();

        // modem_a and modem_b are deleted by their original numbers, and the a2/b2 copies by the
        // numbers mkpartModem gave them. Both ranges are free before the recreation below.
        MethodUtils.deleteSector(modemaSectorsInfoBean.getSectorsNumber(),modemaSectorsInfoBean.getSectors());
        MethodUtils.deleteSector(modembSectorsInfoBean.getSectorsNumber(),modembSectorsInfoBean.getSectors());

        // The copies go as well, but their beans still hold the start and size needed for
        // recreation.
        MethodUtils.deleteSector(qcModemaVabFairu1SectorsInfoBean.getSectorsNumber(),qcModemaVabFairu1SectorsInfoBean.getSectors());
        MethodUtils.deleteSector(qcModembVabFairu1SectorsInfoBean.getSectorsNumber(),qcModembVabFairu1SectorsInfoBean.getSectors());

        // The a2 bean takes modem_a's name and number and is recreated at its own start, so
        // modem_a moves to where modem_a2 was.
        qcModemaVabFairu1SectorsInfoBean.setSectorsName(modemaSectorsInfoBean.getSectorsName());
        qcModemaVabFairu1SectorsInfoBean.setSectorsNumber(modemaSectorsInfoBean.getSectorsNumber());
        // The size comes from the copy, which matches the original because copySectorsInfo
        // duplicated it.
        MethodUtils.newSector(qcModemaVabFairu1SectorsInfoBean,qcModemaVabFairu1SectorsInfoBean.getSectorsStart(),"+"+qcModemaVabFairu1SectorsInfoBean.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(qcModemaVabFairu1SectorsInfoBean.getSectors(),qcModemaVabFairu1SectorsInfoBean.getSectorsNumber())){sendMessage("450");return;}//Re-write modema failed
        String qcModemaVabFairu1NewSize=MethodUtils.getSectorsSize(qcModemaVabFairu1SectorsInfoBean.getSectorsNumber(),qcModemaVabFairu1SectorsInfoBean.getSectors());
        // Codes 450 to 453 cover a missing or mis-sized modem_a, then modem_b.
        if(!qcModemaVabFairu1NewSize.equals(modemaSectorsInfoBean.getSectorsSize())){sendMessage("451");return;}

        // modem_b is handled the same way, using the b2 bean.
        qcModembVabFairu1SectorsInfoBean.setSectorsName(modembSectorsInfoBean.getSectorsName());
        qcModembVabFairu1SectorsInfoBean.setSectorsNumber(modembSectorsInfoBean.getSectorsNumber());
        MethodUtils.newSector(qcModembVabFairu1SectorsInfoBean,qcModembVabFairu1SectorsInfoBean.getSectorsStart(),"+"+qcModembVabFairu1SectorsInfoBean.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(qcModembVabFairu1SectorsInfoBean.getSectors(),qcModembVabFairu1SectorsInfoBean.getSectorsNumber())){sendMessage("452");return;}//Re-write modemb failed
        String qcModembVabFairu1NewSize=MethodUtils.getSectorsSize(qcModembVabFairu1SectorsInfoBean.getSectorsNumber(),qcModembVabFairu1SectorsInfoBean.getSectors());
        if(!qcModembVabFairu1NewSize.equals(modembSectorsInfoBean.getSectorsSize())){sendMessage("453");return;}



        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress7 = new HashMap<>();
        progressBarDialogSetProgress7.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress7);


        //刪除建立後搬家 super
        MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
        //刪除mkpart super2
        MethodUtils.deleteSector(qcSuper2SectorsInfoBean.getSectorsNumber(),qcSuper2SectorsInfoBean.getSectors());
        //进行搬移（传参）
        MethodUtils.newSector(superSectorsInfo,qcSuper2SectorsInfoBean.getSectorsStart(),"+"+qcSuper2SectorsInfoBean.getSectorsSize());
        // super has been recreated at super2's start with super2's size. The size check that
        // follows is skipped with kuorongSuper.
        if(!MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(),superSectorsInfo.getSectorsNumber())){sendMessage("90");return;}//Super Move New creation failed .
        String qcSuper2NewSize=MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
        if (!kuorongSuper) {
            if (!qcSuper2NewSize.equals(superSectorsInfo.getSectorsSize())) {sendMessage("388");return;}
        }


        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress8 = new HashMap<>();
        progressBarDialogSetProgress8.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress8);


        //刪除後搬家 metadata
        SectorsInfoBean metadataTableSectorsInfoBean=Constants.sectorsInfoAllMap.get("metadata");
        // metadata is deleted and rebuilt with its recorded size.
        MethodUtils.deleteSector(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
        // metadata follows the last super copy, not the moved super, so it lands after super5 when
        // five sets are chosen.
        String metadata2Start=""+(StringUtils.strToLong(super2SakuseiEnd)+1);
        MethodUtils.newSector(metadataTableSectorsInfoBean,metadata2Start,"+"+metadataTableSectorsInfoBean.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(metadataTableSectorsInfoBean.getSectors(),metadataTableSectorsInfoBean.getSectorsNumber())){sendMessage("87");return;}//Metadata parts create failed

        String metadata2NewSakuseiEnd=MethodUtils.getSectorsEnd(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
        String metadata2NewSize=MethodUtils.getSectorsSize(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
        // Code "389" is sent when metadata comes back with a different size.
        if(!metadata2NewSize.equals(metadataTableSectorsInfoBean.getSectorsSize())){sendMessage("389");return;}

        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress9 = new HashMap<>();
        progressBarDialogSetProgress9.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress9);


        //刪除後搬家 userdata
        MethodUtils.deleteSector(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
        // Fixed size for set 2, e.g. "+48gib" for 48.
        String userdataSizeVar="+"+duoSystemInput2+"gib";
        // With isSelectSystem2, the third argument becomes an absolute end: the recorded userdata
        // end minus 10000.
        if(isSelectSystem2){userdataSizeVar=""+(StringUtils.strToLong(userdataSectorsInfoBean.getSectorsEnd())-10000);}
        MethodUtils.newSector(userdataSectorsInfoBean,""+(StringUtils.strToLong(metadata2NewSakuseiEnd)+1),userdataSizeVar);

        // Code "528" is sent if the moved userdata is missing.
        if(!MethodUtils.isSonZaiSector(userdataSectorsInfoBean.getSectors(),userdataSectorsInfoBean.getSectorsNumber())){sendMessage("528");return;}//Move the user data partition error

        String userdata2SakuseiEnde=MethodUtils.getSectorsEnd(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());

        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress10 = new HashMap<>();
        progressBarDialogSetProgress10.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress10);


        //恢復part
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable2())).exec();

        // Set 3: the a2/b2 beans, now holding modem_a/modem_b's names and numbers, are deleted
        // along with the a3/b3 copies. The a3/b3 beans are then recreated with the original names
        // and numbers at their own starts. super, metadata and userdata then move as in set 2,
        // with userdata2SakuseiEnde as the metadata base.
        if(isSelectSystem3||isSelectSystem4||isSelectSystem5){

            //QC  s3
            //消除mkpart modema/modemb
            MethodUtils.deleteSector(qcModemaVabFairu1SectorsInfoBean.getSectorsNumber(),qcModemaVabFairu1SectorsInfoBean.getSectors());
            // Deletes are by each bean's current number, so the entry recreated as modem_b in set
            // 2 is the one that goes here.
            MethodUtils.deleteSector(qcModembVabFairu1SectorsInfoBean.getSectorsNumber(),qcModembVabFairu1SectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModemaSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper3FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper3FairuSectorsInfoBean.getSectors());


            //作成mkpart modema走废s3
            qcModemaSuper3FairuSectorsInfoBean.setSectorsNumber(modemaSectorsInfoBean.getSectorsNumber());
            // The a3 bean takes modem_a's name and number; codes 454 to 457 report the modem pair.
            qcModemaSuper3FairuSectorsInfoBean.setSectorsName(modemaSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModemaSuper3FairuSectorsInfoBean,qcModemaSuper3FairuSectorsInfoBean.getSectorsStart(),"+"+qcModemaSuper3FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModemaSuper3FairuSectorsInfoBean.getSectors(),qcModemaSuper3FairuSectorsInfoBean.getSectorsNumber())){sendMessage("454");return;}//Failed to create temporary partition modema
            String qcModemaSuper3NewSize=MethodUtils.getSectorsSize(qcModemaSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper3FairuSectorsInfoBean.getSectors());
            if(!qcModemaSuper3NewSize.equals(modemaSectorsInfoBean.getSectorsSize())){sendMessage("455");return;}

            //作成mkpart modemb走废s3
            qcModembSuper3FairuSectorsInfoBean.setSectorsNumber(modembSectorsInfoBean.getSectorsNumber());
            qcModembSuper3FairuSectorsInfoBean.setSectorsName(modembSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModembSuper3FairuSectorsInfoBean,qcModembSuper3FairuSectorsInfoBean.getSectorsStart(),"+"+qcModembSuper3FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModembSuper3FairuSectorsInfoBean.getSectors(),qcModembSuper3FairuSectorsInfoBean.getSectorsNumber())){sendMessage("456");return;}//Failed to create temporary partition modemb
            String qcModembSuper3NewSize=MethodUtils.getSectorsSize(qcModembSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper3FairuSectorsInfoBean.getSectors());
            if(!qcModembSuper3NewSize.equals(modembSectorsInfoBean.getSectorsSize())){sendMessage("457");return;}


            //刪除建立後搬家 super
            MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            //刪除mkpart super
            MethodUtils.deleteSector(qcSuper3SectorsInfoBean.getSectorsNumber(),qcSuper3SectorsInfoBean.getSectors());
            //进行搬移（传参）
            MethodUtils.newSector(superSectorsInfo,qcSuper3SectorsInfoBean.getSectorsStart(),"+"+qcSuper3SectorsInfoBean.getSectorsSize());
            // super moves to super3's range; codes 435/436.
            if(!MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(),superSectorsInfo.getSectorsNumber())){sendMessage("435");return;}//Super Move New creation failed .
            String qcSuper3NewSize=MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            if (!kuorongSuper) {
                if (!qcSuper3NewSize.equals(superSectorsInfo.getSectorsSize())) {
                    sendMessage("436");return;
                }
            }

            //刪除建立後搬家 s3 metadata
            MethodUtils.deleteSector(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());

            //作成metadata古いサイズ
            MethodUtils.newSector(metadataTableSectorsInfoBean,""+(StringUtils.strToLong(userdata2SakuseiEnde)+1),"+"+metadataTableSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadataTableSectorsInfoBean.getSectors(),metadataTableSectorsInfoBean.getSectorsNumber())){sendMessage("437");return;}//Metadata parts create failed

            String metadata3NewSakuseiEnd=MethodUtils.getSectorsEnd(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            String metadata3NewSize=MethodUtils.getSectorsSize(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            if(!metadata3NewSize.equals(metadataTableSectorsInfoBean.getSectorsSize())){sendMessage("438");return;}

            //作成 s3  userdata
            MethodUtils.deleteSector(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
            // Set 3 userdata: duoSystemInput3 GiB, or the recorded end minus 10000 when
            // isSelectSystem3 is set; code "439".
            MethodUtils.newSector(userdataSectorsInfoBean,""+(StringUtils.strToLong(metadata3NewSakuseiEnd)+1),isSelectSystem3?""+(StringUtils.strToLong(userdataSectorsInfoBean.getSectorsEnd())-10000):"+"+duoSystemInput3+"gib");
            if(!MethodUtils.isSonZaiSector(userdataSectorsInfoBean.getSectors(),userdataSectorsInfoBean.getSectorsNumber())){sendMessage("439");return;}
            userdata2SakuseiEnde=MethodUtils.getSectorsEnd(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());

            //恢復part
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable3())).exec();

        }

        // Set 4 repeats set 3 one pair later. The set 3 beans, which now hold the original modem
        // numbers, are deleted together with the a4/b4 copies before a4/b4 become modem_a/modem_b.
        // Modem codes are 458 to 461, and the rest are 440 to 444.
        if(isSelectSystem4||isSelectSystem5){
            //QC  s4
            //消除mkpart modema/modemb
            MethodUtils.deleteSector(qcModemaSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper3FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper3FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModemaSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper4FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper4FairuSectorsInfoBean.getSectors());


            //作成mkpart modema走废s4
            qcModemaSuper4FairuSectorsInfoBean.setSectorsNumber(modemaSectorsInfoBean.getSectorsNumber());
            qcModemaSuper4FairuSectorsInfoBean.setSectorsName(modemaSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModemaSuper4FairuSectorsInfoBean,qcModemaSuper4FairuSectorsInfoBean.getSectorsStart(),"+"+qcModemaSuper4FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModemaSuper4FairuSectorsInfoBean.getSectors(),qcModemaSuper4FairuSectorsInfoBean.getSectorsNumber())){sendMessage("458");return;}//Failed to create temporary partition modema
            String qcModemaSuper4NewSize=MethodUtils.getSectorsSize(qcModemaSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper4FairuSectorsInfoBean.getSectors());
            if(!qcModemaSuper4NewSize.equals(modemaSectorsInfoBean.getSectorsSize())){sendMessage("459");return;}

            //作成mkpart modemb走废s4
            qcModembSuper4FairuSectorsInfoBean.setSectorsNumber(modembSectorsInfoBean.getSectorsNumber());
            qcModembSuper4FairuSectorsInfoBean.setSectorsName(modembSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModembSuper4FairuSectorsInfoBean,qcModembSuper4FairuSectorsInfoBean.getSectorsStart(),"+"+qcModembSuper4FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModembSuper4FairuSectorsInfoBean.getSectors(),qcModembSuper4FairuSectorsInfoBean.getSectorsNumber())){sendMessage("460");return;}//Failed to create temporary partition modemb
            String qcModembSuper4NewSize=MethodUtils.getSectorsSize(qcModembSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper4FairuSectorsInfoBean.getSectors());
            if(!qcModembSuper4NewSize.equals(modembSectorsInfoBean.getSectorsSize())){sendMessage("461");return;}


            //刪除建立後搬家 super
            MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            //刪除mkpart  super
            MethodUtils.deleteSector(qcSuper4SectorsInfoBean.getSectorsNumber(),qcSuper4SectorsInfoBean.getSectors());
            //进行搬移（传参）
            MethodUtils.newSector(superSectorsInfo,qcSuper4SectorsInfoBean.getSectorsStart(),"+"+qcSuper4SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(),superSectorsInfo.getSectorsNumber())){sendMessage("440");return;}//Super Move New creation failed .
            String qcSuper4NewSize=MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            if (!kuorongSuper) {
                if (!qcSuper4NewSize.equals(superSectorsInfo.getSectorsSize())) {
                    sendMessage("441");return;
                }
            }


            //刪除建立後搬家 s4 metadata
            MethodUtils.deleteSector(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());

            //作成metadata古いサイズ
            MethodUtils.newSector(metadataTableSectorsInfoBean,""+(StringUtils.strToLong(userdata2SakuseiEnde)+1),"+"+metadataTableSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadataTableSectorsInfoBean.getSectors(),metadataTableSectorsInfoBean.getSectorsNumber())){sendMessage("442");return;}//Metadata parts create failed

            String metadata4NewSakuseiEnd=MethodUtils.getSectorsEnd(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            String metadata4NewSize=MethodUtils.getSectorsSize(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            if(!metadata4NewSize.equals(metadataTableSectorsInfoBean.getSectorsSize())){sendMessage("443");return;}

            //作成 s4 userdata
            MethodUtils.deleteSector(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
            MethodUtils.newSector(userdataSectorsInfoBean,""+(StringUtils.strToLong(metadata4NewSakuseiEnd)+1),isSelectSystem4?""+(StringUtils.strToLong(userdataSectorsInfoBean.getSectorsEnd())-10000):"+"+duoSystemInput4+"gib");
            if(!MethodUtils.isSonZaiSector(userdataSectorsInfoBean.getSectors(),userdataSectorsInfoBean.getSectorsNumber())){sendMessage("444");return;}
            userdata2SakuseiEnde=MethodUtils.getSectorsEnd(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());

            //恢復part
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable4())).exec();

        }

        // Set 5 follows the same pattern with the a5/b5 beans. Modem codes are 462 to 465, and the
        // rest are 445 to 449.
        if(isSelectSystem5){
            //QC  s5
            //消除mkpart modema/modemb
            MethodUtils.deleteSector(qcModemaSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper4FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper4FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModemaSuper5FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper5FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembSuper5FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper5FairuSectorsInfoBean.getSectors());


            //作成mkpart modema走废s5
            qcModemaSuper5FairuSectorsInfoBean.setSectorsNumber(modemaSectorsInfoBean.getSectorsNumber());
            qcModemaSuper5FairuSectorsInfoBean.setSectorsName(modemaSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModemaSuper5FairuSectorsInfoBean,qcModemaSuper5FairuSectorsInfoBean.getSectorsStart(),"+"+qcModemaSuper5FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModemaSuper5FairuSectorsInfoBean.getSectors(),qcModemaSuper5FairuSectorsInfoBean.getSectorsNumber())){sendMessage("462");return;}//Failed to create temporary partition modema
            String qcModemaSuper5NewSize=MethodUtils.getSectorsSize(qcModemaSuper5FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper5FairuSectorsInfoBean.getSectors());
            if(!qcModemaSuper5NewSize.equals(modemaSectorsInfoBean.getSectorsSize())){sendMessage("463");return;}

            //作成mkpart modemb走废s5
            qcModembSuper5FairuSectorsInfoBean.setSectorsNumber(modembSectorsInfoBean.getSectorsNumber());
            qcModembSuper5FairuSectorsInfoBean.setSectorsName(modembSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModembSuper5FairuSectorsInfoBean,qcModembSuper5FairuSectorsInfoBean.getSectorsStart(),"+"+qcModembSuper5FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModembSuper5FairuSectorsInfoBean.getSectors(),qcModembSuper5FairuSectorsInfoBean.getSectorsNumber())){sendMessage("464");return;}//Failed to create temporary partition modemb
            String qcModembSuper5NewSize=MethodUtils.getSectorsSize(qcModembSuper5FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper5FairuSectorsInfoBean.getSectors());
            if(!qcModembSuper5NewSize.equals(modembSectorsInfoBean.getSectorsSize())){sendMessage("465");return;}


            //刪除建立後搬家 super
            MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            //刪除mkpart  super
            MethodUtils.deleteSector(qcSuper5SectorsInfoBean.getSectorsNumber(),qcSuper5SectorsInfoBean.getSectors());
            //进行搬移（传参）
            MethodUtils.newSector(superSectorsInfo,qcSuper5SectorsInfoBean.getSectorsStart(),"+"+qcSuper5SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(),superSectorsInfo.getSectorsNumber())){sendMessage("445");return;}//Super Move New creation failed .
            String qcSuper5NewSize=MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            if (!kuorongSuper) {
                if (!qcSuper5NewSize.equals(superSectorsInfo.getSectorsSize())) {
                    sendMessage("446");return;
                }
            }

            //刪除建立後搬家 s5 metadata
            MethodUtils.deleteSector(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());

            //作成metadata古いサイズ
            MethodUtils.newSector(metadataTableSectorsInfoBean,""+(StringUtils.strToLong(userdata2SakuseiEnde)+1),"+"+metadataTableSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadataTableSectorsInfoBean.getSectors(),metadataTableSectorsInfoBean.getSectorsNumber())){sendMessage("447");return;}//Metadata parts create failed

            String metadata5NewSakuseiEnd=MethodUtils.getSectorsEnd(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            String metadata5NewSize=MethodUtils.getSectorsSize(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            if(!metadata5NewSize.equals(metadataTableSectorsInfoBean.getSectorsSize())){sendMessage("448");return;}

            //作成 s5 userdata
            MethodUtils.deleteSector(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
            MethodUtils.newSector(userdataSectorsInfoBean,""+(StringUtils.strToLong(metadata5NewSakuseiEnd)+1),isSelectSystem5?""+(StringUtils.strToLong(userdataSectorsInfoBean.getSectorsEnd())-10000):"+"+duoSystemInput5+"gib");
            if(!MethodUtils.isSonZaiSector(userdataSectorsInfoBean.getSectors(),userdataSectorsInfoBean.getSectorsNumber())){sendMessage("449");return;}
            userdata2SakuseiEnde=MethodUtils.getSectorsEnd(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());

            //恢復part
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable5())).exec();

        }
        // Final step, posted before the closing commands.
        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress11 = new HashMap<>();
        progressBarDialogSetProgress11.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress11);


        // The finish is the same as in the other qc routines: decoded modoru, path-rewritten
        // split, then the dismiss and end events.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/",Constants.fileDir+"/nitiFile/")).exec();


        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");

    }

    /**
     * Layout for deviceType "3" and "4". systemRei names the second base entry ("vendor" or
     * "cust") that is copied for each set, besides system and an optional single modem entry. All
     * copies go on userdata's disk after rtempi and optional rannki, in the order modem, system,
     * systemRei. Each set then deletes the previous entries and renames its own copies to the base
     * names, keeping their numbers and positions.
     */
    public final void qcSakuseiOnlyACustSystem2(String systemRei) {
        HashMap<String, Integer> smap;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(smap);
        smap = new HashMap<>();
        // Maximum 20 when a modem entry exists. Without one, three increments inside the modem
        // block are skipped and a successful run ends at 17.
        smap.put("ProgressBarDialog_setMaxProgress", 20);
        EventBus.getDefault().post(smap);
        // Only sda is resized here.
        MethodUtils.setResizeTable("128", "sda");
        SectorsInfoBean userdataSectorsInfo = Constants.sectorsInfoAllMap.get("userdata");
        MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
        // userdata shrinks to duoSystemInput1 GiB at its original start; code "161" if it is
        // missing.
        MethodUtils.newSector(userdataSectorsInfo, userdataSectorsInfo.getSectorsStart(), "+" + duoSystemInput1 + "gib");
        if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber())) {
            sendMessage("161");
            return;
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // The running end and number for everything appended after userdata.
        String gentosystemPartitionEnd =
                MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
        String gentosystemSectorNumber = userdataSectorsInfo.getSectorsNumber();
        // A positive getWindowsPartitions offset is added. This routine has no device-specific
        // shift.
        int addCount = SakuseiUtils.getWindowsPartitions(Integer.parseInt(userdataSectorsInfo.getSectorsNumber()));
        if (addCount > 0) {
            gentosystemSectorNumber = "" + (Integer.parseInt(gentosystemSectorNumber) + addCount);
        }
        SectorsInfoBean systemSectorsInfo = Constants.sectorsInfoAllMap.get("system");
        SectorsInfoBean aTypeSectorsInfo = Constants.sectorsInfoAllMap.get(systemRei);
        // Both system and the systemRei entry must exist in the map. A missing one sends "163"
        // after userdata has already been recreated.
        if (systemSectorsInfo == null || aTypeSectorsInfo == null) {
            sendMessage("163");
            return;
        }
        String rtempiPartitionSize;
        // The rtempi size subtracts both system and systemRei sizes from sectorsCountSize before
        // conversion. With 12000000 total, system 6000000 and vendor 2000000, sectorsToMB receives
        // 4000000; the result is doubled for set 4 or 5.
        if (isSelectSystem4 || isSelectSystem5) {
            rtempiPartitionSize =
                    "+" + StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(systemSectorsInfo.getSectorsSize()) - StringUtils.strToLong(aTypeSectorsInfo.getSectorsSize())) * 2 + "mib";
        } else {
            rtempiPartitionSize =
                    "+" + StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(systemSectorsInfo.getSectorsSize()) - StringUtils.strToLong(aTypeSectorsInfo.getSectorsSize())) + "mib";
        }

        // rtempi starts one sector after the new userdata end, on userdata's disk; code "164" if
        // it is missing.
        String rtempiPartitionStart = "" + (StringUtils.strToLong(gentosystemPartitionEnd) + 1);
        SectorsInfoBean rtempiSectorsInfo = new SectorsInfoBean();
        rtempiSectorsInfo.setSectorsName("rtempi");
        rtempiSectorsInfo.setSectors(userdataSectorsInfo.getSectors());
        rtempiSectorsInfo
                .setSectorsNumber("" + (StringUtils.strToLong(gentosystemSectorNumber) + 1));
        MethodUtils.newRtempiRannkiSector(rtempiSectorsInfo, rtempiPartitionStart, rtempiPartitionSize);
        if (!MethodUtils.isSonZaiSector(rtempiSectorsInfo.getSectors(), rtempiSectorsInfo.getSectorsNumber())) {
            sendMessage("164");
            return;
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);

        String rtempiPartitionEnd =
                MethodUtils.getSectorsEnd(rtempiSectorsInfo.getSectorsNumber(), rtempiSectorsInfo.getSectors());
        // rannkiPartitionSectorNumber and rtempiPartitionEnd serve as the running last number and
        // last end for every copy that follows. Each new copy takes number + 1 and starts at end +
        // 1.
        String rannkiPartitionSectorNumber = rtempiSectorsInfo.getSectorsNumber();
        // Optional rannki of duoSystemInputSD GiB; code "165".
        if (isRequireSD && duoSystemInputSD != 0) {
            String rannkiPartitionStart = "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);


            SectorsInfoBean rannkiSectorsInfo = new SectorsInfoBean();
            rannkiSectorsInfo.setSectorsName("rannki");
            rannkiSectorsInfo.setSectors(rtempiSectorsInfo.getSectors());
            rannkiSectorsInfo.setSectorsNumber(
                    "" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
            MethodUtils.newRtempiRannkiSector(rannkiSectorsInfo, rannkiPartitionStart,
                    "+" + duoSystemInputSD + "gib");
            if (!MethodUtils.isSonZaiSector(rannkiSectorsInfo.getSectors(),
                    rannkiSectorsInfo.getSectorsNumber())) {
                sendMessage("165");
                return;
            }
            rannkiPartitionSectorNumber = rannkiSectorsInfo.getSectorsNumber();
            rtempiPartitionEnd =
                    MethodUtils.getSectorsEnd(rannkiSectorsInfo.getSectorsNumber(), rannkiSectorsInfo.getSectors());
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);

        // The modem entry is optional in this routine. Every modem step, including the later
        // renames, runs only when the map has one.
        SectorsInfoBean modemSectorsInfo = Constants.sectorsInfoAllMap.get("modem");
        SectorsInfoBean modemSectorsInfo2 = MethodUtils.copySectorsInfo(modemSectorsInfo);
        SectorsInfoBean modemSectorsInfo3 = MethodUtils.copySectorsInfo(modemSectorsInfo);
        SectorsInfoBean modemSectorsInfo4 = MethodUtils.copySectorsInfo(modemSectorsInfo);
        SectorsInfoBean modemSectorsInfo5 = MethodUtils.copySectorsInfo(modemSectorsInfo);
        // Without a modem entry, the system copies chain directly after rtempi or rannki.
        if (modemSectorsInfo != null) {
            // Copies are moved to userdata's disk with setSectors, so modem2 to modem5 are created
            // there whatever disk the original modem uses.
            modemSectorsInfo2.setSectors(userdataSectorsInfo.getSectors());
            modemSectorsInfo2.setSectorsNumber(
                    "" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
            modemSectorsInfo2.setSectorsName("modem2");
            String modem2PartitionStart =
                    "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);
            modemSectorsInfo2.setSectorsStart(modem2PartitionStart);
            MethodUtils.newSector(modemSectorsInfo2, modem2PartitionStart,
                    "+" + modemSectorsInfo2.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(modemSectorsInfo2.getSectors(),
                    modemSectorsInfo2.getSectorsNumber())) {
                sendMessage("175");
                return;
            }
            rtempiPartitionEnd = MethodUtils.getSectorsEnd(modemSectorsInfo2.getSectorsNumber(),
                    modemSectorsInfo2.getSectors());
            rannkiPartitionSectorNumber = modemSectorsInfo2.getSectorsNumber();
            String modem2PartitionInfoSize =
                    MethodUtils.getSectorsSize(modemSectorsInfo2.getSectorsNumber(), modemSectorsInfo2.getSectors());
            // A modem copy must match the original modem size exactly. Codes 175/390 cover modem2,
            // and 394 to 399 cover modem3 to modem5.
            if (!modem2PartitionInfoSize.equals(modemSectorsInfo.getSectorsSize())) {
                sendMessage("390");
                return;
            }
            progress++;
            smap = new HashMap<>();
            smap.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(smap);

            // Cumulative conditions: set 3 or higher adds modem3, set 4 or 5 adds modem4, and set
            // 5 adds modem5.
            if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
                modemSectorsInfo3.setSectors(userdataSectorsInfo.getSectors());
                modemSectorsInfo3.setSectorsNumber(
                        "" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
                modemSectorsInfo3.setSectorsName("modem3");
                String modem3PartitionStart =
                        "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);
                modemSectorsInfo3.setSectorsStart(modem3PartitionStart);
                MethodUtils.newSector(modemSectorsInfo3, modem3PartitionStart,
                        "+" + modemSectorsInfo3.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(modemSectorsInfo3.getSectors(),
                        modemSectorsInfo3.getSectorsNumber())) {
                    sendMessage("394");
                    return;
                }
                rtempiPartitionEnd = MethodUtils.getSectorsEnd(modemSectorsInfo3.getSectorsNumber(),
                        modemSectorsInfo3.getSectors());
                rannkiPartitionSectorNumber = modemSectorsInfo3.getSectorsNumber();
                String modem3PartitionInfoSize =
                        MethodUtils.getSectorsSize(modemSectorsInfo3.getSectorsNumber(), modemSectorsInfo3.getSectors());
                if (!modem3PartitionInfoSize.equals(modemSectorsInfo.getSectorsSize())) {
                    sendMessage("395");
                    return;
                }
            }
            progress++;
            smap = new HashMap<>();
            smap.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(smap);
            if (isSelectSystem4 || isSelectSystem5) {
                modemSectorsInfo4.setSectors(userdataSectorsInfo.getSectors());
                modemSectorsInfo4.setSectorsNumber(
                        "" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
                modemSectorsInfo4.setSectorsName("modem4");
                String modem4PartitionStart =
                        "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);
                modemSectorsInfo4.setSectorsStart(modem4PartitionStart);
                MethodUtils.newSector(modemSectorsInfo4, modem4PartitionStart,
                        "+" + modemSectorsInfo4.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(modemSectorsInfo4.getSectors(),
                        modemSectorsInfo4.getSectorsNumber())) {
                    sendMessage("396");
                    return;
                }
                rtempiPartitionEnd = MethodUtils.getSectorsEnd(modemSectorsInfo4.getSectorsNumber(),
                        modemSectorsInfo4.getSectors());
                rannkiPartitionSectorNumber = modemSectorsInfo4.getSectorsNumber();
                String modem4PartitionInfoSize =
                        MethodUtils.getSectorsSize(modemSectorsInfo4.getSectorsNumber(), modemSectorsInfo4.getSectors());
                if (!modem4PartitionInfoSize.equals(modemSectorsInfo.getSectorsSize())) {
                    sendMessage("397");
                    return;
                }
            }
            progress++;
            smap = new HashMap<>();
            smap.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(smap);
            if (isSelectSystem5) {
                modemSectorsInfo5.setSectors(userdataSectorsInfo.getSectors());
                modemSectorsInfo5.setSectorsNumber(
                        "" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
                modemSectorsInfo5.setSectorsName("modem5");
                String modem5PartitionStart =
                        "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);
                modemSectorsInfo5.setSectorsStart(modem5PartitionStart);
                MethodUtils.newSector(modemSectorsInfo5, modem5PartitionStart,
                        "+" + modemSectorsInfo5.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(modemSectorsInfo5.getSectors(),
                        modemSectorsInfo5.getSectorsNumber())) {
                    sendMessage("398");
                    return;
                }
                rtempiPartitionEnd = MethodUtils.getSectorsEnd(modemSectorsInfo5.getSectorsNumber(),
                        modemSectorsInfo5.getSectors());
                rannkiPartitionSectorNumber = modemSectorsInfo5.getSectorsNumber();
                String modem5PartitionInfoSize =
                        MethodUtils.getSectorsSize(modemSectorsInfo5.getSectorsNumber(), modemSectorsInfo5.getSectors());
                if (!modem5PartitionInfoSize.equals(modemSectorsInfo.getSectorsSize())) {
                    sendMessage("399");
                    return;
                }
            }
        }


        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // systemSectorsInfoBase is the map's system bean. The copies follow the last modem copy,
        // or rtempi/rannki when there is no modem entry.
        SectorsInfoBean systemSectorsInfoBase = Constants.sectorsInfoAllMap.get("system");
        SectorsInfoBean systemSectorsInfo2 = MethodUtils.copySectorsInfo(systemSectorsInfoBase);
        SectorsInfoBean systemSectorsInfo3 = MethodUtils.copySectorsInfo(systemSectorsInfoBase);
        SectorsInfoBean systemSectorsInfo4 = MethodUtils.copySectorsInfo(systemSectorsInfoBase);
        SectorsInfoBean systemSectorsInfo5 = MethodUtils.copySectorsInfo(systemSectorsInfoBase);
        // With kuorongSystem, all four copies take kuorongSystemSize.
        if (kuorongSystem) {
            systemSectorsInfo2.setSectorsSize(kuorongSystemSize);
            systemSectorsInfo3.setSectorsSize(kuorongSystemSize);
            systemSectorsInfo4.setSectorsSize(kuorongSystemSize);
            systemSectorsInfo5.setSectorsSize(kuorongSystemSize);
        }
        // system copies go on userdata's disk as well, numbered after the last modem copy.
        systemSectorsInfo2.setSectors(userdataSectorsInfo.getSectors());
        systemSectorsInfo2.setSectorsName("system2");
        systemSectorsInfo2
                .setSectorsNumber("" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
        String system2PartitionStart = "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);
        systemSectorsInfo2.setSectorsStart(system2PartitionStart);

        MethodUtils.newSector(systemSectorsInfo2, system2PartitionStart,
                "+" + systemSectorsInfo2.getSectorsSize());
        if (!MethodUtils.isSonZaiSector(systemSectorsInfo2.getSectors(),
                systemSectorsInfo2.getSectorsNumber())) {
            sendMessage("182");
            return;
        }
        String system2PartitionSectorNumber = systemSectorsInfo2.getSectorsNumber();
        String system2PartitionEnd =
                MethodUtils.getSectorsEnd(systemSectorsInfo2.getSectorsNumber(), systemSectorsInfo2.getSectors());
        String system2PartitionSize =
                MethodUtils.getSectorsSize(systemSectorsInfo2.getSectorsNumber(), systemSectorsInfo2.getSectors());
        // Without kuorongSystem, each system copy must equal the original system size. Codes are
        // "392" for system2 and "405", "407" and "409" for the later copies.
        if (!kuorongSystem && !system2PartitionSize.equals(systemSectorsInfoBase.getSectorsSize())) {
            sendMessage("392");
            return;
        }

        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
            systemSectorsInfo3.setSectors(userdataSectorsInfo.getSectors());
            systemSectorsInfo3.setSectorsName("system3");
            systemSectorsInfo3.setSectorsNumber(
                    "" + (StringUtils.strToLong(system2PartitionSectorNumber) + 1));
            String system3PartitionStart =
                    "" + (StringUtils.strToLong(system2PartitionEnd) + 1);
            systemSectorsInfo3.setSectorsStart(system3PartitionStart);
            MethodUtils.newSector(systemSectorsInfo3, system3PartitionStart,
                    "+" + systemSectorsInfo3.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(systemSectorsInfo3.getSectors(),
                    systemSectorsInfo3.getSectorsNumber())) {
                sendMessage("404");
                return;
            }
            system2PartitionSectorNumber = systemSectorsInfo3.getSectorsNumber();
            system2PartitionEnd = MethodUtils.getSectorsEnd(systemSectorsInfo3.getSectorsNumber(),
                    systemSectorsInfo3.getSectors());
            String system3PartitionSize =
                    MethodUtils.getSectorsSize(systemSectorsInfo3.getSectorsNumber(), systemSectorsInfo3.getSectors());
            if (!kuorongSystem && !system3PartitionSize.equals(systemSectorsInfoBase.getSectorsSize())) {
                sendMessage("405");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem4 || isSelectSystem5) {
            systemSectorsInfo4.setSectors(userdataSectorsInfo.getSectors());
            systemSectorsInfo4.setSectorsName("system4");
            systemSectorsInfo4.setSectorsNumber(
                    "" + (StringUtils.strToLong(system2PartitionSectorNumber) + 1));
            String system4PartitionStart =
                    "" + (StringUtils.strToLong(system2PartitionEnd) + 1);
            systemSectorsInfo4.setSectorsStart(system4PartitionStart);
            MethodUtils.newSector(systemSectorsInfo4, system4PartitionStart,
                    "+" + systemSectorsInfo4.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(systemSectorsInfo4.getSectors(),
                    systemSectorsInfo4.getSectorsNumber())) {
                sendMessage("406");
                return;
            }
            system2PartitionSectorNumber = systemSectorsInfo4.getSectorsNumber();
            system2PartitionEnd = MethodUtils.getSectorsEnd(systemSectorsInfo4.getSectorsNumber(),
                    systemSectorsInfo4.getSectors());
            String system4PartitionSize =
                    MethodUtils.getSectorsSize(systemSectorsInfo4.getSectorsNumber(), systemSectorsInfo4.getSectors());
            if (!kuorongSystem && !system4PartitionSize.equals(systemSectorsInfoBase.getSectorsSize())) {
                sendMessage("407");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem5) {
            systemSectorsInfo5.setSectors(userdataSectorsInfo.getSectors());
            systemSectorsInfo5.setSectorsName("system5");
            systemSectorsInfo5.setSectorsNumber(
                    "" + (StringUtils.strToLong(system2PartitionSectorNumber) + 1));
            String system5PartitionStart =
                    "" + (StringUtils.strToLong(system2PartitionEnd) + 1);
            systemSectorsInfo5.setSectorsStart(system5PartitionStart);
            MethodUtils.newSector(systemSectorsInfo5, system5PartitionStart,
                    "+" + systemSectorsInfo5.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(systemSectorsInfo5.getSectors(),
                    systemSectorsInfo5.getSectorsNumber())) {
                sendMessage("408");
                return;
            }
            system2PartitionSectorNumber = systemSectorsInfo5.getSectorsNumber();
            system2PartitionEnd = MethodUtils.getSectorsEnd(systemSectorsInfo5.getSectorsNumber(),
                    systemSectorsInfo5.getSectors());
            String system5PartitionSize =
                    MethodUtils.getSectorsSize(systemSectorsInfo5.getSectorsNumber(), systemSectorsInfo5.getSectors());
            if (!kuorongSystem && !system5PartitionSize.equals(systemSectorsInfoBase.getSectorsSize())) {
                sendMessage("409");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // These beans hold the systemRei entry and its copies. userdataSectorsInfo2 is the
        // original, and userdataSectorsInfo3 to userdataSectorsInfo6 become systemRei + "2" to
        // systemRei + "5", e.g. "vendor2".
        SectorsInfoBean userdataSectorsInfo2 = Constants.sectorsInfoAllMap.get(systemRei);
        SectorsInfoBean userdataSectorsInfo3 = MethodUtils.copySectorsInfo(userdataSectorsInfo2);
        SectorsInfoBean userdataSectorsInfo4 = MethodUtils.copySectorsInfo(userdataSectorsInfo2);
        SectorsInfoBean userdataSectorsInfo5 = MethodUtils.copySectorsInfo(userdataSectorsInfo2);
        SectorsInfoBean userdataSectorsInfo6 = MethodUtils.copySectorsInfo(userdataSectorsInfo2);
        // Copies are placed on userdata's disk after the last system copy.
        userdataSectorsInfo3.setSectors(userdataSectorsInfo.getSectors());
        userdataSectorsInfo3.setSectorsName(systemRei + "2");
        userdataSectorsInfo3
                .setSectorsNumber("" + (StringUtils.strToLong(system2PartitionSectorNumber) + 1));
        String userdata2PartitionStart = "" + (StringUtils.strToLong(system2PartitionEnd) + 1);
        userdataSectorsInfo3.setSectorsStart(userdata2PartitionStart);

        MethodUtils.newSector(userdataSectorsInfo3, userdata2PartitionStart,
                "+" + userdataSectorsInfo3.getSectorsSize());
        if (!MethodUtils.isSonZaiSector(userdataSectorsInfo3.getSectors(),
                userdataSectorsInfo3.getSectorsNumber())) {
            sendMessage("183");
            return;
        }
        String userdata2PartitionSectorNumber = userdataSectorsInfo3.getSectorsNumber();
        String userdata2PartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo3.getSectorsNumber(),
                userdataSectorsInfo3.getSectors());
        String userdata2PartitionSize =
                MethodUtils.getSectorsSize(userdataSectorsInfo3.getSectorsNumber(), userdataSectorsInfo3.getSectors());
        // systemRei copies are always compared with the original size, because no resize option
        // applies to them. Mismatch codes are 323, 411, 413 and 415.
        if (!userdata2PartitionSize.equals(userdataSectorsInfo2.getSectorsSize())) {
            sendMessage("323");
            return;
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
            userdataSectorsInfo4.setSectors(userdataSectorsInfo.getSectors());
            userdataSectorsInfo4.setSectorsName(systemRei + "3");
            userdataSectorsInfo4.setSectorsNumber(
                    "" + (StringUtils.strToLong(userdata2PartitionSectorNumber) + 1));
            String userdata3PartitionStart =
                    "" + (StringUtils.strToLong(userdata2PartitionEnd) + 1);
            userdataSectorsInfo4.setSectorsStart(userdata3PartitionStart);

            MethodUtils.newSector(userdataSectorsInfo4, userdata3PartitionStart,
                    "+" + userdataSectorsInfo4.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo4.getSectors(),
                    userdataSectorsInfo4.getSectorsNumber())) {
                sendMessage("410");
                return;
            }
            userdata2PartitionSectorNumber = userdataSectorsInfo4.getSectorsNumber();
            userdata2PartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo4.getSectorsNumber(),
                    userdataSectorsInfo4.getSectors());
            String userdata3PartitionSize = MethodUtils.getSectorsSize(userdataSectorsInfo4.getSectorsNumber(),
                    userdataSectorsInfo4.getSectors());
            if (!userdata3PartitionSize.equals(userdataSectorsInfo2.getSectorsSize())) {
                sendMessage("411");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem4 || isSelectSystem5) {
            userdataSectorsInfo5.setSectors(userdataSectorsInfo.getSectors());
            userdataSectorsInfo5.setSectorsName(systemRei + "4");
            userdataSectorsInfo5.setSectorsNumber(
                    "" + (StringUtils.strToLong(userdata2PartitionSectorNumber) + 1));
            String userdata4PartitionStart =
                    "" + (StringUtils.strToLong(userdata2PartitionEnd) + 1);
            userdataSectorsInfo5.setSectorsStart(userdata4PartitionStart);

            MethodUtils.newSector(userdataSectorsInfo5, userdata4PartitionStart,
                    "+" + userdataSectorsInfo5.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo5.getSectors(),
                    userdataSectorsInfo5.getSectorsNumber())) {
                sendMessage("412");
                return;
            }
            userdata2PartitionSectorNumber = userdataSectorsInfo5.getSectorsNumber();
            userdata2PartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo5.getSectorsNumber(),
                    userdataSectorsInfo5.getSectors());
            String userdata4PartitionSize = MethodUtils.getSectorsSize(userdataSectorsInfo5.getSectorsNumber(),
                    userdataSectorsInfo5.getSectors());
            if (!userdata4PartitionSize.equals(userdataSectorsInfo2.getSectorsSize())) {
                sendMessage("413");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem5) {
            userdataSectorsInfo6.setSectors(userdataSectorsInfo.getSectors());
            userdataSectorsInfo6.setSectorsName(systemRei + "5");
            userdataSectorsInfo6.setSectorsNumber(
                    "" + (StringUtils.strToLong(userdata2PartitionSectorNumber) + 1));
            String userdata5PartitionStart =
                    "" + (StringUtils.strToLong(userdata2PartitionEnd) + 1);
            userdataSectorsInfo6.setSectorsStart(userdata5PartitionStart);
            MethodUtils.newSector(userdataSectorsInfo6, userdata5PartitionStart,
                    "+" + userdataSectorsInfo6.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo6.getSectors(),
                    userdataSectorsInfo6.getSectorsNumber())) {
                sendMessage("414");
                return;
            }
            userdata2PartitionSectorNumber = userdataSectorsInfo6.getSectorsNumber();
            userdata2PartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo6.getSectorsNumber(),
                    userdataSectorsInfo6.getSectors());
            String userdata5PartitionSize = MethodUtils.getSectorsSize(userdataSectorsInfo6.getSectorsNumber(),
                    userdataSectorsInfo6.getSectors());
            if (!userdata5PartitionSize.equals(userdataSectorsInfo2.getSectorsSize())) {
                sendMessage("415");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // Set 2 begins with the first decoded back command.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();
        // The base modem entry is deleted by its number, and modem2 is renamed to its name,
        // keeping modem2's number and position.
        if (modemSectorsInfo != null) {
            MethodUtils.deleteSector(modemSectorsInfo.getSectorsNumber(), modemSectorsInfo.getSectors());
            MethodUtils.changeNameSector(modemSectorsInfo2.getSectorsNumber(), modemSectorsInfo2.getSectors(), modemSectorsInfo.getSectorsName());
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // system and systemRei are swapped the same way: the original is deleted and the "2" copy
        // is renamed to the base name.
        MethodUtils.deleteSector(systemSectorsInfoBase.getSectorsNumber(), systemSectorsInfoBase.getSectors());
        MethodUtils.changeNameSector(systemSectorsInfo2.getSectorsNumber(), systemSectorsInfo2.getSectors(), systemSectorsInfoBase.getSectorsName());
        MethodUtils.deleteSector(userdataSectorsInfo2.getSectorsNumber(), userdataSectorsInfo2.getSectors());
        MethodUtils.changeNameSector(userdataSectorsInfo3.getSectorsNumber(), userdataSectorsInfo3.getSectors(), userdataSectorsInfo2.getSectorsName());
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // metadata is read only for the device names tested below.
        SectorsInfoBean metadataSectorsInfo = Constants.sectorsInfoAllMap.get("metadata");
        // For the four device names tested here, metadata moves to follow the last systemRei copy,
        // and userdata then follows metadata. For any other device, metadata stays in place and
        // userdata follows the last systemRei copy directly.
        if ("\u8054\u60f3Z5 Pro GT".equals(selectedDevice) || "\u8054\u60f3Z6 Pro".equals(selectedDevice) || "OPPO Reno ACE".equals(selectedDevice) || "realme X2Pro".equals(selectedDevice)) {
            MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
            MethodUtils.newSector(metadataSectorsInfo,
                    "" + (StringUtils.strToLong(userdata2PartitionEnd) + 1), "+" + metadataSectorsInfo.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber())) {
                sendMessage("184");
                return;
            }
            userdata2PartitionEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
            String metadataPartitionInfoSize =
                    MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
            if (!metadataPartitionInfoSize.equals(metadataSectorsInfo.getSectorsSize())) {
                sendMessage("393");
                return;
            }
        }
        // userdata is deleted and rebuilt after the copies, or after metadata for the tested
        // devices.
        MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());

        String userdataPartitionStart =
                "" + (StringUtils.strToLong(userdata2PartitionEnd) + 1);
        String userdataPartitionSize;
        // With isSelectSystem2, the size argument is the recorded end minus 10000, e.g. 180000000
        // gives 179990000. Otherwise it is "+<duoSystemInput2>gib". Code "94" is sent if userdata
        // is missing.
        if (isSelectSystem2) {
            userdataPartitionSize = "" + (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000);
        } else {
            userdataPartitionSize = "+" + duoSystemInput2 + "gib";
        }
        MethodUtils.newSector(userdataSectorsInfo, userdataPartitionStart,
                userdataPartitionSize);
        if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(),
                userdataSectorsInfo.getSectorsNumber())) {
            sendMessage("94");
            return;
        }
        String userdataPartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(),
                userdataSectorsInfo.getSectors());
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // Second decoded back command, after set 2's userdata exists.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable2())).exec();
        // Set 3: the entries renamed in set 2 are deleted by the copies' numbers, and the "3"
        // copies take the base names. metadata (for the four tested devices) and userdata are
        // rebuilt after the current userdata end, then the third decoded back command runs.
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
            if (modemSectorsInfo != null) {
                // modem2 now carries modem's name, and deleting it by its number removes that
                // entry.
                MethodUtils.deleteSector(modemSectorsInfo2.getSectorsNumber(), modemSectorsInfo2.getSectors());
                MethodUtils.changeNameSector(modemSectorsInfo3.getSectorsNumber(), modemSectorsInfo3.getSectors(), modemSectorsInfo.getSectorsName());
            }
            MethodUtils.deleteSector(systemSectorsInfo2.getSectorsNumber(), systemSectorsInfo2.getSectors());
            MethodUtils.changeNameSector(systemSectorsInfo3.getSectorsNumber(), systemSectorsInfo3.getSectors(), systemSectorsInfoBase.getSectorsName());
            MethodUtils.deleteSector(userdataSectorsInfo3.getSectorsNumber(), userdataSectorsInfo3.getSectors());
            MethodUtils.changeNameSector(userdataSectorsInfo4.getSectorsNumber(), userdataSectorsInfo4.getSectors(), userdataSectorsInfo2.getSectorsName());
            // The same four device names as before; codes 416/417 cover metadata.
            if ("\u8054\u60f3Z5 Pro GT".equals(selectedDevice) || "\u8054\u60f3Z6 Pro".equals(selectedDevice) || "OPPO Reno ACE".equals(selectedDevice) || "realme X2Pro".equals(selectedDevice)) {
                MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                MethodUtils.newSector(metadataSectorsInfo,
                        "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), "+" + metadataSectorsInfo.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber())) {
                    sendMessage("416");
                    return;
                }
                userdataPartitionEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                String metadataPartitionInfoSize =
                        MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                if (!metadataPartitionInfoSize.equals(metadataSectorsInfo.getSectorsSize())) {
                    sendMessage("417");
                    return;
                }
            }
            // userdata is rebuilt for set 3; code "418".
            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            String lastPartitionSize;
            // isSelectSystem3 selects the fill-to-end form for the last set.
            if (isSelectSystem3) {
                lastPartitionSize = "" + (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000);
            } else {
                lastPartitionSize = "+" + duoSystemInput3 + "gib";
            }
            MethodUtils.newSector(userdataSectorsInfo,
                    "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), lastPartitionSize);
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber())) {
                sendMessage("418");
                return;
            }
            userdataPartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable3())).exec();
        }
        // Set 4 works like set 3, one copy later; codes 419 to 421.
        if (isSelectSystem4 || isSelectSystem5) {
            if (modemSectorsInfo != null) {
                MethodUtils.deleteSector(modemSectorsInfo3.getSectorsNumber(), modemSectorsInfo3.getSectors());
                MethodUtils.changeNameSector(modemSectorsInfo4.getSectorsNumber(), modemSectorsInfo4.getSectors(), modemSectorsInfo.getSectorsName());
            }
            MethodUtils.deleteSector(systemSectorsInfo3.getSectorsNumber(), systemSectorsInfo3.getSectors());
            MethodUtils.changeNameSector(systemSectorsInfo4.getSectorsNumber(), systemSectorsInfo4.getSectors(), systemSectorsInfoBase.getSectorsName());
            MethodUtils.deleteSector(userdataSectorsInfo4.getSectorsNumber(), userdataSectorsInfo4.getSectors());
            MethodUtils.changeNameSector(userdataSectorsInfo5.getSectorsNumber(), userdataSectorsInfo5.getSectors(), userdataSectorsInfo2.getSectorsName());
            if ("\u8054\u60f3Z5 Pro GT".equals(selectedDevice) || "\u8054\u60f3Z6 Pro".equals(selectedDevice) || "OPPO Reno ACE".equals(selectedDevice) || "realme X2Pro".equals(selectedDevice)) {
                MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                MethodUtils.newSector(metadataSectorsInfo,
                        "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), "+" + metadataSectorsInfo.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber())) {
                    sendMessage("419");
                    return;
                }
                userdataPartitionEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                String metadataPartitionInfoSize =
                        MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                if (!metadataPartitionInfoSize.equals(metadataSectorsInfo.getSectorsSize())) {
                    sendMessage("420");
                    return;
                }
            }
            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            String lastPartitionSize;
            if (isSelectSystem4) {
                lastPartitionSize = "" + (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000);
            } else {
                lastPartitionSize = "+" + duoSystemInput4 + "gib";
            }
            MethodUtils.newSector(userdataSectorsInfo,
                    "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), lastPartitionSize);
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber())) {
                sendMessage("421");
                return;
            }
            userdataPartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable4())).exec();
        }
        // Set 5 works the same way with the "5" copies; codes 422 to 424.
        if (isSelectSystem5) {
            if (modemSectorsInfo != null) {
                MethodUtils.deleteSector(modemSectorsInfo4.getSectorsNumber(), modemSectorsInfo4.getSectors());
                MethodUtils.changeNameSector(modemSectorsInfo5.getSectorsNumber(), modemSectorsInfo5.getSectors(), modemSectorsInfo.getSectorsName());
            }
            MethodUtils.deleteSector(systemSectorsInfo4.getSectorsNumber(), systemSectorsInfo4.getSectors());
            MethodUtils.changeNameSector(systemSectorsInfo5.getSectorsNumber(), systemSectorsInfo5.getSectors(), systemSectorsInfoBase.getSectorsName());
            MethodUtils.deleteSector(userdataSectorsInfo5.getSectorsNumber(), userdataSectorsInfo5.getSectors());
            MethodUtils.changeNameSector(userdataSectorsInfo6.getSectorsNumber(), userdataSectorsInfo6.getSectors(), userdataSectorsInfo2.getSectorsName());
            if ("\u8054\u60f3Z5 Pro GT".equals(selectedDevice) || "\u8054\u60f3Z6 Pro".equals(selectedDevice) || "OPPO Reno ACE".equals(selectedDevice) || "realme X2Pro".equals(selectedDevice)) {
                MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                MethodUtils.newSector(metadataSectorsInfo,
                        "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), "+" + metadataSectorsInfo.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber())) {
                    sendMessage("422");
                    return;
                }
                userdataPartitionEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                String metadataPartitionInfoSize =
                        MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                if (!metadataPartitionInfoSize.equals(metadataSectorsInfo.getSectorsSize())) {
                    sendMessage("423");
                    return;
                }
            }
            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            String lastPartitionSize;
            // Inside this block isSelectSystem5 is true, so userdata here runs to the recorded end
            // minus 10000.
            if (isSelectSystem5) {
                lastPartitionSize = "" + (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000);
            } else {
                lastPartitionSize = "+" + duoSystemInput5 + "gib";
            }
            MethodUtils.newSector(userdataSectorsInfo,
                    "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), lastPartitionSize);
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber())) {
                sendMessage("424");
                return;
            }
            userdataPartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable5())).exec();
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // The finish is the same as in the other qc routines.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/",
                Constants.fileDir + "/nitiFile/")).exec();
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }

    /**
     * 搭载 VAB 系统的分区制作
     */
    public final void qcSakuseiVabSystem3() {

        //进度 1
        HashMap<String, Object> map = new HashMap<>();
        // Layout for deviceType "0" with a single modem entry: shrunken userdata, rtempi, optional
        // rannki, then modem copies 2 to 5 and super copies 2 to 5. Everything is chained through
        // writeStart (the last end) and startTablePosition (the last number). Each set renames a
        // modem copy, moves super, metadata and userdata, and runs its decoded back command.
        map.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(map);

        //设置进度条最大值
        HashMap<String, Object> map1 = new HashMap<>();
        // Maximum 12, reached through eleven increments when every step succeeds.
        map1.put("ProgressBarDialog_setMaxProgress", 12);
        EventBus.getDefault().post(map1);

        //调整 sda、sde 分区表
        MethodUtils.setResizeTable("128","sda");
        MethodUtils.setResizeTable("128","sde");
        //-------------------------------------------------------------------------------------------

        //进度 2
        progress++;
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map2);

        //重建 userdata 分区
        SectorsInfoBean userdata = Constants.sectorsInfoAllMap.get("userdata");
        // userdata is recreated at its original start with duoSystemInput1 GiB.
        MethodUtils.deleteSector(userdata.getSectorsNumber(),userdata.getSectors());
        MethodUtils.newSector(userdata,userdata.getSectorsStart(),"+"+ duoSystemInput1 + "gib");
        // Code "533" is sent if userdata is missing. From here on, writeStart holds the last end
        // and is raised by one right before each use as a start.
        if (!MethodUtils.isSonZaiSector(userdata.getSectors(),userdata.getSectorsNumber())){ sendMessage("533"); return;}

        //获取此分区在表里面的 结束地址 作为要写入的 rtempi 分区的扇区首地址
        String writeStart = MethodUtils.getSectorsEnd(userdata.getSectorsNumber(),userdata.getSectors());
        //下面的 startTablePosition 初始值 为刚创建的分区的 Partition number，用于创建 rtempi 等分区
        String startTablePosition = userdata.getSectorsNumber();
        // Only a positive offset shifts the number.
        int WindowsPartitionCount = SakuseiUtils.getWindowsPartitions(Integer.parseInt(userdata.getSectorsNumber()));
        //补上 windows 安装占用的分区
        if (WindowsPartitionCount > 0) startTablePosition = ""+(Integer.parseInt(startTablePosition) + WindowsPartitionCount);

        //特定机型多占用一个分区下标
        switch (selectedDevice){
            // Only a selectedDevice equal to this label adds one more; every other value falls
            // through unchanged.
            case "等待下一次要填写的机型填入，直接覆盖替换掉，这个代码保留吧，不然以后要加的时候想不起来这里的逻辑了":
                startTablePosition = ""+(StringUtils.strToLong(startTablePosition) +1);
                break;
        }
        //-------------------------------------------------------------------------------------------

        //进度 3
        progress++;
        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map3);

        //计算 rtempi 扩展分区的容量
        SectorsInfoBean superPartitionInfo = Constants.sectorsInfoAllMap.get("super");
        String extraPartitionSize = "";
        if (isSelectSystem4 || isSelectSystem5){
            // With sectorsCountSize 16000000 and a super size of 12000000, sectorsToMB receives
            // 4000000.
            extraPartitionSize = "+"+ (StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(superPartitionInfo.getSectorsSize()))*2) +"mib";  //选择 4 或 5 套系统时容量翻倍
        }else {
            extraPartitionSize = "+"+ (StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(superPartitionInfo.getSectorsSize()))) +"mib";
        }
        //写入一个 rtempi 的扩展分区
        String extraStart = (StringUtils.strToLong(writeStart)+1)+"";
        // rtempi is on userdata's disk and numbered startTablePosition + 1.
        SectorsInfoBean extraPartition = new SectorsInfoBean();
        extraPartition.setSectorsName("rtempi");
        extraPartition.setSectors(userdata.getSectors());
        extraPartition.setSectorsNumber((StringUtils.strToLong(startTablePosition)+1)+"");
        MethodUtils.newRtempiRannkiSector(extraPartition,extraStart,extraPartitionSize);
        // Code "84" is sent if rtempi is missing.
        if(!MethodUtils.isSonZaiSector(extraPartition.getSectors(),extraPartition.getSectorsNumber())){ sendMessage("84"); return;}
        writeStart = MethodUtils.getSectorsEnd(extraPartition.getSectorsNumber(),extraPartition.getSectors());
        startTablePosition = extraPartition.getSectorsNumber(); //获取下已经创建的扩展分区下标，用于创建其他分区下标
        //-------------------------------------------------------------------------------------------

        //进度 4
        progress++;
        HashMap<String, Object> map4 = new HashMap<>();
        map4.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map4);

        //创建 rannki 扩展分区
        if (isRequireSD && duoSystemInputSD != 0){
            // Optional rannki after rtempi; code "324".
            String extraStart1 = (StringUtils.strToLong(writeStart)+1)+"";
            SectorsInfoBean extraPartition1 = new SectorsInfoBean();
            extraPartition1.setSectorsName("rannki");
            extraPartition1.setSectors(extraPartition.getSectors());
            extraPartition1.setSectorsNumber((StringUtils.strToLong(startTablePosition)+1)+"");
            MethodUtils.newRtempiRannkiSector(extraPartition1,extraStart1,"+"+ duoSystemInputSD +"gib");
            if(!MethodUtils.isSonZaiSector(extraPartition1.getSectors(),extraPartition1.getSectorsNumber())){ sendMessage("324"); return;}
            startTablePosition = extraPartition1.getSectorsNumber();
            writeStart = MethodUtils.getSectorsEnd(extraPartition1.getSectorsNumber(),extraPartition1.getSectors());
        }
        //-------------------------------------------------------------------------------------------

        //进度 5
        progress++;
        HashMap<String, Object> map5 = new HashMap<>();
        map5.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map5);

        // Read from the map once. Copies are made from it for each set.
        SectorsInfoBean modemPartition = Constants.sectorsInfoAllMap.get("modem");

        //复制 modem 分区信息
        SectorsInfoBean modemPartition2 = MethodUtils.copySectorsInfo(modemPartition); //创建 modem2 分区
        SectorsInfoBean modemPartition3 = MethodUtils.copySectorsInfo(modemPartition); //创建 modem3 分区
        SectorsInfoBean modemPartition4 = MethodUtils.copySectorsInfo(modemPartition); //创建 modem4 分区
        SectorsInfoBean modemPartition5 = MethodUtils.copySectorsInfo(modemPartition); //创建 modem5 分区

        // All modem steps need a modem entry. Each copy is placed on userdata's disk, numbered
        // startTablePosition + 1, started at writeStart + 1, and checked against its own copied
        // size (code "426"). A missing copy sends "324", the same code as rannki.
        if (modemPartition != null){
            //创建 modem2
            modemPartition2.setSectors(userdata.getSectors());
            modemPartition2.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
            modemPartition2.setSectorsName("modem2");
            // writeStart is raised here, after the previous end was read, so the copy starts one
            // sector later.
            writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
            modemPartition2.setSectorsStart(writeStart);
            MethodUtils.newSector(modemPartition2, writeStart, "+" + modemPartition2.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(modemPartition2.getSectors(),modemPartition2.getSectorsNumber())){ sendMessage("324"); return;}
            startTablePosition = modemPartition2.getSectorsNumber(); //获取下已经创建的modem2分区下标，用于创建其他分区下标
            writeStart = MethodUtils.getSectorsEnd(modemPartition2.getSectorsNumber(), modemPartition2.getSectors());
            String newModemSize2 = MethodUtils.getSectorsSize(modemPartition2.getSectorsNumber(),modemPartition2.getSectors());
            // The copied size is what the table must report back.
            if(!newModemSize2.equals(modemPartition2.getSectorsSize())){ sendMessage("426"); return;}

            //创建 modem3
            if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
                modemPartition3.setSectors(userdata.getSectors());
                modemPartition3.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
                modemPartition3.setSectorsName("modem3");
                writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
                modemPartition3.setSectorsStart(writeStart);
                MethodUtils.newSector(modemPartition3, writeStart, "+" + modemPartition3.getSectorsSize());
                if(!MethodUtils.isSonZaiSector(modemPartition3.getSectors(),modemPartition3.getSectorsNumber())){ sendMessage("324"); return;}
                startTablePosition = modemPartition3.getSectorsNumber(); //获取下已经创建的modem3分区下标，用于创建其他分区下标
                writeStart = MethodUtils.getSectorsEnd(modemPartition3.getSectorsNumber(), modemPartition3.getSectors());
                String newModemSize3 = MethodUtils.getSectorsSize(modemPartition3.getSectorsNumber(),modemPartition3.getSectors());
                if(!newModemSize3.equals(modemPartition3.getSectorsSize())){ sendMessage("426"); return;}
            }

            //创建 modem4
            if (isSelectSystem4 || isSelectSystem5){
                modemPartition4.setSectors(userdata.getSectors());
                modemPartition4.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
                modemPartition4.setSectorsName("modem4");
                writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
                modemPartition4.setSectorsStart(writeStart);
                MethodUtils.newSector(modemPartition4,writeStart,"+" + modemPartition4.getSectorsSize());
                if(!MethodUtils.isSonZaiSector(modemPartition4.getSectors(),modemPartition4.getSectorsNumber())){ sendMessage("324"); return;}
                startTablePosition = modemPartition4.getSectorsNumber(); //获取下已经创建的modem4分区下标，用于创建其他分区下标
                writeStart = MethodUtils.getSectorsEnd(modemPartition4.getSectorsNumber(), modemPartition4.getSectors());
                String newModemSize4 = MethodUtils.getSectorsSize(modemPartition4.getSectorsNumber(),modemPartition4.getSectors());
                if(!newModemSize4.equals(modemPartition4.getSectorsSize())){ sendMessage("426"); return;}
            }

            //创建 modem5
            if (isSelectSystem5){
                modemPartition5.setSectors(userdata.getSectors());
                modemPartition5.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
                modemPartition5.setSectorsName("modem5");
                writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
                modemPartition5.setSectorsStart(writeStart);
                MethodUtils.newSector(modemPartition5,writeStart,"+" + modemPartition5.getSectorsSize());
                if(!MethodUtils.isSonZaiSector(modemPartition5.getSectors(),modemPartition5.getSectorsNumber())){ sendMessage("324"); return;}
                startTablePosition = modemPartition5.getSectorsNumber(); //获取下已经创建的modem5分区下标，用于创建其他分区下标
                writeStart = MethodUtils.getSectorsEnd(modemPartition5.getSectorsNumber(), modemPartition5.getSectors());
                String newModemSize5 = MethodUtils.getSectorsSize(modemPartition5.getSectorsNumber(),modemPartition5.getSectors());
                if(!newModemSize5.equals(modemPartition5.getSectorsSize())){ sendMessage("426"); return;}
            }
        }
        //-------------------------------------------------------------------------------------------

        //进度 6
        progress++;
        HashMap<String, Object> map6 = new HashMap<>();
        map6.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map6);

        // super2 here is the map's super bean, and super2_2 is the copy named "super2". The later
        // moves recreate the super2 bean, which is the original super entry, at each copy's start.
        SectorsInfoBean super2 = Constants.sectorsInfoAllMap.get("super");

        //复制 super 分区信息
        SectorsInfoBean super2_2 = MethodUtils.copySectorsInfo(super2); //创建 super2 分区
        SectorsInfoBean super3 = MethodUtils.copySectorsInfo(super2); //创建 super3 分区
        SectorsInfoBean super4 = MethodUtils.copySectorsInfo(super2); //创建 super4 分区
        SectorsInfoBean super5 = MethodUtils.copySectorsInfo(super2); //创建 super5 分区

        // The super copies take kuorongSuperSize, while super2 keeps the original size for
        // comparisons.
        if (kuorongSuper){
            super2_2.setSectorsSize(kuorongSuperSize);
            super3.setSectorsSize(kuorongSuperSize);
            super4.setSectorsSize(kuorongSuperSize);
            super5.setSectorsSize(kuorongSuperSize);
        }

        //创建 super2
        super2_2.setSectorsName("super2");
        // super2 is numbered after the last modem copy, or after rtempi/rannki when there is no
        // modem entry.
        super2_2.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
        writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
        super2_2.setSectorsStart(writeStart);
        MethodUtils.newSector(super2_2, writeStart, "+" + super2_2.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(super2_2.getSectors(),super2_2.getSectorsNumber())){ sendMessage("90"); return;}
        String newSuperSize = MethodUtils.getSectorsSize(super2_2.getSectorsNumber(),super2_2.getSectors());
        // Without kuorongSuper, a mismatch with the original super size sends "387".
        if (!kuorongSuper) if(!newSuperSize.equals(super2.getSectorsSize())){ sendMessage("387"); return;}
        startTablePosition = super2_2.getSectorsNumber(); //获取下已经创建的super2分区下标，用于创建其他分区下标
        writeStart = MethodUtils.getSectorsEnd(super2_2.getSectorsNumber(), super2_2.getSectors());

        //创建 super3
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5){
            super3.setSectorsName("super3");
            super3.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
            writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
            super3.setSectorsStart(writeStart);
            MethodUtils.newSector(super3,writeStart,"+" + super3.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super3.getSectors(),super3.getSectorsNumber())){ sendMessage("429"); return;}
            String newSuperSize3 = MethodUtils.getSectorsSize(super3.getSectorsNumber(),super3.getSectors());
            if (!kuorongSuper) {
                if(!newSuperSize3.equals(super2.getSectorsSize())){ sendMessage("430"); return;}
            }
            startTablePosition = super3.getSectorsNumber(); //获取下已经创建的super3分区下标，用于创建其他分区下标
            writeStart = MethodUtils.getSectorsEnd(super3.getSectorsNumber(), super3.getSectors());
        }

        //创建 super4
        if (isSelectSystem4 || isSelectSystem5){
            super4.setSectorsName("super4");
            super4.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
            writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
            super4.setSectorsStart(writeStart);
            MethodUtils.newSector(super4,writeStart,"+" + super4.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super4.getSectors(),super4.getSectorsNumber())){ sendMessage("431"); return;}
            String newSuperSize4 = MethodUtils.getSectorsSize(super4.getSectorsNumber(),super4.getSectors());
            if (!kuorongSuper) {
                if(!newSuperSize4.equals(super2.getSectorsSize())){ sendMessage("432"); return;}
            }
            startTablePosition = super4.getSectorsNumber(); //获取下已经创建的super4分区下标，用于创建其他分区下标
            writeStart = MethodUtils.getSectorsEnd(super4.getSectorsNumber(), super4.getSectors());
        }

        //创建 super5
        if (isSelectSystem5){
            super5.setSectorsName("super5");
            super5.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
            writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
            super5.setSectorsStart(writeStart);

            MethodUtils.newSector(super5,writeStart,"+" + super5.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super5.getSectors(),super5.getSectorsNumber())){ sendMessage("433"); return;}
            String newSuperSize5 = MethodUtils.getSectorsSize(super5.getSectorsNumber(),super5.getSectors());
            if (!kuorongSuper) {
                if(!newSuperSize5.equals(super2.getSectorsSize())){ sendMessage("434"); return;}
            }
            startTablePosition = super5.getSectorsNumber();
            writeStart = MethodUtils.getSectorsEnd(super5.getSectorsNumber(), super5.getSectors());
        }
        //-------------------------------------------------------------------------------------------

        //进度 7
        progress++;
        HashMap<String, Object> map7 = new HashMap<>();
        map7.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map7);

        //执行第一套分区表备份脚本
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();
        // Set 2 starts after the first decoded back command. modem is deleted by its number and
        // modem2 renamed to modem's name, keeping modem2's number and position.
        if (modemPartition != null){
            //删除原 modem 分区，把 modem2 改名为 modem
            MethodUtils.deleteSector(modemPartition.getSectorsNumber(),modemPartition.getSectors());
            MethodUtils.changeNameSector(modemPartition2.getSectorsNumber(),modemPartition2.getSectors(),modemPartition.getSectorsName());
        }
        //-------------------------------------------------------------------------------------------

        //进度 8
        progress++;
        HashMap<String, Object> map8 = new HashMap<>();
        map8.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map8);

        //删除原 super 和 super2 分区，在 super2 的位置重建 super 分区
        MethodUtils.deleteSector(super2.getSectorsNumber(),super2.getSectors());
        // The original super and the super2 copy are both deleted before super is recreated in
        // super2_2's range.
        MethodUtils.deleteSector(super2_2.getSectorsNumber(),super2_2.getSectors());
        // super keeps its own number and name but takes super2_2's start and size.
        MethodUtils.newSector(super2,super2_2.getSectorsStart(),"+"+ super2_2.getSectorsSize());
        // Code "90" is reused here for a missing recreated super, and "388" is sent for a size
        // mismatch.
        if(!MethodUtils.isSonZaiSector(super2.getSectors(),super2.getSectorsNumber())){ sendMessage("90"); return;}
        String newSuperSize2 = MethodUtils.getSectorsSize(super2.getSectorsNumber(),super2.getSectors());
        if (!kuorongSuper) {
            if(!newSuperSize2.equals(super2.getSectorsSize())){ sendMessage("388"); return;}
        }
        //-------------------------------------------------------------------------------------------

        //进度 9
        progress++;
        HashMap<String, Object> map9 = new HashMap<>();
        map9.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map9);

        //在最后一个 super 分区之后重建 metadata 分区
        SectorsInfoBean metadata = Constants.sectorsInfoAllMap.get("metadata");
        // metadata is deleted and rebuilt with its recorded size.
        MethodUtils.deleteSector(metadata.getSectorsNumber(),metadata.getSectors());
        // writeStart still holds the end of the last super copy, so with set 5 metadata follows
        // super5.
        MethodUtils.newSector(metadata,(StringUtils.strToLong(writeStart) + 1)+"","+"+ metadata.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(metadata.getSectors(),metadata.getSectorsNumber())){ sendMessage("87"); return;}
        writeStart = MethodUtils.getSectorsEnd(metadata.getSectorsNumber(),metadata.getSectors());
        String newMetadataSize = MethodUtils.getSectorsSize(metadata.getSectorsNumber(),metadata.getSectors());
        if(!newMetadataSize.equals(metadata.getSectorsSize())){ sendMessage("389"); return;}
        //-------------------------------------------------------------------------------------------

        //进度 10
        progress++;
        HashMap<String, Object> map10 = new HashMap<>();
        map10.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map10);

        //写入 userdata 分区
        MethodUtils.deleteSector(userdata.getSectorsNumber(),userdata.getSectors());
        writeStart = (StringUtils.strToLong(writeStart) + 1)+"";
        // Example: a recorded userdata end of 200000000 gives the absolute end 199990000.
        // Otherwise the size is "+<duoSystemInput2>gib".
        String writeSize = "+"+ duoSystemInput2 + "gib";
        // isSelectSystem2 chooses the fill-to-end form for set 2.
        if (isSelectSystem2){ //如果是填充满剩余容量的话。
            writeSize = (StringUtils.strToLong(userdata.getSectorsEnd()) - 10000)+"";  //末尾留出 10000 个扇区
        }
        MethodUtils.newSector(userdata,writeStart,writeSize);
        // Code "93" is sent if set 2's userdata is missing.
        if(!MethodUtils.isSonZaiSector(userdata.getSectors(),userdata.getSectorsNumber())){ sendMessage("93"); return;}
        writeStart = MethodUtils.getSectorsEnd(userdata.getSectorsNumber(),userdata.getSectors());
        //-------------------------------------------------------------------------------------------

        //进度 11
        progress++;
        HashMap<String, Object> map11 = new HashMap<>();
        map11.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map11);

        //执行第二套分区表备份脚本
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable2())).exec();

        //第三套系统：modem3、super3 换成正式分区，再重建 metadata 和 userdata
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5){
            // Set 3: modem2, which now holds modem's name, is deleted by its number and modem3 is
            // renamed. super moves to super3's range, and metadata and userdata follow the set 2
            // userdata end held in writeStart.
            if (modemPartition != null){
                //删除 modem2，把 modem3 改名为 modem
                MethodUtils.deleteSector(modemPartition2.getSectorsNumber(),modemPartition2.getSectors());
                MethodUtils.changeNameSector(modemPartition3.getSectorsNumber(),modemPartition3.getSectors(),modemPartition.getSectorsName());
            }

            //在 super3 的位置重建 super 分区
            MethodUtils.deleteSector(super2.getSectorsNumber(),super2.getSectors());
            // super3 is deleted by the copy's number, which frees its range for super.
            MethodUtils.deleteSector(super3.getSectorsNumber(),super3.getSectors());
            MethodUtils.newSector(super2,super3.getSectorsStart(),"+"+ super3.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super2.getSectors(),super2.getSectorsNumber())){ sendMessage("435"); return;}
            String newSuperSize3 = MethodUtils.getSectorsSize(super2.getSectorsNumber(),super2.getSectors());
            if (!kuorongSuper) if(!newSuperSize3.equals(super2.getSectorsSize())){ sendMessage("436"); return;}
            MethodUtils.deleteSector(metadata.getSectorsNumber(),metadata.getSectors());
            MethodUtils.newSector(metadata,(StringUtils.strToLong(writeStart) + 1)+"","+"+ metadata.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadata.getSectors(),metadata.getSectorsNumber())){ sendMessage("437"); return;}
            writeStart = MethodUtils.getSectorsEnd(metadata.getSectorsNumber(),metadata.getSectors());
            String newMetadataSizeSuper3 = MethodUtils.getSectorsSize(metadata.getSectorsNumber(),metadata.getSectors());
            if (!newMetadataSizeSuper3.equals(metadata.getSectorsSize()))  {sendMessage("438"); return; }
            MethodUtils.deleteSector(userdata.getSectorsNumber(),userdata.getSectors());
            //填满剩余容量时末尾留出 10000 个扇区
            MethodUtils.newSector(userdata,(StringUtils.strToLong(writeStart) + 1)+"",isSelectSystem3?""+((StringUtils.strToLong(userdata.getSectorsEnd()) - 10000)):"+"+ duoSystemInput3 + "gib");
            // Codes 435 to 439 cover this set.
            if(!MethodUtils.isSonZaiSector(userdata.getSectors(),userdata.getSectorsNumber())){ sendMessage("439"); return;}
            writeStart = MethodUtils.getSectorsEnd(userdata.getSectorsNumber(),userdata.getSectors());

            //执行第三套分区表备份脚本
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable3())).exec();
        }

        //第四套系统
        if (isSelectSystem4 || isSelectSystem5){
            // Set 4 reuses the same beans, so each delete removes what set 3 recreated or renamed;
            // codes 440 to 444.
            if (modemPartition != null){
                //删除 modem3，把 modem4 改名为 modem
                MethodUtils.deleteSector(modemPartition3.getSectorsNumber(),modemPartition3.getSectors());
                MethodUtils.changeNameSector(modemPartition4.getSectorsNumber(),modemPartition4.getSectors(),modemPartition.getSectorsName());
            }

            //在 super4 的位置重建 super 分区
            MethodUtils.deleteSector(super2.getSectorsNumber(),super2.getSectors());
            MethodUtils.deleteSector(super4.getSectorsNumber(),super4.getSectors());
            MethodUtils.newSector(super2,super4.getSectorsStart(),"+"+ super4.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super2.getSectors(),super2.getSectorsNumber())){ sendMessage("440"); return;}
            String newSuperSize4 = MethodUtils.getSectorsSize(super2.getSectorsNumber(),super2.getSectors());
            if (!kuorongSuper) if(!newSuperSize4.equals(super2.getSectorsSize())){ sendMessage("441"); return;}
            MethodUtils.deleteSector(metadata.getSectorsNumber(),metadata.getSectors());
            MethodUtils.newSector(metadata,(StringUtils.strToLong(writeStart) + 1)+"","+"+ metadata.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadata.getSectors(),metadata.getSectorsNumber())){ sendMessage("442"); return;}
            writeStart = MethodUtils.getSectorsEnd(metadata.getSectorsNumber(),metadata.getSectors());
            String newMetadataSizeSuper4 = MethodUtils.getSectorsSize(metadata.getSectorsNumber(),metadata.getSectors());
            if (!newMetadataSizeSuper4.equals(metadata.getSectorsSize()))  {sendMessage("443"); return; }
            MethodUtils.deleteSector(userdata.getSectorsNumber(),userdata.getSectors());
            MethodUtils.newSector(userdata,(StringUtils.strToLong(writeStart) + 1)+"",isSelectSystem4?""+((StringUtils.strToLong(userdata.getSectorsEnd()) - 10000)):"+"+ duoSystemInput4 + "gib");
            if(!MethodUtils.isSonZaiSector(userdata.getSectors(),userdata.getSectorsNumber())){ sendMessage("444"); return;}
            writeStart = MethodUtils.getSectorsEnd(userdata.getSectorsNumber(),userdata.getSectors());

            //执行第四套分区表备份脚本
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable4())).exec();
        }

        //第五套系统
        if (isSelectSystem5){
            // Set 5 works the same way; codes 445 to 449.
            if (modemPartition != null){
                //删除 modem4，把 modem5 改名为 modem
                MethodUtils.deleteSector(modemPartition4.getSectorsNumber(),modemPartition4.getSectors());
                MethodUtils.changeNameSector(modemPartition5.getSectorsNumber(),modemPartition5.getSectors(),modemPartition.getSectorsName());
            }

            //在 super5 的位置重建 super 分区
            MethodUtils.deleteSector(super2.getSectorsNumber(),super2.getSectors());
            MethodUtils.deleteSector(super5.getSectorsNumber(),super5.getSectors());
            MethodUtils.newSector(super2,super5.getSectorsStart(),"+"+ super5.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super2.getSectors(),super2.getSectorsNumber())){ sendMessage("445"); return;}
            String newSuperSize5 = MethodUtils.getSectorsSize(super2.getSectorsNumber(),super2.getSectors());
            if (!kuorongSuper) if(!newSuperSize5.equals(super2.getSectorsSize())) {sendMessage("446"); return;}
            MethodUtils.deleteSector(metadata.getSectorsNumber(),metadata.getSectors());
            MethodUtils.newSector(metadata,(StringUtils.strToLong(writeStart) + 1)+"","+"+ metadata.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadata.getSectors(),metadata.getSectorsNumber())) {sendMessage("447"); return;}
            writeStart = MethodUtils.getSectorsEnd(metadata.getSectorsNumber(),metadata.getSectors());
            String newMetadataSizeSuper5 = MethodUtils.getSectorsSize(metadata.getSectorsNumber(),metadata.getSectors());
            if (!newMetadataSizeSuper5.equals(metadata.getSectorsSize()))  {sendMessage("448"); return; }
            MethodUtils.deleteSector(userdata.getSectorsNumber(),userdata.getSectors());
            MethodUtils.newSector(userdata,(StringUtils.strToLong(writeStart) + 1)+"",isSelectSystem5?""+((StringUtils.strToLong(userdata.getSectorsEnd()) - 10000)):"+"+ duoSystemInput5 + "gib");
            if(!MethodUtils.isSonZaiSector(userdata.getSectors(),userdata.getSectorsNumber())) {sendMessage("449"); return;}
            writeStart = MethodUtils.getSectorsEnd(userdata.getSectorsNumber(),userdata.getSectors());

            //执行第五套分区表备份脚本
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable5())).exec();
        }

        //基础表复原
        //进度 12
        progress++;
        // Final step, before the decoded modoru and split commands and the end events.
        HashMap<String, Object> map12 = new HashMap<>();
        map12.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map12);

        //-------------------------------------------------------------------------------------------
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();

        //执行分区表拆分脚本
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/", Constants.fileDir+"/nitiFile/")).exec();

        //关闭弹窗
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }

    /**
     * Single-system layout for the non-qc branch. It resizes the sdc table with a device-dependent
     * value, shrinks userdata to danSystemInputSD GiB, and fills the rest up to the recorded end
     * minus 10000 sectors with rannki. It then runs the MTK back and modoru commands and the
     * shared split command, and reports failures through sendMessage2.
     */
    public final void mtkDanXiTongSD(){//更改分区信息
        HashMap<String,Integer> hashMap1=new HashMap<>();
        hashMap1.put("ProgressBarDialog_setProgress",1);//进度为第一步
        EventBus.getDefault().post(hashMap1);

        HashMap<String,Integer> hashMap2=new HashMap<>();
        // Maximum 7, reached through six increments when every step succeeds.
        hashMap2.put("ProgressBarDialog_setMaxProgress",7);//总进度为7
        EventBus.getDefault().post(hashMap2);

        String sdd;
        // The resize value is "96" or "128" when MethodUtils reports that maximum for
        // selectedDevice, checked in that order, and "80" for every other device.
        if (MethodUtils.maxPartitionIs96(selectedDevice)){
            sdd="96";
        }else if (MethodUtils.maxPartitionIs128(selectedDevice)){
            sdd="128";
        }else{
            sdd="80";
        }
        // Only sdc is resized on this path.
        MethodUtils.setResizeTable(sdd,"sdc");

        SectorsInfoBean userdataCast=Constants.sectorsInfoAllMap.get("userdata");
        // userdata is deleted before the progress post and recreated after it.
        MethodUtils.deleteSector(userdataCast.getSectorsNumber(),userdataCast.getSectors());

        progress++;//更改进度为2
        HashMap<String,Integer> hashMap3=new HashMap<>();
        hashMap3.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap3);

        // The size comes from danSystemInputSD, e.g. 24 becomes "+24gib".
        MethodUtils.newSector(userdataCast,userdataCast.getSectorsStart(),"+"+danSystemInputSD+"gib");

        progress++;//更改进度为3
        HashMap<String,Integer> hashMap4=new HashMap<>();
        hashMap4.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap4);

        //检测userdata分区是否存在
        if(!MethodUtils.isSonZaiSector(userdataCast.getSectors(),userdataCast.getSectorsNumber())){
            // Code "158" is sent if userdata cannot be found after recreation.
            sendMessage2("158");
            return;
        }

        String userdataCastSectorsEnd=MethodUtils.getSectorsEnd(userdataCast.getSectorsNumber(),userdataCast.getSectors());
        // rannki is numbered userdata's number plus 2, or plus 3 for the one listed device. With
        // userdata 40, that gives 42 or 43. No getWindowsPartitions offset is applied on this
        // path.
        int rannkiNumberOffset;
        switch (selectedDevice){
            case "Redmi Note11 4G":
                rannkiNumberOffset=3;
                break;
            default:
                rannkiNumberOffset=2;
                break;
        }

        progress++;//更改进度为4
        HashMap<String,Integer> hashMap5=new HashMap<>();
        hashMap5.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap5);

        // rannki starts one sector after the new userdata end.
        String rannkiSectorsStart=StringUtils.strToLong(userdataCastSectorsEnd)+1+"";
        // The absolute end argument is the recorded userdata end minus 10000, so 120000000 gives
        // 119990000.
        String rannkiSectorsEnd=StringUtils.strToLong(userdataCast.getSectorsEnd())-10000+"";
        SectorsInfoBean rannkiSectorsInfoBean=new SectorsInfoBean();
        rannkiSectorsInfoBean.setSectorsName("rannki");
        rannkiSectorsInfoBean.setSectors(userdataCast.getSectors());
        // The offset is added directly to userdata's number.
        rannkiSectorsInfoBean.setSectorsNumber((StringUtils.strToLong(userdataCast.getSectorsNumber())+rannkiNumberOffset)+"");//设置分区号
        MethodUtils.newRtempiRannkiSector(rannkiSectorsInfoBean,rannkiSectorsStart,rannkiSectorsEnd);

        progress++;//更改进度为5
        HashMap<String,Integer> hashMap6=new HashMap<>();
        hashMap6.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap6);

        if(!MethodUtils.isSonZaiSector(rannkiSectorsInfoBean.getSectors(),rannkiSectorsInfoBean.getSectorsNumber())){
            sendMessage2("159");
            return;
        }

        // Runs only after rannki is confirmed ("159" otherwise). The MTK back command is followed
        // by the MTK modoru command and the split command.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable1())).exec();

        progress++;//更改进度为6
        HashMap<String,Integer> hashMap7=new HashMap<>();
        hashMap7.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap7);

        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();


        progress++;//更改进度为7
        HashMap<String,Integer> hashMap8=new HashMap<>();
        hashMap8.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap8);

        // The same path rewrite as in the qc routines.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/",Constants.fileDir+"/nitiFile/")).exec();


        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());//关闭进度条对话框
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }

    /**
     * Layout for deviceType "5" and "6" on the non-qc branch. It follows the sequence of
     * qcSakuseiVabSystem, but resizes sdc, runs the MTK back and modoru commands, and reports
     * through sendMessage2. Each check is an if whose else sends a code and returns, so a
     * successful run goes down the nesting and then reaches the finish steps.
     */
    public final void qcSakuseiVabSystem4() {
        Map<String, Integer> map = new HashMap<>();
        map.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(map);

        Map<String, Integer> map1 = new HashMap<>();
        // Maximum 10, reached through nine increments when every step succeeds.
        map1.put("ProgressBarDialog_setMaxProgress", 10);
        EventBus.getDefault().post(map1);

        // The resize value is chosen as in mtkDanXiTongSD: "96", then "128", otherwise "80",
        // always on sdc.
        if (MethodUtils.maxPartitionIs96(selectedDevice)) {
            MethodUtils.setResizeTable("96", "sdc");
        } else if (MethodUtils.maxPartitionIs128(selectedDevice)) {
            MethodUtils.setResizeTable("128", "sdc");
        } else {
            MethodUtils.setResizeTable("80", "sdc");
        }

        progress += 1;
        Map<String, Integer> map2 = new HashMap<>();
        map2.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map2);

        SectorsInfoBean userdataSectorsInfo = Constants.sectorsInfoAllMap.get("userdata");

        // userdata shrinks to duoSystemInput1 GiB at its original start.
        MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
        MethodUtils.newSector(userdataSectorsInfo, userdataSectorsInfo.getSectorsStart(), "+" + duoSystemInput1 + "gib");
        boolean sonZaiSector = MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber());
        // The outer else sends "529" when userdata is missing.
        if (sonZaiSector) {//新扇区存在
            String userdataSectorsEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            // The default base is userdata's number + 1, with no getWindowsPartitions offset.
            String rtempiBaseNumber = StringUtils.strToLong(userdataSectorsInfo.getSectorsNumber()) + 1 + "";

            // 部分机型的分区编号偏移不同
            switch (selectedDevice) {
                // This single name keeps userdata's own number as the base.
                case "畅玩30plus":
                    rtempiBaseNumber = userdataSectorsInfo.getSectorsNumber();
                    break;
                case "realme GT7":
                case "realme GT Neo7Turbo":
                case "iQOO Z9 Tubro+":
                case "iQOO Pad":
                case "Redmi Note11 4G":
                case "Redmi 12":
                case "一加Pad2":
                case "小霸王M3":
                case "联想小新Pad Pro 12.7 2025":
                case "Redmi POCO M6":
                    rtempiBaseNumber = StringUtils.strToLong(userdataSectorsInfo.getSectorsNumber()) + 2 + "";
                    break;
            }

            progress += 1;
            Map<String, Integer> map3 = new HashMap<>();
            map3.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map3);

            SectorsInfoBean superSectorsInfo = Constants.sectorsInfoAllMap.get("super");
            String rtempiSize;

            // rtempi size as in the qc routines: sectorsToMB(sectorsCountSize minus the super
            // size), doubled when set 4 or 5 is chosen.
            if (isSelectSystem4 || isSelectSystem5) {
                rtempiSize = "+" + StringUtils.sectorsToMB((sectorsCountSize - StringUtils.strToLong(superSectorsInfo.getSectorsSize()))) * 2 + "mib";
            } else {
                rtempiSize = "+" + StringUtils.sectorsToMB((sectorsCountSize - StringUtils.strToLong(superSectorsInfo.getSectorsSize()))) + "mib";
            }

            // rtempi starts one sector after the new userdata end.
            String rtempiARtempiASectorsStart = StringUtils.strToLong(userdataSectorsEnd) + 1 + "";

            //创建rtempi分区,起始位置为userdata结束位置+1
            SectorsInfoBean rtempiARtempiASectorsInfo = new SectorsInfoBean();
            rtempiARtempiASectorsInfo.setSectorsName("rtempi");
            rtempiARtempiASectorsInfo.setSectors(userdataSectorsInfo.getSectors());
            // The rtempi number is one above rtempiBaseNumber. With userdata number 40
            // that gives 42 by default, 41 for the first case and 43 for the listed devices.
            rtempiARtempiASectorsInfo.setSectorsNumber(StringUtils.strToLong(rtempiBaseNumber) + 1 + "");
            MethodUtils.newRtempiRannkiSector(rtempiARtempiASectorsInfo, rtempiARtempiASectorsStart, rtempiSize);
            // The else for this check sends "451".
            sonZaiSector = MethodUtils.isSonZaiSector(rtempiARtempiASectorsInfo.getSectors(), rtempiARtempiASectorsInfo.getSectorsNumber());
            if (sonZaiSector) {//新扇区存在
                String rtempiASectorsEnd = MethodUtils.getSectorsEnd(rtempiARtempiASectorsInfo.getSectorsNumber(), rtempiARtempiASectorsInfo.getSectors());
                String rtempiNRtempiASectorsNumber = rtempiARtempiASectorsInfo.getSectorsNumber();

                progress += 1;
                Map<String, Integer> map4 = new HashMap<>();
                map4.put("ProgressBarDialog_setProgress", progress);
                EventBus.getDefault().post(map4);

                String rtempiARannkiSectorsEnd = rtempiASectorsEnd;
                String rtempiARannkiSectorsNumber = rtempiNRtempiASectorsNumber;
                // Optional rannki after rtempi. When it is created, the running number and end
                // move to rannki; a missing one sends "532".
                if (isRequireSD && duoSystemInputSD != 0) {//需要SD分区,就创建分区
                    String rannkiRtempiNRannkiSectorsStart = StringUtils.strToLong(rtempiARannkiSectorsEnd) + 1 + "";
                    //创建rannki分区,起始位置为rtempi结束位置+1
                    SectorsInfoBean rannkiRtempiNRannkiTectorsInfo = new SectorsInfoBean();
                    rannkiRtempiNRannkiTectorsInfo.setSectorsName("rannki");
                    rannkiRtempiNRannkiTectorsInfo.setSectors(rtempiARtempiASectorsInfo.getSectors());
                    rannkiRtempiNRannkiTectorsInfo.setSectorsNumber(StringUtils.strToLong(rtempiARannkiSectorsNumber) + 1 + "");
                    MethodUtils.newRtempiRannkiSector(rannkiRtempiNRannkiTectorsInfo, rannkiRtempiNRannkiSectorsStart, "+" + duoSystemInputSD + "gib");
                    sonZaiSector = MethodUtils.isSonZaiSector(rannkiRtempiNRannkiTectorsInfo.getSectors(), rannkiRtempiNRannkiTectorsInfo.getSectorsNumber());
                    if (sonZaiSector) {//新扇区存在
                        rtempiARannkiSectorsNumber = rannkiRtempiNRannkiTectorsInfo.getSectorsNumber();
                        rtempiARannkiSectorsEnd = MethodUtils.getSectorsEnd(rannkiRtempiNRannkiTectorsInfo.getSectorsNumber(), rannkiRtempiNRannkiTectorsInfo.getSectors());
                    } else {
                        sendMessage2("532");//创建rannki失败
                        return;
                    }
                }

                progress += 1;
                Map<String, Integer> map5 = new HashMap<>();
                map5.put("ProgressBarDialog_setProgress", progress);
                EventBus.getDefault().post(map5);

                // The super entry is read from the map again and used as the reference size.
                superSectorsInfo = Constants.sectorsInfoAllMap.get("super");
                // super2SectorsInfo to super2SectorsInfo4 are the copies named super2 to super5,
                // in that order.
                SectorsInfoBean super2SectorsInfo = MethodUtils.copySectorsInfo(superSectorsInfo);
                SectorsInfoBean super2SectorsInfo2 = MethodUtils.copySectorsInfo(superSectorsInfo);
                SectorsInfoBean super2SectorsInfo3 = MethodUtils.copySectorsInfo(superSectorsInfo);
                SectorsInfoBean super2SectorsInfo4 = MethodUtils.copySectorsInfo(superSectorsInfo);
                if (kuorongSuper) {
                    super2SectorsInfo.setSectorsSize(kuorongSuperSize);
                    super2SectorsInfo2.setSectorsSize(kuorongSuperSize);
                    super2SectorsInfo3.setSectorsSize(kuorongSuperSize);
                    super2SectorsInfo4.setSectorsSize(kuorongSuperSize);
                }

                // super2 follows rtempi or rannki; "453" if missing, "454" on a size mismatch
                // without kuorongSuper.
                super2SectorsInfo.setSectorsName("super2");
                super2SectorsInfo.setSectorsNumber(StringUtils.strToLong(rtempiARannkiSectorsNumber) + 1 + "");
                String super2SectorsStart = StringUtils.strToLong(rtempiARannkiSectorsEnd) + 1 + "";
                super2SectorsInfo.setSectorsStart(super2SectorsStart);
                MethodUtils.newSector(super2SectorsInfo, super2SectorsStart, "+" + super2SectorsInfo.getSectorsSize());
                sonZaiSector = MethodUtils.isSonZaiSector(super2SectorsInfo.getSectors(), super2SectorsInfo.getSectorsNumber());
                if (sonZaiSector) {//新扇区存在
                    String super2SectorsSize = MethodUtils.getSectorsSize(super2SectorsInfo.getSectorsNumber(), super2SectorsInfo.getSectors());
                    if (!kuorongSuper) {//如果没有选择扩容super
                        if (!super2SectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                            sendMessage2("454");//super2size错误
                            return;
                        }
                    }

                    // super3SectorsNumber and super3SectorsEnd track the last super copy created,
                    // whichever it is.
                    String super3SectorsNumber = super2SectorsInfo.getSectorsNumber();
                    String super3SectorsEnd = MethodUtils.getSectorsEnd(super2SectorsInfo.getSectorsNumber(), super2SectorsInfo.getSectors());

                    // Cumulative conditions as in the qc routines; codes 455 to 460 cover super3
                    // to super5.
                    if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
                        super2SectorsInfo2.setSectorsName("super3");
                        super2SectorsInfo2.setSectorsNumber(StringUtils.strToLong(super3SectorsNumber) + 1 + "");
                        String super3SectorsStart = StringUtils.strToLong(super3SectorsEnd) + 1 + "";
                        super2SectorsInfo2.setSectorsStart(super3SectorsStart);
                        MethodUtils.newSector(super2SectorsInfo2, super3SectorsStart, "+" + super2SectorsInfo2.getSectorsSize());
                        sonZaiSector = MethodUtils.isSonZaiSector(super2SectorsInfo2.getSectors(), super2SectorsInfo2.getSectorsNumber());
                        if (sonZaiSector) {//新扇区存在
                            String super3SectorsSize = MethodUtils.getSectorsSize(super2SectorsInfo2.getSectorsNumber(), super2SectorsInfo2.getSectors());
                            if (!kuorongSuper) {//如果没有选择扩容super
                                if (!super3SectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                    sendMessage2("456");//super3size错误
                                    return;
                                }
                            }

                            super3SectorsNumber = super2SectorsInfo2.getSectorsNumber();
                            super3SectorsEnd = MethodUtils.getSectorsEnd(super2SectorsInfo2.getSectorsNumber(), super2SectorsInfo2.getSectors());
                        } else {
                            sendMessage2("455");//创建super3失败
                            return;
                        }
                    }

                    if (isSelectSystem4 || isSelectSystem5) {
                        super2SectorsInfo3.setSectorsName("super4");
                        super2SectorsInfo3.setSectorsNumber(StringUtils.strToLong(super3SectorsNumber) + 1 + "");
                        String super4SectorsStart = StringUtils.strToLong(super3SectorsEnd) + 1 + "";
                        super2SectorsInfo3.setSectorsStart(super4SectorsStart);
                        MethodUtils.newSector(super2SectorsInfo3, super4SectorsStart, "+" + super2SectorsInfo3.getSectorsSize());
                        sonZaiSector = MethodUtils.isSonZaiSector(super2SectorsInfo3.getSectors(), super2SectorsInfo3.getSectorsNumber());
                        if (sonZaiSector) {//新扇区存在
                            String super4SectorsSize = MethodUtils.getSectorsSize(super2SectorsInfo3.getSectorsNumber(), super2SectorsInfo3.getSectors());
                            if (!kuorongSuper) {//如果没有选择扩容super
                                if (!super4SectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                    sendMessage2("458");//super4size错误
                                    return;
                                }
                            }

                            super3SectorsNumber = super2SectorsInfo3.getSectorsNumber();
                            super3SectorsEnd = MethodUtils.getSectorsEnd(super2SectorsInfo3.getSectorsNumber(), super2SectorsInfo3.getSectors());
                        } else {
                            sendMessage2("457");//创建super4失败
                            return;
                        }
                    }

                    if (isSelectSystem5) {
                        super2SectorsInfo4.setSectorsName("super5");
                        super2SectorsInfo4.setSectorsNumber(StringUtils.strToLong(super3SectorsNumber) + 1 + "");
                        String super5SectorsStart = StringUtils.strToLong(super3SectorsEnd) + 1 + "";
                        super2SectorsInfo4.setSectorsStart(super5SectorsStart);
                        MethodUtils.newSector(super2SectorsInfo4, super5SectorsStart, "+" + super2SectorsInfo4.getSectorsSize());
                        sonZaiSector = MethodUtils.isSonZaiSector(super2SectorsInfo4.getSectors(), super2SectorsInfo4.getSectorsNumber());
                        if (sonZaiSector) {//新扇区存在
                            String super5SectorsSize = MethodUtils.getSectorsSize(super2SectorsInfo4.getSectorsNumber(), super2SectorsInfo4.getSectors());
                            if (!kuorongSuper) {//如果没有选择扩容super
                                if (!super5SectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                    sendMessage2("460");//super5size错误
                                    return;
                                }
                            }

                            super3SectorsNumber = super2SectorsInfo4.getSectorsNumber();
                            super3SectorsEnd = MethodUtils.getSectorsEnd(super2SectorsInfo4.getSectorsNumber(), super2SectorsInfo4.getSectors());
                        } else {
                            sendMessage2("459");//创建super5失败
                            return;
                        }
                    }

                    progress += 1;
                    Map<String, Integer> map6 = new HashMap<>();
                    map6.put("ProgressBarDialog_setProgress", progress);
                    EventBus.getDefault().post(map6);

                    // The first MTK back command runs once every super copy exists.
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable1())).exec();

                    SectorsInfoBean modem_aSectorsInfo = Constants.sectorsInfoAllMap.get("modem_a");
                    SectorsInfoBean modem_bSectorsInfo = Constants.sectorsInfoAllMap.get("modem_b");
                    // The name swap runs only when both modem_a and modem_b are in the map.
                    // modem_b's name with the int 2 appended gives the temporary name, then
                    // modem_b takes modem_a's name and modem_a takes modem_b's.
                    if (modem_aSectorsInfo != null && modem_bSectorsInfo != null) {
                        //交换modem_a与modem_b的分区名
                        MethodUtils.changeNameSector(modem_aSectorsInfo.getSectorsNumber(), modem_aSectorsInfo.getSectors(), modem_bSectorsInfo.getSectorsName() + 2);
                        MethodUtils.changeNameSector(modem_bSectorsInfo.getSectorsNumber(), modem_bSectorsInfo.getSectors(), modem_aSectorsInfo.getSectorsName());
                        MethodUtils.changeNameSector(modem_aSectorsInfo.getSectorsNumber(), modem_aSectorsInfo.getSectors(), modem_bSectorsInfo.getSectorsName());
                    }

                    // super moves to super2's range: the original and the super2 copy are deleted,
                    // and super is recreated from its bean at super2's start and size. "461" is
                    // sent if it is missing, and "531" on a size mismatch without kuorongSuper.
                    MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                    MethodUtils.deleteSector(super2SectorsInfo.getSectorsNumber(), super2SectorsInfo.getSectors());
                    MethodUtils.newSector(superSectorsInfo, super2SectorsInfo.getSectorsStart(), "+" + super2SectorsInfo.getSectorsSize());
                    sonZaiSector = MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(), superSectorsInfo.getSectorsNumber());
                    if (sonZaiSector) {//新扇区存在
                        String superSectorsSize = MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                        if (!kuorongSuper) {//如果没有选择扩容super
                            // The reference size comes from the same bean that was just recreated.
                            if (!superSectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                sendMessage2("531");//super
                                return;
                            }
                        }

                        progress += 1;
                        Map<String, Integer> map7 = new HashMap<>();
                        map7.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map7);

                        // metadata is rebuilt with its recorded size.
                        SectorsInfoBean metadataSectorsInfo = Constants.sectorsInfoAllMap.get("metadata");
                        MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                        // metadata follows the last super copy's end; "463" if missing, "530" on a
                        // size mismatch.
                        String metadataSectorsStart = StringUtils.strToLong(super3SectorsEnd) + 1 + "";
                        MethodUtils.newSector(metadataSectorsInfo, metadataSectorsStart, "+" + metadataSectorsInfo.getSectorsSize());
                        sonZaiSector = MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber());
                        if (sonZaiSector) {//新扇区存在
                            String metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                            String metadataSectorsSize = MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                            if (!metadataSectorsSize.equals(metadataSectorsInfo.getSectorsSize())) {
                                sendMessage2("530");//metadata
                                return;
                            }

                            progress += 1;
                            Map<String, Integer> map8 = new HashMap<>();
                            map8.put("ProgressBarDialog_setProgress", progress);
                            EventBus.getDefault().post(map8);

                            //创建A区
                            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
                            // Set A userdata follows metadata with duoSystemInput2 GiB, or runs to
                            // the recorded end minus 10000 sectors when isSelectSystem2 is set;
                            // "465" if missing.
                            MethodUtils.newSector(userdataSectorsInfo, StringUtils.strToLong(metadataSectorsEnd) + 1 + "", isSelectSystem2 ? (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000) + "" : "+" + duoSystemInput2 + "gib");
                            sonZaiSector = MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber());
                            if (sonZaiSector) {//新扇区存在
                                userdataSectorsEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());

                                progress += 1;
                                Map<String, Integer> map9 = new HashMap<>();
                                map9.put("ProgressBarDialog_setProgress", progress);
                                EventBus.getDefault().post(map9);

                                // Second MTK back command. Sets B, C and D below each move super
                                // to the next copy, rebuild metadata after the current userdata
                                // end and userdata after metadata, then run the back command with
                                // the next index.
                                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable2())).exec();

                                // Set B; codes 466 to 471 cover super, metadata and userdata.
                                if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
                                    MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                    MethodUtils.deleteSector(super2SectorsInfo2.getSectorsNumber(), super2SectorsInfo2.getSectors());
                                    MethodUtils.newSector(superSectorsInfo, super2SectorsInfo2.getSectorsStart(), "+" + super2SectorsInfo2.getSectorsSize());
                                    sonZaiSector = MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(), superSectorsInfo.getSectorsNumber());
                                    if (sonZaiSector) {//新扇区存在
                                        superSectorsSize = MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                        if (!kuorongSuper) {//如果没有选择扩容super
                                            if (!superSectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                                sendMessage2("467");//super-B
                                                return;
                                            }
                                        }

                                        //创建metadata-b
                                        MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                        MethodUtils.newSector(metadataSectorsInfo, StringUtils.strToLong(userdataSectorsEnd) + 1 + "", "+" + metadataSectorsInfo.getSectorsSize());
                                        sonZaiSector = MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber());
                                        if (sonZaiSector) {//新扇区存在
                                            metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            metadataSectorsSize = MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            if (!metadataSectorsSize.equals(metadataSectorsInfo.getSectorsSize())) {
                                                sendMessage2("469");//metadata-b
                                                return;
                                            }

                                            //创建B区
                                            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
                                            MethodUtils.newSector(userdataSectorsInfo, StringUtils.strToLong(metadataSectorsEnd) + 1 + "", isSelectSystem3 ? (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000) + "" : "+" + duoSystemInput3 + "gib");
                                            sonZaiSector = MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber());
                                            if (sonZaiSector) {//新扇区存在
                                                userdataSectorsEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());

                                                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable3())).exec();
                                            } else {
                                                sendMessage2("471");//userdata-b
                                                return;
                                            }
                                        } else {
                                            sendMessage2("468");//metadata-b
                                            return;
                                        }
                                    } else {
                                        sendMessage2("466");//super-B
                                        return;
                                    }
                                }

                                // Set C; codes 472 to 476.
                                if (isSelectSystem4 || isSelectSystem5) {
                                    MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                    MethodUtils.deleteSector(super2SectorsInfo3.getSectorsNumber(), super2SectorsInfo3.getSectors());
                                    MethodUtils.newSector(superSectorsInfo, super2SectorsInfo3.getSectorsStart(), "+" + super2SectorsInfo3.getSectorsSize());
                                    sonZaiSector = MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(), superSectorsInfo.getSectorsNumber());
                                    if (sonZaiSector) {//新扇区存在
                                        superSectorsSize = MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                        if (!kuorongSuper) {//如果没有选择扩容super
                                            if (!superSectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                                sendMessage2("473");//super-C
                                                return;
                                            }
                                        }

                                        //创建metadata-c
                                        MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                        MethodUtils.newSector(metadataSectorsInfo, StringUtils.strToLong(userdataSectorsEnd) + 1 + "", "+" + metadataSectorsInfo.getSectorsSize());
                                        sonZaiSector = MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber());
                                        if (sonZaiSector) {//新扇区存在
                                            metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            metadataSectorsSize = MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            if (!metadataSectorsSize.equals(metadataSectorsInfo.getSectorsSize())) {
                                                sendMessage2("475");//metadata-c
                                                return;
                                            }

                                            //创建C区
                                            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
                                            MethodUtils.newSector(userdataSectorsInfo, StringUtils.strToLong(metadataSectorsEnd) + 1 + "", isSelectSystem4 ? (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000) + "" : "+" + duoSystemInput4 + "gib");
                                            sonZaiSector = MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber());
                                            if (sonZaiSector) {//新扇区存在
                                                userdataSectorsEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());

                                                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable4())).exec();
                                            } else {
                                                sendMessage2("476");//userdata-c
                                                return;
                                            }
                                        } else {
                                            sendMessage2("474");//metadata-c
                                            return;
                                        }
                                    } else {
                                        sendMessage2("472");//super-C
                                        return;
                                    }

                                }

                                // Set D; codes 477 to 481.
                                if (isSelectSystem5) {
                                    MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                    MethodUtils.deleteSector(super2SectorsInfo4.getSectorsNumber(), super2SectorsInfo4.getSectors());
                                    MethodUtils.newSector(superSectorsInfo, super2SectorsInfo4.getSectorsStart(), "+" + super2SectorsInfo4.getSectorsSize());
                                    sonZaiSector = MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(), superSectorsInfo.getSectorsNumber());
                                    if (sonZaiSector) {//新扇区存在
                                        superSectorsSize = MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                        if (!kuorongSuper) {//如果没有选择扩容super
                                            if (!superSectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                                sendMessage2("478");//super-D
                                                return;
                                            }
                                        }

                                        //创建metadata-d
                                        MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                        MethodUtils.newSector(metadataSectorsInfo, StringUtils.strToLong(userdataSectorsEnd) + 1 + "", "+" + metadataSectorsInfo.getSectorsSize());
                                        sonZaiSector = MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber());
                                        if (sonZaiSector) {//新扇区存在
                                            metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            metadataSectorsSize = MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            if (!metadataSectorsSize.equals(metadataSectorsInfo.getSectorsSize())) {
                                                sendMessage2("480");//metadata-d
                                                return;
                                            }

                                            //创建D区
                                            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
                                            MethodUtils.newSector(userdataSectorsInfo, StringUtils.strToLong(metadataSectorsEnd) + 1 + "", isSelectSystem5 ? (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000) + "" : "+" + duoSystemInput5 + "gib");
                                            sonZaiSector = MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber());
                                            if (sonZaiSector) {//新扇区存在
                                                userdataSectorsEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());

                                                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable5())).exec();
                                            } else {
                                                sendMessage2("481");//userdata-d
                                                return;
                                            }
                                        } else {
                                            sendMessage2("479");//metadata-d
                                            return;
                                        }
                                    } else {
                                        sendMessage2("477");//super-D
                                        return;
                                    }

                                }
                            } else {
                                // userdata-A failure: reached when set A's userdata is missing
                                // after recreation.
                                sendMessage2("465");//userdata-a
                                return;
                            }
                        } else {
                            sendMessage2("463");//metadata-a
                            return;
                        }
                    } else {
                        sendMessage2("461");//修改super
                        return;
                    }
                } else {
                    sendMessage2("453");//创建super2失败
                    return;
                }
            } else {
                sendMessage2("451");//创建rtempiA分区失败
                return;
            }
        } else {
            // Outermost failure, sent when the first userdata recreation cannot be found.
            sendMessage2("529");//userdata未创建
            return;
        }

        // Reached only when every nested check above has succeeded, because each else branch
        // returns.
        progress += 1;
        Map<String, Integer> map10 = new HashMap<>();
        map10.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map10);

        // The MTK modoru command runs before the shared split command, as in mtkDanXiTongSD.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();

        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/", Constants.fileDir + "/nitiFile/")).exec();

        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }

    /**
     * Returns false to BaseService. This class only posts to EventBus and declares no subscriber
     * methods.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
