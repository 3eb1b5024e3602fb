/*
 * Menu screen for component management. The activity and service rows both open
 * FourComponentsActivityActivity, with "type" 0 or 1, while the broadcast and provider rows only
 * show the "developing" snackbar.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityFourComponentsBinding;
import com.example.ourom.utils.MethodUtils;

/**
 * 四大组件管理
 */
public class FourComponentsManageActivity extends BaseActivity<ActivityFourComponentsBinding, BaseViewModel> {

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.tvActivity.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, FourComponentsActivityActivity.class);
            // 0 makes the list screen count activities and open the activity detail screen on tap.
            intent.putExtra("type", 0);
            startActivity(intent);
        });
        binding.tvService.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, FourComponentsActivityActivity.class);
            // 1 makes it count services and open FourComponentsServiceItemActivity on tap.
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        binding.tvBroadcast.setOnClickListener(view -> {
            // No screen is opened here, only a message.
            MethodUtils.showSnackbar(this,getResources().getString(R.string.developing),0,null);
        });
        binding.tvProvider.setOnClickListener(view -> {
            MethodUtils.showSnackbar(this,getResources().getString(R.string.developing),0,null);
        });
    }

    @Override
    public ActivityFourComponentsBinding getBinding() {
        return ActivityFourComponentsBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
