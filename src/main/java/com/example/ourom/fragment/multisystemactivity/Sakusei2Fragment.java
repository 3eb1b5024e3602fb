/*
 * A static page with two buttons. btnInstall opens MultiSystemActivity with the action extra set
 * to install, and btnLookData opens JiaoChengActivity. It has no banner view, view model or event
 * bus.
 */
package com.example.ourom.fragment.multisystemactivity;

import android.content.Intent;
import android.view.ViewGroup;

import com.example.ourom.activity.menu.JiaoChengActivity;
import com.example.ourom.activity.menu.MultiSystemActivity;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.FragmentSakusei2Binding;

/**
 * Second partition page: btnInstall goes on to installing a system, btnLookData opens the
 * illustrated tutorial.
 */
public class Sakusei2Fragment extends BaseFragment<FragmentSakusei2Binding, BaseViewModel> {
    @Override
    public FragmentSakusei2Binding getBinding() {
        return FragmentSakusei2Binding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    /**
     * There is nothing to load, because the page holds no data of its own.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.btnInstall.setOnClickListener(v -> {
            Intent intent = new Intent(baseActivity, MultiSystemActivity.class);
            // This action string is the only extra sent, so the receiving screen decides what
            // install means.
            intent.putExtra("action", "install");
            startActivity(intent);
        });
        binding.btnLookData.setOnClickListener(v -> startActivity(new Intent(baseActivity, JiaoChengActivity.class)));
    }
}
