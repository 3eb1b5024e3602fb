/*
 * A navigation-only menu screen: back finishes it, and the CPU and RAM entries open
 * CPUManageActivity and RAMManageActivity. It loads no data and supplies no banner view or view
 * model, and it opts out of the event bus.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityCpuAdjustBinding;

public class CPUAdjustActivity extends BaseActivity<ActivityCpuAdjustBinding, BaseViewModel> {

    @NonNull
    @Override
    public ActivityCpuAdjustBinding getBinding() {
        return ActivityCpuAdjustBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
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
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Each click starts a new activity with no extras, so repeated taps can stack several
        // instances.
        binding.tvCpu.setOnClickListener(v -> startActivity(new Intent(this, CPUManageActivity.class)));
        binding.tvRam.setOnClickListener(v -> startActivity(new Intent(this, RAMManageActivity.class)));
    }
}
