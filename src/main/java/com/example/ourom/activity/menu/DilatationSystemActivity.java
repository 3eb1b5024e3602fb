/*
 * A screen for resizing the system partition. The user types a new size in whole GB, and it is
 * checked against the userdata and system sector info held in Constants.sectorsInfoAllMap. Each of
 * the three buttons opens a ShowSwitchSystemDialog, and the dialog's result comes back through the
 * fragment result listener. Creating and installing first request a reward video ad; the work then
 * resumes in eventBusStr when a message arrives that is the ad tag plus "_onADClose". Creation
 * shows a progress dialog and starts DilatationSystemService with the typed size. Errors from it
 * arrive in eventBusMap.
 */
package com.example.ourom.activity.menu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.databinding.ActivityDilatationSystemBinding;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowRebootDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.service.DilatationSystemService;
import com.example.ourom.utils.ADUtils;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.io.SuFile;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DilatationSystemActivity extends BaseActivity<ActivityDilatationSystemBinding, BaseViewModel> {
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public ActivityDilatationSystemBinding getBinding() {
        return ActivityDilatationSystemBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        // No view model is used; all state is read from Constants and the binding.
        return null;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        //ShowSwitchSystemDialog监听
        getSupportFragmentManager().setFragmentResultListener("DilatationSystemActivity_ShowSwitchSystemDialog_action", this, (requestKey, bundle) -> {
            // A missing action defaults to "", which matches no case, so nothing happens.
            String action = bundle.getString("action", "");
            switch (action) {
                case "llSakusei":
                    // Creation does not start here; it continues in eventBusStr under
                    // "DilatationSystemActivity_kuorong_onADClose".
                    ADUtils.getRewardVideoAD(DilatationSystemActivity.this, "DilatationSystemActivity_kuorong");
                    break;
                case "llInstall":
                    ADUtils.getRewardVideoAD(DilatationSystemActivity.this, "DilatationSystemActivity_llInstall");
                    break;
                case "llModoru":
                    // Restoring needs no ad and runs at once; the reboot prompt appears only when
                    // the call reports success.
                    if (MethodStatusUtils.superSystemModoruKaisi(this)) {
                        ShowRebootDialog.newInstance(getResources().getString(R.string.show118), getResources().getString(R.string.show117)).show(getSupportFragmentManager(), "ShowRebootDialog");
                    }
                    break;
            }
        });
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the remaining userdata space on every edit. Without userdata info the
                // label is left as initData set it.
                SectorsInfoBean sectorsInfoBeanUserdata = Constants.sectorsInfoAllMap.get("userdata");
                if (sectorsInfoBeanUserdata == null) return;
                double userdataSize = StringUtils.sectorsToGB(StringUtils.strToLong(sectorsInfoBeanUserdata.getSectorsSize()));
                double inputSize = StringUtils.strToLong(binding.etInput.getText().toString());
                // Example: userdata 100 GB and input 30 give 70 GB left. Input 120 gives -20, so
                // the show129 text replaces a negative number.
                double shengyu = userdataSize - inputSize;
                if (shengyu <= 0) {
                    binding.tvShengyu.setText(getResources().getString(R.string.show129));
                } else {
                    // ROUND_UP rounds away from zero at one decimal, so 12.34 GB left is shown as
                    // 12.4GB.
                    binding.tvShengyu.setText(getResources().getString(R.string.show130) + new BigDecimal(shengyu).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB");
                }
            }
        });
        binding.tvJiaocheng.setOnClickListener(view -> {
            try {
                // The tutorial address comes from the native side as Base64 and is decoded first.
                // A bad address, or no app to open it, falls into the catch and shows a snackbar.
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getKuorongURL()));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show742), 0, null);
            }
        });
        binding.llSakusei.setOnClickListener(view -> {
            // Disabling the button for one second stops a double tap from opening two dialogs.
            binding.llSakusei.setEnabled(false);
            binding.llSakusei.postDelayed(() -> binding.llSakusei.setEnabled(true), 1000);
            //关闭键盘
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.etInput.getWindowToken(), 0);
            // Because of short-circuiting, checkEmmc is not called when checkRoot fails.
            if (!checkRoot() || !checkEmmc()) return;
            if (Constants.existRtempi) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show122), 0, null);
                return;
            }
            // An empty field is rejected here, before the size arithmetic below runs.
            if (TextUtils.isEmpty(binding.etInput.getText().toString())) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show707), 0, null);
                return;
            }
            // Size checks run only when userdata info exists; without it the dialog opens
            // unchecked. Example with userdata 64 GB: input 60 leaves 4, which is at most 5 and is
            // rejected; input 58 leaves 6 and passes.
            SectorsInfoBean sectorsInfoBeanUserdata = Constants.sectorsInfoAllMap.get("userdata");
            if (sectorsInfoBeanUserdata != null) {
                double userdataSize = StringUtils.sectorsToGB(StringUtils.strToLong(sectorsInfoBeanUserdata.getSectorsSize()));
                double inputSize = StringUtils.strToLong(binding.etInput.getText().toString());
                double shengyu = userdataSize - inputSize;
                if (shengyu <= 0) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.show124), 0, null);
                    return;
                } else if (shengyu <= 5) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.show125), 0, null);
                    return;
                }
                SectorsInfoBean sectorsInfoBeanSystem = Constants.sectorsInfoAllMap.get("system");
                if (sectorsInfoBeanSystem != null) {
                    double systemSize = StringUtils.sectorsToGB(StringUtils.strToLong(sectorsInfoBeanSystem.getSectorsSize()));
                    // The new size must exceed the current system size. With system at 3.5 GB,
                    // input 3 is rejected and 4 is accepted.
                    if (StringUtils.strToLong(binding.etInput.getText().toString()) <= systemSize) {
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.show126), 0, null);
                        return;
                    }
                }
            }
            ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.show553), "", "", "llSakusei", "DilatationSystemActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
        });
        binding.llInstall.setOnClickListener(view -> {
            binding.llInstall.setEnabled(false);
            binding.llInstall.postDelayed(() -> binding.llInstall.setEnabled(true), 1000);
            // Install checks only root and eMMC, not existRtempi or the typed size.
            if (!checkRoot() || !checkEmmc()) return;
            ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.show1348), "", "", "llInstall", "DilatationSystemActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
        });
        binding.llModoru.setOnClickListener(view -> {
            binding.llModoru.setEnabled(false);
            binding.llModoru.postDelayed(() -> binding.llModoru.setEnabled(true), 1000);
            if (!checkRoot() || !checkEmmc()) return;
            ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.show1349), "", "", "llModoru", "DilatationSystemActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        binding.tvSize.setText(getResources().getString(R.string.show110) + Constants.sectorsSize + "GB");
        binding.tvKefenpei.setText(getResources().getString(R.string.show132) + Constants.userdataSize + "GB");
        // Each early return disables all three buttons and the input, so no action can start from
        // this screen.
        if (!checkRoot()) {
            binding.llSakusei.setEnabled(false);
            binding.llInstall.setEnabled(false);
            binding.llModoru.setEnabled(false);
            binding.etInput.setEnabled(false);
            return;
        }
        if (Constants.existRtempi) {
            binding.tvSystemSize.setText(getResources().getString(R.string.show122));
            binding.llSakusei.setEnabled(false);
            binding.llInstall.setEnabled(false);
            binding.llModoru.setEnabled(false);
            binding.etInput.setEnabled(false);
            return;
        }
        // When sectorsKibo is false the reason is shown in red, and everything is locked as above.
        if (!Constants.sectorsKibo) {
            binding.tvSystemSize.setText(getResources().getString(R.string.show774));
            binding.tvSystemSize.setTextColor(getResources().getColor(R.color.C_FF6060, null));
            binding.llSakusei.setEnabled(false);
            binding.llInstall.setEnabled(false);
            binding.llModoru.setEnabled(false);
            binding.etInput.setEnabled(false);
            return;
        }
        SectorsInfoBean sectorsInfoBeanUserdata = Constants.sectorsInfoAllMap.get("userdata");
        if (sectorsInfoBeanUserdata != null) {
            double userdataSize = StringUtils.sectorsToGB(StringUtils.strToLong(sectorsInfoBeanUserdata.getSectorsSize()));
            //限制输入类型
            binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            //限制输入长度为userdata大小(GB)的位数
            binding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf((long) userdataSize).length())});
            SectorsInfoBean sectorsInfoBeanSystem = Constants.sectorsInfoAllMap.get("system");
            if (sectorsInfoBeanSystem != null) {
                double systemSize = StringUtils.sectorsToGB(StringUtils.strToLong(sectorsInfoBeanSystem.getSectorsSize()));
                binding.tvSystemSize.setText(getResources().getString(R.string.show706) + systemSize + "GB");
                // The initial "remaining" figure assumes the system keeps its current size:
                // userdata minus system.
                double shengyu = userdataSize - systemSize;
                binding.tvShengyu.setText(getResources().getString(R.string.show130) + new BigDecimal(shengyu).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB");
            } else {
                // Without system info the size comparison in the click handler cannot run, so
                // every control is disabled.
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show708), 0, null);
                binding.llSakusei.setEnabled(false);
                binding.llInstall.setEnabled(false);
                binding.llModoru.setEnabled(false);
                binding.etInput.setEnabled(false);
            }
        } else {
            //限制输入类型
            binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            //没有userdata信息时禁止输入
            binding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
        }
        //检查分区表是否正确
        MethodStatusUtils.checkSectors(this);
    }

    /**
     * Runs on the main thread, so it can show dialogs and read the input field directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String message) {
        switch (message) {
            case "DilatationSystemActivity_llInstall_onADClose":
                if (MethodStatusUtils.superSystemInstallKaisi(this)) {
                    ShowRebootDialog.newInstance(getResources().getString(R.string.show120), getResources().getString(R.string.show119)).show(getSupportFragmentManager(), "ShowRebootDialog");
                }
                break;
            case "DilatationSystemActivity_kuorong_onADClose":
                //檢查分區表
                SectorsInfoBean sectorsInfoBeanUserdata = Constants.sectorsInfoAllMap.get("userdata");
                SectorsInfoBean sectorsInfoBeanSystemInit = Constants.sectorsInfoAllMap.get("system");
                // The system entry is copied before use. The original, the copy and the userdata
                // entry must all be non-null, otherwise the show111 text is shown with 255
                // appended.
                SectorsInfoBean sectorsInfoBeanSystem = MethodUtils.copySectorsInfo(sectorsInfoBeanSystemInit);
                if (sectorsInfoBeanUserdata == null || sectorsInfoBeanSystemInit == null || sectorsInfoBeanSystem == null) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.show111) + 255, 0, null);
                    return;
                }
                // An existing /sdcard/Rannki/fileList.txt blocks a new run. It is checked through
                // SuFile, which uses root access.
                if (new SuFile("/sdcard/Rannki/fileList.txt").exists()) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.show112), 0, null);
                    return;
                }
                //显示进度条
                ProgressBarDialog.newInstance(getResources().getString(R.string.show114), 1, 8, "1/8").show(getSupportFragmentManager(), "ProgressBarDialog");
                //开启服务
                rootView.postDelayed(() -> {
                    Intent intent = new Intent(this, DilatationSystemService.class);
                    intent.putExtra("size", binding.etInput.getText().toString());
                    startService(intent);
                }, 500);
                break;
            case "DilatationSuperActivity_systemTyousei":
                // Lists /sdcard/Rannki as a shell command and shows the "count" and "fileList"
                // entries of the result in a warning dialog.
                Map<String, Object> stringObjectMap = MethodUtils.getFileList("ls /sdcard/Rannki/", this);
                ShowWaringDialog.newInstance(getResources().getString(R.string.show106), getResources().getString(R.string.show107) + "\n\n" + getResources().getString(R.string.show108) + stringObjectMap.get("count") + getResources().getString(R.string.show109) + "\n" + stringObjectMap.get("fileList"), false, "DilatationSystemActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                break;
        }
    }

    /**
     * Receives every posted HashMap but acts only when it holds the
     * "DilatationSystemActivity_kuorong_error" key. The value is shown with toString.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMap(HashMap<String, Object> map) {
        Object error = map.get("DilatationSystemActivity_kuorong_error");
        if (error != null) {
            MethodUtils.showSnackbar(DilatationSystemActivity.this, error.toString(), 0, null);
        }
    }
}
