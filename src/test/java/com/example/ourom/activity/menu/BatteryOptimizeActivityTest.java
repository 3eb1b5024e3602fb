/*
 * Taps rows of the ApplicationBatteryOptimizeFragment pages and checks the <addWhiteList> or
 * <deleteWhiteList> command each tap sends, and the snackbar that follows. open waits for the
 * pager's adapter and then clears the command log. page lays out the pager at a fixed size so its
 * fragments are created, then looks one up by the tag "f" plus its position.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.fragment.batteryoptimize.ApplicationBatteryOptimizeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ourom.standin.Phone;

/**
 * Keeping apps off the battery-optimisation list or putting them back: SubjoinActivity
 * -> BatteryOptimizeActivity -> a row of an ApplicationBatteryOptimizeFragment page. The row's state is
 * Android's PowerManager, which the command on the phone stand-in does not change: the screen then
 * reports that the setting did not take.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizeActivityTest {

    @Test
    public void anAppIsKeptOffTheListAndAnotherPutBack() {
        AppJobsFlow.install("com.example.notes", "Notes", false, true);
        AppJobsFlow.install("com.android.camera", "Camera", true, true);
        // Camera starts exempt, so it alone shows under the unoptimised filter of the system page.
        shadowOf((PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations("com.android.camera", true);
        BatteryOptimizeActivity battery = open();

        ApplicationBatteryOptimizeFragment user = page(battery, 0);
        View notes = AppFlow.row(user.binding.rvApplication, R.id.tv_name, "Notes");
        // Notes is not exempt, so its row reads as optimized and restricted.
        assertEquals(battery.getString(R.string.subtitle_application_optimized_and_restricted), text(notes, R.id.tv_optimize));
        AppFlow.click(notes.findViewById(R.id.rl_item));
        // The tap sends exactly one command: the add marker followed by the package name.
        assertEquals(List.of("<addWhiteList>com.example.notes"), Phone.commands());
        assertEquals(battery.getString(R.string.applogcat_selectfailed), AppFlow.snackbar(battery));

        Phone.clearCommands();
        // The system tab is pager position 1, and position 0 holds the user apps.
        AppFlow.click(battery.binding.applicationSystem);
        ApplicationBatteryOptimizeFragment system = page(battery, 1);
        // The page of apps kept off the list.
        AppFlow.click(system.binding.llUnoptimization);
        View camera = AppFlow.row(system.binding.rvApplication, R.id.tv_name, "Camera");
        // data holds only the filtered rows, here the one exempt system app.
        assertEquals(1, system.data.size());
        assertEquals(battery.getString(R.string.subtitle_application_unoptimized), text(camera, R.id.tv_optimize));
        AppFlow.click(camera.findViewById(R.id.rl_item));
        // Tapping an exempt row takes it off with deleteWhiteList.
        assertEquals(List.of("<deleteWhiteList>com.android.camera"), Phone.commands());
    }

    @Test
    public void withoutRootNothingIsSent() {
        // Root is denied before the screen opens, so the row tap below must send no command.
        Phone.setSuGranted(false);
        AppJobsFlow.install("com.example.notes", "Notes", false, true);
        BatteryOptimizeActivity battery = open();
        AppFlow.click(AppFlow.row(page(battery, 0).binding.rvApplication, R.id.tv_name, "Notes").findViewById(R.id.rl_item));
        assertTrue(Phone.commands().isEmpty());
        assertEquals(battery.getString(R.string.app_not_shizuku_or_root), AppFlow.snackbar(battery));
    }

    private static BatteryOptimizeActivity open() {
        BatteryOptimizeActivity battery = AppFlow.tool(R.string.str_remove_app_title, BatteryOptimizeActivity.class);
        // Once the adapter is set, the commands sent during loading are cleared.
        AppFlow.waitUntil(() -> battery.binding.viewPage.getAdapter() != null);
        Phone.clearCommands();
        return battery;
    }

    /** The page at position, once the pager has laid it out. */
    private static ApplicationBatteryOptimizeFragment page(BatteryOptimizeActivity battery, int position) {
        // Robolectric performs no layout on its own; measuring and laying out the pager at
        // 1080x1920 makes it create the page's fragment.
        battery.binding.viewPage.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        battery.binding.viewPage.layout(0, 0, 1080, 1920);
        // ViewPager2's FragmentStateAdapter tags its fragments "f" followed by the item position.
        AppFlow.waitUntil(() -> battery.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        ApplicationBatteryOptimizeFragment page = (ApplicationBatteryOptimizeFragment) battery.getSupportFragmentManager().findFragmentByTag("f" + position);
        // The fragment's binding and adapter are set after it is attached, so the helper waits for
        // both before any rows are read.
        AppFlow.waitUntil(() -> page.binding != null && page.adapter != null);
        return page;
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
