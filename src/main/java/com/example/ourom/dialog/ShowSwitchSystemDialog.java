/*
 * Shows a two-button confirmation dialog whose message and button labels come from fragment
 * arguments, and reports which button was tapped through the parent fragment manager's
 * fragment-result API. newInstance2 packs the arguments. onCreate unpacks them into the public
 * fields, initData fills the views, and initLister sends the result under the request key held in
 * action. The tapped button is named by the "action" entry of the result bundle, which is built
 * from type.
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
import com.example.ourom.databinding.DialogShowSwitchSystemBinding;

public class ShowSwitchSystemDialog extends BaseDialogFragment<DialogShowSwitchSystemBinding, BaseViewModel> {
    public String message;
    public String tvCancel;
    public String tvOk;
    public String type;

    public String action;
    @Override
    public DialogShowSwitchSystemBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowSwitchSystemBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initLister() {
        // Cancel reports "onCancelLister" when no type was given, and otherwise the type with
        // "_onCancelLister" appended. For example, type "reboot" yields "reboot_onCancelLister",
        // so one listener can tell apart which dialog was cancelled.
        binding.tvCancel.setOnClickListener(v->{
            dismiss();
            Bundle result = new Bundle();
            if(TextUtils.isEmpty(type)){
                type="onCancelLister";
            }else{
                type=type+"_onCancelLister";
            }
            result.putString("action", type);
            getParentFragmentManager().setFragmentResult(action, result);
        });
        // OK reports the plain type and falls back to "onOKClickLister" only when type is empty,
        // so OK and cancel results for the same type differ only by the cancel suffix.
        binding.tvOk.setOnClickListener(v->{
            dismiss();
            Bundle result = new Bundle();
            if(TextUtils.isEmpty(type)){
                type="onOKClickLister";
            }
            result.putString("action", type);
            getParentFragmentManager().setFragmentResult(action, result);
        });

    }

    public static ShowSwitchSystemDialog newInstance2(String message,String tvCancel,String tvOk,String type,String Action) {
        ShowSwitchSystemDialog dialogFragment = new ShowSwitchSystemDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("tvCancel", tvCancel);
        args.putString("tvOk", tvOk);
        args.putString("type", type);
        args.putString("action", Action);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            message=bundle.getString("message");
            tvCancel=bundle.getString("tvCancel");
            tvOk=bundle.getString("tvOk");
            // type defaults to "" rather than null, so the click handlers choose their default
            // action names.
            type=bundle.getString("type","");
            action=bundle.getString("action","");
        }
    }



    @Override
    public void initData() {
        // Missing or empty labels fall back to the app's cancel and ok strings before the views
        // are filled.
        if(TextUtils.isEmpty(tvCancel)){
            tvCancel= getResources().getString(R.string.cancel);
        }
        if(TextUtils.isEmpty(tvOk)){
            tvOk= getResources().getString(R.string.ok);
        }
        binding.tvMessage.setText(message);
        binding.tvCancel.setText(tvCancel);
        binding.tvOk.setText(tvOk);

    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
}
