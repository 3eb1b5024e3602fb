/*
 * Offers to restore the device's partition table through root shell commands. initData enables the
 * confirm button only when Constants shows an rtempi or rannki partition. A click checks root and
 * the fuckDD flag, stages files in /sdcard/Rannki, and, if MethodStatusUtils.checkPartitionFile
 * agrees, opens a confirm dialog. Its OK arrives through the fragment-result key, runs two
 * partition-table commands, disables the button and offers a reboot.
 */
package com.example.ourom.fragment.multisystemactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.example.ourom.R;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.FragmentModoruBinding;
import com.example.ourom.dialog.ShowRebootDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

public class ModoruFragment extends BaseFragment<FragmentModoruBinding, BaseViewModel> {
    @Override
    public FragmentModoruBinding getBinding() {
        return FragmentModoruBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        //如果没有分区则不可点击
        if (!Constants.existRtempi && !Constants.existRannki){
            binding.tvConfirm.setEnabled(false);
            binding.tvConfirm.setBackgroundResource(R.drawable.btn_gray);
            binding.tvHint.setText(getResources().getString(R.string.first_boot_partition));
        }else{
            // Either partition alone is enough to enable the button.
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setBackgroundResource(R.drawable.btn_rectangle);
            binding.tvHint.setText(getResources().getString(R.string.restore_imori_emmc_tips));
        }
    }

    @Override
    public void initListener() {
        binding.tvConfirm.setOnClickListener(v -> {

            if (!baseActivity.checkRoot()) return;

            // When Constants.fuckDD is set, a warning replaces the restore flow and no shell
            // command runs.
            if (Constants.fuckDD){
                ShowWaringDialog.newInstance("",getResources().getString(R.string.not_restore_system),false,"ModoruFragment_ShowWaringDialog_action").show(getParentFragmentManager(), "ShowWaringDialog");
                return;
            }

            // mkdir -p succeeds when the folder already exists, and the copy below needs it as a
            // target.
            Shell.cmd(Constants.fileDir + "/nitiFile/busybox mkdir -p /sdcard/Rannki").exec();

            // The hyou folder is copied only when rtempi exists, a device is recorded, and
            // fileList.txt is present after mounting; MethodUtils.clearRannkiFile runs first, and
            // rtempi is unmounted after the copy.
            if (Constants.existRtempi && !TextUtils.isEmpty(Constants.devices)){
                MethodStatusUtils.mountRtempi();
                SuFile fileList = new SuFile("/mnt/rtempi/system_rom/hyou/fileList.txt");
                if (fileList.exists()){
                    MethodUtils.clearRannkiFile();
                    Shell.cmd("cp -r /mnt/rtempi/system_rom/hyou/* /sdcard/Rannki/").exec();
                    Shell.cmd(NativeMethodUtils.umountRtempiParitition()).exec();
                }
            }

            // deviceID.txt is deleted on every click that gets this far, whether or not anything
            // was copied.
            Shell.cmd("rm -rf /sdcard/Rannki/deviceID.txt").exec();

            // If the partition-file check fails, no dialog is shown here.
            if (MethodStatusUtils.checkPartitionFile(baseActivity)){
                ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.restore_imori_emmc) + "?","","",
                        "tvConfirm","ModoruFragment_ShowSwitchSystemDialog_action").show(getParentFragmentManager(), "ShowSwitchSystemDialog");
            }

        });

        getParentFragmentManager().setFragmentResultListener("ModoruFragment_ShowSwitchSystemDialog_action", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                String action = result.getString("action");
                switch (action){
                    case "tvConfirm":
                        // The decoded command's fixed /data/assetsFairu/ path is replaced by this
                        // app's nitiFile folder before it runs; the merge command runs before the
                        // restore command.
                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.mergePartitionTable()).replace("/data/assetsFairu/",Constants.fileDir + "/nitiFile/")).exec();
                        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruPartitionTable())).exec();
                        // These three lines put the button in the same disabled state initData
                        // uses when no partition exists, so it cannot be pressed again before the
                        // reboot.
                        binding.tvConfirm.setEnabled(false);
                        binding.tvConfirm.setBackgroundResource(R.drawable.btn_gray);
                        binding.tvHint.setText(getResources().getString(R.string.first_boot_partition));
                        ShowRebootDialog.newInstance(getResources().getString(R.string.reboot),getResources().getString(R.string.reset)).show(getParentFragmentManager(), "ShowRebootDialog");
                        break;
                }
            }
        });

    }
}
