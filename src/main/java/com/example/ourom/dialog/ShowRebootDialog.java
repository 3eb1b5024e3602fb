/*
 * Shows a reboot menu that cannot be cancelled and makes the user wait through a countdown before
 * any button works. initData fills the title and body from the arguments saved by newInstance,
 * disables all four buttons and starts an 11-second DateCountDown. The countdown's listener
 * updates the label and re-enables the buttons when the seconds reach zero. Each reboot button
 * runs two root shell commands through libsu: one switches SELinux to permissive, then one reboots
 * into the chosen mode.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowRebootBinding;
import com.example.ourom.utils.DateCountDown;
import com.example.ourom.utils.MethodStatusUtils;
import com.topjohnwu.superuser.Shell;

public class ShowRebootDialog extends BaseDialogFragment<DialogShowRebootBinding, BaseViewModel> {

    /**
     * Body and title texts, read from the arguments in onCreate.
     */
    public String tv_show, tv_title;

    public DateCountDown dateCountDown;

    @Override
    public DialogShowRebootBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowRebootBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    public static ShowRebootDialog newInstance(String tv_show, String tv_title) {
        ShowRebootDialog fragment = new ShowRebootDialog();
        Bundle args = new Bundle();
        args.putString("tv_show", tv_show);
        args.putString("tv_title", tv_title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            //接收到的Bundle参数
            tv_show = bundle.getString("tv_show");
            tv_title = bundle.getString("tv_title");
        }
        cancelable = false;//不能取消弹窗
    }

    @Override
    public void initLister() {
        binding.tvFastboot.setOnClickListener(v -> {
            // exec runs the commands in order and waits for them. "reboot bootloader" targets the
            // bootloader's fastboot mode, "reboot fastboot" targets userspace fastbootd, and
            // "reboot recovery" targets recovery.
            Shell.cmd("setenforce 0", "reboot bootloader").exec();
        });
        binding.tvFastbootd.setOnClickListener(v -> {
            Shell.cmd("setenforce 0", "reboot fastboot").exec();
        });
        binding.tvRecovery.setOnClickListener(v -> {
            Shell.cmd("setenforce 0", "reboot recovery").exec();
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void initData() {
        //顶部增加高度
        MethodStatusUtils.rootViewTranslationY(binding.nsv);

        binding.tvShow.setText(tv_show);
        binding.tvTitle.setText(tv_title);

        binding.tvFastboot.setEnabled(false);
        binding.tvFastbootd.setEnabled(false);
        binding.tvRecovery.setEnabled(false);
        binding.tvCancel.setEnabled(false);
        // The arguments are day, hour, minute and second, matching the listener's parameters; only
        // the seconds appear in the label.
        dateCountDown = new DateCountDown(0, 0, 0, 11);
        dateCountDown.setCountDownLister((day, hour, min, second) -> {
            binding.tvLook.setText("强制阅读，倒计时" + second + "秒");
            // The buttons are enabled only on the zero tick. Cancel is locked as well, so the
            // dialog cannot be closed before then.
            if (second == 0) {
                binding.tvFastboot.setEnabled(true);
                binding.tvFastbootd.setEnabled(true);
                binding.tvRecovery.setEnabled(true);
                binding.tvCancel.setEnabled(true);
            }
        });
        dateCountDown.startRun();
    }

}
