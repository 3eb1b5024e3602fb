/*
 * Screen for entering a new size, in whole GB, for the super partition, checked against the
 * userdata size, with buttons to enlarge, install or revert. Sizes come from the "userdata" and
 * "super" entries of Constants.sectorsInfoAllMap, converted from sector counts by
 * StringUtils.sectorsToGB. Each button runs its checks and then opens ShowSwitchSystemDialog. Its
 * confirmation returns as a fragment result whose "action" names the button. Enlarge and install
 * then request a rewarded video and continue in eventBusStr, revert runs at once, and errors
 * posted as a map are shown by eventBusMap.
 */
package com.example.ourom.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.databinding.ActivityDilatationSuperBinding;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowRebootDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.service.DilatationSuperService;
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

/*
super拡張
 */
public class DilatationSuperActivity extends BaseActivity<ActivityDilatationSuperBinding, BaseViewModel> {
    /**
     * Returns true so this screen takes part in event delivery, which eventBusMap and eventBusStr
     * rely on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public ActivityDilatationSuperBinding getBinding() {
        return ActivityDilatationSuperBinding.inflate(getLayoutInflater());
    }

    /**
     * This screen keeps no ViewModel; its state lives in the binding and in Constants.
     */
    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void initData() {
        // The totals shown here are read straight from Constants, before any root or partition
        // checks run.
        binding.tvSize.setText(getResources().getString(R.string.DilatationSuper_info_1) + Constants.sectorsSize + "GB");
        binding.tvKefenpei.setText(getResources().getString(R.string.DilatationSuper_kefenpei) + Constants.userdataSize + "GB");

        // When checkRoot() fails, all three buttons and the input are disabled and checkSectors is
        // never reached.
        if (!checkRoot()) {
            binding.llSakusei.setEnabled(false);
            binding.llInstall.setEnabled(false);
            binding.llModoru.setEnabled(false);
            binding.etInput.setEnabled(false);
            return;
        }
        // Constants.existRtempi set also locks the screen, and the super-size label shows a red
        // notice instead of a size.
        if (Constants.existRtempi) {
            binding.tvSuperSize.setText(getResources().getString(R.string.mainMenu_status_rannking_yijingcunzaipoizhu));
            binding.tvSuperSize.setTextColor(getResources().getColor(R.color.red, null));
            binding.llSakusei.setEnabled(false);
            binding.llInstall.setEnabled(false);
            binding.llModoru.setEnabled(false);
            binding.etInput.setEnabled(false);
            return;
        }

        SectorsInfoBean sectorsInfoBean = Constants.sectorsInfoAllMap.get("userdata");
        if (sectorsInfoBean != null) {
            double userdata_GB = StringUtils.sectorsToGB(StringUtils.strToLong(sectorsInfoBean.getSectorsSize()));

            binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The length limit is the digit count of the whole userdata size: 112.4 GB truncates
            // to 112, so at most three digits can be typed.
            binding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf((long) userdata_GB).length())});

            SectorsInfoBean superBean = Constants.sectorsInfoAllMap.get("super");
            if (superBean != null) {
                double super_GB = StringUtils.sectorsToGB(StringUtils.strToLong(superBean.getSectorsSize()));
                binding.tvSuperSize.setText(getResources().getString(R.string.superSystemGaiyao_info2) + super_GB + "GB");
                // The free amount is userdata minus the current super size, rounded up to one
                // decimal: 112.4 - 9.13 = 103.27 shows as 103.3.
                binding.tvShengyu.setText(getResources().getString(R.string.DilatationSuper_shengyu) + new BigDecimal(userdata_GB - super_GB).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB");
            } else {
                // A userdata entry without a super entry leaves nothing to compare against, so the
                // screen is locked, but checkSectors still runs below.
                MethodUtils.showSnackbar(DilatationSuperActivity.this, getResources().getString(R.string.superSystemGaiyao_error4), Toast.LENGTH_SHORT, null);
                binding.llSakusei.setEnabled(false);
                binding.llInstall.setEnabled(false);
                binding.llModoru.setEnabled(false);
                binding.etInput.setEnabled(false);
            }

        } else {
            binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // With no userdata entry, a zero-length filter blocks all typing, so the enlarge
            // button always stops at the empty-input check.
            binding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
        }

        MethodStatusUtils.checkSectors(this);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        // Each button passes its own name as the action to ShowSwitchSystemDialog under this one
        // result key, and the switch routes on that name.
        getSupportFragmentManager().setFragmentResultListener("DilatationSuperActivity_ShowSwitchSystemDialog_action", this, (requestKey, result) -> {
            String actionStr = result.getString("action", "");
            switch (actionStr) {
                case "llSakusei":
                    // Enlarge and install do not act here; the tags passed to the rewarded video,
                    // with "_onADClose" appended, are the case strings handled in eventBusStr.
                    ADUtils.getRewardVideoAD(this, "DilatationSuperActivity_kuorong");
                    break;
                case "llInstall":
                    ADUtils.getRewardVideoAD(this, "DilatationSuperActivity_llInstall");
                    break;
                case "llModoru":
                    // Revert runs immediately, and the reboot prompt appears only when it reports
                    // success.
                    boolean r = MethodStatusUtils.superSystemModoruKaisi(this);
                    if (r) {
                        ShowRebootDialog.newInstance(
                                getResources().getString(R.string.DilatationSuper_modoru_2),
                                getResources().getString(R.string.DilatationSuper_modoru_3)
                        ).show(getSupportFragmentManager(), "ShowRebootDialog");
                    }
                    break;
                default:
            }

        });

        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The free amount is recomputed on every edit and shown live.
                SectorsInfoBean sectorsInfoBean = Constants.sectorsInfoAllMap.get("userdata");
                if (sectorsInfoBean == null) {
                    return;
                }
                //計算剩餘大小
                double userdata_GB = StringUtils.sectorsToGB(StringUtils.strToLong(sectorsInfoBean.getSectorsSize()));
                // Unlike initData, this subtracts the typed size, not the current super size: with
                // 112.4 GB userdata, typing 20 leaves 92.4, and typing 113 gives -0.6, which shows
                // the exhausted text.
                double shengyu = userdata_GB - StringUtils.strToLong(binding.etInput.getText().toString());
                if (shengyu <= 0) {
                    binding.tvShengyu.setText(getResources().getString(R.string.DilatationSuper_shengyu_2));
                    return;
                } else {
                    binding.tvShengyu.setText(getResources().getString(R.string.DilatationSuper_shengyu) + new BigDecimal(shengyu).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB");
                }
            }
        });

        binding.tvJiaocheng.setOnClickListener(view -> {
            try {
                // The link is Base64-decoded from a native value; any failure to parse or open it
                // ends in the snackbar rather than a crash.
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getKuorongURL()));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                MethodUtils.showSnackbar(DilatationSuperActivity.this, getResources().getString(R.string.PopularTools_error_4), Toast.LENGTH_SHORT, null);
            }
        });

        binding.llSakusei.setOnClickListener(view -> {
            // The button is disabled for 1000 ms to absorb repeated taps, and is re-enabled even
            // when a check below returns early.
            binding.llSakusei.setEnabled(false);
            binding.llSakusei.postDelayed(() -> binding.llSakusei.setEnabled(true), 1000);

            // The keyboard is hidden first so the snackbars below are not covered.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.etInput.getWindowToken(), 0);

            // Checks run in order (root, eMMC, existRtempi, empty input, then the size rules), and
            // the first failure shows its message and stops.
            if (!checkRoot()) {
                return;
            }
            if (!checkEmmc()) {
                return;
            }
            if (Constants.existRtempi) {
                MethodUtils.showSnackbar(DilatationSuperActivity.this, getResources().getString(R.string.mainMenu_status_rannking_yijingcunzaipoizhu), Toast.LENGTH_SHORT, null);
                return;
            }
            if (TextUtils.isEmpty(binding.etInput.getText().toString())) {
                MethodUtils.showSnackbar(DilatationSuperActivity.this, getResources().getString(R.string.DilatationSuper_080), Toast.LENGTH_SHORT, null);
                return;
            }

            double shengyu;
            double super_GB;

            SectorsInfoBean sectorsInfoBean = Constants.sectorsInfoAllMap.get("userdata");
            if (sectorsInfoBean != null) {
                //计算剩餘大小
                double userdata_GB = StringUtils.sectorsToGB(StringUtils.strToLong(sectorsInfoBean.getSectorsSize()));
                // With 112.4 GB userdata, typing 108 leaves 4.4 GB, which passes the first check
                // but fails the 5 GB minimum.
                shengyu = userdata_GB - StringUtils.strToLong(binding.etInput.getText().toString());
                if (shengyu <= 0) {
                    MethodUtils.showSnackbar(DilatationSuperActivity.this, getResources().getString(R.string.DilatationSuper_081), Toast.LENGTH_SHORT, null);
                    return;
                }
                if (shengyu <= 5) {
                    MethodUtils.showSnackbar(DilatationSuperActivity.this, getResources().getString(R.string.DilatationSuper_082), Toast.LENGTH_SHORT, null);
                    return;
                }

                SectorsInfoBean superBean = Constants.sectorsInfoAllMap.get("super");
                if (superBean != null) {
                    super_GB = StringUtils.sectorsToGB(StringUtils.strToLong(superBean.getSectorsSize()));
                    // The new size must exceed the current one: typing 9 against a 9.13 GB super
                    // is rejected.
                    if (StringUtils.strToLong(binding.etInput.getText().toString()) <= super_GB) {
                        MethodUtils.showSnackbar(DilatationSuperActivity.this, getResources().getString(R.string.DilatationSuper_083), Toast.LENGTH_SHORT, null);
                        return;
                    }
                }
            }

            // A missing userdata or super entry skips the matching size checks, and the
            // confirmation dialog opens anyway.
            ShowSwitchSystemDialog.newInstance2(
                            getResources().getString(R.string.DilatationSuper_main_menu_1),
                            "", "",
                            "llSakusei",
                            "DilatationSuperActivity_ShowSwitchSystemDialog_action"
                    )
                    .show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
        });
        // Install has no input checks, only root and eMMC, after the same one-second tap guard.
        binding.llInstall.setOnClickListener(view -> {
            binding.llInstall.setEnabled(false);
            binding.llInstall.postDelayed(() -> binding.llInstall.setEnabled(true), 1000);

            if (!checkRoot()) {
                return;
            }
            if (!checkEmmc()) {
                return;
            }
            ShowSwitchSystemDialog.newInstance2(
                            getResources().getString(R.string.DilatationSuper_main_menu_2),
                            "", "",
                            "llInstall",
                            "DilatationSuperActivity_ShowSwitchSystemDialog_action"
                    )
                    .show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
        });
        // Revert uses the same guard and checks as install before asking for confirmation.
        binding.llModoru.setOnClickListener(view -> {
            binding.llModoru.setEnabled(false);
            binding.llModoru.postDelayed(() -> binding.llModoru.setEnabled(true), 1000);

            if (!checkRoot()) {
                return;
            }
            if (!checkEmmc()) {
                return;
            }
            ShowSwitchSystemDialog.newInstance2(
                            getResources().getString(R.string.DilatationSuper_main_menu_3),
                            "", "",
                            "llModoru",
                            "DilatationSuperActivity_ShowSwitchSystemDialog_action"
                    )
                    .show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
        });

    }

    /**
     * Any posted HashMap arrives here, but only the "DilatationSuperActivity_kuorong_error" key is
     * acted on; its value is shown as text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMap(HashMap<String, Object> map) {
        Object error = map.get("DilatationSuperActivity_kuorong_error");
        if (error != null) {
            MethodUtils.showSnackbar(DilatationSuperActivity.this, error.toString(), Toast.LENGTH_SHORT, null);
        }
    }

    //广告播放完毕后回调到这里执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        // Each case string is an event name; names this screen does not know fall through with no
        // effect.
        switch (str) {
            case "DilatationSuperActivity_kuorong_onADClose":
                SectorsInfoBean sourceSectorsInfoBean = Constants.sectorsInfoAllMap.get("userdata");
                SectorsInfoBean superBean = Constants.sectorsInfoAllMap.get("super");
                SectorsInfoBean newSuperBean = MethodUtils.copySectorsInfo(superBean);
                // Both sizes and a copy of the super entry must exist; otherwise a generic error
                // with the code 255 is shown and nothing starts.
                if (sourceSectorsInfoBean == null || superBean == null || newSuperBean == null) {
                    MethodUtils.showSnackbar(DilatationSuperActivity.this, getResources().getString(R.string.start_setting_error6) + "255", Toast.LENGTH_SHORT, null);
                    return;
                }
                SuFile fileList = new SuFile("/sdcard/Rannki/fileList.txt");
                // An existing /sdcard/Rannki/fileList.txt, read through SuFile, stops a new
                // enlargement before the progress dialog opens.
                if (fileList.exists()) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.DilatationSuper_end_2), Toast.LENGTH_SHORT, null);
                    return;
                }

                // The progress dialog opens at step 1 of 8.
                ProgressBarDialog.newInstance(getResources().getString(R.string.DilatationSuper_020), 1, 8, "1/8")
                        .show(getSupportFragmentManager(), "ProgressBarDialog");

                // The service starts 500 ms after the dialog opens, so the text read is whatever
                // is in the field at that moment.
                rootView.postDelayed(() -> {
                    Intent serviceIntent = new Intent(DilatationSuperActivity.this, DilatationSuperService.class);
                    // The size is passed as the raw typed text, not as a parsed number.
                    serviceIntent.putExtra("size", binding.etInput.getText().toString());
                    startService(serviceIntent);
                }, 500);
                break;

            case "DilatationSuperActivity_llInstall_onADClose":
                // Install mirrors revert: the reboot prompt appears only if
                // superSystemInstallKaisi reports success.
                boolean r = MethodStatusUtils.superSystemInstallKaisi(this);
                if (r) {
                    ShowRebootDialog.newInstance(
                            getResources().getString(R.string.DilatationSuper_intall_2),
                            getResources().getString(R.string.DilatationSuper_intall_3)
                    ).show(getSupportFragmentManager(), "ShowRebootDialog");
                }
                break;

            case "DilatationSuperActivity_superTyousei":
                // getFileList runs "ls /sdcard/Rannki/", and its "count" and "fileList" entries go
                // into the warning text.
                Map<String, Object> map = MethodUtils.getFileList("ls /sdcard/Rannki/", this);
                // String.valueOf turns a missing entry into the text "null" rather than failing.
                String countString = String.valueOf(map.get("count"));
                String fileListString = String.valueOf(map.get("fileList"));
                // The warning is shown with false as its third argument and answers under its own
                // result key, separate from the switch dialog's key.
                ShowWaringDialog.newInstance(
                        getResources().getString(R.string.AllResTool_zhcunliang_15),
                        getResources().getString(R.string.AllResTool_zhcunliang_9)
                                + "\n\n" + getResources().getString(R.string.AllResTool_zhcunliang_13)
                                + countString + getResources().getString(R.string.AllResTool_zhcunliang_14)
                                + "\n" + fileListString,
                        false,
                        "DilatationSuperActivity_ShowWaringDialog_action"
                ).show(getSupportFragmentManager(), "ShowWaringDialog");
                break;

            default:
        }
    }
}
