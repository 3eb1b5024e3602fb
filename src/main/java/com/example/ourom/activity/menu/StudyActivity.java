/*
 * Hub for the study topics: four buttons start the data-encryption, AVB2, dm and fastboot study
 * screens with explicit intents. Two more buttons open external pages whose addresses come from
 * NativeMethodUtils and are Base64-decoded by StringUtils before being sent as ACTION_VIEW
 * intents. Any exception on that path shows snackbar show742 instead of ending the app.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityStudyBinding;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

public class StudyActivity extends BaseActivity<ActivityStudyBinding, BaseViewModel> {

    @Override
    public ActivityStudyBinding getBinding() {
        return ActivityStudyBinding.inflate(getLayoutInflater());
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
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        // None of these four navigation intents carry extras, and this screen stays on the back
        // stack beneath them.
        binding.btnDataEncryption.setOnClickListener(view -> startActivity(new Intent(this, StudyDataEncryptionActivity.class)));

        binding.btnAvb2.setOnClickListener(view -> startActivity(new Intent(this, StudyAVB2Activity.class)));

        binding.btnDm.setOnClickListener(view -> startActivity(new Intent(this, StudyDMActivity.class)));

        binding.btnFastboot.setOnClickListener(view -> startActivity(new Intent(this, StudyFastbootActivity.class)));

        // unlock system
        binding.btnSystem.setOnClickListener(view -> {
            // Lookup, decoding and launch share one try block, so a bad address and a missing
            // viewer app both end in the same snackbar.
            try {
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getUnlockSystemURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show742), 0, null);
            }
        });

        // VAB
        binding.btnVab.setOnClickListener(view -> {
            // Same pattern as the system button, with the address from getVABURL.
            try {
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getVABURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show742), 0, null);

            }
        });
    }
}
