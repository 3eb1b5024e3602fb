/*
 * Shows every activity declared by the package named in the "packageName" extra, each with a
 * switch showing whether it is enabled, and lets the user flip it. initData loads the activities
 * once into activityName and a backup, activityNameBak, which the search box filters by class
 * name. When checkRoot() returns true and the package is not this app, a row tap runs pm disable
 * or pm enable through MethodStatusUtils.shizukuOrShell and flips the switch. It then posts a
 * HashMap on EventBus so the list screen changes that package's disabled count by +1 or -1.
 */
package com.example.ourom.activity.menu;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityFourComponentsActivityItemBinding;
import com.example.ourom.databinding.ItemActivityListBinding;
import com.example.ourom.utils.MethodStatusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 管理
 */
public class FourComponentsActivityItemActivity extends BaseActivity<ActivityFourComponentsActivityItemBinding, BaseViewModel> {

    /**
     * Adapter's list. activityNameBak keeps the unfiltered list that searches read from.
     */
    public List activityName;
    /**
     * Echoed back in every posted event so the list screen knows which tab's row to update.
     */
    public boolean isUserApp;
    public List activityNameBak;
    public ItemAdapter itemAdapter;

    @Override
    public ActivityFourComponentsActivityItemBinding getBinding() {
        return ActivityFourComponentsActivityItemBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        // Returns false: this screen only posts events and has no subscriber.
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        String pn = getIntent().getStringExtra("packageName");
        // Defaults to true when the extra is missing.
        isUserApp = getIntent().getBooleanExtra("isUserApp",true);
        activityName = new ArrayList();
        activityNameBak = new ArrayList();
        // Any exception, such as an unknown package name, is swallowed. The list stays empty but
        // the adapter is still attached below, so the screen shows an empty list.
        try {
            binding.ivApplication.setImageDrawable(getPackageManager().getApplicationIcon(pn));
            PackageInfo packageInfo = getPackageManager().getPackageInfo(pn, PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activities = packageInfo.activities;
            // The array is null when the package declares no activities.
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    activityName.add(info);
                }
                activityNameBak.addAll(activityName);
            }
        } catch (Exception ignored) {

        }
        itemAdapter = new ItemAdapter(activityName);
        binding.list.setAdapter(itemAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                List list = new ArrayList();
                // Case-insensitive substring match on the fully qualified class name; for example,
                // "main" matches "com.a.MainActivity".
                String keyword = editable.toString().toLowerCase();
                for (ActivityInfo item : (List<ActivityInfo>) activityNameBak) {
                    if (item.name.toLowerCase().contains(keyword)) {
                        list.add(item);
                    }
                }
                if (itemAdapter != null) {
                    itemAdapter.setNewData(list);
                }
            }
        });
    }

    public class ItemAdapter extends BaseViewBindingAdapter<ActivityInfo, ItemActivityListBinding> {

        public ItemAdapter(List<ActivityInfo> data) {
            super(R.layout.item_activity_list, data);
        }

        @Override
        public BaseViewBindHolder<ItemActivityListBinding> getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            return new BaseViewBindHolder(ItemActivityListBinding.inflate(FourComponentsActivityItemActivity.this.getLayoutInflater(), parent, false));
        }

        @Override
        public void convert(BaseViewBindHolder<ItemActivityListBinding> holder, ActivityInfo item) {
            ItemActivityListBinding binding = holder.getViewBind();
            binding.tvName.setText(item.name);
            int state = getPackageManager().getComponentEnabledSetting(new ComponentName(item.packageName, item.name));
            switch (state) {
                case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
                    if (item.enabled) {
                        binding.swh.setChecked(true);
                    } else {
                        binding.swh.setChecked(false);
                    }
                    break;
                case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                    binding.swh.setChecked(true);
                    break;
                case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:
                    binding.swh.setChecked(false);
                    break;
                case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                    binding.swh.setChecked(false);
                    break;
                case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER:
                    binding.swh.setChecked(false);
                    break;
                default:
                    binding.swh.setChecked(true);
            }
            // 0 为default状态
            // 1 是 生效
            // 2 是 失效
            binding.clParent.setOnClickListener(view -> {
                // Nothing happens unless checkRoot() returns true.
                if (checkRoot()) {
                    // Rows of this app's own package are excluded, so it cannot switch off its own
                    // activities.
                    if (!getPackageName().equals(item.packageName)) {
                        // The current switch state picks the command: on means disable, off means
                        // enable. The switch is flipped right after the command is issued, without
                        // reading the component state again.
                        if (binding.swh.isChecked()) {
                            MethodStatusUtils.shizukuOrShell("pm disable "+item.packageName+"/"+item.name);
                            binding.swh.setChecked(false);
                            HashMap map = new HashMap();
                            map.put("FourComponentsActivityActivity_disable_enable",item.packageName);
                            map.put("isUserApp",isUserApp);
                            // +1 raises the disabled count shown on the list screen's row for this
                            // package.
                            map.put("count",1);
                            EventBus.getDefault().post(map);
                        } else {
                            MethodStatusUtils.shizukuOrShell("pm enable "+item.packageName+"/"+item.name);
                            binding.swh.setChecked(true);
                            HashMap map = new HashMap();
                            map.put("FourComponentsActivityActivity_disable_enable",item.packageName);
                            map.put("isUserApp",isUserApp);
                            // -1 lowers that count after an enable.
                            map.put("count",-1);
                            EventBus.getDefault().post(map);
                        }
                    }
                }
            });
        }
    }
}
