/*
 * Explains why all-files storage access is needed. On OK it closes itself and then starts the
 * request for the manage-external-storage permission; Cancel only closes it.
 */
package com.example.ourom.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowExternalStorageManagerPermissionBinding;
import com.example.ourom.utils.MethodUtils;
import com.hjq.permissions.permission.PermissionLists;

public class ShowExternalStorageManagerPermissionDialog extends BaseDialogFragment<DialogShowExternalStorageManagerPermissionBinding, BaseViewModel> {
    @Override
    public DialogShowExternalStorageManagerPermissionBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogShowExternalStorageManagerPermissionBinding.inflate(getLayoutInflater(),null,false);
    }

    @Override
    public void initLister() {
        binding.tvCancel.setOnClickListener(v->{
            dismiss();
        });
        binding.tvOk.setOnClickListener(v->{
            dismiss();
            // The explanation string is handed to the request helper along with baseActivity,
            // since this fragment has already been dismissed at this point.
            MethodUtils.requestPermission(baseActivity, null, false, getResources().getString(R.string.empty_data_dialog_external_storage_manager_permission_text), PermissionLists.getManageExternalStoragePermission());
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
