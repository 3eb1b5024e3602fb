/*
 * Finds the file that DownloadManager holds under Constants.APK_UPDATE_DOWNLOAD_ID, hands its URI
 * to MethodStatusUtils.installApk when one exists, and closes straight away. It has no listeners
 * and no view model.
 */
package com.example.ourom.activity.menu;

import android.app.DownloadManager;
import android.net.Uri;
import android.view.ViewGroup;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityApkUpdateBinding;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;

public class APKUpdateActivity extends BaseActivity<ActivityApkUpdateBinding, BaseViewModel> {


    @Override
    public void initData() {
        DownloadManager apkDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // getUriForDownloadedFile returns null when that id has no successfully finished download,
        // and in that case nothing is installed. finish runs in both cases, so the screen never
        // stays open.
        Uri uri = apkDownloadManager.getUriForDownloadedFile(Constants.APK_UPDATE_DOWNLOAD_ID);
        if (uri != null) {
            MethodStatusUtils.installApk(this, uri);
        }
        finish();
    }

    @Override
    public ActivityApkUpdateBinding getBinding() {
        return ActivityApkUpdateBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void initListener() {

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
