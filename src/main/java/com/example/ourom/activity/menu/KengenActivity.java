/*
 * Takes payment details for an application, writes them together with device identifiers as a JSON
 * text file in private storage, and uploads that file through the ViewModel. initData requests the
 * upload domain into uploadUrl, fills the payment-type spinner, and requests an access token when
 * Constants.accessToken is empty. The submit button validates its inputs in order, builds a
 * SerialNumberEntityInfoBean, and writes it. It then checks whether the entered account number is
 * already registered before uploading. Either result of that chain deletes the file and finishes
 * the activity.
 */
package com.example.ourom.activity.menu;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.bean.SerialNumberEntityInfoBean;
import com.example.ourom.databinding.ActivityKengenBinding;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.KengenActivityViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class KengenActivity extends BaseActivity<ActivityKengenBinding, KengenActivityViewModel> {

    /**
     * Filled asynchronously by uploadV2FileDomain; submit requests it again and stops while it is
     * still empty.
     */
    public String uploadUrl;

    @Override
    public ActivityKengenBinding getBinding() {
        return ActivityKengenBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public KengenActivityViewModel initViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(KengenActivityViewModel.class);
    }

    @Override
    public void initData() {
        uploadV2FileDomain();
        MethodStatusUtils.editTextPriceNumber(binding.tvPlayPrice);

        List<String> list = new ArrayList<>();
        list.add("微信");
        list.add("支付宝");
        list.add("QQ");
        String[] items = list.toArray(new String[list.size()]);
        binding.spPlayType.setAdapter(new ArrayAdapter<>(KengenActivity.this, android.R.layout.simple_spinner_dropdown_item, items));

        // The token is requested only when none is held yet.
        if (TextUtils.isEmpty(Constants.accessToken)) {
            viewModel.get123AccessToken();
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            KengenActivity.this.finish();
        });

        binding.tvBtn.setOnClickListener(v -> {
            // When checkRoot() returns false the tap is ignored; otherwise the keyboard is hidden
            // before validation.
            if (checkRoot()) {
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);   //强制隐藏键盘
            } else {
                return;
            }

            if (TextUtils.isEmpty(binding.spPlayType.getSelectedItem().toString())) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.kengen_select_type), Snackbar.LENGTH_LONG, null);
                return;
            }

            if (TextUtils.isEmpty(binding.tvPlayNumber.getText())) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.kengen_input_number), Snackbar.LENGTH_LONG, null);
                return;
            }

            // The account must be at least 10 characters; a 9-character entry is rejected.
            if (binding.tvPlayNumber.getText().length() < 10) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.kengen_input_account_erro), Snackbar.LENGTH_LONG, null);
                return;
            }

            if (TextUtils.isEmpty(binding.tvPlayPrice.getText())) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.kengen_transaction_amount_of_money), Snackbar.LENGTH_LONG, null);
                return;
            }

            // The price is parsed as a double and must be at least 10: "9.5" is rejected and "10"
            // passes.
            if (10 > Double.parseDouble(binding.tvPlayPrice.getText().toString())) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.kengen_person_minimum_enabled_transfer_amount), Snackbar.LENGTH_LONG, null);
                return;
            }

            // With no upload URL yet, this fetches it again and returns, so the user has to tap
            // again once it arrives.
            if (TextUtils.isEmpty(uploadUrl)) {
                uploadV2FileDomain(); //再次获取
                return;
            }

            SerialNumberEntityInfoBean bean = new SerialNumberEntityInfoBean();
            bean.setSerialNumber(Constants.serialNumber);
            bean.setSerialNumber2(Constants.serialNumber2);
            bean.setCpu_id2(Constants.cpu_id);
            // Type 3 marks a missing serial number; otherwise type is 0.
            bean.setType(TextUtils.isEmpty(Constants.serialNumber) ? 3 : 0);
            // A QQ contact wins over WeChat; with neither filled, account2 is an empty string.
            String tips = "";
            if (!TextUtils.isEmpty(binding.tvQQ.getText())) {
                tips = "QQ：" + binding.tvQQ.getText().toString();
            } else if (!TextUtils.isEmpty(binding.tvWechat.getText())) {
                tips = "微信：" + binding.tvWechat.getText().toString();
            }
            bean.setAccount2(tips);
            // The order number has the form payment type, account, then the quantity label and
            // price, joined by colons, e.g. "QQ:1234567890:" + label + "12.5".
            tips = binding.spPlayType.getSelectedItem().toString() + ":" + binding.tvPlayNumber.getText() + ":" + getResources().getString(R.string.kengen_quantity) + binding.tvPlayPrice.getText().toString();
            bean.setOrderNumber(tips);

            // The name joins the device model with the current milliseconds, so taps made in
            // different milliseconds get different files.
            String _filename = Build.MODEL + "_" + System.currentTimeMillis() + ".txt";

            try (FileOutputStream fos = openFileOutput(_filename, Context.MODE_PRIVATE)) {
                fos.write(new Gson().toJson(bean).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
            }

            // The upload path below runs only if a file with this name exists under
            // Constants.fileDir.
            File file = new File(Constants.fileDir, _filename);

            //暂时禁用按钮1秒
            binding.tvBtn.setEnabled(false);
            binding.tvBtn.postDelayed(() -> {
                binding.tvBtn.setEnabled(true);
            },1000 );

            if (file.exists()) {
                showLoadDialog();

                // A true result means the account number is already registered: the file is
                // deleted and the activity closes without uploading.
                viewModel.checkOrderNumber(binding.tvPlayNumber.getText().toString()).observe(this, result -> {
                    boolean b = (boolean) result;
                    if (b) {
                        StringUtils.showToast(getResources().getString(R.string.kengen_is_registered));

                        file.delete();
                        dismiss();
                        KengenActivity.this.finish();
                        return;
                    }

                    // Uploads with the file's name, path, MD5 and size. Success or failure only
                    // changes the toast; the file is deleted and the activity finishes either way.
                    viewModel.uploadV2FileSingleCreate(uploadUrl, 15735957L, file.getName(), file.getPath(), MethodUtils.generateMD5(file.getPath()), file.length()).observe(this, result1 -> {
                        boolean success = (boolean) result1;
                        if (success) {
                            StringUtils.showToast(getResources().getString(R.string.kengen_is_applying_upload_success));
                        } else {
                            StringUtils.showToast(getResources().getString(R.string.kengen_is_applying_upload_fail));
                        }

                        file.delete();
                        dismiss();
                        KengenActivity.this.finish();
                    });
                });

            } else {
                StringUtils.showToast(getResources().getString(R.string.kengen_is_applying_upload_fail));
            }

        });
    }

    /**
     * Stores each emitted domain in uploadUrl. It is called from initData and again from submit
     * whenever the URL is still empty.
     */
    public final void uploadV2FileDomain() {
        viewModel.uploadV2FileDomain().observe(this, result -> {
            uploadUrl = (String) result;
        });
    }

    @Override
    public boolean useEventBus() {
        // This activity has no EventBus subscribers, so it opts out.
        return false;
    }
}
