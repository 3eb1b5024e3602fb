/*
 * Formats, mounts and fills device partitions for a ROM install by running one long root shell
 * batch on a background thread while the service runs in the foreground. onStartCommand queues the
 * work on BaseApplication.executorService, shows a silent notification, decrypts the device list
 * kept in MMKV and picks one entry by the intent's position extra. It then builds a list of shell
 * commands whose contents depend on Constants.existRannki and Constants.existRtempi. Around that
 * batch it saves three /proc/sys/vm values, lowers them for the run and writes the saved values
 * back afterwards. It ends by posting two sticky EventBus events and stopping itself, and it also
 * stops early when the device info cannot be read.
 */
package com.example.ourom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.bean.DeviceInfoBean;
import com.example.ourom.bean.SectorsCheckInfoBean;
import com.example.ourom.eventbusbean.InsutoruActivityHantiSisutemuBean;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ROMをインストールするサービス
 */
public class InstallService extends BaseService {

    /**
     * Returns at once with START_NOT_STICKY while every step runs later on the executor thread, so
     * a caller cannot tell from the return value whether the install succeeded. The result reaches
     * the UI only through the two sticky events posted at the end. Each path through the
     * background task, including both early exits, ends in stopSelf().
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on the calling thread before the background task is queued, with the tag
        // "InstallService" and 600000L, which is ten minutes when read as milliseconds. It is not
        // released anywhere in this class, so its lifetime depends on how initWakeLock handles
        // that value.
        initWakeLock("InstallService", 600000L);
        // The shell commands below block until they finish and can copy whole partitions, so they
        // run on the shared executor rather than on the thread that called onStartCommand.
        BaseApplication.executorService.execute(() -> {
            // The notification channel is built on each start. The id "InsutoruActivity_id" must
            // be the same string passed to the builder below, or the notification would be posted
            // to a channel that was never created.
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("InsutoruActivity_id",
                    getResources().getString(R.string.low_progress),
                    NotificationManager.IMPORTANCE_LOW);
            // Clearing the sound, together with IMPORTANCE_LOW, keeps the progress notification
            // silent. setOnlyAlertOnce further down keeps later updates under the same id from
            // alerting again.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            // Title and text come from string resources, and the small icon must exist in
            // drawables, because a foreground notification without a valid small icon is rejected
            // by the platform.
            Notification notification = new NotificationCompat.Builder(InstallService.this, "InsutoruActivity_id")
                    .setContentTitle(getResources().getString(R.string.install_system))
                    .setContentText(getResources().getString(R.string.install_system_text))
                    .setSmallIcon(R.drawable.ic_stat_small)
                    .setOnlyAlertOnce(true)
                    .build();
            // Both this call and startForeground use id 5, so the service's foreground
            // notification and the posted one are the same entry and do not appear twice.
            notificationManager.notify(5, notification);
            // FOREGROUND_SERVICE_TYPE_DATA_SYNC must match a type declared for this service in the
            // manifest on platform versions that enforce foreground service types. The call
            // happens on the executor thread after onStartCommand has already returned.
            startForeground(5, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);

            //保存されたデバイス情報を復号します
            int position = intent.getIntExtra("position", 0);
            // The stored device info is read from MMKV under the key "setubiinfxo" and defaults to
            // "" when it is absent. It is decrypted with a key produced by
            // NativeMethodUtils.eieiesu() and Base64-decoded by StringUtils. The same key must
            // have been used when the value was written, or the result here will not be usable
            // JSON.
            String deviceInfoJson = AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()),
                    MMKVStorageUtils.getString("setubiinfxo", ""));
            // An empty decrypt result covers both a missing MMKV entry and a failed decryption. In
            // that case the service stops without posting any EventBus event, so a waiting
            // progress dialog is not dismissed by this path.
            if (TextUtils.isEmpty(deviceInfoJson)) {
                stopSelf();
                return;
            }
            // Gson parses the JSON into DeviceInfoBean, and the entry at the position extra (0
            // when the extra is absent) is taken as a raw LinkedHashMap. Its values are later cast
            // to SectorsCheckInfoBean and looked up by the selectDevice extra.
            LinkedHashMap allDeviceInfoMap = (LinkedHashMap) new Gson().fromJson(deviceInfoJson, DeviceInfoBean.class)
                    .getAllDeviceInfoMap().get(position);
            // A null entry for this position ends the service the same way as an empty decrypt,
            // again without notifying the UI.
            if (allDeviceInfoMap == null) {
                stopSelf();
                return;
            }

            // Every command is added in the order it must run and the whole list is executed as
            // one batch further down. The order matters: formatting must come before mounting,
            // mounting before any write under /mnt, and the last write under /mnt/rtempi before
            // the command queued at the unmount step.
            final List<String> commands = new ArrayList<>();

            // This block runs only when Constants.existRannki is set. It builds an ext4 file
            // system on the partition path made from Constants.byName plus "rannki", mounts it at
            // /mnt/rannki and writes a small SD.txt text file into it. mke2fs erases whatever the
            // partition held before.
            if (Constants.existRannki) {
                //仮想SDカードのパーティションフォーマット
                commands.add(Constants.fileDir + "/nitiFile/mke2fs -t ext4 " + Constants.byName + "rannki");

                //仮想SDカードをマウント
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rannki");
                // The mount has to follow both mke2fs and the mkdir above it, because it needs an
                // ext4 file system to mount and an existing mount point. The echo that follows
                // writes into the mounted volume, not into the bare directory.
                commands.add("mount -t ext4 " + Constants.byName + "rannki" + " " + "/mnt/rannki");

                //情報生成
                commands.add("echo \"\u865a\u62dfSD\u5361\u521b\u5efa\u6210\u529f\uff01\u672c\u6587\u4ef6\u53ef\u5220\u9664\" > /mnt/rannki/SD.txt");
            }

            // This block runs only when Constants.existRtempi is set. It wipes and formats the
            // rtempi partition, mounts it, builds the system_rom tree, copies files from /sdcard
            // into it, queues the unmount command and then copies block devices between partitions
            // named under Constants.byName.
            if (Constants.existRtempi) {
                //rtempiパーティションを作成してマウントします
                commands.add(Constants.fileDir + "/nitiFile/busybox dd if=/dev/zero of=" + Constants.byName + "rtempi bs=1024000000");
                // This runs after the dd fill just above, which has no count, so it writes zero
                // blocks of 1,024,000,000 bytes (about 976 MiB each) until it reaches the end of
                // the partition. mke2fs then lays a fresh ext4 file system over the zeroed space.
                commands.add(Constants.fileDir + "/nitiFile/mke2fs -t ext4 " + Constants.byName + "rtempi");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi");
                // Every later command that writes under /mnt/rtempi depends on this mount
                // succeeding. If it fails, those mkdir and cp commands write into the plain
                // directory on the root file system instead.
                commands.add("mount -t ext4 " + Constants.byName + "rtempi" + " " + "/mnt/rtempi");
                // mkdir -p creates missing parents and does not fail on directories that already
                // exist, so these calls do not depend on one another for correctness.
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou");

                //ファイルを/mnt/rtempi/system_rom/hyouにコピーします
                commands.add("if [ -f /sdcard/Rannki/itia ]; then\n" +
                        "    cp /sdcard/Rannki/itia /mnt/rtempi/system_rom/hyou/itia\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/itib ]; then\n" +
                        "    cp /sdcard/Rannki/itib /mnt/rtempi/system_rom/hyou/itib\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/itic ]; then\n" +
                        "    cp /sdcard/Rannki/itic /mnt/rtempi/system_rom/hyou/itic\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/itid ]; then\n" +
                        "    cp /sdcard/Rannki/itid /mnt/rtempi/system_rom/hyou/itid\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/itie ]; then\n" +
                        "    cp /sdcard/Rannki/itie /mnt/rtempi/system_rom/hyou/itie\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/itif ]; then\n" +
                        "    cp /sdcard/Rannki/itif /mnt/rtempi/system_rom/hyou/itif\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/nia ]; then\n" +
                        "    cp /sdcard/Rannki/nia /mnt/rtempi/system_rom/hyou/nia\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/nib ]; then\n" +
                        "    cp /sdcard/Rannki/nib /mnt/rtempi/system_rom/hyou/nib\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/nic ]; then\n" +
                        "    cp /sdcard/Rannki/nic /mnt/rtempi/system_rom/hyou/nic\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/nid ]; then\n" +
                        "    cp /sdcard/Rannki/nid /mnt/rtempi/system_rom/hyou/nid\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/nie ]; then\n" +
                        "    cp /sdcard/Rannki/nie /mnt/rtempi/system_rom/hyou/nie\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/nif ]; then\n" +
                        "    cp /sdcard/Rannki/nif /mnt/rtempi/system_rom/hyou/nif\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sana ]; then\n" +
                        "    cp /sdcard/Rannki/sana /mnt/rtempi/system_rom/hyou/sana\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sanb ]; then\n" +
                        "    cp /sdcard/Rannki/sanb /mnt/rtempi/system_rom/hyou/sanb\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sanc ]; then\n" +
                        "    cp /sdcard/Rannki/sanc /mnt/rtempi/system_rom/hyou/sanc\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sand ]; then\n" +
                        "    cp /sdcard/Rannki/sand /mnt/rtempi/system_rom/hyou/sand\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sane ]; then\n" +
                        "    cp /sdcard/Rannki/sane /mnt/rtempi/system_rom/hyou/sane\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sanf ]; then\n" +
                        "    cp /sdcard/Rannki/sanf /mnt/rtempi/system_rom/hyou/sanf\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/yona ]; then\n" +
                        "    cp /sdcard/Rannki/yona /mnt/rtempi/system_rom/hyou/yona\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/yonb ]; then\n" +
                        "    cp /sdcard/Rannki/yonb /mnt/rtempi/system_rom/hyou/yonb\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/yonc ]; then\n" +
                        "    cp /sdcard/Rannki/yonc /mnt/rtempi/system_rom/hyou/yonc\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/yond ]; then\n" +
                        "    cp /sdcard/Rannki/yond /mnt/rtempi/system_rom/hyou/yond\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/yone ]; then\n" +
                        "    cp /sdcard/Rannki/yone /mnt/rtempi/system_rom/hyou/yone\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/yonf ]; then\n" +
                        "    cp /sdcard/Rannki/yonf /mnt/rtempi/system_rom/hyou/yonf\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/goa ]; then\n" +
                        "    cp /sdcard/Rannki/goa /mnt/rtempi/system_rom/hyou/goa\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/gob ]; then\n" +
                        "    cp /sdcard/Rannki/gob /mnt/rtempi/system_rom/hyou/gob\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/goc ]; then\n" +
                        "    cp /sdcard/Rannki/goc /mnt/rtempi/system_rom/hyou/goc\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/god ]; then\n" +
                        "    cp /sdcard/Rannki/god /mnt/rtempi/system_rom/hyou/god\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/goe ]; then\n" +
                        "    cp /sdcard/Rannki/goe /mnt/rtempi/system_rom/hyou/goe\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/gof ]; then\n" +
                        "    cp /sdcard/Rannki/gof /mnt/rtempi/system_rom/hyou/gof\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/rokua ]; then\n" +
                        "    cp /sdcard/Rannki/rokua /mnt/rtempi/system_rom/hyou/rokua\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/rokub ]; then\n" +
                        "    cp /sdcard/Rannki/rokub /mnt/rtempi/system_rom/hyou/rokub\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/rokuc ]; then\n" +
                        "    cp /sdcard/Rannki/rokuc /mnt/rtempi/system_rom/hyou/rokuc\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/rokud ]; then\n" +
                        "    cp /sdcard/Rannki/rokud /mnt/rtempi/system_rom/hyou/rokud\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/rokue ]; then\n" +
                        "    cp /sdcard/Rannki/rokue /mnt/rtempi/system_rom/hyou/rokue\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/rokuf ]; then\n" +
                        "    cp /sdcard/Rannki/rokuf /mnt/rtempi/system_rom/hyou/rokuf\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sitia ]; then\n" +
                        "    cp /sdcard/Rannki/sitia /mnt/rtempi/system_rom/hyou/sitia\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sitib ]; then\n" +
                        "    cp /sdcard/Rannki/sitib /mnt/rtempi/system_rom/hyou/sitib\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sitic ]; then\n" +
                        "    cp /sdcard/Rannki/sitic /mnt/rtempi/system_rom/hyou/sitic\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sitid ]; then\n" +
                        "    cp /sdcard/Rannki/sitid /mnt/rtempi/system_rom/hyou/sitid\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sitie ]; then\n" +
                        "    cp /sdcard/Rannki/sitie /mnt/rtempi/system_rom/hyou/sitie\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/sitif ]; then\n" +
                        "    cp /sdcard/Rannki/sitif /mnt/rtempi/system_rom/hyou/sitif\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/hatia ]; then\n" +
                        "    cp /sdcard/Rannki/hatia /mnt/rtempi/system_rom/hyou/hatia\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/hatib ]; then\n" +
                        "    cp /sdcard/Rannki/hatib /mnt/rtempi/system_rom/hyou/hatib\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/hatic ]; then\n" +
                        "    cp /sdcard/Rannki/hatic /mnt/rtempi/system_rom/hyou/hatic\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/hatid ]; then\n" +
                        "    cp /sdcard/Rannki/hatid /mnt/rtempi/system_rom/hyou/hatid\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/hatie ]; then\n" +
                        "    cp /sdcard/Rannki/hatie /mnt/rtempi/system_rom/hyou/hatie\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/hatif ]; then\n" +
                        "    cp /sdcard/Rannki/hatif /mnt/rtempi/system_rom/hyou/hatif\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/kua ]; then\n" +
                        "    cp /sdcard/Rannki/kua /mnt/rtempi/system_rom/hyou/kua\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/kub ]; then\n" +
                        "    cp /sdcard/Rannki/kub /mnt/rtempi/system_rom/hyou/kub\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/kuc ]; then\n" +
                        "    cp /sdcard/Rannki/kuc /mnt/rtempi/system_rom/hyou/kuc\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/kud ]; then\n" +
                        "    cp /sdcard/Rannki/kud /mnt/rtempi/system_rom/hyou/kud\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/kue ]; then\n" +
                        "    cp /sdcard/Rannki/kue /mnt/rtempi/system_rom/hyou/kue\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/kuf ]; then\n" +
                        "    cp /sdcard/Rannki/kuf /mnt/rtempi/system_rom/hyou/kuf\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyua ]; then\n" +
                        "    cp /sdcard/Rannki/jyua /mnt/rtempi/system_rom/hyou/jyua\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyub ]; then\n" +
                        "    cp /sdcard/Rannki/jyub /mnt/rtempi/system_rom/hyou/jyub\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyuc ]; then\n" +
                        "    cp /sdcard/Rannki/jyuc /mnt/rtempi/system_rom/hyou/jyuc\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyud ]; then\n" +
                        "    cp /sdcard/Rannki/jyud /mnt/rtempi/system_rom/hyou/jyud\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyue ]; then\n" +
                        "    cp /sdcard/Rannki/jyue /mnt/rtempi/system_rom/hyou/jyue\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyuf ]; then\n" +
                        "    cp /sdcard/Rannki/jyuf /mnt/rtempi/system_rom/hyou/jyuf\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyuitia ]; then\n" +
                        "    cp /sdcard/Rannki/jyuitia /mnt/rtempi/system_rom/hyou/jyuitia\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyuitib ]; then\n" +
                        "    cp /sdcard/Rannki/jyuitib /mnt/rtempi/system_rom/hyou/jyuitib\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyuitic ]; then\n" +
                        "    cp /sdcard/Rannki/jyuitic /mnt/rtempi/system_rom/hyou/jyuitic\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyuitid ]; then\n" +
                        "    cp /sdcard/Rannki/jyuitid /mnt/rtempi/system_rom/hyou/jyuitid\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyuitie ]; then\n" +
                        "    cp /sdcard/Rannki/jyuitie /mnt/rtempi/system_rom/hyou/jyuitie\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyuitif ]; then\n" +
                        "    cp /sdcard/Rannki/jyuitif /mnt/rtempi/system_rom/hyou/jyuitif\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyunia ]; then\n" +
                        "    cp /sdcard/Rannki/jyunia /mnt/rtempi/system_rom/hyou/jyunia\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyunib ]; then\n" +
                        "    cp /sdcard/Rannki/jyunib /mnt/rtempi/system_rom/hyou/jyunib\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyunic ]; then\n" +
                        "    cp /sdcard/Rannki/jyunic /mnt/rtempi/system_rom/hyou/jyunic\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyunid ]; then\n" +
                        "    cp /sdcard/Rannki/jyunid /mnt/rtempi/system_rom/hyou/jyunid\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyunie ]; then\n" +
                        "    cp /sdcard/Rannki/jyunie /mnt/rtempi/system_rom/hyou/jyunie\n" +
                        "fi\n" +
                        "if [ -f /sdcard/Rannki/jyunif ]; then\n" +
                        "    cp /sdcard/Rannki/jyunif /mnt/rtempi/system_rom/hyou/jyunif\n" +
                        "fi");
                // The command before this one is a single multi-line shell script added as one
                // list entry. Each file is copied only when [ -f ] finds it under /sdcard/Rannki,
                // so missing files are skipped without error, and the same rule applies here to
                // fileList.txt.
                commands.add("if [ -f /sdcard/Rannki/fileList.txt ]; then\n" +
                        "    cp /sdcard/Rannki/fileList.txt /mnt/rtempi/system_rom/hyou/fileList.txt\n" +
                        "fi");
                // This creates five numbered system slots and five numbered hyou slots beside the
                // hyou directory filled above. system1/start is the only nested directory made
                // inside a slot.
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system1");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system2");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system3");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system4");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system5");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/system1/start");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou1");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou2");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou3");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou4");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/hyou5");
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/devices");
                // The device folder is named by getDevice() of the entry stored under the
                // selectDevice extra. The extra must name a key present in allDeviceInfoMap,
                // because the looked-up value is dereferenced with no null check.
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/system_rom/devices/" + ((SectorsCheckInfoBean) allDeviceInfoMap.get(intent.getStringExtra("selectDevice"))).getDevice());

                // The string returned by NativeMethodUtils.getSystemVersion() is queued as a shell
                // command at this point, so it runs while /mnt/rtempi is still mounted and after
                // the device directory exists.
                commands.add(NativeMethodUtils.getSystemVersion());
                commands.add(Constants.fileDir + "/nitiFile/busybox mkdir -p /mnt/rtempi/id");
                // ID3.txt is copied into /mnt/rtempi/id only if it exists on /sdcard. The id
                // directory is created just before, so the cp has a destination.
                commands.add("if [ -f /sdcard/ID3.txt ]; then\n" +
                        "    cp /sdcard/ID3.txt /mnt/rtempi/id/ID3.txt\n" +
                        "fi");

                // The command string returned here is queued after the last step that writes under
                // /mnt/rtempi, so anything added later that writes into that tree must go above
                // this line. The block-copy script that follows uses dd for each target. Each copy
                // runs only when [ -L ] finds the target link, for example modem2 gets the content
                // of modem, and modem_a is copied to modem_b only when modem_a exists.
                commands.add(NativeMethodUtils.umountRtempiParitition());

                //ブロックデバイスをコピーします
                commands.add("if [ -L " + Constants.byName + "modem2 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem of=" + Constants.byName + "modem2 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem3 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem of=" + Constants.byName + "modem3 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem4 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem of=" + Constants.byName + "modem4 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem5 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem of=" + Constants.byName + "modem5 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem_a ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem_a of=" + Constants.byName + "modem_b bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem_a2 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem_a of=" + Constants.byName + "modem_a2 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem_a3 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem_a of=" + Constants.byName + "modem_a3 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem_a4 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem_a of=" + Constants.byName + "modem_a4 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem_a5 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem_a of=" + Constants.byName + "modem_a5 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem_b2 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem_b of=" + Constants.byName + "modem_b2 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem_b3 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem_b of=" + Constants.byName + "modem_b3 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem_b4 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem_b of=" + Constants.byName + "modem_b4 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "modem_b5 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "modem_b of=" + Constants.byName + "modem_b5 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "persist2 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "persist of=" + Constants.byName + "persist2 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "persist3 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "persist of=" + Constants.byName + "persist3 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "persist4 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "persist of=" + Constants.byName + "persist4 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "persist5 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "persist of=" + Constants.byName + "persist5 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "system2 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "system of=" + Constants.byName + "system2 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "system3 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "system of=" + Constants.byName + "system3 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "system4 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "system of=" + Constants.byName + "system4 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "system5 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "system of=" + Constants.byName + "system5 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "system_a ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "system_a of=" + Constants.byName + "system_b bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "vendor2 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "vendor of=" + Constants.byName + "vendor2 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "vendor3 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "vendor of=" + Constants.byName + "vendor3 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "vendor4 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "vendor of=" + Constants.byName + "vendor4 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "vendor5 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "vendor of=" + Constants.byName + "vendor5 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "vendor_a ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "vendor_a of=" + Constants.byName + "vendor_b bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "cust2 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "cust of=" + Constants.byName + "cust2 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "cust3 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "cust of=" + Constants.byName + "cust3 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "cust4 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "cust of=" + Constants.byName + "cust4 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "cust5 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "cust of=" + Constants.byName + "cust5 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "super5 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "super of=" + Constants.byName + "super5 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "super4 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "super of=" + Constants.byName + "super4 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "super3 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "super of=" + Constants.byName + "super3 bs=1024000000\n" +
                        "fi\n" +
                        "if [ -L " + Constants.byName + "super2 ]; then\n" +
                        Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + "super of=" + Constants.byName + "super2 bs=1024000000\n" +
                        "fi");
            }

            // libsu's Shell.cmd takes varargs, so the list is turned into an array. All entries,
            // including the multi-line scripts, then run in one root shell job in list order.
            final String[] commandsArray = commands.toArray(new String[commands.size()]);

            //現在のメモリ設定を読み取ります
            Shell.Result finalSwappinessResult = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getSwappiness())).exec();
            // "0" is the fallback swappiness written back later when the read command prints
            // nothing. Only the first output line is kept, so a command that prints several lines
            // restores just the first.
            String finalSwappinessData = "0";
            // getOut() of a result with no output is checked for emptiness before get(0), which
            // avoids an IndexOutOfBoundsException.
            if (!finalSwappinessResult.getOut().isEmpty()) {
                finalSwappinessData = finalSwappinessResult.getOut().get(0);
            }
            // extra_free_kbytes is read through the bundled busybox cat. When the file does not
            // exist, cat prints nothing to stdout, so "0" is the value written back after the
            // batch.
            Shell.Result finalExtraFreeKbytesResult = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/extra_free_kbytes").exec();
            String finalExrtaFreeKbytesData = "0";
            if (!finalExtraFreeKbytesResult.getOut().isEmpty()) {
                finalExrtaFreeKbytesData = finalExtraFreeKbytesResult.getOut().get(0);
            }
            // watermark_scale_factor falls back to "1" instead of "0" when nothing is read, and
            // that fallback is also the value set for the run.
            Shell.Result finalWatermarkScaleFactoResult = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/watermark_scale_factor").exec();
            String finalWatermarkScaleFactorData = "1";
            if (!finalWatermarkScaleFactoResult.getOut().isEmpty()) {
                finalWatermarkScaleFactorData = finalWatermarkScaleFactoResult.getOut().get(0);
            }

            // The three values are all read before this line, so they can be put back afterwards.
            // During the batch, swappiness is 0, extra_free_kbytes is 20480 (20 MiB of extra free
            // memory in kilobytes) and watermark_scale_factor is 1.
            Shell.cmd("echo 0 > /proc/sys/vm/swappiness",
                    "echo 20480 > /proc/sys/vm/extra_free_kbytes",
                    "echo 1 > /proc/sys/vm/watermark_scale_factor").exec();

            //メモリ設定を一時的に変更した状態でコマンドを実行し、その後元の値に戻します
            Shell.cmd(commandsArray).exec();

            // libsu's exec() blocks until the whole batch above has finished, so the restore
            // happens only after every dd and cp has returned. For example, a swappiness read of
            // "60" is written back with "echo 60 > /proc/sys/vm/swappiness".
            Shell.cmd("echo " + finalSwappinessData + " > /proc/sys/vm/swappiness",
                    "echo " + finalExrtaFreeKbytesData + " > /proc/sys/vm/extra_free_kbytes",
                    "echo " + finalWatermarkScaleFactorData + " > /proc/sys/vm/watermark_scale_factor").exec();

            // Sticky posts stay in EventBus after delivery, so a subscriber that registers after
            // the install ends still receives both events. These posts happen only on the path
            // that ran the batch, not on the two early exits.
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
            // This is posted after the dismiss event on the same thread, so a subscriber handling
            // both in posting order sees the progress dialog closed before this second event
            // arrives.
            EventBus.getDefault().postSticky(new InsutoruActivityHantiSisutemuBean());

            // Stops the service only after the batch, the restore and both posts have finished,
            // because each exec() above is synchronous.
            stopSelf();
        });
        // START_NOT_STICKY means the system does not recreate the service with a null intent if
        // its process is killed, so intent is non-null whenever the task reads its extras.
        return START_NOT_STICKY;
    }

    /**
     * Returns false. This class only posts events through EventBus.getDefault() and declares no
     * subscriber methods of its own.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
