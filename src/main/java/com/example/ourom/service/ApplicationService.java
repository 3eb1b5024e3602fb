/*
 * Runs bulk package operations for the apps selected in the UI on a background thread, with root
 * or shell commands: clear data, disable, enable, several kinds of uninstall, import of a package
 * list, compiled-code cleanup, APK extraction, and building a module zip. Each run reads an
 * "action" and a parcelable "selectedData" list from the start Intent. For every item it posts the
 * current progress and app name to EventBus as single-entry HashMaps, which a progress dialog
 * listens for. It then posts an action-specific result bean, posts a sticky
 * ProgressBarDialogDismissBean, and stops itself. The progress and appName fields are reset at the
 * start of every run.
 */
package com.example.ourom.service;

import android.content.Intent;
import android.os.Environment;

import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.bean.ApplicationBean;
import com.example.ourom.eventbusbean.ApplicationImportBean;
import com.example.ourom.eventbusbean.ClearAppDataBean;
import com.example.ourom.eventbusbean.Dex2oatCleanBean;
import com.example.ourom.eventbusbean.DisableAppBean;
import com.example.ourom.eventbusbean.EnableAppBean;
import com.example.ourom.eventbusbean.ExtractAppBean;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.eventbusbean.UninstallDisabledBean;
import com.example.ourom.eventbusbean.UninstallEnabledBean;
import com.example.ourom.eventbusbean.UninstallSystemAppErrorBean;
import com.example.ourom.eventbusbean.UninstallSystemAppSuccessBean;
import com.example.ourom.eventbusbean.UninstallSystemAppSuccessfulBean;
import com.example.ourom.eventbusbean.UninstallUserAppSuccessBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplicationService extends BaseService {
    /**
     * One-based counter of the item being processed. It is posted before each item and incremented
     * after it, so the third item shows as 3.
     */
    public int progress = 1;
    public String appName;

    /**
     * The service only posts events and declares no subscriber methods, so it reports false here.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The wake lock is taken on the calling thread before the work is queued, so it is already
        // held when the background task starts.
        initWakeLock("ApplicationService", 600000L);
        // The work runs on the shared executor, so onStartCommand returns immediately and the
        // shell commands never block the main thread.
        BaseApplication.executorService.execute(() -> {
            progress = 1;
            appName = "";
            ArrayList<ApplicationBean> selectedData = intent.getParcelableArrayListExtra("selectedData");
            // A missing or unknown action matches no case. The dialog is still dismissed and the
            // service is still stopped below.
            switch (intent.getStringExtra("action")) {
                case "onClear":
                    for (ApplicationBean applicationBean : selectedData) {
                        appName = applicationBean.getAppName();
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ProgressBarDialog_setMessage", appName);
                        EventBus.getDefault().post(map1);
                        // This app's own package is skipped, so a bulk selection never runs pm
                        // clear on the running app itself.
                        if (!getPackageName().equals(applicationBean.getPackageName())) {
                            MethodStatusUtils.shizukuOrShell("pm clear " + applicationBean.getPackageName());
                        }
                        progress++;
                    }
                    EventBus.getDefault().post(new ClearAppDataBean());
                    break;
                case "onDisable":
                    for (ApplicationBean applicationBean : selectedData) {
                        appName = applicationBean.getAppName();
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ProgressBarDialog_setMessage", appName);
                        EventBus.getDefault().post(map1);
                        // As in onClear, the app never disables its own package.
                        if (!getPackageName().equals(applicationBean.getPackageName())) {
                            MethodStatusUtils.shizukuOrShell("pm disable-user " + applicationBean.getPackageName());
                        }
                        progress++;
                    }
                    EventBus.getDefault().post(new DisableAppBean());
                    break;
                case "onEnable":
                    for (ApplicationBean applicationBean : selectedData) {
                        appName = applicationBean.getAppName();
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ProgressBarDialog_setMessage", appName);
                        EventBus.getDefault().post(map1);
                        if (!getPackageName().equals(applicationBean.getPackageName())) {
                            MethodStatusUtils.shizukuOrShell("pm enable " + applicationBean.getPackageName());
                        }
                        progress++;
                    }
                    EventBus.getDefault().post(new EnableAppBean());
                    break;
                case "uninstallEnabled":
                    // Raw binder call to the package service with a version-dependent transaction code
                    int serviceTypeTwo = MethodUtils.getEnabledUninstallVersion();
                    for (ApplicationBean row : selectedData) {
                        appName = row.getAppName();
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ProgressBarDialog_setMessage", appName);
                        EventBus.getDefault().post(map1);
                        MethodStatusUtils.shizukuOrShell("service call package " + serviceTypeTwo + " s16 " + row.getPackageName() + " i32 1 i32 0");
                        progress++;
                    }
                    EventBus.getDefault().post(new UninstallEnabledBean());
                    break;
                case "uninstallDisabled":
                    // This case reads the same version-dependent code as uninstallEnabled but
                    // sends "i32 0 i32 0" instead of "i32 1 i32 0".
                    int serviceTypeOne = MethodUtils.getEnabledUninstallVersion();
                    for (ApplicationBean row : selectedData) {
                        appName = row.getAppName();
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ProgressBarDialog_setMessage", appName);
                        EventBus.getDefault().post(map1);
                        MethodStatusUtils.shizukuOrShell("service call package " + serviceTypeOne + " s16 " + row.getPackageName() + " i32 0 i32 0");
                        progress++;
                    }
                    EventBus.getDefault().post(new UninstallDisabledBean());
                    break;
                case "onUserAppUninstall":
                    for (ApplicationBean row : selectedData) {
                        appName = row.getAppName();
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ProgressBarDialog_setMessage", appName);
                        EventBus.getDefault().post(map1);
                        if (!getPackageName().equals(row.getPackageName())) {
                            MethodStatusUtils.shizukuOrShell("pm uninstall " + row.getPackageName());
                        }
                        progress++;
                    }
                    // The result is posted sticky, so a subscriber that registers after the loop
                    // ends still receives it.
                    EventBus.getDefault().postSticky(new UninstallUserAppSuccessBean());
                    break;
                case "onSystemAppUninstall":
                    for (ApplicationBean row : selectedData) {
                        appName = row.getAppName();
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ProgressBarDialog_setMessage", appName);
                        EventBus.getDefault().post(map1);
                        // The command runs directly through Shell, not through shizukuOrShell,
                        // because the later remount and file removal need a root shell.
                        String commandOne = "pm path " + row.getPackageName();
                        List<String> result = Shell.cmd(commandOne).exec().getOut();
                        if (!result.isEmpty()) {
                            String path = result.get(0);
                            // "package:" is 8 characters long, so
                            // "package:/system/app/Foo/Foo.apk" becomes "/system/app/Foo/Foo.apk".
                            // Only the first output line is used.
                            String path_1 = path.substring(path.indexOf("package:") + 8);
                            // The package is disabled before its APK path is removed, and / is
                            // remounted read-write first so that rm can delete under a system
                            // partition.
                            Shell.cmd("pm disable-user " + row.getPackageName(),
                                    "mount -o rw,remount -t auto /",
                                    "rm -rf " + path_1).exec();
                        }
                        progress++;
                    }
                    EventBus.getDefault().postSticky(new UninstallSystemAppSuccessBean());
                    break;
                case "btnImport":
                    // This case reads a plain string list from "catResult" instead of
                    // selectedData, and never sets appName. Only progress is posted for each
                    // entry.
                    ArrayList<String> list = intent.getStringArrayListExtra("catResult");
                    for (String packageName : list) {
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        // Lines that do not look like a package name, such as blanks or text with
                        // spaces, are skipped silently but still advance the progress count.
                        if (isPackageName(packageName)) {
                            MethodStatusUtils.shizukuOrShell("pm disable-user " + packageName.trim());
                        }
                        progress++;
                    }
                    EventBus.getDefault().postSticky(new ApplicationImportBean());
                    break;
                case "dex2oatClean":
                    for (ApplicationBean row : selectedData) {
                        appName = row.getAppName();
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ProgressBarDialog_setMessage", appName);
                        EventBus.getDefault().post(map1);
                        if (row.isSystemApp()) {
                            // System apps keep their compiled code in /data/dalvik-cache, named after the apk path with '/' as '@'
                            List<String> results = Shell.cmd("pm path " + row.getPackageName() + " | " + Constants.fileDir + "/nitiFile/busybox awk '{print substr($0, index($0,\":\")+1, length($0))}'").exec().getOut();
                            if (!results.isEmpty()) {
                                String result = results.get(0);
                                result = result.substring(1).replaceAll("/", "@");
                                List<String> result1 = Shell.cmd(Constants.fileDir + "/nitiFile/busybox find /data/dalvik-cache/ -type f | grep " + result).exec().getOut();
                                for (String out1 : result1) {
                                    Shell.cmd("rm -rf " + out1).exec();
                                }
                            }
                        } else {
                            // User apps keep it in the "oat" folder next to base.apk
                            List<String> out = Shell.cmd("pm path " + row.getPackageName() + " | " + Constants.fileDir + "/nitiFile/busybox awk '{print substr($0, index($0,\":\")+1, index($0,\"/base.apk\")-8)}'").exec().getOut();
                            if (!out.isEmpty()) {
                                // The command prefix is stored base64-encoded, returned by
                                // NativeMethodUtils and decoded by StringUtils. The package name
                                // is appended directly to it before the oat folder is removed.
                                String commandTwo = StringUtils.decodeBase64(NativeMethodUtils.getAmForceStop());
                                Shell.cmd(commandTwo + row.getPackageName(),
                                        "rm -rf " + out.get(0) + "oat").exec();
                            }
                        }
                        progress++;
                    }
                    EventBus.getDefault().post(new Dex2oatCleanBean());
                    break;
                case "onExtract":
                    // Extracted files are cleared first, so a previous extraction does not leave
                    // stale results behind.
                    MethodUtils.clearRannkiFile();
                    // This list collects the apps whose extraction failed: either pm path printed
                    // nothing, or the shell returned a non-zero exit code.
                    List<ApplicationBean> list1 = new ArrayList<>();
                    for (ApplicationBean applicationBean : selectedData) {
                        appName = applicationBean.getAppName();
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ProgressBarDialog_setMessage", appName);
                        EventBus.getDefault().post(map1);
                        List<String> results = Shell.cmd("pm path " + applicationBean.getPackageName()).exec().getOut();
                        if (!results.isEmpty()) {
                            String result = results.get(0);
                            result = result.substring(result.indexOf("package:") + 8);
                            // The mkdir is guarded so the shell does not try to create
                            // /sdcard/Ostrel when it already exists, and the dd that follows
                            // always has a target directory.
                            String commandTwo = "if [ ! -d /sdcard/Ostrel/ ]; then\n" +
                                    Constants.fileDir + "/nitiFile/busybox mkdir /sdcard/Ostrel\n" +
                                    "fi\n";
                            // The destination is quoted with single quotes, so quotes are stripped
                            // from the app name. Spaces, slashes and parentheses are also removed,
                            // so "My App (Beta)" becomes "MyAppBeta" and the file is named
                            // "<package>_MyAppBeta_2.87.apk".
                            String commandThree = Constants.fileDir + "/nitiFile/busybox dd if=" + result +
                                    " of='/sdcard/Ostrel/" +
                                    applicationBean.getPackageName() + "_" +
                                    applicationBean.getAppName().replaceAll(" ", "")
                                            .replaceAll("/", "")
                                            .replaceAll("\\(", "").replaceAll("\\)", "")
                                            .replaceAll("'", "") +
                                    "_2.87.apk' bs=1024000000";
                            // commandTwo and commandThree run as one batch, and the batch's exit
                            // code decides whether the app goes on the error list.
                            if (Shell.cmd(commandTwo, commandThree).exec().getCode() != 0) {
                                list1.add(applicationBean);
                            }
                        } else {
                            list1.add(applicationBean);
                        }
                        progress++;
                    }
                    ExtractAppBean extractAppBean = new ExtractAppBean();
                    // The error list is set only when something failed, so an untouched list on
                    // the bean means every app was extracted.
                    if (!list1.isEmpty()) {
                        extractAppBean.setErrorList(list1);
                    }
                    EventBus.getDefault().post(extractAppBean);
                    break;
                case "onSystemAppUninstall_onCancelLister":
                    // Build a Magisk module that replaces the selected system apps with empty files
                    File file = new File(Constants.fileDir + "/appUninstall");
                    // A plain file sitting at the appUninstall path is deleted first, so that
                    // mkdir can create a directory in its place.
                    if (!file.isDirectory()) {
                        file.delete();
                    }
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    // The folder is emptied, the template zip is copied in, unpacked and deleted,
                    // and the template's module.prop is removed so the one written below replaces
                    // it. The cd also sets the working directory for the relative zip command
                    // later in the same shell.
                    Shell.cmd("rm -rf " + Constants.fileDir + "/appUninstall" + "/*",
                            "cp " + Constants.fileDir + "/nitiFile/" + "removeThermal.zip " + Constants.fileDir + "/appUninstall/removeThermal.zip",
                            "cd " + Constants.fileDir + "/appUninstall/",
                            Constants.fileDir + "/nitiFile/busybox unzip -x ./removeThermal.zip",
                            "rm -rf " + Constants.fileDir + "/appUninstall/" + "removeThermal.zip",
                            "rm -rf " + Constants.fileDir + "/appUninstall/" + "module.prop").exec();
                    MethodUtils.fileWriter(Constants.fileDir + "/appUninstall/" + "module.prop", "id=systemAPPUninstallOstrelDevice\n" +
                            "name=移除系统APP\nversion=v1.0\nversionCode=1\nauthor=Ostrel" +
                            "\ndescription=以空文件的形式替换系统APP，无需解锁system分区，防止无耻系统APP开机自启动、自解冻。\n" +
                            "minMagisk=2040\n");
                    // The module.prop written by fileWriter is given mode 0644 so it is readable
                    // by all and writable only by its owner.
                    Shell.cmd("chmod 0644 " + Constants.fileDir + "/appUninstall/" + "module.prop").exec();
                    for (ApplicationBean row : selectedData) {
                        appName = row.getAppName();
                        HashMap<String, Integer> map = new HashMap<>();
                        map.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("ProgressBarDialog_setMessage", appName);
                        EventBus.getDefault().post(map1);
                        String commandOne = "pm path " + row.getPackageName() + " | " + Constants.fileDir + "/nitiFile/busybox awk '{print substr($0, index($0,\":\")+1, length($0))}'";
                        List<String> results = Shell.cmd(commandOne).exec().getOut();
                        if (!results.isEmpty()) {
                            String result = results.get(0);
                            // A leading "/system/" (8 characters) is cut off, so
                            // "/system/app/Foo/Foo.apk" becomes "app/Foo/Foo.apk". This relative
                            // path is handed to mkdirPath together with the appUninstall/system
                            // base.
                            if (result.startsWith("/system/")) {
                                result = result.substring(8);
                            }
                            MethodStatusUtils.mkdirPath(Constants.fileDir + "/appUninstall/system", result);
                        }
                        progress++;
                    }
                    // The zip is built from names relative to the working directory left by the
                    // earlier cd into appUninstall. Names that do not exist in the template are
                    // simply not added.
                    Shell.cmd(Constants.fileDir + "/nitiFile/7z a -tzip systemAPPUninstallOstrelDevice.zip META-INF system customize.sh module.prop service.sh post-fs-data.sh system.prop").exec();
                    File downLocation = new File(Environment.getExternalStorageDirectory().getPath() + "/Download");
                    // If the Download folder cannot be created, the isDirectory check below fails
                    // and the error bean is posted instead.
                    if (!downLocation.exists()) {
                        downLocation.mkdir();
                    }
                    if (downLocation.isDirectory()) {
                        // The zip is moved out to Download, and then the working folder is emptied
                        // again so the next run starts clean.
                        Shell.cmd("mv " + Constants.fileDir + "/appUninstall" + "/systemAPPUninstallOstrelDevice.zip " + Environment.getExternalStorageDirectory().getPath()
                                        + "/Download/systemAPPUninstallOstrelDevice.zip",
                                "rm -rf " + Constants.fileDir + "/appUninstall" + "/*").exec();
                        EventBus.getDefault().postSticky(new UninstallSystemAppSuccessfulBean());
                    } else {
                        EventBus.getDefault().postSticky(new UninstallSystemAppErrorBean());
                    }
                    break;
            }
            // The dismiss event is posted sticky after every action, including an unmatched one,
            // so the dialog closes even if its subscriber registers late.
            EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
            // stopSelf runs on the executor thread once the work is finished. START_NOT_STICKY
            // means a killed service is not recreated without a new Intent.
            stopSelf();
        });
        return START_NOT_STICKY;
    }

    /**
     * Accepts dot-separated segments made of letters, digits and underscores after trimming.
     * "com.foo.bar " passes, while "", null, "com..foo" and anything containing spaces or shell
     * characters fail.
     */
    private static boolean isPackageName(String name) {
        return name != null && name.trim().matches("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)*");
    }
}
