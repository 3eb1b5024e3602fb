/*
 * Shows the privacy agreement layout as a static screen, with no view model, banner, data loading
 * or EventBus, and its only action is the back button closing it.
 */
package com.example.ourom.activity.menu;

import android.view.ViewGroup;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityPrivacyAgreementBinding;

public class PrivacyAgreementActivity extends BaseActivity<ActivityPrivacyAgreementBinding, BaseViewModel> {
    @Override
    public ActivityPrivacyAgreementBinding getBinding() {
        return ActivityPrivacyAgreementBinding.inflate(getLayoutInflater());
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
    public void initData() {

    }

    @Override
    public void initListener() {
        // Finishing the activity returns to whichever screen opened it.
        binding.ivBack.setOnClickListener(v->finish());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
