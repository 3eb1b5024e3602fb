/*
 * Lets a rooted user pick a TWRP .img file and write its ramdisk into the boot-type partition of
 * slot a, slot b or both. initData probes the device in the background and stores the usable
 * partition name in rec. A recovery partition blocks installing. A boot or vendor_boot partition
 * enables the install button. The install button runs a chain of checks and opens the file picker,
 * and confirming the picked file starts checkTwrp on the executor thread. checkTwrp can rewrite
 * the image cmdline and unpacks the image, then calls installTwrp, which writes each selected slot
 * and reports progress and completion to the dialogs over EventBus.
 */
package com.example.ourom.activity.menu;

import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityVabInstallTwrpBinding;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VABInstallTWRPActivity extends BaseActivity<ActivityVabInstallTwrpBinding, BaseViewModel> {
    /**
     * Created once in initData and reused: the install button shows it, and the pick listener
     * navigates it or dismisses it.
     */
    public FileManagerDialog fileManagerDialog;
    /**
     * Partition name found by initData, such as "boot_a" or "vendor_boot_a". installTwrp reuses
     * its prefix up to the last underscore with each slot letter.
     */
    public String rec;
    /**
     * Image chosen in the file manager. The confirm listener reads it and passes it to checkTwrp.
     */
    public String filePath;
    /**
     * Count of finished steps, shared by checkTwrp and installTwrp. It is reset to zero by
     * checkTwrp and posted to the progress dialog after each step.
     */
    public int progress = 0;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public ActivityVabInstallTwrpBinding getBinding() {
        return ActivityVabInstallTwrpBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        list.add(".img");
        // Only ".img" files are listed, starting at the external storage root. The action key must
        // match the fragment result listener registered in initListener.
        fileManagerDialog = FileManagerDialog.newInstance(Environment.getExternalStorageDirectory().getPath(), list, true, true, false, "VABInstallTWRPActivity_FileManagerDialog_action").shownIn(getSupportFragmentManager());
        binding.tvSlot.setText(getResources().getString(R.string.tv_slot) + Constants.slot);
        // Switches on the running slot's toggle by default. The other slot stays off until the
        // user taps it.
        if ("a".equals(Constants.slot)) {
            binding.ivSelectA.setSelected(true);
            binding.ivSelectA.setImageResource(R.drawable.ic_switch_on);
        } else if ("b".equals(Constants.slot)) {
            binding.ivSelectB.setSelected(true);
            binding.ivSelectB.setImageResource(R.drawable.ic_switch_on);
        } else {
            binding.tvSlot.setText(getResources().getString(R.string.tv_slot) + "非AB/VAB设备");
        }
        showLoadDialog();
        // Probing uses root file checks and unpackRec, so it runs off the main thread. Label
        // changes go back through rootView.post, and dismiss() is reached on both exit paths so
        // the loading dialog always closes.
        BaseApplication.executorService.execute(() -> {
            // A dedicated recovery partition means TWRP is not installed into boot
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "recovery_" + Constants.slot).exists() && !TextUtils.isEmpty(MethodStatusUtils.unpackRec("recovery_" + Constants.slot))) {
                rec = "recovery_" + Constants.slot;
            }
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "recovery").exists() && !TextUtils.isEmpty(MethodStatusUtils.unpackRec("recovery"))) {
                rec = "recovery";
            }
            // When a recovery partition is found, the method shows the message and returns early,
            // so the install button is never enabled on this path.
            if (!TextUtils.isEmpty(rec)) {
                rootView.post(() -> {
                    binding.tvBoot.setText(getResources().getString(R.string.tv_twrp2) + getResources().getString(R.string.tv_slot_while_not_support_ab) + rec + getResources().getString(R.string.tv_slot_sd));
                });
                dismiss();
                return;
            }
            // boot_<slot> takes precedence over vendor_boot_<slot>, because the second check runs
            // only while rec is still empty.
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "boot_" + Constants.slot).exists() && !TextUtils.isEmpty(MethodStatusUtils.unpackRec("boot_" + Constants.slot))) {
                rec = "boot_" + Constants.slot;
            }
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "vendor_boot_" + Constants.slot).exists() && !TextUtils.isEmpty(MethodStatusUtils.unpackRec("vendor_boot_" + Constants.slot))) {
                rec = "vendor_boot_" + Constants.slot;
            }
            if (!TextUtils.isEmpty(rec)) {
                rootView.post(() -> {
                    // For rec "vendor_boot_a", rec.substring(0, rec.lastIndexOf("_") + 1) is
                    // "vendor_boot_", which replaces "boot_" in the label text. For "boot_a" the
                    // label is unchanged.
                    binding.tvSelectA.setText(getResources().getString(R.string.btn_install_a).replace("boot_", rec.substring(0, rec.lastIndexOf("_") + 1)));
                    binding.tvSelectB.setText(getResources().getString(R.string.btn_install_b).replace("boot_", rec.substring(0, rec.lastIndexOf("_") + 1)));
                    binding.btnInstall.setEnabled(true);
                    binding.btnInstall.setBackgroundResource(R.drawable.btn_background);
                });
            }
            dismiss();
        });
    }


    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        // When ivFileOrDirectory is true, the clicked entry becomes the install image and the
        // confirmation dialog opens. Otherwise the picker moves into that path. Actions other than
        // "onClick" are ignored.
        getSupportFragmentManager().setFragmentResultListener("VABInstallTWRPActivity_FileManagerDialog_action", this, (requestKey, result) -> {
            String action = result.getString("action");
            String path = result.getString("path");
            boolean ivFileOrDirectory = result.getBoolean("ivFileOrDirectory");
            assert action != null;
            switch (action) {
                case "onClick":
                    if (ivFileOrDirectory) {
                        fileManagerDialog.dismiss();
                        filePath = path;
                        ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.install_tips), "", "", "", "VABInstallTWRPActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
                    } else {
                        fileManagerDialog.setPath(path);
                    }
                    break;
            }
        });

        // Each switch stores its state in the view's selected flag, which the install and confirm
        // handlers read later. The icon is updated alongside it.
        binding.llSelectA.setOnClickListener(view -> {
            if (binding.ivSelectA.isSelected()) {
                binding.ivSelectA.setSelected(false);
                binding.ivSelectA.setImageResource(R.drawable.ic_switch_off);
            } else {
                binding.ivSelectA.setSelected(true);
                binding.ivSelectA.setImageResource(R.drawable.ic_switch_on);
            }
        });

        binding.llSelectB.setOnClickListener(view -> {
            if (binding.ivSelectB.isSelected()) {
                binding.ivSelectB.setSelected(false);
                binding.ivSelectB.setImageResource(R.drawable.ic_switch_off);
            } else {
                binding.ivSelectB.setSelected(true);
                binding.ivSelectB.setImageResource(R.drawable.ic_switch_on);
            }
        });

        binding.llTwrpFastboot.setOnClickListener(view -> {
            if (binding.ivTwrpFastboot.isSelected()) {
                binding.ivTwrpFastboot.setSelected(false);
                binding.ivTwrpFastboot.setImageResource(R.drawable.ic_switch_off);
            } else {
                binding.ivTwrpFastboot.setSelected(true);
                binding.ivTwrpFastboot.setImageResource(R.drawable.ic_switch_on);
            }
        });

        // Checks run in order and stop at the first failure with a message: root, eMMC, the fuckDD
        // flag, recovery_a and recovery being absent, boot_a being present, at least one slot
        // selected, and umountDataRannki succeeding. The picker opens only after all of them pass,
        // and the ls calls block the main thread.
        binding.btnInstall.setOnClickListener(view -> {
            if (!checkRoot()) {
                return;
            }
            if (!checkEmmc()) {
                return;
            }
            if (Constants.fuckDD) {
                ShowWaringDialog.newInstance("", getResources().getString(R.string.fuck_dd), false, "VABInstallTWRPActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                return;
            }
            String lsCmd = "ls " + Constants.byName + "" + "recovery_a";
            // A non-empty stdout list from ls is taken to mean the partition node exists.
            if (Shell.cmd(lsCmd).exec().getOut().size() > 0) {
                MethodUtils.showSnackbar(VABInstallTWRPActivity.this, getResources().getString(R.string.tv_twrp2), 0, null);
                return;
            }

            lsCmd = "ls " + Constants.byName + "recovery";
            if (Shell.cmd(lsCmd).exec().getOut().size() > 0) {
                MethodUtils.showSnackbar(VABInstallTWRPActivity.this, getResources().getString(R.string.tv_twrp2), 0, null);
                return;
            }

            lsCmd = "ls " + Constants.byName + "" + "boot_a";
            if (Shell.cmd(lsCmd).exec().getOut().size() == 0) {
                MethodUtils.showSnackbar(VABInstallTWRPActivity.this, getResources().getString(R.string.tv_reboot_tip), 0, null);
                return;
            }
            if (!binding.ivSelectA.isSelected() && !binding.ivSelectB.isSelected()) {
                MethodUtils.showSnackbar(VABInstallTWRPActivity.this, getResources().getString(R.string.tv_slot_selected_tip), 0, null);
                return;
            }
            if (!MethodStatusUtils.umountDataRannki()) {
                MethodUtils.showSnackbar(VABInstallTWRPActivity.this, getResources().getString(R.string.tv_unmounted), 0, null);
                return;
            }
            fileManagerDialog.show(getSupportFragmentManager(), "FileManagerDialog");
        });

        getSupportFragmentManager().setFragmentResultListener("VABInstallTWRPActivity_ShowSwitchSystemDialog_action", this, (requestKey, result) -> {
            String action = result.getString("action", "");
            assert action != null;
            switch (action) {
                case "onOKClickLister":
                    // max counts the progress steps: one per selected slot plus one for the
                    // fastboot cmdline rewrite. For example, both slots plus the fastboot switch
                    // give max 3 and the label "0/3", matching the increments made later.
                    int max = 0;
                    if (binding.ivSelectA.isSelected()) {
                        max++;
                    }
                    if (binding.ivSelectB.isSelected()) {
                        max++;
                    }
                    if (binding.ivTwrpFastboot.isSelected()) {
                        max++;
                    }
                    ProgressBarDialog.newInstance(getResources().getString(R.string.text_progress_tips), 0, max, "0/" + max).show(getSupportFragmentManager(), "ProgressBarDialog");
                    checkTwrp(filePath);
                    break;
            }
        });
    }

    /**
     * Runs entirely on the executor thread and calls installTwrp there. Every early exit posts a
     * sticky ProgressBarDialogDismissBean, so the progress dialog still receives it if its
     * subscriber registers after the post.
     */
    public final void checkTwrp(String filePath) {
        progress = 0;
        BaseApplication.executorService.execute(() -> {
            // A missing file stops the work before any shell command runs.
            if (!new SuFile(filePath).exists()) {
                ProgressBarDialogDismissBean progressBarDialogDismissBean = new ProgressBarDialogDismissBean();
                EventBus.getDefault().postSticky(progressBarDialogDismissBean);
                MethodUtils.showSnackbar(VABInstallTWRPActivity.this, getResources().getString(R.string.file_does_not_exist), 0, null);
                return;
            }
            Shell.cmd(NativeMethodUtils.getKernelShell()).exec();
            // Starts as the picked file's shell-handled path. It is replaced by the repacked copy
            // only when the cmdline rewrite succeeds.
            String newTwrpPath = MethodUtils.shellHandle(filePath);
            if (binding.ivTwrpFastboot.isSelected()) {
                MethodUtils.unzipBootimgTools(Constants.fileDir + NativeMethodUtils.nitiFile());
                // Copies the picked image into the bootimg workspace and unpacks it there. The
                // existence of the cmdline file afterwards is what selects the rewrite branch.
                Shell.cmd("cp " + MethodUtils.shellHandle(filePath) + " /data/Rannki/bootimg/boot.img", "cd /data/Rannki/bootimg", NativeMethodUtils.getUnpackimgShell()).exec();
                if (new SuFile("/data/Rannki/bootimg/split_img/boot.img-cmdline").exists()) {
                    // Rewrite the image cmdline so that twrpfastboot is switched off
                    StringBuilder cmdline = new StringBuilder();
                    List<String> out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat " + "/data/Rannki/bootimg/split_img/boot.img-cmdline").exec().getOut();
                    if (!out.isEmpty()) {
                        // Lines are joined with "\n" and no trailing newline. For example, "x
                        // twrpfastboot=1" and "y" become "x twrpfastboot=0\ny". An empty file is
                        // replaced by the single token.
                        for (int i = 0; i < out.size(); i++) {
                            cmdline.append(out.get(i).replaceAll("twrpfastboot=1", "twrpfastboot=0"));
                            if (i != out.size() - 1) {
                                cmdline.append("\n");
                            }
                        }
                    } else {
                        cmdline.append("twrpfastboot=0");
                    }
                    MethodUtils.fileWriter(Constants.fileDir + "/download/boot.img-cmdline", cmdline.toString());
                    Shell.cmd("mv " + Constants.fileDir + "/download/boot.img-cmdline /data/Rannki/bootimg/split_img/boot.img-cmdline").exec();
                    // After repacking, the image is moved to download/new_twrp.img and the bootimg
                    // workspace is deleted. installTwrp removes new_twrp.img at the end.
                    Shell.cmd("cd /data/Rannki/bootimg", "sh ./repackimg.sh", "mv ./image-new.img " + Constants.fileDir + "/download/new_twrp.img", "sh ./cleanup.sh", "cd /data/Rannki", "rm -rf ./bootimg").exec();
                    newTwrpPath = Constants.fileDir + "/download/new_twrp.img";
                } else {
                    // With no cmdline file, the original image is kept and the ramdisk mount is
                    // released. A string event makes eventBusStr show a parse failure, but the
                    // step still counts toward progress and installation carries on.
                    Shell.cmd("umount /data/Rannki/bootimg/ramdisk").exec();
                    EventBus.getDefault().post("VABInstallTWRPActivity_twrp_fastboot_not_file");
                }
                progress++;
                HashMap<String, Integer> progressBar = new HashMap<>();
                progressBar.put("ProgressBarDialog_setProgress", progress);
                EventBus.getDefault().post(progressBar);
            }
            // If df still lists the ramdisk mount, it must be unmounted before the next command
            // wipes /data/Rannki. A failed umount aborts the install.
            if (Shell.cmd("df -a | grep \"/data/Rannki/bootimg/ramdisk\"").exec().getOut().size() > 0) {
                if (Shell.cmd("umount /data/Rannki/bootimg/ramdisk").exec().getCode() != 0) {
                    ProgressBarDialogDismissBean progressBarDialogDismissBean = new ProgressBarDialogDismissBean();
                    EventBus.getDefault().postSticky(progressBarDialogDismissBean);
                    MethodUtils.showSnackbar(VABInstallTWRPActivity.this, getResources().getString(R.string.tv_unmounted), 0, null);
                    return;
                }
            }
            // These commands run in order in one root job: clear /data/Rannki, copy in the image
            // to install, and unpack it there.
            Shell.cmd("rm -rf /data/Rannki/*\n", "cp " + newTwrpPath + " /data/Rannki/boot.img\n", "cd /data/Rannki\n", Constants.fileDir + "/nitiFile/unpackboot unpack -h boot.img").exec();
            // Exactly one output line from this command aborts with the boot status message. Any
            // other line count continues.
            if (Shell.cmd(NativeMethodUtils.getRamdiskCpio()).exec().getOut().size() == 1) {
                ProgressBarDialogDismissBean progressBarDialogDismissBean = new ProgressBarDialogDismissBean();
                EventBus.getDefault().postSticky(progressBarDialogDismissBean);
                MethodUtils.showSnackbar(VABInstallTWRPActivity.this, getResources().getString(R.string.tv_confirm_boot_status), 0, null);
                return;
            }
            // installTwrp copies /data/ramdisk.cpio2 into each slot's image, so that file must
            // exist after this command. installTwrp deletes it once all slots are done.
            Shell.cmd(NativeMethodUtils.getVABInstallTwrp()).exec();
            installTwrp();
        });
    }


    /**
     * Called only from checkTwrp's background task, so the switch states are read off the main
     * thread. Only the final dialog goes through runOnUiThread. Each selected slot is dumped,
     * given the prepared ramdisk, repacked and written back.
     */
    public final void installTwrp() {
        if (binding.ivSelectA.isSelected()) {
            // The target is rec's prefix plus the slot letter. With rec "boot_a" the prefix is
            // "boot_", so this branch uses boot_a and the B branch uses boot_b. The large bs makes
            // dd copy the partition in one block.
            Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + rec.substring(0, rec.lastIndexOf("_") + 1) + "a of=/data/Rannki/boot.img bs=1024000000"
                    , "cd /data/Rannki"
                    , Constants.fileDir + "/nitiFile/unpackboot unpack -h boot.img"
                    , "cp /data/ramdisk.cpio2 /data/Rannki/ramdisk.cpio"
                    , Constants.fileDir + "/nitiFile/unpackboot repack boot.img new_boot.img"
                    , Constants.fileDir + "/nitiFile/busybox dd if=/data/Rannki/new_boot.img of=" + Constants.byName + rec.substring(0, rec.lastIndexOf("_") + 1) + "a bs=1024000000"
                    , "rm -rf /data/Rannki/*").exec();
            // Posts the step count after this slot. With only slots A and B selected, the dialog
            // receives 1 and then 2 against a max of 2.
            progress++;
            HashMap<String, Integer> progressBar = new HashMap<>();
            progressBar.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressBar);
        }
        if (binding.ivSelectB.isSelected()) {
            Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + rec.substring(0, rec.lastIndexOf("_") + 1) + "b of=/data/Rannki/boot.img bs=1024000000"
                    , "cd /data/Rannki"
                    , Constants.fileDir + "/nitiFile/unpackboot unpack -h boot.img"
                    , "cp /data/ramdisk.cpio2 /data/Rannki/ramdisk.cpio"
                    , Constants.fileDir + "/nitiFile/unpackboot repack boot.img new_boot.img"
                    , Constants.fileDir + "/nitiFile/busybox dd if=/data/Rannki/new_boot.img of=" + Constants.byName + rec.substring(0, rec.lastIndexOf("_") + 1) + "b bs=1024000000"
                    , "rm -rf /data/Rannki/*").exec();
            progress++;
            HashMap<String, Integer> progressBar = new HashMap<>();
            progressBar.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressBar);
        }
        // Cleanup waits until every selected slot is written, so both slots use the same
        // ramdisk.cpio2.
        Shell.cmd("rm -rf /data/ramdisk.cpio2", "rm -rf " + Constants.fileDir + "/download/new_twrp.img").exec();
        ProgressBarDialogDismissBean progressBarDialogDismissBean = new ProgressBarDialogDismissBean();
        EventBus.getDefault().postSticky(progressBarDialogDismissBean);
        runOnUiThread(() -> ShowWaringDialog.newInstance(getResources().getString(R.string.finalize_installation), getResources().getString(R.string.install_success), false, "VABInstallTWRPActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String action) {
        switch (action) {
            case "VABInstallTWRPActivity_twrp_fastboot_not_file":
                MethodUtils.showSnackbar(VABInstallTWRPActivity.this, getResources().getString(R.string.tv_failed_to_parse), 0, null);
                break;
        }
    }
}
