/*
 * setUp writes two files of 4096 and 2048 zero bytes into the apks folder that Phone maps for
 * /sdcard. folder() then walks the UI to APKInstallActivity, opens the file manager, picks that
 * folder and waits until both files are listed. The install test makes Phone refuse one file and
 * checks the result dialog and the cat commands that stream each file. The other test taps install
 * with nothing selected.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.service.APKInstallService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import ourom.standin.Phone;

/**
 * Installing every APK of a chosen folder: SubjoinActivity -> APKInstallActivity ->
 * tvPath -> FileManagerDialog (a folder, then btnSelect) -> the folder's APKs -> tvInstall ->
 * APKInstallService, whose result dialog names the files that failed.
 */
@RunWith(RobolectricTestRunner.class)
public class APKInstallActivityTest {

    private File notes;
    private File maps;

    @Before
    public void setUp() throws Exception {
        // Phone.map returns the local File behind each device path, so writing there makes the
        // file visible to the app's listing.
        notes = Phone.map("/sdcard/apks/notes.apk");
        maps = Phone.map("/sdcard/apks/maps.apk");
        notes.getParentFile().mkdirs();
        // Only the sizes matter: each cat command ends with its file's byte count, which tells the
        // two commands apart below.
        Files.write(notes.toPath(), new byte[4096]);
        Files.write(maps.toPath(), new byte[2048]);
    }

    @Test
    public void theApksOfTheChosenFolderAreInstalledAndAFailureNamed() {
        APKInstallActivity install = folder();
        AppFlow.click(install.binding.llSelectAll);
        // The phone refuses maps.apk.
        Phone.answer("/maps\\.apk<getAPKInstallShell>", 1, "Failure [INSTALL_PARSE_FAILED_NOT_APK]");
        // Dropping the commands of the listing leaves only those of the install for the count
        // below.
        Phone.clearCommands();
        AppFlow.click(install.binding.tvInstall);
        // Time is moved on before the service runs, so the work the tap schedules has happened
        // first.
        AppFlow.later(500);
        AppFlow.runService(APKInstallService.class);

        String shown = AppFlow.shown(install, ShowWaringDialog.class);
        // Expected text: show, a newline, show756, the failure count 1, show757, then the failed
        // file's path; notes.apk is absent because its install succeeded.
        assertEquals(install.getString(R.string.show) + "\n" + install.getString(R.string.show756) + 1
                + install.getString(R.string.show757) + maps.getPath(), shown);
        // Sorting by the full command puts maps.apk before notes.apk, which fixes the indexes used
        // below.
        List<String> cats = Phone.commands().stream().filter(c -> c.contains("busybox cat ")).sorted().collect(Collectors.toList());
        assertEquals(2, cats.size());
        // The file, the installer command (a hidden value) and the file's size.
        assertTrue(cats.get(0), cats.get(0).matches(".*/busybox cat " + Pattern.quote(maps.getPath()) + "\\S+2048"));
        assertTrue(cats.get(1), cats.get(1).matches(".*/busybox cat " + Pattern.quote(notes.getPath()) + "\\S+4096"));
    }

    @Test
    public void noApkChosenIsRefused() {
        APKInstallActivity install = folder();
        AppFlow.click(install.binding.tvInstall);
        assertEquals(install.getString(R.string.show621), AppFlow.snackbar(install));
        // No progress dialog means the refusal comes before any install work starts.
        assertTrue(AppFlow.dialogs(install).stream().noneMatch(d -> d instanceof ProgressBarDialog));
    }

    /** The tools row, tvPath, the folder "apks" of the shared storage, btnSelect: its APKs listed. */
    private APKInstallActivity folder() {
        APKInstallActivity install = AppFlow.tool(R.string.str_apk_title, APKInstallActivity.class);
        AppFlow.click(install.binding.tvPath);
        AppFlow.click(AppFlow.row(install.fileManagerDialog.binding.rv, R.id.tv_name, "apks").findViewById(R.id.rl_layout));
        AppFlow.click(install.fileManagerDialog.binding.btnSelect);
        // The listing fills asynchronously after btnSelect, so both entries are awaited before
        // their names are read.
        AppFlow.waitUntil(() -> install.apkSelectAdapter.getData().size() == 2);
        assertEquals(List.of("maps.apk", "notes.apk"), install.apkSelectAdapter.getData().stream().map(b -> b.getTvName()).sorted().collect(Collectors.toList()));
        return install;
    }
}
