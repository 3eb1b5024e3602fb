/*
 * Shows a single message in a dialog that cannot be cancelled. The message is passed to
 * newInstance, stored in the fragment arguments, read back in onCreate and written to the text
 * view in initData.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowLoadBinding;

public class ShowLoadDialog extends BaseDialogFragment<DialogShowLoadBinding, BaseViewModel> {
    public String message;

    @Override
    public DialogShowLoadBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowLoadBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    public static ShowLoadDialog newInstance(String message) {
        ShowLoadDialog fragment = new ShowLoadDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the flag is already false during the base class's
        // creation step.
        cancelable = false;

        super.onCreate(savedInstanceState);
        // 检查传递的Bundle参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when the dialog is created without newInstance, which leaves the text
            // view empty.
            message = bundle.getString("message");
        }
    }

    @Override
    public void initLister() {

    }

    @Override
    public void initData() {
        binding.tvMessage.setText(message);
    }

}
