/*
 * A menu hub for cleanup tools. Two entries open DeleteEmptyFileActivity and differ only in the
 * boolean "isFile" extra, and a third opens DeleteCacheActivity. It loads no data and supplies no
 * banner view or view model, and it opts out of the event bus.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityCleanBinding;

public class CleanActivity extends BaseActivity<ActivityCleanBinding, BaseViewModel> {

    @NonNull
    @Override
    public ActivityCleanBinding getBinding() {
        return ActivityCleanBinding.inflate(getLayoutInflater());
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

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvDeleteEmptyFile.setOnClickListener(v -> {
            Intent intent0 = new Intent(this, DeleteEmptyFileActivity.class);
            // The same target screen serves both entries; true here, against false for the
            // directory entry, is the only thing that tells them apart.
            intent0.putExtra("isFile", true);
            startActivity(intent0);
        });
        binding.tvDeleteEmptyDirectory.setOnClickListener(v -> {
            Intent intent0 = new Intent(this, DeleteEmptyFileActivity.class);
            intent0.putExtra("isFile", false);
            startActivity(intent0);
        });
        // Unlike the two entries above, this one passes no extras.
        binding.tvDeleteCache.setOnClickListener(v -> startActivity(new Intent(this, DeleteCacheActivity.class)));
    }
}
