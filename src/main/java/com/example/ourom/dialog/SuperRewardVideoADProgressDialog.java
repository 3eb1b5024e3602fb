/*
 * Unlocks the "temporaryProductionPermission" flag in MMKV storage once the user has watched
 * enough ads, and shows progress as a bar and an "n/total" label. A tap on the look button
 * requests a reward video and an interstitial. Each EventBus string equal to the reward-video tag
 * plus "_onADClose" adds one to count. Reaching ADCount runs videoADEnd, which writes the flag,
 * shows a snackbar and dismisses. count is kept across recreation in the saved state bundle.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogSuperRewardVideoadProgressBinding;
import com.example.ourom.utils.ADUtils;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodUtils;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperRewardVideoADProgressDialog extends BaseDialogFragment<DialogSuperRewardVideoadProgressBinding, BaseViewModel> {
    public int count = 0;
    /**
     * Number of ad closes needed; reaching it, by event or by a later tap, triggers videoADEnd.
     */
    public int ADCount = 5;

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true when the base class's onCreate
        // runs.
        useEventBus = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public DialogSuperRewardVideoadProgressBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The passed inflater and container are not used; the view comes from the fragment's own
        // inflater with no parent.
        return DialogSuperRewardVideoadProgressBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        binding.tvLook.setOnClickListener(view -> {
            // 防止重复点击，1秒后恢复
            binding.tvLook.setEnabled(false);
            binding.tvLook.postDelayed(() -> {
                binding.tvLook.setEnabled(true);
            }, 1000);

            // Below the target a tap only requests ads, and count rises later in eventBusStr; once
            // count reaches ADCount, for example 5 of 5, a tap grants the flag directly.
            if (count < ADCount) {
                ADUtils.getRewardVideoAD(baseActivity, "SuperRewardVideoADProgressDialog_show_videoAD");
                ADUtils.getUnifiedInterstitialAD(baseActivity, "SuperRewardVideoADProgressDialog_show_UnifiedInterstitialAD");
            } else {
                videoADEnd();
            }
        });

        binding.tvExplain.setOnClickListener(view -> {
            ShowWaringDialog.newInstance(getResources().getString(R.string.waring), getResources().getString(R.string.SuperRewardVideoADProgressDialog_tvExplain), false, "SuperRewardVideoADProgressDialog_ShowWaringDialog_action").show(getParentFragmentManager(), "ShowWaringDialog");
        });
    }

    @Override
    public void initData() {
        binding.progressHorizontal.setProgress(count);
        // On a fresh dialog this shows 0 and "0/5".
        binding.tvProgress.setText(count + "/" + ADCount);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only count is saved; onViewStateRestored reads it back under the same key.
        outState.putInt("count", count);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The binding check keeps the restore away from views that do not exist; with no saved
        // bundle nothing changes here.
        if (savedInstanceState != null && binding != null) {
            count = savedInstanceState.getInt("count");
            binding.progressHorizontal.setProgress(count);
            binding.tvProgress.setText(count + "/" + ADCount);
        }
    }

    // 广告结束
    public final void videoADEnd() {
        // 暂时的生产权限
        MMKVStorageUtils.put("temporaryProductionPermission", true);

        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.temporaryProductionPermissionOk), Snackbar.LENGTH_SHORT, null);

        dismiss();
    }

    /**
     * EventBus calls this on the main thread, so the view updates below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        switch (str) {
            case "SuperRewardVideoADProgressDialog_show_videoAD_onADClose":
                // Each matching close adds one and refreshes both views; for example, from 4 of 5
                // this makes 5, shows "5/5" and runs videoADEnd, while any other string falls to
                // default and is ignored.
                count++;
                binding.progressHorizontal.setProgress(count);
                binding.tvProgress.setText(count + "/" + ADCount);

                if (count >= ADCount) {
                    videoADEnd();
                }
                break;
            default:
                break;
        }
    }
}
