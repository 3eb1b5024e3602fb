/*
 * Opens the CPU page from the tools list and checks what its controls write to cpufreq, cpuset and
 * kgsl files. open keeps the page's CPUAdjustFragment in cpu and waits for its first poll.
 * closePage stops the page's timer and waits until the shared executor stays idle, so no read runs
 * after the test.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.dialog.CpuFrequencySettingDialog;
import com.example.ourom.dialog.CpuSelectDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.fragment.cpuadjust.CPUAdjustFragment;
import com.example.ourom.service.CPUManageService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.ThreadPoolExecutor;

import ourom.standin.Phone;

/** CPU and GPU frequencies, governors, cpusets, the presets and the keep-applied service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BinderActivityManager.class)
public class CPUManageActivityTest {

    /**
     * open sets this; it stays null when a test never opened the page, and closePage checks for
     * that.
     */
    private CPUAdjustFragment cpu;

    /** The CPU page (tools row, then tvCpu), once its first poll of the phone has shown. */
    private void open() {
        CPUAdjustActivity adjust = DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_cpu_title, CPUAdjustActivity.class);
        AppFlow.click(adjust.binding.tvCpu);
        CPUManageActivity manage = AppFlow.follow(CPUManageActivity.class);
        cpu = (CPUAdjustFragment) manage.getSupportFragmentManager().findFragmentById(R.id.fl);
        // 2803MHz is the maximum shown for the CPU3 to CPU6 group; seeing it means the first poll
        // has filled the page.
        AppFlow.waitUntil(() -> "2803MHz".equals(cpu.binding.tvCpu4Max.getText().toString()));
    }

    /** The page's once-a-second poll ends as the page closes, and its reads finish before this app ends. */
    @After
    public void closePage() {
        if (cpu == null) {
            return;
        }
        cpu.timer.cancel();
        ThreadPoolExecutor pool = BaseApplication.executorService.executor;
        // idleSince holds the last moment the pool had active or queued work; the one-element
        // array lets the lambda update it.
        long[] idleSince = {System.currentTimeMillis()};
        AppFlow.waitUntil(() -> {
            if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                idleSince[0] = System.currentTimeMillis();
            }
            // The wait ends only after 300 ms in a row with no active task and an empty queue, so
            // a read that the timer started late is also waited out.
            return System.currentTimeMillis() - idleSince[0] > 300;
        });
    }

    @Test
    public void aChosenMaximumFrequencyIsWrittenToItsPolicyAndShown() {
        open();
        // The regex removes everything before the opening bracket, leaving only the CPU list.
        assertEquals("(CPU3,CPU4,CPU5,CPU6)", cpu.binding.tvShowCpu4.getText().toString().replaceAll(".*\\(", "("));
        AppFlow.click(cpu.binding.rlCpu4Max);
        CpuFrequencySettingDialog dialog = AppFlow.dialog(cpu.baseActivity, CpuFrequencySettingDialog.class);
        // Frequencies are shown in MHz but written in kHz: 2131MHz becomes 2131200 for policy3,
        // which is named after CPU3, the group's first CPU.
        AppFlow.click(AppFlow.row(dialog.binding.rv, R.id.tv_mhz, "2131MHz").findViewById(R.id.rl_layout));
        Phone.clearCommands();
        AppFlow.click(dialog.binding.previewTvOk);

        assertTrue(Phone.commands().contains("echo 2131200 > /sys/devices/system/cpu/cpufreq/policy3/scaling_max_freq"));
        AppFlow.waitUntil(() -> "2131MHz".equals(cpu.binding.tvCpu4Max.getText().toString()));
    }

    @Test
    public void thePerformancePresetKeepsTheSettingsAppliedEveryHalfSecond() {
        open();
        AppFlow.click(cpu.binding.llHighFrequency);
        assertEquals(cpu.getString(R.string.show1001), AppFlow.dialog(cpu.baseActivity, ShowWaringDialog.class).binding.tvMessage.getText().toString());
        AppFlow.click(cpu.binding.swhLockStatus);
        CPUManageService service = AppFlow.runService(CPUManageService.class);
        try {
            // period is the countdown's interval in milliseconds.
            assertEquals(500L, service.dateCountDown.period);
            Phone.clearCommands();
            // The cpuset write shows that a full round of the preset has run; that round's max
            // frequency and GPU governor are then checked.
            AppFlow.waitUntil(() -> Phone.commands().contains("echo 0-6 > /dev/cpuset/foreground/cpus"));
            assertTrue(Phone.commands().contains("echo 2803200 > /sys/devices/system/cpu/cpufreq/policy3/scaling_max_freq"));
            assertTrue(Phone.commands().contains("echo msm-adreno-tz > /sys/class/kgsl/kgsl-3d0/devfreq/governor"));
        } finally {
            // Stopped as Android stops it, so its countdown doesn't outlive this app.
            service.onDestroy();
        }
    }

    @Test
    public void aSystemGroupWithoutCpu0IsRefused() {
        open();
        AppFlow.click(cpu.binding.rlSystemCpu);
        CpuSelectDialog dialog = AppFlow.dialog(cpu.baseActivity, CpuSelectDialog.class);
        // CPUs 1 and 2 are ticked but CPU 0 is not, which makes the OK be refused.
        AppFlow.click(AppFlow.row(dialog.binding.rv, R.id.tv_mhz, "1").findViewById(R.id.rl_layout));
        AppFlow.click(AppFlow.row(dialog.binding.rv, R.id.tv_mhz, "2").findViewById(R.id.rl_layout));
        Phone.clearCommands();
        AppFlow.click(dialog.binding.previewTvOk);
        assertEquals(cpu.getString(R.string.show696), AppFlow.snackbar(cpu.baseActivity));
        assertTrue(Phone.commands().stream().noneMatch(c -> c.contains("system-background/cpus") && c.contains("echo")));
    }
}
