/*
 * Base for the app's dialogs, typed by a view binding and an optional view model. show and dismiss
 * are routed onto the main thread and tolerate saved fragment state; onCreateView builds the
 * binding, styles a full-screen transparent bottom window, wires the toast LiveData and EventBus,
 * then calls initData and initLister. A subclass countdown starts once in onStart and stops in
 * onDestroyView, which also releases an interstitial ad and posts the result BaseActivity listens
 * for.
 */
package com.example.ourom.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.ourom.R;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DateCountDown;
import com.example.ourom.utils.StringUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragment<T extends ViewBinding, M extends BaseViewModel> extends DialogFragment {

    /**
     * Set in onCreate only when the host is a BaseActivity; dismiss waits for it, and the fallback
     * view model is created only when it is set.
     */
    public BaseActivity baseActivity;

    /**
     * Read in onCreateView and onDestroy, so a subclass must set it before the view is created.
     */
    public boolean useEventBus;

    public boolean cancelable = true;
    public M viewModel;
    public T binding;

    /**
     * Keeps onStart from restarting the countdown each time the dialog becomes visible; cleared in
     * onDestroyView.
     */
    public boolean countdownStarted;

    public DateCountDown dateCountDown;
    public UnifiedInterstitialAD unifiedInterstitialAD;

    public View rootView;
    /**
     * Counts delayed dismiss retries while baseActivity is null.
     */
    public int dismissRetryCount = 0;

    public BaseDialogFragment() {
        // The style is set in the constructor so it applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseFragmentTheme);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        /**
         * 如果软件被系统回收，用户未重启，此时fragment无法重新创建，不发生任何点击交互，就不会自己消失，此时需要手动干掉
         */
        if (savedInstanceState != null && !isResetShow()) {
            dismiss();
        }
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getActivity();
        }
    }

    /**
     * 在主线程显示，状态已保存时使用commitAllowingStateLoss
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Posting to the main looper lets callers show from any thread, but the dialog is added
        // later, not during this call.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Fragment fragment = manager.findFragmentByTag(tag);
                // A fragment already added under the same tag suppresses the show, so repeated
                // calls do not stack dialogs.
                if (fragment != null && fragment.isAdded()) {
                    return;
                }
                if (!manager.isStateSaved()) {
                    super.show(manager, tag);
                } else {
                    FragmentTransaction fragmentTransaction = manager.beginTransaction();
                    fragmentTransaction.add(this, tag);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } catch (Exception ignored) {
                // Any exception ends in a toast instead of propagating to the caller.
                StringUtils.showToast(BaseApplication.getBaseApplication().getResources().getString(R.string.app_no_open_dialog));
            }
        });
    }

    /**
     * baseActivity为空时延迟重试，最多5次
     */
    @Override
    public void dismiss() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (baseActivity == null) {
                    // The post-increment allows five retries, at counts 0 to 4, each 100 ms apart;
                    // after that the dismiss is dropped.
                    if (dismissRetryCount++ < 5) {
                        new Handler(Looper.getMainLooper()).postDelayed(this, 100);
                    }
                    return;
                }
                // The state-loss variant avoids an exception when dismissing after the host saved
                // its state.
                if (isAdded() && !isRemoving() && !baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                    dismissAllowingStateLoss();
                }
            }
        };

        // On the main thread the dismissal runs synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getBinding(inflater, container);
        rootView = binding.getRoot();
        setBackgroundColor();
        setPadding();
        viewModel = initViewModel();
        // With no host BaseActivity and no subclass view model, viewModel stays null and no toast
        // observer is attached.
        if (viewModel == null && baseActivity != null) {
            viewModel = (M) new ViewModelProvider(this).get(BaseViewModel.class);
        }

        if (viewModel != null) {
            //LiveData中的ToastEvent
            viewModel.getToastEvent().observe(this, toastEvent -> {
                //显示toast
                if (toastEvent != null) {
                    StringUtils.showToast(toastEvent.getContentIfNotHandled());
                }
            });
        }

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BaseAnimBottomDialogFragment);
            WindowManager.LayoutParams params = window.getAttributes();
            // Both dimensions match the parent, so rootView and its background from
            // setBackgroundColor cover the whole window.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // Applied after initViewModel and before initData, so cancelable must be set before the
        // view is created.
        setCancelable(cancelable);
        if (useEventBus) {
            EventBus.getDefault().register(this);
        }
        initData();
        initLister();
        return rootView;
    }

    public void setPadding() {
        // Only from API 35 is the root padded by the stored status bar and navigation heights.
        if (Build.VERSION.SDK_INT >= 35) {
            rootView.setPadding(0, Constants.STATUS_BAR_HEIGHT, 0, Constants.NAVIGATION_HEIGHT);
        }
    }

    public void setBackgroundColor() {
        rootView.setBackgroundColor(getResources().getColor(R.color.black_a4, null));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dateCountDown != null && !countdownStarted) {
            dateCountDown.startRun();
            countdownStarted = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dateCountDown != null) {
            dateCountDown.stopRun();
            dateCountDown = null;
        }
        countdownStarted = false;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.close();
            unifiedInterstitialAD.destroy();
        }
        //发送结果给BaseActivity
        getParentFragmentManager().setFragmentResult("BaseDialogFragment_onDestroyView", new Bundle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销事件
        if (useEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract T getBinding(LayoutInflater inflater, ViewGroup container);

    public abstract M initViewModel();

    public abstract void initData();

    public abstract void initLister();

    /**
     * Returning false makes a fragment restored from saved state dismiss itself in onCreate.
     */
    public boolean isResetShow() {
        return true;
    }
}
