/*
 * Hosts RAMAdjustFragment in the fl container and closes on the back icon; it has no view model,
 * no banner view and no EventBus subscriptions.
 */
package com.example.ourom.activity.menu;

import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityRamManageBinding;
import com.example.ourom.fragment.cpuadjust.RAMAdjustFragment;

public class RAMManageActivity extends BaseActivity<ActivityRamManageBinding, BaseViewModel> {
    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public ActivityRamManageBinding getBinding() {
        return ActivityRamManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // replace() clears any fragment already in fl, so running initData again does not
        // stack copies.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, new RAMAdjustFragment()).commit();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        // No @Subscribe method is declared in this class, so it has nothing to receive from
        // EventBus.
        return false;
    }
}
