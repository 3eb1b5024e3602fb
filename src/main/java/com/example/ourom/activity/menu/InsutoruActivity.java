/*
 * Shows a picker of device entries decrypted from MMKV storage and, after root, eMMC, slot and
 * partition-file checks plus a reward ad, either rewrites and flashes a partition table or hands
 * off to InstallService. initData fills the spinner from deviceMap and marks the status views when
 * Constants.existRtempi or existRannki is set. initListener routes the confirm button through
 * warning or switch-system dialogs, whose fragment result calls installSystem1 or hantiSisutemu.
 * Those request a reward video under a tag, and eventBusStr does the real work when the tag plus
 * "_onADClose" arrives. A sticky InsutoruActivityHantiSisutemuBean locks the UI and sets isHaiti,
 * which makes onDestroy relaunch the app.
 */
package com.example.ourom.activity.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.DeviceInfoBean;
import com.example.ourom.bean.SectorsCheckInfoBean;
import com.example.ourom.databinding.ActivityInsutoruBinding;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowBatteryDialog;
import com.example.ourom.dialog.ShowRebootDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.dialog.SuperRewardVideoADProgressDialog;
import com.example.ourom.eventbusbean.InsutoruActivityHantiSisutemuBean;
import com.example.ourom.service.InstallService;
import com.example.ourom.utils.ADUtils;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InsutoruActivity extends BaseActivity<ActivityInsutoruBinding, BaseViewModel> {
    /**
     * Read from the "position" extra (default 0); picks which entry of getAllDeviceInfoMap() feeds
     * the spinner and is forwarded to InstallService.
     */
    public int position;
    /**
     * Index 0 is always the "请选择:" placeholder, which the confirm button and setDeviceInfo treat
     * as no selection; with no decrypted data the spinner holds only this entry.
     */
    public String[] devicesArray = {"请选择:"};
    /**
     * Device key to SectorsCheckInfoBean; its insertion order becomes the spinner order after the
     * placeholder.
     */
    public LinkedHashMap deviceMap = new LinkedHashMap<>();
    /**
     * Set only by the sticky event handler; when true, onDestroy restarts the app.
     */
    public boolean isHaiti = false;

    @Override
    public ActivityInsutoruBinding getBinding() {
        return ActivityInsutoruBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public void onDestroy() {
        if (isHaiti){
            // Posting 100 ms later on the main looper lets super.onDestroy run first; the launch
            // intent with NEW_TASK|CLEAR_TASK starts a fresh task before System.exit(0) ends this
            // process. With no launch intent, nothing is started and the process is not exited.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // 重启应用
                Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (mStartActivity != null) {
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mStartActivity);  // 启动你的应用
                    System.exit(0);
                }
            }, 100);
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        position = getIntent().getIntExtra("position", 0);
        String deviceInfo = MMKVStorageUtils.getString("setubiinfxo", "");
        // When decryption yields an empty string, the whole block is skipped and the spinner keeps
        // only the placeholder.
        String decrypt = AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), deviceInfo);
        if (!TextUtils.isEmpty(decrypt)){
            Gson gson = new Gson();
            DeviceInfoBean deviceInfoBean = gson.fromJson(decrypt, DeviceInfoBean.class);
            LinkedHashMap<String, SectorsCheckInfoBean> stringSectorsCheckInfoBeanLinkedHashMap = deviceInfoBean.getAllDeviceInfoMap().get(position);
            // A missing entry leaves deviceMap as it was, so only the placeholder is listed.
            if (stringSectorsCheckInfoBeanLinkedHashMap!=null){
                deviceMap = stringSectorsCheckInfoBeanLinkedHashMap;
            }
            List<String> deviceList = new ArrayList<>();
            deviceList.add("请选择:");
            for (String key : (Set<String>) deviceMap.keySet()) {
                deviceList.add(key);
            }
            devicesArray = deviceList.toArray(new String[deviceList.size()]);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, devicesArray);
        binding.spDevice.setAdapter(adapter);

        // Either marker sets status1 and relabels the button; the check below decides whether step
        // two is also shown as done.
        if (Constants.existRtempi||Constants.existRannki){
            binding.tvStatus1.setText(getResources().getString(R.string.yiruzhi));
            binding.tvStatus1.setTextColor(getResources().getColor(R.color.color_chenggong,null));
            binding.tvConfirm.setText(getResources().getString(R.string.qianghuaShengji));
            // isSuccess false means step two is treated as complete: status2 is marked, confirm is
            // disabled and the hint shown.
            boolean isSuccess=false;
            if (Constants.existRtempi){
                isSuccess = !MethodStatusUtils.checkRtempi(this);
            }else if (Constants.existRannki){
                // The rannki partition under Constants.byName is unmounted and remounted at
                // /mnt/rannki; only result code 1 keeps the button enabled, any other code,
                // including 0, disables it.
                Shell.Result result = Shell.cmd(
                        "umount /mnt/rannki",
                        "mount -t ext4 "+ Constants.byName +"rannki" + " /mnt/rannki"
                ).exec();
                if (result.getCode()==1){
                    isSuccess=true;
                }
            }
            if (!isSuccess){
                binding.tvStatus2.setText(getResources().getString(R.string.yiruzhi));
                binding.tvStatus2.setTextColor(getResources().getColor(R.color.color_chenggong,null));
                binding.tvConfirm.setText(getResources().getString(R.string.yiruzhi));
                binding.tvConfirm.setEnabled(false);
                binding.tvConfirm.setBackgroundResource(R.drawable.bg_white_normal_disable);
                binding.tvHint.setVisibility(View.VISIBLE);
            }
        }
        viewModel.getBattery(this).observe(this, battery -> {
            // A null level is ignored; each emitted level below 20 opens another battery dialog.
            if (battery!=null&&battery<20){
                new ShowBatteryDialog().show(
                        getSupportFragmentManager(),
                        "ShowBatteryDialog"
                );
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        //选择设备代号
        binding.spDevice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This position is the spinner index and shadows the field of the same name.
                String selectedDevice = (String) binding.spDevice.getItemAtPosition(position);
                setDeviceInfo(selectedDevice);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Copies a string decoded from the native layer to the clipboard and confirms with a long
        // snackbar.
        binding.tvHint.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", StringUtils.decodeBase64(NativeMethodUtils.getOuromURL_Code()));
            clipboard.setPrimaryClip(clip);
            MethodUtils.showSnackbar(this, getResources().getString(R.string.fuzhishuihuodao), BaseTransientBottomBar.LENGTH_LONG, null);
        });
        // 恢复或切换系统
        getSupportFragmentManager().setFragmentResultListener("InsutoruActivity_ShowSwitchSystemDialog_action",this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // Actions other than the two cases below do nothing.
                String action = result.getString("action");
                switch (action){
                    case "installSystem1":
                        installSystem1();
                        break;
                    case "hantiSisutemu":
                        hantiSisutemu();
                        break;
                }
            }
        });
        //强化升级
        binding.tvConfirm.setOnClickListener(v -> {
            // Checks run in order: root and eMMC first, then slot "b" stops with a warning, then
            // the placeholder is rejected with a snackbar, then the Constants.fuckDD flag shows a
            // warning, and only then checkPartitionFile gates the switch dialog. If
            // checkPartitionFile is false, nothing is shown.
            if (checkRoot()&&checkEmmc()){
                if ("b".equals(Constants.slot)){
                    ShowWaringDialog.newInstance(
                            getResources().getString(R.string.cunzaiq),
                            getResources().getString(R.string.qingqiehuanzhihouzai),
                            false,"InsutoruActivity_ShowWaringDialog_action"
                    ).show(getSupportFragmentManager(),"ShowWaringDialog");
                    return;
                }
                if (!"请选择:".equals(binding.spDevice.getSelectedItem().toString())){
                    if (Constants.fuckDD){
                        ShowWaringDialog.newInstance(
                                "",
                                getResources().getString(R.string.zhengzaifuckDD),
                                false,"InsutoruActivity_ShowWaringDialog_action"
                        ).show(getSupportFragmentManager(),"ShowWaringDialog");
                    }else if (MethodStatusUtils.checkPartitionFile(this)){
                        // An existing marker leads to the hantiSisutemu action; otherwise the
                        // dialog offers installSystem1.
                        if (Constants.existRtempi||Constants.existRannki){
                            ShowSwitchSystemDialog.newInstance2(
                                    getResources().getString(R.string.qingkongfenquebiao),
                                    "",
                                    "",
                                    "hantiSisutemu",
                                    "InsutoruActivity_ShowSwitchSystemDialog_action"
                            ).show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
                        }else {
                            ShowSwitchSystemDialog.newInstance2(
                                    getResources().getString(R.string.qingjianchonyouqueshidann),
                                    "",
                                    getResources().getString(R.string.queding),
                                    "installSystem1",
                                    "InsutoruActivity_ShowSwitchSystemDialog_action"
                            ).show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
                        }
                    }
                }else {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.qingxuanzhesheibei), BaseTransientBottomBar.LENGTH_LONG, null);
                }
            }
        });
    }

    public void installSystem1(){
        // deviceID.txt is deleted before idTextCheck runs; a failed check opens the ad-progress
        // dialog and stops. Otherwise eventBusStr continues once the tag with "_onADClose"
        // appended arrives.
        Shell.cmd("rm -rf /sdcard/Rannki/deviceID.txt").exec();
        if (!idTextCheck()){
            new SuperRewardVideoADProgressDialog().show(
                    getSupportFragmentManager(),
                    "SuperRewardVideoADProgressDialog"
            );
            return;
        }
        ADUtils.getRewardVideoAD(this,"InsutoruActivity_installSystem1_start");
    }
    public void hantiSisutemu() {
        // Same order as installSystem1, but under the hantiSisutemu tag, which eventBusStr maps to
        // starting InstallService.
        Shell.cmd("rm -rf /sdcard/Rannki/deviceID.txt").exec();
        if (!idTextCheck()){
            new SuperRewardVideoADProgressDialog().show(
                    getSupportFragmentManager(),
                    "SuperRewardVideoADProgressDialog"
            );
            return;
        }
        ADUtils.getRewardVideoAD(this,"InsutoruActivity_hantiSisutemu_start");
    }
    public boolean idTextCheck(){
        //检测是否插有sd卡
        String sdcardCmd = NativeMethodUtils.getCheckSdcardSitia();
        Shell.Result result1 = Shell.cmd(sdcardCmd).exec();
        if (result1.getOut().size()==1){
            return MethodUtils.checkPermission();
        }else {
            return true;
        }
    }
    private void setDeviceInfo(String selectedDevice) {
        // The placeholder resets the label; any other key is looked up in deviceMap and cast to
        // SectorsCheckInfoBean, so the label shows that bean's device value.
        if ("请选择:".equals(selectedDevice)) {
            binding.tvDaihao.setText(getResources().getString(R.string.yiruzhishebei));
            return;
        }
        SectorsCheckInfoBean deviceInfo = (SectorsCheckInfoBean) deviceMap.get(selectedDevice);
        binding.tvDaihao.setText(deviceInfo.getDevice());
    }

    /**
     * Sticky delivery means an event posted before this activity registered still arrives;
     * removing it afterwards stops it replaying on the next registration. It applies the same
     * locked state as initData and arms the restart in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBusInsutoruActivityHantiSisutemuBean(InsutoruActivityHantiSisutemuBean insutoruActivityHantiSisutemuBean) {
        binding.tvStatus2.setText(getResources().getString(R.string.yiruzhi));
        binding.tvStatus2.setTextColor(getResources().getColor(R.color.color_chenggong,null));
        binding.tvConfirm.setText(getResources().getString(R.string.yiruzhi));
        binding.tvConfirm.setEnabled(false);
        binding.tvConfirm.setBackgroundResource(R.drawable.bg_white_normal_disable);
        binding.tvHint.setVisibility(View.VISIBLE);
        isHaiti = true;
        EventBus.getDefault().removeStickyEvent(InsutoruActivityHantiSisutemuBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String event) {
        switch (event) {
            case "InsutoruActivity_installSystem1_start_onADClose":
                // Runs on the shared executor off the UI thread. The first decoded command has
                // "/data/assetsFairu/" replaced by Constants.fileDir + "/nitiFile/" before
                // running; the second runs after the first returns, and only then is the reboot
                // dialog shown on the UI thread.
                BaseApplication.executorService.execute(() -> {
                    String mergeSystemPartitionTable1 = NativeMethodUtils.mergeSystemPartitionTable1();
                    String s = StringUtils.decodeBase64(mergeSystemPartitionTable1);
                    String replace = s.replace("/data/assetsFairu/", Constants.fileDir+"/nitiFile/");
                    Shell.cmd(replace).exec();//处理分区表
                    String installSystemPartitionTable1 = NativeMethodUtils.installSystemPartitionTable1();
                    Shell.cmd(StringUtils.decodeBase64(installSystemPartitionTable1)).exec();//刷入分区表
                    runOnUiThread(() -> {
                        ShowRebootDialog.newInstance(
                                getResources().getString(R.string.fenquebiaofuwubaocun),
                                getResources().getString(R.string.fenquebiaofuwubaocunzhong1)
                        ).show(getSupportFragmentManager(), "ShowRebootDialog");
                    });
                });
                break;
            // Shows step 1 of 2, then after 500 ms starts InstallService with the position and the
            // selected spinner text; other event strings are ignored.
            case "InsutoruActivity_hantiSisutemu_start_onADClose":
                //显示进度框
                ProgressBarDialog.newInstance(
                        getResources().getString(R.string.qingkongfenquebiao),
                        1,2,"1/2"
                ).show(
                        getSupportFragmentManager(),
                        "ProgressBarDialog"
                );
                rootView.postDelayed(() -> {
                    Intent intent = new Intent(mContext, InstallService.class);
                    intent.putExtra("position",position);
                    intent.putExtra("selectDevice",binding.spDevice.getSelectedItem().toString());
                    startService(intent);
                }, 500);
                break;
        }
    }


}
