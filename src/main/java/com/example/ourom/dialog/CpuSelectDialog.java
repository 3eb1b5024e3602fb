/*
 * Shows a list of CPU strings passed in as an array and lets the user tick one or several. It
 * returns the ticked strings to the parent fragment manager as a fragment result. newInstance
 * packs the array and three settings into the arguments. onCreate turns them into SelectBean rows
 * held in dataList. The Adapter draws those rows and changes their beans in place on each tap, and
 * the OK handler reads the same beans, so selection lives only there.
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
import com.example.ourom.databinding.DialogCpuSelectBinding;
import com.example.ourom.databinding.ItemCpuSelectBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CpuSelectDialog extends BaseDialogFragment<DialogCpuSelectBinding, BaseViewModel> {

	public List dataList;
	public String type;
	public boolean singleChoice;
	public String action;

	public static CpuSelectDialog newInstance(String[] cpuArray, String type, boolean singleChoice, String action) {
		CpuSelectDialog fragment = new CpuSelectDialog();
		Bundle args = new Bundle();
		args.putStringArrayList("cpuArray", new ArrayList<>(Arrays.asList(cpuArray)));
		args.putString("type", type);
		args.putBoolean("singleChoice", singleChoice);
		args.putString("action", action);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// dataList is created even without arguments, so initData and the OK handler get an empty
		// list rather than null.
		dataList = new ArrayList();
		Bundle bundle = getArguments();
		if (bundle != null) {
			ArrayList cpuList = bundle.getStringArrayList("cpuArray");
			if (cpuList != null) {
				for (int i = 0; i < cpuList.size(); i++) {
					SelectBean selectBean = new SelectBean();
					selectBean.cpu = (String) cpuList.get(i);
					dataList.add(selectBean);
				}
			}
			type = bundle.getString("type", "");
			// With no arguments or no such key, the dialog falls back to single choice.
			singleChoice = bundle.getBoolean("singleChoice", true);
			action = bundle.getString("action", "");
		}
	}

	@Override
	public DialogCpuSelectBinding getBinding(LayoutInflater inflater, ViewGroup container) {
		return DialogCpuSelectBinding.inflate(getLayoutInflater(), null, false);
	}

	@Override
	public void initLister() {
		binding.previewTvCancel.setOnClickListener(view -> dismiss());
		binding.previewTvOk.setOnClickListener(view -> {
			// When checkRoot returns false the dialog stays open and no result is sent.
			if (!baseActivity.checkRoot()) {
				return;
			}
			// With nothing ticked, the result still goes out with an empty list.
			List cpuSelectList = new ArrayList();
			for (SelectBean selectBean : (List<SelectBean>) dataList) {
				if (selectBean.isSelect) {
					cpuSelectList.add(selectBean.cpu);
				}
			}
			Bundle result = new Bundle();
			// The result's action entry carries type, while the action argument is the request key
			// below, so a listener registered under action finds type inside the bundle.
			result.putString("action", type);
			result.putStringArrayList("cpuSelectList", new ArrayList<>(cpuSelectList));
			getParentFragmentManager().setFragmentResult(action, result);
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

	/**
	 * One row: the CPU string it shows and its tick state, which starts false.
	 */
	public class SelectBean {
		public boolean isSelect;
		public String cpu;
	}

	public class Adapter extends BaseViewBindingAdapter<SelectBean, ItemCpuSelectBinding> {

		public Adapter(int layoutResId, @Nullable List<SelectBean> data) {
			super(layoutResId, data);
		}

		@NonNull
		@Override
		public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
			return new BaseViewBindHolder(ItemCpuSelectBinding.inflate(inflater, parent, false));
		}

		@Override
		public void convert(BaseViewBindHolder baseViewHolder, SelectBean bean) {
			ItemCpuSelectBinding binding = (ItemCpuSelectBinding) baseViewHolder.getViewBind();
			binding.tvMhz.setText(bean.cpu);
			if (bean.isSelect) {
				binding.rbSelect.setImageResource(R.drawable.success);
			} else {
				binding.rbSelect.setImageResource(R.drawable.close2);
			}
			binding.rlLayout.setOnClickListener(v -> {
				// Single choice clears every bean, then marks this one, and redraws the whole list
				// because the row ticked before may be anywhere. Multi choice only flips this bean
				// and redraws its own position.
				if (singleChoice) {
					for (SelectBean datum : getData()) {
						datum.isSelect = false;
					}
					bean.isSelect = true;
					notifyDataSetChanged();
				} else {
					bean.isSelect = !bean.isSelect;
					notifyItemChanged(baseViewHolder.getLayoutPosition());
				}
			});
		}
	}
}
