/*
 * Runs the super test's flow on a phone that @Before changes to have no super. Partition 8 now
 * reports as a 9 GiB system, the by-name super link is removed and a system one is created. The
 * menu label and target switch to DilatationSystemActivity, and DilatationSystemService recreates
 * system. info() and the PartitionJobsFlow helpers are shared with the super test.
 */
package com.example.ourom.activity.menu;

import static com.example.ourom.activity.menu.DilatationSuperActivityTest.info;
import static com.example.ourom.activity.menu.PartitionJobsFlow.file;
import static com.example.ourom.activity.menu.PartitionJobsFlow.sent;
import static com.example.ourom.activity.menu.PartitionJobsFlow.warning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.fragment.MenuFragment;
import com.example.ourom.service.DilatationSystemService;
import com.example.ourom.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import ourom.standin.Phone;

/**
 * Growing system on a phone without dynamic partitions: sda8 is a 9 GiB
 * "system" instead of super. The menu page's llKuorong then opens DilatationSystemActivity; after the
 * confirmation and the reward ad, DilatationSystemService recreates system at userdata's start.
 */
@RunWith(RobolectricTestRunner.class)
public class DilatationSystemActivityTest {

    @Before
    public void aPhoneWithoutSuper() {
        // Before the change, system spans 45576 to 45576 + 2359296 - 1 = 2404871, ending right
        // before userdata's 2404872. At 4 KiB sectors, 2359296 sectors make 9 GiB.
        Phone.answer("/dev/block/sda --info=8$", info(45576, 2359296, "system"));
        File superLink = Phone.map("/dev/block/by-name/super");
        // delete() returns false when the link is absent, so the assert fails the setup rather
        // than testing an unchanged phone.
        assertTrue(superLink.delete());
        // An empty file is enough for the system name to exist.
        file("/dev/block/by-name/system", "");
    }

    private static DilatationSystemActivity open() {
        MenuFragment menu = AppFlow.menu();
        // The label already names system before the tap, which shows the changed phone was
        // detected.
        assertEquals(menu.getString(R.string.string_dilatation_system), menu.binding.tvDilatation.getText().toString());
        AppFlow.click(menu.binding.llKuorong);
        return AppFlow.follow(DilatationSystemActivity.class);
    }

    @Test
    public void systemIsRecreatedWithTheSizeTyped() {
        DilatationSystemActivity dilatation = open();
        dilatation.binding.etInput.setText("12");
        AppFlow.click(dilatation.binding.llSakusei);
        PartitionJobsFlow.confirm(dilatation);
        AppFlow.waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);

        // The new system of 12 GiB at userdata's start, once bunku has made it.
        Phone.answer("/dev/block/sda --info=8$", info(2404872, 3145728, "system"));
        file("/sdcard/Rannki/sda_gpt.bin", "GPT");
        Phone.clearCommands();
        AppFlow.runService(DilatationSystemService.class);
        AppFlow.waitUntil(() -> warning(dilatation) != null);

        String bunku = Constants.fileDir + "/nitiFile/bunku /dev/block/sda ";
        assertTrue(Phone.commands().toString(), sent(bunku + "--new=8:2404872:+12gib"));
        assertTrue(sent(bunku + "--change-name=8:system"));
        // userdata follows the new system at 5550600, with the same end as in the super test.
        assertTrue(sent(bunku + "--new=9:5550600:" + (2404872 + 59392000 - 1 - 10000)));
        assertTrue(warning(dilatation), warning(dilatation).endsWith("\n【fileList.txt, sda_gpt.bin】"));
    }

    @Test
    public void anEmptySizeIsRefused() {
        DilatationSystemActivity dilatation = open();
        // The size field is left empty.
        AppFlow.click(dilatation.binding.llSakusei);
        assertEquals(dilatation.getString(2131821773), AppFlow.snackbar(dilatation));
        assertTrue(AppFlow.dialogs(dilatation).isEmpty());
    }
}
