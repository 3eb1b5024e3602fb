/*
 * Lists apps with entries in existsCacheMap, lets the user tick which ones to clear, and posts the
 * choice over EventBus rather than as a fragment result. initData copies each app's collection
 * from the map into its bean and loads the app icon before building the adapter. Selection lives
 * in the FileDirectoryBean objects, which the select-all toggle, row taps and the delete handler
 * all read or write. Each change calls postSelectedCount, and its count comes back through
 * EventBus to eventBusMap, which updates the counter text.
 */
package com.example.ourom.dialog;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.FileDirectoryBean;
import com.example.ourom.databinding.DialogDeleteCacheAppBinding;
import com.example.ourom.databinding.ItemApkSelectDetailsBinding;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeleteCacheAPPDialog extends BaseDialogFragment<DialogDeleteCacheAppBinding, BaseViewModel> {

	public List<FileDirectoryBean> fileDirectoryBeanList;
	public ItemAdapter itemAdapter;
	/**
	 * Maps a package name to a collection. It arrives as a Serializable argument and is passed on
	 * unchanged in the delete event and to the detail dialog.
	 */
	public ConcurrentHashMap existsCacheMap;

	public static DeleteCacheAPPDialog newInstance(List<FileDirectoryBean> fileDirectoryBeanList, ConcurrentHashMap existsCacheMap) {
		DeleteCacheAPPDialog fragment = new DeleteCacheAPPDialog();
		Bundle args = new Bundle();
		args.putParcelableArrayList("fileDirectoryBeanList", new ArrayList<>(fileDirectoryBeanList));
		args.putSerializable("existsCacheMap", existsCacheMap);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Set before super.onCreate so the flag is already true while the base class's onCreate
		// runs.
		useEventBus = true;
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			fileDirectoryBeanList = bundle.getParcelableArrayList("fileDirectoryBeanList");
			existsCacheMap = (ConcurrentHashMap) bundle.getSerializable("existsCacheMap");
		}
	}

	@Override
	public DialogDeleteCacheAppBinding getBinding(LayoutInflater inflater, ViewGroup container) {
		return DialogDeleteCacheAppBinding.inflate(getLayoutInflater(), null, false);
	}

	@Override
	public void initLister() {
		binding.llSelect.setOnClickListener(view -> {
			// vSelect's selected state is the select-all flag. initData sets it to true, so the
			// first tap unticks every row.
			if (binding.vSelect.isSelected()) {
				binding.vSelect.setSelected(false);
				binding.vSelect.setImageResource(R.drawable.close2);
				for (FileDirectoryBean fileDirectoryBean : fileDirectoryBeanList) {
					fileDirectoryBean.setSelected(false);
				}
				itemAdapter.notifyDataSetChanged();
			} else {
				binding.vSelect.setSelected(true);
				binding.vSelect.setImageResource(R.drawable.success);
				for (FileDirectoryBean fileDirectoryBean : fileDirectoryBeanList) {
					fileDirectoryBean.setSelected(true);
				}
				itemAdapter.notifyDataSetChanged();
			}
			// The count is refreshed after either branch.
			postSelectedCount();
		});
		binding.tvCancel.setOnClickListener(view -> {
			dismiss();
		});
		binding.tvDelete.setOnClickListener(view -> {
			// Gathers the ticked beans; with none ticked a toast is shown and the dialog stays
			// open.
			List<FileDirectoryBean> arrayList = new ArrayList<>();
			for (FileDirectoryBean fileDirectoryBean : fileDirectoryBeanList) {
				if (fileDirectoryBean.isSelected()) {
					arrayList.add(fileDirectoryBean);
				}
			}
			if (arrayList.isEmpty()) {
				StringUtils.showToast(getResources().getString(R.string.no_selected));
				return;
			}
			// This map carries the chosen beans plus the whole existsCacheMap under their own
			// keys. eventBusMap here receives it too but ignores it, since it only looks for the
			// count key.
			HashMap map = new HashMap();
			map.put("DeleteCacheActivity_deleteCacheApp", arrayList);
			map.put("existsCacheMap", existsCacheMap);
			EventBus.getDefault().post(map);
			dismiss();
		});
	}

	@Override
	public void initData() {
		binding.vSelect.setSelected(true);
		for (FileDirectoryBean fileDirectoryBean : fileDirectoryBeanList) {
			// Each bean gets its own Vector copied from the map's collection for its package. That
			// package must be a key in existsCacheMap, because addAll on a null collection throws
			// NullPointerException.
			Vector vector = new Vector();
			vector.addAll((Collection) existsCacheMap.get(fileDirectoryBean.getPackageName()));
			fileDirectoryBean.setSaveData(vector);
			Drawable drawable = null;
            try {
                // If no installed app has this package name, the exception is swallowed and the
                // icon stays null.
                drawable = baseActivity.getPackageManager().getApplicationIcon(fileDirectoryBean.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
            }
			fileDirectoryBean.setIcon(drawable);
		}
		itemAdapter = new ItemAdapter(fileDirectoryBeanList);
		binding.rvList.setAdapter(itemAdapter);
		binding.rvList.setLayoutManager(new LinearLayoutManager(baseActivity));
		binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				// Every row gets 5dp below it and all but the first get 5dp above, so neighbouring
				// rows sit 10dp apart with no extra gap at the top.
				if (parent.getChildAdapterPosition(view) != 0) {
					outRect.top = (int) DisplayUtil.dp2px(baseActivity, 5f);
				}
				outRect.bottom = (int) DisplayUtil.dp2px(baseActivity, 5f);
			}
		});
		// The number is the count of apps, not of selected ones; with 3 apps the title is the
		// file_size text, then 3, then the a_data text.
		binding.vTitle.setText(getResources().getString(R.string.file_size) + fileDirectoryBeanList.size() + getResources().getString(R.string.a_data));
		postSelectedCount();
	}

	private void postSelectedCount() {
		// Count selected items off the main thread and deliver the result via EventBus
		BaseApplication.executorService.execute(() -> {
			int i = 0;
			for (FileDirectoryBean fileDirectoryBean : fileDirectoryBeanList) {
				if (fileDirectoryBean.isSelected()) {
					i++;
				}
			}
			// The key lets eventBusMap pick this event out from other HashMaps posted on the bus.
			HashMap map = new HashMap();
			map.put("DeleteCacheAPPDialog_select_count", i);
			EventBus.getDefault().post(map);
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventBusMap(HashMap map) {
		Object selectCount = map.get("DeleteCacheAPPDialog_select_count");
		if (selectCount != null) {
			binding.tvCount.setText(getResources().getString(R.string.select) + ((Integer) selectCount).intValue() + getResources().getString(R.string.a_data1));
		}
	}

	@Override
	public BaseViewModel initViewModel() {
		return null;
	}


	/**
	 * Binds each bean to a row with icon, app name and tick image, and attaches click handlers
	 * that change the bean directly.
	 */
	public class ItemAdapter extends BaseViewBindingAdapter<FileDirectoryBean, ItemApkSelectDetailsBinding> {

		public ItemAdapter(@Nullable List<FileDirectoryBean> data) {
			super(R.layout.item_apk_select_details, data);
		}

		@NonNull
		@Override
		public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
			return new BaseViewBindHolder(ItemApkSelectDetailsBinding.inflate(inflater, parent, false));
		}

		@Override
		public void convert(BaseViewBindHolder baseViewHolder, FileDirectoryBean fileDirectoryBean) {
			ItemApkSelectDetailsBinding binding = (ItemApkSelectDetailsBinding) baseViewHolder.getViewBind();
			Glide.with(mContext)
					.load(fileDirectoryBean.getIcon())
					.into(binding.iconDrawable);
			if (fileDirectoryBean.isSelected()) {
				binding.ivSelect.setImageResource(R.drawable.success);
			} else {
				binding.ivSelect.setImageResource(R.drawable.close2);
			}
			binding.text.setText(fileDirectoryBean.getAppName());
			binding.rlLayout.setOnClickListener(v -> {
				// A row tap flips only this bean, redraws its row and recounts; it leaves the
				// select-all toggle as it was.
				fileDirectoryBean.setSelected(!fileDirectoryBean.isSelected());
				notifyItemChanged(baseViewHolder.getLayoutPosition());
				DeleteCacheAPPDialog.this.postSelectedCount();
			});
			binding.ivShowDetails.setOnClickListener(v -> {
				// Opens the detail dialog with the full map, this package name and the bean's
				// copied Vector. It is shown on the parent fragment manager rather than this
				// dialog's child manager.
				DeleteCacheFileDialog.newInstance(existsCacheMap, fileDirectoryBean.getPackageName(), fileDirectoryBean.getSaveData()).show(DeleteCacheAPPDialog.this.getParentFragmentManager(), "DeleteCacheFileDialog");
			});
		}
	}
}
