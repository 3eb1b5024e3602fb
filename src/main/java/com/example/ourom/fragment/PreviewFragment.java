/*
 * Shows a live device status panel: CPU cluster governors and peak clocks, per-core frequencies,
 * GPU clock, battery readings, SELinux mode, RAM, swap and zram. initData runs a one-off job on
 * BaseApplication.executorService that reads the slow-changing values through root shell commands.
 * That job then starts a Timer that re-reads the live values every second into the public fields
 * and posts the string "PreviewFragment_cpu_gpu_battery" on EventBus. eventBusStr receives that
 * post on the main thread and copies every field into the bound views. The per-core list passes
 * between threads through a volatile reference, and a lock on the fragment keeps scheduling and
 * onDestroy from overlapping.
 */
package com.example.ourom.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.FragmentPreviewBinding;
import com.example.ourom.databinding.ItemCpuShowBinding;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewFragment extends BaseFragment<FragmentPreviewBinding, BaseViewModel> {

    public String powerStatus;
    public String currents;
    public String batteryTemperature;
    public String batteryVoltageNew;
    /**
     * Created in monitoringCpuGPUBatteryFrequency and cancelled in onDestroy, both while holding
     * the fragment's monitor.
     */
    public Timer timer;//定时器
    public String gpu;
    /**
     * Lines from the policy listing; entries 0, 1 and 2 are read as the first three clusters. It
     * must be filled before setCPUFrequency and setCPUPeakFrequency run, because both dereference
     * it without a null check.
     */
    public List policyOut;
    /**
     * Holds the scaling_governor text of the first policy; the Cpu4 and Cpu7 fields hold the
     * second and third policy's governor.
     */
    public String tvCpu0Frequency2;
    public String tvCpu4Frequency2;
    public String tvCpu7Frequency2;
    /**
     * Peak clocks in MHz taken from cpuinfo_max_freq, for the same three policies.
     */
    public String tvCpu0PeakFrequency2;
    public String tvCpu4PeakFrequency2;
    public String tvCpu7PeakFrequency2;
    public String tvGpuPeakFrequency2;
    public String[] gpuArray;
    public int powerStatusDrawable = R.drawable.battery_not_charging;
    /**
     * The same instance is handed to CPUAdapter, so it is only refilled in place, and only on the
     * main thread.
     */
    public List<String> cpuFrequencyList = new ArrayList<>();
    public String batteryVoltageMax;
    public String batterytvChargeFull;
    public String batterytvChargeFullDesign;
    public String tvAndroidVersion;
    public String tvSelinux;
    public String tvCount;
    public String tvFitness;
    public String tvMemory;
    public String tvAlready;
    public String tvMemAvailable;
    /**
     * After getSwapInfo this holds the summed swap size in GB, and swapSiyou holds used/size as a
     * percentage.
     */
    public double swapGB = 0d;//Swap内存
    /**
     * After getZramInfo this holds the first swap line's size in GB, and zramSiyou holds its usage
     * percentage.
     */
    public double zramGB = 0d;//zramGB
    public double zramSiyou = 0.00;//Zram 使用率
    public double swapSiyou = 0.00;//Swap 使用率

    public CPUAdapter cpuAdapter;

    /**
     * Written by the timer thread and read by eventBusStr; volatile so the main thread sees the
     * newest list. It stays null until a tick gets online-state output.
     */
    private volatile List<String> latestCpuFrequencyList;
    /**
     * Guarded by the fragment's monitor; once true, no timer is scheduled.
     */
    private boolean destroyed;


    @Override
    public FragmentPreviewBinding getBinding() {
        // Inflates without a parent view, using the fragment's own layout inflater.
        return FragmentPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public void initData() {

        // The adapter shares cpuFrequencyList, so refilling that list and calling
        // notifyDataSetChanged updates the grid.
        cpuAdapter = new CPUAdapter(cpuFrequencyList);
        binding.rvCpu.setAdapter(cpuAdapter);
        binding.rvCpu.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // Adds 5dp above and below every cell, so adjacent rows are 10dp apart.
        binding.rvCpu.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = (int) DisplayUtil.dp2px(getContext(), 5);
                outRect.bottom = (int) DisplayUtil.dp2px(getContext(), 5);
            }
        });

        // Order matters here: policyOut is set first because setCPUFrequency and
        // setCPUPeakFrequency index into it. Monitoring starts last, so the first post already
        // carries the static strings.
        BaseApplication.executorService.execute(() -> {
            policyOut = Shell.cmd("ls /sys/devices/system/cpu/cpufreq/ | grep policy")
                    .exec().getOut();
            tvAndroidVersion = "Android API " + Build.VERSION.SDK_INT;
            List<String> out = Shell
                    .cmd(NativeMethodUtils.getBatteryVoltageMax())
                    .exec().getOut();
            // Stays 0 if both voltage commands fail or return no number, and the label then shows
            // 0.0v.
            double data = 0;
            try {
                data = Double.parseDouble(out.get(0));
            } catch (Exception e) {
                try {
                    List<String> out1 = Shell
                            .cmd(NativeMethodUtils.getBatteryVoltageMax2())
                            .exec().getOut();
                    data = Double.parseDouble(out1.get(0));
                } catch (Exception e1) {
                }
            }
            // 按位数把微伏或毫伏换算成伏
            if (data > 0) {
                // Counts integer digits to guess the unit. For example, 4400000 gives log10≈6.64,
                // so length is 7 and the value is divided by 1,000,000 to give 4.4. A value of
                // 4400 has 4 digits and is divided by 1000. Values of three digits or fewer are
                // kept as they are.
                int length = (int) (Math.log10(Math.abs(data)) + 1);
                if (length > 6) {
                    data = data / 1000000;
                } else if (length > 3) {
                    data = data / 1000;
                }
            }
            batteryVoltageMax = baseActivity.getResources().getString(R.string.power_hight_voltage) + data + "v";

            List<String> count = Shell
                    .cmd(NativeMethodUtils.getCycleCount())
                    .exec().getOut();
            // An empty output or an unparsable line leaves the cycle count at 0.
            int cycleCount = 0;
            if (!count.isEmpty()) {
                try {
                    cycleCount = StringUtils.strToInt(count.get(0));
                } catch (Exception e) {
                }
            }
            tvCount = baseActivity.getResources().getString(R.string.power_cycle_count) + cycleCount;

            List<String> chargeFull0 = Shell
                    .cmd(NativeMethodUtils.getChargeFull())
                    .exec().getOut();

            int batteryData = 0;
            if (!chargeFull0.isEmpty()) {
                try {
                    // Integer division by 1000 truncates, for example 4321987 becomes 4321.
                    batteryData = StringUtils.strToInt(chargeFull0.get(0)) / 1000;
                } catch (Exception e) {
                }
            }
            batterytvChargeFull = baseActivity.getResources().getString(R.string.power_already_charged) + batteryData + "mA";

            List<String> chargeFullDesignOut = Shell
                    .cmd(NativeMethodUtils.getChargeFullDesign())
                    .exec().getOut();
            int ratedCapacity = 0;
            if (!chargeFullDesignOut.isEmpty()) {
                try {
                    ratedCapacity = StringUtils.strToInt(chargeFullDesignOut.get(0)) / 1000;
                } catch (Exception e) {
                }
            }
            batterytvChargeFullDesign = baseActivity.getResources().getString(R.string.power_rated_capacity) + ratedCapacity + "mA";
            // If either capacity is zero the health is shown as 0%, which also avoids a BigDecimal
            // divide by zero.
            if (batteryData == 0 || ratedCapacity == 0) {
                tvFitness = baseActivity.getResources().getString(R.string.power_health) + "0%";
            } else {
                // The ratio is truncated to two decimal places before scaling. For example,
                // 4200/4500 = 0.933… becomes 0.93, which gives 93%.
                tvFitness = baseActivity.getResources().getString(R.string.power_health) + new BigDecimal(batteryData).divide(new BigDecimal(ratedCapacity), 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).intValue() + "%";
            }

            setCPUFrequency();//CPU频率分档调度策略

            setCPUPeakFrequency();//CPU 峰值

            setGPUPeakFrequency();//GPU 峰值

            monitoringCpuGPUBatteryFrequency();
        });


    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    /**
     * Called from the timer thread each second. The current's sign comes from charger state, not
     * from the reading, because the reading is taken as an absolute value.
     */
    public final void setPowerStatus() {
        boolean batteryCharger = MethodStatusUtils.checkBatteryCharger(baseActivity);
        if (batteryCharger) {
            powerStatus = this.baseActivity.getResources().getString(R.string.power_charging);
            powerStatusDrawable = R.drawable.battery_charging;
        } else {
            powerStatus = this.baseActivity.getResources().getString(R.string.power_not_charging);
            powerStatusDrawable = R.drawable.battery_not_charging;
        }
        long batteryCurrentNew = Math.abs(MethodStatusUtils.getBatteryCurrentNew(baseActivity));
        if (batteryCharger) {
            this.currents = this.baseActivity.getResources().getString(R.string.power_charge_current) + "+" + batteryCurrentNew + "mA";
        } else {
            this.currents = this.baseActivity.getResources().getString(R.string.power_charge_current) + "-" + batteryCurrentNew + "mA";
        }
        this.batteryTemperature = this.baseActivity.getResources().getString(R.string.power_temperature) + MethodStatusUtils.getBatteryTemp(baseActivity) + "℃";

        this.batteryVoltageNew = this.baseActivity.getResources().getString(R.string.power_current_voltage) + MethodStatusUtils.getBatteryVoltage(baseActivity) + "v";
    }

    /**
     * Creates the timer under the lock and returns early if the fragment is already destroyed. It
     * then schedules the task to run at once and then every 1000ms.
     */
    public final void monitoringCpuGPUBatteryFrequency() {
        synchronized (this) {
            if (destroyed) {
                return;
            }
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // Builds one label per line of cpufreq output. An empty line becomes a
                // placeholder, "<unknown>" in any case becomes the cpu_off text, and anything else
                // is divided by 1000, so 1804800 becomes 1804MHz.
                List<String> arrayList = new ArrayList<>();
                List<String> out = Shell
                        .cmd(NativeMethodUtils.getCpufreq())
                        .exec().getOut();
                if (!out.isEmpty()) {
                    for (String cpufreqStr : out) {
                        if (TextUtils.isEmpty(cpufreqStr)) {
                            arrayList.add("****MHz");
                        } else if ("<unknown>".equals(cpufreqStr.toLowerCase())) {
                            arrayList.add(baseActivity.getResources().getString(R.string.cpu_off));
                        } else {
                            try {
                                arrayList.add((StringUtils.strToLong(cpufreqStr) / 1000) + "MHz");
                            } catch (Exception e) {
                                arrayList.add("****MHz");
                            }
                        }
                    }
                } else {
                    // With no output at all, eight placeholders are used so the index lookup below
                    // still has entries.
                    arrayList.add("****MHz");
                    arrayList.add("****MHz");
                    arrayList.add("****MHz");
                    arrayList.add("****MHz");
                    arrayList.add("****MHz");
                    arrayList.add("****MHz");
                    arrayList.add("****MHz");
                    arrayList.add("****MHz");
                }
                List<String> cpuOnlineOut = Shell
                        .cmd(NativeMethodUtils.getCpuOnline())
                        .exec().getOut();
                // Pairs online states with frequency labels by index. A "0" state shows the
                // cpu_off text. An index past the end of arrayList throws and is skipped, which
                // leaves the list shorter. If there is no online output, latestCpuFrequencyList
                // keeps its previous value.
                if (!cpuOnlineOut.isEmpty()) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < cpuOnlineOut.size(); i++) {
                        if (("0").equals(cpuOnlineOut.get(i))) {
                            list.add(baseActivity.getResources().getString(R.string.cpu_off));
                        } else {
                            try {
                                list.add(arrayList.get(i));
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The adapter's list is refilled in place on the main thread in eventBusStr,
                    // because the adapter holds that same instance.
                    latestCpuFrequencyList = list;
                }

                // Falls back to the placeholder when the command fails or has no output. Otherwise
                // the reading is divided by 1,000,000, so 585000000 becomes 585MHz.
                gpu = "***MHz";
                try {
                    gpu = StringUtils.strToLong(Shell
                            .cmd(NativeMethodUtils.getGpuFreq())
                            .exec().getOut().get(0)) / 1000000 + "MHz";
                } catch (Exception e) {
                }
                // Refreshes every remaining field before the post, so the main-thread handler
                // reads values from the same tick.
                setPowerStatus();
                setSelinux();
                getMemory();
                getSwapInfo();
                getZramInfo();

                EventBus.getDefault().post("PreviewFragment_cpu_gpu_battery");

            }
        };

        // Checks the flag again because onDestroy may have run while the task was being built. In
        // that case the timer exists but never gets a task.
        synchronized (this) {
            if (!destroyed) {
                timer.schedule(task, 0, 1000);
            }
        }
    }

    /**
     * Only the string posted by the timer task is handled; any other String event falls through
     * the switch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String event) {
        switch (event) {
            case "PreviewFragment_cpu_gpu_battery":
                //CPU 频率
                List<String> latest = latestCpuFrequencyList;
                // Reads the volatile field once, so clear and addAll use one consistent list even
                // if a new tick replaces it meanwhile.
                if (latest != null) {
                    cpuFrequencyList.clear();
                    cpuFrequencyList.addAll(latest);
                }
                cpuAdapter.notifyDataSetChanged();
                //GPU 频率
                binding.tvGpuFrequency2.setText(gpu);
                //CPU0 频率
                binding.tvCpu0Frequency2.setText(tvCpu0Frequency2);
                //CPU4 频率
                binding.tvCpu4Frequency2.setText(tvCpu4Frequency2);
                //CPU7 频率
                binding.tvCpu7Frequency2.setText(tvCpu7Frequency2);
                //CPU0 峰值频率
                binding.tvCpu0PeakFrequency2.setText(tvCpu0PeakFrequency2);
                //CPU4 峰值频率
                binding.tvCpu4PeakFrequency2.setText(tvCpu4PeakFrequency2);
                //CPU7 峰值频率
                binding.tvCpu7PeakFrequency2.setText(tvCpu7PeakFrequency2);
                //GPU 峰值频率
                binding.tvGpuPeakFrequency2.setText(tvGpuPeakFrequency2);

                //充电状态
                binding.tvPowerStatus.setText(powerStatus);
                //充电图片
                binding.ivBatteryStatus.setImageResource(powerStatusDrawable);
                //当前电流
                binding.tvCurrents.setText(currents);
                //当前温度
                binding.tvBatteryTemperature.setText(batteryTemperature);
                //当前电压
                binding.tvVoltageNew.setText(batteryVoltageNew);
                //最高电压
                binding.tvVoltageMax.setText(batteryVoltageMax);
                //已经充电
                binding.tvChargeFull.setText(batterytvChargeFull);
                //额定容量
                binding.tvChargeFullDesign.setText(batterytvChargeFullDesign);
                //充放电次数
                binding.tvCount.setText(tvCount);
                //电池健康度
                binding.tvFitness.setText(tvFitness);

                //获取 selinux 的权限
                binding.tvSelinux.setText(tvSelinux);
                //安卓版本
                binding.tvAndroidVersion.setText(tvAndroidVersion);
                //内存
                binding.tvMemory.setText(tvMemory);
                //已经使用
                binding.tvAlready.setText(tvAlready);
                //可用
                binding.tvMemAvailable.setText(tvMemAvailable);
                //交换内存
                binding.tvSwapMemory.setText(baseActivity.getResources().getString(R.string.swap_memory) + swapGB + "GB");
                //交换内存使用率
                binding.tvSwapMemorySiyou.setText(baseActivity.getResources().getString(R.string.swap_memory_siyou) + swapSiyou + "%");
                //Zram 内存
                binding.tvZramMemory.setText(baseActivity.getResources().getString(R.string.zram_memory) + zramGB + "GB");
                //Zram 内存使用率
                binding.tvZramMemorySiyou.setText(baseActivity.getResources().getString(R.string.zram_memory_siyou) + zramSiyou + "%");
                break;
        }
    }

    /**
     * Reads scaling_governor for up to three policies. With fewer policies, the later fields keep
     * whatever they held, and an empty read leaves its field unchanged.
     */
    public final void setCPUFrequency() {
        if (!this.policyOut.isEmpty()) {
            List<String> out11 = Shell
                    .cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/scaling_governor")
                    .exec().getOut();
            if (!out11.isEmpty()) {
                tvCpu0Frequency2 = out11.get(0);
            }
        }
        if (this.policyOut.size() > 1) {
            List<String> out1 = Shell
                    .cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/scaling_governor")
                    .exec().getOut();
            if (!out1.isEmpty()) {
                tvCpu4Frequency2 = out1.get(0);
            }
        }
        if (this.policyOut.size() > 2) {
            List<String> out1 = Shell
                    .cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/scaling_governor")
                    .exec().getOut();
            if (!out1.isEmpty()) {
                tvCpu7Frequency2 = out1.get(0);
            }
        }
    }

    /**
     * Reads cpuinfo_max_freq for up to three policies and divides by 1000, so 2841600 becomes
     * 2841MHz. An empty read leaves the field unchanged.
     */
    public final void setCPUPeakFrequency() {
        long data;
        if (!policyOut.isEmpty()) {
            List<String> out11 = Shell
                    .cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(0) + "/cpuinfo_max_freq")
                    .exec().getOut();
            if (!out11.isEmpty()) {
                data = StringUtils.strToLong(out11.get(0));
                tvCpu0PeakFrequency2 = data / 1000 + "MHz";
            }
        }
        if (policyOut.size() > 1) {
            List<String> out1 = Shell
                    .cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(1) + "/cpuinfo_max_freq")
                    .exec().getOut();
            if (!out1.isEmpty()) {
                data = StringUtils.strToLong(out1.get(0));
                tvCpu4PeakFrequency2 = data / 1000 + "MHz";
            }
        }
        if (policyOut.size() > 2) {
            List<String> out1 = Shell
                    .cmd(Constants.fileDir + "/nitiFile/busybox cat /sys/devices/system/cpu/cpufreq/" + policyOut.get(2) + "/cpuinfo_max_freq")
                    .exec().getOut();
            if (!out1.isEmpty()) {
                data = StringUtils.strToLong(out1.get(0));
                tvCpu7PeakFrequency2 = data / 1000 + "MHz";
            }
        }
    }

    /**
     * Starts at "***MHz" and only replaces it when there is output. Each space-separated token of
     * the first line is stripped of non-digits and the largest value is kept. For example,
     * "585000000 499000000" gives 585MHz.
     */
    public final void setGPUPeakFrequency() {
        //GPU 峰值
        long gpuPeakFrequency = 0L;
        tvGpuPeakFrequency2 = "***MHz";
        List<String> out = Shell
                .cmd(NativeMethodUtils.available_frequencies())
                .exec().getOut();
        if (!out.isEmpty()) {
            gpuArray = out.get(0).split(" ");
            long gpuData;
            for (String s : gpuArray) {
                gpuData = StringUtils.strToLong(s.replaceAll("\\D+", ""));
                if (gpuData > gpuPeakFrequency) {
                    gpuPeakFrequency = gpuData;
                }
            }
            tvGpuPeakFrequency2 = gpuPeakFrequency / 1000000 + "MHz";
        }
    }

    //安全上下文
    public final void setSelinux() {
        // Goes through shizukuOrShell, not Shell directly; empty output still yields the
        // "selinux：" prefix with no value.
        List<String> out = MethodStatusUtils
                .shizukuOrShell(NativeMethodUtils.getenforceStr());
        if (!out.isEmpty()) {
            tvSelinux = "selinux：" + out.get(0);
        } else {
            tvSelinux = "selinux：";
        }
    }

    /**
     * 获取 内存使用情况
     */
    public final void getMemory() {
        //总内存
        double totalMemory;
        //已经使用内存
        double usedMemory;
        //可用内存
        double surplusMemory;
        // Values come from ActivityManager.MemoryInfo in bytes. Each is divided by 1024³ and
        // rounded half-up to two places, so 8589934592 becomes 8.00GB.
        ActivityManager activityManager = (ActivityManager) baseActivity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        totalMemory = memoryInfo.totalMem / 1024.0 / 1024.0 / 1024.0;
        tvMemory = baseActivity.getResources().getString(R.string.memory) + new BigDecimal(totalMemory).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "GB";

        // Used memory is total minus available, not a separately reported figure.
        usedMemory = (memoryInfo.totalMem - memoryInfo.availMem) / 1024.0 / 1024.0 / 1024.0;
        tvAlready = baseActivity.getResources().getString(R.string.already_used) + new BigDecimal(usedMemory).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "GB";

        surplusMemory = memoryInfo.availMem / 1024.0 / 1024.0 / 1024.0;
        tvMemAvailable = baseActivity.getResources().getString(R.string.available) + new BigDecimal(surplusMemory).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "GB";

    }

    //获取Swap信息
    public final void getSwapInfo() {
        // Resets both fields first because the loop below adds to them on every tick.
        swapGB = 0d;
        swapSiyou = 0.00;
        // awk skips the first line (NR>=2) and prints columns 3 and 4 as size and used.
        List<String> out = Shell
                .cmd(NativeMethodUtils.rannkiSwapFile() + Constants.fileDir + "/nitiFile/busybox awk 'NR>=2 {print $3,$4}'")
                .exec().getOut();

        if (!out.isEmpty()) {
            String[] splitSwap;
            // Sums size and used across all lines; a line that doesn't split into two numbers is
            // skipped by the catch.
            for (String s : out) {
                try {
                    splitSwap = s.split(" ");
                    this.swapGB += new BigDecimal(splitSwap[0]).doubleValue();//大小
                    this.swapSiyou += new BigDecimal(splitSwap[1]).doubleValue();//已使用
                } catch (Exception e) {
                }
            }
        }
        // Converts summed used into a percentage only when there is a size. For example, 524288 of
        // 2097152 gives 0.2500, which is 25.0%.
        if (swapGB != 0.00) {
            swapSiyou = new BigDecimal(swapSiyou).divide(new BigDecimal(swapGB), 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue();
        }
        // Two divisions by 1024, each rounded to two places: 2097152 gives 2048.00 and then
        // 2.00GB.
        swapGB = new BigDecimal(swapGB).divide(new BigDecimal(1024), 2, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(1024), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获取Zram信息
     */
    public final void getZramInfo() {
        // Only the first output line is used: field 3 as size and field 4 as used.
        List<String> out = Shell
                .cmd(NativeMethodUtils.procSwaps() + Constants.fileDir + "/nitiFile/busybox awk '{print $3,$4}'")
                .exec().getOut();
        zramGB = 0d;
        zramSiyou = 0.00;
        // Any failure (no output, a non-number, or a zero size in the division) lands in the
        // catch. A failure after the size conversion leaves zramGB set and zramSiyou at 0.
        try {
            String[] sizeAndUsed = out.get(0).split(" ");
            zramGB = new BigDecimal(sizeAndUsed[0]).divide(new BigDecimal(1024), 2, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(1024), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            zramSiyou = new BigDecimal(sizeAndUsed[1]).divide(new BigDecimal(sizeAndUsed[0]), 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).doubleValue();
        } catch (Exception e) {
        }

    }


    /**
     * Renders each string of the shared cpuFrequencyList into one grid cell's tvCpu text.
     */
    public class CPUAdapter extends BaseViewBindingAdapter<String, ItemCpuShowBinding> {


        public CPUAdapter(@Nullable List<String> data) {
            super(R.layout.item_cpu_show, data);
        }


        public void convert(BaseViewBindHolder baseViewBindHolder, String item) {
            ((ItemCpuShowBinding) baseViewBindHolder.getViewBind()).tvCpu.setText(item);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            // Inflates against the parent with attachToRoot false, so the RecyclerView attaches
            // the view itself.
            return new BaseViewBindHolder(ItemCpuShowBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Sets the flag and cancels under the same lock used when scheduling, so a concurrent
     * monitoringCpuGPUBatteryFrequency either sees destroyed or has its timer cancelled. A tick
     * that is already running still finishes.
     */
    @Override
    public void onDestroy() {
        synchronized (this) {
            destroyed = true;
            if (timer != null) {
                timer.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
