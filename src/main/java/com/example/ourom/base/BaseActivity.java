/*
 * Base for the app's screens, typed by a view binding and a view model. onCreate builds the
 * binding, sets it as content, records the night mode, resolves the view model with a
 * BaseViewModel fallback, wires its toast LiveData and optional EventBus, then calls initDialog,
 * initData and initListener before loading the banner and checking the app version.
 * attachBaseContext caps font scale and density first; onResume and onConfigurationChanged
 * recreate on night-mode changes, and onDestroy releases EventBus, countdowns and ad objects. The
 * check helpers show a dialog or snackbar and return the flag they test.
 */
package com.example.ourom.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.ourom.R;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.databinding.ActivityMainBinding;
import com.example.ourom.dialog.ShowEmmcDialog;
import com.example.ourom.dialog.ShowLoadDialog;
import com.example.ourom.dialog.ShowNotIsRootDialog;
import com.example.ourom.utils.ADUtils;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DateCountDown;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public VM viewModel;
    public V binding;

    /**
     * Countdowns a subclass may assign; onDestroy stops each one and clears the field.
     */
    public DateCountDown dateCountDown;
    public DateCountDown dateCountDownShowPage;
    public RewardVideoAD rewardVideoAD;
    public UnifiedBannerView mBannerView;
    public UnifiedInterstitialAD unifiedInterstitialAD;
    public ShowLoadDialog showLoadDialog;
    /**
     * 广告显示状态
     */
    public boolean showRefreshAD, showBannerAD;
    public View rootView;
    public Context mContext;
    /**
     * 记录夜间模式，onResume时发生变化则重建Activity
     */
    public int uiModel;

    /**
     * Ratio of the applied densityDpi to the stable density, set in attachBaseContext; stable 440
     * with a configured 480 keeps 480, so the scale is about 1.09.
     */
    public float displayScale = 1F;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = getBinding();
        rootView = binding.getRoot();
        setContentView(rootView);
        // Captured here so onResume can recreate the activity if the global default night mode
        // changes while it is in the background.
        uiModel = AppCompatDelegate.getDefaultNightMode();
        initImmersionBar();
        // Runs after setContentView, so a subclass can already use binding; returning null selects
        // the shared BaseViewModel.
        viewModel = initViewModel();
        //如果没有提供VM, 默认使用BaseViewModel
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.class);
        }
        //LiveData中的ToastEvent
        viewModel.getToastEvent().observe(this, toastEvent -> {
            //显示toast
            if (toastEvent != null) {
                StringUtils.showToast(toastEvent.getContentIfNotHandled());
            }
        });
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // onDestroy unregisters under the same useEventBus check, so the method must return the
        // same value throughout the activity's life.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        //初始化Dialog、数据和监听
        initDialog();
        initData();
        initListener();
        baseDialogFragmentOnDestroyViewListener();
        showBannerAD();
        checkAPP();
    }

    /**
     * 监听BaseDialogFragment的onDestroyView结果
     */
    public void baseDialogFragmentOnDestroyViewListener() {
        // Receives the result each BaseDialogFragment posts from onDestroyView; the callback takes
        // no action.
        getSupportFragmentManager().setFragmentResultListener("BaseDialogFragment_onDestroyView", this, ((requestKey, result) -> {
        }));
    }

    /**
     * 检查APP版本
     */
    public void checkAPP() {
        MethodStatusUtils.checkNetWork(this);
        // Zero means the minimum version has not been fetched in this process, so the check waits
        // for the view model's value, stores it in Constants and then runs; later activities check
        // immediately.
        if (Constants.MIN_VERSION_CODE == 0) {
            viewModel.getMinVersionCode().observe(this, minVersionCode -> {
                Constants.MIN_VERSION_CODE = (int) minVersionCode;
                MethodStatusUtils.checkAPPVersion(this);
            });
        } else {
            MethodStatusUtils.checkAPPVersion(this);
        }
    }

    @Override
    public void onDestroy() {
        //注销事件
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (dateCountDown != null) {
            dateCountDown.stopRun();
            dateCountDown = null;
        }
        if (dateCountDownShowPage != null) {
            dateCountDownShowPage.stopRun();
            dateCountDownShowPage = null;
        }
        if (mBannerView != null) {
            mBannerView.destroy();
        }
        // The interstitial is closed before it is destroyed.
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.close();
            unifiedInterstitialAD.destroy();
        }
        super.onDestroy();
    }

    /**
     * 限制字体缩放和显示密度
     */
    @Override
    public void attachBaseContext(Context context) {
        Configuration config = context.getResources().getConfiguration();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Scales above 1.0 are clamped to 1.0; smaller ones are kept.
        if (config.fontScale > 1.0f) {
            config.fontScale = 1.0f;
        }
        // Density is capped, never raised: the cap is 1.2 times the stable density on screens
        // under 2000 pixels tall and 1.3 times otherwise, so stable 400 at height 1920 gives 480,
        // lowering 560 to 480 while 420 stays.
        int targetDensity = DisplayMetrics.DENSITY_DEVICE_STABLE;
        if (dm.heightPixels < 2000) {
            targetDensity = Math.toIntExact((long) (DisplayMetrics.DENSITY_DEVICE_STABLE * 1.2f));
        } else {
            targetDensity = Math.toIntExact((long) (DisplayMetrics.DENSITY_DEVICE_STABLE * 1.3f));
        }
        config.densityDpi = targetDensity < config.densityDpi ? targetDensity : config.densityDpi;
        displayScale = config.densityDpi / (float) DisplayMetrics.DENSITY_DEVICE_STABLE;
        // The override is set before super.attachBaseContext so it is in place when this
        // activity's resources are first built.
        applyOverrideConfiguration(config);
        super.attachBaseContext(context);
    }

    /**
     * 初始化沉浸式
     * Init immersion bar. 可重写
     */
    public void initImmersionBar() {
        MethodUtils.statusBarImmersive(this, !MethodStatusUtils.checkNightMode(this));
    }

    /**
     * 初始化Dialog
     */
    public void initDialog() {
        // A dialog the fragment manager restored under the ShowLoadDialog tag is reused, so a
        // recreated activity does not create a second instance.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ShowLoadDialog");
        if (fragment instanceof ShowLoadDialog) {
            showLoadDialog = (ShowLoadDialog) fragment;
        } else {
            showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.show_load_dialog_content));
        }
    }

    /**
     * 显示加载Dialog
     */
    public void showLoadDialog() {
        if (showLoadDialog != null) {
            showLoadDialog.show(getSupportFragmentManager(), "ShowLoadDialog");
        }
    }

    /**
     * 关闭加载Dialog
     */
    public void dismiss() {
        if (showLoadDialog != null) {
            showLoadDialog.dismiss();
        }
    }

    /**
     * 夜间模式变化时重建Activity
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Configuration targetConfig = getResources().getConfiguration();
        // A night-mode change is ignored while this activity's ProgressBarDialog is showing or
        // MainActivity shows its empty page.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ProgressBarDialog");
        DialogFragment progressBarDialog = null;
        if (fragment instanceof DialogFragment) {
            progressBarDialog = (DialogFragment) fragment;
        }
        MainActivity mainActivity = null;
        if (this instanceof MainActivity) {
            mainActivity = (MainActivity) this;
        }
        //如果显示空页面则取消切换
        if (mainActivity != null && mainActivity.binding.layoutEmptyPage.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }
        //如果显示ProgressBarDialog则取消切换
        if (progressBarDialog != null && progressBarDialog.isAdded() && progressBarDialog.getDialog() != null && progressBarDialog.getDialog().isShowing()) {
            return;
        }
        //切换夜间模式
        if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) != (targetConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK)) {
            //设置为跟随系统时重启Activity
            if (MMKVStorageUtils.getInt("UISettingActivity") == 0) {
                recreate();
            }
        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so a stale theme is replaced instead of finishing its
        // resume.
        if (uiModel != AppCompatDelegate.getDefaultNightMode()) {
            recreate();
        }
        super.onResume();
    }

    /**
     * 检查是否有Shizuku权限或者Root权限
     */
    public boolean checkShizukuAndRoot() {
        // Either a Shizuku user service or root is enough; the snackbar appears only when both are
        // missing.
        if (Constants.iUserService == null && !Constants.isRoot) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.app_not_shizuku_or_root), 0, null);
        }
        return Constants.iUserService != null || Constants.isRoot;
    }

    /**
     * 检查是否是Root
     */
    public boolean checkRoot() {
        if (!Constants.isRoot) {
            ShowNotIsRootDialog showNotIsRootDialog = new ShowNotIsRootDialog();
            showNotIsRootDialog.show(getSupportFragmentManager(), "ShowNotIsRootDialog");
        }
        return Constants.isRoot;
    }

    /**
     * 检查EMMC状态，不满足时显示ShowEmmcDialog
     */
    public boolean checkEmmc() {
        // A false flag shows ShowEmmcDialog, and the same flag is returned so callers can decide
        // whether to continue.
        if (!Constants.sectorsKibo) {
            ShowEmmcDialog showEmmcDialog = new ShowEmmcDialog();
            showEmmcDialog.show(getSupportFragmentManager(), "ShowEmmcDialog");
        }
        return Constants.sectorsKibo;
    }

    /**
     * 检查是否显示了Banner广告
     */
    public boolean checkBannerShow() {
        if (!showBannerAD) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.emmc_brush_not_show_banner_ad), 0, null);
        }
        return showBannerAD;
    }

    /**
     * 加载Banner广告
     */
    public void showBannerAD() {
        // The existing banner is passed in and the returned view replaces it; onDestroy destroys
        // whichever view is stored here last.
        mBannerView = ADUtils.getBanner(this, getBannerADView(), mBannerView);
    }

    /**
     * 获取Banner广告ViewGroup
     */
    public abstract ViewGroup getBannerADView();

    /**
     * 绑定视图
     */
    public abstract V getBinding();

    /**
     * 初始化ViewModel
     */
    public abstract VM initViewModel();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化点击监听
     */
    public abstract void initListener();

    /**
     * 是否使用EventBus
     */
    public abstract boolean useEventBus();
}
