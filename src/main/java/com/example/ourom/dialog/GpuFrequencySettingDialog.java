/*
 * Shows a list of GPU frequency strings as a single-choice dialog and reports the chosen entry to
 * the parent fragment manager. newInstance packs the array, type and action into the arguments,
 * and onCreate unpacks them into fields. initData binds dataList to the inner adapter, whose rows
 * read and write the dialog's selectPosition. The OK listener, only when baseActivity.checkRoot()
 * returns true, sends the entry at selectPosition under the result key held in action.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogGpuFrequencySettingBinding;
import com.example.ourom.databinding.ItemGpuSelectBinding;
import com.example.ourom.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GpuFrequencySettingDialog extends BaseDialogFragment<DialogGpuFrequencySettingBinding, BaseViewModel> {
    /**
     * Raw list taken from the "gpuFrequencyArray" argument; the adapter displays it and the OK
     * handler indexes into it with selectPosition.
     */
    public List dataList;
    public String type;
    public String action;
    /**
     * Index of the highlighted row, shared by the adapter and the OK handler; as an int field it
     * starts at 0, so the first entry is preselected.
     */
    public int selectPosition;

    public static GpuFrequencySettingDialog newInstance(String[] gpuFrequencyArray, String type, String action) {
        GpuFrequencySettingDialog fragment = new GpuFrequencySettingDialog();
        Bundle bundle = new Bundle();
        // putStringArrayList takes an ArrayList, so the fixed-size Arrays.asList view is copied
        // into one.
        bundle.putStringArrayList("gpuFrequencyArray", new ArrayList<>(Arrays.asList(gpuFrequencyArray)));
        bundle.putString("type", type);
        bundle.putString("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            dataList = arguments.getStringArrayList("gpuFrequencyArray");
            // The "" default also covers a key that is present but mapped to null.
            type = arguments.getString("type", "");
            action = arguments.getString("action", "");
        }
    }

    @Override
    public DialogGpuFrequencySettingBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Ignores both parameters and inflates with the fragment's own inflater and no parent.
        return DialogGpuFrequencySettingBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        binding.previewTvCancel.setOnClickListener(v -> dismiss());

        binding.previewTvOk.setOnClickListener(v -> {

            // When the check fails the handler returns before dismiss, so the dialog stays open.
            if (!baseActivity.checkRoot()) {
                return;
            }

            // With an empty list no result is sent, but the dialog still closes below.
            if (!dataList.isEmpty()) {
                Bundle bundle = new Bundle();
                // The bundle's "action" entry carries type, while the field action is the request
                // key, so a listener must be registered under that key to receive this.
                bundle.putString("action", type);
                bundle.putString("mhz", (String) dataList.get(selectPosition));
                getParentFragmentManager().setFragmentResult(action, bundle);
            }
            dismiss();
        });
    }

    @Override
    public void initData() {
        binding.rv.setAdapter(new Adapter(R.layout.item_gpu_select, dataList));
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    public class Adapter extends BaseViewBindingAdapter<String, ItemGpuSelectBinding> {

        public Adapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            ItemGpuSelectBinding binding = ItemGpuSelectBinding.inflate(inflater, parent, false);
            return new BaseViewBindHolder(binding);
        }

        @Override
        public void convert(BaseViewBindHolder helper, String item) {
            ItemGpuSelectBinding binding = (ItemGpuSelectBinding) helper.getViewBind();
            // Raw values are divided by 1,000,000 with integer division: "585000000" shows as
            // "585MHz", and "585500000" also shows as "585MHz".
            binding.tvMhz.setText((StringUtils.strToLong(item) / 1_000_000) + "MHz");

            // Rows are rebound on every change, so each one decides its own highlight by comparing
            // its position with the shared selection.
            if (selectPosition == helper.getAbsoluteAdapterPosition()) {
                binding.rbSelect.setImageResource(R.drawable.rb_primary);
            } else {
                binding.rbSelect.setImageResource(R.drawable.rb);
            }

            binding.rlLayout.setOnClickListener(v -> {
                // Tapping the row that is already selected does nothing.
                if (selectPosition == helper.getLayoutPosition()) {
                    return;
                }
                selectPosition = helper.getLayoutPosition();
                // Rebinds every row so the old row loses the primary icon and the new one gains
                // it.
                notifyDataSetChanged();
            });
        }

    }
}
