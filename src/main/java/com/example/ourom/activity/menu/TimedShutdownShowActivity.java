/*
 * Full-screen shutdown prompt that can appear over the lock screen and wakes the display. It
 * blocks the back key and counts down 10 seconds, showing the remaining seconds. When the
 * countdown reaches zero it issues "setprop sys.powerctl shutdown" through
 * MethodStatusUtils.shizukuOrShell. Cancel closes the prompt, and OK shuts down at once.
 */
package com.example.ourom.activity.menu;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityTimedShutdownShowBinding;
import com.example.ourom.utils.DateCountDown;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;

public class TimedShutdownShowActivity extends BaseActivity<ActivityTimedShutdownShowBinding, BaseViewModel> {
    @Override
    public ActivityTimedShutdownShowBinding getBinding() {
        return ActivityTimedShutdownShowBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window shows over the lock screen and turns the screen
        // on; the keyguard dismiss request uses no callback.
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        mKeyguardManager.requestDismissKeyguard(this, null);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        //禁用返回键
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        });

        MethodUtils.statusBarImmersive(this, false);

        //10秒倒计时提示，结束后关机
        dateCountDown = new DateCountDown(0, 0, 0, 10);
        dateCountDown.setCountDownLister((day, hour, minute, second) -> {
            // Runs on each tick; the text shows the remaining second count.
            binding.tvMessage.setText(getResources().getString(R.string.show764) + second + getResources().getString(R.string.show767) + getResources().getString(R.string.show768));

            // Shutdown fires only when every unit reaches zero, the end of the 10-second count.
            if (day == 0 && hour == 0 && minute == 0 && second == 0) {
                MethodStatusUtils.shizukuOrShell("setprop sys.powerctl shutdown");
                finish();
            }
        });
        dateCountDown.startRun();
    }

    @Override
    public void initListener() {
        // Cancel only closes the screen after showing a snackbar.
        binding.tvCancel.setOnClickListener(v -> {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.show771), 0, null);
            finish();
        });

        binding.tvOk.setOnClickListener(v -> {
            MethodStatusUtils.shizukuOrShell("setprop sys.powerctl shutdown");
            finish();
        });
    }
}
