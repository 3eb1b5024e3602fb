/*
 * Tests the dex2oat tool. open() reaches Dex2oatActivity, waits until the thread counts read from
 * the phone are shown, and clears the commands. The first test sets the dex2oat threads through
 * CpuSelectDialog, then lists the user apps via tvNewDex2oat. It switches the filter in
 * ShowSelectDex2oatDialog and runs Dex2OtaService. The second test confirms the thread dialog with
 * nothing chosen.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.CpuSelectDialog;
import com.example.ourom.dialog.ShowSelectDex2oatDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.service.Dex2OtaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import ourom.standin.Phone;

/**
 * Compiling apps ahead of time: SubjoinActivity -> Dex2oatActivity (the dex2oat thread
 * properties; tvNewDex2oat lists the phone's user apps) -> ShowSelectDex2oatDialog (speed or everything)
 * -> Dex2OtaService.
 */
@RunWith(RobolectricTestRunner.class)
public class Dex2oatActivityTest {

    @Test
    public void theThreadsAreSetAndTheUserAppsCompiledWithTheChosenFilter() {
        Dex2oatActivity dex2oat = open();
        AppFlow.click(dex2oat.binding.tvDex2oatThreadsSet);
        CpuSelectDialog threads = AppFlow.dialog(dex2oat, CpuSelectDialog.class);
        // Rows are found by their label, the count followed by the thread string; the tap goes to
        // the row's layout.
        AppFlow.click(AppFlow.row(threads.binding.rv, R.id.tv_mhz, "2" + dex2oat.getString(R.string.thread)).findViewById(R.id.rl_layout));
        AppFlow.click(threads.binding.previewTvOk);
        assertEquals("setprop dalvik.vm.dex2oat-threads 2", Phone.commands().get(0));

        // This is the phone's answer to the user-app query; the service compiles each listed
        // package.
        Phone.answer("<getUserAPP>", "com.example.notes", "com.example.maps");
        Phone.clearCommands();
        // Speed is preselected on the screen; the dialog's own choice is what the service gets.
        AppFlow.click(dex2oat.binding.tvNewDex2oat);
        AppFlow.waitUntil(() -> AppFlow.dialogs(dex2oat).stream().anyMatch(d -> d instanceof ShowSelectDex2oatDialog));
        ShowSelectDex2oatDialog select = AppFlow.dialog(dex2oat, ShowSelectDex2oatDialog.class);
        // The dialog starts on speed, and choosing everything is what the -m everything commands
        // below reflect.
        assertTrue(select.binding.ivSelectSpeed.isSelected());
        AppFlow.click(select.binding.llSelectEverything);
        AppFlow.click(select.binding.tvOk);
        AppFlow.later(500);
        AppFlow.runService(Dex2OtaService.class);

        assertEquals(dex2oat.getString(R.string.reboot_2) + "\n" + dex2oat.getString(R.string.new_config), AppFlow.shown(dex2oat, ShowWaringDialog.class));
        // The list is sorted because the package order is not asserted; -f forces each package to
        // recompile.
        assertEquals(List.of("cmd package compile -m everything -f com.example.maps", "cmd package compile -m everything -f com.example.notes"),
                Phone.commands().stream().filter(c -> c.startsWith("cmd package")).sorted().collect(Collectors.toList()));
        assertTrue(Phone.commands().contains("<getUserAPP>"));
    }

    @Test
    public void noThreadCountChosenIsRefused() {
        Dex2oatActivity dex2oat = open();
        AppFlow.click(dex2oat.binding.tvImageThreadsSet);
        // The dialog is confirmed without a row tapped.
        AppFlow.click(AppFlow.dialog(dex2oat, CpuSelectDialog.class).binding.previewTvOk);
        assertEquals(dex2oat.getString(R.string.user_did_not_choose), AppFlow.snackbar(dex2oat));
        // No setprop means the refusal came before any property was written.
        assertTrue(Phone.commands().stream().noneMatch(c -> c.startsWith("setprop")));
    }

    private static Dex2oatActivity open() {
        Dex2oatActivity dex2oat = AppFlow.tool(R.string.str_dex2oat, Dex2oatActivity.class);
        // The three properties as the phone gives them.
        AppFlow.waitUntil(() -> "8".contentEquals(dex2oat.binding.tvDex2oatThreads.getText()));
        assertEquals("8", dex2oat.binding.tvImageThreads.getText().toString());
        // This drops the property reads, so each test sees only its own commands.
        Phone.clearCommands();
        return dex2oat;
    }
}
