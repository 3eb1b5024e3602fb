/*
 * Provides the common setup that each fragment screen builds on. onCreateView takes the binding,
 * obtains the view model and shows its toast events as toasts. It then finds or creates one shared
 * loading dialog, can register with the default EventBus, runs initData and loads a banner ad into
 * the subclass container. Listeners are attached once the view exists and again after
 * configuration changes. onDestroy stops the countdown, drops the EventBus registration and
 * destroys the banner.
 */
package com.example.ourom.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.ourom.R;
import com.example.ourom.dialog.ShowLoadDialog;
import com.example.ourom.utils.ADUtils;
import com.example.ourom.utils.DateCountDown;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.google.android.material.snackbar.Snackbar;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewBinding,VM extends BaseViewModel> extends Fragment {
    public VM viewModel;
    public V binding;
    public ShowLoadDialog showLoadDialog;
    public BaseActivity baseActivity;
    /**
     * showRefreshAD is read by checkRefreshADShow and starts false, so that check fails until
     * other code sets it.
     */
    public boolean showRefreshAD,showBannerAD;
    public UnifiedBannerView mBannerView;
    /**
     * Created by subclasses; onDestroy stops it and clears the field if it was set.
     */
    public DateCountDown dateCountDown;
    public View rootView;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, and the cast requires the host
        // to extend BaseActivity.
        baseActivity = (BaseActivity) requireActivity();
        binding = getBinding();
        rootView = binding.getRoot();
        viewModel = initViewModel();
        // When the subclass returns null, a plain BaseViewModel scoped to this fragment is used;
        // the cast is unchecked, so this fallback only suits subclasses whose VM is BaseViewModel
        // itself.
        if (viewModel==null){
            viewModel=(VM) new ViewModelProvider(this).get(BaseViewModel.class);
        }
        if (viewModel!=null){
            viewModel.getToastEvent().observe(this,toastEventBean -> {
                if (toastEventBean!=null){
                    StringUtils.showToast(toastEventBean.getContentIfNotHandled());
                }
            });
        }

        // Reusing a dialog already registered under the tag keeps a single instance instead of
        // creating a second one when the view is built again.
        Fragment fragment = getParentFragmentManager().findFragmentByTag("ShowLoadDialog");
        if (fragment instanceof ShowLoadDialog){
            showLoadDialog = (ShowLoadDialog) fragment;
        }else {
            showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.please_wait));
        }
        // The isRegistered check stops a second registration when onCreateView runs again for the
        // same instance.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // initData runs before the view is returned and before onViewCreated, so listeners from
        // initListener are not attached yet.
        initData();
        showBannerAD();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView always fills the field, so this retry only matters if something later sets
        // viewModel to null.
        if (viewModel==null){
            viewModel=initViewModel();
        }
    }

    @Override
    public void onDestroy() {
        if (dateCountDown!=null){
            dateCountDown.stopRun();
            dateCountDown = null;
        }
        super.onDestroy();
        // Unregisters only when useEventBus is true, to match registration; the answer must not
        // change between creation and destruction.
        if (useEventBus()){
            EventBus.getDefault().unregister(this);
        }
        if (mBannerView!=null){
            mBannerView.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // initListener runs again here after a configuration change, so it must tolerate being
        // called more than once.
        initListener();
    }

    public abstract V getBinding();

    public abstract void initData();

    public abstract void initListener();

    public abstract ViewGroup getBannerADView();

    public abstract boolean useEventBus();

    public abstract VM initViewModel();

    public void showLoadDialog(){
        if (showLoadDialog !=null){
            // Uses the same tag that onCreateView searches for, so a recreated fragment finds this
            // dialog.
            showLoadDialog.show(getParentFragmentManager(),"ShowLoadDialog");
        }
    }

    public void dismiss(){
        if (showLoadDialog !=null){
            showLoadDialog.dismiss();
        }
    }


    public void showBannerAD() {
        // The current banner is passed in and the returned view replaces it; onDestroy destroys
        // whichever view is stored last.
        mBannerView = ADUtils.getBanner(this,getBannerADView(),mBannerView);
    }

    public boolean checkRefreshADShow() {
        // When showRefreshAD is false, a long Snackbar with the safe_ad_show text is shown and
        // false is returned, so callers can stop.
        if (!showRefreshAD){
            MethodUtils.showSnackbar(baseActivity,getResources().getString(R.string.safe_ad_show),Snackbar.LENGTH_LONG,null);
        }
        return showRefreshAD;
    }
}
