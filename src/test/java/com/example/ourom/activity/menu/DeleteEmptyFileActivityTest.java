/*
 * Tests the empty-file cleaner. look() opens DeleteEmptyFileActivity, creates the nitiFile folder,
 * sets the phone's reply to the search script, taps tvLook and returns the dialog listing the
 * paths found. The first test unticks one result, runs DeleteEmptyFileService and checks both the
 * script it wrote and the command that ran it. The second test clears every tick and expects a
 * toast with no commands sent.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.DeleteEmptyFileDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.service.DeleteEmptyFileService;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import ourom.standin.Phone;

/**
 * Finding and deleting empty files or folders: SubjoinActivity -> CleanActivity ->
 * DeleteEmptyFileActivity (isFile) -> tvLook -> DeleteEmptyFileDialog -> DeleteEmptyFileService. Both
 * the search and the deletion run as scripts the app writes to its nitiFile folder and hands to sh on
 * the phone; the phone's answer to the search script is the test's.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteEmptyFileActivityTest {

    @Test
    public void theFoundEmptyFilesStillTickedAreDeleted() throws Exception {
        DeleteEmptyFileDialog found = look("/sdcard/Download/empty.txt", "/sdcard/DCIM/.thumbs/none.log");
        DeleteEmptyFileActivity clean = (DeleteEmptyFileActivity) found.getActivity();
        // The chmod on this path proves the app made its search script executable before running
        // it.
        File search = new File(Constants.fileDir + "/nitiFile/find_sdcard.sh");
        assertTrue(Phone.commands().contains("chmod 0777 " + search.getPath()));
        assertEquals(clean.getString(R.string.delete_empty_files), found.binding.vTitle.getText().toString());

        // The second stays.
        AppFlow.click(AppFlow.row(found.binding.rvList, R.id.tv_path, "/sdcard/DCIM/.thumbs/none.log").findViewById(R.id.tv_path));
        Phone.clearCommands();
        AppFlow.click(found.binding.tvDelete);
        // This lets the delay before the service start pass, so it can be run by hand.
        AppFlow.later(400);
        AppFlow.runService(DeleteEmptyFileService.class);

        // An empty title shows as the warning title.
        assertEquals(clean.getString(R.string.warning) + "\n" + clean.getString(R.string.DeleteEmptyFileActivity_delete_Successful),
                AppFlow.shown(clean, ShowWaringDialog.class));
        File delete = new File(Constants.fileDir + "/nitiFile/rm_rf_empty_file.sh");
        // The script holds one rm line per ticked path.
        assertEquals(List.of("rm -rf /sdcard/Download/empty.txt"), Files.readAllLines(delete.toPath()));
        // Exactly two commands follow the clear. The first runs the delete script with sh, and it
        // is matched by its end only, since what precedes sh is not fixed.
        assertEquals(2, Phone.commands().size());
        assertTrue(Phone.commands().get(0), Phone.commands().get(0).endsWith("sh " + delete.getPath()));
    }

    @Test
    public void deletingWithNothingTickedIsRefused() {
        DeleteEmptyFileDialog found = look("/sdcard/Download/empty.txt");
        // llSelect toggles all rows; they start ticked, so one tap clears them all.
        AppFlow.click(found.binding.llSelect);
        Phone.clearCommands();
        AppFlow.click(found.binding.tvDelete);
        assertEquals(found.getString(R.string.please_check_item), AppFlow.toast());
        // The dialog stays open, so the user can tick again.
        assertTrue(found.isAdded());
        assertTrue(Phone.commands().isEmpty());
    }

    /** CleanActivity's tvDeleteEmptyFile, then tvLook on the shared storage; the phone finds these. */
    private static DeleteEmptyFileDialog look(String... empty) {
        CleanActivity clean = AppFlow.tool(R.string.str_clean_title, CleanActivity.class);
        AppFlow.click(clean.binding.tvDeleteEmptyFile);
        DeleteEmptyFileActivity delete = AppFlow.follow(DeleteEmptyFileActivity.class);
        // The app's tools folder, which its first start fills on a phone.
        new File(Constants.fileDir, "nitiFile").mkdirs();
        // The regex matches any command ending in sh running find_sdcard.sh from a nitiFile
        // folder, whatever comes before it. The phone then prints the given paths as its result.
        Phone.answer(" sh \\S+/nitiFile/find_sdcard\\.sh$", empty);
        AppFlow.click(delete.binding.tvLook);
        AppFlow.waitUntil(() -> AppFlow.dialogs(delete).stream().anyMatch(d -> d instanceof DeleteEmptyFileDialog));
        return AppFlow.dialog(delete, DeleteEmptyFileDialog.class);
    }
}
