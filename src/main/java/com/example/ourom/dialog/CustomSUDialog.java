/*
 * Edits one stored string under the key customSU. initData fills the input with the saved value.
 * OK writes the typed text back through MMKVStorageUtils, then signals the parent fragment manager
 * under the action key. The result bundle is empty, so a listener must read customSU from storage
 * itself.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogCustomSuBinding;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodUtils;

public class CustomSUDialog extends BaseDialogFragment<DialogCustomSuBinding, BaseViewModel> {

	public String action;

	public static CustomSUDialog newInstance(String action) {
		CustomSUDialog fragment = new CustomSUDialog();
		Bundle args = new Bundle();
		args.putString("action", action);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Without arguments action stays null; with arguments but no such key it becomes an
			// empty string.
			action = bundle.getString("action", "");
		}
	}

	@Override
	public DialogCustomSuBinding getBinding(LayoutInflater inflater, ViewGroup container) {
		return DialogCustomSuBinding.inflate(getLayoutInflater(), null, false);
	}

	@Override
	public void initLister() {
		binding.tvCancel.setOnClickListener(view -> dismiss());
		binding.tvOk.setOnClickListener(view -> {
			String input = binding.tdInput.getText().toString();
			// Empty input shows a snackbar and keeps the dialog open; nothing is saved or sent.
			if (TextUtils.isEmpty(input)) {
				MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.please_input_data), 0, null);
				return;
			}
			MMKVStorageUtils.put("customSU", input);
			Bundle result = new Bundle();
			getParentFragmentManager().setFragmentResult(action, result);
			dismiss();
		});
	}

	@Override
	public void initData() {
		binding.tdInput.setText(MMKVStorageUtils.getString("customSU"));
	}

	@Override
	public BaseViewModel initViewModel() {
		return null;
	}
}
