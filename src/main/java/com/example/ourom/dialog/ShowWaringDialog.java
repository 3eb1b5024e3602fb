/*
 * Shows a warning with a title, a message and a single OK button, and signals the parent through a
 * fragment result when OK is tapped. onCreate reads the arguments that newInstance packed.
 * initData fills the texts and, when isTime is set, keeps OK disabled behind a countdown that
 * re-enables it when the count reaches zero. The result bundle is empty, so the action request key
 * is the only information a listener receives.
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
import com.example.ourom.databinding.DialogShowWaringBinding;
import com.example.ourom.utils.DateCountDown;

public class ShowWaringDialog extends BaseDialogFragment<DialogShowWaringBinding,BaseViewModel> {
    public String title;
    public String message;
    public boolean isTime;
    public String action;

    @Override
    public DialogShowWaringBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowWaringBinding.inflate(getLayoutInflater(), null, false);
    }
    public static ShowWaringDialog newInstance(String title, String message, boolean isTime,String action) {
        ShowWaringDialog dialogFragment = new ShowWaringDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("isTime", isTime);
        args.putString("action", action);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // cancelable is cleared before the base onCreate runs, and before the arguments are read.
        cancelable = false;
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            title=bundle.getString("title");
            message=bundle.getString("message");
            isTime=bundle.getBoolean("isTime",false);
            action=bundle.getString("action","");
        }
    }

    @Override
    public void initLister() {
        binding.tvOk.setOnClickListener(v->{
            dismiss();
            // 设置结果并通知父 Fragment
            Bundle result = new Bundle();
            getParentFragmentManager().setFragmentResult(action, result);
        });
    }

    @Override
    public void initData() {
        // A missing or empty title falls back to the warning string.
        if(TextUtils.isEmpty(title)){
            title= getResources().getString(R.string.warning);
        }
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        // Without isTime the button keeps whatever state the layout gives it.
        if(isTime){
            dateCountDown=new DateCountDown(0, 0, 0, 10);
            // The listener receives day, hour, minute and second values. On every nonzero tick the
            // label shows only mSecond, as the ok text followed by "(" + seconds + the s string +
            // ")", the button is disabled and gets the d2 background. The all-zero tick restores
            // the plain label, enables the button and applies the theme background.
            dateCountDown.setCountDownLister((mDay, mHour, mMin, mSecond) -> {
                if(mDay==0&&mHour==0&&mMin==0&&mSecond==0){
                    binding.tvOk.setText(getResources().getString(R.string.ok));
                    binding.tvOk.setEnabled(true);
                    binding.tvOk.setBackgroundResource(R.drawable.shape_corners_theme);
                }else{

                    binding.tvOk.setText(getResources().getString(R.string.ok)+"("+mSecond+getResources().getString(R.string.s)+")");
                    binding.tvOk.setEnabled(false);
                    binding.tvOk.setBackgroundResource(R.drawable.shape_corners_theme_d2);

                }

            });
        }
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }


}
