/*
 * Informational battery dialog whose only wired behaviour is closing when previewTvOk is tapped;
 * it needs no view model, so initViewModel returns null and initData does nothing.
 */
package com.example.ourom.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowBatteryBinding;

public class ShowBatteryDialog extends BaseDialogFragment<DialogShowBatteryBinding, BaseViewModel> {
    @Override
    public DialogShowBatteryBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogShowBatteryBinding.inflate(getLayoutInflater(),null,false);
    }

    @Override
    public void initLister() {
        binding.previewTvOk.setOnClickListener(v->{
            dismiss();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
}
