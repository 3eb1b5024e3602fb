/*
 * Runs the partition-table install of InsutoruActivity, reached through the multi-system menu and
 * the first brand row. openInstall hands the spinner a two-entry list and puts a matching
 * SectorsCheckInfoBean into deviceMap. Choosing the device then fills tvDaihao. Confirming opens
 * ShowSwitchSystemDialog; accepting it runs the merge and install commands and ends in
 * ShowRebootDialog. Without a device choice, only a snackbar appears.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.bean.SectorsCheckInfoBean;
import com.example.ourom.dialog.ShowRebootDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.fragment.multisystemactivity.InsutoruFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ourom.standin.Phone;

/**
 * Installing the systems' partition table: tvMenuInstall -> InsutoruFragment's brand
 * list -> InsutoruActivity. Its device list arrives encrypted with a hidden key (its fetch takes its
 * error path here), so the test hands the screen one entry of that list.
 */
@RunWith(RobolectricTestRunner.class)
public class InsutoruActivityTest {

    /**
     * The spinner label and the deviceMap key must be the same string, or the selection finds no
     * bean.
     */
    private static final String DEVICE = "骁龙8Gen2测试机";

    @Test
    public void theBackedUpTableIsFlashedThenTheRebootChoiceOpens() {
        MultiSystemFlow.backups();
        InsutoruActivity install = openInstall();
        // Index 1 is DEVICE, because index 0 is the prompt entry. Its bean's device code SM8550 is
        // expected in tvDaihao.
        install.binding.spDevice.setSelection(1);
        AppFlow.waitWithClock(() -> "SM8550".equals(install.binding.tvDaihao.getText().toString()));
        Phone.clearCommands();

        AppFlow.click(install.binding.tvConfirm);
        ShowSwitchSystemDialog confirm = (ShowSwitchSystemDialog) AppFlow.dialogs(install).get(0);
        assertEquals(install.getString(R.string.qingjianchonyouqueshidann), confirm.binding.tvMessage.getText().toString());
        AppFlow.click(confirm.binding.tvOk);
        // The reward ad stand-in closes, then the table is merged and flashed.
        AppFlow.waitWithClock(() -> !AppFlow.dialogs(install).isEmpty());
        ShowRebootDialog reboot = (ShowRebootDialog) AppFlow.dialogs(install).get(0);
        assertEquals(install.getString(R.string.fenquebiaofuwubaocun), reboot.binding.tvShow.getText().toString());
        // In the reboot dialog that follows the install, the recovery choice is disabled.
        assertFalse(reboot.binding.tvRecovery.isEnabled());

        List<String> commands = Phone.commands();
        assertEquals("ls /sdcard/Rannki/", commands.get(0));
        assertTrue(commands.toString(), commands.contains("rm -rf /sdcard/Rannki/deviceID.txt"));
        // merge > 0 holds because the first command is the ls checked above. The install command
        // must come after the merge.
        int merge = commands.indexOf("<mergeSystemPartitionTable1>");
        assertTrue(commands.toString(), merge > 0 && commands.indexOf("<installSystemPartitionTable1>") > merge);
    }

    @Test
    public void installingWithoutADeviceAsksForOne() {
        InsutoruActivity install = openInstall();
        Phone.clearCommands();
        AppFlow.click(install.binding.tvConfirm);
        // With the prompt entry still selected, confirm is refused before any dialog or install
        // command.
        assertEquals(install.getString(R.string.qingxuanzhesheibei), AppFlow.snackbar(install));
        assertTrue(AppFlow.dialogs(install).isEmpty());
        assertFalse(Phone.commands().contains("<installSystemPartitionTable1>"));
    }

    /** From the menu to InsutoruActivity (first brand), its device list holding DEVICE. */
    private static InsutoruActivity openInstall() {
        InsutoruFragment brands = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvMenuInstall);
        // The RecyclerView is measured and laid out by hand, so it creates its rows and
        // getChildAt(0) is not null.
        brands.binding.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        brands.binding.rvList.layout(0, 0, 1080, brands.binding.rvList.getMeasuredHeight());
        AppFlow.click(brands.binding.rvList.getChildAt(0).findViewById(R.id.rl_parent));
        InsutoruActivity install = AppFlow.follow(InsutoruActivity.class);
        // The first brand row passes position 0 in the intent.
        assertEquals(0, install.getIntent().getIntExtra("position", -1));

        SectorsCheckInfoBean device = new SectorsCheckInfoBean();
        device.setDeviceType("1");
        device.setDevice("SM8550");
        // Device type "1" and code SM8550 are what the selection reads back. The adapter is
        // replaced after the map is filled, so the selection listener finds the bean.
        install.deviceMap.put(DEVICE, device);
        install.binding.spDevice.setAdapter(new ArrayAdapter<>(install, android.R.layout.simple_spinner_dropdown_item, new String[]{"请选择:", DEVICE}));
        AppFlow.waitWithClock(() -> install.binding.tvDaihao.getText().length() > 0);
        return install;
    }
}
