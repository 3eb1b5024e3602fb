/*
 * Scans for empty files or empty directories as root, lets the user pick which ones to delete, and
 * starts a background service to delete them. The scan runs on a worker thread that fans out into
 * three pool tasks (shared storage, user apps, system apps), each adding shell output to the
 * shared Vector, and a CountDownLatch of three joins them. The joined paths become beans that are
 * preselected and posted over EventBus as a HashMap, which eventHashMap receives on the main
 * thread to open the selection dialog. When a HashMap arrives carrying the chosen beans, the
 * selected paths are stored in MMKV and DeleteEmptyFileService is started with the isFile flag.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.DeleteEmptyFileBean;
import com.example.ourom.databinding.ActivityDeleteEmptyFileBinding;
import com.example.ourom.dialog.DeleteEmptyFileDialog;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowLoadDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.service.DeleteEmptyFileService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.CustomThreadPool;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeleteEmptyFileActivity extends BaseActivity<ActivityDeleteEmptyFileBinding, BaseViewModel> {
    /**
     * True means the screen works on empty files, false on empty directories; it picks the title,
     * the find type (f or d), each bean's file flag and the extra passed to the service.
     */
    public boolean isFile;
    /**
     * Raw Vector shared by the three scan tasks; its synchronized methods make each addAll a
     * single locked step, and it is cleared at the start of every scan.
     */
    public Vector list = new Vector();

    @Override
    public ActivityDeleteEmptyFileBinding getBinding() {
        return ActivityDeleteEmptyFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Opts this activity in to EventBus; both @Subscribe methods below need it to receive
        // events.
        return true;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the mode across recreation; onCreate reads it back.
        outState.putBoolean("isFile", isFile);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores the mode before super.onCreate so it is set before the base class starts its
        // setup.
        if (savedInstanceState != null) {
            isFile = savedInstanceState.getBoolean("isFile", false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The shared-storage scan is on by default; only its selected state is set here.
        binding.ivSdcardSelect.setSelected(true);
        // Assigned from the intent unconditionally, so it replaces whatever value isFile held
        // before.
        isFile = getIntent().getBooleanExtra("isFile", false);
        if (isFile) {
            binding.tvTitle.setText(getResources().getString(R.string.DeleteEmptyFileActivity_selected_file));
        } else {
            binding.tvTitle.setText(getResources().getString(R.string.DeleteEmptyFileActivity_selected_list));
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Toggles the selected state and swaps the icon to match; the scan tasks read only
        // isSelected().
        binding.llSdcardSelect.setOnClickListener(v -> {
            if (binding.ivSdcardSelect.isSelected()) {
                binding.ivSdcardSelect.setSelected(false);
                binding.ivSdcardSelect.setImageResource(R.mipmap.un_select);
            } else {
                binding.ivSdcardSelect.setSelected(true);
                binding.ivSdcardSelect.setImageResource(R.mipmap.select);
            }
        });

        // Turning the user-app option on or off also sets ivKillApp to the same state and icon.
        binding.llUserApp.setOnClickListener(v -> {
            if (binding.ivUserApp.isSelected()) {
                binding.ivUserApp.setSelected(false);
                binding.ivUserApp.setImageResource(R.mipmap.un_select);

                binding.ivKillApp.setSelected(false);
                binding.ivKillApp.setImageResource(R.mipmap.un_select);
            } else {
                binding.ivUserApp.setSelected(true);
                binding.ivUserApp.setImageResource(R.mipmap.select);

                binding.ivKillApp.setSelected(true);
                binding.ivKillApp.setImageResource(R.mipmap.select);
                // The warning is shown only when the option is switched on, not when it is
                // switched off.
                ShowWaringDialog.newInstance("", getResources().getString(R.string.common_star), false, "DeleteEmptyFileActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
            }
        });

        binding.llSystemApp.setOnClickListener(v -> {
            if (binding.ivSystemApp.isSelected()) {
                binding.ivSystemApp.setSelected(false);
                binding.ivSystemApp.setImageResource(R.mipmap.un_select);
            } else {
                binding.ivSystemApp.setSelected(true);
                binding.ivSystemApp.setImageResource(R.mipmap.select);
                // Same warning as for user apps, again only on switching on.
                ShowWaringDialog.newInstance("", getResources().getString(R.string.common_star), false, "DeleteEmptyFileActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
            }
        });

        binding.tvLook.setOnClickListener(v -> {
            // Without root the scan does not start and no loading dialog is shown.
            if (!checkRoot()) {
                return;
            }
            showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.common_load));
            showLoadDialog();
            // The whole scan runs off the main thread because the shell calls and latch.await()
            // block.
            BaseApplication.executorService.execute(() -> {
                list.clear();
                // Count is three because each of the three tasks below calls countDown() once
                // whether or not its option is selected; with only shared storage selected, the
                // two app tasks count down at once.
                CountDownLatch latch = new CountDownLatch(3);

                CustomThreadPool executorService = BaseApplication.executorService;
                executorService.execute(() -> {
                    if (binding.ivSdcardSelect.isSelected()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (isFile) {
                            stringBuilder.append(Constants.fileDir).append("/nitiFile/busybox ");
                            // The script is the busybox path followed by a command decoded from
                            // the native string; the empty-file and empty-directory variants write
                            // to the same script path.
                            stringBuilder.append(StringUtils.decodeBase64(NativeMethodUtils.getEmptyFile()));
                            MethodUtils.fileWriter(Constants.fileDir + "/nitiFile/find_sdcard.sh", stringBuilder.toString());
                        } else {
                            stringBuilder.append(Constants.fileDir).append("/nitiFile/busybox ");
                            stringBuilder.append(StringUtils.decodeBase64(NativeMethodUtils.getEmptyDirectory()));
                            MethodUtils.fileWriter(Constants.fileDir + "/nitiFile/find_sdcard.sh", stringBuilder.toString());
                        }
                        // One shell call runs three commands in order: make the script executable,
                        // run it through the decoded prefix plus sh, then delete it; getOut()
                        // returns stdout lines, each taken as one path.
                        List<String> shellResult = Shell.cmd("chmod 0777 " + Constants.fileDir + "/nitiFile/find_sdcard.sh", Constants.fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "sh " + Constants.fileDir + "/nitiFile/find_sdcard.sh", "rm -rf " + Constants.fileDir + "/nitiFile/find_sdcard.sh").exec().getOut();
                        // Filtering happens before the shared add, so only filtered paths reach
                        // the Vector.
                        list.addAll(deleteFileDirectory(shellResult));
                    }
                    latch.countDown();

                });

                executorService.execute(() -> {
                    if (binding.ivUserApp.isSelected()) {
                        // Runs a decoded command whose output lines are taken as package names.
                        List<String> app = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getUserAPP())).exec().getOut();
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String s : app) {
                            // Skips blank lines, this app's own package and one hard-coded
                            // package.
                            if (TextUtils.isEmpty(s) || getPackageName().equals(s) || "com.eg.android.AlipayGphone".equals(s)) {
                                continue;
                            }
                            stringBuilder.append(Constants.fileDir).append("/nitiFile/busybox ");
                            // Each package adds one line, for example busybox find
                            // /data/user/0/pkg/ -type d -empty, so one script covers all packages.
                            stringBuilder.append("find /data/user/0/").append(s).append("/ -type ");
                            if (isFile) {
                                stringBuilder.append("f");
                            } else {
                                stringBuilder.append("d");
                            }
                            stringBuilder.append(" -empty").append("\n");
                            // A decoded command with the package name appended is run for each
                            // package while the script is being built, before the script itself
                            // runs.
                            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getAmForceStop()) + s).exec();
                        }
                        MethodUtils.fileWriter(Constants.fileDir + "/nitiFile/find_user_app.sh", stringBuilder.toString());

                        List<String> shellResult = Shell.cmd("chmod 0777 " + Constants.fileDir + "/nitiFile/find_user_app.sh", Constants.fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "sh " + Constants.fileDir + "/nitiFile/find_user_app.sh", "rm -rf " + Constants.fileDir + "/nitiFile/find_user_app.sh").exec().getOut();

                        list.addAll(deleteFileDirectory(shellResult));
                    }
                    latch.countDown();
                });

                executorService.execute(() -> {
                    if (binding.ivSystemApp.isSelected()) {
                        List<String> app = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getSystemAPP())).exec().getOut();
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String s : app) {
                            // Same loop as for user apps, except no package beyond this app's own
                            // is skipped and no per-package command is run.
                            if (TextUtils.isEmpty(s) || getPackageName().equals(s)) {
                                continue;
                            }
                            stringBuilder.append(Constants.fileDir).append("/nitiFile/busybox ");
                            stringBuilder.append("find /data/user/0/").append(s).append("/ -type ");
                            if (isFile) {
                                stringBuilder.append("f");
                            } else {
                                stringBuilder.append("d");
                            }
                            stringBuilder.append(" -empty").append("\n");
                        }
                        MethodUtils.fileWriter(Constants.fileDir + "/nitiFile/find_system_app.sh", stringBuilder.toString());

                        List<String> shellResult = Shell.cmd("chmod 0777 " + Constants.fileDir + "/nitiFile/find_system_app.sh", Constants.fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "sh " + Constants.fileDir + "/nitiFile/find_system_app.sh", "rm -rf " + Constants.fileDir + "/nitiFile/find_system_app.sh").exec().getOut();
                        list.addAll(deleteFileDirectory(shellResult));
                    }
                    latch.countDown();
                });

                // Blocks until all three tasks have counted down; if interrupted, it goes on with
                // whatever the Vector holds.
                try {
                    latch.await();
                } catch (InterruptedException e) {
                }
                {
                    List<DeleteEmptyFileBean> deleteEmptyFileBeans = new ArrayList<>();
                    for (Object o : list) {
                        // Lines that are blank after trimming are skipped, but the untrimmed
                        // string is stored as the path.
                        if (TextUtils.isEmpty(StringUtils.trim((String) o))) {
                            continue;
                        }

                        DeleteEmptyFileBean deleteEmptyFileBean = new DeleteEmptyFileBean();
                        deleteEmptyFileBean.setPath((String) o);
                        // Every found path starts selected, so the dialog opens with all of them
                        // checked.
                        deleteEmptyFileBean.setSelected(true);
                        if (isFile) {
                            deleteEmptyFileBean.setFile(true);
                        } else {
                            deleteEmptyFileBean.setFile(false);
                        }
                        deleteEmptyFileBeans.add(deleteEmptyFileBean);
                    }
                    // With no results the user gets a snackbar and no event is posted.
                    if (deleteEmptyFileBeans.size() == 0) {
                        if (isFile) {
                            MethodUtils.showSnackbar(this, getResources().getString(R.string.DeleteEmptyFileActivity_not_search_file), 0, null);
                        } else {
                            MethodUtils.showSnackbar(this, getResources().getString(R.string.DeleteEmptyFileActivity_not_search_list), 0, null);
                        }
                    } else {
                        HashMap map = new HashMap();
                        map.put("DeleteEmptyFileActivity_DeleteEmptyFileBeanList", deleteEmptyFileBeans);
                        // Picked up by eventHashMap on the main thread through the list key.
                        EventBus.getDefault().post(map);
                    }

                }
                // Runs after both the empty and the non-empty case, so the loading dialog always
                // closes.
                dismiss();
            });
        });
    }

    /**
     * Edits the passed list in place and returns that same list. Example: "/data/user/0/pkg/"
     * becomes "pkg/", and split drops the trailing empty string, giving ["pkg"] of length 1, so it
     * is removed; "/data/user/0/pkg/cache" gives two parts and stays. Matching uses contains, not
     * startsWith, and lines without the prefix, such as shared-storage results, are kept.
     */
    public final List deleteFileDirectory(List list) {//从结果中移除 /data/user/0/com.tencent.mobileqq/files/user/ 路径下的条目，以及 /data/user/0/ 下一级的应用目录本身
        {
            for (int i = 0; i < list.size(); i++) {
                String string = (String) list.get(i);
                if (string.contains("/data/user/0/com.tencent.mobileqq/files/user/")) {
                    // Stepping i back after a removal keeps the element that shifted into slot i
                    // from being skipped.
                    list.remove(i);
                    i--;
                } else if (string.contains("/data/user/0/")) {
                    String[] stringList = string.replace("/data/user/0/", "").split("/");
                    if (stringList.length == 1) {
                        list.remove(i);
                        i--;
                    }
                }
            }
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String stringEvent) {
        // Only the delete-success string is handled; any other string event is ignored.
        switch (stringEvent) {
            case "DeleteEmptyFileActivity_delete_Successful":
                ShowWaringDialog.newInstance("", getResources().getString(R.string.DeleteEmptyFileActivity_delete_Successful), false, "DeleteEmptyFileActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHashMap(HashMap<String, Object> hashMap) {
        // Both keys are checked independently, so one map may carry a result list, a selection, or
        // both.
        Object listObject = hashMap.get("DeleteEmptyFileActivity_DeleteEmptyFileBeanList");
        Object selectObject = hashMap.get("DeleteEmptyFileActivity_deleteEmptyFile");

        if (listObject != null) {
            List<DeleteEmptyFileBean> list = (List<DeleteEmptyFileBean>) listObject;

            // Opens the selection dialog on the beans built by the scan.
            DeleteEmptyFileDialog.newInstance(list).show(getSupportFragmentManager(), "DeleteEmptyFileDialog");
        }

        if (selectObject != null) {
            List<DeleteEmptyFileBean> list = (List<DeleteEmptyFileBean>) selectObject;
            List<String> stringList = new ArrayList<>();
            // Only the beans still selected are passed on; for example, five beans with three
            // selected give three paths.
            for (DeleteEmptyFileBean deleteEmptyFileBean : list) {
                if (deleteEmptyFileBean.isSelected()) {
                    stringList.add(deleteEmptyFileBean.getPath());
                }
            }
            // The progress bar starts at 0 with the selected count as its maximum, so the label
            // reads "0/3" in the example above.
            ProgressBarDialog.newInstance(getResources().getString(R.string.common_delete), 0, stringList.size(), "0/" + stringList.size()).show(getSupportFragmentManager(), "ProgressBarDialog");

            // The chosen paths are stored as JSON in MMKV; the service intent carries only isFile.
            MMKVStorageUtils.put("DeleteEmptyFileActivityDeleteList", new Gson().toJson(stringList));

            // The service is started on the main thread 400 ms later, after the progress dialog's
            // show call has been made.
            rootView.postDelayed(() -> {
                Intent intent = new Intent(mContext, DeleteEmptyFileService.class);
                intent.putExtra("isFile", isFile);
                startService(intent);
            }, 400);
        }

    }

}
