/*
 * Menu screen that opens one of two SMB screens: the start button launches SMBStartActivity and
 * the access button SMBLinkActivity, each through an explicit Intent with no extras. It has no
 * view model and no banner view.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.view.ViewGroup;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivitySmbManageBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：SMB管理
 */
public class SMBManageActivity extends BaseActivity<ActivitySmbManageBinding, BaseViewModel> {
    @Override
    public ActivitySmbManageBinding getBinding() {
        return ActivitySmbManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        // EventBus stays enabled for this screen even though eventBusStr and eventHashMap do
        // nothing with what they receive.
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // 返回
        binding.ivBack.setOnClickListener(v -> finish());
        // 开启SMB
        binding.tvStartSmb.setOnClickListener(v -> {
            startActivity(new Intent(SMBManageActivity.this, SMBStartActivity.class));
        });
        // 访问SMB
        binding.tvInterviewSmb.setOnClickListener(v -> {
            startActivity(new Intent(SMBManageActivity.this, SMBLinkActivity.class));
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {


    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHashMap(HashMap<String, Integer> map) {

    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }
}
