/*
 * Shows a list of GPU mode strings as a single-choice dialog and sends the chosen one to the
 * parent fragment manager. newInstance stores the array under "gpuModeArray" together with type
 * and action, and onCreate reads them back. The adapter shows each string unchanged and moves the
 * shared selectPosition when a row is tapped. On OK, only after baseActivity.checkRoot() returns
 * true, the selected string goes out as "level" under the request key in action.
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
import com.example.ourom.databinding.DialogGpuModelSettingBinding;
import com.example.ourom.databinding.ItemGpuSelectBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GpuModelSettingDialog extends BaseDialogFragment<DialogGpuModelSettingBinding, BaseViewModel> {
    /**
     * Filled from the "gpuModeArray" argument and read by both the adapter and the OK handler.
     */
    public List dataList;
    public String type;
    public String action;
    /**
     * Selected row index; the int default of 0 preselects the first entry.
     */
    public int selectPosition;

    public static GpuModelSettingDialog newInstance(String[] gpuFrequencyArray, String type, String action) {
        GpuModelSettingDialog fragment = new GpuModelSettingDialog();
        Bundle bundle = new Bundle();
        // The array is copied into an ArrayList because the bundle only stores ArrayList
        // instances.
        bundle.putStringArrayList("gpuModeArray", new ArrayList<>(Arrays.asList(gpuFrequencyArray)));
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
            dataList = arguments.getStringArrayList("gpuModeArray");
            // Missing or null values become "" rather than null.
            type = arguments.getString("type", "");
            action = arguments.getString("action", "");
        }
    }

    @Override
    public DialogGpuModelSettingBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The passed inflater and container are not used; the layout is inflated without a parent.
        return DialogGpuModelSettingBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        binding.previewTvCancel.setOnClickListener(v -> dismiss());

        binding.previewTvOk.setOnClickListener(v -> {

            // A failed check leaves the dialog open with nothing sent.
            if (!baseActivity.checkRoot()) {
                return;
            }

            // An empty list sends no result, but the dialog still dismisses.
            if (!dataList.isEmpty()) {
                Bundle bundle = new Bundle();
                // type travels inside the bundle as "action", while the field action names the
                // result key.
                bundle.putString("action", type);
                bundle.putString("level", (String) dataList.get(selectPosition));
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
            // Unlike the frequency dialog, the string is shown as given, with no unit conversion.
            binding.tvMhz.setText(item);

            // The highlight is recomputed on each bind from the shared selectPosition.
            if (selectPosition == helper.getAbsoluteAdapterPosition()) {
                binding.rbSelect.setImageResource(R.drawable.rb_primary);
            } else {
                binding.rbSelect.setImageResource(R.drawable.rb);
            }

            binding.rlLayout.setOnClickListener(v -> {
                // A tap on the current selection is ignored.
                if (selectPosition == helper.getLayoutPosition()) {
                    return;
                }
                selectPosition = helper.getLayoutPosition();
                // A full refresh rebinds both the previously and the newly selected rows.
                notifyDataSetChanged();
            });
        }

    }
}
