/*
 * Shows a screen with only a back button and two ad areas: flAd is returned to the base class as
 * the banner container, and adContainer is filled by ADUtils.getRefreshAd when data is
 * initialised. It uses no EventBus and no view model.
 */
package com.example.ourom.activity.menu;

import android.view.ViewGroup;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityJiaoChengBinding;
import com.example.ourom.utils.ADUtils;

public class JiaoChengActivity extends BaseActivity<ActivityJiaoChengBinding, BaseViewModel> {
    @Override
    public ActivityJiaoChengBinding getBinding() {
        return ActivityJiaoChengBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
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
    public void initData() {
        ADUtils.getRefreshAd(this, binding.adContainer);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
