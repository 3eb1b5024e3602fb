/*
 * Hosts two tabs in a ViewPager2: an unpacking fragment and an import/export fragment.
 * TabLayoutMediator takes each tab's title from tabTitle at the same position. initData fills
 * tabTitle and fragmentList before it attaches the adapter and the mediator, because both read
 * them by index.
 */
package com.example.ourom.activity.menu;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityImageManageBinding;
import com.example.ourom.fragment.Imagemanage.ImportExportFragment;
import com.example.ourom.fragment.Imagemanage.UnpackageFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class ImageManageActivity extends BaseActivity<ActivityImageManageBinding, BaseViewModel> {
    /**
     * Holds ready-made fragment instances that the adapter returns instead of building new ones;
     * their order here sets the tab order.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public String[] tabTitle;

    @Override
    public ActivityImageManageBinding getBinding() {
        return ActivityImageManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        tabTitle = new String[]{getResources().getString(com.example.ourom.R.string.ImageManageFragment_tabTitle1), getResources().getString(com.example.ourom.R.string.ImageManageFragment_tabTitle2)};
        fragmentList.add(new UnpackageFragment());
        fragmentList.add(new ImportExportFragment());
        binding.viewpager2.setAdapter(new Adapter(getSupportFragmentManager(), getLifecycle()));
        // attach() creates one tab per adapter item, so tabTitle needs at least as many entries as
        // fragmentList.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager2, (tab, position) -> tab.setText(tabTitle[position])).attach();

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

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

    public class Adapter extends FragmentStateAdapter {

        public Adapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance for the position: 0 is UnpackageFragment and 1 is
            // ImportExportFragment.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

}
