/*
 * AVB2 study page with a banner frame: tapping the study text copies a fixed share code to the
 * clipboard and shows snackbar show301. On the shared BaseApplication.executorService it then
 * waits 1.5 seconds and opens an address taken from NativeMethodUtils.getOuromURL and
 * Base64-decoded by StringUtils. The back icon finishes; initData does nothing.
 */
package com.example.ourom.activity.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityStudyAvb2Binding;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

public class StudyAVB2Activity extends BaseActivity<ActivityStudyAvb2Binding, BaseViewModel> {
    @Override
    public ActivityStudyAvb2Binding getBinding() {
        return ActivityStudyAvb2Binding.inflate(getLayoutInflater());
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
        // Returns flAd as the banner container; pages returning null provide none.
        return binding.flAd;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        binding.tvStudy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", "<SHARE_CODE>");
            clipboard.setPrimaryClip(clip);
            MethodUtils.showSnackbar(this, getResources().getString(R.string.show301), 0, null);

            BaseApplication.executorService.execute(() -> {
                try {
                    // The 1.5-second wait runs on the executor rather than the UI thread, so the
                    // screen stays responsive between the copy and the URL launch.
                    Thread.sleep(1500);
                    Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getOuromURL()));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));

                } catch (Exception e) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.show742), 0, null);
                }
            });
        });
    }
}
