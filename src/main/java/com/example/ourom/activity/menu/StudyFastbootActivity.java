/*
 * Static fastboot study page: it inflates its layout, offers flAd as the banner frame, and has no
 * view model, event bus or data loading. Its only interaction is the back icon.
 */
package com.example.ourom.activity.menu;

import android.view.ViewGroup;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityStudyFastbootBinding;

public class StudyFastbootActivity extends BaseActivity<ActivityStudyFastbootBinding, BaseViewModel> {
    @Override
    public ActivityStudyFastbootBinding getBinding() {
        return ActivityStudyFastbootBinding.inflate(getLayoutInflater());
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
        return binding.flAd;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Finishing is the only action here; any page content comes from the layout alone.
        binding.ivBack.setOnClickListener(view -> finish());

    }
}
