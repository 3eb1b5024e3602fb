/*
 * Drives the one-system-plus-SD page through MultiSystemFlow, AppFlow and the Phone command
 * recorder, and checks both the size split shown on screen and the shell commands the creation run
 * issues. The first test types a size, primes Phone with the partition info and the directory
 * listing the run will ask for, and clears the recorded commands. It then walks the confirm
 * dialog, the progress dialog, the started service and the finishing activity in that order. The
 * second test checks that a size of 5 stops before any dialog or partition command.
 */
package com.example.ourom.fragment.multisystemactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.menu.MultiSystemFlow;
import com.example.ourom.activity.menu.SakuseiSeiKouActivity;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.service.SakuseiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import ourom.standin.Phone;

/** One system plus an SD part: tvDanSD -> DanSystemSDFragment -> SakuseiService. */
@RunWith(RobolectricTestRunner.class)
public class DanSystemSDFragmentTest {

    @Test
    public void theSystemGetsTheEnteredSizeAndTheSdPartTheRest() {
        DanSystemSDFragment page = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvDanSD);
        page.binding.etInput.setText("120");
        // With 120 typed, tvSD shows what is left of userdata, USERDATA_GB minus 120, followed by
        // GB, and it is updated from the input alone, before anything is pressed.
        assertEquals(page.getString(R.string.SD_size, (MultiSystemFlow.USERDATA_GB - 120) + "GB"), page.binding.tvSD.getText().toString());
        // userdata is sda9; the SD part (rannki) made after it is sda10, which the phone then lists.
        Phone.answer("/dev/block/sda --info=10$", "Partition number: 10", "Partition name: 'rannki'");
        Phone.answer("^ls /sdcard/Rannki/$", "gpt_main0.bin");
        // Clearing here drops the commands issued while the page opened, so the checks below see
        // only the creation run.
        Phone.clearCommands();

        AppFlow.click(page.binding.tvCreate);
        ShowSwitchSystemDialog confirm = (ShowSwitchSystemDialog) AppFlow.dialogs(page.baseActivity).get(0);
        assertEquals(page.getString(R.string.entering_the_number_create_or_not), confirm.binding.tvMessage.getText().toString());
        AppFlow.click(confirm.binding.tvOk);
        assertTrue(AppFlow.dialogs(page.baseActivity).get(0) instanceof ProgressBarDialog);
        // The test waits, advancing the clock, until a service start request is queued, then runs
        // SakuseiService itself.
        AppFlow.waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        AppFlow.runService(SakuseiService.class);
        // The run counts as finished only when every dialog is gone and the activity is finishing.
        AppFlow.waitWithClock(() -> AppFlow.dialogs(page.baseActivity).isEmpty() && page.baseActivity.isFinishing());

        List<String> commands = Phone.commands();
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.contains("/dev/block/sda --delete=9")));
        // sda9 is recreated with a numeric start and a size of exactly the 120 GiB entered, while
        // sda10 gets a numeric start and end and so takes the rest.
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.matches(".*/dev/block/sda --new=9:\\d+:\\+120gib")));
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.matches(".*/dev/block/sda --new=10:\\d+:\\d+")));
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.endsWith("/dev/block/sda --change-name=10:rannki")));
        // The run ends as SakuseiActivity's: the list of the backups is written and the success screen opens.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Rannki/fileList.txt").isFile());
        // Following SakuseiSeiKouActivity checks that the success screen was the next one started.
        AppFlow.follow(SakuseiSeiKouActivity.class);
    }

    @Test
    public void aSizeOfFiveOrLessIsRefused() {
        DanSystemSDFragment page = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvDanSD);
        page.binding.etInput.setText("5");
        Phone.clearCommands();
        AppFlow.click(page.binding.tvCreate);
        assertEquals(page.getString(R.string.the_size_of_sd_5g), AppFlow.snackbar(page.baseActivity));
        assertTrue(AppFlow.dialogs(page.baseActivity).isEmpty());
        assertFalse(Phone.commands().stream().anyMatch(c -> c.contains("--new=")));
    }
}
