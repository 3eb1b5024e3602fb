/*
 * Walks multi-system partition creation under Robolectric. openSakusei goes from the menu through
 * the brand list and the notice's count-down to SakuseiActivity, then puts one device entry into
 * deviceMap and into every device array. The main test grants the three-system permission through
 * five reward videos, answers the super-growth and warning dialogs, sets sizes, and confirms. It
 * then scripts Phone's partition-info and backup-list replies and runs the started SakuseiService
 * by hand. Finally it checks the partition commands the service sent. only() asserts that exactly
 * one dialog is open and returns it.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.bean.SectorsCheckInfoBean;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowKuorongSuperDialog;
import com.example.ourom.dialog.ShowSakuseiDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.dialog.SuperRewardVideoADProgressDialog;
import com.example.ourom.fragment.multisystemactivity.SakuseiFragment;
import com.example.ourom.service.SakuseiService;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ourom.standin.Phone;

/**
 * Creating the partitions of several systems: tvFenqu -> SakuseiFragment's brand
 * list -> ShowSakuseiDialog's count-down -> SakuseiActivity -> SakuseiService -> SakuseiSeiKouActivity.
 * The screen's device list arrives encrypted with a hidden key (its fetch takes its error path here),
 * so the test hands the screen one entry of that list: a type "1" device laid out as the phone stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SakuseiActivityTest {

    /**
     * One key is shared by deviceMap and the arrays, and the confirm dialog's message must contain
     * it.
     */
    private static final String DEVICE = "骁龙8Gen2测试机";

    @Test
    public void threeSystemsWithAnSdPartAndAGrownSuperAreCreated() {
        SakuseiActivity sakusei = openSakusei();
        // Three systems: five reward videos give the permission first.
        AppFlow.click(sakusei.binding.rbSakisei3);
        // Choosing three systems opens the reward-video dialog as the only dialog.
        SuperRewardVideoADProgressDialog videos = (SuperRewardVideoADProgressDialog) only(sakusei);
        // Each round waits for tvLook to be enabled, taps it, then waits for count to reach the
        // round number; watched is a final copy of i for the lambda.
        for (int i = 1; i <= 5; i++) {
            AppFlow.waitWithClock(videos.binding.tvLook::isEnabled);
            AppFlow.click(videos.binding.tvLook);
            int watched = i;
            AppFlow.waitWithClock(() -> videos.count == watched);
        }
        // After the fifth video the permission check passes.
        assertTrue(MethodUtils.checkPermission());
        assertEquals(sakusei.getString(R.string.temporaryProductionPermissionOk), AppFlow.snackbar(sakusei));

        // Choosing the device asks how far super grows; a type "1" device with 3 systems also warns.
        sakusei.binding.spDevice.setSelection(2);
        // Two dialogs open: the warning and the super-growth question.
        AppFlow.waitWithClock(() -> AppFlow.dialogs(sakusei).size() == 2);
        assertEquals("SM8550", sakusei.binding.tvDevice.getText().toString());
        // Each dialog is handled by type, so their order does not matter.
        for (DialogFragment dialog : AppFlow.dialogs(sakusei)) {
            if (dialog instanceof ShowWaringDialog) {
                AppFlow.click(((ShowWaringDialog) dialog).binding.tvOk);
            } else {
                ((ShowKuorongSuperDialog) dialog).binding.etInput.setText("12");
                AppFlow.click(((ShowKuorongSuperDialog) dialog).binding.tvOk);
            }
        }
        // Waits for kuorongSuper to be set and for both dialogs to close.
        AppFlow.waitWithClock(() -> sakusei.kuorongSuper && AppFlow.dialogs(sakusei).isEmpty());

        // Sizes: 20 GB a system, the rest (less than 1 GB left over) for the SD part.
        String kefenpei = sakusei.binding.tvKefenpei.getText().toString();
        // tvKefenpei holds the free size between a full-width colon and "GB". It is truncated to
        // whole GB and the three 20 GB systems are taken away; for example, "：100.5GB" gives 100 −
        // 60 = 40 for the SD part, with 0.5 GB left unused.
        long sd = (long) Double.parseDouble(kefenpei.substring(kefenpei.indexOf("：") + 1, kefenpei.indexOf("GB"))) - 60;
        sakusei.binding.etSystem1Size.setText("20");
        sakusei.binding.etSystem2Size.setText("20");
        sakusei.binding.etSystem3Size.setText("20");
        sakusei.binding.etInputSd.setText(String.valueOf(sd));
        AppFlow.click(sakusei.binding.tvSakusei);
        // The create tap opens one confirm dialog that names the device.
        ShowSwitchSystemDialog confirm = (ShowSwitchSystemDialog) only(sakusei);
        assertTrue(confirm.binding.tvMessage.getText().toString().contains(DEVICE));

        // The phone then lists what the service makes after userdata (sda9) and the modems (sde24),
        // and the backups of the new table in /sdcard/Rannki.
        String made = "Partition name: 'made'";
        // Any info query for a two-digit partition on sda (those after userdata, 9) gets a sector
        // range and the name 'made'.
        Phone.answer("/dev/block/sda --info=\\d\\d$", "First sector: 1000 (at 3.9 MiB)", "Last sector: 2000 (at 7.8 MiB)", made);
        // The same on sde for partitions 25 and above, after modem B at 24.
        Phone.answer("/dev/block/sde --info=(2[5-9]|[3-9]\\d)$", "First sector: 3000 (at 11.7 MiB)", "Last sector: 4000 (at 15.6 MiB)", made);
        Phone.answer("^ls /sdcard/Rannki/$", "gpt_main0.bin", "gpt_main4.bin");
        Phone.clearCommands();
        AppFlow.click(confirm.binding.tvOk);
        // Waits until the screen has asked to start a service; Robolectric records it without
        // running it.
        AppFlow.waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertTrue(AppFlow.dialogs(sakusei).get(0) instanceof ProgressBarDialog);
        // Runs the queued SakuseiService; the activity finishes once the service is done.
        AppFlow.runService(SakuseiService.class);
        AppFlow.waitWithClock(sakusei::isFinishing);

        List<String> commands = Phone.commands();
        // The first system is made as partition 9, userdata's number, with 20 GiB.
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.matches(".*/dev/block/sda --new=9:\\d+:\\+20gib")));
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.matches(".*/dev/block/sda --new=\\d+:\\d+:\\+" + sd + "gib")));
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.endsWith(":rannki")));
        String grown = "\\+" + StringUtils.gbToSectors(12);
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.matches(".*/dev/block/sda --new=\\d+:\\d+:" + grown)));
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.endsWith(":super3")));
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.endsWith("> /sdcard/Rannki/fileList.txt")));
        // The flow ends on SakuseiSeiKouActivity.
        AppFlow.follow(SakuseiSeiKouActivity.class);
    }

    @Test
    public void creatingWithoutADeviceAsksForOne() {
        SakuseiActivity sakusei = openSakusei();
        // Creating before a device is chosen is refused with selectDevice, and no dialog opens.
        AppFlow.click(sakusei.binding.tvSakusei);
        assertEquals(sakusei.getString(R.string.selectDevice), AppFlow.snackbar(sakusei));
        assertTrue(AppFlow.dialogs(sakusei).isEmpty());
    }

    /** From the menu to SakuseiActivity (first brand), its device list holding DEVICE. */
    private static SakuseiActivity openSakusei() {
        SakuseiFragment brands = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvFenqu);
        // A RecyclerView only creates its rows once measured and laid out; without this,
        // getChildAt(0) would be null.
        brands.binding.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        brands.binding.rvList.layout(0, 0, 1080, brands.binding.rvList.getMeasuredHeight());
        AppFlow.click(brands.binding.rvList.getChildAt(0).findViewById(R.id.rl_parent));
        ShowSakuseiDialog notice = (ShowSakuseiDialog) only(brands.baseActivity);
        // While the count-down runs, the button text holds "(" and the button is disabled.
        AppFlow.waitWithClock(() -> notice.binding.tvOk.getText().toString().contains("("));
        assertFalse(notice.binding.tvOk.isEnabled());
        AppFlow.waitUntil(notice.binding.tvOk::isEnabled);
        AppFlow.click(notice.binding.tvOk);
        SakuseiActivity sakusei = AppFlow.follow(SakuseiActivity.class);
        // The screen is ready once the spinner has an adapter and the dialogs from the failed
        // device-list fetch are gone.
        AppFlow.waitWithClock(() -> sakusei.binding.spDevice.getAdapter() != null && AppFlow.dialogs(sakusei).isEmpty());

        // Type "1" with these numbers: metadata 7, super 8 and userdata 9 on sda, and the modems
        // 23 and 24 on sde. The scripted info replies and the expected --new=9 line up with them.
        SectorsCheckInfoBean device = new SectorsCheckInfoBean();
        device.setDeviceType("1");
        device.setDevice("SM8550");
        device.setMetadataNumber(7);
        device.setMetadataSectors("sda");
        device.setSuperNumber(8);
        device.setSuperSectors("sda");
        device.setUserdataNumber(9);
        device.setUserdataSectors("sda");
        device.setModemANumber(23);
        device.setModemASectors("sde");
        device.setModemBNumber(24);
        device.setModemBSectors("sde");
        sakusei.deviceMap.put(DEVICE, device);
        String[] devices = {"请选择:", "申请其它适配机型", DEVICE};
        // Filling all four arrays puts DEVICE at index 2 whatever system count is chosen.
        sakusei.devicesArray2 = devices;
        sakusei.devicesArray3 = devices;
        sakusei.devicesArray4 = devices;
        sakusei.devicesArray5 = devices;
        return sakusei;
    }

    private static DialogFragment only(androidx.fragment.app.FragmentActivity activity) {
        List<DialogFragment> dialogs = AppFlow.dialogs(activity);
        // The dialog list is the failure message.
        assertEquals(dialogs.toString(), 1, dialogs.size());
        return dialogs.get(0);
    }
}
