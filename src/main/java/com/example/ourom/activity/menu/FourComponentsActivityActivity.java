/*
 * Lists installed packages that declare activities (type 0) or services (any other type), and
 * shows for each one how many of those components are disabled, split into a user tab and a system
 * tab. initData scans the packages on BaseApplication.executorService and fills userList,
 * systemList and their Bak copies. It then attaches the pager on the UI thread, and each page
 * builds an ItemAdapter over one of the lists. The search box filters the current page's Bak list
 * by app label, and switching pages clears the search. Tapping a row opens the detail screen for
 * that package, and the toggle events it posts back through EventBus change the disabled count of
 * the matching row.
 */
package com.example.ourom.activity.menu;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.FourComponentsBean;
import com.example.ourom.databinding.ActivityFourComponentsActivityBinding;
import com.example.ourom.databinding.ItemFourComponentsBinding;
import com.example.ourom.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 管理
 */
public class FourComponentsActivityActivity extends BaseActivity<ActivityFourComponentsActivityBinding, BaseViewModel> {

    /**
     * Page titles. Its size (2) also sets how many pages the pager has, so it must be filled
     * before Adapter is attached.
     */
    public List tabTitle;
    /**
     * Component kind from the "type" extra (default 0): 0 means activities; any other value means
     * services, both for counting and for which detail screen a tap opens.
     */
    public int type;
    /**
     * Beans of apps without FLAG_SYSTEM, given to the user page's ItemAdapter; systemList holds
     * the rest.
     */
    public List userList;
    public List systemList;
    /**
     * Unfiltered copies that the search reads from, because each search replaces the adapter's
     * data with a filtered list.
     */
    public List userListBak;
    public List systemListBak;
    /**
     * Clearing the text fires afterTextChanged, which refilters the newly selected page with "".
     * Every label contains the empty string, so the new page shows its full list again.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            binding.etSearch.setText("");
        }
    };
    /**
     * Set in Adapter.onBindViewHolder. They stay null until their page is bound, which is why the
     * search checks them before use.
     */
    public ItemAdapter userItemAdapter;
    public ItemAdapter systemItemAdapter;

    @Override
    public ActivityFourComponentsActivityBinding getBinding() {
        return ActivityFourComponentsActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener.
        binding.viewpager2.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        StringUtils.setEditTextInputFeed(binding.etSearch);
        // The loading dialog stays up until dismiss() runs at the end of the UI runnable posted
        // after the scan.
        showLoadDialog();
        // The scan runs off the main thread. All lists are created inside the task, so they are
        // null until it starts.
        BaseApplication.executorService.execute(() -> {
            tabTitle = new ArrayList<>();
            userList = new ArrayList<>();
            systemList = new ArrayList<>();
            userListBak = new ArrayList<>();
            systemListBak = new ArrayList<>();
            tabTitle.add(getResources().getString(R.string.user));
            tabTitle.add(getResources().getString(R.string.system));
            PackageManager pm = getPackageManager();
            // MATCH_DISABLED_COMPONENTS makes disabled components appear in the
            // activities/services arrays, so they count toward both total and disableCount.
            List<PackageInfo> packageInfoList = pm.getInstalledPackages(PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
            for (PackageInfo packageInfo : packageInfoList) {
                FourComponentsBean bean = new FourComponentsBean();
                ActivityInfo[] activityInfo = packageInfo.activities;
                ServiceInfo[] serviceInfo = packageInfo.services;
                bean.setActivities(activityInfo);
                bean.setServices(serviceInfo);
                bean.setPackageName(packageInfo.packageName);
                bean.setName(packageInfo.applicationInfo.loadLabel(pm).toString());
                bean.setIconDrawable(packageInfo.applicationInfo.loadIcon(pm));
                if (type == 0) {
                    // A package whose array is null has none of this component kind; continue
                    // skips it before it reaches either list.
                    if (activityInfo == null) {
                        bean.setTotal(0);
                        // 没有该类组件的应用不加入列表
                        continue;
                    } else {
                        bean.setTotal(activityInfo.length);
                        int count = 0;
                        for (ActivityInfo activity : activityInfo) {
                            ComponentName componentName = new ComponentName(packageInfo.packageName, activity.name);
                            int state = pm.getComponentEnabledSetting(componentName);
                            boolean isDisabled = false;
                            // An explicit setting overrides the manifest, and DEFAULT falls back
                            // to the manifest's enabled flag. Example: state DEFAULT with
                            // enabled=false counts as disabled; state ENABLED counts as enabled
                            // even if the manifest says false.
                            if (state != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                                isDisabled = state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
                            } else {
                                isDisabled = !activity.enabled;
                            }
                            if (isDisabled) {
                                count++;
                            }
                        }
                        bean.setDisableCount(count);
                    }
                } else {
                    // Same counting rule as the activity branch, applied to services.
                    if (serviceInfo == null) {
                        bean.setTotal(0);
                        continue;
                    } else {
                        bean.setTotal(serviceInfo.length);
                        int count = 0;
                        for (ServiceInfo service : serviceInfo) {
                            ComponentName componentName = new ComponentName(packageInfo.packageName, service.name);
                            int state = pm.getComponentEnabledSetting(componentName);
                            boolean isDisabled = false;
                            if (state != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                                isDisabled = state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
                            } else {
                                isDisabled = !service.enabled;
                            }
                            if (isDisabled) {
                                count++;
                            }
                        }
                        bean.setDisableCount(count);
                    }
                }
                // Sorted into a tab by the FLAG_SYSTEM bit alone, so an updated system app, which
                // keeps that flag, lands in the system tab.
                if (isUserApp(packageInfo.applicationInfo)) {
                    userList.add(bean);
                } else {
                    systemList.add(bean);
                }
            }
            // The backups share the same bean objects as the displayed lists.
            userListBak.addAll(userList);
            systemListBak.addAll(systemList);
            // View changes must happen on the main thread, after every list is complete.
            runOnUiThread(() -> {
                // 设置TabLayout为可滚动模式
                binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                // 设置ViewPager2的适配器
                binding.viewpager2.setAdapter(new Adapter());
                // 使用TabLayoutMediator将TabLayout和ViewPager2绑定在一起
                new TabLayoutMediator(binding.tabLayout, binding.viewpager2, (tab, position) -> {
                    // 根据位置设置Tab标题
                    tab.setText((CharSequence) tabTitle.get(position));
                }).attach();
                dismiss();
            });
        });
    }

    /**
     * True when the FLAG_SYSTEM bit is clear.
     */
    private boolean isUserApp(ApplicationInfo info) {
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    @Override
    public void initListener() {
        // The back icon just closes this screen.
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.viewpager2.registerOnPageChangeCallback(pageChangeCallback);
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
                // Case-insensitive substring match on the app label; for example, keyword "cam"
                // matches "Camera".
                String keyword = editable.toString().toLowerCase();
                // Page 0 is the user tab and any other page is the system tab, matching the
                // binding order in Adapter.
                if (binding.viewpager2.getCurrentItem() == 0) {
                    for (FourComponentsBean item : (List<FourComponentsBean>) userListBak) {
                        if (item.getName().toLowerCase().contains(keyword)) {
                            list.add(item);
                        }
                    }
                    // The adapter may still be null if its page has not been bound yet.
                    if (userItemAdapter != null) {
                        userItemAdapter.setNewData(list);
                    }
                } else {
                    for (FourComponentsBean item : (List<FourComponentsBean>) systemListBak) {
                        if (item.getName().toLowerCase().contains(keyword)) {
                            list.add(item);
                        }
                    }
                    if (systemItemAdapter != null) {
                        systemItemAdapter.setNewData(list);
                    }
                }
            }
        });
    }

    /**
     * Handles the maps posted by the detail screen: the key holds a package name, and "count" is
     * +1 after a disable or -1 after an enable. Maps without that key are ignored. It picks the
     * adapter by "isUserApp", finds the first row with that package, adds count and redraws only
     * that row. Example: a row showing 3 disabled becomes 4 after one more component is disabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMap(HashMap map) {
        Object order = map.get("FourComponentsActivityActivity_disable_enable");
        if (order != null) {
            String packageName = (String) order;
            boolean isUserApp = (boolean) map.get("isUserApp");
            int count = (int) map.get("count");
            List data = null;
            if (isUserApp) {
                data = userItemAdapter.getData();
            } else {
                data = systemItemAdapter.getData();
            }
            // Only the rows the adapter currently holds are searched, which can be a filtered
            // subset.
            for (int i = 0; i < data.size(); i++) {
                FourComponentsBean item = (FourComponentsBean) data.get(i);
                if (item.getPackageName().equals(packageName)) {
                    item.setDisableCount(item.getDisableCount() + count);
                    if (isUserApp) {
                        userItemAdapter.notifyItemChanged(i);
                    } else {
                        systemItemAdapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Returns true; eventBusMap depends on this screen receiving posted events.
        return true;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    // ViewPager2的适配器，第0页为用户应用，第1页为系统应用
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each page inflates a layout whose RecyclerView has the id list.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_four_components_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            if (viewHolder.getAbsoluteAdapterPosition() == 0) {
                userItemAdapter = new ItemAdapter(userList);
                viewHolder.list.setAdapter(userItemAdapter);
            } else {
                systemItemAdapter = new ItemAdapter(systemList);
                viewHolder.list.setAdapter(systemItemAdapter);
            }
            viewHolder.list.setLayoutManager(layoutManager);
        }

        @Override
        public int getItemCount() {
            // Two titles, so two pages.
            return tabTitle.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public RecyclerView list;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                list = itemView.findViewById(R.id.list);
            }
        }
    }

    /**
     * Rows showing the app icon, its label, its disabled count and its component total.
     */
    public class ItemAdapter extends BaseViewBindingAdapter<FourComponentsBean, ItemFourComponentsBinding> {

        public ItemAdapter(List<FourComponentsBean> data) {
            super(R.layout.item_four_components, data);
        }

        @Override
        public BaseViewBindHolder<ItemFourComponentsBinding> getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            // Inflates with the activity's own inflater rather than the inflater passed in.
            return new BaseViewBindHolder(ItemFourComponentsBinding.inflate(FourComponentsActivityActivity.this.getLayoutInflater(), parent, false));
        }

        @Override
        public void convert(BaseViewBindHolder<ItemFourComponentsBinding> holder, FourComponentsBean item) {
            ItemFourComponentsBinding binding = holder.getViewBind();
            binding.ivApplication.setBackground(item.getIconDrawable());
            binding.tvName.setText(item.getName());
            // Concatenating with "" turns the int into text, so the CharSequence form of setText
            // is called rather than the resource-id form.
            binding.tvDisable.setText("" + item.getDisableCount());
            binding.tvTotal.setText("" + item.getTotal());
            binding.clParent.setOnClickListener(view -> {
                Intent intent = null;
                // type picks the detail screen: the activity list for 0, the service list
                // otherwise.
                if (type == 0) {
                    intent = new Intent(mContext, FourComponentsActivityItemActivity.class);
                } else {
                    intent = new Intent(mContext, FourComponentsServiceItemActivity.class);
                }
                intent.putExtra("packageName", item.getPackageName());
                // The current page tells the detail screen which tab the row came from. The screen
                // sends this back in its events so eventBusMap updates the right adapter.
                intent.putExtra("isUserApp", FourComponentsActivityActivity.this.binding.viewpager2.getCurrentItem() == 0);
                startActivity(intent);
            });
        }
    }

}
