/*
 * Displays a saved Wi-Fi network's name, pre-shared key and security mode from a WifiInfoBean, and
 * lets the user copy all three to the clipboard. The bean travels as a Parcelable argument and is
 * restored in onCreate. Both initData and the copy handler read it, so it must be non-null before
 * the views are bound.
 */
package com.example.ourom.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.WifiInfoBean;
import com.example.ourom.databinding.DialogShowWifiInfoBinding;
import com.example.ourom.utils.MethodUtils;

public class ShowWifiInfoDialog extends BaseDialogFragment<DialogShowWifiInfoBinding,BaseViewModel> {
    public WifiInfoBean wifiInfoBean;


    @Override
    public DialogShowWifiInfoBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowWifiInfoBinding.inflate(getLayoutInflater(), null, false);
    }

    public static ShowWifiInfoDialog newInstance(WifiInfoBean wifiInfoBean) {
        ShowWifiInfoDialog dialogFragment = new ShowWifiInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable("wifiInfoBean", wifiInfoBean);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            wifiInfoBean=bundle.getParcelable("wifiInfoBean");
        }
    }
    @Override
    public void initLister() {
        binding.tvCopy.setOnClickListener(v->{
            // The dialog is dismissed before copying. The clipboard service and the snackbar go
            // through baseActivity rather than this dialog's views.
            dismiss();
            ClipboardManager clipboard =(ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard text repeats the three lines shown in the dialog, in the same order
            // and joined by newlines, each prefixed by its label string.
            ClipData clip = ClipData.newPlainText("Label", getResources().getString(R.string.name)+wifiInfoBean.getSsid()+"\n"
                    +getResources().getString(R.string.password)+wifiInfoBean.getPreSharedKey()+"\n"
                    +getResources().getString(R.string.password_type)+wifiInfoBean.getSecurityMode());
            clipboard.setPrimaryClip(clip);
            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.COPY_SUCCESSFUL), 0, null);
        });
        binding.tvCancel.setOnClickListener(v->{
            dismiss();
        });
    }

    @Override
    public void initData() {
        // Each label string is joined directly to its value, so any separator such as a colon must
        // be part of the string resource. A null value shows as "null".
        binding.tvName.setText(getResources().getString(R.string.name)+wifiInfoBean.getSsid());
        binding.tvPassword.setText(getResources().getString(R.string.password)+wifiInfoBean.getPreSharedKey());
        binding.tvPasswordType.setText(getResources().getString(R.string.password_type)+wifiInfoBean.getSecurityMode());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }


}
