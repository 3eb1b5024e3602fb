/*
 * Lists the installed apps, split into user apps and system apps, and shows each group on one of
 * two ViewPager2 pages. Two text views act as tabs, and their icon and text colour mark the
 * selected page. initData shows a loading dialog and fills userApp and systemApp on
 * BaseApplication.executorService. Only after both lists are complete does it attach the adapter
 * on the UI thread, so createFragment always reads full lists. Tab clicks call setCurrentItem, and
 * the resulting page change reaches menuClick through pageChangeCallback, which initListener
 * registers and onDestroy removes.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApplicationBean;
import com.example.ourom.databinding.ActivityBatteryOptimizeBinding;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.fragment.batteryoptimize.ApplicationBatteryOptimizeFragment;
import com.example.ourom.utils.MethodUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class BatteryOptimizeActivity extends BaseActivity<ActivityBatteryOptimizeBinding, BaseViewModel> {
    /**
     * Raw list of ApplicationBean entries whose FLAG_SYSTEM bit is clear. It is replaced with a
     * new list on each initData run and handed to the page 0 fragment.
     */
    public List userApp;
    /**
     * Apps with FLAG_SYSTEM set, handed to the page 1 fragment.
     */
    public List systemApp;

    @NonNull
    @Override
    public ActivityBatteryOptimizeBinding getBinding() {
        return ActivityBatteryOptimizeBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the callback registered in initListener so the pager no longer calls back into
        // this activity after it is destroyed.
        binding.viewPage.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void initData() {
        // Styles the first tab as selected up front, matching page 0, which the pager shows first
        // once its adapter is set.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(this.getResources(), R.drawable.ic_menu_application, null);
        if (vectorDrawableCompat != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(vectorDrawableCompat);
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.C_3eb478));
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
            // setCompoundDrawables draws a drawable using its current bounds, so without this line
            // the icon would have empty bounds and not appear.
            wrappedDrawable.setBounds(0, 0, wrappedDrawable.getIntrinsicWidth(), wrappedDrawable.getIntrinsicHeight());
            binding.applicationData.setCompoundDrawables(null, wrappedDrawable, null, null);
        }
        binding.applicationData.setTextColor(this.getResources().getColor(R.color.C_3eb478, null));
        showLoadDialog();
        // Querying packages and loading every label runs off the main thread, while the loading
        // dialog covers the screen.
        BaseApplication.executorService.execute(() -> {
            userApp = new ArrayList();
            systemApp = new ArrayList();
            PackageManager packageManager = getPackageManager();
            List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
            for (ApplicationInfo packageInfo : packages) {
                ApplicationBean applicationBean = new ApplicationBean();
                applicationBean.setAppName(packageManager.getApplicationLabel(packageInfo).toString());
                applicationBean.setPackageName(packageInfo.packageName);
                // Each package lands in exactly one of the two lists, and its systemApp flag
                // matches the list it was added to.
                if (isUserApp(packageInfo)) {
                    applicationBean.setSystemApp(false);
                    userApp.add(applicationBean);
                } else {
                    applicationBean.setSystemApp(true);
                    systemApp.add(applicationBean);
                }
            }
            // The adapter is built only after the loop, so both fragments are created from the
            // finished lists.
            runOnUiThread(() -> {
                binding.viewPage.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), getLifecycle()));
                // Swiping is disabled, so the page changes only through the two tab clicks.
                binding.viewPage.setUserInputEnabled(false);
                // With two items and a limit of 2, both pages stay created instead of being
                // rebuilt when the user switches tabs.
                binding.viewPage.setOffscreenPageLimit(2);
            });
            // Posted from the worker thread, this hides the loading dialog on the main thread 500
            // ms later, after the adapter-setting task already queued by runOnUiThread.
            rootView.postDelayed(this::dismiss, 500);
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.viewPage.registerOnPageChangeCallback(pageChangeCallback);
        binding.ivHelp.setOnClickListener(v ->
                ShowWaringDialog.newInstance(BatteryOptimizeActivity.this.getResources().getString(R.string.show852),
                        BatteryOptimizeActivity.this.getResources().getString(R.string.show853),
                        false,
                        "BatteryOptimizeActivity_ShowWaringDialog_action")
                        .show(getSupportFragmentManager(), "ShowWaringDialog")
        );
        // If no activity handles the battery-optimization settings action, startActivity throws;
        // the error is caught and shown as a long Snackbar instead.
        binding.ivSettings.setOnClickListener(v -> {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                startActivity(intent);
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show845), Snackbar.LENGTH_LONG, null);
            }
        });
        binding.applicationData.setOnClickListener(v -> {
            // The tab styling is not changed here; it follows from onPageSelected once the pager
            // switches page.
            this.binding.viewPage.setCurrentItem(0, false);
        });
        binding.applicationSystem.setOnClickListener(v -> {
            this.binding.viewPage.setCurrentItem(1, false);
        });
    }

    /**
     * The single route by which a page change, from either tab, updates the tab styling.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            menuClick(position);
        }
    };


    /**
     * Tests the FLAG_SYSTEM bit. For example, flags with that bit set give a nonzero AND, so the
     * method returns false and the app goes into systemApp.
     */
    private boolean isUserApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    /**
     * An inner, non-static class, so createFragment can read the enclosing activity's two lists.
     */
    public class ViewPageAdapter extends FragmentStateAdapter {

        public ViewPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0 gets the system list; getItemCount of 2 limits positions
            // to 0 and 1.
            if (position == 0) {
                return ApplicationBatteryOptimizeFragment.newInstance(BatteryOptimizeActivity.this.userApp);
            } else {
                return ApplicationBatteryOptimizeFragment.newInstance(BatteryOptimizeActivity.this.systemApp);
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * Resets both tabs to black_night, then re-tints only the selected one with C_3eb478. A
     * position other than 0 or 1 would leave both tabs reset.
     */
    private void menuClick(int position) {
        resetMenuImg();
        switch (position) {
            case 0:
                VectorDrawableCompat vectorDrawableCompat0 = VectorDrawableCompat.create(this.getResources(), R.drawable.ic_menu_application, null);
                if (vectorDrawableCompat0 != null) {
                    Drawable wrappedDrawable0 = DrawableCompat.wrap(vectorDrawableCompat0);
                    DrawableCompat.setTint(wrappedDrawable0, ContextCompat.getColor(this, R.color.C_3eb478));
                    DrawableCompat.setTintMode(wrappedDrawable0, PorterDuff.Mode.SRC_IN);
                    wrappedDrawable0.setBounds(0, 0, wrappedDrawable0.getIntrinsicWidth(), wrappedDrawable0.getIntrinsicHeight());
                    binding.applicationData.setCompoundDrawables(null, wrappedDrawable0, null, null);
                }
                binding.applicationData.setTextColor(this.getResources().getColor(R.color.C_3eb478, null));
                break;
            case 1:
                VectorDrawableCompat vectorDrawableCompat1 = VectorDrawableCompat.create(this.getResources(), R.drawable.ic_baseline_desktop_windows_24, null);
                if (vectorDrawableCompat1 != null) {
                    Drawable wrappedDrawable1 = DrawableCompat.wrap(vectorDrawableCompat1);
                    DrawableCompat.setTint(wrappedDrawable1, ContextCompat.getColor(this, R.color.C_3eb478));
                    DrawableCompat.setTintMode(wrappedDrawable1, PorterDuff.Mode.SRC_IN);
                    wrappedDrawable1.setBounds(0, 0, wrappedDrawable1.getIntrinsicWidth(), wrappedDrawable1.getIntrinsicHeight());
                    binding.applicationSystem.setCompoundDrawables(null, wrappedDrawable1, null, null);
                }
                binding.applicationSystem.setTextColor(this.getResources().getColor(R.color.C_3eb478, null));
                break;
        }
    }

    /**
     * Builds new tinted drawables for both tabs on every call rather than reusing earlier ones, so
     * each reset starts from the plain vector.
     */
    private void resetMenuImg() {
        VectorDrawableCompat vectorDrawableCompat0 = VectorDrawableCompat.create(this.getResources(), R.drawable.ic_menu_application, null);
        if (vectorDrawableCompat0 != null) {
            Drawable wrappedDrawable0 = DrawableCompat.wrap(vectorDrawableCompat0);
            DrawableCompat.setTint(wrappedDrawable0, ContextCompat.getColor(this, R.color.black_night));
            DrawableCompat.setTintMode(wrappedDrawable0, PorterDuff.Mode.SRC_IN);
            wrappedDrawable0.setBounds(0, 0, wrappedDrawable0.getIntrinsicWidth(), wrappedDrawable0.getIntrinsicHeight());
            binding.applicationData.setCompoundDrawables(null, wrappedDrawable0, null, null);
        }
        binding.applicationData.setTextColor(this.getResources().getColor(R.color.black_night, null));
        VectorDrawableCompat vectorDrawableCompat1 = VectorDrawableCompat.create(this.getResources(), R.drawable.ic_baseline_desktop_windows_24, null);
        if (vectorDrawableCompat1 != null) {
            Drawable wrappedDrawable1 = DrawableCompat.wrap(vectorDrawableCompat1);
            DrawableCompat.setTint(wrappedDrawable1, ContextCompat.getColor(this, R.color.black_night));
            DrawableCompat.setTintMode(wrappedDrawable1, PorterDuff.Mode.SRC_IN);
            wrappedDrawable1.setBounds(0, 0, wrappedDrawable1.getIntrinsicWidth(), wrappedDrawable1.getIntrinsicHeight());
            binding.applicationSystem.setCompoundDrawables(null, wrappedDrawable1, null, null);
        }
        binding.applicationSystem.setTextColor(this.getResources().getColor(R.color.black_night, null));
    }

}
