/*
 * Drives ApplicationActivity from the menu to the shell commands sent for freezing, uninstalling,
 * extracting and the enabled uninstall, and checks exporting and re-importing the frozen list.
 * setUp installs two user apps and one system app before every test. open waits for the list to
 * load and then clears the command log, so each test checks only its own commands. manage, confirm
 * and pick keep the order the screen needs: choose rows, press ibOk, pick an action, press OK on
 * the confirmation, run the service, then read the result dialog.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.bean.ApplicationBean;
import com.example.ourom.dialog.ApplicationManagementDialog;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.service.ApplicationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import ourom.standin.Phone;

/**
 * Finding apps and acting on the chosen ones: MenuFragment llApplication ->
 * ApplicationActivity (the apps Android's package manager lists, split into user and system tabs,
 * searchable) -> ibOk -> ApplicationManagementDialog -> its confirmation -> ApplicationService on the
 * phone stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationActivityTest {

    /**
     * Notes and Maps land on the user tab and Camera alone on the system tab, which the one-row
     * assertions below depend on.
     */
    @Before
    public void setUp() {
        AppJobsFlow.install("com.example.notes", "Notes", false, true);
        AppJobsFlow.install("com.example.maps", "Maps", false, true);
        AppJobsFlow.install("com.android.camera", "Camera", true, true);
    }

    @Test
    public void aFoundAppIsFrozen() {
        ApplicationActivity app = open();
        // Upper-case "NOTE" still finds Notes, so the filter ignores case, and Maps drops out.
        app.binding.etSearch.setText("NOTE");
        assertEquals(List.of("com.example.notes"), names(app.adapter.getData()));

        ApplicationManagementDialog manage = manage(app, "Notes");
        AppFlow.click(manage.binding.tvDisable);
        // The result only has to begin with application_1, because more text may follow it.
        String shown = confirm(app);

        assertEquals(List.of("pm disable-user com.example.notes"), Phone.commands());
        assertTrue(shown, shown.startsWith(app.getString(R.string.application_1)));
    }

    @Test
    public void aSystemAppIsUninstalledFromTheSystemTab() {
        ApplicationActivity app = open();
        AppFlow.click(app.binding.applicationSystem);
        assertEquals(List.of("com.android.camera"), names(app.adapter.getData()));
        // The uninstall first asks pm path for the APK location, and this answer gives it. The rm
        // at the end of the expected list deletes that path after / is remounted read-write.
        Phone.answer("^pm path com\\.android\\.camera$", "package:/system/priv-app/Camera/Camera.apk");

        AppFlow.click(manage(app, "Camera").binding.tvUninstall);
        String shown = confirm(app);

        assertEquals(List.of("pm path com.android.camera", "pm disable-user com.android.camera",
                "mount -o rw,remount -t auto /", "rm -rf /system/priv-app/Camera/Camera.apk"), Phone.commands());
        assertEquals(app.getString(R.string.application_7), shown);
        // The removed app leaves the system tab, which is then empty.
        assertTrue(app.adapter.getData().isEmpty());
    }

    @Test
    public void theChosenAppsAreExtractedToOstrel() {
        ApplicationActivity app = open();
        // Only Maps gets a pm path answer, so its copy succeeds and Notes fails.
        Phone.answer("^pm path com\\.example\\.maps$", "package:/data/app/~~a1/com.example.maps-1/base.apk");
        AppJobsFlow.select(app, "Maps");
        AppJobsFlow.select(app, "Notes");

        // With a null name, manage taps no further row, so the two selections above stand.
        AppFlow.click(manage(app, null).binding.tvExtract);
        String shown = confirm(app);

        // endsWith ignores whatever prefix comes before busybox. The file in /sdcard/Ostrel is
        // named from the package, the label and 2.87.
        assertTrue(Phone.commands().stream().anyMatch(c -> c.endsWith("busybox dd if=/data/app/~~a1/com.example.maps-1/base.apk"
                + " of='/sdcard/Ostrel/com.example.maps_Maps_2.87.apk' bs=1024000000")));
        // Notes has no path on the phone: it is named as the one that failed.
        assertEquals(app.getString(R.string.application_4_1) + "\n" + app.getString(R.string.cause_of_failure) + "Notes", shown);
    }

    @Test
    public void theEnabledUninstallGoesThroughThePackageService() {
        ApplicationActivity app = open();

        AppFlow.click(manage(app, "Maps").binding.tvUninstallEnabled);
        String shown = confirm(app);

        // SDK 35: transaction 138 of the package service.
        assertEquals(List.of("service call package 138 s16 com.example.maps i32 1 i32 0"), Phone.commands());
        assertEquals(app.getString(R.string.error_11), shown);
    }

    /** The frozen user apps go to /sdcard/Quillmar, and the file read back freezes them again. */
    @Test
    public void theFrozenListIsExportedAndImportedAgain() throws Exception {
        AppJobsFlow.install("com.example.old", "Old", false, false);
        AppJobsFlow.install("com.example.older", "Older", false, false);
        ApplicationActivity app = open();
        AppFlow.click(app.binding.btnExport);
        // split("\n", 2)[1] keeps everything after the first line, so only that part of the dialog
        // text is compared.
        assertEquals(app.getString(R.string.application_5), AppFlow.shown(app, ShowWaringDialog.class).split("\n", 2)[1]);
        File list = Phone.map("/sdcard/Quillmar/用户应用冻结列表.txt");
        // The file starts with a Quillmar header line and then lists one package per line;
        // aListWithoutItsHeaderIsNotImported shows that a file without the header is refused.
        assertEquals(List.of("Quillmar", "com.example.old", "com.example.older"), Files.readAllLines(list.toPath()));
        AppFlow.dialog(app, ShowWaringDialog.class).dismiss();

        // This keeps the export's commands out of the import checks.
        Phone.clearCommands();
        // pick opens the browser only on its first call, so the second call taps the file inside
        // the Quillmar folder.
        pick(app, "Quillmar");
        pick(app, list.getName());
        ShowSwitchSystemDialog ask = AppFlow.dialog(app, ShowSwitchSystemDialog.class);
        assertEquals(app.getString(R.string.stratImport_pre) + 2 + app.getString(R.string.stratImport), ask.binding.tvMessage.getText().toString());
        AppFlow.click(ask.binding.tvOk);
        // The progress counts the apps of the list, not the rows ticked on the screen (none).
        assertEquals("0/2", AppFlow.dialog(app, ProgressBarDialog.class).binding.tvProgress.getText().toString());
        AppFlow.later(500);
        AppFlow.runService(ApplicationService.class);
        // This waits for com.example.older, the last line of the file, and only then checks
        // com.example.old.
        AppFlow.waitUntil(() -> Phone.commands().contains("pm disable-user com.example.older"));
        assertTrue(Phone.commands().contains("pm disable-user com.example.old"));
        assertEquals(app.getString(R.string.complete_import_pre) + 2 + app.getString(R.string.complete_import), waitSnackbar(app));
    }

    @Test
    public void aListWithoutItsHeaderIsNotImported() throws Exception {
        // Phone.map gives the local file behind a phone path, so writing to it puts notes.txt on
        // the phone's /sdcard.
        File other = Phone.map("/sdcard/notes.txt");
        Files.write(other.toPath(), List.of("com.example.notes"));
        ApplicationActivity app = open();
        pick(app, "notes.txt");
        assertEquals(app.getString(R.string.error), AppFlow.snackbar(app));
        assertFalse(AppFlow.dialogs(app).stream().anyMatch(d -> d instanceof ShowSwitchSystemDialog));
    }

    @Test
    public void nothingChosenIsRefused() {
        ApplicationActivity app = open();
        AppFlow.click(app.binding.ibOk);
        assertEquals(app.getString(R.string.application_4), AppFlow.snackbar(app));
        assertTrue(AppFlow.dialogs(app).isEmpty());
    }

    /** MenuFragment llApplication, then the list as loaded from the package manager. */
    static ApplicationActivity open() {
        AppFlow.click(AppFlow.menu().binding.llApplication);
        ApplicationActivity app = AppFlow.follow(ApplicationActivity.class);
        // The list loads off the main thread, so a test may tap rows or tabs only after systemApp
        // is set and the adapter holds rows.
        AppFlow.waitUntil(() -> app.systemApp != null && !app.adapter.getData().isEmpty());
        // This drops any commands sent while the list loaded, so the tests' exact command lists
        // start empty.
        Phone.clearCommands();
        return app;
    }

    /** Taps the row of name (if given), then ibOk: the management dialog for the chosen rows. */
    private static ApplicationManagementDialog manage(ApplicationActivity app, String name) {
        if (name != null) {
            AppJobsFlow.select(app, name);
        }
        AppFlow.click(app.binding.ibOk);
        return AppFlow.dialog(app, ApplicationManagementDialog.class);
    }

    /** OK on the confirmation, then the service the screen starts; the texts of the result dialog. */
    private static String confirm(ApplicationActivity app) {
        AppFlow.click(AppFlow.dialog(app, ShowSwitchSystemDialog.class).binding.tvOk);
        // The service is run after the 500 ms wait, and the helper then waits until a
        // ShowWaringDialog appears; its tvMessage is the result text.
        AppFlow.later(500);
        AppFlow.runService(ApplicationService.class);
        AppFlow.waitUntil(() -> AppFlow.dialogs(app).stream().anyMatch(d -> d instanceof ShowWaringDialog));
        return ((ShowWaringDialog) AppFlow.dialog(app, ShowWaringDialog.class)).binding.tvMessage.getText().toString();
    }

    /** btnImport opens the file browser (once); taps the row of this folder or file. */
    private static void pick(ApplicationActivity app, String name) {
        // btnImport is tapped only while the file browser is not added, so a folder row can be
        // followed by a file row in the same browser.
        if (!app.fileManagerDialog.isAdded()) {
            AppFlow.click(app.binding.btnImport);
        }
        AppFlow.click(AppFlow.row(app.fileManagerDialog.binding.rv, R.id.tv_name, name).findViewById(R.id.rl_layout));
    }

    private static String waitSnackbar(ApplicationActivity app) {
        // The snackbar appears only once the service has finished, so its text is polled for
        // rather than read at once.
        AppFlow.waitUntil(() -> AppFlow.snackbar(app) != null);
        return AppFlow.snackbar(app);
    }

    static List<String> names(List<ApplicationBean> rows) {
        // Reduces each row to its package name, so whole lists can be compared in order with
        // assertEquals.
        return rows.stream().map(ApplicationBean::getPackageName).collect(Collectors.toList());
    }
}
