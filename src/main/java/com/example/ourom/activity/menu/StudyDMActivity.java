/*
 * dm study page with banner frame flAd: tapping the study text decodes a Base64 address from
 * NativeMethodUtils.getDMURL and opens it with an ACTION_VIEW intent, falling back to snackbar
 * show742 on any exception. The back icon finishes, and initData does nothing.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityStudyDmBinding;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

public class StudyDMActivity extends BaseActivity<ActivityStudyDmBinding, BaseViewModel> {

    @Override
    public ActivityStudyDmBinding getBinding() {
        return ActivityStudyDmBinding.inflate(getLayoutInflater());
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
        binding.ivBack.setOnClickListener(view -> finish());

        binding.tvStudy.setOnClickListener(view -> {
            try {
                // Runs directly on the UI thread with no delay, unlike the AVB2 page; a failing
                // native lookup, decode or launch all fall into the catch.
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getDMURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show742), 0, null);
            }
        });
    }
}
