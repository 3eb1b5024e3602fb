/*
 * Settings screen for the app's light or dark appearance. The choice is saved under the class's
 * simple name as an int: 0 follows the system, 1 forces dark and 2 forces light. A switch selects
 * follow-system mode and hides the two manual rows, and the rows set dark or light directly. Each
 * change sets AppCompatDelegate's default night mode, records it in uiModel and calls recreate so
 * the new mode takes effect. The tick marks follow the night mode currently in effect, not the
 * saved value.
 */
package com.example.ourom.activity.menu;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityUiSettingBinding;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;

/**
 * 保存的模式：0 跟随系统，1 深色，2 浅色
 */
public class UISettingActivity extends BaseActivity<ActivityUiSettingBinding, BaseViewModel> {
    @Override
    public ActivityUiSettingBinding getBinding() {
        return ActivityUiSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        //设置滑块
        if (MMKVStorageUtils.getInt(UISettingActivity.class.getSimpleName()) == 0) {
            binding.swhModel.setChecked(true);
            binding.rlDark.setVisibility(View.GONE);
            binding.rlLight.setVisibility(View.GONE);
        } else {
            binding.swhModel.setChecked(false);
            binding.rlDark.setVisibility(View.VISIBLE);
            binding.rlLight.setVisibility(View.VISIBLE);
        }

        //设置当前模式是否选中
        if (MethodStatusUtils.checkNightMode(mContext)) {
            binding.ivDarkTick.setVisibility(View.VISIBLE);
            binding.ivLightTick.setVisibility(View.INVISIBLE);
        } else {
            binding.ivDarkTick.setVisibility(View.INVISIBLE);
            binding.ivLightTick.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.swhModel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //跟随系统
                binding.rlDark.setVisibility(View.GONE);
                binding.rlLight.setVisibility(View.GONE);

                MMKVStorageUtils.put(UISettingActivity.class.getSimpleName(), 0);

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                uiModel = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            } else {
                //普通
                binding.rlDark.setVisibility(View.VISIBLE);
                binding.rlLight.setVisibility(View.VISIBLE);

                // Turning follow-system off keeps the current look: if the screen is dark it
                // stores 1 and forces dark, otherwise it stores 2 and forces light.
                if (MethodStatusUtils.checkNightMode(mContext)) {
                    //深色
                    MMKVStorageUtils.put(UISettingActivity.class.getSimpleName(), 1);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    uiModel = AppCompatDelegate.MODE_NIGHT_YES;
                } else {
                    //浅色
                    MMKVStorageUtils.put(UISettingActivity.class.getSimpleName(), 2);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    uiModel = AppCompatDelegate.MODE_NIGHT_NO;
                }
            }

            // Ticks are reset and then set again from the current night mode before recreate
            // applies the new mode.
            binding.ivDarkTick.setVisibility(View.INVISIBLE);
            binding.ivLightTick.setVisibility(View.INVISIBLE);

            if (MethodStatusUtils.checkNightMode(mContext)) {
                binding.ivDarkTick.setVisibility(View.VISIBLE);
                binding.ivLightTick.setVisibility(View.INVISIBLE);
            } else {
                binding.ivDarkTick.setVisibility(View.INVISIBLE);
                binding.ivLightTick.setVisibility(View.VISIBLE);
            }

            recreate();
        });

        //深色模式
        binding.rlDark.setOnClickListener(v -> {
            // Stores 1 and forces dark; recreate applies it.
            MMKVStorageUtils.put(UISettingActivity.class.getSimpleName(), 1);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            uiModel = AppCompatDelegate.MODE_NIGHT_YES;

            recreate();
        });

        //浅色模式
        binding.rlLight.setOnClickListener(v -> {
            // Stores 2 and forces light.
            MMKVStorageUtils.put(UISettingActivity.class.getSimpleName(), 2);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            uiModel = AppCompatDelegate.MODE_NIGHT_NO;

            //重启生效
            recreate();
        });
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
