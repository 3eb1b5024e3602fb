/*
 * Screen that lets a rooted device cap charging: the user enters a stop percentage and a restart
 * percentage, and the switch starts or stops BatteryChargerService with those values plus the list
 * of charger control nodes held in the view model. The view model's LiveData carries the node
 * list, a status text and the stop value, and observers push them into the views. Options such as
 * ringtone, vibration, notification, once or repeated mode, CPU lock, music file and play time are
 * stored through MMKVStorageUtils under "BatteryChargerActivity_" keys. Root shell commands read
 * or write the node files, and each write ends by calling getBatteryStatus so the status text
 * follows the node contents.
 */
package com.example.ourom.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.bean.BatteryChargerBean;
import com.example.ourom.databinding.ActivityBatteryChargerBinding;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ShowBatteryOptimizationDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.eventbusbean.BatteryChargerActivityCloseBean;
import com.example.ourom.eventbusbean.BatteryChargerActivityRefreshBatteryStatusBean;
import com.example.ourom.lifecycle.BatteryChargerActivityLifecycle;
import com.example.ourom.service.BatteryChargerService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.viewmodel.BatteryChargerActivityViewModel;
import com.topjohnwu.superuser.Shell;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatteryChargerActivity extends BaseActivity<ActivityBatteryChargerBinding, BatteryChargerActivityViewModel> {

    /**
     * Picker built once in initData and reused by the custom music radio button; its results come
     * back through the fragment result key "BatteryChargerActivity_FileManagerDialog_action".
     */
    public FileManagerDialog fileManagerDialog;
    /**
     * Set by the getBattery observer and checked by the switch before the service is started; it
     * stays false until that LiveData first delivers a non-zero value.
     */
    public boolean isExistsBattery;

    @NonNull
    @Override
    public ActivityBatteryChargerBinding getBinding() {
        return ActivityBatteryChargerBinding.inflate(getLayoutInflater());
    }

    @NonNull
    @Override
    public BatteryChargerActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(BatteryChargerActivityViewModel.class);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    /**
     * The node contents may change while the screen is hidden, for example by the service, so the
     * status is read again every time it comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        getBatteryStatus();
    }

    @Override
    public void initData() {
        // Audio extensions passed to the picker so it can offer music files for the charging
        // alert.
        List<String> suffixeList = new ArrayList<>();
        suffixeList.add(".mp3");
        suffixeList.add(".aac");
        suffixeList.add(".wav");
        suffixeList.add(".ogg");
        suffixeList.add(".amr");
        suffixeList.add(".flac");
        fileManagerDialog = FileManagerDialog.newInstance(Environment.getExternalStorageDirectory().getPath(),
                suffixeList, true, true, false,
                "BatteryChargerActivity_FileManagerDialog_action").shownIn(getSupportFragmentManager());
        // The value is cast to int, and any non-zero result counts as a battery being present.
        viewModel.getBattery(this).observe(this, value -> isExistsBattery = ((int) value) != 0);
        // Each new node list triggers a fresh read, so the status text always describes the
        // current first node.
        viewModel.getBatteryChargerBeanLiveData().observe(this, value -> getBatteryStatus());
        // An empty or null node list overrides whatever status was posted and shows the "not
        // exist" text instead.
        viewModel.getChargerStatusLiveData().observe(this, value -> {
            List<BatteryChargerBean> list = viewModel.getBatteryChargerBeanLiveData().getValue();
            if (list == null || list.isEmpty()) {
                binding.tvBatteryStatus.setText(getResources().getString(R.string.charging_not_exist));
                return;
            }
            binding.tvBatteryStatus.setText(value);
        });
        // Every change to the stop field lands here: it is stored and substituted into the
        // ringtone and vibrator labels, so typing 85 makes both labels quote 85.
        viewModel.getStopChargerLiveData().observe(this, value -> {
            MMKVStorageUtils.put("BatteryChargerActivity_stopCharger", value);
            binding.tvRingtoneSelect.setText(getString(R.string.charging_effective_ringtone, value));
            binding.tvVibratorSelect.setText(getString(R.string.charging_effective_vibrator, value));
        });

        // The loading dialog stays up until getBatteryStatus runs, because that method calls
        // dismiss() first.
        showLoadDialog();
        // The observer gets the binding, the view model and this activity, so it can drive the
        // same views and data through lifecycle events.
        getLifecycle().addObserver(new BatteryChargerActivityLifecycle(binding, viewModel, this));
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // The soft keyboard is hidden first, so the snackbars below are not covered while the user
        // is still editing the limits.
        binding.flSwitchControl.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // When the switch is on, a click only stops the service, unlocks both limit fields and
            // turns the switch off; none of the checks below run.
            if (binding.switchControl.isChecked()) {
                stopService(new Intent(this, BatteryChargerService.class));
                binding.etStopCharger.setEnabled(true);
                binding.etResetCharger.setEnabled(true);
                binding.switchControl.setChecked(false);
            } else {
                String stopString = binding.etStopCharger.getText().toString();
                String resetString = binding.etResetCharger.getText().toString();
                // Checks run in order and the first failure shows its snackbar. Stop "80" with
                // restart "75" passes all of them; restart "100" fails the length test because it
                // has more digits than "80"; stop "15" fails the minimum of 20; restart "80" with
                // stop "80" fails the greater-or-equal test.
                if (TextUtils.isEmpty(stopString) || Integer.parseInt(stopString) == 0) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.charging_enter_an_appropriate_charging_limit), 0, null);
                } else if (TextUtils.isEmpty(resetString) || resetString.length() > stopString.length() || Integer.parseInt(resetString) == 0) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.charging_enter_an_appropriate_restart_limit), 0, null);
                } else if (20 > Integer.parseInt(stopString)) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.charging_less_than_the_minimum_shutdown), 0, null);
                } else if (Integer.parseInt(resetString) >= Integer.parseInt(stopString)) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.charging_restart_value_cannot_be_greater_than_or_equal_to_the_shutdown_value), 0, null);
                } else {
                    // Without a battery optimization exemption only the dialog is shown, and the
                    // user has to tap the switch again afterwards.
                    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                        ShowBatteryOptimizationDialog showBatteryOptimizationDialog = new ShowBatteryOptimizationDialog();
                        showBatteryOptimizationDialog.show(getSupportFragmentManager(), "ShowBatteryOptimizationDialog");
                        return;
                    }
                    if (!isExistsBattery) {
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.charging_not_exist), 0, null);
                    } else {
                        List<BatteryChargerBean> list = viewModel.getBatteryChargerBeanLiveData().getValue();
                        Intent intent = new Intent(this, BatteryChargerService.class);
                        intent.putExtra("stopCharger", Integer.parseInt(binding.etStopCharger.getText().toString()));
                        intent.putExtra("startCharger", Integer.parseInt(binding.etResetCharger.getText().toString()));
                        // The extra must be an ArrayList, so the LiveData list is copied, and a
                        // null list becomes an empty one.
                        intent.putParcelableArrayListExtra("batteryChargerBeanList", new ArrayList<>(list == null ? new ArrayList<>() : list));
                        startService(intent);
                        // The fields are locked while the service runs so the limits it was
                        // started with match what is on screen.
                        binding.etStopCharger.setEnabled(false);
                        binding.etResetCharger.setEnabled(false);
                        binding.switchControl.setChecked(true);
                        // A warning is shown when the music stream is muted, even though the
                        // service has already started.
                        checkAudio();
                    }
                }
            }
        });

        binding.etStopCharger.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 1 && editable.toString().startsWith("0")) {
                    binding.etStopCharger.setText(editable.toString().substring(1));
                    binding.etStopCharger.setSelection(binding.etStopCharger.length());
                } else if (editable.toString().length() > 2 && Integer.parseInt(editable.toString()) > 100) {
                    binding.etStopCharger.setText("100");
                    binding.etStopCharger.setSelection(binding.etStopCharger.length());
                }
                // The text is read back from the field, not from the editable, so the stripped or
                // clamped value is what gets stored and shown in the labels.
                viewModel.getStopChargerLiveData().setValue(binding.etStopCharger.getText().toString());
            }
        });

        binding.etResetCharger.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 1 && editable.toString().startsWith("0")) {
                    binding.etResetCharger.setText(editable.toString().substring(1));
                    // The stripped text is one character shorter than the editable, so length - 1
                    // puts the cursor at its end.
                    binding.etResetCharger.setSelection(editable.toString().length() - 1);
                }
                MMKVStorageUtils.put("BatteryChargerActivity_startCharger", editable.toString());
            }
        });

        binding.tvRingtoneSelect.setOnClickListener(v -> binding.ivRingtoneSelect.performClick());
        // The selected state of the image doubles as the on/off flag; turning it on also warns if
        // the music volume is zero.
        binding.ivRingtoneSelect.setOnClickListener(v -> {
            if (binding.ivRingtoneSelect.isSelected()) {
                binding.ivRingtoneSelect.setSelected(false);
                binding.ivRingtoneSelect.setImageResource(R.mipmap.animation_ringtone_select_close);
                MMKVStorageUtils.put("BatteryChargerActivity_isRingtone", false);
            } else {
                binding.ivRingtoneSelect.setSelected(true);
                binding.ivRingtoneSelect.setImageResource(R.mipmap.animation_ringtone_select_open);
                MMKVStorageUtils.put("BatteryChargerActivity_isRingtone", true);
                checkAudio();
            }
        });

        binding.tvVibratorSelect.setOnClickListener(v -> binding.ivVibratorSelect.performClick());
        binding.ivVibratorSelect.setOnClickListener(v -> {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // On a device without a vibrator the option is forced off and stored as false,
            // whatever its state was.
            if (vibrator == null || !vibrator.hasVibrator()) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.class_unsupported_vibrator), 0, null);
                binding.ivVibratorSelect.setSelected(false);
                binding.ivVibratorSelect.setImageResource(R.mipmap.animation_ringtone_select_close);
                MMKVStorageUtils.put("BatteryChargerActivity_isVibrator", false);
            } else {
                if (binding.ivVibratorSelect.isSelected()) {
                    binding.ivVibratorSelect.setSelected(false);
                    binding.ivVibratorSelect.setImageResource(R.mipmap.animation_ringtone_select_close);
                    MMKVStorageUtils.put("BatteryChargerActivity_isVibrator", false);
                } else {
                    binding.ivVibratorSelect.setSelected(true);
                    binding.ivVibratorSelect.setImageResource(R.mipmap.animation_ringtone_select_open);
                    MMKVStorageUtils.put("BatteryChargerActivity_isVibrator", true);
                }
            }
        });

        binding.tvNotificationSelect.setOnClickListener(v -> binding.ivNotificationSelect.performClick());
        binding.ivNotificationSelect.setOnClickListener(v -> {
            if (binding.ivNotificationSelect.isSelected()) {
                binding.ivNotificationSelect.setSelected(false);
                binding.ivNotificationSelect.setImageResource(R.mipmap.animation_ringtone_select_close);
                MMKVStorageUtils.put("BatteryChargerActivity_showNotification", false);
            } else {
                binding.ivNotificationSelect.setSelected(true);
                binding.ivNotificationSelect.setImageResource(R.mipmap.animation_ringtone_select_open);
                MMKVStorageUtils.put("BatteryChargerActivity_showNotification", true);
            }
        });

        // Once mode hides the CPU rows and clicks the lock row, so the lock setting becomes true
        // and a running service is stopped.
        binding.rdOnce.setOnClickListener(v -> {
            MMKVStorageUtils.put("BatteryChargerActivity_once", true);
            binding.llLockCpu.setVisibility(View.GONE);
            binding.llUnlockCpu.setVisibility(View.GONE);
            binding.llLockCpu.performClick();
        });

        // Repeated mode shows a warning dialog and reveals the CPU rows so the user can choose
        // between lock and unlock.
        binding.rdRepetition.setOnClickListener(v -> {
            MMKVStorageUtils.put("BatteryChargerActivity_once", false);
            ShowWaringDialog showWaringDialog =
                    ShowWaringDialog.newInstance("",
                            getResources().getString(R.string.charging_repeated_mode_tip),
                            false,
                            "BatteryChargerActivity_ShowWaringDialog_action");
            showWaringDialog.show(getSupportFragmentManager(), "ShowWaringDialog");
            binding.llLockCpu.setVisibility(View.VISIBLE);
            binding.llUnlockCpu.setVisibility(View.VISIBLE);
        });

        // Lock and unlock are mutually exclusive: each row selects itself, clears the other and
        // stores the flag. If the switch is on, the click turns it off, so the service must be
        // started again.
        binding.llLockCpu.setOnClickListener(v -> {
            binding.ivLockCpu.setSelected(true);
            binding.ivLockCpu.setImageResource(R.mipmap.animation_ringtone_select_open);
            binding.ivUnlockCpu.setSelected(false);
            binding.ivUnlockCpu.setImageResource(R.mipmap.animation_ringtone_select_close);
            MMKVStorageUtils.put("BatteryChargerActivity_lockCpu", true);
            if (binding.switchControl.isChecked()) {
                binding.flSwitchControl.performClick();
            }
        });

        binding.llUnlockCpu.setOnClickListener(v -> {
            binding.ivLockCpu.setSelected(false);
            binding.ivLockCpu.setImageResource(R.mipmap.animation_ringtone_select_close);
            binding.ivUnlockCpu.setSelected(true);
            binding.ivUnlockCpu.setImageResource(R.mipmap.animation_ringtone_select_open);
            MMKVStorageUtils.put("BatteryChargerActivity_lockCpu", false);
            if (binding.switchControl.isChecked()) {
                binding.flSwitchControl.performClick();
            }
        });

        // Removes the copied music file if it still exists, then clears the stored path so the
        // label falls back to the default music text.
        binding.rdDefaultMusic.setOnClickListener(v -> {
            String path = MMKVStorageUtils.getString("BatteryChargerActivity_musicName", "");
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                new File(path).delete();
            }
            MMKVStorageUtils.remove("BatteryChargerActivity_musicName");
            binding.tvMusicName.setText(getResources().getString(R.string.charging_default_music));
            if (binding.ivRingtoneSelect.isSelected()) {
                checkAudio();
            }
        });

        binding.rdCustomMusic.setOnClickListener(v -> fileManagerDialog.show(getSupportFragmentManager(), "FileManagerDialog"));

        // The result bundle carries action, path and ivFileOrDirectory; nothing happens when
        // action or path is empty.
        getSupportFragmentManager().setFragmentResultListener("BatteryChargerActivity_FileManagerDialog_action",
                this, (requestKey, result) -> {
                    String action = result.getString("action");
                    String path = result.getString("path");
                    boolean isFileOrDirectory = result.getBoolean("ivFileOrDirectory");
                    if (TextUtils.isEmpty(action) || TextUtils.isEmpty(path)) return;
                    switch (action) {
                        case "onClick":
                            // A true flag means a file was picked; false means a directory, which
                            // the picker is told to open.
                            if (isFileOrDirectory) {
                                File musicDir = new File(Constants.fileDir + "/music/");
                                if (!musicDir.exists()) {
                                    musicDir.mkdir();
                                }
                                File file = new File(path);
                                binding.tvMusicName.setText(getString(R.string.charging_music_title, file.getName()));
                                // 10 * 1024 * 1024 is 10485760 bytes, so the loading dialog
                                // appears only for files of about 10 MB or more; smaller copies
                                // finish without it.
                                if (file.length() >= 10 * 1024 * 1024)
                                    showLoadDialog();
                                // The file is copied through the root shell with busybox dd into
                                // the music folder under its own name. Only after the copy
                                // completes is the path stored, the picker closed and the volume
                                // checked.
                                Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + MethodUtils.shellHandle(path) + " of=" + Constants.fileDir + "/music/" + MethodUtils.shellHandle(file.getName()) + " bs=1024000000").submit(out -> {
                                    MMKVStorageUtils.put("BatteryChargerActivity_musicName", Constants.fileDir + "/music/" + file.getName());
                                    fileManagerDialog.dismiss();
                                    if (binding.ivRingtoneSelect.isSelected()) {
                                        checkAudio();
                                    }
                                    dismiss();
                                });
                            } else {
                                fileManagerDialog.setPath(path);
                            }
                            break;
                        case "onCancel":
                            // If the user cancels while the label still shows the default text,
                            // the default radio button is clicked again so the radio group matches
                            // the label.
                            if (binding.tvMusicName.getText().equals(getResources().getString(R.string.charging_default_music))) {
                                binding.rdDefaultMusic.performClick();
                            }
                            break;
                    }
                });

        // Every progress change updates the play time label and stores the value, including
        // changes made while dragging.
        binding.sbMusicSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                binding.tvMusicTime.setText(getString(R.string.charging_music_playtime, String.valueOf(i)));
                MMKVStorageUtils.put("BatteryChargerActivity_playTime", i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // For every node, ownership and mode are set before its stop value is written. The switch
        // is turned off first so the running service stops before the nodes are changed, and the
        // status is read again after the shell finishes.
        binding.btnNoCharge.setOnClickListener(v -> {
            List<BatteryChargerBean> list = viewModel.getBatteryChargerBeanLiveData().getValue();
            if (list == null || list.isEmpty()) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.charging_not_exist), 0, null);
                return;
            }
            List<String> shell = new ArrayList<>();
            for (BatteryChargerBean batteryChargerBean : list) {
                String stopCharger = batteryChargerBean.getStopValue();
                String path = batteryChargerBean.getPath();
                shell.add("chown root " + path);
                shell.add("chgrp root " + path);
                shell.add("chmod 0660 " + path);
                // The value is wrapped in single quotes, and the shell redirect replaces the
                // node's contents.
                shell.add("echo '" + stopCharger + "' > " + path);
            }
            MethodUtils.showSnackbar(this, getResources().getString(R.string.charging_no_charge), 0, null);
            if (binding.switchControl.isChecked()) {
                binding.flSwitchControl.performClick();
            }
            Shell.cmd(shell.toArray(new String[0])).submit(out -> getBatteryStatus());
        });

        // Same sequence as the no-charge button, but each node gets its reset value, which allows
        // charging again.
        binding.btnRecoveryCharge.setOnClickListener(v -> {
            List<BatteryChargerBean> list = viewModel.getBatteryChargerBeanLiveData().getValue();
            if (list == null || list.isEmpty()) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.charging_not_exist), 0, null);
                return;
            }
            List<String> shell = new ArrayList<>();
            for (BatteryChargerBean batteryChargerBean : list) {
                String resetString = batteryChargerBean.getResetValue();
                String path = batteryChargerBean.getPath();
                shell.add("chown root " + path);
                shell.add("chgrp root " + path);
                shell.add("chmod 0660 " + path);
                shell.add("echo '" + resetString + "' > " + path);
            }
            MethodUtils.showSnackbar(this, getResources().getString(R.string.charging_recovery), 0, null);
            if (binding.switchControl.isChecked()) {
                binding.flSwitchControl.performClick();
            }
            Shell.cmd(shell.toArray(new String[0])).submit(out -> getBatteryStatus());
        });
    }

    /**
     * Reads only the music stream volume; a value of zero or less shows the mute snackbar, and
     * nothing else changes.
     */
    public final void checkAudio() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume <= 0) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.charging_is_currently_mute), 0, null);
        }
    }

    /**
     * Dismisses the loading dialog and then reads only the first node in the list. If its first
     * output line equals that node's stop value, the status becomes "no charge"; any other line,
     * or an exception, gives "recovery", and no output gives "not exist".
     */
    public final void getBatteryStatus() {
        dismiss();
        List<BatteryChargerBean> list = viewModel.getBatteryChargerBeanLiveData().getValue();
        if (list == null || list.isEmpty()) {
            viewModel.getChargerStatusLiveData().setValue(getResources().getString(R.string.charging_not_exist));
            return;
        }
        BatteryChargerBean batteryChargerBean = list.get(0);
        Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat " + batteryChargerBean.getPath()).submit(out -> {
            if (!out.getOut().isEmpty()) {
                try {
                    if (out.getOut().get(0).equals(batteryChargerBean.getStopValue())) {
                        viewModel.getChargerStatusLiveData().setValue(getResources().getString(R.string.charging_no_charge));
                        return;
                    }
                    viewModel.getChargerStatusLiveData().setValue(getResources().getString(R.string.charging_recovery));
                } catch (Exception e) {
                    viewModel.getChargerStatusLiveData().setValue(getResources().getString(R.string.charging_recovery));
                }
            } else {
                viewModel.getChargerStatusLiveData().setValue(getResources().getString(R.string.charging_not_exist));
            }
        });
    }

    /**
     * Lets other components ask for a fresh status read on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusBatteryChargerActivityRefreshBatteryStatusBean(BatteryChargerActivityRefreshBatteryStatusBean batteryChargerActivityRefreshBatteryStatusBean) {
        getBatteryStatus();
    }

    /**
     * A close event clicks the switch while it is on, which stops the service and unlocks the
     * limit fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusBatteryChargerActivityCloseBean(BatteryChargerActivityCloseBean batteryChargerActivityCloseBeanBean) {
        if (binding.switchControl.isChecked()) {
            binding.flSwitchControl.performClick();
        }
    }
}
