/*
 * Collects a new size in GB for the super partition, checks it against the current size, and posts
 * it in sectors over EventBus for a subscriber to act on. initData loads the current "super" entry
 * from Constants.sectorsInfoAllMap into superInfo and shows its size; the OK handler compares the
 * input against it. Rejected input either opens a ShowWaringDialog or, when superInfo is missing,
 * shows a toast; in both cases this dialog stays open.
 */
package com.example.ourom.dialog;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.databinding.DialogShowKuorongSuperBinding;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShowKuorongSuperDialog extends BaseDialogFragment<DialogShowKuorongSuperBinding, BaseViewModel> {
    /**
     * Current super partition info; null when the map has no "super" entry, in which case OK shows
     * a toast instead of proceeding.
     */
    public SectorsInfoBean superInfo;
    @Override
    public DialogShowKuorongSuperBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogShowKuorongSuperBinding.inflate(getLayoutInflater(),null,false);
    }

    @Override
    public void initLister() {
        // Acknowledgement checkbox: OK reads its selected state, and the image only mirrors it.
        binding.llSelect.setOnClickListener(view->{
            if(binding.ivSelect.isSelected()){
                binding.ivSelect.setSelected(false);
                binding.ivSelect.setImageResource(R.mipmap.ic_select_false);
            }else {
                binding.ivSelect.setSelected(true);
                binding.ivSelect.setImageResource(R.mipmap.ic_select_true);
            }
        });
        binding.tvCancel.setOnClickListener(view->{
            dismiss();
        });
        binding.tvOk.setOnClickListener(view->{
            String text = binding.etInput.getText().toString();
            // Checks run in order: checkbox, empty input, missing superInfo, then size. An
            // unticked box and an empty field show the same warning text. The size must exceed the
            // current one: for input "8", gbToSectors(8) must be greater than the current sector
            // count, otherwise a second warning text is shown.
            if(binding.ivSelect.isSelected()){
                if(TextUtils.isEmpty(text)){
                    ShowWaringDialog.newInstance(getResources().getString(R.string.disclaimer_dialog_message),getResources().getString(R.string.kuorong_fristdialog_toast),false,"ShowKuorongSuperDialog_ShowWaringDialog_action").show(getParentFragmentManager(),"ShowWaringDialog");
                }else if(superInfo == null){
                    StringUtils.showToast(getResources().getString(R.string.no_calculated_text));
                } else if (StringUtils.strToLong(superInfo.getSectorsSize()) >= StringUtils.gbToSectors(StringUtils.strToLong(text))) {
                    // The requested size must be larger than the current super partition
                    ShowWaringDialog.newInstance(getResources().getString(R.string.disclaimer_dialog_message),getResources().getString(R.string.kuorong_fristdialog_toast2),false,"ShowKuorongSuperDialog_ShowWaringDialog_action").show(getParentFragmentManager(),"ShowWaringDialog");
                }else {
                    Map map = new HashMap();
                    // The payload is a single-entry map whose value is the sector count as a
                    // decimal string, looked up by this key.
                    map.put("ShowKuorongSuperDialog_kuorongSuper2",StringUtils.gbToSectors(StringUtils.strToLong(text)) +"");
                    EventBus.getDefault().post(map);
                    dismiss();
                }
            }else {
                ShowWaringDialog.newInstance(getResources().getString(R.string.disclaimer_dialog_message),getResources().getString(R.string.kuorong_fristdialog_toast),false,"ShowKuorongSuperDialog_ShowWaringDialog_action").show(getParentFragmentManager(),"ShowWaringDialog");
            }
        });
    }

    @Override
    public void initData() {
        // The box starts ticked, so OK can proceed without the user touching it.
        binding.ivSelect.setSelected(true);
        // At most two digits in a number-only field, so the requested size ranges from 0 to 99 GB.
        binding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        superInfo = Constants.sectorsInfoAllMap.get("super");
        if(superInfo != null){
            // Shows the current size converted from sectors to GB.
            binding.tvSuper.setText(getResources().getString(R.string.sizeInfo_lala) + StringUtils.sectorsToGB(StringUtils.strToLong(superInfo.getSectorsSize())) + "GB");
        }
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
}
