/*
 * Shows a searchable list of applications with each one's battery-optimization exemption, and lets
 * the user flip that exemption per app. newInstance puts the list in the arguments, onCreate reads
 * it into data, and initData loads icons, copies everything into dataBackup and hands data to the
 * Adapter. After that, the three tab click listeners and the search watcher each rebuild data in
 * place from dataBackup, asking PowerManager which packages are exempt, then notify the adapter.
 * Tapping a row runs a shell command through MethodStatusUtils and rereads PowerManager to report
 * success or failure.
 */
package com.example.ourom.fragment.batteryoptimize;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.ourom.R;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApplicationBean;
import com.example.ourom.databinding.FragmentBatteryOptimizeBinding;
import com.example.ourom.databinding.ItemApplicationBatteryOptimizeBinding;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplicationBatteryOptimizeFragment extends BaseFragment<FragmentBatteryOptimizeBinding, BaseViewModel> {
    public Adapter adapter;
    /**
     * The visible list. The Adapter holds this same list object, so every filter clears and
     * refills it in place; assigning a new list here would leave the adapter drawing the old one.
     */
    public List<ApplicationBean> data;
    /**
     * The full, unfiltered list, filled once in initData after icons are loaded. Every tab and
     * search filter rebuilds data from it, so it must never be filtered itself.
     */
    public List<ApplicationBean> dataBackup;

    /**
     * The list is copied into an ArrayList because Bundle.putParcelableArrayList accepts only that
     * type. This also means later changes to the caller's list do not reach the fragment.
     */
    public static ApplicationBatteryOptimizeFragment newInstance(List<ApplicationBean> list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", new ArrayList<>(list));
        ApplicationBatteryOptimizeFragment applicationBatteryOptimizeFragment = new ApplicationBatteryOptimizeFragment();
        applicationBatteryOptimizeFragment.setArguments(bundle);
        return applicationBatteryOptimizeFragment;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // initData reads both data and dataBackup without a null check, so the fragment has to be
        // created through newInstance for its arguments to exist.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.data = arguments.getParcelableArrayList("data");
            this.dataBackup = new ArrayList();
        }
        super.onCreate(bundle);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public FragmentBatteryOptimizeBinding getBinding() {
        return FragmentBatteryOptimizeBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        StringUtils.setEditTextInputFeed(this.binding.etSearch);
        // The All tab starts selected, which matches the unfiltered list shown first.
        // afterTextChanged reads these selected flags to decide which filter to reapply.
        this.binding.ivAll.setSelected(true);
        for (int i = 0; i < this.data.size(); i++) {
            ApplicationBean applicationBean = this.data.get(i);
            Drawable drawable = null;
            try {
                // Each icon is looked up once here and stored on the bean. A package that is no
                // longer installed leaves a null icon, which is later passed to Glide as is.
                drawable = this.baseActivity.getPackageManager().getApplicationIcon(applicationBean.getPackageName());
            } catch (PackageManager.NameNotFoundException unused) {
            }
            applicationBean.setIcon(drawable);
        }
        // The copy runs after icons are set, so both lists share the same bean objects and the
        // icons survive every later rebuild from dataBackup.
        this.dataBackup.addAll(this.data);
        Adapter adapter = new Adapter(this.data);
        this.adapter = adapter;
        this.binding.rvApplication.setAdapter(adapter);
        this.binding.rvApplication.setLayoutManager(new LinearLayoutManager(this.baseActivity));
    }

    @Override
    public void initListener() {
        this.binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4)
            {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
            {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The guard covers a fragment built without arguments, where data was never
                // assigned.
                if (ApplicationBatteryOptimizeFragment.this.data == null) {
                    return;
                }
                ArrayList arrayList = new ArrayList();
                // The filter is picked by which tab image is selected. The three tab listeners
                // below keep exactly one of them selected.
                if (ApplicationBatteryOptimizeFragment.this.binding.ivAll.isSelected()) {
                    // Data is refilled from dataBackup before matching, so a shorter query typed
                    // after a longer one brings back rows the longer query removed.
                    ApplicationBatteryOptimizeFragment.this.data.clear();
                    ApplicationBatteryOptimizeFragment.this.data.addAll(ApplicationBatteryOptimizeFragment.this.dataBackup);
                    ApplicationBatteryOptimizeFragment.this.adapter.notifyDataSetChanged();
                    for (int i = 0; i < ApplicationBatteryOptimizeFragment.this.data.size(); i++) {
                        ApplicationBean applicationBean = ApplicationBatteryOptimizeFragment.this.data.get(i);
                        // Matching is a case-insensitive substring test on either the app name or
                        // the package name. An empty query keeps every row because contains("") is
                        // true. For example, the query "map" keeps an app named "Maps" and also a
                        // package "com.x.mapview".
                        if (!applicationBean.getAppName().toLowerCase().contains(editable.toString().toLowerCase()) && !applicationBean.getPackageName().toLowerCase().contains(editable.toString().toLowerCase())) {
                            arrayList.add(applicationBean);
                        }
                    }
                    ApplicationBatteryOptimizeFragment.this.data.removeAll(arrayList);
                    ApplicationBatteryOptimizeFragment.this.adapter.notifyDataSetChanged();
                } else if (ApplicationBatteryOptimizeFragment.this.binding.ivUnoptimization.isSelected()) {
                    ApplicationBatteryOptimizeFragment.this.data.clear();
                    // Building the exempt list and collecting the query mismatches happen in one
                    // pass. arrayList may hold beans that never entered data, and removeAll
                    // ignores those. For example, with A (exempt, matches), B (exempt, no match)
                    // and C (not exempt, no match), data first gets A and B, arrayList gets B and
                    // C, and only A remains.
                    for (int i = 0; i < ApplicationBatteryOptimizeFragment.this.dataBackup.size(); i++) {
                        ApplicationBean applicationBean = ApplicationBatteryOptimizeFragment.this.dataBackup.get(i);
                        // If getSystemService returns null, no bean is added and the list shows
                        // empty.
                        PowerManager powerManager = (PowerManager) ApplicationBatteryOptimizeFragment.this.baseActivity.getSystemService(Context.POWER_SERVICE);
                        if (powerManager != null && powerManager.isIgnoringBatteryOptimizations(applicationBean.getPackageName())) {
                            ApplicationBatteryOptimizeFragment.this.data.add(applicationBean);
                        }
                        if (!applicationBean.getAppName().toLowerCase().contains(editable.toString().toLowerCase()) && !applicationBean.getPackageName().toLowerCase().contains(editable.toString().toLowerCase())) {
                            arrayList.add(applicationBean);
                        }
                    }
                    ApplicationBatteryOptimizeFragment.this.data.removeAll(arrayList);
                    ApplicationBatteryOptimizeFragment.this.adapter.notifyDataSetChanged();
                } else {
                    ApplicationBatteryOptimizeFragment.this.data.clear();
                    for (int i = 0; i < ApplicationBatteryOptimizeFragment.this.dataBackup.size(); i++) {
                        ApplicationBean applicationBean = ApplicationBatteryOptimizeFragment.this.dataBackup.get(i);
                        PowerManager powerManager = (PowerManager) ApplicationBatteryOptimizeFragment.this.baseActivity.getSystemService(Context.POWER_SERVICE);
                        // This is the inverse of the exempt branch: it keeps only packages that
                        // are still subject to battery optimization.
                        if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(applicationBean.getPackageName())) {
                            ApplicationBatteryOptimizeFragment.this.data.add(applicationBean);
                        }
                        if (!applicationBean.getAppName().toLowerCase().contains(editable.toString().toLowerCase()) && !applicationBean.getPackageName().toLowerCase().contains(editable.toString().toLowerCase())) {
                            arrayList.add(applicationBean);
                        }
                    }
                    ApplicationBatteryOptimizeFragment.this.data.removeAll(arrayList);
                    ApplicationBatteryOptimizeFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        // Each tab click selects its own image and clears the other two, which keeps the
        // one-selected rule that afterTextChanged relies on.
        this.binding.llAll.setOnClickListener(v -> {
            binding.ivAll.setSelected(true);
            binding.ivAll.setImageResource(R.drawable.ic_item_check_select);
            binding.ivUnoptimization.setSelected(false);
            binding.ivUnoptimization.setImageResource(R.drawable.ic_item_check_not);
            binding.ivOptimized.setSelected(false);
            binding.ivOptimized.setImageResource(R.drawable.ic_item_check_not);
            if (data == null) {
                return;
            }
            data.clear();
            data.addAll(dataBackup);
            adapter.notifyDataSetChanged();
            // Setting the text triggers the TextWatcher. The watcher reapplies this tab's filter
            // with an empty query, which matches every row and leaves the list just built
            // unchanged.
            binding.etSearch.setText("");
        });
        this.binding.llUnoptimization.setOnClickListener(v -> {
            binding.ivAll.setSelected(false);
            binding.ivAll.setImageResource(R.drawable.ic_item_check_not);
            binding.ivUnoptimization.setSelected(true);
            binding.ivUnoptimization.setImageResource(R.drawable.ic_item_check_select);
            binding.ivOptimized.setSelected(false);
            binding.ivOptimized.setImageResource(R.drawable.ic_item_check_not);
            if (data == null) {
                return;
            }
            data.clear();
            for (int i = 0; i < dataBackup.size(); i++) {
                ApplicationBean item = dataBackup.get(i);
                // PowerManager is fetched again for every bean. A null service adds nothing, so
                // the tab shows empty.
                PowerManager powerManager = (PowerManager) baseActivity.getSystemService(Context.POWER_SERVICE);
                if (powerManager != null && powerManager.isIgnoringBatteryOptimizations(item.getPackageName())) {
                    data.add(item);
                }
            }
            adapter.notifyDataSetChanged();
            binding.etSearch.setText("");
        });
        this.binding.llOptimized.setOnClickListener(v -> {
            binding.ivAll.setSelected(false);
            binding.ivAll.setImageResource(R.drawable.ic_item_check_not);
            binding.ivUnoptimization.setSelected(false);
            binding.ivUnoptimization.setImageResource(R.drawable.ic_item_check_not);
            binding.ivOptimized.setSelected(true);
            binding.ivOptimized.setImageResource(R.drawable.ic_item_check_select);
            if (data == null) {
                return;
            }
            data.clear();
            for (int i = 0; i < dataBackup.size(); i++) {
                ApplicationBean item = dataBackup.get(i);
                PowerManager powerManager = (PowerManager) baseActivity.getSystemService(Context.POWER_SERVICE);
                // Packages that are not exempt are the ones listed under the optimized tab.
                if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(item.getPackageName())) {
                    data.add(item);
                }
            }
            adapter.notifyDataSetChanged();
            binding.etSearch.setText("");
        });
    }

    /**
     * This is an inner, non-static class so that binding and clicks can reach the fragment's
     * baseActivity for PowerManager, resources and the checkShizukuAndRoot check.
     */
    public class Adapter extends BaseViewBindingAdapter<ApplicationBean, ItemApplicationBatteryOptimizeBinding> {
        public Adapter(List<ApplicationBean> list) {
            super(R.layout.item_application_battery_optimize, list);
        }

        public BaseViewBindHolder getViewBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
            // The item is inflated without attaching it to the parent, because the RecyclerView
            // attaches the row view itself.
            return new BaseViewBindHolder(ItemApplicationBatteryOptimizeBinding.inflate(layoutInflater, viewGroup, false));
        }

        public void convert(BaseViewBindHolder baseViewBindHolder, ApplicationBean applicationBean) {
            // The cast holds because getViewBinding always wraps an
            // ItemApplicationBatteryOptimizeBinding.
            ItemApplicationBatteryOptimizeBinding itemApplicationBatteryOptimizeBinding = (ItemApplicationBatteryOptimizeBinding) baseViewBindHolder.getViewBind();
            itemApplicationBatteryOptimizeBinding.tvPackage.setText(applicationBean.getPackageName());
            Glide.with(this.mContext).load(applicationBean.getIcon()).into(itemApplicationBatteryOptimizeBinding.ivApplication);
            itemApplicationBatteryOptimizeBinding.tvName.setText(applicationBean.getAppName());
            final PowerManager powerManager = (PowerManager) ApplicationBatteryOptimizeFragment.this.baseActivity.getSystemService(Context.POWER_SERVICE);
            // The exemption state is read live from PowerManager on every bind and is never stored
            // in the bean. Packages that are exempt get the selected icon and the unoptimized
            // subtitle.
            if (powerManager != null && powerManager.isIgnoringBatteryOptimizations(applicationBean.getPackageName())) {
                itemApplicationBatteryOptimizeBinding.ivSelect.setImageResource(R.drawable.ic_item_check_select);
                itemApplicationBatteryOptimizeBinding.tvOptimize.setText(ApplicationBatteryOptimizeFragment.this.baseActivity.getResources().getString(R.string.subtitle_application_unoptimized));
            } else {
                itemApplicationBatteryOptimizeBinding.ivSelect.setImageResource(R.drawable.ic_item_check_not);
                itemApplicationBatteryOptimizeBinding.tvOptimize.setText(ApplicationBatteryOptimizeFragment.this.baseActivity.getResources().getString(R.string.subtitle_application_optimized_and_restricted));
            }
            itemApplicationBatteryOptimizeBinding.rlItem.setOnClickListener(v -> {
                // Nothing happens unless baseActivity.checkShizukuAndRoot() returns true and a
                // PowerManager is available, so a tap without either gives no feedback.
                if (ApplicationBatteryOptimizeFragment.this.baseActivity.checkShizukuAndRoot() && powerManager != null) {
                    // The state is read before the command so the opposite action can be chosen.
                    // An exempt package gets the Base64-decoded text from deleteWhiteList, and any
                    // other package gets the decoded text from addWhiteList. In both cases the
                    // package name is appended directly after the decoded text.
                    boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(applicationBean.getPackageName());
                    if (isIgnoringBatteryOptimizations) {
                        MethodStatusUtils.shizukuOrShell(StringUtils.decodeBase64(NativeMethodUtils.deleteWhiteList()) + applicationBean.getPackageName());
                    } else {
                        MethodStatusUtils.shizukuOrShell(StringUtils.decodeBase64(NativeMethodUtils.addWhiteList()) + applicationBean.getPackageName());
                    }
                    // Rebinding the row makes convert read PowerManager again, which refreshes the
                    // icon and subtitle.
                    notifyItemChanged(baseViewBindHolder.getLayoutPosition());
                    // Success is judged by comparing the state before and after the command. For
                    // example, if the package was exempt before and is still exempt now, the
                    // failure snackbar is shown.
                    if (isIgnoringBatteryOptimizations == powerManager.isIgnoringBatteryOptimizations(applicationBean.getPackageName())) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.applogcat_selectfailed), 0, null);
                    } else {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.applogcat_selectsucc), 0, null);
                    }
                }
            });
        }
    }
}
