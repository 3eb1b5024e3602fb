/*
 * Builds the main menu screen from a view-binding layout and a fragment-scoped view model.
 * initData sets the expansion row's label from Constants.isDynamic. It then either watches the
 * view model's version data to offer an update, or asks for the storage permission first.
 * initListener wires each row to open a web link or start a menu activity. No state is shared
 * beyond binding, viewModel, baseActivity and the isDynamic flag.
 */
package com.example.ourom.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.activity.menu.AboutActivity;
import com.example.ourom.activity.menu.ApplicationActivity;
import com.example.ourom.activity.menu.DilatationSuperActivity;
import com.example.ourom.activity.menu.DilatationSystemActivity;
import com.example.ourom.activity.menu.GatherRomActivity;
import com.example.ourom.activity.menu.ImageManageActivity;
import com.example.ourom.activity.menu.MultiSystemMenuActivity;
import com.example.ourom.activity.menu.StudyActivity;
import com.example.ourom.activity.menu.SubjoinActivity;
import com.example.ourom.activity.menu.ZikuActivity;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.bean.APKVersionBean;
import com.example.ourom.databinding.FragmentMenuBinding;
import com.example.ourom.dialog.ShowExternalStorageManagerPermissionDialog;
import com.example.ourom.dialog.ShowUpdateDialog;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.MenuFragmentViewModel;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;

public class MenuFragment extends BaseFragment<FragmentMenuBinding, MenuFragmentViewModel> {
    @Override
    public FragmentMenuBinding getBinding() {
        return FragmentMenuBinding.inflate(getLayoutInflater());

    }

    @Override
    public MenuFragmentViewModel initViewModel() {
        // Passing the fragment as the owner keeps this view model across configuration changes of
        // this fragment, separate from any instance held by the host activity.
        return new ViewModelProvider(this).get(MenuFragmentViewModel.class);
    }

    @Override
    public void initData() {
        // The same flag also chooses the activity the expansion row opens in initListener, so the
        // label and the target stay matched.
        if(Constants.isDynamic){
            binding.tvDilatation.setText(getResources().getString(R.string.string_dilatation_super));
        }else{
            binding.tvDilatation.setText(getResources().getString(R.string.string_dilatation_system));
        }
        // The version check runs only when all-files access is already granted. Otherwise only the
        // permission dialog appears, no observer is attached, and no update prompt can show during
        // this call.
        if(XXPermissions.isGrantedPermission(baseActivity, PermissionLists.getManageExternalStoragePermission())){
            // The lambda runs for every value the LiveData delivers while this fragment is active,
            // so a later emission can show the dialog again.
            viewModel.getAPKVersionCode().observe(this, (APKVersionBean apkVersionBean) -> {
                // 287 is this build's version code; offer an update when the server has a newer one
                if(287L < apkVersionBean.getVersionCode()){
                    // For example, a server version code of 290 shows the dialog, while 287 or
                    // lower does nothing.
                    ShowUpdateDialog.newInstance(apkVersionBean).show(getParentFragmentManager(),"ShowUpdateDialog");
                }
            });
        }else{
            new ShowExternalStorageManagerPermissionDialog().show(getParentFragmentManager(),"ShowExternalStorageManagerPermissionDialog");
        }

    }

    @Override
    public void initListener() {
        binding.ivRannkiHend.setOnClickListener(view -> {
            // The link text comes from a native call and is Base64-decoded before parsing. Any
            // exception, such as bad decoded text or no app able to handle ACTION_VIEW, is turned
            // into a snackbar instead of a crash.
            try{
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getRannkiHomeURL()))));
            }catch (Exception e){
                MethodUtils.showSnackbar(baseActivity,getResources().getString(R.string.string_not_open_url),0,null);
            }

        });
        binding.llQqPindao.setOnClickListener(view -> {
            // Follows the same decode, parse and view pattern as the header image, with the same
            // snackbar fallback on failure.
            try{
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getQQ_pindaoURL()))));
            }catch (Exception e){
                MethodUtils.showSnackbar(baseActivity,getResources().getString(R.string.string_not_open_url),0,null);
            }
        });
        binding.llMultisystem.setOnClickListener(view -> {
            startActivity(new Intent(baseActivity, MultiSystemMenuActivity.class));
        });
        binding.llImg.setOnClickListener(view -> {
            startActivity(new Intent(baseActivity, ImageManageActivity.class));
        });
        binding.llKuorong.setOnClickListener(view -> {
            // Reads the flag at click time, so it must agree with the label set in initData.
            if(Constants.isDynamic){
                startActivity(new Intent(baseActivity, DilatationSuperActivity.class));
            }else{
                startActivity(new Intent(baseActivity, DilatationSystemActivity.class));
            }


        });
        binding.llZiku.setOnClickListener(view -> {
            startActivity(new Intent(baseActivity, ZikuActivity.class));
        });
        binding.llApplication.setOnClickListener(view -> {
            startActivity(new Intent(baseActivity, ApplicationActivity.class));
        });
        binding.llRomDownload.setOnClickListener(view -> {
            startActivity(new Intent(baseActivity, GatherRomActivity.class));
        });
        binding.llStudy.setOnClickListener(view -> {
            startActivity(new Intent(baseActivity, StudyActivity.class));
        });
        binding.llSubjoin.setOnClickListener(view -> {
            startActivity(new Intent(baseActivity, SubjoinActivity.class));
        });
        binding.llJuanzeng.setOnClickListener(view -> {
            startActivity(new Intent(baseActivity, AboutActivity.class));
        });
    }

    @Override
    public boolean useEventBus() {
        // Returns false, so this fragment declares no event bus use.
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        // Returns null, so this fragment provides no banner view container.
        return null;
    }
}
