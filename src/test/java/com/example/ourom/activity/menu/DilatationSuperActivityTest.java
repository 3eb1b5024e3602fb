/*
 * Tests growing the super partition. open() taps llKuorong and follows to DilatationSuperActivity.
 * The success test types a size, confirms through PartitionJobsFlow.confirm and waits for the
 * service start. It then sets what sgdisk --info will report for partition 8, plants the table
 * backup and runs DilatationSuperService. Finally it checks the bunku commands and the closing
 * warning. info() builds the seven --info lines and is also used by the system test.
 */
package com.example.ourom.activity.menu;

import static com.example.ourom.activity.menu.PartitionJobsFlow.file;
import static com.example.ourom.activity.menu.PartitionJobsFlow.sent;
import static com.example.ourom.activity.menu.PartitionJobsFlow.warning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.service.DilatationSuperService;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ourom.standin.Phone;

/**
 * Growing super on the phone of stubs/phone.txt, which has dynamic partitions:
 * the menu page's llKuorong opens DilatationSuperActivity; after the confirmation and the reward
 * ad, DilatationSuperService recreates super (sda8) at userdata's start with the size typed and
 * userdata after it.
 */
@RunWith(RobolectricTestRunner.class)
public class DilatationSuperActivityTest {

    /** sgdisk --info lines of one partition. */
    static String[] info(long first, long sectors, String name) {
        // The last sector is first + sectors - 1. For example, first 2404872 with 3145728 sectors
        // gives 5550599. Only the numbers and the name vary; the GUID lines are fixed text.
        return new String[]{"Partition GUID code: 0FC63DAF-8483-4772-8E79-3D69D8477DE4 (Linux filesystem)",
                "Partition unique GUID: 6A7C2B31-3E53-4C4E-9C0D-1F2E3D4C5B6A",
                "First sector: " + first + " (at x)", "Last sector: " + (first + sectors - 1) + " (at x)",
                "Partition size: " + sectors + " sectors (x)", "Attribute flags: 0000000000000000",
                "Partition name: '" + name + "'"};
    }

    private static DilatationSuperActivity open() {
        AppFlow.click(AppFlow.menu().binding.llKuorong);
        return AppFlow.follow(DilatationSuperActivity.class);
    }

    @Test
    public void superIsRecreatedWithTheSizeTyped() {
        DilatationSuperActivity dilatation = open();
        // The size is in GiB, as the +12gib in the --new command below shows.
        dilatation.binding.etInput.setText("12");
        AppFlow.click(dilatation.binding.llSakusei);
        PartitionJobsFlow.confirm(dilatation);
        AppFlow.waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);

        // userdata (sda9) starts at sector 2404872; the new super of 12 GiB (3145728 sectors) lies
        // there once bunku has made it, and the hidden split command leaves the table's pieces.
        Phone.answer("/dev/block/sda --info=8$", info(2404872, 3145728, "super"));
        // This is the table backup that the closing warning lists; it is planted so that it exists
        // on the phone.
        file("/sdcard/Rannki/sda_gpt.bin", "GPT");
        Phone.clearCommands();
        AppFlow.runService(DilatationSuperService.class);
        AppFlow.waitUntil(() -> warning(dilatation) != null);

        String bunku = Constants.fileDir + "/nitiFile/bunku /dev/block/sda ";
        // Partition 8 is recreated from userdata's old first sector.
        assertTrue(Phone.commands().toString(), sent(bunku + "--new=8:2404872:+12gib"));
        assertTrue(sent(bunku + "--change-name=8:super"));
        // userdata (9) now starts right after super, at 2404872 + 3145728 = 5550600. It ends at
        // 2404872 + 59392000 - 1 - 10000 = 61786871, which is 10000 sectors short of what the sum
        // otherwise gives.
        assertTrue(sent(bunku + "--new=9:5550600:" + (2404872 + 59392000 - 1 - 10000)));
        assertTrue(sent(bunku + "--change-name=9:userdata"));
        // The "2" between the strings is the count of files the service left in /sdcard/Rannki,
        // named in the brackets.
        assertEquals(dilatation.getString(R.string.AllResTool_zhcunliang_9) + "\n\n" + dilatation.getString(R.string.AllResTool_zhcunliang_13)
                + "2" + dilatation.getString(R.string.AllResTool_zhcunliang_14) + "\n【fileList.txt, sda_gpt.bin】", warning(dilatation));
        assertTrue(Phone.map("/sdcard/Rannki/fileList.txt").isFile());
    }

    @Test
    public void aSizeNotAboveTheCurrentSuperIsRefused() {
        DilatationSuperActivity dilatation = open();
        // super is 9 GiB.
        dilatation.binding.etInput.setText("9");
        AppFlow.click(dilatation.binding.llSakusei);
        // The refusal happens in the activity: no confirmation dialog opens, so no service starts.
        assertEquals(dilatation.getString(R.string.DilatationSuper_083), AppFlow.snackbar(dilatation));
        assertTrue(AppFlow.dialogs(dilatation).isEmpty());
    }
}
