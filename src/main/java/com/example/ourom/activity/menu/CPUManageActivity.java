/*
 * A screen whose content comes entirely from a fragment placed in initData. It supplies no banner
 * view or view model and opts out of the event bus.
 */
package com.example.ourom.activity.menu;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityCpuManageBinding;
import com.example.ourom.fragment.cpuadjust.CPUAdjustFragment;

/**
 * Hosts CPUAdjustFragment in the fl container. The activity itself only handles back
 * navigation.
 */
public class CPUManageActivity extends BaseActivity<ActivityCpuManageBinding, BaseViewModel> {

    @NonNull
    @Override
    public ActivityCpuManageBinding getBinding() {
        return ActivityCpuManageBinding.inflate(getLayoutInflater());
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
        // replace removes whatever fragment is already in R.id.fl before adding the new one, so a
        // repeated initData call does not stack fragments. The commit itself runs asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, new CPUAdjustFragment()).commit();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
