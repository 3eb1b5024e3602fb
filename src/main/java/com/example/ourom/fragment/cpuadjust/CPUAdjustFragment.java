/*
 * Shows live CPU and GPU tuning values that a root shell reads from sysfs and cpuset nodes, and
 * writes the user's choices back to those nodes. initData runs initCPUGPUFrequency on a background
 * thread to find the core count, the cpufreq policies and the choices each dialog offers. It then
 * calls monitoringCpuGPUFrequency, which starts a Timer that rereads the values into cpuGpuMap
 * about once a second and posts an EventBus string; eventBusStr answers it by copying the map into
 * the views. Each click opens a dialog under one of the action keys, and the matching
 * fragment-result listener writes the picked value with chmod, echo and chmod commands, stores it
 * in adjustBean and saves the bean as JSON through beanToJson. The first timer pass fills
 * adjustBean from what the device reports, and later passes only refresh the display.
 */
package com.example.ourom.fragment.cpuadjust;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;

import com.example.ourom.R;
import com.example.ourom.activity.menu.ThermalActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.AdjustBean;
import com.example.ourom.databinding.FragmentCpuAdjustBinding;
import com.example.ourom.dialog.CpuFrequencySettingDialog;
import com.example.ourom.dialog.CpuModelSettingDialog;
import com.example.ourom.dialog.CpuSelectDialog;
import com.example.ourom.dialog.GpuFrequencySettingDialog;
import com.example.ourom.dialog.GpuModelSettingDialog;
import com.example.ourom.dialog.ShowBatteryOptimizationDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.service.CPUManageService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.CustomThreadPool;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds FragmentCpuAdjustBinding and has no view model of its own. Device readings and choice
 * lists live in the public fields below, which background tasks write and main-thread handlers
 * read.
 */
public class CPUAdjustFragment extends BaseFragment<FragmentCpuAdjustBinding, BaseViewModel> {

    /**
     * Core count, set once by initCPUGPUFrequency. It bounds the online-state loop in the timer
     * task and the option lists built by the setCpus* methods. It stays 0 until that read
     * succeeds, so those loops do nothing and the selection dialogs open with no options.
     */
    public int cpus = 0;

    /**
     * Lines printed by listing the cpufreq directory filtered to names containing "policy", in the
     * order ls returns them. Entries 0, 1 and 2 back the arrays, text views and dialog actions
     * suffixed 0, 4 and 7. A device with fewer policies leaves the later suffixes unused, and
     * entries beyond the third are never read.
     */
    public List policyOut;//Cpu策略
    public String[] gpuFrequencyArray = new String[]{};//Gpu频率
    public String[] gpuModeArray = new String[]{};//Gpu模式
    public String[] gpuPwrlevelArray = new String[]{};//Gpu电源等级
    /**
     * Frequency choices for the first, second and third policy. Each is split from
     * scaling_available_frequencies and may be extended with cpuinfo_max_freq. Each stays empty
     * when the read returns nothing and is handed to CpuFrequencySettingDialog for its Min and Max
     * rows.
     */
    public String[] cpuFrequencyArray0 = new String[]{};
    public String[] cpuFrequencyArray4 = new String[]{};
    public String[] cpuFrequencyArray7 = new String[]{};
    /**
     * Governor names for the same three policies, split on spaces from scaling_available_governors
     * and passed to CpuModelSettingDialog for the Mode rows.
     */
    public String[] cpuModeArray0 = new String[]{};
    public String[] cpuModeArray4 = new String[]{};
    public String[] cpuModeArray7 = new String[]{};

    /**
     * Drives the repeating refresh; it is created in monitoringCpuGPUFrequency and cancelled in
     * onDestroy.
     */
    public Timer timer;
    /**
     * Set in onDestroy under the fragment's monitor. monitoringCpuGPUFrequency checks it under the
     * same monitor, so a fragment destroyed while initialisation is still running never gets its
     * timer scheduled.
     */
    private boolean destroyed;
    /**
     * Latest readings keyed by names such as "newGpu", "minPolicy0" or "disabledCpu3". The timer's
     * pool tasks fill it and eventBusStr reads it on the main thread. Values are display strings,
     * already converted to MHz where that applies, or placeholders when a read returned nothing.
     */
    public HashMap cpuGpuMap = new HashMap();
    /**
     * Settings this screen persists. The first timer pass fills it from the device, each
     * successful write in the result listeners updates it, and beanToJson saves it. It also
     * carries the sched_boost path found during initialisation.
     */
    public AdjustBean adjustBean = new AdjustBean();

    /**
     * Request keys that tie each dialog to its fragment-result listener in initListener. The same
     * string goes to newInstance and to setFragmentResultListener, so both uses must change
     * together.
     */
    public final String cpuFrequencySettingDialogAction = "CPUAdjustFragment_CpuFrequencySettingDialog_action";
    public final String cpuModelSettingDialogAction = "CPUAdjustFragment_CpuModelSettingDialog_action";
    public final String cpuSelectDialogAction = "CPUAdjustFragment_CpuSelectDialog_action";
    public final String gpuFrequencySettingDialogAction = "CPUAdjustFragment_GpuFrequencySettingDialog_action";
    public final String gpuModelSettingDialogAction = "CPUAdjustFragment_GpuModelSettingDialog_action";

    /**
     * Inflates the binding from this fragment's own layout inflater, without a parent container.
     */
    @NonNull
    @Override
    public FragmentCpuAdjustBinding getBinding() {
        return FragmentCpuAdjustBinding.inflate(getLayoutInflater());
    }

    /**
     * This screen supplies no banner container.
     */
    @Nullable
    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    /**
     * Nothing in this fragment reads a view model, so none is created.
     */
    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    /**
     * After the base teardown, marks the fragment destroyed and cancels the timer inside the same
     * synchronized block used when scheduling it, so the timer ends up cancelled whichever of the
     * two runs first. timer is still null when initialisation has not yet reached
     * monitoringCpuGPUFrequency; the flag covers that case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (this) {
            destroyed = true;
            if (timer != null) timer.cancel();
        }
    }

    /**
     * Restores the parts of the screen that can change while it is away: the highlighted lock
     * option, the lock switch (set from whether CPUManageService is running) and the notification
     * icon (set from the stored flag, which defaults to true when nothing is saved).
     */
    @Override
    public void onResume() {
        super.onResume();
        //设置频率锁状态
        settingLock();
        //加锁服务，判断服务是否运行
        binding.swhLockStatus.setChecked(
                StringUtils.isRunningService(baseActivity, "com.example.ourom.service.CPUManageService")
        );
        //通知状态
        if (MMKVStorageUtils.getBoolean("CPUAdjustFragment_showNotification", true)) {
            // The icon's selected state doubles as the toggle's current value, because the
            // llShowNotification handler reads isSelected to decide which way to flip. Icon and
            // selected flag must therefore always be set together.
            binding.ivShowNotification.setSelected(true);
            binding.ivShowNotification.setImageResource(R.mipmap.iv_selected);
        } else {
            binding.ivShowNotification.setSelected(false);
            binding.ivShowNotification.setImageResource(R.mipmap.iv_unselect);
        }
    }

    /**
     * Shows the loading dialog, then on one background task reads the device layout first and only
     * then starts monitoring. The order matters because the timer tasks use policyOut and cpus,
     * which initCPUGPUFrequency sets.
     */
    @Override
    public void initData() {
        showLoadDialog();
        //设备当前cpu，gpu状态，然后更新文本，监听改变
        BaseApplication.executorService.execute(() -> {
            initCPUGPUFrequency();
            monitoringCpuGPUFrequency();
        });
    }

    /**
     * Wires every control and registers five fragment-result listeners with this fragment as
     * lifecycle owner. Results are delivered only while it is at least started, and the
     * registrations are dropped when it is destroyed.
     */
    @Override
    public void initListener() {
        //跳转温控界面
        binding.tvThermal.setOnClickListener(view -> startActivity(new Intent(baseActivity, ThermalActivity.class)));
        //关闭or打开服务
        binding.swhLockStatus.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // This listener fires on every change of the checked state, not only on taps. That
            // includes the setChecked calls in onResume and in the frequency-lock handlers.
            // Without root nothing is done, though the switch keeps its new position.
            if (!baseActivity.checkRoot()) {
                return;
            }
            // The service is always stopped first, so turning the switch on restarts it and
            // turning it off just stops it.
            baseActivity.stopService(new Intent(baseActivity, CPUManageService.class));
            if (isChecked) {
                //启动服务
                baseActivity.startService(new Intent(baseActivity, CPUManageService.class));
                //未忽略电池优化时引导设置
                PowerManager powerManager = (PowerManager) baseActivity.getSystemService(Context.POWER_SERVICE);
                // Each time the switch turns on, a missing battery-optimisation exemption brings
                // up the dialog again. A null PowerManager skips the check.
                if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(baseActivity.getPackageName())) {
                    new ShowBatteryOptimizationDialog().show(getParentFragmentManager(), "ShowBatteryOptimizationDialog");
                }
            }
        });
        //频率锁
        binding.llFowFrequency.setOnClickListener(view -> {
            // Each lock option stores its level (0, 1 or 2) and lets settingLock re-highlight the
            // row and store the matching interval. It then unchecks the lock switch, whose
            // listener stops CPUManageService when root is available, and shows a warning with
            // that level's text.
            MMKVStorageUtils.put("frequency_lock", 0);
            settingLock();
            binding.swhLockStatus.setChecked(false);
            ShowWaringDialog
                    .newInstance("", getResources().getString(R.string.show999), false, "CPUAdjustFragment_ShowWaringDialog_action")
                    .show(getParentFragmentManager(), "ShowWaringDialog");
        });
        // Same sequence as the previous handler, with level 1.
        binding.llMediumFrequency.setOnClickListener(view -> {
            MMKVStorageUtils.put("frequency_lock", 1);
            settingLock();
            binding.swhLockStatus.setChecked(false);
            ShowWaringDialog
                    .newInstance("", getResources().getString(R.string.show1000), false, "CPUAdjustFragment_ShowWaringDialog_action")
                    .show(getParentFragmentManager(), "ShowWaringDialog");
        });
        // Same sequence, with level 2.
        binding.llHighFrequency.setOnClickListener(view -> {
            MMKVStorageUtils.put("frequency_lock", 2);
            settingLock();
            binding.swhLockStatus.setChecked(false);
            ShowWaringDialog
                    .newInstance("", getResources().getString(R.string.show1001), false, "CPUAdjustFragment_ShowWaringDialog_action")
                    .show(getParentFragmentManager(), "ShowWaringDialog");
        });
        //通知栏显示状态
        binding.llShowNotification.setOnClickListener(view -> {
            // Flips the icon and the stored "CPUAdjustFragment_showNotification" flag together,
            // using the icon's selected state as the current value.
            if (binding.ivShowNotification.isSelected()) {
                //展示通知状态下强行关闭
                binding.ivShowNotification.setSelected(false);
                binding.ivShowNotification.setImageResource(R.mipmap.iv_unselect);
                MMKVStorageUtils.put("CPUAdjustFragment_showNotification", false);
            } else {
                //不展示通知状态下强行打开
                binding.ivShowNotification.setSelected(true);
                binding.ivShowNotification.setImageResource(R.mipmap.iv_selected);
                MMKVStorageUtils.put("CPUAdjustFragment_showNotification", true);
            }
        });
        //忽略电池优化
        binding.btnBattery.setOnClickListener(view -> {
            // Unlike the lock switch, this button only reports. It shows the optimisation dialog
            // when the exemption is missing and a snackbar otherwise, and never touches the
            // service.
            PowerManager powerManager = (PowerManager) baseActivity.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(baseActivity.getPackageName())) {
                new ShowBatteryOptimizationDialog().show(getParentFragmentManager(), "ShowBatteryOptimizationDialog");
            } else {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show846), 0, null);
            }
        });
        //GPU
        binding.rlMinGpu.setOnClickListener(view -> GpuFrequencySettingDialog
                .newInstance(gpuFrequencyArray, "setMinGpu", gpuFrequencySettingDialogAction)
                .show(getParentFragmentManager(), "GpuFrequencySettingDialog")
        );
        // Both GPU frequency rows share gpuFrequencyArray and one request key. Only the action
        // string, "setMinGpu" or "setMaxGpu", tells the result listener which devfreq file to
        // write.
        binding.rlMaxGpu.setOnClickListener(view -> GpuFrequencySettingDialog
                .newInstance(gpuFrequencyArray, "setMaxGpu", gpuFrequencySettingDialogAction)
                .show(getParentFragmentManager(), "GpuFrequencySettingDialog")
        );
        // The governor row and the three power-level rows all open GpuModelSettingDialog under one
        // key. The listener tells them apart by action and reads every choice, including the
        // governor name, from the "level" extra.
        binding.rlGpuMode.setOnClickListener(view -> GpuModelSettingDialog
                .newInstance(gpuModeArray, "setGpuMode", gpuModelSettingDialogAction)
                .show(getParentFragmentManager(), "GpuModelSettingDialog")
        );
        // Power-level choices are the indices from "0" to num_pwrlevels minus one, built in
        // initCPUGPUFrequency.
        binding.tlMinPwrlevel.setOnClickListener(view -> GpuModelSettingDialog
                .newInstance(gpuPwrlevelArray, "setGpuMinPwrlevel", gpuModelSettingDialogAction)
                .show(getParentFragmentManager(), "GpuModelSettingDialog")
        );
        binding.rlMaxPwrlevel.setOnClickListener(view -> GpuModelSettingDialog
                .newInstance(gpuPwrlevelArray, "setGpuMaxPwrlevel", gpuModelSettingDialogAction)
                .show(getParentFragmentManager(), "GpuModelSettingDialog")
        );
        binding.rlDefaultPwrlevel.setOnClickListener(view -> GpuModelSettingDialog
                .newInstance(gpuPwrlevelArray, "setGpuDefaultPwrlevel", gpuModelSettingDialogAction)
                .show(getParentFragmentManager(), "GpuModelSettingDialog")
        );
        //CPU
        binding.rlCpu0Min.setOnClickListener(view -> CpuFrequencySettingDialog
                .newInstance(cpuFrequencyArray0, "setCpu0Min", cpuFrequencySettingDialogAction)
                .show(getParentFragmentManager(), "CpuFrequencySettingDialog"));
        // Each CPU row passes the array for its policy by suffix: 0 for policyOut entry 0, 4 for
        // entry 1 and 7 for entry 2. The array field is read when the row is clicked, so a click
        // before initialisation finishes offers an empty list.
        binding.rlCpu0Max.setOnClickListener(view -> CpuFrequencySettingDialog
                .newInstance(cpuFrequencyArray0, "setCpu0Max", cpuFrequencySettingDialogAction)
                .show(getParentFragmentManager(), "CpuFrequencySettingDialog"));
        binding.rlCpu0Mode.setOnClickListener(view -> CpuModelSettingDialog
                .newInstance(cpuModeArray0, "setCpu0Mode", cpuModelSettingDialogAction)
                .show(getParentFragmentManager(), "CpuModelSettingDialog"));
        binding.rlCpu4Min.setOnClickListener(view -> CpuFrequencySettingDialog
                .newInstance(cpuFrequencyArray4, "setCpu4Min", cpuFrequencySettingDialogAction)
                .show(getParentFragmentManager(), "CpuFrequencySettingDialog"));
        binding.rlCpu4Max.setOnClickListener(view -> CpuFrequencySettingDialog
                .newInstance(cpuFrequencyArray4, "setCpu4Max", cpuFrequencySettingDialogAction)
                .show(getParentFragmentManager(), "CpuFrequencySettingDialog"));
        binding.rlCpu4Mode.setOnClickListener(view -> CpuModelSettingDialog
                .newInstance(cpuModeArray4, "setCpu4Mode", cpuModelSettingDialogAction)
                .show(getParentFragmentManager(), "CpuModelSettingDialog"));
        binding.rlCpu7Min.setOnClickListener(view -> CpuFrequencySettingDialog
                .newInstance(cpuFrequencyArray7, "setCpu7Min", cpuFrequencySettingDialogAction)
                .show(getParentFragmentManager(), "CpuFrequencySettingDialog"));
        binding.rlCpu7Max.setOnClickListener(view -> CpuFrequencySettingDialog
                .newInstance(cpuFrequencyArray7, "setCpu7Max", cpuFrequencySettingDialogAction)
                .show(getParentFragmentManager(), "CpuFrequencySettingDialog"));
        binding.rlCpu7Mode.setOnClickListener(view -> CpuModelSettingDialog
                .newInstance(cpuModeArray7, "setCpu7Mode", cpuModelSettingDialogAction)
                .show(getParentFragmentManager(), "CpuModelSettingDialog"));
        //亲核
        binding.rlDataCpu.setOnClickListener(view -> setCpusData());
        // The three cpuset rows each build the list from "0" to cpus minus one and open
        // CpuSelectDialog with their own action.
        binding.rlSystemCpu.setOnClickListener(view -> setCpusSystem());
        binding.rlQiantaiCpu.setOnClickListener(view -> setCpusQianTai());
        //disabled
        binding.cbCpu0.setOnClickListener(view -> setDisabledCpus((CheckBox) view));
        // All eight checkboxes share setDisabledCpus, which takes the core number from the last
        // character of the box's text.
        binding.cbCpu1.setOnClickListener(view -> setDisabledCpus((CheckBox) view));
        binding.cbCpu2.setOnClickListener(view -> setDisabledCpus((CheckBox) view));
        binding.cbCpu3.setOnClickListener(view -> setDisabledCpus((CheckBox) view));
        binding.cbCpu4.setOnClickListener(view -> setDisabledCpus((CheckBox) view));
        binding.cbCpu5.setOnClickListener(view -> setDisabledCpus((CheckBox) view));
        binding.cbCpu6.setOnClickListener(view -> setDisabledCpus((CheckBox) view));
        binding.cbCpu7.setOnClickListener(view -> setDisabledCpus((CheckBox) view));
        //巨核补救
        binding.llMacronucleus.setOnClickListener(view -> {
            // Toggles sched_boost between 0 and 1. The direction comes from the icon's selected
            // state, not from the file.
            if (!baseActivity.checkRoot()) {
                return;
            }
            //异常处理
            if (TextUtils.isEmpty(adjustBean.getSchedBoostPath())) {
                //异常提示
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show998), 0, null);
                return;
            }
            if (binding.ivMacronucleus.isSelected()) {
                binding.ivMacronucleus.setSelected(false);
                binding.ivMacronucleus.setImageResource(R.mipmap.iv_unselect);
                // Opens the file to mode 0777, writes the value, then sets mode 0444 so the node
                // is left read-only. Every sysfs and cpuset write in this class uses this same
                // three-step pattern.
                Shell.Result result = Shell.cmd(
                        "chmod 0777 " + adjustBean.getSchedBoostPath(),
                        "echo 0 > " + adjustBean.getSchedBoostPath(),
                        "chmod 0444 " + adjustBean.getSchedBoostPath()
                ).exec();
                // Keeps the saved JSON in line with the value just written. The next timer pass
                // rereads the file into cpuGpuMap, and the refresh then sets the icon from what
                // the kernel reports.
                adjustBean.setSchedBoost("0");
            } else {
                binding.ivMacronucleus.setSelected(true);
                binding.ivMacronucleus.setImageResource(R.mipmap.iv_selected);
                Shell.Result result = Shell.cmd(
                        "chmod 0777 " + adjustBean.getSchedBoostPath(),
                        "echo 1 > " + adjustBean.getSchedBoostPath(),
                        "chmod 0444 " + adjustBean.getSchedBoostPath()
                ).exec();
                adjustBean.setSchedBoost("1");
            }
            beanToJson();
        });
        //CPU频率结果回调
        getParentFragmentManager().setFragmentResultListener(cpuFrequencySettingDialogAction, CPUAdjustFragment.this, (requestKey, bundle) -> {
            // CPU frequency results carry "action" and "frequency". An empty frequency shows a
            // snackbar and writes nothing. In the action, "Min" means scaling_min_freq and "Max"
            // means scaling_max_freq, and the suffixes 0, 4 and 7 select policyOut entries 0, 1
            // and 2.
            String action = bundle.getString("action");
            String frequency = bundle.getString("frequency");
            switch (action) {
                case "setCpu0Min":
                    if (TextUtils.isEmpty(frequency)) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }
                    // Example: action "setCpu0Min" with frequency "300000" and policyOut entry 0
                    // "policy0" writes 300000 to
                    // /sys/devices/system/cpu/cpufreq/policy0/scaling_min_freq and saves it as
                    // scaling_min_freq in the bean.
                    Shell.Result result = Shell.cmd(
                            "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_min_freq",
                            "echo " + frequency + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_min_freq",
                            "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_min_freq"
                    ).exec();
                    adjustBean.setScaling_min_freq(frequency);
                    beanToJson();
                    break;
                case "setCpu0Max":
                    if (TextUtils.isEmpty(frequency)) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }
                    result = Shell.cmd(
                            "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_max_freq",
                            "echo " + frequency + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_max_freq",
                            "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_max_freq"
                    ).exec();
                    adjustBean.setScaling_max_freq(frequency);
                    beanToJson();
                    break;
                case "setCpu4Min":
                    if (TextUtils.isEmpty(frequency)) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }
                    // The second policy's values go into the 4-suffixed bean fields whichever
                    // cores belong to it; the member cores are only listed in tvShowCpu4.
                    result = Shell.cmd(
                            "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_min_freq",
                            "echo " + frequency + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_min_freq",
                            "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_min_freq"
                    ).exec();
                    adjustBean.setScaling_min_freq4(frequency);
                    beanToJson();
                    break;
                case "setCpu4Max":
                    if (TextUtils.isEmpty(frequency)) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }
                    result = Shell.cmd(
                            "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_max_freq",
                            "echo " + frequency + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_max_freq",
                            "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_max_freq"
                    ).exec();
                    adjustBean.setScaling_max_freq4(frequency);
                    beanToJson();
                    break;
                case "setCpu7Min":
                    if (TextUtils.isEmpty(frequency)) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }
                    // Third policy, saved in the 7-suffixed fields.
                    result = Shell.cmd(
                            "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_min_freq",
                            "echo " + frequency + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_min_freq",
                            "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_min_freq"
                    ).exec();
                    adjustBean.setScaling_min_freq7(frequency);
                    beanToJson();
                    break;
                case "setCpu7Max":
                    if (TextUtils.isEmpty(frequency)) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }
                    result = Shell.cmd(
                            "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_max_freq",
                            "echo " + frequency + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_max_freq",
                            "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_max_freq"
                    ).exec();
                    adjustBean.setScaling_max_freq7(frequency);
                    beanToJson();
                    break;
            }
        });
        //CPU模式
        getParentFragmentManager().setFragmentResultListener(cpuModelSettingDialogAction, CPUAdjustFragment.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                // Governor results arrive in the "model" extra and go to scaling_governor of the
                // policy the action names, with the same empty check as the frequency listener.
                String action = bundle.getString("action");
                String model = bundle.getString("model");
                switch (action) {
                    case "setCpu0Mode":
                        if (TextUtils.isEmpty(model)) {
                            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                            return;
                        }
                        // Example: "setCpu0Mode" with "schedutil" writes that name to policy entry
                        // 0's scaling_governor and saves it as scaling_governor.
                        Shell.Result result = Shell.cmd(
                                "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_governor",
                                "echo " + model + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_governor",
                                "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_governor"
                        ).exec();
                        adjustBean.setScaling_governor(model);
                        beanToJson();
                        break;
                    case "setCpu4Mode":
                        if (TextUtils.isEmpty(model)) {
                            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                            return;
                        }
                        result = Shell.cmd(
                                "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_governor",
                                "echo " + model + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_governor",
                                "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_governor"
                        ).exec();
                        adjustBean.setScaling_governor4(model);
                        beanToJson();
                        break;
                    case "setCpu7Mode":
                        if (TextUtils.isEmpty(model)) {
                            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                            return;
                        }
                        result = Shell.cmd(
                                "chmod 0777 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_governor",
                                "echo " + model + " > /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_governor",
                                "chmod 0444 /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_governor"
                        ).exec();
                        adjustBean.setScaling_governor7(model);
                        beanToJson();
                        break;
                }
            }
        });
        //CPU亲和选择结果回调
        getParentFragmentManager().setFragmentResultListener(cpuSelectDialogAction, CPUAdjustFragment.this, (requestKey, bundle) -> {
            // CPU selections arrive as a string list under "cpuSelectList". Each action targets
            // one cpuset directory: "setCpusData" the background set, "setCpusSystem"
            // system-background and "setCpusQianTai" foreground.
            String action = bundle.getString("action");
            ArrayList<String> list = bundle.getStringArrayList("cpuSelectList");
            StringBuilder cmdStr;
            StringBuilder cpuListStr;
            boolean isCPU0Select;
            switch (action) {
                case "setCpusData":
                    // An empty selection writes nothing and shows a snackbar.
                    if (list.isEmpty()) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }

                    // The three commands are joined into one script with newlines, while cpuListStr
                    // keeps only the CPU list for saving. For example, ["0","1","3"] becomes "echo
                    // 0,1,3 > …" and is saved as "0,1,3".
                    cmdStr = new StringBuilder("");
                    cpuListStr = new StringBuilder("");
                    cmdStr.append("chmod 0777 /dev/cpuset/background/cpus\n");
                    cmdStr.append("echo ");
                    for (int i = 0; i < list.size(); i++) {
                        cmdStr.append(list.get(i));
                        cpuListStr.append(list.get(i));
                        if (i != list.size() - 1) {
                            cmdStr.append(",");
                            cpuListStr.append(",");
                        }
                    }
                    cmdStr.append(" > /dev/cpuset/background/cpus\n");
                    cmdStr.append("chmod 0444 /dev/cpuset/background/cpus");
                    Shell.cmd(cmdStr.toString()).exec();

                    adjustBean.setCpus(cpuListStr.toString());
                    beanToJson();
                    break;
                case "setCpusSystem":
                    // Reset for each result; the loop below sets it when any element is exactly
                    // "0".
                    isCPU0Select = false;
                    if (list.isEmpty()) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }
                    cmdStr = new StringBuilder("");
                    cpuListStr = new StringBuilder("");
                    cmdStr.append("chmod 0777 /dev/cpuset/system-background/cpus\n");
                    cmdStr.append("echo ");
                    for (int i = 0; i < list.size(); i++) {
                        cmdStr.append(list.get(i));
                        cpuListStr.append(list.get(i));
                        if (i != list.size() - 1) {
                            cmdStr.append(",");
                            cpuListStr.append(",");
                        }
                        if ("0".equals(list.get(i))) {
                            isCPU0Select = true;
                        }
                    }
                    cmdStr.append(" > /dev/cpuset/system-background/cpus\n");
                    cmdStr.append("chmod 0444 /dev/cpuset/system-background/cpus");
                    //系统cpu组必须包含cpu0
                    if (isCPU0Select) {
                        // Example: ["1","2"] contains no "0", so nothing is written or saved and
                        // the show696 snackbar appears, while ["0","2"] writes and saves "0,2".
                        Shell.cmd(cmdStr.toString()).exec();

                        adjustBean.setSystemCpus(cpuListStr.toString());
                        beanToJson();
                    } else {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show696), 0, null);
                    }
                    break;
                case "setCpusQianTai":
                    // The foreground set has no CPU0 rule, only the empty check.
                    if (list.isEmpty()) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }
                    cmdStr = new StringBuilder("");
                    cpuListStr = new StringBuilder("");
                    cmdStr.append("chmod 0777 /dev/cpuset/foreground/cpus\n");
                    cmdStr.append("echo ");
                    for (int i = 0; i < list.size(); i++) {
                        cmdStr.append(list.get(i));
                        cpuListStr.append(list.get(i));
                        if (i != list.size() - 1) {
                            cmdStr.append(",");
                            cpuListStr.append(",");
                        }
                    }
                    cmdStr.append(" > /dev/cpuset/foreground/cpus\n");
                    cmdStr.append("chmod 0444 /dev/cpuset/foreground/cpus");
                    Shell.cmd(cmdStr.toString()).exec();

                    adjustBean.setForegroundCpus(cpuListStr.toString());
                    beanToJson();
                    break;
            }
        });
        //GPU频率
        getParentFragmentManager().setFragmentResultListener(gpuFrequencySettingDialogAction, CPUAdjustFragment.this, (requestKey, bundle) -> {
            // GPU frequency results come back in "mhz" and are written unchanged to devfreq
            // min_freq or max_freq. An empty value writes nothing.
            String action = bundle.getString("action");
            String mhz = bundle.getString("mhz");
            switch (action) {
                case "setMinGpu":
                    if (TextUtils.isEmpty(mhz)) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }
                    // Example: "setMaxGpu" with "587000000" writes that string to devfreq/max_freq
                    // and saves it as max_freq in the bean.
                    Shell.Result result = Shell.cmd(
                            "chmod 0777 /sys/class/kgsl/kgsl-3d0/devfreq/min_freq",
                            "echo " + mhz + " > /sys/class/kgsl/kgsl-3d0/devfreq/min_freq",
                            "chmod 0444 /sys/class/kgsl/kgsl-3d0/devfreq/min_freq"
                    ).exec();
                    adjustBean.setMin_freq(mhz);
                    beanToJson();
                    break;
                case "setMaxGpu":
                    if (TextUtils.isEmpty(mhz)) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                        return;
                    }
                    result = Shell.cmd(
                            "chmod 0777 /sys/class/kgsl/kgsl-3d0/devfreq/max_freq",
                            "echo " + mhz + " > /sys/class/kgsl/kgsl-3d0/devfreq/max_freq",
                            "chmod 0444 /sys/class/kgsl/kgsl-3d0/devfreq/max_freq"
                    ).exec();
                    adjustBean.setMax_freq(mhz);
                    beanToJson();
                    break;
            }
        });
        //GPU模式、电源等级
        getParentFragmentManager().setFragmentResultListener(gpuModelSettingDialogAction, CPUAdjustFragment.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                // Governor and power-level results share the "level" extra. "setGpuMode" writes
                // devfreq/governor, and the three pwrlevel actions write min_pwrlevel,
                // max_pwrlevel or default_pwrlevel directly under kgsl-3d0.
                String action = bundle.getString("action");
                String level = bundle.getString("level");
                switch (action) {
                    case "setGpuMode":
                        if (TextUtils.isEmpty(level)) {
                            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                            return;
                        }
                        Shell.Result result = Shell.cmd(
                                "chmod 0777 /sys/class/kgsl/kgsl-3d0/devfreq/governor",
                                "echo " + level + " > /sys/class/kgsl/kgsl-3d0/devfreq/governor",
                                "chmod 0444 /sys/class/kgsl/kgsl-3d0/devfreq/governor"
                        ).exec();
                        adjustBean.setGovernor(level);
                        beanToJson();
                        break;
                    case "setGpuMinPwrlevel":
                        if (TextUtils.isEmpty(level)) {
                            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                            return;
                        }
                        result = Shell.cmd(
                                "chmod 0777 /sys/class/kgsl/kgsl-3d0/min_pwrlevel",
                                "echo " + level + " > /sys/class/kgsl/kgsl-3d0/min_pwrlevel",
                                "chmod 0444 /sys/class/kgsl/kgsl-3d0/min_pwrlevel"
                        ).exec();
                        adjustBean.setMin_pwrlevel(level);
                        beanToJson();
                        break;
                    case "setGpuMaxPwrlevel":
                        if (TextUtils.isEmpty(level)) {
                            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                            return;
                        }
                        result = Shell.cmd(
                                "chmod 0777 /sys/class/kgsl/kgsl-3d0/max_pwrlevel",
                                "echo " + level + " > /sys/class/kgsl/kgsl-3d0/max_pwrlevel",
                                "chmod 0444 /sys/class/kgsl/kgsl-3d0/max_pwrlevel"
                        ).exec();
                        adjustBean.setMax_pwrlevel(level);
                        beanToJson();
                        break;
                    case "setGpuDefaultPwrlevel":
                        if (TextUtils.isEmpty(level)) {
                            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show237), 0, null);
                            return;
                        }
                        result = Shell.cmd(
                                "chmod 0777 /sys/class/kgsl/kgsl-3d0/default_pwrlevel",
                                "echo " + level + " > /sys/class/kgsl/kgsl-3d0/default_pwrlevel",
                                "chmod 0444 /sys/class/kgsl/kgsl-3d0/default_pwrlevel"
                        ).exec();
                        adjustBean.setDefault_pwrlevel(level);
                        beanToJson();
                        break;
                }
            }
        });
    }

    /**
     * Clears all three lock icons, then highlights the one for the stored level and stores its
     * interval under "CPUAdjustFragment_time": level 0 gives 30000, level 1 gives 1000 and level 2
     * gives 500. When nothing is stored the level defaults to 1.
     */
    public final void settingLock() {
        binding.ivFowFrequency.setSelected(false);
        binding.ivFowFrequency.setImageResource(R.mipmap.iv_unselect);
        binding.ivMediumFrequency.setSelected(false);
        binding.ivMediumFrequency.setImageResource(R.mipmap.iv_unselect);
        binding.ivHighFrequency.setSelected(false);
        binding.ivHighFrequency.setImageResource(R.mipmap.iv_unselect);
        // A stored value outside 0 to 2 leaves every option unhighlighted and stores no interval.
        switch (MMKVStorageUtils.getInt("frequency_lock", 1)) {
            case 0:
                binding.ivFowFrequency.setSelected(true);
                binding.ivFowFrequency.setImageResource(R.mipmap.iv_selected);
                //更新时间
                MMKVStorageUtils.put("CPUAdjustFragment_time", 30000);
                // Writing the level back persists the default too, so on a first visit level 1 is
                // stored explicitly.
                MMKVStorageUtils.put("frequency_lock", 0);
                break;
            case 1:
                binding.ivMediumFrequency.setSelected(true);
                binding.ivMediumFrequency.setImageResource(R.mipmap.iv_selected);
                //更新时间
                MMKVStorageUtils.put("CPUAdjustFragment_time", 1000);
                MMKVStorageUtils.put("frequency_lock", 1);
                break;
            case 2:
                binding.ivHighFrequency.setSelected(true);
                binding.ivHighFrequency.setImageResource(R.mipmap.iv_selected);
                //更新时间
                MMKVStorageUtils.put("CPUAdjustFragment_time", 500);
                MMKVStorageUtils.put("frequency_lock", 2);
                break;
        }
    }

    /**
     * Serialises the whole bean with Gson under the "adjustBean" key, replacing the previous copy.
     * Every write path calls this right after updating the bean.
     */
    public final void beanToJson() {
        MMKVStorageUtils.put("adjustBean", new Gson().toJson(adjustBean));
    }

    /**
     * Brings one core online or offline from its checkbox and returns at once without root. The
     * core number is the last character of the checkbox text, so a box labelled "CPU5" addresses
     * cpu5.
     */
    public final void setDisabledCpus(CheckBox checkBox) {
        if (!baseActivity.checkRoot()) {
            return;
        }
        //cpu0不可禁用，提示后保持在线
        String cpuNumber = checkBox.getText().toString().substring(checkBox.getText().toString().length() - 1);
        // CPU0 is never taken offline. Whatever the box shows, a snackbar appears and "1" is
        // written to its online file and saved. The box itself is not re-checked here; the next
        // refresh checks it from the value read back.
        if ("0".equals(cpuNumber)) {
            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show236), 0, null);
            Shell.Result result = Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpu" + cpuNumber + "/online",
                    "echo " + 1 + " > /sys/devices/system/cpu/cpu" + cpuNumber + "/online",
                    "chmod 0444 /sys/devices/system/cpu/cpu" + cpuNumber + "/online"
            ).exec();
            adjustBean.setOnline("1");
            beanToJson();
        } else {
            //其他cpu根据选择值处理
            int i = checkBox.isChecked() ? 1 : 0;
            // Example: unchecking "CPU3" gives i = 0, writes 0 to
            // /sys/devices/system/cpu/cpu3/online and saves online3 as "0".
            Shell.Result result = Shell.cmd(
                    "chmod 0777 /sys/devices/system/cpu/cpu" + cpuNumber + "/online",
                    "echo " + i + " > /sys/devices/system/cpu/cpu" + cpuNumber + "/online",
                    "chmod 0444 /sys/devices/system/cpu/cpu" + cpuNumber + "/online"
            ).exec();
            // Picks the bean field by core number. A character other than "1" to "7" reaches no
            // setter, though the file write above has already run.
            switch (cpuNumber) {
                case "0":
                    adjustBean.setOnline("" + i);
                    break;
                case "1":
                    adjustBean.setOnline1("" + i);
                    break;
                case "2":
                    adjustBean.setOnline2("" + i);
                    break;
                case "3":
                    adjustBean.setOnline3("" + i);
                    break;
                case "4":
                    adjustBean.setOnline4("" + i);
                    break;
                case "5":
                    adjustBean.setOnline5("" + i);
                    break;
                case "6":
                    adjustBean.setOnline6("" + i);
                    break;
                case "7":
                    adjustBean.setOnline7("" + i);
                    break;
            }
            // Saved whichever setter ran, so the JSON always reflects the bean after a click.
            beanToJson();
        }
    }

    /**
     * Offers every core index from 0 to cpus minus one; with cpus = 8 the dialog lists "0" to "7".
     * The chosen list returns to the cpuSelectDialogAction listener under action "setCpusQianTai".
     */
    public final void setCpusQianTai() {
        String[] strings = new String[cpus];
        for (int i = 0; i < cpus; i++) strings[i] = "" + i;
        CpuSelectDialog
                .newInstance(strings, "setCpusQianTai", false, cpuSelectDialogAction)
                .show(getParentFragmentManager(), "CpuSelectDialog");
    }

    /**
     * Same option list, returned under action "setCpusSystem", where the result must contain "0"
     * to be written.
     */
    public final void setCpusSystem() {
        String[] strings = new String[cpus];
        for (int i = 0; i < cpus; i++) strings[i] = "" + i;
        CpuSelectDialog
                .newInstance(strings, "setCpusSystem", false, cpuSelectDialogAction)
                .show(getParentFragmentManager(), "CpuSelectDialog");
    }

    /**
     * Same option list, returned under action "setCpusData" for the background set.
     */
    public final void setCpusData() {
        String[] strings = new String[cpus];
        for (int i = 0; i < cpus; i++) strings[i] = "" + i;
        CpuSelectDialog
                .newInstance(strings, "setCpusData", false, cpuSelectDialogAction)
                .show(getParentFragmentManager(), "CpuSelectDialog");
    }

    /**
     * Runs once on a background thread before monitoring starts. It learns the core count and
     * policies, builds frequency and governor choices for up to three policies and for the GPU,
     * and posts each policy's core list to its label. It also starts a separate search for the
     * sched_boost file. Every read goes through the root shell, and for most of them an empty
     * output leaves the field unchanged.
     */
    public final void initCPUGPUFrequency() {
        //获取cpu数量
        List out = Shell.cmd(NativeMethodUtils.getCPUCount()).exec().getOut();
        if (out.size() > 0) {
            // Example: a first line ending in "7" gives cpus = 8.
            String substring = ((String) out.get(0)).substring(((String) out.get(0)).length() - 1);
            cpus = StringUtils.strToInt(substring) + 1;//只取最后一位，按少于10个cpu处理
        }
        //获取所有policy
        policyOut = Shell.cmd("ls /sys/devices/system/cpu/cpufreq/ | grep policy").exec().getOut();
        //第一个policy 补0
        if (policyOut.size() > 0) {
            //scaling_available_frequencies频率列表文件路径补0
            out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_available_frequencies").exec().getOut();
            // The first line is split on single spaces, and each piece becomes one dialog choice.
            if (out.size() > 0) cpuFrequencyArray0 = ((String) out.get(0)).split(" ");
            //cpuinfo_max_freq频率列表补全
            out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/cpuinfo_max_freq").exec().getOut();
            // Extends the list with cpuinfo_max_freq when the hardware maximum lies beyond the
            // listed range. xS is the first entry, dE the last and gD the hardware maximum; the
            // list's order decides where the maximum goes.
            if (out.size() > 0 && cpuFrequencyArray0.length > 0) {
                long xS = StringUtils.strToLong(cpuFrequencyArray0[0]);
                long dE = StringUtils.strToLong(cpuFrequencyArray0[cpuFrequencyArray0.length - 1]);
                long gD = StringUtils.strToLong((String) out.get(0));
                // An ascending list whose last entry is below the maximum gets it appended.
                // Example: "300000 1200000 1800000" with maximum 2400000 becomes four entries
                // ending in 2400000, while a maximum of 1800000 changes nothing.
                if (xS < dE && dE < gD) {
                    List list = new ArrayList();
                    for (String s : cpuFrequencyArray0) list.add(s);
                    list.add(out.get(0));
                    cpuFrequencyArray0 = (String[]) list.toArray(new String[list.size()]);
                } else if (xS > dE && gD > xS) {
                    List list = new ArrayList();
                    list.add(out.get(0));
                    for (String s : cpuFrequencyArray0) list.add(s);
                    cpuFrequencyArray0 = (String[]) list.toArray(new String[list.size()]);
                }
            }
            //scaling_available_governors模式列表补0
            out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_available_governors").exec().getOut();
            if (out.size() > 0) cpuModeArray0 = ((String) out.get(0)).split(" ");
            //获取属于当前政策的cpu核心
            String str = "(";
            // Finds this policy's cores by resolving each cpuN/cpufreq link and checking whether
            // its target contains the policy name.
            for (int i = 0; i < cpus; i++) {
                out = Shell.cmd("readlink /sys/devices/system/cpu/cpu" + i + "/cpufreq").exec().getOut();
                if (out.size() > 0 && ((String) out.get(0)).contains(policyOut.get(0) + "")) {
                    str += "CPU";
                    str += i;
                    str += ",";
                }
            }
            // Drops the trailing comma; when nothing matched, str is just "(" and stays as it is.
            // Example: cores 0 to 3 in policy0 give "(CPU0,CPU1,CPU2,CPU3)".
            str = str.length() > 1 ? str.substring(0, str.length() - 1) : str;
            str += ")";
            // "()" has length 2, so nothing is appended when no core matched.
            if (str.length() > 2) {
                String finalStr = str;
                // This code runs on a worker thread, so the label update is posted to the view's
                // UI thread. append adds the list after whatever text the label already holds.
                rootView.post(() -> binding.tvShowCpu0.append(finalStr));
            }
        }
        //第二个policy 补4
        if (policyOut.size() > 1) {
            //scaling_available_frequencies频率列表文件路径补4
            out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_available_frequencies").exec().getOut();
            // Same steps for the second policy, feeding the 4-suffixed arrays and tvShowCpu4.
            if (out.size() > 0) cpuFrequencyArray4 = ((String) out.get(0)).split(" ");
            //cpuinfo_max_freq频率列表补全
            out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/cpuinfo_max_freq").exec().getOut();
            if (out.size() > 0 && cpuFrequencyArray4.length > 0) {
                long xS = StringUtils.strToLong(cpuFrequencyArray4[0]);
                long dE = StringUtils.strToLong(cpuFrequencyArray4[cpuFrequencyArray4.length - 1]);
                long gD = StringUtils.strToLong((String) out.get(0));
                if (xS < dE && dE < gD) {
                    List list = new ArrayList();
                    for (String s : cpuFrequencyArray4) list.add(s);
                    list.add(out.get(0));
                    cpuFrequencyArray4 = (String[]) list.toArray(new String[list.size()]);
                } else if (xS > dE && gD > xS) {
                    List list = new ArrayList();
                    list.add(out.get(0));
                    for (String s : cpuFrequencyArray4) list.add(s);
                    cpuFrequencyArray4 = (String[]) list.toArray(new String[list.size()]);
                }
            }
            //scaling_available_governors模式列表补4
            out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_available_governors").exec().getOut();
            if (out.size() > 0) cpuModeArray4 = ((String) out.get(0)).split(" ");
            //获取属于当前政策的cpu核心
            String str = "(";
            for (int i = 0; i < cpus; i++) {
                out = Shell.cmd("readlink /sys/devices/system/cpu/cpu" + i + "/cpufreq").exec().getOut();
                if (out.size() > 0 && ((String) out.get(0)).contains(policyOut.get(1) + "")) {
                    str += "CPU";
                    str += i;
                    str += ",";
                }
            }
            str = str.length() > 1 ? str.substring(0, str.length() - 1) : str;
            str += ")";
            if (str.length() > 2) {
                String finalStr1 = str;
                rootView.post(() -> binding.tvShowCpu4.append(finalStr1));
            }
        }
        //第三个policy 补7
        if (policyOut.size() > 2) {
            //scaling_available_frequencies频率列表文件路径补7
            out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_available_frequencies").exec().getOut();
            // Same steps for the third policy, feeding the 7-suffixed arrays and tvShowCpu7.
            if (out.size() > 0) cpuFrequencyArray7 = ((String) out.get(0)).split(" ");
            //cpuinfo_max_freq频率列表补全
            out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/cpuinfo_max_freq").exec().getOut();
            if (out.size() > 0 && cpuFrequencyArray7.length > 0) {
                long xS = StringUtils.strToLong(cpuFrequencyArray7[0]);
                long dE = StringUtils.strToLong(cpuFrequencyArray7[cpuFrequencyArray7.length - 1]);
                long gD = StringUtils.strToLong((String) out.get(0));
                if (xS < dE && dE < gD) {
                    List list = new ArrayList();
                    for (String s : cpuFrequencyArray7) list.add(s);
                    list.add(out.get(0));
                    cpuFrequencyArray7 = (String[]) list.toArray(new String[list.size()]);
                } else if (xS > dE && gD > xS) {
                    List list = new ArrayList();
                    list.add(out.get(0));
                    for (String s : cpuFrequencyArray7) list.add(s);
                    cpuFrequencyArray7 = (String[]) list.toArray(new String[list.size()]);
                }
            }
            //scaling_available_governors模式列表补7
            out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_available_governors").exec().getOut();
            if (out.size() > 0) cpuModeArray7 = ((String) out.get(0)).split(" ");
            //获取属于当前政策的cpu核心
            String str = "(";
            for (int i = 0; i < cpus; i++) {
                out = Shell.cmd("readlink /sys/devices/system/cpu/cpu" + i + "/cpufreq").exec().getOut();
                if (out.size() > 0 && ((String) out.get(0)).contains(policyOut.get(2) + "")) {
                    str += "CPU";
                    str += i;
                    str += ",";
                }
            }
            str = str.length() > 1 ? str.substring(0, str.length() - 1) : str;
            str += ")";
            if (str.length() > 2) {
                String finalStr1 = str;
                rootView.post(() -> binding.tvShowCpu7.append(finalStr1));
            }
        }
        //获取gpu频率
        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/devfreq/available_frequencies").exec().getOut();
        // GPU choices come from the kgsl-3d0 devfreq available_frequencies line, split on spaces.
        if (out.size() > 0) gpuFrequencyArray = ((String) out.get(0)).split(" ");
        //补准
        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/devfreq/max_freq").exec().getOut();
        // Same completion rule as for the CPUs, with devfreq max_freq as the bound: append to an
        // ascending list, prepend to a descending one.
        if (out.size() > 0 && gpuFrequencyArray.length > 0) {
            long xS = StringUtils.strToLong(gpuFrequencyArray[0]);
            long dE = StringUtils.strToLong(gpuFrequencyArray[gpuFrequencyArray.length - 1]);
            long gD = StringUtils.strToLong((String) out.get(0));
            if (xS < dE && dE < gD) {
                List list = new ArrayList();
                for (String s : gpuFrequencyArray) list.add(s);
                list.add(out.get(0));
                gpuFrequencyArray = (String[]) list.toArray(new String[list.size()]);
            } else if (xS > dE && gD > xS) {
                List list = new ArrayList();
                list.add(out.get(0));
                for (String s : gpuFrequencyArray) list.add(s);
                gpuFrequencyArray = (String[]) list.toArray(new String[list.size()]);
            }
        }
        //获取gpu模式
        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/devfreq/available_governors").exec().getOut();
        if (out.size() > 0) {
            gpuModeArray = ((String) out.get(0)).split(" ");
        } else {
            gpuModeArray = new String[5];
        }
        //获取gpu电源等级
        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/num_pwrlevels").exec().getOut();
        // Power levels are listed by index: num_pwrlevels "7" gives "0" to "6", and a count of 0
        // gives an empty list.
        if (out.size() > 0) {
            int num = StringUtils.strToInt((String) out.get(0));
            gpuPwrlevelArray = new String[num];
            for (int i = 0; i < num; i++) {
                gpuPwrlevelArray[i] = "" + i;
            }
        } else {
            gpuPwrlevelArray = new String[]{};
        }
        //巨核补救路径在子线程中查找
        BaseApplication.executorService.execute(() -> {
            // The sched_boost lookup runs as its own pool task, so it can finish after the first
            // timer passes have already checked the bean's path.
            SuFile suFile = new SuFile("/proc/sys/kernel/sched_boost");
            if (suFile.exists()) {
                adjustBean.setSchedBoostPath(suFile.getPath());
                return;
            }
            SuFile suFile3 = new SuFile("/proc/sys/walt/sched_boost");
            if (suFile3.exists()) {
                adjustBean.setSchedBoostPath(suFile3.getPath());
                return;
            }
            // Two fixed locations are tried first; MethodStatusUtils.searchSchedBoostPath supplies
            // the path only if neither exists.
            adjustBean.setSchedBoostPath(MethodStatusUtils.searchSchedBoostPath());
        });
    }

    /**
     * Schedules a repeating task that reads every displayed value in parallel on
     * BaseApplication.executorService and waits for all the reads. It saves the bean on the first
     * pass only, then posts the refresh event.
     */
    public final void monitoringCpuGPUFrequency() {
        timer = new Timer();
        //监听频率变化
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // One count per task submitted below: seven GPU reads, three CPU policies, three
                // cpusets, the online states and sched_boost make 15. Adding or removing a task
                // means changing this number; otherwise await blocks forever or returns before
                // every read is done.
                CountDownLatch countDownLatch = new CountDownLatch(15);
                CustomThreadPool executorService = BaseApplication.executorService;

                //gpu频率监听
                executorService.execute(() -> {
                    List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/devfreq/cur_freq").exec().getOut();
                    if (out.size() > 0) {
                        // cur_freq is divided by 1,000,000 with integer division, so 587000000
                        // shows as "587MHz". An empty read shows "***MHz".
                        cpuGpuMap.put("newGpu", StringUtils.strToLong((String) out.get(0)) / 1000000 + "MHz");
                    } else {
                        cpuGpuMap.put("newGpu", "***MHz");
                    }
                    countDownLatch.countDown();
                });
                //获取GPU频率补准后的最小
                executorService.execute(() -> {
                    List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/devfreq/min_freq").exec().getOut();
                    String min = "";
                    if (out.size() > 0) {
                        min = (String) out.get(0);
                        cpuGpuMap.put("minGpu", StringUtils.strToLong(min) / 1000000 + "MHz");
                    } else {
                        cpuGpuMap.put("minGpu", "***MHz");
                    }
                    // Only the first pass, before setInitSuccessful(true), copies device values
                    // into the bean. Later passes leave the bean to the user's writes, and the
                    // same guard repeats in every task below.
                    if (!adjustBean.isInitSuccessful()) {
                        adjustBean.setMin_freq(min);
                    }
                    countDownLatch.countDown();
                });
                //获取GPU频率补准后的最大
                executorService.execute(() -> {
                    List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/devfreq/max_freq").exec().getOut();
                    String max = "";
                    if (out.size() > 0) {
                        max = (String) out.get(0);
                        cpuGpuMap.put("maxGpu", StringUtils.strToLong(max) / 1000000 + "MHz");
                    } else {
                        cpuGpuMap.put("maxGpu", "***MHz");
                    }
                    if (!adjustBean.isInitSuccessful()) {
                        adjustBean.setMax_freq(max);
                    }
                    countDownLatch.countDown();
                });
                //获取GPU模式
                executorService.execute(() -> {
                    List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/devfreq/governor").exec().getOut();
                    if (out.size() > 0) {
                        cpuGpuMap.put("gpuMode", (String) out.get(0));
                    } else {
                        cpuGpuMap.put("gpuMode", "");
                    }
                    if (!adjustBean.isInitSuccessful()) {
                        adjustBean.setGovernor((String) cpuGpuMap.get("gpuMode"));
                    }
                    countDownLatch.countDown();
                });
                //获取GPU最小电源等级
                executorService.execute(() -> {
                    List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/min_pwrlevel").exec().getOut();
                    if (out.size() > 0) {
                        cpuGpuMap.put("gpuMinPwrlevel", (String) out.get(0));
                    } else {
                        cpuGpuMap.put("gpuMinPwrlevel", "");
                    }
                    if (!adjustBean.isInitSuccessful()) {
                        adjustBean.setMin_pwrlevel((String) cpuGpuMap.get("gpuMinPwrlevel"));
                    }
                    countDownLatch.countDown();
                });
                //获取GPU最大电源等级
                executorService.execute(() -> {
                    List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/max_pwrlevel").exec().getOut();
                    if (out.size() > 0) {
                        cpuGpuMap.put("gpuMaxPwrlevel", (String) out.get(0));
                    } else {
                        cpuGpuMap.put("gpuMaxPwrlevel", "");
                    }
                    if (!adjustBean.isInitSuccessful()) {
                        adjustBean.setMax_pwrlevel((String) cpuGpuMap.get("gpuMaxPwrlevel"));
                    }
                    countDownLatch.countDown();
                });
                //GPu默认电源等级
                executorService.execute(() -> {
                    List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/class/kgsl/kgsl-3d0/default_pwrlevel").exec().getOut();
                    if (out.size() > 0) {
                        cpuGpuMap.put("gpuDefaultPwrlevel", (String) out.get(0));
                    } else {
                        cpuGpuMap.put("gpuDefaultPwrlevel", "");
                    }
                    if (!adjustBean.isInitSuccessful()) {
                        adjustBean.setDefault_pwrlevel((String) cpuGpuMap.get("gpuDefaultPwrlevel"));
                    }
                    countDownLatch.countDown();
                });

                //cpu频率监听，第一个policy存在，监听
                executorService.execute(() -> {
                    // Each policy task checks that its policy exists, then reads the current
                    // frequency, minimum, maximum and governor in turn. It counts down even when
                    // the policy is absent, so the latch can still open.
                    if (policyOut.size() > 0) {
                        List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/cpuinfo_cur_freq").exec().getOut();
                        // A "<unknown>" line is treated like an empty read and shown as "****MHz".
                        // For min and max, the bean then receives an empty string on the first
                        // pass.
                        if (out.size() > 0 && !"<unknown>".equals(out.get(0))) {
                            // CPU values are divided by 1000 with integer division, so 1804800
                            // shows as "1804MHz".
                            cpuGpuMap.put("newPolicy0", StringUtils.strToLong((String) out.get(0)) / 1000 + "MHz");
                        } else {
                            cpuGpuMap.put("newPolicy0", "****MHz");
                        }
                        //政策0的min
                        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_min_freq").exec().getOut();
                        String min = "";
                        if (out.size() > 0 && !"<unknown>".equals(out.get(0))) {
                            min = (String) out.get(0);
                            cpuGpuMap.put("minPolicy0", StringUtils.strToLong(min) / 1000 + "MHz");
                        } else {
                            cpuGpuMap.put("minPolicy0", "****MHz");
                        }
                        if (!adjustBean.isInitSuccessful()) {
                            adjustBean.setScaling_min_freq(min);
                        }
                        //政策0的max
                        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_max_freq").exec().getOut();
                        String max = "";
                        if (out.size() > 0 && !"<unknown>".equals(out.get(0))) {
                            max = (String) out.get(0);
                            cpuGpuMap.put("maxPolicy0", StringUtils.strToLong(max) / 1000 + "MHz");
                        } else {
                            cpuGpuMap.put("maxPolicy0", "****MHz");
                        }
                        if (!adjustBean.isInitSuccessful()) {
                            adjustBean.setScaling_max_freq(max);
                        }
                        //政策0的模式
                        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_governor").exec().getOut();
                        if (out.size() > 0) {
                            cpuGpuMap.put("modePolicy0", (String) out.get(0));
                        } else {
                            cpuGpuMap.put("modePolicy0", "");
                        }
                        if (!adjustBean.isInitSuccessful()) {
                            adjustBean.setScaling_governor((String) cpuGpuMap.get("modePolicy0"));
                        }
                    }
                    countDownLatch.countDown();
                });
                //cpu频率监听，第二个policy存在，监听
                executorService.execute(() -> {
                    // Second policy, shown in the 4-suffixed text views.
                    if (policyOut.size() > 1) {
                        List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/cpuinfo_cur_freq").exec().getOut();
                        if (out.size() > 0 && !"<unknown>".equals(out.get(0))) {
                            cpuGpuMap.put("newPolicy4", StringUtils.strToLong((String) out.get(0)) / 1000 + "MHz");
                        } else {
                            cpuGpuMap.put("newPolicy4", "****MHz");
                        }
                        //政策4 的min
                        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_min_freq").exec().getOut();
                        String min = "";
                        if (out.size() > 0 && !"<unknown>".equals(out.get(0))) {
                            min = (String) out.get(0);
                            cpuGpuMap.put("minPolicy4", StringUtils.strToLong(min) / 1000 + "MHz");
                        } else {
                            cpuGpuMap.put("minPolicy4", "****MHz");
                        }
                        if (!adjustBean.isInitSuccessful()) {
                            adjustBean.setScaling_min_freq4(min);
                        }
                        //政策4 的max
                        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_max_freq").exec().getOut();
                        String max = "";
                        if (out.size() > 0 && !"<unknown>".equals(out.get(0))) {
                            max = (String) out.get(0);
                            cpuGpuMap.put("maxPolicy4", StringUtils.strToLong(max) / 1000 + "MHz");
                        } else {
                            cpuGpuMap.put("maxPolicy4", "****MHz");
                        }
                        if (!adjustBean.isInitSuccessful()) {
                            adjustBean.setScaling_max_freq4(max);
                        }
                        //政策4 的模式
                        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_governor").exec().getOut();
                        if (out.size() > 0) {
                            cpuGpuMap.put("modePolicy4", (String) out.get(0));
                        } else {
                            cpuGpuMap.put("modePolicy4", "");
                        }
                        if (!adjustBean.isInitSuccessful()) {
                            adjustBean.setScaling_governor4((String) cpuGpuMap.get("modePolicy4"));
                        }
                    }
                    countDownLatch.countDown();
                });
                //cpu频率监听，第三个policy存在，监听
                executorService.execute(() -> {
                    // Third policy, shown in the 7-suffixed text views.
                    if (policyOut.size() > 2) {
                        List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/cpuinfo_cur_freq").exec().getOut();
                        if (out.size() > 0 && !"<unknown>".equals(out.get(0))) {
                            cpuGpuMap.put("newPolicy7", StringUtils.strToLong((String) out.get(0)) / 1000 + "MHz");
                        } else {
                            cpuGpuMap.put("newPolicy7", "****MHz");
                        }
                        //政策7 的min
                        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_min_freq").exec().getOut();
                        String min = "";
                        if (out.size() > 0 && !"<unknown>".equals(out.get(0))) {
                            min = (String) out.get(0);
                            cpuGpuMap.put("minPolicy7", StringUtils.strToLong(min) / 1000 + "MHz");
                        } else {
                            cpuGpuMap.put("minPolicy7", "****MHz");
                        }
                        if (!adjustBean.isInitSuccessful()) {
                            adjustBean.setScaling_min_freq7(min);
                        }
                        //政策7 的max
                        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_max_freq").exec().getOut();
                        String max = "";
                        if (out.size() > 0 && !"<unknown>".equals(out.get(0))) {
                            max = (String) out.get(0);
                            cpuGpuMap.put("maxPolicy7", StringUtils.strToLong(max) / 1000 + "MHz");
                        } else {
                            cpuGpuMap.put("maxPolicy7", "****MHz");
                        }
                        if (!adjustBean.isInitSuccessful()) {
                            adjustBean.setScaling_max_freq7(max);
                        }
                        //政策7 的模式 scaling_governor
                        out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_governor").exec().getOut();
                        if (out.size() > 0) {
                            cpuGpuMap.put("modePolicy7", (String) out.get(0));
                        } else {
                            cpuGpuMap.put("modePolicy7", "");
                        }
                        if (!adjustBean.isInitSuccessful()) {
                            adjustBean.setScaling_governor7((String) cpuGpuMap.get("modePolicy7"));
                        }
                    }
                    countDownLatch.countDown();
                });

                //固定亲和
                //固定亲和监听，后台cpu组
                executorService.execute(() -> {
                    // cpuset files are read with plain cat rather than busybox, and the raw line,
                    // for example "0-3", is shown unchanged.
                    List out = Shell.cmd("cat /dev/cpuset/background/cpus").exec().getOut();
                    if (out.size() > 0) {
                        cpuGpuMap.put("selectCpuData", (String) out.get(0));
                    } else {
                        cpuGpuMap.put("selectCpuData", "");
                    }
                    if (!adjustBean.isInitSuccessful()) {
                        adjustBean.setCpus((String) cpuGpuMap.get("selectCpuData"));
                    }
                    countDownLatch.countDown();
                });
                //固定亲和监听，系统cpu组
                executorService.execute(() -> {
                    List out = Shell.cmd("cat /dev/cpuset/system-background/cpus").exec().getOut();
                    if (out.size() > 0) {
                        cpuGpuMap.put("selectCpuSystem", (String) out.get(0));
                    } else {
                        cpuGpuMap.put("selectCpuSystem", "");
                    }
                    if (!adjustBean.isInitSuccessful()) {
                        adjustBean.setSystemCpus((String) cpuGpuMap.get("selectCpuSystem"));
                    }
                    countDownLatch.countDown();
                });
                //固定亲和监听，前台cpu组
                executorService.execute(() -> {
                    List out = Shell.cmd("cat /dev/cpuset/foreground/cpus").exec().getOut();
                    if (out.size() > 0) {
                        cpuGpuMap.put("selectCpuQianTai", (String) out.get(0));
                    } else {
                        cpuGpuMap.put("selectCpuQianTai", "");
                    }
                    if (!adjustBean.isInitSuccessful()) {
                        adjustBean.setForegroundCpus((String) cpuGpuMap.get("selectCpuQianTai"));
                    }
                    countDownLatch.countDown();
                });

                //是否disabled？cpu监听
                executorService.execute(() -> {
                    // Reads the online file for cores 0 to cpus minus one; only cores 0 to 7 reach
                    // a bean setter.
                    for (int i = 0; i < cpus; i++) {
                        List out = Shell.cmd("cat /sys/devices/system/cpu/cpu" + i + "/online").exec().getOut();
                        if (out.size() > 0) {
                            cpuGpuMap.put("disabledCpu" + i, (String) out.get(0));
                        } else {
                            // A missing or empty online read counts as online ("1"), so that
                            // core's box shows checked.
                            cpuGpuMap.put("disabledCpu" + i, "1");
                        }
                        if (!adjustBean.isInitSuccessful()) {
                            switch (i) {
                                case 0:
                                    adjustBean.setOnline((String) cpuGpuMap.get("disabledCpu" + i));
                                    break;
                                case 1:
                                    adjustBean.setOnline1((String) cpuGpuMap.get("disabledCpu" + i));
                                    break;
                                case 2:
                                    adjustBean.setOnline2((String) cpuGpuMap.get("disabledCpu" + i));
                                    break;
                                case 3:
                                    adjustBean.setOnline3((String) cpuGpuMap.get("disabledCpu" + i));
                                    break;
                                case 4:
                                    adjustBean.setOnline4((String) cpuGpuMap.get("disabledCpu" + i));
                                    break;
                                case 5:
                                    adjustBean.setOnline5((String) cpuGpuMap.get("disabledCpu" + i));
                                    break;
                                case 6:
                                    adjustBean.setOnline6((String) cpuGpuMap.get("disabledCpu" + i));
                                    break;
                                case 7:
                                    adjustBean.setOnline7((String) cpuGpuMap.get("disabledCpu" + i));
                                    break;
                            }
                        }
                    }
                    countDownLatch.countDown();
                });
                //巨核补救状态，关闭or打开
                executorService.execute(() -> {
                    // Skipped while no sched_boost path is known. "schedBoost" then keeps its
                    // previous value or stays absent, and the icon is left unchanged.
                    if (!TextUtils.isEmpty(adjustBean.getSchedBoostPath())) {
                        List out = Shell.cmd("cat " + adjustBean.getSchedBoostPath()).exec().getOut();
                        if (out.size() > 0) {
                            cpuGpuMap.put("schedBoost", (String) out.get(0));
                            if (!adjustBean.isInitSuccessful()) {
                                adjustBean.setSchedBoost((String) cpuGpuMap.get("schedBoost"));
                            }
                        }
                    }
                    countDownLatch.countDown();
                });

                try {
                    // Blocks the Timer thread until all 15 tasks have counted down. Timer runs its
                    // tasks on one thread, so the next pass cannot start before this one ends.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    // An interrupt becomes an unchecked exception. An uncaught exception in a
                    // TimerTask ends the Timer's thread, so no further refreshes run.
                    throw new RuntimeException(e);
                }

                //保存数据
                if (!adjustBean.isInitSuccessful()) {
                    // Saves the device-filled bean once. The flag set next stops any further
                    // filling, so from then on the saved JSON changes only through user writes.
                    beanToJson();
                }
                // The refresh string is posted after every pass, once the flag is set; eventBusStr
                // picks it up on the main thread.
                adjustBean.setInitSuccessful(true);
                //刷新ui
                EventBus.getDefault().post("CPUAdjustFragment_refresh");
            }
        };
        // Checking destroyed and scheduling under the same monitor as onDestroy closes the gap
        // between them. Delay 0 runs the first pass at once; each later pass starts one second
        // after the previous start, or right after it ends if it took longer.
        synchronized (this) {
            if (destroyed) timer.cancel();
            else timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * eventBusStr receives the timer's refresh post only while this fragment is registered with
     * EventBus.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Handles only the "CPUAdjustFragment_refresh" string and ignores any other. Keys that were
     * never written, such as the 7-suffixed policy keys on a two-policy device, come back null,
     * which leaves those text views empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String eventStr) {
        switch (eventStr) {
            case "CPUAdjustFragment_refresh":
                // dismiss() is called on every refresh, so whatever it closes is gone once the
                // first full pass has finished.
                dismiss();
                binding.tvNewGpu.setText((CharSequence) cpuGpuMap.get("newGpu"));
                binding.tvMinGpu.setText((CharSequence) cpuGpuMap.get("minGpu"));
                binding.tvMaxGpu.setText((CharSequence) cpuGpuMap.get("maxGpu"));
                binding.tvGpuMode.setText((CharSequence) cpuGpuMap.get("gpuMode"));
                binding.tvMinPwrlevel.setText((CharSequence) cpuGpuMap.get("gpuMinPwrlevel"));
                binding.tvMaxPwrlevel.setText((CharSequence) cpuGpuMap.get("gpuMaxPwrlevel"));
                binding.tvDefaultPwrlevel.setText((CharSequence) cpuGpuMap.get("gpuDefaultPwrlevel"));
                binding.tvCpu0New.setText((CharSequence) cpuGpuMap.get("newPolicy0"));
                binding.tvCpu0Min.setText((CharSequence) cpuGpuMap.get("minPolicy0"));
                binding.tvCpu0Max.setText((CharSequence) cpuGpuMap.get("maxPolicy0"));
                binding.tvCpu0Mode.setText((CharSequence) cpuGpuMap.get("modePolicy0"));
                binding.tvCpu4New.setText((CharSequence) cpuGpuMap.get("newPolicy4"));
                binding.tvCpu4Min.setText((CharSequence) cpuGpuMap.get("minPolicy4"));
                binding.tvCpu4Max.setText((CharSequence) cpuGpuMap.get("maxPolicy4"));
                binding.tvCpu4Mode.setText((CharSequence) cpuGpuMap.get("modePolicy4"));
                binding.tvCpu7New.setText((CharSequence) cpuGpuMap.get("newPolicy7"));
                binding.tvCpu7Min.setText((CharSequence) cpuGpuMap.get("minPolicy7"));
                binding.tvCpu7Max.setText((CharSequence) cpuGpuMap.get("maxPolicy7"));
                binding.tvCpu7Mode.setText((CharSequence) cpuGpuMap.get("modePolicy7"));
                binding.tvDataCpus.setText((CharSequence) cpuGpuMap.get("selectCpuData"));
                binding.tvSystemCpus.setText((CharSequence) cpuGpuMap.get("selectCpuSystem"));
                binding.tvQiantaiCpus.setText((CharSequence) cpuGpuMap.get("selectCpuQianTai"));
                // A box is checked only when the core's online value is exactly "1". A key that is
                // absent, as for cores at or beyond cpus, unchecks it. setChecked does not fire
                // the click listener, so these updates never call setDisabledCpus.
                if ("1".equals(cpuGpuMap.get("disabledCpu0"))) {
                    binding.cbCpu0.setChecked(true);
                } else {
                    binding.cbCpu0.setChecked(false);
                }
                if ("1".equals(cpuGpuMap.get("disabledCpu1"))) {
                    binding.cbCpu1.setChecked(true);
                } else {
                    binding.cbCpu1.setChecked(false);
                }
                if ("1".equals(cpuGpuMap.get("disabledCpu2"))) {
                    binding.cbCpu2.setChecked(true);
                } else {
                    binding.cbCpu2.setChecked(false);
                }
                if ("1".equals(cpuGpuMap.get("disabledCpu3"))) {
                    binding.cbCpu3.setChecked(true);
                } else {
                    binding.cbCpu3.setChecked(false);
                }
                if ("1".equals(cpuGpuMap.get("disabledCpu4"))) {
                    binding.cbCpu4.setChecked(true);
                } else {
                    binding.cbCpu4.setChecked(false);
                }
                if ("1".equals(cpuGpuMap.get("disabledCpu5"))) {
                    binding.cbCpu5.setChecked(true);
                } else {
                    binding.cbCpu5.setChecked(false);
                }
                if ("1".equals(cpuGpuMap.get("disabledCpu6"))) {
                    binding.cbCpu6.setChecked(true);
                } else {
                    binding.cbCpu6.setChecked(false);
                }
                if ("1".equals(cpuGpuMap.get("disabledCpu7"))) {
                    binding.cbCpu7.setChecked(true);
                } else {
                    binding.cbCpu7.setChecked(false);
                }
                // Only "0" and "1" change the sched_boost icon; any other value or a missing key
                // leaves it as it was. The icon's selected state then decides which way the next
                // toggle writes.
                String schedBoost = (String) cpuGpuMap.get("schedBoost");
                if (!TextUtils.isEmpty(schedBoost)) {
                    switch (schedBoost) {
                        case "0":
                            //关闭
                            binding.ivMacronucleus.setSelected(false);
                            binding.ivMacronucleus.setImageResource(R.mipmap.iv_unselect);
                            break;
                        case "1":
                            binding.ivMacronucleus.setSelected(true);
                            binding.ivMacronucleus.setImageResource(R.mipmap.iv_selected);
                            break;
                    }
                }
                break;
        }
    }

}
