/*
 * Shows a consent dialog whose two buttons decide whether the app goes on. Declining dismisses the
 * dialog and finishes the hosting activity. Accepting stores the consent under "privacyPolicy",
 * sets the in-memory Constants flag, dismisses, calls MethodStatusUtils.initGDTAdSdkSDK with the
 * application and posts a MainActivityRadeDataBean on the default EventBus.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogPrivacyPolicyBinding;
import com.example.ourom.eventbusbean.MainActivityRadeDataBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;

import org.greenrobot.eventbus.EventBus;

public class PrivacyPolicyDialog extends BaseDialogFragment<DialogPrivacyPolicyBinding, BaseViewModel> {
    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public DialogPrivacyPolicyBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPrivacyPolicyBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelable = false;
    }

    @Override
    public void initLister() {
        binding.previewTvCancel.setOnClickListener(v -> {
            dismiss();
            // Declining closes the host activity as well as the dialog.
            baseActivity.finish();
        });

        binding.previewTvOk.setOnClickListener(v -> {
            // The flag is both persisted and set in memory, so the running process and later
            // launches both see the consent.
            MMKVStorageUtils.put("privacyPolicy", Boolean.TRUE);
            Constants.PRIVACY_POLICY = true;
            dismiss();
            MethodStatusUtils.initGDTAdSdkSDK(BaseApplication.getBaseApplication());
            // The event is posted last, after both flags are set and the initialization call has
            // run.
            EventBus.getDefault().post(new MainActivityRadeDataBean());
        });
    }

    @Override
    public void initData() {

    }
}
