/*
 * Shows a dialog with static layout text. Its only behaviour is closing itself when the OK button
 * is tapped.
 */
package com.example.ourom.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowNotIsRootBinding;

public class ShowNotIsRootDialog extends BaseDialogFragment<DialogShowNotIsRootBinding, BaseViewModel> {

    @Override
    public DialogShowNotIsRootBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowNotIsRootBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initLister() {
        // This is the only listener, and no data is loaded, so initData has nothing to do.
        binding.previewTvOk.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    @Override
    public void initData() {

    }
}
