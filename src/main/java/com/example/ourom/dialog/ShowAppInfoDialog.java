/*
 * Shows an app's icon, name and package for a ProcessBean and offers three actions: open the
 * system app-details screen, force-stop the package, or kill its process. newInstance puts the
 * bean into the fragment arguments and onCreate reads it back, so the bean survives recreation;
 * the listeners and initData all read processBean. Force-stop needs checkShizukuAndRoot to pass,
 * while killing the process needs checkRoot.
 */
package com.example.ourom.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ProcessBean;
import com.example.ourom.databinding.DialogShowAppInfoBinding;
import com.example.ourom.utils.DrawableUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;

public class ShowAppInfoDialog extends BaseDialogFragment<DialogShowAppInfoBinding, BaseViewModel> {
    public ProcessBean processBean;
    public static ShowAppInfoDialog newInstance(ProcessBean processBean) {
        ShowAppInfoDialog dialog = new ShowAppInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable("processBean", processBean);
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // processBean stays null when there are no arguments; dialogs built with newInstance
            // always have them.
            processBean = bundle.getParcelable("processBean");
        }
    }

    @Override
    public DialogShowAppInfoBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogShowAppInfoBinding.inflate(getLayoutInflater(),null,false);
    }

    @Override
    public void initLister() {
        // Touching outside the content area closes the dialog
        binding.rlParent.setOnTouchListener((v, event) -> {
            // Only the vertical position is tested: a touch above or below llLayout closes the
            // dialog, while touches beside it do not. This runs for every touch event, not just
            // taps.
            float y = event.getY();
            int top = binding.llLayout.getTop();
            int bottom = binding.llLayout.getBottom();
            if(y < top){
                dismiss();
            }else if (y > bottom){
                dismiss();
            }
            // Returning false leaves the event unconsumed, so views inside the parent still
            // receive it.
            return false;
        });
        binding.icAbout.setOnClickListener(v->{
            MethodUtils.onClickAnimator(binding.icAbout);
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + processBean.getPackageName()));
            baseActivity.startActivity(intent);
        });
        binding.tvKillApp.setOnClickListener(v->{
            if(baseActivity.checkShizukuAndRoot()){
                dismiss();
                // The dialog is dismissed before the shell command runs, so it is gone whether or
                // not the command succeeds.
                MethodStatusUtils.shizukuOrShell("am force-stop "+processBean.getPackageName());
            }
        });
        binding.tvKillProgress.setOnClickListener(v->{
            if(baseActivity.checkRoot()){
                dismiss();
                // The stored pid carries a "PID:" prefix; for a value like "PID:1234" the command
                // becomes "kill 1234".
                MethodStatusUtils.shizukuOrShell("kill "+processBean.getPid().replace("PID:",""));
            }
        });

    }

    @Override
    public void initData() {
        try {
            // Falls back to a bundled icon when the package manager cannot find the package.
            binding.ivHead.setBackground(baseActivity.getPackageManager().getApplicationIcon(processBean.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            binding.ivHead.setBackgroundResource(R.mipmap.ic_default_process);
        }

        // Uses the package name as the title when the app name is empty or null.
        if(TextUtils.isEmpty(processBean.getAppName())){
            binding.tvName.setText(processBean.getPackageName());
        }else {
            binding.tvName.setText(processBean.getAppName());
        }
        binding.tvPackage.setText(processBean.getPackageName());

        binding.tvKillApp.setBackground(DrawableUtils.radiusStrokeDrawable(getContext(), 12f, 1, Color.parseColor("#FF000000")));
        binding.tvKillProgress.setBackground(DrawableUtils.radiusStrokeDrawable(getContext(), 12f, 1, Color.parseColor("#FF000000")));
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
}
