/*
 * Schedules a timed power-off through AlarmManager and a timed power-on by writing a wake time
 * through root shell commands. Both times are stored in MMKV as "hour:minute" strings. They flow
 * through the view model's LiveData into the labels, and are parsed back out of those labels by
 * getTime when an alarm is set. onResume reloads both times and derives each switch's state. The
 * off switch counts as set only if its PendingIntent still exists and the stored flag is true. The
 * on switch counts as set only if a status command prints "yes" as its first line.
 */
package com.example.ourom.activity.menu;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityPowerOnOffBinding;
import com.example.ourom.dialog.ShowBatteryOptimizationDialog;
import com.example.ourom.dialog.TimeSelectDialog;
import com.example.ourom.eventbusbean.TimeSelectDialogSelectBean;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.time.LocalDate;
import java.time.ZoneId;

public class PowerOnOffActivity extends BaseActivity<ActivityPowerOnOffBinding, BaseViewModel> {

    /**
     * Set in initData from whether the RTC path exists as seen through root. The power-on switch
     * refuses to act when it is false.
     */
    public boolean isRTC;

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public ActivityPowerOnOffBinding getBinding() {
        return ActivityPowerOnOffBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to 23:00 and 07:00 when nothing is stored. Setting the LiveData makes the
        // observers from initData rewrite the labels.
        viewModel.getOffLiveData().setValue(MMKVStorageUtils.getString("PowerOnOffActivity_off_time", "23:00"));
        viewModel.getOnLiveData().setValue(MMKVStorageUtils.getString("PowerOnOffActivity_on_time", "07:00"));

        // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so this only tests
        // whether an alarm intent with request code 0 and an equal intent is still registered.
        boolean alarmSet = PendingIntent.getBroadcast(PowerOnOffActivity.this, 0, MethodStatusUtils.getPowerOnOffIntent(PowerOnOffActivity.this), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
        binding.switchOff.setChecked(alarmSet && MMKVStorageUtils.getBoolean("power_on_or_off"));
        // The shell call runs asynchronously. The switch is checked only if the exit code is 0,
        // there is output, and its first line is exactly "yes".
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getRtcStatusStr())).submit(result -> binding.switchOn.setChecked(result.getCode() == 0 && !(result.getOut().isEmpty()) && "yes".equals(result.getOut().get(0))));
    }

    @Override
    public void initData() {
        isRTC = new SuFile(StringUtils.decodeBase64(NativeMethodUtils.getRtcPath())).exists();

        viewModel.getOffLiveData().observe(this, time -> {
            if (TextUtils.isEmpty(time)) return;
            // The first two parts are rejoined as-is, so "23:00" shows as "23:00" and a stored
            // "7:5" shows as "7:5". getTime later parses that label back.
            String[] data = time.split(":");
            binding.tvOffTime.setText(data[0] + ":" + data[1]);
            binding.tvOffTimeStart.setText(MethodStatusUtils.getDayLabel(time));
        });

        viewModel.getOnLiveData().observe(this, time -> {
            if (TextUtils.isEmpty(time)) return;
            String[] data = time.split(":");
            binding.tvOnTime.setText(data[0] + ":" + data[1]);
            binding.tvOnTimeStart.setText(MethodStatusUtils.getDayLabel(time));
        });
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Receives the pick from the TimeSelectDialog opened with request key "offTimeSelect". The
        // time is stored first, then the LiveData is updated.
        getSupportFragmentManager().setFragmentResultListener("offTimeSelect", this, (requestKey, result) -> {
            TimeSelectDialogSelectBean timeSelectDialogSelectBean = result.getParcelable("TimeSelectDialogSelectBean");
            if (timeSelectDialogSelectBean != null) {
                MMKVStorageUtils.put("PowerOnOffActivity_off_time", timeSelectDialogSelectBean.getHour() + ":" + timeSelectDialogSelectBean.getMinute());
                viewModel.getOffLiveData().setValue(timeSelectDialogSelectBean.getHour() + ":" + timeSelectDialogSelectBean.getMinute());

                // If power-off is already on, the alarm is rescheduled at once.
                // FLAG_UPDATE_CURRENT with the same request code reuses the existing
                // PendingIntent, so the new alarm replaces the old one.
                if (binding.switchOff.isChecked()) {
                    //获取闹钟管理器
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                    Intent intent = MethodStatusUtils.getPowerOnOffIntent(mContext);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // setValue on the main thread delivers to the active observer synchronously,
                    // so tvOffTime already holds the new time when it is read here.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, getTime(binding.tvOffTime.getText().toString(), false), pendingIntent);
                    MMKVStorageUtils.put("power_on_or_off", true);
                }
            }
        });
        binding.vOffTimeSelect.setOnClickListener(v -> TimeSelectDialog.newInstance("offTimeSelect").show(getSupportFragmentManager(), "TimeSelectDialog"));
        /*定时关机*/
        binding.flSwitchOff.setOnClickListener(v -> {
            if (!checkRoot()) return;
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // Scheduling stops and a dialog is shown while the app is still under battery
            // optimization.
            if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(PowerOnOffActivity.this.getPackageName())) {
                new ShowBatteryOptimizationDialog().show(getSupportFragmentManager(), "ShowBatteryOptimizationDialog");
                return;
            }

            //获取闹钟管理器
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // From Android 12, exact alarms need a user-granted permission, so the user is sent to
            // that settings page and nothing is scheduled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                return;
            }

            Intent intent = MethodStatusUtils.getPowerOnOffIntent(mContext);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);//添加此属性对已经停止的app也可以接收广播
            // The intent and request code match the onResume check. Cancelling both the alarm and
            // the PendingIntent makes that FLAG_NO_CREATE lookup return null, so the switch shows
            // as off on the next resume.
            PendingIntent pendingIntent_do = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (binding.switchOff.isChecked()) {
                //关闭开关
                alarmManager.cancel(pendingIntent_do);
                pendingIntent_do.cancel();
                MMKVStorageUtils.put("power_on_or_off", false);
                binding.switchOff.setChecked(false);
            } else {
                //打开开关
                PendingIntent pendingIntent_show = PendingIntent.getActivity(mContext, 0, new Intent(mContext, PowerOnOffActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // setAlarmClock takes a second PendingIntent that opens this screen when the user
                // taps the system's alarm-clock indicator.
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(getTime(binding.tvOffTime.getText().toString(), false), pendingIntent_show), pendingIntent_do);
                MMKVStorageUtils.put("power_on_or_off", true);
                binding.switchOff.setChecked(true);
            }
        });


        // Same flow as the off-time result. When power-on is enabled, the new time is written to
        // the wake alarm immediately.
        getSupportFragmentManager().setFragmentResultListener("onTimeSelect", this, (requestKey, result) -> {
            TimeSelectDialogSelectBean timeSelectDialogSelectBean = result.getParcelable("TimeSelectDialogSelectBean");
            if (timeSelectDialogSelectBean != null) {
                MMKVStorageUtils.put("PowerOnOffActivity_on_time", timeSelectDialogSelectBean.getHour() + ":" + timeSelectDialogSelectBean.getMinute());
                viewModel.getOnLiveData().setValue(timeSelectDialogSelectBean.getHour() + ":" + timeSelectDialogSelectBean.getMinute());
                /*修改时间后，应该立即更新配置*/
                if (binding.switchOn.isChecked()) saveOnTime();
            }
        });
        binding.vOnTimeSelect.setOnClickListener(v -> {
            TimeSelectDialog.newInstance("onTimeSelect").show(getSupportFragmentManager(), "TimeSelectDialog");
        });

        /*开机*/
        binding.flSwitchOn.setOnClickListener(v -> {
            if (!checkRoot()) return;
            if (!isRTC) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.menu_xianqi_rtc_tip), 0, null);
                return;
            }
            if (!checkBannerShow()) return;

            if (binding.switchOn.isChecked()) {
                // The alarm is closed and the status is read in one shell call, and the switch
                // reflects that status instead of being set to false directly.
                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getCloseRtcStr()),
                                StringUtils.decodeBase64(NativeMethodUtils.getRtcStatusStr()))
                        .submit(result -> binding.switchOn.setChecked(result.getCode() == 0 && !(result.getOut().isEmpty()) && "yes".equals(result.getOut().get(0))));
            } else {
                saveOnTime();
            }
        });
    }

    /**
     * Reads a number from the first output line of a shell command, falling back to 0 if the
     * output is missing or not an integer. It then clears the wake alarm, writes the new value to
     * the wake-alarm path, and re-reads the status to set the switch.
     */
    public final void saveOnTime() {
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getSinceEpoch())).submit(result -> {
            // Seconds from now until the next occurrence of the on time. For example, 07:00 at
            // 06:00 gives 3600.
            long time = getTime(binding.tvOnTime.getText().toString(), true) / 1000;
            int param;
            try {
                param = Integer.parseInt(result.getOut().get(0));
            } catch (Exception e) {
                param = 0;
            }
            // With param 0 the value is relative, giving "+3600". Otherwise it is absolute, so a
            // param of 1700000000 gives "1700003600".
            String alarmTime = ((param == 0) ? "+" + time : (param + time) + "");

            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getCloseRtcStr()), "echo " + alarmTime + " > " + StringUtils.decodeBase64(NativeMethodUtils.getRtcWakealarmPath()))
                    .submit(result_1 -> Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.getRtcStatusStr())).submit(result_2 -> {
                        binding.switchOn.setChecked(result_2.getCode() == 0 && !(result_2.getOut().isEmpty()) && "yes".equals(result_2.getOut().get(0)));
                    }));
        });
    }

    /*获取本地指定时分的毫秒值(可以转换为日期格式)*/
    public final long getTime(String timeStr, boolean isDiff) {
        long currentTimeMillis = System.currentTimeMillis();

        String[] timeParts = timeStr.split(":");
        int hours = Integer.parseInt(timeParts[0]);
        int minutes = Integer.parseInt(timeParts[1]);
        // Builds today's date at the given hour and minute in the device's time zone. Malformed
        // text makes parseInt throw NumberFormatException.
        long time = LocalDate.now()
                .atTime(hours, minutes)
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli();
        // A time equal to or before now is moved one day ahead. For example, "23:00" at 23:30
        // becomes tomorrow at 23:00, and with isDiff the result is 84,600,000 ms.
        if (time <= currentTimeMillis) time = time + 1000 * 60 * 60 * 24;
        return isDiff ? time - currentTimeMillis : time;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
