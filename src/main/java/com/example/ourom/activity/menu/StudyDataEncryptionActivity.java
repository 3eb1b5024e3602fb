/*
 * Data-encryption study page with banner frame flAd: tapping the study text turns the Base64
 * address from NativeMethodUtils.getDataJiaMiURL into a Uri and opens it with an ACTION_VIEW
 * intent. Any exception shows snackbar show742. The back icon finishes, and initData does nothing.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityStudyDataEncryptionBinding;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

public class StudyDataEncryptionActivity extends BaseActivity<ActivityStudyDataEncryptionBinding, BaseViewModel> {

    @Override
    public ActivityStudyDataEncryptionBinding getBinding() {
        return ActivityStudyDataEncryptionBinding.inflate(getLayoutInflater());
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
                // Decoding happens inside the try block, so malformed Base64 is reported through
                // the same snackbar as a failed launch.
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getDataJiaMiURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show742), 0, null);
            }
        });
    }
}
