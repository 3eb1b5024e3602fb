/*
 * Drives the cache-clearing tool end to end, with Phone recording each shell command the app sends
 * and serving phone paths from local files. open() reaches DeleteCacheActivity and waits until the
 * installed apps and their count are shown. The first test plants cache files with cache(), then
 * uses startService() twice: once for the search, once for the deletion. It checks the ls probes,
 * the force-stops and the rm lines. The second test checks that an empty selection sends nothing.
 * The Phone.clearCommands() calls mark where each asserted window of commands begins.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.DeleteCacheAPPDialog;
import com.example.ourom.dialog.DeleteCacheFileDialog;
import com.example.ourom.service.SubjoinDeleteCacheService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import ourom.standin.Phone;

/**
 * Clearing the cache of chosen apps and folders: SubjoinActivity -> CleanActivity ->
 * DeleteCacheActivity -> tvDelete -> SubjoinDeleteCacheService (looks for cache with ls on the phone)
 * -> DeleteCacheAPPDialog (-> DeleteCacheFileDialog for one app's folders) -> the service again, which
 * stops the chosen user apps and empties the chosen folders.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteCacheActivityTest {

    @Test
    public void theChosenCacheFoldersOfTheAppsAreEmptied() {
        // Notes and Maps differ only in the third flag, and Maps is the one later treated as the
        // system app that is not force-stopped.
        AppJobsFlow.install("com.demo.notes", "Notes", false, true);
        AppJobsFlow.install("com.demo.maps", "Maps", true, true);
        DeleteCacheActivity delete = open();
        String notes = "/data/user/0/com.demo.notes";
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        // Notes gets both cache and code_cache so that one of its folders can be unticked later;
        // Maps gets one, so a system app's folder is also in the result.
        cache(notes + "/cache/a.tmp", notes + "/code_cache/b.dex", "/data/user/0/com.demo.maps/cache/m.tmp");
        cache(sdcard + "/Android/data/com.demo.notes/cache/c.tmp");
        AppFlow.click(delete.binding.tvDelete);
        // The tap only schedules the service, so it has to be released and run by hand.
        startService();

        AppFlow.waitUntil(() -> AppFlow.dialogs(delete).stream().anyMatch(d -> d instanceof DeleteCacheAPPDialog));
        assertTrue(Phone.commands().contains("ls " + notes + "/code_cache"));
        DeleteCacheAPPDialog apps = AppFlow.dialog(delete, DeleteCacheAPPDialog.class);
        // The title count is apps, not folders: four folders are planted, but they belong to two
        // apps, Notes and Maps.
        assertEquals(delete.getString(R.string.file_size) + 2 + delete.getString(R.string.a_data), apps.binding.vTitle.getText().toString());
        // Notes keeps its code_cache.
        AppFlow.click(AppFlow.row(apps.binding.rvList, R.id.text, "Notes").findViewById(R.id.ivShowDetails));
        DeleteCacheFileDialog folders = AppFlow.dialog(delete, DeleteCacheFileDialog.class);
        // The folder rows start ticked, and the tap unticks code_cache; it is the only planted
        // folder missing from the rm list below.
        AppFlow.click(AppFlow.row(folders.binding.rvList, R.id.tv_path, notes + "/code_cache").findViewById(R.id.tv_path));
        AppFlow.click(folders.binding.tvDelete);
        // This drops the search's commands, so the assertions below see only the deletion run.
        Phone.clearCommands();
        AppFlow.click(apps.binding.tvDelete);
        startService();

        AppFlow.waitUntil(() -> delete.getString(R.string.delete_cache_successful).equals(AppFlow.snackbar(delete)));
        // The system app Maps is not stopped, but its cache is emptied.
        assertEquals(List.of("<getAmForceStop>com.demo.notes"),
                Phone.commands().stream().filter(c -> c.contains("getAmForceStop")).collect(Collectors.toList()));
        List<String> removed = Phone.commands().stream().filter(c -> c.startsWith("rm -rf ")).sorted().collect(Collectors.toList());
        assertEquals(List.of("rm -rf /data/user/0/com.demo.maps/cache/*", "rm -rf " + notes + "/cache/*",
                "rm -rf " + sdcard + "/Android/data/com.demo.notes/cache/*"), removed);
    }

    @Test
    public void clearingWithNoAppChosenIsRefused() {
        AppJobsFlow.install("com.demo.notes", "Notes", false, true);
        DeleteCacheActivity delete = open();
        // llSelect toggles every app, and they start ticked, so one tap leaves none chosen.
        AppFlow.click(delete.binding.llSelect);
        Phone.clearCommands();
        AppFlow.click(delete.binding.tvDelete);
        assertEquals(delete.getString(R.string.delete_cache_av_bottom_01), AppFlow.snackbar(delete));
        assertTrue(Phone.commands().isEmpty());
        assertFalse(AppFlow.dialogs(delete).stream().anyMatch(d -> d instanceof DeleteCacheAPPDialog));
    }

    /** CleanActivity's tvDeleteCache; waits until the installed apps are listed. */
    private static DeleteCacheActivity open() {
        CleanActivity clean = AppFlow.tool(R.string.str_clean_title, CleanActivity.class);
        AppFlow.click(clean.binding.tvDeleteCache);
        DeleteCacheActivity delete = AppFlow.follow(DeleteCacheActivity.class);
        // This waits on both the data and tvCount, so no test reads a half-filled screen. contains
        // is used because tvCount holds more text than the number.
        AppFlow.waitUntil(() -> !delete.itemAdapter.getData().isEmpty()
                && delete.binding.tvCount.getText().toString().contains(String.valueOf(delete.itemAdapter.getData().size())));
        return delete;
    }

    /** Puts these files on the phone. */
    private static void cache(String... paths) {
        for (String path : paths) {
            File file = Phone.map(path);
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the 500 ms before the service starts pass, then runs it. */
    private static void startService() {
        // waitWithClock advances the clock until the 500 ms delay has queued the service.
        // runService then executes it, since Robolectric only records started services.
        AppFlow.waitWithClock(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        AppFlow.runService(SubjoinDeleteCacheService.class);
    }
}
