/*
 * Shows every installed app except this one as a checkable row and sends the checked package names
 * to SubjoinDeleteCacheService to clear their cache. The app list is built on the shared executor
 * and then handed to the adapter on the UI thread. Every change to the selection recounts the
 * checked rows off the main thread and posts the number as an EventBus map, which eventHashMap
 * writes into tvCount. Other EventBus messages handled here show snackbars, open a per-app cache
 * dialog, or start a second service run (type 1) that removes the listed cache paths.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.FileDirectoryBean;
import com.example.ourom.databinding.ActivityDeleteCacheBinding;
import com.example.ourom.databinding.ItemApkSelectBinding;
import com.example.ourom.dialog.DeleteCacheAPPDialog;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.service.SubjoinDeleteCacheService;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.MethodUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeleteCacheActivity extends BaseActivity<ActivityDeleteCacheBinding, BaseViewModel> {
    /**
     * Holds the row beans read by initListener, postSelectedCount and eventHashMap;
     * postSelectedCount reads its data from an executor thread.
     */
    public ItemAdapter itemAdapter;

    @Override
    public ActivityDeleteCacheBinding getBinding() {
        return ActivityDeleteCacheBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The header toggle starts selected because every bean built below starts selected, so the
        // first tap on llSelect clears all rows.
        binding.vSelect.setSelected(true);

        itemAdapter = new ItemAdapter(new ArrayList<>());
        binding.rv.setAdapter(itemAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));

        // Every row gets a 5dp bottom offset and every row but the first gets a 5dp top offset, so
        // neighbouring rows sit 10dp apart while the first row has no top gap.
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0)
                    outRect.top = (int) DisplayUtil.dp2px(mContext, 5);

                outRect.bottom = (int) DisplayUtil.dp2px(mContext, 5);
            }
        });

        PackageManager packageManager = getPackageManager();
        List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        // With no installed apps this returns before the loading dialog, so the adapter stays
        // empty and no count is ever posted.
        if (installedApps.isEmpty()) return;
        showLoadDialog();
        // Loading labels and icons for every package is slow, so it runs on the executor.
        BaseApplication.executorService.execute(() -> {
            List<FileDirectoryBean> applicationInfoList = new ArrayList<>();
            for (ApplicationInfo appInfo : installedApps) {
                // The activity's own package is left out of the list.
                if (getPackageName().equals(appInfo.packageName)) continue;

                // Any exception while reading one app, such as the package being removed mid-loop,
                // drops only that app's row.
                try {
                    FileDirectoryBean fileDirectoryBean = new FileDirectoryBean();
                    fileDirectoryBean.setAppName((String) packageManager.getPackageInfo(appInfo.packageName, 0).applicationInfo.loadLabel(packageManager));
                    fileDirectoryBean.setPackageName(appInfo.packageName);
                    fileDirectoryBean.setIcon(packageManager.getApplicationIcon(appInfo));
                    fileDirectoryBean.setSelected(true);
                    //标记系统应用
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        fileDirectoryBean.setSystem(true);
                    }
                    applicationInfoList.add(fileDirectoryBean);
                } catch (Exception ignored) {
                }
            }
            // Adapter data must be replaced on the UI thread, and the count is posted only
            // afterwards because postSelectedCount counts the adapter's data.
            runOnUiThread(() -> {
                itemAdapter.setNewData(applicationInfoList);
                postSelectedCount();
            });
            dismiss();
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        // The header state drives both its own icon and every row's flag; rows toggled one by one
        // do not change the header.
        binding.llSelect.setOnClickListener(view -> {
            if (binding.vSelect.isSelected()) {
                binding.vSelect.setSelected(false);
                binding.vSelect.setImageResource(R.mipmap.ic_check_unselect_01);
                for (FileDirectoryBean fileDirectoryBean : itemAdapter.getData()) {
                    fileDirectoryBean.setSelected(false);
                }
                itemAdapter.notifyDataSetChanged();
            } else {
                binding.vSelect.setSelected(true);
                binding.vSelect.setImageResource(R.mipmap.ic_check_select);
                for (FileDirectoryBean fileDirectoryBean : itemAdapter.getData()) {
                    fileDirectoryBean.setSelected(true);
                }
                itemAdapter.notifyDataSetChanged();
            }
            postSelectedCount();
        });
        binding.tvDelete.setOnClickListener(view -> {
            // Nothing is collected or started unless checkRoot returns true.
            if (!checkRoot()) return;

            List<String> packageNameList = new ArrayList<>();
            for (FileDirectoryBean fileDirectoryBean : itemAdapter.getData()) {
                if (!fileDirectoryBean.isSelected()) continue;

                packageNameList.add(fileDirectoryBean.getPackageName());
            }

            // With nothing checked, the user sees a snackbar and neither the dialog nor the
            // service is started.
            if (packageNameList.isEmpty()) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.delete_cache_av_bottom_01), 0, null);

                return;
            }

            // The bar runs from 0 to the number of packages; with 3 checked apps its label starts
            // as "0/3".
            ProgressBarDialog.newInstance(getResources().getString(R.string.delete_cache_dialog_str_02), 0, packageNameList.size(), 0 + "/" + packageNameList.size()).show(getSupportFragmentManager(), "ProgressBarDialog");

            BaseApplication.executorService.execute(() -> {
                // postDelayed runs the block on rootView's thread 500 ms later, so the service
                // starts after the progress dialog has been shown.
                rootView.postDelayed(() -> {
                    Intent intent = new Intent(mContext, SubjoinDeleteCacheService.class);
                    intent.putExtra("type", 0);
                    // The list is copied into an ArrayList because putStringArrayListExtra takes
                    // only that type.
                    intent.putStringArrayListExtra("packageNameList", new ArrayList<>(packageNameList));
                    startService(intent);
                }, 500);
            });
        });
    }

    /**
     * Counts checked rows on the executor and posts the result as a one-key map; eventHashMap
     * receives it on the main thread and writes it into tvCount.
     */
    private void postSelectedCount() {
        BaseApplication.executorService.execute(() -> {
            int count = 0;
            for (FileDirectoryBean fileDirectoryBean : itemAdapter.getData()) {
                if (fileDirectoryBean.isSelected()) count++;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("DeleteCacheActivity_select_count", count);
            EventBus.getDefault().post(map);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        // Any other string is ignored.
        switch (str) {
            case "DeleteCacheActivity_notDeleteCache":
                MethodUtils.showSnackbar(this, getResources().getString(R.string.delete_cache_not_delete), 0, null);
                break;
            case "DeleteCacheActivity_delete_successful":
                MethodUtils.showSnackbar(this, getResources().getString(R.string.delete_cache_successful), 0, null);
                break;
        }
    }

    /**
     * One map may carry several keys; the count, the dialog request and the delete request are
     * each checked and handled in that order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHashMap(HashMap<String, Object> map) {
        Object select_count = map.get("DeleteCacheActivity_select_count");
        Object show_deleteCacheAPPDialog = map.get("DeleteCacheActivity_show_DeleteCacheAPPDialog");
        Object show_deleteCacheApp = map.get("DeleteCacheActivity_deleteCacheApp");

        if (select_count != null) {
            binding.tvCount.setText(getResources().getString(R.string.delete_cache_av_bottom_02) + select_count + getResources().getString(R.string.delete_cache_av_bottom_03));
        }

        // Each posted package name is matched to its row bean, so the dialog lists apps in the
        // posted order; names with no row are skipped, and a name posted twice adds its bean
        // twice.
        if (show_deleteCacheAPPDialog != null) {
            List<String> showList = (List<String>) show_deleteCacheAPPDialog;
            List<FileDirectoryBean> showList01 = new ArrayList<>();
            for (String str : showList) {
                for (FileDirectoryBean fileDirectoryBean : itemAdapter.getData()) {
                    if (str.equals(fileDirectoryBean.getPackageName())) showList01.add(fileDirectoryBean);
                }
            }

            // The dialog receives the existsCacheMap entry from this same event map.
            DeleteCacheAPPDialog.newInstance(showList01, (ConcurrentHashMap<String, Vector<String>>) map.get("existsCacheMap")).show(getSupportFragmentManager(), "DeleteCacheAPPDialog");
        }

        // For example, with user app A holding 2 cache paths and system app B holding 3, only A
        // goes into selectUserAPPList, cacheVector collects all 5 paths, and the bar starts at
        // "0/5".
        if (show_deleteCacheApp != null) {
            List<FileDirectoryBean> showList01 = (List<FileDirectoryBean>) show_deleteCacheApp;
            ConcurrentHashMap<String, Vector<String>> existsCacheMap = (ConcurrentHashMap<String, Vector<String>>) map.get("existsCacheMap");
            List<String> selectUserAPPList = new ArrayList<>();
            Vector<String> cacheVector = new Vector<>();
            for (FileDirectoryBean fileDirectoryBean : showList01) {
                // System apps still add their cache paths below; they are only left out of
                // selectUserAPPList.
                if (!fileDirectoryBean.isSystem())
                    selectUserAPPList.add(fileDirectoryBean.getPackageName());
                cacheVector.addAll(existsCacheMap.get(fileDirectoryBean.getPackageName()));
            }
            ProgressBarDialog.newInstance(getResources().getString(R.string.delete_cache_dialog_str_05), 0, cacheVector.size(), 0 + "/" + cacheVector.size()).show(getSupportFragmentManager(), "ProgressBarDialog");
            // As in the first run, the service starts 500 ms after the progress dialog is shown.
            rootView.postDelayed(() -> {
                Intent intent = new Intent(mContext, SubjoinDeleteCacheService.class);
                intent.putExtra("type", 1);
                intent.putStringArrayListExtra("selectUserAPPList", new ArrayList<>(selectUserAPPList));
                // Under the key "existsCacheMap" the service gets the flat list of paths, not the
                // map.
                intent.putStringArrayListExtra("existsCacheMap", new ArrayList<>(cacheVector));
                startService(intent);
            }, 500);
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this activity in to the EventBus events handled above.
        return true;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    //自定义适配器
    public class ItemAdapter extends BaseViewBindingAdapter<FileDirectoryBean, ItemApkSelectBinding> {

        public ItemAdapter(List<FileDirectoryBean> list) {
            // The row layout id and the initial list are passed to the base adapter.
            super(R.layout.item_apk_select, list);
        }

        @Override
        public BaseViewBindHolder<ItemApkSelectBinding> getViewBinding(int viewType, LayoutInflater layoutInflater, ViewGroup parent) {
            return new BaseViewBindHolder<>(ItemApkSelectBinding.inflate(layoutInflater, parent, false));
        }

        @Override
        public void convert(BaseViewBindHolder<ItemApkSelectBinding> holder, FileDirectoryBean bean) {
            ItemApkSelectBinding binding = holder.getViewBind();
            // Glide loads the Drawable taken from PackageManager into the row's icon view.
            Glide.with(mContext).load(bean.getIcon()).into(binding.iconDrawable);
            if (bean.isSelected()) {
                binding.ivSelect.setImageResource(R.mipmap.ic_check_select);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.ic_check_unselect_01);
            }
            binding.text.setText(bean.getAppName());

            // The listener is set again on each bind, so it always toggles the bean now shown in
            // this row; only that position is redrawn, then the count is posted again.
            binding.llLayout.setOnClickListener(view -> {
                bean.setSelected(!bean.isSelected());
                notifyItemChanged(holder.getLayoutPosition());
                postSelectedCount();
            });
        }
    }
}
