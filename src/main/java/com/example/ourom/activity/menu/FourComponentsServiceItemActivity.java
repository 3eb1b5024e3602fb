/*
 * Lists every service declared by one package, including disabled ones, and lets the user filter
 * them by name and switch each one on or off. initData reads the package name from the intent and
 * fills both a working list and a backup copy, then binds them to ItemAdapter. The search watcher
 * always filters from the backup, so clearing the text brings back the full list. Tapping a row
 * runs a pm enable or disable command through MethodStatusUtils and posts an EventBus map carrying
 * the package name and a count of +1 or -1.
 */
package com.example.ourom.activity.menu;

import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityFourComponentsServiceItemBinding;
import com.example.ourom.databinding.ItemActivityListBinding;
import com.example.ourom.utils.MethodStatusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FourComponentsServiceItemActivity extends BaseActivity<ActivityFourComponentsServiceItemBinding, BaseViewModel> {
    /**
     * serviceName is the list handed to the adapter at start; serviceNameBak keeps the unfiltered
     * copy that every search reads from.
     */
    public List<ServiceInfo> serviceName, serviceNameBak;
    public ItemAdapter itemAdapter;
    /**
     * Defaults to true when the extra is absent; it is only forwarded inside the EventBus maps.
     */
    public boolean isUserApp;

    @Override
    public ActivityFourComponentsServiceItemBinding getBinding() {
        return ActivityFourComponentsServiceItemBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        String packageName = getIntent().getStringExtra("packageName");
        isUserApp = getIntent().getBooleanExtra("isUserApp", true);
        serviceName = new ArrayList<>();
        serviceNameBak = new ArrayList<>();
        // Any failure here, such as an unknown or null package name, is swallowed and leaves both
        // lists empty, so the screen shows no rows instead of crashing.
        try {
            binding.ivApplication.setImageDrawable(getPackageManager().getApplicationIcon(packageName));
            // GET_DISABLED_COMPONENTS makes services that are currently disabled appear as well,
            // so they can be switched back on.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SERVICES | PackageManager.GET_DISABLED_COMPONENTS);
            // services is null when the package declares none; both lists then stay empty.
            if (packageInfo.services != null) {
                for (ServiceInfo serviceInfo : packageInfo.services) {
                    serviceName.add(serviceInfo);
                }
                // The copy is taken after the loop so the backup starts with exactly the same
                // entries as the displayed list.
                serviceNameBak.addAll(serviceName);
            }
        } catch (Exception ignored) {
        }
        itemAdapter = new ItemAdapter(serviceName);
        binding.list.setAdapter(itemAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-insensitive substring test on the fully qualified class name.
                // For example, typing "push" keeps "com.foo.PushService". An empty query matches
                // every entry.
                List<ServiceInfo> serviceNameNew = new ArrayList<>();
                for (ServiceInfo serviceInfo : serviceNameBak) {
                    if (serviceInfo.name.toLowerCase().contains(s.toString().toLowerCase())) {
                        serviceNameNew.add(serviceInfo);
                    }
                }
                // Guards against text events that arrive before initData has created the adapter.
                if (itemAdapter != null) {
                    itemAdapter.setNewData(serviceNameNew);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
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
    public boolean useEventBus() {
        return false;
    }

    /**
     * Binds one ServiceInfo per row: its class name, a switch showing the package manager's state,
     * and a click handler that flips that state.
     */
    public class ItemAdapter extends BaseViewBindingAdapter<ServiceInfo, ItemActivityListBinding> {

        public ItemAdapter(@Nullable List<ServiceInfo> data) {
            super(R.layout.item_activity_list, data);
        }

        @Override
        public void convert(@NonNull BaseViewBindHolder<ItemActivityListBinding> baseViewBindingHolder, ServiceInfo serviceInfo) {

            ItemActivityListBinding binding = baseViewBindingHolder.getViewBind();
            binding.tvName.setText(serviceInfo.name);

            // A component setting set at runtime takes precedence over the manifest; only in the
            // DEFAULT case does the manifest's enabled flag decide the switch.
            int state = getPackageManager().getComponentEnabledSetting(new ComponentName(serviceInfo.packageName, serviceInfo.name));
            switch (state) {
                case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                    binding.swh.setChecked(true);
                    break;
                case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
                    if (serviceInfo.enabled) {
                        binding.swh.setChecked(true);
                    } else {
                        binding.swh.setChecked(false);
                    }
                    break;
                case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER:
                case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:
                    binding.swh.setChecked(false);
                    break;
            }
            // A new listener is set on every bind and replaces the one left by the row's previous
            // item.
            binding.clParent.setOnClickListener(v -> {
                // Nothing happens without root; checkRoot comes from the base activity.
                if (!checkRoot()) {
                    return;
                }
                // Toggling this app's own services is refused.
                if (getPackageName().equals(serviceInfo.packageName)) {
                    return;
                }
                // The switch's current check state, not a fresh package manager query, decides
                // whether to disable or enable the service.
                if (binding.swh.isChecked()) {
                    // Sends "pm disable <package>/<class>" and then flips the switch directly; the
                    // command's result is not read here.
                    MethodStatusUtils.shizukuOrShell("pm disable " + serviceInfo.packageName + "/" + serviceInfo.name);
                    binding.swh.setChecked(false);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("FourComponentsActivityActivity_disable_enable", serviceInfo.packageName);
                    map.put("isUserApp", isUserApp);
                    // count is +1 for a disable and -1 for an enable, sent under the same
                    // package-name key in both branches.
                    map.put("count", 1);
                    EventBus.getDefault().post(map);
                } else {
                    MethodStatusUtils.shizukuOrShell("pm enable " + serviceInfo.packageName + "/" + serviceInfo.name);
                    binding.swh.setChecked(true);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("FourComponentsActivityActivity_disable_enable", serviceInfo.packageName);
                    map.put("isUserApp", isUserApp);
                    map.put("count", -1);
                    EventBus.getDefault().post(map);
                }
            });
        }

        @Override
        public BaseViewBindHolder<ItemActivityListBinding> getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            // Inflates with attachToRoot false because the RecyclerView attaches the row view
            // itself.
            return new BaseViewBindHolder<>(ItemActivityListBinding.inflate(getLayoutInflater(), parent, false));
        }
    }
}
