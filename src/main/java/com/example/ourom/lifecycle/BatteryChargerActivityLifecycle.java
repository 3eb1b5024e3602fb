/*
 * Keeps the battery charger screen in step with stored preferences and with whether the charger
 * service is running, and probes for a charge control file through root. On create it starts the
 * probe on the shared executor, then fills the threshold fields, toggle icons, radio groups, music
 * label and play time from MMKV, each with its own default. On resume the switch shows the service
 * state, and the threshold fields can be edited only while the service is stopped. The probe hands
 * its list of BatteryChargerBean to the view model's LiveData with postValue, so observers get it
 * on the main thread. On destroy the binding and view model references are dropped.
 */
package com.example.ourom.lifecycle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.bean.BatteryChargerBean;
import com.example.ourom.databinding.ActivityBatteryChargerBinding;
import com.example.ourom.service.BatteryChargerService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.BatteryChargerActivityViewModel;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle observer for the charger screen. The fields are public and non-final because onDestroy
 * nulls binding and viewModel, while mContext is kept.
 */
public class BatteryChargerActivityLifecycle implements DefaultLifecycleObserver {
    public ActivityBatteryChargerBinding binding;
    public BatteryChargerActivityViewModel viewModel;
    public Context mContext;

    public BatteryChargerActivityLifecycle(
            ActivityBatteryChargerBinding binding,
            BatteryChargerActivityViewModel viewModel,
            Context mContext
    ) {
        this.binding = binding;
        this.viewModel = viewModel;
        this.mContext = mContext;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);

        // This probing runs on a background thread. It does nothing when the view model
        // already holds a non-empty list.
        BaseApplication.executorService.execute(this::getChargeFilePath);

        // Thresholds are stored as strings. The defaults are "95" for the stop field and "20" for
        // the reset field, which reads the key ending in startCharger.
        binding.etStopCharger.setText(
            MMKVStorageUtils.getString(
                "BatteryChargerActivity_stopCharger",
                "95"
            )
        );

        binding.etResetCharger.setText(
            MMKVStorageUtils.getString(
                "BatteryChargerActivity_startCharger",
                "20"
            )
        );

        // For each toggle the selected state and the icon are set together so the two never
        // disagree. Ringtone and vibrator default to off, and notification defaults to on.
        if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_isRingtone", false))
        {
            binding.ivRingtoneSelect.setSelected(true);
            binding.ivRingtoneSelect.setImageResource(R.mipmap.iv_selected);
        } else
        {
            binding.ivRingtoneSelect.setSelected(false);
            binding.ivRingtoneSelect.setImageResource(R.mipmap.iv_unselect);
        }

        if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_isVibrator", false))
        {
            binding.ivVibratorSelect.setSelected(true);
            binding.ivVibratorSelect.setImageResource(R.mipmap.iv_selected);
        } else
        {
            binding.ivVibratorSelect.setSelected(false);
            binding.ivVibratorSelect.setImageResource(R.mipmap.iv_unselect);
        }

        if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_showNotification", true))
        {
            binding.ivNotificationSelect.setSelected(true);
            binding.ivNotificationSelect.setImageResource(R.mipmap.iv_selected);
        } else
        {
            binding.ivNotificationSelect.setSelected(false);
            binding.ivNotificationSelect.setImageResource(R.mipmap.iv_unselect);
        }

        // Once mode is the default and hides the lock and unlock CPU rows. Repetition mode shows
        // them. Both radio buttons are set each way, so neither state relies on group behaviour.
        if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_once", true))
        {

            binding.rdOnce.setChecked(true);
            binding.rdRepetition.setChecked(false);

            binding.llLockCpu.setVisibility(View.GONE);
            binding.llUnlockCpu.setVisibility(View.GONE);
        } else
        {

            binding.rdOnce.setChecked(false);
            binding.rdRepetition.setChecked(true);

            binding.llLockCpu.setVisibility(View.VISIBLE);
            binding.llUnlockCpu.setVisibility(View.VISIBLE);
        }

        // Lock and unlock are kept mutually exclusive: exactly one of the two icons is selected,
        // and lock is the default.
        if (MMKVStorageUtils.getBoolean("BatteryChargerActivity_lockCpu", true))
        {
            binding.ivLockCpu.setSelected(true);
            binding.ivLockCpu.setImageResource(R.mipmap.iv_selected);

            binding.ivUnlockCpu.setSelected(false);
            binding.ivUnlockCpu.setImageResource(R.mipmap.iv_unselect);
        } else
        {
            binding.ivLockCpu.setSelected(false);
            binding.ivLockCpu.setImageResource(R.mipmap.iv_unselect);

            binding.ivUnlockCpu.setSelected(true);
            binding.ivUnlockCpu.setImageResource(R.mipmap.iv_selected);
        }

        // Custom music is shown only when the stored path is non-empty and the file still exists.
        // If that file was deleted, the screen falls back to the default label, but the stored key
        // is left as it is.
        String musicPath = MMKVStorageUtils.getString("BatteryChargerActivity_musicName", "");
        if (!TextUtils.isEmpty(musicPath) && new File(musicPath).exists())
        {
            binding.rdDefaultMusic.setChecked(false);
            binding.rdCustomMusic.setChecked(true);

            binding.tvMusicName.setText(
                mContext.getString(R.string.show1207, new File(musicPath).getName()));
        } else
        {
            binding.rdDefaultMusic.setChecked(true);
            binding.rdCustomMusic.setChecked(false);

            binding.tvMusicName.setText(
                mContext.getResources().getString(R.string.show1208));
        }

        // The stored play time, 3 if absent, drives both the label and the seek bar. For example,
        // a stored 5 formats the label with "5" and sets progress to 5.
        int playTimeInit = 3;
        int playTime = MMKVStorageUtils.getInt("BatteryChargerActivity_playTime", playTimeInit);
        binding.tvMusicTime.setText(
            mContext.getString(R.string.show1210, String.valueOf(playTime)));
        binding.sbMusicSize.setProgress(playTime);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);

        // The check runs on every resume, so coming back to the screen after the service started
        // or stopped updates the switch. The threshold fields are locked while the service runs.
        boolean isRunning = StringUtils.isRunningService(mContext, BatteryChargerService.class.getName());
        binding.switchControl.setChecked(isRunning);


        if (isRunning)
        {
            binding.etStopCharger.setEnabled(false);
            binding.etResetCharger.setEnabled(false);

        } else
        {
            binding.etStopCharger.setEnabled(true);
            binding.etResetCharger.setEnabled(true);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Dropping these references stops the observer from holding the destroyed screen's views.
        // mContext is not cleared.
        binding = null;
        viewModel = null;
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    // Looks for the charge control file of this device and posts the matches.
    public final void getChargeFilePath() {
        // The probe runs only when the LiveData holds null or an empty list. A later onCreate that
        // finds a non-empty list skips the whole scan.
        BatteryChargerActivityViewModel vm = viewModel;
        if (vm.getBatteryChargerBeanLiveData().getValue() == null
                || ((List<?>) vm.getBatteryChargerBeanLiveData().getValue()).isEmpty())
        {
            List<BatteryChargerBean> list = new ArrayList<>();
            // Each row holds an encoded path, then the first and second constructor arguments for
            // its bean. The rows are tried in the order written, not by numeric suffix, and the
            // loop stops at the first match. So this table adds at most one bean, and the pair
            // orientation differs from row to row.
            String[][] candidates = {
                {NativeMethodUtils.getChargeControlFilePath37(), "1", "0"},
                {NativeMethodUtils.getChargeControlFilePath(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath2(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath4(), "1", "0"},
                {NativeMethodUtils.getChargeControlFilePath5(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath6(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath8(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath9(), "0 0", "0 1"},
                {NativeMethodUtils.getChargeControlFilePath10(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath11(), "1", "0"},
                {NativeMethodUtils.getChargeControlFilePath12(), "1", "0"},
                {NativeMethodUtils.getChargeControlFilePath13(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath14(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath15(), "1", "0"},
                {NativeMethodUtils.getChargeControlFilePath16(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath17(), "1", "0"},
                {NativeMethodUtils.getChargeControlFilePath18(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath19(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath20(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath22(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath21(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath23(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath24(), "1", "0"},
                {NativeMethodUtils.getChargeControlFilePath25(), "1", "0"},
                {NativeMethodUtils.getChargeControlFilePath26(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath27(), "1", "0"},
                {NativeMethodUtils.getChargeControlFilePath28(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath29(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath30(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath31(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath33(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath35(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath36(), "1", "0"},
                {NativeMethodUtils.getChargeControlFilePath32(), "0", "1"},
                {NativeMethodUtils.getChargeControlFilePath7(), "100", "1"}
            };
            for (String[] value : candidates)
            {
                // The path is decoded before the check. SuFile checks existence through the root
                // shell, so files the app itself cannot see can still match.
                String decoded = StringUtils.decodeBase64(value[0]);
                if (new SuFile(decoded).exists())
                {
                    list.add(new BatteryChargerBean(value[1], value[2], decoded));

                    break;
                }
            }

            // isChecked ends up true once either the table or the fallback pair below has produced
            // a bean.
            boolean isChecked;
            if (list.isEmpty())
            {
                // Fallback pair: path 3 alone is enough to count as found. Path 34 is tried only
                // when path 3 exists. When both exist, the list becomes ("0","1",path3) followed
                // by ("1","0",path34).
                String findPath = StringUtils.decodeBase64(NativeMethodUtils.getChargeControlFilePath3());
                if (new SuFile(findPath).exists())
                {
                    list.add(new BatteryChargerBean("0", "1", findPath));

                    String findPath2 = StringUtils.decodeBase64(NativeMethodUtils.getChargeControlFilePath34());
                    if (new SuFile(findPath2).exists())
                    {
                        list.add(
                            new BatteryChargerBean(
                                "1",
                                "0",
                                findPath2
                            )
                        );
                    }

                    isChecked = true;
                } else
                {
                    isChecked = false;
                }
            } else
            {
                isChecked = true;
            }

            // No known file matched: search sysfs for the suspend/enable nodes.
            if (!isChecked)
            {
                // The last resort is the bundled busybox find over /sys. charger_suspend is
                // searched only when no input_suspend is found, and charging_enable only when
                // charger_suspend is found. Example: no input_suspend but both others present
                // gives a charging_enable bean first, then the charger_suspend bean.
                String suspendPath = MethodStatusUtils.getChargerSuspend(Constants.fileDir + "/nitiFile/busybox find /sys/ -type f | grep \"input_suspend\"");
                if (TextUtils.isEmpty(suspendPath))
                {
                    suspendPath = MethodStatusUtils.getChargerSuspend(Constants.fileDir + "/nitiFile/busybox find /sys/ -type f | grep \"charger_suspend\"");

                    if (!TextUtils.isEmpty(suspendPath))
                    {
                        String chargingEnablePath = MethodStatusUtils.getChargerSuspend(Constants.fileDir + "/nitiFile/busybox find /sys/ -type f | grep \"charging_enable\"");
                        if (!TextUtils.isEmpty(chargingEnablePath))
                        {
                            list.add(new BatteryChargerBean("1", "0", chargingEnablePath));
                        }
                    }

                }

                // Adds whichever suspend path was found, input_suspend or charger_suspend. If
                // neither was found, nothing is added.
                if (!TextUtils.isEmpty(suspendPath))
                {
                    list.add(new BatteryChargerBean("0", "1", suspendPath));
                }

            }
            // postValue is used because this runs on an executor thread. An empty list is still
            // posted, and because empty counts as not probed, the next onCreate scans again.
            vm.getBatteryChargerBeanLiveData().postValue(list);
        }
    }
}
