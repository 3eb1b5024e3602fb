/*
 * Asks the user to exempt the app from battery optimization and applies the exemption by the best
 * route available. With Shizuku or root it runs a whitelist shell command and then confirms the
 * result through PowerManager. Without them, or when the exemption is not reported, it sends the
 * user to system settings through goSettingsActivity. The dialog is dismissed after OK in every
 * case.
 */
package com.example.ourom.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowBatteryOptimizationBinding;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

public class ShowBatteryOptimizationDialog extends BaseDialogFragment<DialogShowBatteryOptimizationBinding, BaseViewModel> {
    @Override
    public DialogShowBatteryOptimizationBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogShowBatteryOptimizationBinding.inflate(getLayoutInflater(),null,false);
    }

    @Override
    public void initLister() {
        binding.tvCancel.setOnClickListener(v->{
            dismiss();
        });
        binding.tvOk.setOnClickListener(v->{
            if(!baseActivity.checkShizukuAndRoot()){
                goSettingsActivity();
            }else {
                // The command prefix comes Base64-encoded from NativeMethodUtils and is decoded
                // here. The package name is appended with no separator, so any spacing must
                // already be part of the decoded prefix.
                String command = NativeMethodUtils.addWhiteList();
                command = StringUtils.decodeBase64(command);
                command = command + baseActivity.getPackageName();
                MethodStatusUtils.shizukuOrShell(command);
                PowerManager powerManager = (PowerManager) baseActivity.getSystemService(Context.POWER_SERVICE);
                // Checked immediately after the command; if the exemption is not yet reported, the
                // user is sent to settings instead.
                if (powerManager.isIgnoringBatteryOptimizations(baseActivity.getPackageName())) {
                    // 应用不受电池优化影响
                    StringUtils.showToast(getResources().getString(R.string.cancel_successful_main_battery_op_text));
                } else {
                    goSettingsActivity();
                }
            }
            dismiss();
        });
    }

    /**
     * Tries the per-app exemption request first, then the general optimization settings list; a
     * toast is shown only when neither activity can be started.
     */
    public final void goSettingsActivity(){
        try {
            // 首选方案
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + baseActivity.getPackageName()));
            baseActivity.startActivity(intent);
        } catch (Exception ee) {
            try {
                // 备选方案
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                baseActivity.startActivity(intent);
            } catch (Exception eee) {
                StringUtils.showToast(baseActivity.getResources().getString(R.string.cannot_open_settings_main_battery_op_text));
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
}
