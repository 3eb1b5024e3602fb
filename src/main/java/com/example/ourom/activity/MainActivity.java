/*
 * Hosts the three-page main screen (menu, switch and preview fragments) in a ViewPager2 with a
 * bottom tab bar. On start it either attaches a MainActivityLifecycle observer, if
 * Constants.PRIVACY_POLICY is set, or hides the content and shows the privacy dialog, revealing it
 * and attaching the observer once MainActivityRadeDataBean arrives. initPageData, run when
 * InitModelActivityOkBean arrives, builds the pages, binds the Shizuku user service when not
 * rooted, fades out a loading overlay and requests notification permission. Back needs two presses
 * within two seconds and unbinds the Shizuku service before finishing.
 */
package com.example.ourom.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.example.ourom.R;
import com.example.ourom.activity.menu.RannkiActivity;
import com.example.ourom.activity.menu.SettingActivity;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.databinding.ActivityMainBinding;
import com.example.ourom.dialog.PowerDialog;
import com.example.ourom.dialog.PrivacyPolicyDialog;
import com.example.ourom.eventbusbean.InitModelActivityOkBean;
import com.example.ourom.eventbusbean.MainActivityFinishBean;
import com.example.ourom.eventbusbean.MainActivityRadeDataBean;
import com.example.ourom.eventbusbean.ShizukuAuthorizationSucceedsBean;
import com.example.ourom.fragment.MenuFragment;
import com.example.ourom.fragment.PreviewFragment;
import com.example.ourom.fragment.SwitchFragment;
import com.example.ourom.lifecycle.MainActivityLifecycle;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.viewmodel.Pan123ViewModel;
import com.hjq.permissions.permission.PermissionLists;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rikka.shizuku.Shizuku;

public class MainActivity extends BaseActivity<ActivityMainBinding, Pan123ViewModel> {
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    public long mExitTime;
    /**
     * Raw list of the three page fragments; its order defines page indexes 0 menu, 1 switch, 2
     * preview, which menuClick and the tab clicks rely on.
     */
    public List fragmentList;

    @Override
    public ActivityMainBinding getBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public Pan123ViewModel initViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(Pan123ViewModel.class);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // Without privacy consent the content is hidden and setup waits for the dialog;
        // eventBusMainActivityRadeDataBean later shows it and attaches the same observer.
        if (Constants.PRIVACY_POLICY){
            getLifecycle().addObserver(new MainActivityLifecycle(binding, viewModel, this));
        }else {
            binding.clParent.setVisibility(View.INVISIBLE);
            new PrivacyPolicyDialog().show(getSupportFragmentManager(), "PrivacyPolicyDialog");
        }
    }

    public void initPageData() {
        MethodUtils.showStatusBar(this);

        // Shizuku is only used when the device is not rooted and Constants.shizukuServiceState is
        // set; without permission a request is made, and binding happens later in the
        // ShizukuAuthorizationSucceedsBean handler.
        if (!Constants.isRoot && Constants.shizukuServiceState) {
            if (MethodStatusUtils.checkPermission()) {
                bingShizukuService();
            } else {
                MethodStatusUtils.requestShizukuPermission();
            }
        }

        if (Constants.isRannki) {
            binding.ivAdCommit.setVisibility(View.VISIBLE);
        } else {
            binding.ivAdCommit.setVisibility(View.GONE);
        }

        // The list must be filled before the adapter is set, because the adapter reads its size
        // and entries.
        fragmentList = new ArrayList();
        fragmentList.add(new MenuFragment());
        fragmentList.add(new SwitchFragment());
        fragmentList.add(new PreviewFragment());
        binding.viewPage.setAdapter(new ViewPageAdapter(this));
        // Opens on the switch page without a scroll animation.
        binding.viewPage.setCurrentItem(1, false);
        // Fades the loading overlay from opaque to transparent over 300 ms, then removes it; until
        // then it stays VISIBLE, so the back handler ignores presses and the overlay's empty click
        // listener swallows taps.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.layoutEmptyPage.getRoot(), "alpha", 1f, 0f);
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.layoutEmptyPage.getRoot().setVisibility(View.GONE);
            }
        });
        objectAnimator.start();
        //初始化动态权限
        MethodUtils.requestPermission(this, null, false, getResources().getString(R.string.no_notification_permission), PermissionLists.getPostNotificationsPermission());
        viewModel.get123AccessToken();
        MethodStatusUtils.getUFSSectorsSize();
    }

    @Override
    public void initListener() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //判断是否在初始化等待中
                if (binding.layoutEmptyPage.getRoot().getVisibility() == View.VISIBLE) {
                    return;
                }
                // Example: with mExitTime at 10000, a press at 13000 (gap 3000) shows the hint and
                // stores 13000; a press at 14500 (gap 1500) falls through and exits.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    MethodUtils.showSnackbar(MainActivity.this, getString(R.string.double_click_return), 0, null);
                    mExitTime = System.currentTimeMillis();
                    return;
                }
                // Unbinds the Shizuku user service only when not rooted and Constants.iUserService
                // is non-null, before the activity finishes.
                if (!Constants.isRoot && Constants.iUserService != null) {
                    Shizuku.unbindUserService(Constants.userServiceArgs, Constants.serviceConnection, true);
                }
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        binding.ivSetting.setOnClickListener(v -> {
            startActivity(new Intent(this, SettingActivity.class));
        });

        binding.ivPower.setOnClickListener(v -> {
            new PowerDialog().show(getSupportFragmentManager(), "PowerDialog");
        });

        // Unregistered again in onDestroy.
        binding.viewPage.registerOnPageChangeCallback(pageChangeCallback);

        binding.ivAdCommit.setOnClickListener(v -> {
            startActivity(new Intent(this, RannkiActivity.class));
        });

        binding.llMenu.setOnClickListener(v -> {
            binding.viewPage.setCurrentItem(0);
        });

        binding.llSwitch.setOnClickListener(v -> {
            binding.viewPage.setCurrentItem(1);
        });

        binding.llPreview.setOnClickListener(v -> {
            binding.viewPage.setCurrentItem(2);
        });

        binding.layoutEmptyPage.getRoot().setOnClickListener(v -> {
            //防止误触
        });

    }

    /**
     * Keeps the tab bar highlight in step with the page, whether it changed by swipe or by a tab
     * click.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            menuClick(position);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.viewPage.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    public class ViewPageAdapter extends FragmentStateAdapter {

        public ViewPageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Hands back the same fragment objects held in fragmentList; the cast is needed
            // because the list is untyped.
            return (Fragment) fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    /**
     * Resets all three tabs to the normal icon and colour, then highlights the one at
     * clickPosition; a value outside 0 to 2 leaves all three normal.
     */
    public final void menuClick(int clickPosition) {
        binding.ivMenu.setImageResource(R.drawable.ic_menu);
        binding.tvMenu.setTextColor(getResources().getColor(R.color.textColorNormal, null));
        binding.ivSwitch.setImageResource(R.drawable.ic_android_version);
        binding.tvSwitch.setTextColor(getResources().getColor(R.color.textColorNormal, null));
        binding.ivPreview.setImageResource(R.drawable.ic_eye);
        binding.tvPreview.setTextColor(getResources().getColor(R.color.textColorNormal, null));
        switch (clickPosition) {
            case 0:
                binding.ivMenu.setImageResource(R.drawable.ic_menu_3eb478);
                binding.tvMenu.setTextColor(getResources().getColor(R.color.textColorPrimary, null));
                break;
            case 1:
                binding.ivSwitch.setImageResource(R.drawable.ic_android_version_3eb478);
                binding.tvSwitch.setTextColor(getResources().getColor(R.color.textColorPrimary, null));
                break;
            case 2:
                binding.ivPreview.setImageResource(R.drawable.ic_eye_3eb478);
                binding.tvPreview.setTextColor(getResources().getColor(R.color.textColorPrimary, null));
                break;
        }
    }

    public final void bingShizukuService() {
        // Skips binding while Constants.iUserService is non-null.
        if (Constants.iUserService == null) {
            Shizuku.bindUserService(Constants.userServiceArgs, Constants.serviceConnection);
        }
    }

    /**
     * 接收系统设备里图片选择返回的图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop result is forwarded as the string event SwitchFragment_system_picture;
        // other successful request codes are ignored, and a crop error shows a snackbar.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    EventBus.getDefault().post("SwitchFragment_system_picture");
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.system_upgrade_process_ban), 0, null);
        }
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    /**
     * Delivered on the main thread; binds the Shizuku user service once permission has been
     * granted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusShizukuAuthorizationSucceedsBean(ShizukuAuthorizationSucceedsBean shizukuAuthorizationSucceedsBean) {
        bingShizukuService();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainActivityFinishBean(MainActivityFinishBean mainActivityFinishBean) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainActivityRadeDataBean(MainActivityRadeDataBean mainActivityRadeDataBean) {
        // Reveals the content hidden in initData and attaches the lifecycle observer that was
        // skipped there.
        binding.clParent.setVisibility(View.VISIBLE);
        getLifecycle().addObserver(new MainActivityLifecycle(binding, viewModel, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusInitModelActivityOkBean(InitModelActivityOkBean initModelActivityOkBean) {
        // Builds the pages once the mode choice screen reports OK.
        initPageData();
    }

}
