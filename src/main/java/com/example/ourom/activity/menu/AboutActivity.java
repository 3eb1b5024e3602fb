/*
 * Shows the built-in version next to the latest one from AboutActivityViewModel and enables the
 * update button only when a newer code arrives. It also shows two serial numbers and a CPU id with
 * underlines, each copied to the clipboard when tapped. Other buttons open the donation links,
 * agreement pages and the update dialog, which needs the manage-external-storage permission first.
 */
package com.example.ourom.activity.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.bean.APKVersionBean;
import com.example.ourom.databinding.ActivityAboutBinding;
import com.example.ourom.dialog.ShowExternalStorageManagerPermissionDialog;
import com.example.ourom.dialog.ShowQQDialog;
import com.example.ourom.dialog.ShowUpdateDialog;
import com.example.ourom.dialog.ShowWeChatDialog;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.AboutActivityViewModel;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutActivityViewModel> {

    /**
     * Set only when the view model delivers a result. Until then it is null and the update button
     * does nothing.
     */
    public APKVersionBean apkVersionBean;

    @Override
    public ActivityAboutBinding getBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public AboutActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(AboutActivityViewModel.class);
    }

    @Override
    public void initData() {
        // The built-in version "2.87" is shown first and is replaced as soon as the version
        // observer fires.
        binding.tvVersion.setText(getString(R.string.show305, "2.87"));
        viewModel.getAPKVersionCode().observe(this, result -> {
            apkVersionBean = result;
            binding.tvVersion.setText(getString(R.string.show1494, "2.87", Double.toString(result.getVersionName())));
            // The remote code is compared with the built-in 287. For 290 the update button is
            // enabled. For 280 both versions are shown as "2.87". For exactly 287 the text set
            // just above is kept.
            if (287L < result.getVersionCode()) {
                binding.tvGiteeDownload.setText(getResources().getString(R.string.show797));
                binding.tvGiteeDownload.setBackgroundResource(R.drawable.onclick_bg_radius_black_30dp_night);
                binding.tvGiteeDownload.setEnabled(true);
            } else if (287L > result.getVersionCode()) {
                binding.tvVersion.setText(getString(R.string.show1494, "2.87", "2.87"));
            }
        });
        // When no serial number is stored, the fallback depends on Constants.cpuInfo: the resource
        // string is used when it equals the literal checked here, and "MTK" is used otherwise.
        String serialNumberString = Constants.serialNumber;
        if (TextUtils.isEmpty(serialNumberString)) {
            if ("高通".equals(Constants.cpuInfo)) {
                serialNumberString = getResources().getString(R.string.show1214);
            } else {
                serialNumberString = "MTK";
            }
        }
        SpannableString serialNumber = new SpannableString(serialNumberString);
        // The underline spans the whole string, fallback text included. The label is appended
        // before the value.
        serialNumber.setSpan(new UnderlineSpan(), 0, serialNumberString.length(), 0);
        binding.tvSerialNumber.append(getResources().getString(R.string.show736));
        binding.tvSerialNumber.append(serialNumber);

        String serialNumber2String = Constants.serialNumber2;
        if (TextUtils.isEmpty(serialNumber2String)) {
            serialNumber2String = getResources().getString(R.string.show1214);
        }
        SpannableString serialNumber2 = new SpannableString(serialNumber2String);
        serialNumber2.setSpan(new UnderlineSpan(), 0, serialNumber2String.length(), 0);
        binding.tvSerialNumber2.append(getResources().getString(R.string.show737));
        binding.tvSerialNumber2.append(serialNumber2);

        // The native value is base64-decoded and then encrypted with Constants.cpu_id as the key.
        // The screen shows this encrypted form, with the resource string used when encryption
        // yields nothing.
        String realCPUID = StringUtils.decodeBase64(NativeMethodUtils.eieiesu());

        String cpuIdString = AESUtils.encryptByKey(realCPUID, Constants.cpu_id);
        if (TextUtils.isEmpty(cpuIdString)) {
            cpuIdString = getResources().getString(R.string.show1214);
        }
        SpannableString cpuId = new SpannableString(cpuIdString);
        cpuId.setSpan(new UnderlineSpan(), 0, cpuIdString.length(), 0);
        binding.tvCpuId.append(getResources().getString(R.string.show831));
        binding.tvCpuId.append(cpuId);

        // FLAG_SECURE is applied unless Constants.isRannki is set. It blocks screenshots of this
        // window and its display on non-secure screens.
        if (!Constants.isRannki) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // The native string is decoded and parsed as an intent URI. A parse error or a missing
        // target activity lands in the catch and shows a snackbar instead.
        binding.juanzengZhifubao.setOnClickListener(v -> {
            String intentString = StringUtils.decodeBase64(NativeMethodUtils.getAlipayURL());
            try {
                Intent intent = Intent.parseUri(intentString, Intent.URI_INTENT_SCHEME);
                startActivity(intent);
            } catch (Exception ex) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show742), 0, null);
            }
        });
        binding.juanzengUeityato.setOnClickListener(v -> new ShowWeChatDialog().show(getSupportFragmentManager(), "ShowWeChatDialog"));
        binding.juanzengQq.setOnClickListener(v -> new ShowQQDialog().show(getSupportFragmentManager(), "ShowQQDialog"));
        binding.tvAD.setOnClickListener(v -> startActivity(new Intent(mContext, KengenActivity.class)));
        // Each copy button just clicks its text view, so one handler does the copying. That
        // handler copies the view's full text, label prefix included.
        binding.tvSerialNumberCopy.setOnClickListener(v -> binding.tvSerialNumber.performClick());
        binding.tvSerialNumber.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", binding.tvSerialNumber.getText().toString());
            cm.setPrimaryClip(mClipData);
            MethodUtils.showSnackbar(this, getResources().getString(R.string.show342), 0, null);
        });
        binding.tvSerialNumber2Copy.setOnClickListener(v -> binding.tvSerialNumber2.performClick());
        binding.tvSerialNumber2.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", binding.tvSerialNumber2.getText().toString());
            cm.setPrimaryClip(mClipData);
            MethodUtils.showSnackbar(this, getResources().getString(R.string.show342), 0, null);
        });
        binding.tvCpuIdCopy.setOnClickListener(v -> binding.tvCpuId.performClick());
        binding.tvCpuId.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", binding.tvCpuId.getText().toString());
            cm.setPrimaryClip(mClipData);
            MethodUtils.showSnackbar(this, getResources().getString(R.string.show342), 0, null);
        });
        binding.tvPrivacyAgreement.setOnClickListener(v -> startActivity(new Intent(this, PrivacyAgreementActivity.class)));
        binding.tvUserAgreement.setOnClickListener(v -> startActivity(new Intent(this, UserAgreementActivity.class)));
        // The permission check comes first, so without the storage permission only the permission
        // dialog appears. The update dialog opens only once apkVersionBean has arrived.
        binding.tvGiteeDownload.setOnClickListener(v -> {
            if (!XXPermissions.isGrantedPermission(this, PermissionLists.getManageExternalStoragePermission())) {
                new ShowExternalStorageManagerPermissionDialog().show(getSupportFragmentManager(), "ShowExternalStorageManagerPermissionDialog");
                return;
            }

            if (apkVersionBean != null) {
                ShowUpdateDialog.newInstance(apkVersionBean).show(getSupportFragmentManager(), "ShowUpdateDialog");
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
