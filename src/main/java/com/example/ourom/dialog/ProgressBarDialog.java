/*
 * Shows a progress bar with a message and a text label, kept in four public fields. onCreate fills
 * the fields from saved state or the creation arguments, onSaveInstanceState writes them back
 * under the same keys, and initData pushes them into the views. Later, HashMap events from the
 * default EventBus whose keys start with "ProgressBarDialog_" update single fields, and the views
 * too once the binding exists. A sticky ProgressBarDialogDismissBean closes the dialog and is then
 * removed.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogProgressBarBinding;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressBarDialog extends BaseDialogFragment<DialogProgressBarBinding, BaseViewModel> {

    public String message;
    public int progress;
    public int maxProgress;
    public String progressText;

    @Override
    public DialogProgressBarBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogProgressBarBinding.inflate(getLayoutInflater(), null, false);
    }

    /**
     * The values go into the arguments so they outlive fragment recreation, and onCreate reads
     * them when there is no saved state.
     */
    public static ProgressBarDialog newInstance(String message, int progress, int maxProgress, String progressText) {
        ProgressBarDialog fragment = new ProgressBarDialog();
        Bundle argument = new Bundle();
        argument.putString("message", message);
        argument.putInt("progress", progress);
        argument.putInt("maxProgress", maxProgress);
        argument.putString("progressText", progressText);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both flags are set before super.onCreate, so they are already in place while the base
        // onCreate runs.
        useEventBus = true;
        cancelable = false;
        super.onCreate(savedInstanceState);
        // Restore saved state, falling back to the creation arguments
        if (savedInstanceState == null)
            savedInstanceState = getArguments();
        // Missing keys fall back to "", 0, 100 and "0%". If both bundles are null, the fields keep
        // their Java defaults (null and 0).
        if (savedInstanceState != null) {
            message = savedInstanceState.getString("message", "");
            progress = savedInstanceState.getInt("progress", 0);
            maxProgress = savedInstanceState.getInt("maxProgress", 100);
            progressText = savedInstanceState.getString("progressText", "0%");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those used in newInstance, so onCreate reads a saved bundle and the
        // arguments the same way.
        outState.putString("message", message);
        outState.putInt("progress", progress);
        outState.putInt("maxProgress", maxProgress);
        outState.putString("progressText", progressText);
    }

    @Override
    public void initData() {
        binding.tvMessage.setText(message);
        binding.progress.setProgress(progress);
        binding.progress.setMax(maxProgress);
        binding.tvProgress.setText(progressText);
    }

    /**
     * Delivered on the main thread so the views can be touched. Each key is handled on its own,
     * and one map may carry several keys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMap(HashMap<String, Object> map) {
        Object messageObj = map.get("ProgressBarDialog_setMessage");
        if (messageObj != null) {
            message = (String) messageObj;
            // The field is updated even while the binding is null, so initData later shows the
            // latest value.
            if (binding != null) {
                binding.tvMessage.setText(message);
            }
        }

        Object progressObj = map.get("ProgressBarDialog_setProgress");
        if (progressObj != null) {
            // The cast unboxes an Integer, so a value of any other type throws ClassCastException.
            progress = (int) progressObj;

            if (binding != null) {
                binding.progress.setProgress(progress);
            }

            // Without an explicit text the label becomes "progress/max", for example progress 30
            // with max 100 gives "30/100".
            Object proObj = map.get("ProgressBarDialog_setProgressText");
            if (proObj == null) {
                progressText = progress + "/" + maxProgress;
            } else {
                progressText = (String) proObj;
            }
            if (binding != null) {
                binding.tvProgress.setText(progressText);
            }
        }

        // This block runs after the progress block. A map with both keys first builds the text
        // with the old max and then rebuilds it. For example, progress 50, old max 100, new max
        // 200 gives "50/100", then "50/200".
        Object maxProgressObj = map.get("ProgressBarDialog_setMaxProgress");
        if (maxProgressObj != null) {
            maxProgress = (int) maxProgressObj;
            if (binding != null) {
                binding.progress.setMax(maxProgress);
            }
            Object proObj = map.get("ProgressBarDialog_setProgressText");
            if (proObj == null) {
                progressText = progress + "/" + maxProgress;
            } else {
                progressText = (String) proObj;
            }
            if (binding != null) {
                binding.tvProgress.setText(progressText);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusProgressBarDialogDismissBean(ProgressBarDialogDismissBean progressBarDialogDismissBean) {
        dismiss();
        // Sticky events are handed to new subscribers when they register, so removing it stops a
        // later dialog from closing straight away.
        EventBus.getDefault().removeStickyEvent(ProgressBarDialogDismissBean.class);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initLister() {

    }
}
