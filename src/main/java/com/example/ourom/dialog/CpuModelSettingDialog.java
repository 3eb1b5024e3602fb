/*
 * Lets the user pick one CPU mode from a string array and hands it back as a fragment result.
 * newInstance packs the array, type and result key into arguments, and onCreate restores them. The
 * adapter shows each mode as plain text and moves the shared selectPosition on tap. OK checks
 * root, then sends the chosen string as "model" with type under "action", keyed by the action
 * field.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogCpuModelSettingBinding;
import com.example.ourom.databinding.ItemCpuSelectBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 *   描述：CPU模式设置
 */
public class CpuModelSettingDialog extends BaseDialogFragment<DialogCpuModelSettingBinding, BaseViewModel> {
    /**
     * Null if the arguments are missing, which would break the OK handler and the adapter.
     */
    public List dataList;
    /**
     * Written by row taps and read by OK; 0 preselects the first mode.
     */
    public int selectPosition;
    public String type;
    /**
     * Used as the fragment result key; type is sent inside the bundle instead.
     */
    public String action;

    public static CpuModelSettingDialog newInstance(String[] array,String type,String action) {
        CpuModelSettingDialog dialog = new CpuModelSettingDialog();
        Bundle bundle = new Bundle();
        // Arrays.asList throws on a null array. The key "cpuModeArray" must match the one read in
        // onCreate.
        bundle.putStringArrayList("cpuModeArray", new ArrayList<>(Arrays.asList(array)));
        bundle.putString("type", type);
        bundle.putString("action", action);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataList = bundle.getStringArrayList("cpuModeArray");
            type = bundle.getString("type","");
            action = bundle.getString("action","");
        }
    }

    @Override
    public DialogCpuModelSettingBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogCpuModelSettingBinding.inflate(getLayoutInflater(),null,false);
    }

    @Override
    public void initLister() {
        binding.previewTvCancel.setOnClickListener(v -> dismiss());

        binding.previewTvOk.setOnClickListener(v -> {
            // A failed root check keeps the dialog open without sending anything.
            if (!baseActivity.checkRoot()){
                return;
            }

            // With no modes, nothing is sent and the dialog just closes.
            if (!dataList.isEmpty()){
                String result = (String) dataList.get(selectPosition);
                Bundle bundle = new Bundle();
                bundle.putString("action",type);
                bundle.putString("model",result);
                // Reaches whichever listener the parent fragment manager has registered under the
                // action key.
                getParentFragmentManager().setFragmentResult(action, bundle);
            }
            dismiss();
        });
    }

    @Override
    public void initData() {
        binding.rv.setAdapter(new Adapter(R.layout.item_cpu_select, dataList));
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    public class Adapter extends BaseViewBindingAdapter<String, ItemCpuSelectBinding>{
        public Adapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @NonNull
        @Override
        public BaseViewBindHolder getViewBinding(int viewType, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new BaseViewBindHolder(ItemCpuSelectBinding.inflate(inflater, parent, false));
        }

        @Override
        public void convert(BaseViewBindHolder viewBindHolder, String s) {
            ItemCpuSelectBinding binding = (ItemCpuSelectBinding) viewBindHolder.getViewBind();
            // Shows the mode string as given, with no unit conversion.
            binding.tvMhz.setText(s);
            // The row is marked selected only when selectPosition equals its adapter position.
            if (selectPosition == viewBindHolder.getAbsoluteAdapterPosition()){
                binding.rbSelect.setImageResource(R.drawable.ic_delected_64px);
            }else {
                binding.rbSelect.setImageResource(R.drawable.ic_no_select_shape);
            }

            binding.rlLayout.setOnClickListener(v -> {
                // A tap on the current row is ignored. Otherwise the whole list rebinds so exactly
                // one row shows the selected icon.
                if (selectPosition == viewBindHolder.getLayoutPosition()){
                    return;
                }

                selectPosition = viewBindHolder.getLayoutPosition();
                notifyDataSetChanged();
            });
        }
    }
}
