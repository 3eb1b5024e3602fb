package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.ShowAppInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import ourom.standin.Phone;

/**
 * Running processes, one force-stopped or killed: SubjoinActivity -> ProcessActivity
 * (the phone's top snapshot, the apps' processes by default) -> a row -> ShowAppInfoDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessActivityTest {

    @Test
    public void aFoundProcessIsForceStoppedAndKilled() {
        AppJobsFlow.install("com.tencent.mm", "WeChat", false, true);
        ProcessActivity process = open();
        assertEquals(List.of("com.android.systemui", "com.tencent.mm", "com.google.android.gms.persistent"),
                process.topBeanList.stream().map(p -> p.getPackageName()).collect(Collectors.toList()));

        process.binding.etSearch.setText("tencent");
        View wechat = AppFlow.row(process.binding.rv, R.id.tv_app_name, "WeChat");
        assertEquals(1, process.topBeanList.size());
        AppFlow.click(wechat.findViewById(R.id.rl_layout));
        Phone.clearCommands();
        AppFlow.click(AppFlow.dialog(process, ShowAppInfoDialog.class).binding.tvKillApp);
        assertTrue(Phone.commands().contains("am force-stop com.tencent.mm"));

        AppFlow.click(AppFlow.row(process.binding.rv, R.id.tv_app_name, "WeChat").findViewById(R.id.rl_layout));
        ShowAppInfoDialog info = AppFlow.dialog(process, ShowAppInfoDialog.class);
        assertEquals("com.tencent.mm", info.binding.tvPackage.getText().toString());
        AppFlow.click(info.binding.tvKillProgress);
        assertTrue(Phone.commands().contains("kill 4410"));
        assertTrue(AppFlow.dialogs(process).isEmpty());
    }

    @Test
    public void withoutRootNoProcessIsListed() {
        Phone.setSuGranted(false);
        ProcessActivity process = open();
        assertTrue(Phone.commands().contains("toybox top -b -n 1"));
        assertTrue(process.topBeanList.isEmpty());
    }

    @Test
    public void aReloadChangesTheListOnTheMainThreadOnly() throws Exception {
        ProcessActivity process = open();
        Phone.answer("<getTopShell>", "", "", "", "", "  PID USER PR NI VIRT RES SHR S[%CPU] %MEM TIME+ ARGS",
                " 2967 u0_a129 10 -10 16G 231M 156M S 4.0 2.0 3:11.02 com.android.systemui");
        Phone.clearCommands();
        // The timer's next reload runs on its own thread while the main thread does nothing.
        long end = System.currentTimeMillis() + 10_000;
        while (Phone.commands().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        assertEquals(3, process.topBeanList.size());
        AppFlow.waitUntil(() -> process.topBeanList.size() == 1);
    }

    private static ProcessActivity open() {
        ProcessActivity process = AppFlow.tool(R.string.str_process_title, ProcessActivity.class);
        // The first reload runs at once on the screen's timer, and its refresh closes the loading dialog.
        AppFlow.waitUntil(() -> (!process.topBeanList.isEmpty() || Phone.commands().contains("toybox top -b -n 1"))
                && AppFlow.dialogs(process).isEmpty());
        return process;
    }
}
