/*
 * Controls a floating wallpaper overlay run by GlobalWallpaperService. A switch starts or stops
 * the service, a seek bar sets its opacity, and a picker copies a chosen image into the
 * globalWallpaper folder under Constants.fileDir. Each time onResume runs, it rebuilds the UI from
 * three sources: whether the service is running, the saved opacity in MMKV (default 40), and
 * whether that folder holds any file. Starting needs the overlay permission; without it a
 * ShowSwitchSystemDialog is shown, and its answer comes back as a fragment result under
 * "GlobalWallpaperActivity_ShowSwitchSystemDialog_action". Opacity changes are saved and also
 * posted on EventBus as a map keyed "GlobalWallpaperActivity_progress".
 */
package com.example.ourom.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityGlobalWallpaperBinding;
import com.example.ourom.dialog.ShowBatteryOptimizationDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.service.GlobalWallpaperService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.ImagePicker;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.PermissionLists;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GlobalWallpaperActivity extends BaseActivity<ActivityGlobalWallpaperBinding, BaseViewModel> {

    @Override
    public ActivityGlobalWallpaperBinding getBinding() {
        return ActivityGlobalWallpaperBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the live service state rather than a saved flag, so the switch matches even when
        // the service was stopped elsewhere.
        binding.swhStart.setChecked(StringUtils.isRunningService(mContext, "com.example.ourom.service.GlobalWallpaperService"));
        int progress = MMKVStorageUtils.getInt("GlobalWallpaperActivity_progress", 40);
        binding.tvTransparency.setText(getResources().getString(com.example.ourom.R.string.GlobalWallpaperActivity_opacity) + progress + "%");
        binding.sbTransparency.setProgress(progress);

        // The label only tests that the folder holds at least one file, not which file.
        // listFiles() returns null when the folder is missing, which counts as no picture.
        File shot = new File(Constants.fileDir + "/globalWallpaper");
        if (shot.listFiles() != null && shot.listFiles().length > 0) {
            binding.tvShow.setText(getResources().getString(com.example.ourom.R.string.GlobalWallpaperActivity_selected));
        } else {
            binding.tvShow.setText(getResources().getString(com.example.ourom.R.string.GlobalWallpaperActivity_choose_picture));
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        getSupportFragmentManager().setFragmentResultListener("GlobalWallpaperActivity_ShowSwitchSystemDialog_action", this, (requestKey, result) -> {
            // Defaults to "" so a result without an action matches no case and does nothing.
            String temp = result.getString("action", "");
            switch (temp) {
                case "swhStart":
                    // onResult checks the switch whatever the grant outcome. Turning it on re-runs
                    // the switch listener, which shows the dialog again and unchecks the switch if
                    // overlays are still not allowed.
                    MethodUtils.requestPermission(this, new OnPermissionCallback() {
                        @Override
                        public void onResult(@NonNull List allGranted, @NonNull List deniedList) {
                            binding.swhStart .setChecked(true);
                        }
                    }, false, getResources().getString(com.example.ourom.R.string.activity_menu_name_floating), PermissionLists.getSystemAlertWindowPermission());
                    break;

            }
        });
        binding.swhStart.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Without overlay permission the switch goes back to off and the dialog asks the
                // user instead; the answer arrives through the fragment result listener above.
                if (!Settings.canDrawOverlays(mContext)) {
                    ShowSwitchSystemDialog showSwitchSystemDialog = ShowSwitchSystemDialog.newInstance2(getResources().getString(com.example.ourom.R.string.activity_menu_name_floating), "", "", "swhStart", "GlobalWallpaperActivity_ShowSwitchSystemDialog_action");
                    showSwitchSystemDialog.show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
                    binding.swhStart.setChecked(false);
                    return;
                }
                // Skips starting when the service is already running, as when onResume has set the
                // switch to match a live service.
                if (!StringUtils.isRunningService(mContext, "com.example.ourom.service.GlobalWallpaperService")) {
                    // The label text acts as the "no picture" flag: while it still reads the
                    // choose-picture prompt, starting is refused.
                    if (getResources().getString(com.example.ourom.R.string.GlobalWallpaperActivity_choose_picture).equals(binding.tvShow.getText().toString())) {
                        MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GlobalWallpaperActivity_choose_picture), 0, null);
                        binding.swhStart.setChecked(false);
                        return;
                    }
                    startService(new Intent(mContext, GlobalWallpaperService.class));
                    // Once the service has been started, a dialog is shown if the app is not yet
                    // exempt from battery optimization.
                    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    if (powerManager != null) {
                        if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                            new ShowBatteryOptimizationDialog().show(getSupportFragmentManager(), "ShowBatteryOptimizationDialog");
                        }
                    }
                }
            } else {
                stopService(new Intent(mContext, GlobalWallpaperService.class));
            }
        });
        binding.sbTransparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvTransparency.setText(getResources().getString(com.example.ourom.R.string.GlobalWallpaperActivity_opacity) + progress + "%");
                MMKVStorageUtils.put("GlobalWallpaperActivity_progress", progress);
                HashMap<String, Object> map = new HashMap<>();
                map.put("GlobalWallpaperActivity_progress", progress);
                EventBus.getDefault().post(map);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.tvSelect.setOnClickListener(v -> {
            ImagePicker.getInstance().openImage(mContext, uri -> {
                // The picked content URI is turned into a file path; an empty path means there is
                // nothing to copy, so an error is shown.
                String source = MethodStatusUtils.getRealPathFromURI(mContext, uri);
                if (TextUtils.isEmpty(source)) {
                    MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GlobalWallpaperActivity_picture_wrong_once), 0, null);
                } else {
                    File file = new File(Constants.fileDir + "/globalWallpaper");
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File wallpaperFile = new File(Constants.fileDir + "/globalWallpaper/globalWallpaper.png");
                    // Any earlier wallpaper is deleted first, so the existence check after the
                    // copy reflects only this copy.
                    if (wallpaperFile.exists()) {
                        wallpaperFile.delete();
                    }
                    MethodUtils.copyFileUsingStream(source, wallpaperFile.getPath());
                    if (!wallpaperFile.exists()) {
                        MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GlobalWallpaperActivity_picture_wrong_once), 0, null);
                    } else {
                        binding.tvShow.setText(getResources().getString(com.example.ourom.R.string.GlobalWallpaperActivity_selected));
                        // Unchecking then checking restarts a running service: off calls
                        // stopService and on starts it again through the switch listener.
                        if (binding.swhStart.isChecked()) {
                            binding.swhStart.setChecked(false);
                            binding.swhStart.setChecked(true);
                        }
                    }
                }
            });
        });
        binding.btnBattery.setOnClickListener(v -> {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The snackbar saying the app is already exempt also appears when PowerManager is
            // null.
            if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                new ShowBatteryOptimizationDialog().show(getSupportFragmentManager(), "ShowBatteryOptimizationDialog");
            } else {
                MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.activity_setting_battery_optimization_added), 0, null);

            }
        });
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
