/*
 * A page of four entries. Three of them open their own activities with plain intents that carry no
 * extras. The fourth checks root, then shows ShowRebootDialog titled with the reboot string and an
 * empty second argument. An ad is loaded into adContainer when data is set up, and flAd is handed
 * to the base class as the banner view. No view model or event bus is used.
 */
package com.example.ourom.fragment.multisystemactivity;

import android.content.Intent;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.activity.menu.ImageManageActivity;
import com.example.ourom.activity.menu.RootRecoveryActivity;
import com.example.ourom.activity.menu.VABInstallTWRPActivity;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.FragmentRecoveryBinding;
import com.example.ourom.dialog.ShowRebootDialog;
import com.example.ourom.utils.ADUtils;

/**
 * Recovery page: flash TWRP, flash a root-patched boot or recovery image, unpack and repack
 * images, and reboot (to recovery among others).
 */
public class RecoveryFragment extends BaseFragment<FragmentRecoveryBinding, BaseViewModel> {
    @Override
    public FragmentRecoveryBinding getBinding() {
        return FragmentRecoveryBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        // getRefreshAd receives the fragment itself together with the container the ad goes into.
        ADUtils.getRefreshAd(this, binding.adContainer);
    }

    @Override
    public void initListener() {
        binding.installRecovery.setOnClickListener(v -> startActivity(new Intent(baseActivity, VABInstallTWRPActivity.class)));
        binding.installRecoveryAuthority.setOnClickListener(v -> startActivity(new Intent(baseActivity, RootRecoveryActivity.class)));
        binding.seiseiRecovery.setOnClickListener(v -> startActivity(new Intent(baseActivity, ImageManageActivity.class)));
        binding.tvBoot.setOnClickListener(v -> {
            // The dialog's buttons run the reboot commands through the root shell.
            if (!baseActivity.checkRoot()) return;
            // The dialog is shown on the parent fragment manager under the tag ShowRebootDialog.
            ShowRebootDialog.newInstance(getResources().getString(R.string.reboot), "").show(getParentFragmentManager(), "ShowRebootDialog");
        });
    }
}
