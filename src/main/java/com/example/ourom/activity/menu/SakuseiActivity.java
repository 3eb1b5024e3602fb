/*
 * Runs a screen where the user picks a device profile, enters sizes for one to five systems plus
 * an optional SD share, and starts SakuseiService once those values pass several checks. initData
 * decrypts a device list on a background thread and fills the spinner arrays and deviceMap.
 * checkSectorsFix compares partition tables in the background and posts
 * "SakuseiActivity_sectorsFix" if they disagree. The main path is tvSakusei, then sakuSeiCheck,
 * then a confirm dialog whose OK result starts a reward video; the string event
 * "SakuseiActivity_sakusei_start_onADClose" then starts the service with all inputs as extras. The
 * fields deviceMap, sectorsCountSize and the kuorong pair are shared between the listeners,
 * showNeicun, the EventBus handlers and the service Intent, and the end or error events of a run
 * land in the two static methods at the bottom.
 */
package com.example.ourom.activity.menu;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.DeviceInfoBean;
import com.example.ourom.bean.SectorsCheckInfoBean;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.databinding.ActivitySakuseiBinding;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowBatteryDialog;
import com.example.ourom.dialog.ShowKuorongSuperDialog;
import com.example.ourom.dialog.ShowKuorongSystemDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.dialog.SuperRewardVideoADProgressDialog;
import com.example.ourom.service.SakuseiService;
import com.example.ourom.utils.ADUtils;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.SakuseiUtils;
import com.example.ourom.utils.StringUtils;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ActivitySakuseiBinding holds the views that every method reads and writes directly.
 * initViewModel returns null, yet initData still calls viewModel.getBattery, so the view model
 * must come from BaseActivity.
 */
public class SakuseiActivity extends BaseActivity<ActivitySakuseiBinding, BaseViewModel> {

    /**
     * Each array holds only the placeholder until initData replaces all four with copies of the
     * same list. The rbSakisei2 to rbSakisei5 listeners each install their own array into
     * spDevice.
     */
    public String[] devicesArray2 = {"请选择:"};
    public String[] devicesArray3 = {"请选择:"};
    public String[] devicesArray4 = {"请选择:"};
    public String[] devicesArray5 = {"请选择:"};

    /**
     * This is computed in initData only when neither Constants.existRtempi nor
     * Constants.existRannki is set, and it stays 0 otherwise. setDeviceInfo refuses every real
     * device while it is 0. showNeicun turns it into GB as the base of the used size, and the
     * value is passed to the service as "sectorsCountSize".
     */
    public long sectorsCountSize;
    /**
     * A raw map from device name to SectorsCheckInfoBean. Its insertion order becomes the spinner
     * order after the two fixed entries. sakuSeiCheck, setDeviceInfo and the service Intent look
     * up the selected spinner text here, so each spinner entry after index 1 must be a key.
     */
    public LinkedHashMap deviceMap = new LinkedHashMap<String, SectorsCheckInfoBean>();
    /**
     * Reused from the fragment manager when a fragment with its tag already exists, so that a
     * recreated activity shows the same instance.
     */
    public SuperRewardVideoADProgressDialog superRewardVideoADProgressDialog;

    /**
     * Filled by eventBusHashMap from the two kuorong dialogs. They are cleared by
     * initEnabled(true), kuorongSuper2 and kuorongSystem2, read by showNeicun and sent to the
     * service as extras.
     */
    public String kuorongSystemSize = "";
    public boolean kuorongSystem = false;
    public String kuorongSuperSize = "";
    public boolean kuorongSuper = false;

    @Override
    public ViewGroup getBannerADView() {
        // Returns the container that BaseActivity fills with the banner ad.
        return binding.flAd;
    }

    @Override
    public boolean useEventBus() {
        // The @Subscribe handlers below receive events only because this returns true.
        return true;
    }

    @Override
    public ActivitySakuseiBinding getBinding() {
        return ActivitySakuseiBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        // Finding the dialog by tag keeps a single instance across recreation, because the same
        // tag is used for every show call.
        Fragment loading = getSupportFragmentManager().findFragmentByTag("SuperRewardVideoADProgressDialog");
        if (loading == null) {
            superRewardVideoADProgressDialog = new SuperRewardVideoADProgressDialog();
        } else {
            superRewardVideoADProgressDialog = (SuperRewardVideoADProgressDialog) loading;
        }
        // The loading dialog stays up until the posted block at the end of the background task
        // calls dismiss.
        showLoadDialog();
        //检测分区表
        checkSectorsFix();
        // The dialog appears only for a known level below 20. A null level is ignored.
        viewModel.getBattery(this).observe(this, integer -> {
            if (integer != null && integer < 20) {
                new ShowBatteryDialog().show(getSupportFragmentManager(), "ShowBatteryDialog");
            }
        });
        // Decryption, JSON parsing and sectorsCountSize run off the main thread, and only the view
        // work is posted back.
        BaseApplication.executorService.execute(() -> {
            // "position" comes from the launching Intent and selects which device map of the
            // decrypted info is used. The default 0 picks the first one.
            int position = getIntent().getIntExtra("position", 0);
            String key = MMKVStorageUtils.getString("setubiinfxo", "");
            // The key comes from MMKV under "setubiinfxo" and the ciphertext is the Base64-decoded
            // native string. If decryption yields an empty string, the arrays keep only the
            // placeholder and deviceMap stays empty.
            String encrypt = StringUtils.decodeBase64(NativeMethodUtils.eieiesu());
            String decrypt = AESUtils.decrypt(encrypt, key);
            if (!TextUtils.isEmpty(decrypt)) {
                String allDeviceInfo = decrypt;
                Gson gson = new Gson();
                DeviceInfoBean deviceInfoBean = gson.fromJson(allDeviceInfo, DeviceInfoBean.class);
                LinkedHashMap deviceMap0 = (LinkedHashMap) deviceInfoBean.getAllDeviceInfoMap().get(position);
                // A null entry leaves the previous deviceMap in place instead of clearing it.
                if (deviceMap0 != null) {
                    deviceMap = deviceMap0;
                }
                // The spinner order is fixed as follows: index 0 is the placeholder, index 1 is
                // the request entry, and the device names follow in map order. For keys A and B
                // this gives ["请选择:", "申请其它适配机型", "A", "B"]. setSelection(0) elsewhere relies on
                // index 0 being the placeholder.
                List list = new ArrayList();
                list.add("请选择:");
                list.add("申请其它适配机型");
                for (String string : (Set<String>) deviceMap.keySet()) {
                    list.add(string);
                }
                // Each call builds a separate array from the same list, so the four spinner
                // sources start identical.
                devicesArray2 = (String[]) list.toArray(new String[list.size()]);
                devicesArray3 = (String[]) list.toArray(new String[list.size()]);
                devicesArray4 = (String[]) list.toArray(new String[list.size()]);
                devicesArray5 = (String[]) list.toArray(new String[list.size()]);
            }
            if (!Constants.existRtempi && !Constants.existRannki) {
                sectorsCountSize = MethodUtils.setSectorsCountSize(this);
            }
            // The views may only be touched on the main thread, so the spinner is set up and the
            // loading dialog closed through rootView.post after the data is ready.
            rootView.post(() -> {
                initKongJian();
                dismiss();
                MethodStatusUtils.checkSectors(this);
            });
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        // When checked, the SD field is cleared for input. When unchecked, it is locked at "0" and
        // a warning is shown. checkShuangxitong only demands a nonzero SD size while this box is
        // checked.
        binding.cbHavingSd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.etInputSd.setEnabled(true);
                binding.etInputSd.setText("");
            } else {
                binding.etInputSd.setEnabled(false);
                binding.etInputSd.setText("0");
                ShowWaringDialog.newInstance(getResources().getString(R.string.warning), getResources().getString(R.string.notXiShu), false, "SakuseiActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
            }
        });
        // rbSakisei2 is checked before initEnabled(true) because initEnabled reads the checked
        // count button to decide which system fields to lock at "0".
        binding.rbDuoxitong.setOnClickListener(view -> {
            binding.rbSakisei2.setChecked(true);
            initEnabled(true);
            showNeicun();
        });
        // initEnabled(false) checks rbSakisei1 and disables the multi-system fields. showNeicun
        // then takes its single-system branch.
        binding.rbDanxitong.setOnClickListener(view -> {
            initEnabled(false);
            showNeicun();
        });
        // initEnabled runs before showNeicun because it clears the kuorong flags that showNeicun
        // reads. Replacing the adapter returns the spinner to its first entry, so the device has
        // to be picked again, which reruns setDeviceInfo.
        binding.rbSakisei2.setOnClickListener(view -> {
            initEnabled(true);
            showNeicun();
            binding.spDevice.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, devicesArray2));
        });
        // Three or more systems need MethodUtils.checkPermission(). Without it the reward-video
        // progress dialog opens here, and checkInput repeats the same test before a run.
        binding.rbSakisei3.setOnClickListener(view -> {
            initEnabled(true);
            showNeicun();
            binding.spDevice.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, devicesArray3));
            if (!MethodUtils.checkPermission()) {
                superRewardVideoADProgressDialog.show(getSupportFragmentManager(), "SuperRewardVideoADProgressDialog");
            }
        });
        binding.rbSakisei4.setOnClickListener(view -> {
            initEnabled(true);
            showNeicun();
            binding.spDevice.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, devicesArray4));
            if (!MethodUtils.checkPermission()) {
                superRewardVideoADProgressDialog.show(getSupportFragmentManager(), "SuperRewardVideoADProgressDialog");
            }
        });
        binding.rbSakisei5.setOnClickListener(view -> {
            initEnabled(true);
            showNeicun();
            binding.spDevice.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, devicesArray5));
            if (!MethodUtils.checkPermission()) {
                superRewardVideoADProgressDialog.show(getSupportFragmentManager(), "SuperRewardVideoADProgressDialog");
            }
        });
        binding.spDevice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The request entry at index 1 opens TeiAnActivity and closes this screen instead
                // of loading a profile.
                if ("申请其它适配机型".equals(binding.spDevice.getItemAtPosition(position))) {
                    SakuseiActivity.this.startActivity(new Intent(SakuseiActivity.this, TeiAnActivity.class));
                    finish();
                    return;
                }
                // sakuseiEnd writes this file after a finished run. While it exists, no device can
                // be chosen, and the spinner falls back to the placeholder.
                File file = new File("/sdcard/Rannki/fileList.txt");
                if (file.exists()) {
                    MethodUtils.showSnackbar(SakuseiActivity.this, getResources().getString(R.string.nowxitongchuli), 0, null);
                    binding.spDevice.setSelection(0);
                    return;
                }
                setDeviceInfo((String) binding.spDevice.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The checks run in this order, and the first failure stops the click: checkRoot and
        // checkEmmc from BaseActivity, then slot "b", then Constants.fuckDD. Only then does
        // sakuSeiCheck validate the inputs.
        binding.tvSakusei.setOnClickListener(view -> {
            if (!checkRoot()) {
                return;
            }
            if (!checkEmmc()) {
                return;
            }
            if ("b".equals(Constants.slot)) {
                ShowWaringDialog.newInstance(getResources().getString(R.string.tips), getResources().getString(R.string.notSupposeSlot), false, "SakuseiActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                return;
            }
            if (Constants.fuckDD) {
                ShowWaringDialog.newInstance("", getResources().getString(R.string.error_gkiff), false, "SakuseiActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                return;
            }
            sakuSeiCheck();
        });
        // The confirm dialog from sakuSeiCheck reports back under this key. Only the action
        // "onOKClickLister" starts the reward video, tagged "SakuseiActivity_sakusei_start", and
        // any other action is ignored.
        getSupportFragmentManager().setFragmentResultListener("SakuseiActivity_ShowSwitchSystemDialog_action", this, (key, bundle) -> {
            String action = bundle.getString("action", "");
            switch (action) {
                case "onOKClickLister":
                    ADUtils.getRewardVideoAD(this, "SakuseiActivity_sakusei_start");
                    break;
            }
        });
    }

    /**
     * Runs in the background and only when neither existRtempi nor existRannki is set. The branch
     * depends on whether Constants.cpuInfo equals the first chipset label. The first check that
     * fails posts "SakuseiActivity_sectorsFix" once and returns, and eventBusStr turns that event
     * into SectorsFixActivity. Nothing is posted when all checks pass.
     */
    public final void checkSectorsFix() {
        BaseApplication.executorService.execute(() -> {
            if (!Constants.existRtempi && !Constants.existRannki) {
                if ("高通".equals(Constants.cpuInfo)) {
                    // Each command is Constants.fileDir followed by a Base64-decoded native
                    // string, and only its output lines are kept for the test below.
                    List outSDA = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.checkSDA())).exec().getOut();
                    List outSDB = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.checkSDB())).exec().getOut();
                    List outSDC = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.checkSDC())).exec().getOut();
                    List outSDD = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.checkSDD())).exec().getOut();
                    List outSDE = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.checkSDE())).exec().getOut();
                    List outSDF = Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.checkSDF())).exec().getOut();
                    // An output with more than two lines fails if its first line lacks "Model:",
                    // while an output of zero to two lines passes. The outputs are tested in order
                    // from A to F, and the first failure ends the method.
                    if (outSDA.size() > 2) {
                        if (!((String) outSDA.get(0)).contains("Model:")) {
                            EventBus.getDefault().post("SakuseiActivity_sectorsFix");
                            return;
                        }
                    }
                    if (outSDB.size() > 2) {
                        if (!((String) outSDB.get(0)).contains("Model:")) {
                            EventBus.getDefault().post("SakuseiActivity_sectorsFix");
                            return;
                        }
                    }
                    if (outSDC.size() > 2) {
                        if (!((String) outSDC.get(0)).contains("Model:")) {
                            EventBus.getDefault().post("SakuseiActivity_sectorsFix");
                            return;
                        }
                    }
                    if (outSDD.size() > 2) {
                        if (!((String) outSDD.get(0)).contains("Model:")) {
                            EventBus.getDefault().post("SakuseiActivity_sectorsFix");
                            return;
                        }
                    }
                    if (outSDE.size() > 2) {
                        if (!((String) outSDE.get(0)).contains("Model:")) {
                            EventBus.getDefault().post("SakuseiActivity_sectorsFix");
                            return;
                        }
                    }
                    if (outSDF.size() > 2) {
                        if (!((String) outSDF.get(0)).contains("Model:")) {
                            EventBus.getDefault().post("SakuseiActivity_sectorsFix");
                            return;
                        }
                    }
                } else {
                    //parted 读出的分区表信息
                    ConcurrentHashMap parted = new ConcurrentHashMap<String, String>();
                    //bunku 读出的分区表信息，用来与 parted 的结果对比
                    ConcurrentHashMap bunku = new ConcurrentHashMap<String, String>();
                    // This branch first prints the sdc table with the bundled parted and applies
                    // the same "Model:" test to its first line.
                    List aListSDC = Shell.cmd(Constants.fileDir + "/nitiFile/parted /dev/block/sdc p i").exec().getOut();
                    if (aListSDC.size() > 2) {
                        if (!((String) aListSDC.get(0)).contains("Model:")) {
                            EventBus.getDefault().post("SakuseiActivity_sectorsFix");
                            return;
                        }
                    }
                    // The latch is sized to every output line, and each line is parsed in its own
                    // executor task. Every task counts down, even when parsing throws, so await
                    // returns only after all lines are handled.
                    CountDownLatch countDownLatch = new CountDownLatch(aListSDC.size());
                    for (String string : (List<String>) aListSDC) {
                        BaseApplication.executorService.execute(() -> {
                            try {
                                // A line whose first token is not an integer, such as a header,
                                // throws at parseInt and is skipped. Empty tokens from repeated
                                // spaces and "msftdata" are dropped, and the first remaining token
                                // maps to the last one. For example, "5  a  b msftdata" becomes
                                // [5, a, b], which stores 5 to b.
                                String[] stringArray = string.trim().split(" ");
                                Integer.parseInt(stringArray[0]);
                                List list = new ArrayList();
                                for (String string2 : stringArray) {
                                    if (TextUtils.isEmpty(string2.trim())) {
                                        continue;
                                    }
                                    if ("msftdata".equals(string2.trim())) {
                                        continue;
                                    }
                                    list.add(string2);
                                }
                                parted.put(list.get(0), list.get(list.size() - 1));
                            } catch (Exception e) {
                            }
                            countDownLatch.countDown();
                        });
                    }
                    try {
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                    }
                    // The system sgdisk is used when Constants.existBunku is set, and the bundled
                    // bunku binary otherwise. Both receive the same arguments below.
                    String bunkuCmd;
                    if (Constants.existBunku) {
                        bunkuCmd = "sgdisk ";
                    } else {
                        bunkuCmd = Constants.fileDir + "/nitiFile/bunku ";
                    }
                    // losetup -f prints a free loop device. With no output, the whole comparison
                    // is skipped and no fix is posted.
                    List outSDC0 = Shell.cmd(Constants.fileDir + "/nitiFile/losetup -f").exec().getOut();
                    if (outSDC0.size() > 0) {
                        String loopDevicePath = (String) outSDC0.get(0);
                        // bs=1M with seek=2000000 and count=0 creates a sparse image of 2000000
                        // MiB without writing data. It is then attached with 4096-byte logical
                        // sectors.
                        Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=/dev/zero of=" + Constants.fileDir + "/sdc.img bs=1M seek=2000000 count=0").exec();
                        Shell.cmd(Constants.fileDir + "/nitiFile/losetup -b 4096 " + loopDevicePath + " " + Constants.fileDir + "/sdc.img").exec();
                        // Only the first 24 KiB of sdc, that is six 4096-byte sectors, is copied
                        // onto the loop device. The table tool then reads that copy instead of the
                        // real disk.
                        Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=/dev/block/sdc of=" + loopDevicePath + " bs=1k count=24").exec();
                        // awk keeps the first and seventh whitespace-separated fields of each
                        // printed row. Rows whose first field is an integer are stored as number
                        // to seventh field.
                        List outSDC1 = Shell.cmd(bunkuCmd + loopDevicePath + " --print | " + Constants.fileDir + "/nitiFile/busybox awk '{print $1,$7}'").exec().getOut();
                        CountDownLatch countDownLatch1 = new CountDownLatch(outSDC1.size());
                        for (String string3 : (List<String>) outSDC1) {
                            BaseApplication.executorService.execute(() -> {
                                try {
                                    String[] split = string3.trim().split(" ");
                                    Integer.parseInt(split[0]);
                                    bunku.put(split[0], split[1]);
                                } catch (Exception exception) {
                                }
                                countDownLatch1.countDown();
                            });
                        }
                        try {
                            countDownLatch1.await();
                        } catch (InterruptedException e) {
                        }
                        // The loop device is detached and the image deleted before the comparison,
                        // whatever the outcome.
                        Shell.cmd(Constants.fileDir + "/nitiFile/losetup -d " + loopDevicePath).exec();
                        Shell.cmd("rm -rf " + Constants.fileDir + "/sdc.img").exec();
                        // Every partition number parsed from parted must map to the same text in
                        // bunku. A number missing from bunku yields null and counts as a mismatch.
                        // Numbers found only in bunku are not checked.
                        for (Map.Entry<String, String> entry : ((ConcurrentHashMap<String, String>) parted).entrySet()) {
                            if (!entry.getValue().equals(bunku.get(entry.getKey()))) {
                                EventBus.getDefault().post("SakuseiActivity_sectorsFix");
                                return;
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Validates the selected profile and the inputs, then opens the confirm dialog. Each partition
     * kind with a number of 0 in the bean is skipped, and the others must pass
     * MethodUtils.hanDanHyouSyuSei with name, number and sectors. Because && short-circuits, the
     * first failure stops the later checks. Next the largest partition number is checked, then
     * checkInput runs, and finally the multi-system ban.
     */
    public final void sakuSeiCheck() {
        //设备为空
        String selectDevice = binding.spDevice.getSelectedItem().toString();
        if ("请选择:".equals(selectDevice)) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.selectDevice), 0, null);
        } else {
            SectorsCheckInfoBean selectSectorsInfo = (SectorsCheckInfoBean) deviceMap.get(selectDevice);
            //分区类型判断
            if (
                    (selectSectorsInfo.getSystemNumber() == 0 || (MethodUtils.hanDanHyouSyuSei("system", selectSectorsInfo.getSystemNumber() + "", selectSectorsInfo.getSystemSectors(), this)))
                            &&
                            (selectSectorsInfo.getSystemANumber() == 0 || (MethodUtils.hanDanHyouSyuSei("system_a", selectSectorsInfo.getSystemANumber() + "", selectSectorsInfo.getSystemASectors(), this)))
                            &&
                            (selectSectorsInfo.getSystemBNumber() == 0 || (MethodUtils.hanDanHyouSyuSei("system_b", selectSectorsInfo.getSystemBNumber() + "", selectSectorsInfo.getSystemBSectors(), this)))
                            &&
                            (selectSectorsInfo.getVendorNumber() == 0 || (MethodUtils.hanDanHyouSyuSei("vendor", selectSectorsInfo.getVendorNumber() + "", selectSectorsInfo.getVendorSectors(), this)))
                            &&
                            (selectSectorsInfo.getCustNumber() == 0 || (MethodUtils.hanDanHyouSyuSei("cust", selectSectorsInfo.getCustNumber() + "", selectSectorsInfo.getCustSectors(), this)))
                            &&
                            (selectSectorsInfo.getVendorANumber() == 0 || (MethodUtils.hanDanHyouSyuSei("vendor_a", selectSectorsInfo.getVendorANumber() + "", selectSectorsInfo.getVendorASectors(), this)))
                            &&
                            (selectSectorsInfo.getVendorBNumber() == 0 || (MethodUtils.hanDanHyouSyuSei("vendor_b", selectSectorsInfo.getVendorBNumber() + "", selectSectorsInfo.getVendorBSectors(), this)))
                            &&
                            (selectSectorsInfo.getSuperNumber() == 0 || (MethodUtils.hanDanHyouSyuSei("super", selectSectorsInfo.getSuperNumber() + "", selectSectorsInfo.getSuperSectors(), this)))
                            &&
                            (selectSectorsInfo.getUserdataNumber() == 0 || (MethodUtils.hanDanHyouSyuSei("userdata", selectSectorsInfo.getUserdataNumber() + "", selectSectorsInfo.getUserdataSectors(), this)))
                            &&
                            (selectSectorsInfo.getModemNumber() == 0 || (MethodUtils.hanDanHyouSyuSei("modem", selectSectorsInfo.getModemNumber() + "", selectSectorsInfo.getModemSectors(), this)))
                            &&
                            (selectSectorsInfo.getModemANumber() == 0 || (MethodUtils.hanDanHyouSyuSei("modem_a", selectSectorsInfo.getModemANumber() + "", selectSectorsInfo.getModemASectors(), this)))
                            &&
                            (selectSectorsInfo.getModemBNumber() == 0 || (MethodUtils.hanDanHyouSyuSei("modem_b", selectSectorsInfo.getModemBNumber() + "", selectSectorsInfo.getModemBSectors(), this)))
                            &&
                            (selectSectorsInfo.getMetadataNumber() == 0 || (MethodUtils.hanDanHyouSyuSei("metadata", selectSectorsInfo.getMetadataNumber() + "", selectSectorsInfo.getMetadataSectors(), this)))
            ) {
                // systemCount starts at 1 and becomes 2 for four listed model names. When
                // Constants.cpuInfo equals the second chipset label, the switch below overrides
                // it: 3 for two listed names and 2 for every other device.
                int systemCount = 1;
                switch (binding.spDevice.getSelectedItem().toString()) {
                    case "索尼Xperia 1 III":
                    case "索尼Xperia 1 II":
                    case "索尼Xperia PRO-I":
                    case "索尼Xperia 5 II":
                        systemCount = 2;
                        break;
                }
                if ("联发科".equals(Constants.cpuInfo)) {
                    String mtkDevice = binding.spDevice.getSelectedItem().toString();
                    switch (mtkDevice) {
                        case "Redmi Note11 4G":
                        case "vivo X80":
                            systemCount = 3;
                            break;
                        default:
                            systemCount = 2;
                            break;
                    }
                }
                // A positive result adds itself plus 1. For example, a base of 2 with
                // windowsSectors 2 gives 5, and with userdataNumber 30 hanDanSectors is asked
                // about "35".
                int windowsSectors = SakuseiUtils.getWindowsPartitions(selectSectorsInfo.getUserdataNumber());
                if (windowsSectors > 0) {
                    systemCount = systemCount + windowsSectors + 1;
                }
                //分区表最大分区号判断
                if (MethodUtils.hanDanSectors(selectSectorsInfo.getUserdataSectors(), (systemCount + selectSectorsInfo.getUserdataNumber()) + "", this)) {
                    //输入参数判断
                    if (checkInput()) {
                        // A profile marked isNotCreateMultipleSystems only blocks multi-system
                        // mode, and single-system mode still reaches the dialog.
                        if (selectSectorsInfo.isNotCreateMultipleSystems() && binding.rbDuoxitong.isChecked()) {
                            MethodUtils.showSnackbar(this, getResources().getString(R.string.notMultipleSystem), 0, null);
                        } else {
                            ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.notice) + "\n" +
                                    getResources().getString(R.string.notice_content_2) +
                                    binding.spDevice.getSelectedItem().toString() + "\n\n" +
                                    getResources().getString(R.string.notice_content_8) + "\n" +
                                    getResources().getString(R.string.notice_content_9) + "\n" +
                                    getResources().getString(R.string.notice_content_7), "", "", "", "SakuseiActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the fields that matter for the current mode as longs and delegates to
     * checkShuangxitong or checkDanxitong. In multi-system mode, three or more systems also need
     * MethodUtils.checkPermission(). Without it the reward-video dialog opens and false is
     * returned.
     */
    public boolean checkInput() {
        if (binding.rbDuoxitong.isChecked()) {
            long system1Size = StringUtils.strToLong(binding.etSystem1Size.getText().toString());
            long system2Size = StringUtils.strToLong(binding.etSystem2Size.getText().toString());
            long system3Size = StringUtils.strToLong(binding.etSystem3Size.getText().toString());
            long system4Size = StringUtils.strToLong(binding.etSystem4Size.getText().toString());
            long system5Size = StringUtils.strToLong(binding.etSystem5Size.getText().toString());
            long sdSize = StringUtils.strToLong(binding.etInputSd.getText().toString());
            if (!checkShuangxitong(system1Size, system2Size, system3Size, system4Size, system5Size, sdSize)) {
                return false;
            }
            if (binding.rbSakisei3.isChecked() || binding.rbSakisei4.isChecked() || binding.rbSakisei5.isChecked()) {
                if (!MethodUtils.checkPermission()) {
                    superRewardVideoADProgressDialog.show(getSupportFragmentManager(), "SuperRewardVideoADProgressDialog");
                    return false;
                }
            }
            return true;
        } else {
            // In single-system mode etInputSd still provides the SD size, and etInputDanxitong
            // provides the system size.
            long dan1Size = StringUtils.strToLong(binding.etInputSd.getText().toString());
            long danSystemSize = StringUtils.strToLong(binding.etInputDanxitong.getText().toString());
            if (!checkDanxitong(dan1Size, danSystemSize)) {
                return false;
            }
            return true;

        }
    }

    /**
     * Returns true only if every rule passes. The rules run in order: neither existRtempi nor
     * existRannki may be set, neither size may be 0, the system must be at least 5, the sum may
     * not exceed the kefenpei figure, and the leftover must be below 1. Each failure shows its own
     * snackbar.
     */
    public boolean checkDanxitong(long dan1Size, long danSystemSize) {
        //剩余
        String kefenpei = binding.tvKefenpei.getText() + "";
        // The kefenpei figure is parsed back from the tvKefenpei label, from after the full-width
        // colon up to "GB". For example, a label ending in "：50.4GB" gives 50.4. The parse depends
        // on showNeicun and setSelectInfo writing the label in that form.
        int indexold = kefenpei.indexOf("：");
        int indexnew = kefenpei.indexOf("GB");
        double kefenpeiSize = StringUtils.strToDouble(kefenpei.substring(indexold + 1, indexnew));
        // The sizes are whole GB and the kefenpei figure is a decimal. With 50.4, SD 20 and system
        // 30, the leftover is 0.4 and the check passes. With 50.0, SD 20 and system 29, the
        // leftover of 1.0 is reported as unused space.
        double shengyu = kefenpeiSize - dan1Size - danSystemSize;
        if (Constants.existRtempi || Constants.existRannki) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.plzSelectEMMC), 0, null);
            return false;
        }
        //输入为空
        else if (dan1Size == 0 || danSystemSize == 0) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.checkInput), 0, null);
            return false;
        }
        //system少于5g
        else if (danSystemSize < 5) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.checkSystemInput), 0, null);
            return false;
        }
        //大于可分配
        else if (dan1Size + danSystemSize > kefenpeiSize) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.toBegGreed) + kefenpeiSize + "GB", 0, null);
            return false;
        }
        //有剩余
        else if (dan1Size + danSystemSize < kefenpeiSize && shengyu >= 1) {
            // ROUND_UP rounds away from zero at one decimal place, so a leftover of 1.23 is shown
            // as 1.3.
            MethodUtils.showSnackbar(this, getResources().getString(R.string.toBegGreedNotEnough) + new BigDecimal(shengyu).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB" +
                    getResources().getString(R.string.toBegGreedNotEnough2), 0, null);
            return false;
        }
        return true;
    }

    /**
     * Works like checkDanxitong over five system sizes plus SD. Each of systems 3 to 5 is checked
     * for 0 and for the minimum of 5 only while its own count button is checked. The SD size must
     * be nonzero only while cbHavingSd is checked. Fields locked at "0" by initEnabled add nothing
     * to the sum.
     */
    public boolean checkShuangxitong(long system1Size, long system2Size, long system3Size, long system4Size, long system5Size, long dan1Size) {
        //剩余
        String kefenpei = binding.tvKefenpei.getText().toString();
        int indexold = kefenpei.indexOf("：");
        int indexnew = kefenpei.indexOf("GB");
        double kefenpeiSize = StringUtils.strToDouble(kefenpei.substring(indexold + 1, indexnew));
        double shengyu = kefenpeiSize - system1Size - system2Size - system3Size - system4Size - system5Size - dan1Size;
        if (Constants.existRtempi || Constants.existRannki) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.plzSelectEMMC), 0, null);
            return false;
        }
        //为空
        else if (system1Size == 0 || system2Size == 0 || (dan1Size == 0 && binding.cbHavingSd.isChecked()) || (system3Size == 0 && binding.rbSakisei3.isChecked()) || (system4Size == 0 && binding.rbSakisei4.isChecked()) || (system5Size == 0 && binding.rbSakisei5.isChecked())) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.checkInput), 0, null);
            return false;
        }
        //小于5g
        else if (system1Size < 5 || system2Size < 5 || (system3Size < 5 && binding.rbSakisei3.isChecked()) || (system4Size < 5 && binding.rbSakisei4.isChecked()) || (system5Size < 5 && binding.rbSakisei5.isChecked())) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.checkSystemInput), 0, null);
            return false;
        }
        // 大于可分配
        else if (system1Size + system2Size + system3Size + system4Size + system5Size + dan1Size > kefenpeiSize) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.toBegGreed) + kefenpeiSize + "GB", 0, null);
            return false;
        }
        // 有剩余
        else if (system1Size + system2Size + system3Size + system4Size + system5Size + dan1Size < kefenpeiSize && shengyu >= 1) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.toBegGreedNotEnough) + new BigDecimal(shengyu).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB" + getResources().getString(R.string.toBegGreedNotEnough2), 0, null);
            return false;
        }
        return true;
    }

    //设备被选择信息
    private void setDeviceInfo(String selectDevice) {
        // Runs on each spinner pick except the request entry. After the root and eMMC checks and
        // MethodUtils.clearRannkiFile, the placeholder resets the labels. A real device is refused
        // while sectorsCountSize is 0, and setting the selection back to 0 then re-enters this
        // method with the placeholder.
        if (!checkRoot()) {
            return;
        }
        if (!checkEmmc()) {
            return;
        }
        MethodUtils.clearRannkiFile();
        if (sectorsCountSize == 0 && !"请选择:".equals(selectDevice)) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.error_sakusei_19), 0, null);
            binding.spDevice.setSelection(0);
        } else {
            if ("请选择:".equals(selectDevice)) {
                setSelectInfo();
            } else {
                SectorsCheckInfoBean selectSectorsInfo = (SectorsCheckInfoBean) deviceMap.get(selectDevice);
                binding.tvDevice.setText(selectSectorsInfo.getDevice());
                //获取分区大小
                getSectorsInfo();
                // In multi-system mode exactly one kuorong dialog opens: the system one for device
                // types "3" and "4", and the super one for every other type. Single-system mode
                // opens neither.
                if (binding.rbDuoxitong.isChecked() && ("3".equals(selectSectorsInfo.getDeviceType()) || "4".equals(selectSectorsInfo.getDeviceType()))) {
                    //扩容system
                    kuorongSystem2();
                }
                if (binding.rbDuoxitong.isChecked() && !("3".equals(selectSectorsInfo.getDeviceType())) && !("4".equals(selectSectorsInfo.getDeviceType()))) {
                    //扩容super
                    kuorongSuper2();
                }
                // A type "1" profile in multi-system mode with three or more systems also gets a
                // warning dialog, which is only informational.
                if (binding.rbDuoxitong.isChecked() && "1".equals(selectSectorsInfo.getDeviceType()) && (binding.rbSakisei3.isChecked() || binding.rbSakisei4.isChecked() || binding.rbSakisei5.isChecked())) {
                    ShowWaringDialog.newInstance(getResources().getString(R.string.warning), getResources().getString(R.string.test), false, "SakuseiActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                }
            }
        }
    }

    /**
     * The size and flag are cleared before the dialog opens, so the last device's expansion is not
     * reused. eventBusHashMap sets them again only when the dialog reports a nonempty size.
     */
    public void kuorongSuper2() {
        kuorongSuperSize = "";
        kuorongSuper = false;
        new ShowKuorongSuperDialog().show(getSupportFragmentManager(), "ShowKuorongSuperDialog");
    }

    public void kuorongSystem2() {
        kuorongSystemSize = "";
        kuorongSystem = false;
        new ShowKuorongSystemDialog().show(getSupportFragmentManager(), "ShowKuorongSystemDialog");
    }

    /**
     * Runs one of two Base64-decoded native shell commands, chosen by whether Constants.cpuInfo
     * equals the first chipset label. showNeicun then recomputes the labels from the Constants
     * values.
     */
    public void getSectorsInfo() {
        if ("高通".equals(Constants.cpuInfo)) {
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable())).exec();
        } else {
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable())).exec();
        }
        showNeicun();
    }

    /**
     * Puts 0GB in all three size labels. With kefenpei at 0, any positive input fails the sum
     * check in checkInput.
     */
    public void setSelectInfo() {
        binding.tvDevice.setText(getResources().getString(R.string.unDetect));
        binding.tvKeyongNeicundaxiao.setText(getResources().getString(R.string.sakuseiInfoTxt2) +
                "0GB");
        binding.tvSystemZhanyong.setText(getResources().getString(R.string.zhanyong) + "0GB");
        binding.tvKefenpei.setText(getResources().getString(R.string.kefenpei) + "0GB");
    }


    /**
     * Shows the userdata size and, in multi-system mode, derives the used and kefenpei figures
     * from sectorsCountSize and the partitions found in Constants.sectorsInfoAllMap. It also caps
     * the length of every size field. In single-system mode nothing is counted as used, and
     * kefenpei equals the whole userdata size.
     */
    public void showNeicun() {
        binding.tvKeyongNeicundaxiao.setText(getResources().getString(R.string.sakuseiInfoTxt2) + new BigDecimal(Constants.userdataSize).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB");
        if (binding.rbDuoxitong.isChecked()) {
            if (Constants.userdataSize == 0) {
                binding.tvSystemZhanyong.setText(getResources().getString(R.string.zhanyong) + "0GB");
                binding.tvKefenpei.setText(getResources().getString(R.string.kefenpei) + "0GB");
                return;
            }
            double zhangyong = 0;
            //已占用的扇区大小
            double shangxianyu = StringUtils.sectorsToGB(sectorsCountSize);
            SectorsInfoBean superInfo = Constants.sectorsInfoAllMap.get("super");
            if (superInfo != null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(superInfo.getSectorsSize()));
            }
            SectorsInfoBean systemInfo = Constants.sectorsInfoAllMap.get("system");
            if (systemInfo != null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(systemInfo.getSectorsSize()));
            }
            SectorsInfoBean systemAInfo = Constants.sectorsInfoAllMap.get("system_a");
            if (systemAInfo != null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(systemAInfo.getSectorsSize()));
            }
            SectorsInfoBean systemBInfo = Constants.sectorsInfoAllMap.get("system_b");
            if (systemBInfo != null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(systemBInfo.getSectorsSize()));
            }
            SectorsInfoBean vendorInfo = Constants.sectorsInfoAllMap.get("vendor");
            if (vendorInfo != null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(vendorInfo.getSectorsSize()));
            }
            SectorsInfoBean vendorAInfo = Constants.sectorsInfoAllMap.get("vendor_a");
            if (vendorAInfo != null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(vendorAInfo.getSectorsSize()));
            }
            SectorsInfoBean vendorBInfo = Constants.sectorsInfoAllMap.get("vendor_b");
            if (vendorBInfo != null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(vendorBInfo.getSectorsSize()));
            }
            SectorsInfoBean custInfo = Constants.sectorsInfoAllMap.get("cust");
            if (custInfo != null && vendorInfo == null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(custInfo.getSectorsSize()));
            }
            SectorsInfoBean modemInfo = Constants.sectorsInfoAllMap.get("modem");
            if (modemInfo != null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(modemInfo.getSectorsSize()));
            }
            SectorsInfoBean modemAInfo = Constants.sectorsInfoAllMap.get("modem_a");
            if (modemAInfo != null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(modemAInfo.getSectorsSize()));
            }
            SectorsInfoBean modemBInfo = Constants.sectorsInfoAllMap.get("modem_b");
            if (modemBInfo != null) {
                zhangyong = zhangyong + StringUtils.sectorsToGB(StringUtils.strToLong(modemBInfo.getSectorsSize()));
            }
            //扩容super
            double kuorongZhanyong = 0;
            // Each expansion adds the requested sector count minus the partition's current
            // sectors, converted to GB. The super part is added only when a super partition
            // exists.
            if (kuorongSuper) {
                if (superInfo != null) {
                    long superContinueCount = StringUtils.strToLong(kuorongSuperSize);
                    superContinueCount = superContinueCount - StringUtils.strToLong(superInfo.getSectorsSize());
                    kuorongZhanyong = kuorongZhanyong + StringUtils.sectorsToGB(superContinueCount);
                }
            }
            if (kuorongSystem) {
                long systemContinueCount = StringUtils.strToLong(kuorongSystemSize);
                systemContinueCount = systemContinueCount - StringUtils.strToLong(systemInfo.getSectorsSize());
                kuorongZhanyong = kuorongZhanyong + StringUtils.sectorsToGB(systemContinueCount);
            }
            //系统个数计算
            if (binding.rbSakisei2.isChecked()) {
                // Across this chain, N systems add (N−2) times zhangyong and (N−1) times
                // kuorongZhanyong to the base. For example, a base of 1.0, zhangyong of 6.0 and
                // kuorong of 2.0 with four systems gives 1 + 12 + 6 = 19.0. With a userdata size
                // of 100 that leaves 81.0 to allocate.
                shangxianyu = shangxianyu + kuorongZhanyong;
            } else if (binding.rbSakisei3.isChecked()) {
                shangxianyu = shangxianyu + zhangyong;
                kuorongZhanyong = kuorongZhanyong + kuorongZhanyong;
                shangxianyu = shangxianyu + kuorongZhanyong;
            } else if (binding.rbSakisei4.isChecked()) {
                shangxianyu = shangxianyu + (zhangyong + zhangyong);
                kuorongZhanyong = kuorongZhanyong + kuorongZhanyong + kuorongZhanyong;
                shangxianyu = shangxianyu + kuorongZhanyong;
            } else if (binding.rbSakisei5.isChecked()) {
                shangxianyu = shangxianyu + (zhangyong + zhangyong + zhangyong);
                kuorongZhanyong = kuorongZhanyong + kuorongZhanyong + kuorongZhanyong + kuorongZhanyong;
                shangxianyu = shangxianyu + kuorongZhanyong;
            }
            binding.tvSystemZhanyong.setText(getResources().getString(R.string.zhanyong) + new BigDecimal(shangxianyu).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB");
            double shengyu = Constants.userdataSize - shangxianyu;
            binding.tvKefenpei.setText(getResources().getString(R.string.kefenpei) + new BigDecimal(shengyu).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB");
            // The cap is the digit count of the truncated remainder, so 81.9 becomes 81 and allows
            // two digits, up to 99. The exact bound is enforced later by checkShuangxitong.
            long limit1 = (long) shengyu;
            binding.etSystem1Size.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit1 + "").length())});
            binding.etSystem2Size.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit1 + "").length())});
            binding.etSystem3Size.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit1 + "").length())});
            binding.etSystem4Size.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit1 + "").length())});
            binding.etSystem5Size.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit1 + "").length())});
            binding.etInputSd.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit1 + "").length())});
            binding.etInputDanxitong.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit1 + "").length())});
        } else {
            binding.tvSystemZhanyong.setText(getResources().getString(R.string.show360) + "0GB");
            binding.tvKefenpei.setText(getResources().getString(R.string.kefenpei) + new BigDecimal(Constants.userdataSize).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB");
            // Here the cap comes from the whole userdata size, since single-system mode subtracts
            // nothing.
            long limit2 = (long) Constants.userdataSize;
            binding.etSystem1Size.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit2 + "").length())});
            binding.etSystem2Size.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit2 + "").length())});
            binding.etSystem3Size.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit2 + "").length())});
            binding.etSystem4Size.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit2 + "").length())});
            binding.etSystem5Size.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit2 + "").length())});
            binding.etInputSd.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit2 + "").length())});
            binding.etInputDanxitong.setFilters(new InputFilter[]{new InputFilter.LengthFilter((limit2 + "").length())});
        }
    }

    //初始化控件
    public void initKongJian() {
        // Every size field accepts only numbers, which matters because eventBusStr reads each
        // field with Integer.parseInt. Multi-system mode is the default, and spDevice starts on
        // devicesArray2.
        binding.tvNeicundaxiao.setText(getResources().getString(R.string.neicundaxiao) + Constants.sectorsSize + "GB");
        binding.etSystem1Size.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etSystem2Size.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etSystem3Size.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etSystem4Size.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etSystem5Size.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etInputDanxitong.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etInputSd.setInputType(InputType.TYPE_CLASS_NUMBER);
        //默认多个
        initEnabled(true);
        binding.spDevice.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, devicesArray2));
    }

    //初始化控件状态
    public void initEnabled(boolean isShuang) {
        // Every system field must end up holding a number, because eventBusStr parses all of them
        // with Integer.parseInt. Unused fields are therefore locked at "0" rather than left empty.
        // In multi-system mode the fields above the checked count are locked and five systems lock
        // none. The single-system field is locked at "0" and the kuorong state is cleared.
        if (isShuang) {
            binding.etSystem1Size.setText("");
            binding.etSystem2Size.setText("");
            binding.etSystem3Size.setText("");
            binding.etSystem4Size.setText("");
            binding.etSystem5Size.setText("");
            binding.etSystem1Size.setEnabled(true);
            binding.etSystem2Size.setEnabled(true);
            binding.etSystem3Size.setEnabled(true);
            binding.etSystem4Size.setEnabled(true);
            binding.etSystem5Size.setEnabled(true);
            if (binding.rbSakisei2.isChecked()) {
                binding.etSystem3Size.setText("0");
                binding.etSystem3Size.setEnabled(false);
                binding.etSystem4Size.setText("0");
                binding.etSystem4Size.setEnabled(false);
                binding.etSystem5Size.setText("0");
                binding.etSystem5Size.setEnabled(false);
            } else if (binding.rbSakisei3.isChecked()) {
                binding.etSystem4Size.setText("0");
                binding.etSystem4Size.setEnabled(false);
                binding.etSystem5Size.setText("0");
                binding.etSystem5Size.setEnabled(false);
            } else if (binding.rbSakisei4.isChecked()) {
                binding.etSystem5Size.setText("0");
                binding.etSystem5Size.setEnabled(false);
            } else if (binding.rbSakisei5.isChecked()) {

            }
            binding.rbSakisei2.setEnabled(true);
            binding.rbSakisei3.setEnabled(true);
            binding.rbSakisei4.setEnabled(true);
            binding.rbSakisei5.setEnabled(true);
            binding.etInputDanxitong.setText("0");
            binding.etInputDanxitong.setEnabled(false);
            binding.cbHavingSd.setChecked(true);
            binding.cbHavingSd.setEnabled(true);
            //可扩容
            kuorongSystemSize = "";
            kuorongSystem = false;
            kuorongSuperSize = "";
            kuorongSuper = false;
        } else {
            // Single-system mode locks all five system fields at "0", disables the count buttons
            // and checks rbSakisei1, which the service receives as "isDanSystem". The SD box is
            // kept checked but can't be changed.
            binding.etSystem1Size.setText("0");
            binding.etSystem2Size.setText("0");
            binding.etSystem3Size.setText("0");
            binding.etSystem4Size.setText("0");
            binding.etSystem5Size.setText("0");
            binding.etSystem1Size.setEnabled(false);
            binding.etSystem2Size.setEnabled(false);
            binding.etSystem3Size.setEnabled(false);
            binding.etSystem4Size.setEnabled(false);
            binding.etSystem5Size.setEnabled(false);
            //单系统
            binding.rbSakisei2.setEnabled(false);
            binding.rbSakisei3.setEnabled(false);
            binding.rbSakisei4.setEnabled(false);
            binding.rbSakisei5.setEnabled(false);
            binding.rbSakisei1.setChecked(true);
            binding.etInputDanxitong.setText("");
            binding.etInputDanxitong.setEnabled(true);
            binding.cbHavingSd.setChecked(true);
            binding.cbHavingSd.setEnabled(false);
            binding.spDevice.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, devicesArray2));
        }
    }

    /**
     * Runs on the main thread even when the map is posted from another thread. One map may carry
     * several keys, and each key is handled on its own. A nonempty dialog size sets the kuorong
     * state and recomputes the labels through getSectorsInfo. A nonempty error ends the run
     * through sakuseiError.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHashMap(HashMap<String, String> param) {
        String system = param.get("ShowKuorongSystemDialog_kuorongSystem2");
        if (!TextUtils.isEmpty(system)) {
            kuorongSystemSize = system;
            kuorongSystem = true;
            getSectorsInfo();
        }
        String superSize = param.get("ShowKuorongSuperDialog_kuorongSuper2");
        if (!TextUtils.isEmpty(superSize)) {
            kuorongSuperSize = superSize;
            kuorongSuper = true;
            getSectorsInfo();
        }

        String error = param.get("SakuseiActivity_sakusei_erro");

        if (!TextUtils.isEmpty(error)) {
            sakuseiError(this, error);
        }
    }

    /**
     * Runs on the main thread, so the event posted by checkSectorsFix from its worker thread can
     * start SectorsFixActivity here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        switch (str) {
            case "SakuseiActivity_sakusei_start_onADClose":
                // A progress dialog opens at 0 and the service starts 500 ms later. The service
                // receives the current UI state, including deviceType looked up in deviceMap by
                // the selected spinner text.
                ProgressBarDialog.newInstance(getResources().getString(R.string.inSakusei1), 0, 0, "0/0").show(getSupportFragmentManager(), "ProgressBarDialog");
                rootView.postDelayed(() -> {
                    Intent intent = new Intent(mContext, SakuseiService.class);
                    intent.putExtra("deviceType", ((SectorsCheckInfoBean) deviceMap.get(binding.spDevice.getSelectedItem().toString())).getDeviceType());
                    intent.putExtra("isDanSystem", binding.rbSakisei1.isChecked());
                    intent.putExtra("selectedDevice", binding.spDevice.getSelectedItem().toString());
                    intent.putExtra("danSystemInput", Integer.parseInt(binding.etInputDanxitong.getText().toString()));

                    intent.putExtra("duoSystemInput1", Integer.parseInt(binding.etSystem1Size.getText().toString()));
                    intent.putExtra("duoSystemInput2", Integer.parseInt(binding.etSystem2Size.getText().toString()));
                    intent.putExtra("duoSystemInput3", Integer.parseInt(binding.etSystem3Size.getText().toString()));
                    intent.putExtra("duoSystemInput4", Integer.parseInt(binding.etSystem4Size.getText().toString()));
                    intent.putExtra("duoSystemInput5", Integer.parseInt(binding.etSystem5Size.getText().toString()));
                    intent.putExtra("duoSystemInputSD", Integer.parseInt(binding.etInputSd.getText().toString()));
                    intent.putExtra("isSelectSystem2", binding.rbSakisei2.isChecked());
                    intent.putExtra("isSelectSystem3", binding.rbSakisei3.isChecked());
                    intent.putExtra("isSelectSystem4", binding.rbSakisei4.isChecked());
                    intent.putExtra("isSelectSystem5", binding.rbSakisei5.isChecked());
                    intent.putExtra("sectorsCountSize", sectorsCountSize);
                    intent.putExtra("isRequireSD", binding.cbHavingSd.isChecked());

                    intent.putExtra("kuorongSuper", kuorongSuper);
                    intent.putExtra("kuorongSuperSize", kuorongSuperSize);
                    intent.putExtra("kuorongSystem", kuorongSystem);
                    intent.putExtra("kuorongSystemSize", kuorongSystemSize);
                    intent.putExtra("danSystemInputSD", Integer.parseInt(binding.etInputDanxitong.getText().toString()));
                    startService(intent);
                }, 500);
                break;
            // Both the normal end and the error path are shared static methods that take the
            // activity as a parameter.
            case "SakuseiActivity_sakusei_end":
                sakuseiEnd(this);
                break;
            case "SakuseiActivity_sectorsFix":
                Intent sectorsFixIntent = new Intent(this, SectorsFixActivity.class);
                sectorsFixIntent.putExtra("show", true);
                startActivity(sectorsFixIntent);
                break;
        }
    }

    /**
     * A run's error (the map "SakuseiActivity_sakusei_erro"): stops SakuseiService, shows the error
     * and closes the screen after 3 seconds. DanSystemSDFragment's run ends here too.
     */
    public static void sakuseiError(BaseActivity activity, String error) {
        // The service is stopped before the error is shown. Only the 3-second wait runs on the
        // executor, so the main thread is not blocked while the snackbar shows.
        activity.stopService(new Intent(activity, SakuseiService.class));
        MethodUtils.showSnackbar(activity, error, 0, null);
        BaseApplication.executorService.execute(() -> {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            activity.finish();
        });
    }

    /**
     * The end of a run ("SakuseiActivity_sakusei_end"), also for DanSystemSDFragment's run.
     */
    public static void sakuseiEnd(BaseActivity activity) {
        // An empty /sdcard/Rannki listing counts as a failed run: only a message is shown, the
        // service keeps running and the screen stays open.
        List list = Shell.cmd("ls /sdcard/Rannki/").exec().getOut();
        if (list.isEmpty()) {
            MethodUtils.showSnackbar(activity, activity.getResources().getString(R.string.error_sakusei_8), 0, null);
        } else {
            // "fileList.txt" is added so that the stored list names itself. The JSON is encrypted
            // with the decoded native string as key and echoed into fileList.txt, and the
            // existence of that file blocks new device selections in initListener.
            list.add("fileList.txt");
            Gson gson = new Gson();
            String json = gson.toJson(list);
            String jiami = AESUtils.encryptByKey(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), json);
            String writeFileListCmd = "echo \"" + jiami + "\"" + " " + "> /sdcard/Rannki/fileList.txt";
            Shell.cmd(writeFileListCmd).exec();
            activity.stopService(new Intent(activity, SakuseiService.class));
            // Creating a channel with an existing id does nothing, so calling this again on every
            // end is harmless. The notification uses low importance and id 4, then this screen
            // closes and SakuseiSeiKouActivity opens.
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("SakuseiActivity_tvSakusei_id", activity.getResources().getString(R.string.sakusei), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(activity, "SakuseiActivity_tvSakusei_id").setContentTitle(activity.getResources().getString(R.string.warning)).setContentText(activity.getResources().getString(R.string.sakusei_end)).setSmallIcon(R.drawable.icon_logo).setAutoCancel(true).build();
            notificationManager.notify(4, notification);
            activity.finish();
            activity.startActivity(new Intent(activity, SakuseiSeiKouActivity.class));
        }
    }

}
