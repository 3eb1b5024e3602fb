/*
 * Offers power actions in a panel: each button writes a sys.powerctl command through
 * MethodStatusUtils.shizukuOrShell, closes the dialog and then calls
 * baseActivity.checkShizukuAndRoot(). Touches above or below the panel close it.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogPowerBinding;
import com.example.ourom.utils.MethodStatusUtils;

public class PowerDialog extends BaseDialogFragment<DialogPowerBinding, BaseViewModel> {
    @Override
    public DialogPowerBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPowerBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLister() {
        // Touches above or below the content area close the dialog
        binding.rlLayoutParent.setOnTouchListener((v, event) -> {
            // Compares the touch's y in rlLayoutParent with llLayout's top and bottom, so taps
            // beside the panel at its height do not close it; returning false leaves the touch
            // unconsumed.
            float y = event.getY();
            int top = binding.llLayout.getTop();
            int bottom = binding.llLayout.getBottom();
            if (y < top) {
                dismiss();
            } else if (y > bottom) {
                dismiss();
            }
            return false;
        });
        binding.tvRecovery.setOnClickListener(v -> {
            // Setting sys.powerctl asks Android's init to power off or reboot, and the part after
            // the comma names the target mode, here recovery.
            MethodStatusUtils.shizukuOrShell("setprop sys.powerctl reboot,recovery");
            dismiss();
            // The check runs after the command has been sent, not before it.
            baseActivity.checkShizukuAndRoot();
        });
        binding.tvFastboot.setOnClickListener(v -> {
            MethodStatusUtils.shizukuOrShell("setprop sys.powerctl reboot,bootloader");
            dismiss();
            baseActivity.checkShizukuAndRoot();
        });
        binding.tvFastbootd.setOnClickListener(v -> {
            MethodStatusUtils.shizukuOrShell("setprop sys.powerctl reboot,fastboot");
            dismiss();
            baseActivity.checkShizukuAndRoot();
        });
        binding.tvPower.setOnClickListener(v -> {
            MethodStatusUtils.shizukuOrShell("setprop sys.powerctl shutdown");
            dismiss();
            baseActivity.checkShizukuAndRoot();
        });
        binding.tvReboot.setOnClickListener(v -> {
            MethodStatusUtils.shizukuOrShell("setprop sys.powerctl reboot");
            dismiss();
            baseActivity.checkShizukuAndRoot();
        });
        binding.tvEdl.setOnClickListener(v -> {
            MethodStatusUtils.shizukuOrShell("setprop sys.powerctl reboot,edl");
            dismiss();
            baseActivity.checkShizukuAndRoot();
        });
    }

    @Override
    public BaseViewModel initViewModel() {
        // No ViewModel is used.
        return null;
    }
}
