/*
 * Collects two options and returns them to the activity's fragment manager under the request key
 * held in action. A select row toggles a checkbox image and shows or hides the compression choice.
 * Two further rows act as a radio pair between zip and zstd, and both choices are tracked through
 * the views' selected state. OK sends whether the checkbox is selected and which compression was
 * picked, while Cancel closes with no result.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowZikuBackBinding;
import com.example.ourom.utils.Constants;

public class ShowZikuBackDialog extends BaseDialogFragment<DialogShowZikuBackBinding,BaseViewModel> {
 public String action;
    @Override
    public DialogShowZikuBackBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowZikuBackBinding.inflate(getLayoutInflater(), null, false);
    }

    public static ShowZikuBackDialog newInstance(String action) {
        ShowZikuBackDialog dialogFragment = new ShowZikuBackDialog();
        Bundle args = new Bundle();
        args.putString("action", action);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            action=bundle.getString("action","");
        }
    }

    @Override
    public void initLister() {
        // Selected state and icon always change together, so isSelected is the value OK reports.
        // Hiding uses INVISIBLE, which keeps the compression row's space in the layout.
        binding.llSelect.setOnClickListener(v->{
            if(binding.ivSelect.isSelected()){
                binding.ivSelect.setSelected(false);
                binding.ivSelect.setImageResource(R.mipmap.ic_ischeckline);
                binding.rlCompression.setVisibility(View.INVISIBLE);
            }else{
                binding.ivSelect.setSelected(true);
                binding.ivSelect.setImageResource(R.mipmap.ic_is_select_bg);
                binding.rlCompression.setVisibility(View.VISIBLE);
            }
        });
        // Picking one format always clears the other, so at most one of ivZip and ivZstd is
        // selected.
        binding.llZip.setOnClickListener(v->{
            binding.ivZip.setSelected(true);
            binding.ivZip.setImageResource(R.mipmap.ic_is_select_bg);
            binding.ivZstd.setSelected(false);
            binding.ivZstd.setImageResource(R.mipmap.ic_ischeckline);
        });
        binding.llZstd.setOnClickListener(v->{
            binding.ivZstd.setSelected(true);
            binding.ivZstd.setImageResource(R.mipmap.ic_is_select_bg);

            binding.ivZip.setSelected(false);
            binding.ivZip.setImageResource(R.mipmap.ic_ischeckline);
        });
        binding.tvCancel.setOnClickListener(v->{
            dismiss();

        });
        binding.tvOk.setOnClickListener(v->{
            dismiss();
             // 设置结果并通知父 Fragment
            Bundle result = new Bundle();
            result.putBoolean("checked", binding.ivSelect.isSelected());
            // Only ivZip is consulted: whenever it is not selected the result is "zstd". The
            // compression is sent even when the checkbox is off and its row is hidden.
            result.putString("compression", binding.ivZip.isSelected()?"zip":"zstd");
            // This result goes to the activity's fragment manager, not the parent fragment manager
            // used by the other dialogs, so the listener must be registered on the activity's
            // manager.
            baseActivity.getSupportFragmentManager().setFragmentResult(action, result);
        });
    }

    @Override
    public void initData() {
        // zip starts selected, so OK reports "zip" until zstd is tapped.
        binding.ivZip.setSelected(true);
        // The extra message appears only when Constants.slot is exactly "a" or "b". Any other
        // value, including null, hides it, because equals is called on the literal.
        if("a".equals(Constants.slot)||"b".equals(Constants.slot)){
            binding.tvMessage2.setVisibility(View.VISIBLE);
        }else{
            binding.tvMessage2.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }


}
