/*
 * Asks for a new system name in a dialog prefilled with the current one and passes the typed text
 * to the parent fragment manager under the request key in action. An empty entry shows a snackbar
 * and keeps the dialog open.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogHomeSwitchRenameBinding;
import com.example.ourom.utils.MethodUtils;

public class HomeSwitchRenameDialog extends BaseDialogFragment<DialogHomeSwitchRenameBinding, BaseViewModel> {

    /**
     * Current name from the arguments, used only to prefill the input.
     */
    public String systemName;
    /**
     * Request key under which the result is published.
     */
    public String action;

    public static HomeSwitchRenameDialog newInstance(String systemName, String action) {
        HomeSwitchRenameDialog fragment = new HomeSwitchRenameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("systemName", systemName);
        bundle.putString("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Absent or null arguments fall back to "".
            systemName = arguments.getString("systemName", "");
            action = arguments.getString("action", "");
        }

    }

    @Override
    public DialogHomeSwitchRenameBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The parameters are ignored; the layout is inflated with no parent.
        return DialogHomeSwitchRenameBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        binding.tvCancel.setOnClickListener(v -> dismiss());

        binding.tvOk.setOnClickListener(v -> {

            Editable text = binding.tdInput.getText();
            String s = text.toString();
            // Only an empty string is rejected; input made of spaces passes and is sent as typed.
            if (TextUtils.isEmpty(s)) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.system_name_error), 0, null);
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("inputSystemName", s);
            // The listener receives the text under "inputSystemName"; the dialog is dismissed only
            // after a result has been sent.
            getParentFragmentManager().setFragmentResult(action, bundle);
            dismiss();
        });
    }

    @Override
    public void initData() {
        // Runs after the listeners are set up by the base class flow and fills the field with the
        // passed name.
        binding.tdInput.setText(systemName);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
}
