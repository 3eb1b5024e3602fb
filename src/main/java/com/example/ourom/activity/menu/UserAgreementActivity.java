/*
 * Static user agreement screen whose content comes from its layout binding. There is no data to
 * load, and the back icon only finishes the activity.
 */
package com.example.ourom.activity.menu;

import android.view.ViewGroup;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityUserAgreementBinding;

public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding, BaseViewModel> {
    @Override
    public ActivityUserAgreementBinding getBinding() {
        return ActivityUserAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }
}
