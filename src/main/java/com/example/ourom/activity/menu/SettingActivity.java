/*
 * Settings menu: shows the stored custom su name and opens the CustomSUDialog and the UI settings
 * screen. The dialog is created with the request key "SettingActivity_CustomSUDialog_action", and
 * the activity listens for fragment results under that same key, re-reading the label through
 * getCustomSU whenever a result arrives. The two key strings must match, or the label stops
 * refreshing after the dialog closes.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivitySettingBinding;
import com.example.ourom.dialog.CustomSUDialog;
import com.example.ourom.utils.MMKVStorageUtils;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, BaseViewModel> {

    @Override
    public ActivitySettingBinding getBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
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
        return null;
    }


    @Override
    public void initData() {
        getCustomSU();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        // Registered with this activity as lifecycle owner, so results are delivered once it is at
        // least started, and the listener is removed when it is destroyed.
        getSupportFragmentManager().setFragmentResultListener("SettingActivity_CustomSUDialog_action", this, (requestKey, result) -> getCustomSU());

        // rootSet the current naming method
        binding.rlSu.setOnClickListener(view -> CustomSUDialog.newInstance("SettingActivity_CustomSUDialog_action").show(getSupportFragmentManager(), "CustomSUDialog"));

        // UISetting
        binding.rlUI.setOnClickListener(view -> startActivity(new Intent(this, UISettingActivity.class)));
    }

    /**
     * Builds the label from MMKV key "customSU": a non-empty value such as su2 shows as show1353 +
     * "【su2】", while an empty or null value is appended as is, without brackets.
     */
    public final void getCustomSU() {
        String customSU = MMKVStorageUtils.getString("customSU");
        String suStr = customSU;

        if (!TextUtils.isEmpty(customSU)) {
            suStr = "【" + customSU + "】";
        }

        binding.tvSu.setText(getResources().getString(R.string.show1353) + suStr);
    }
}
