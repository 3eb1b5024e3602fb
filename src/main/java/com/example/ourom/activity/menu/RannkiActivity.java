/*
 * Shows two status rows, each with a button that is enabled only when its check passes: a stored
 * access-token record and a file-list result from Pan123ViewModel. The token record is parsed with
 * Gson from text that AESUtils decrypts, with the string stored in MMKV as key. The file-list
 * result arrives later through LiveData. An EventBus message of type 1 switches the token row back
 * to its disabled look.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.bean.ApiV1AccessTokenBean;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.databinding.ActivityRannkiBinding;
import com.example.ourom.dialog.ResetAccessTokenDialog;
import com.example.ourom.eventbusbean.RannkiActivityBean;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.Pan123ViewModel;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RannkiActivity extends BaseActivity<ActivityRannkiBinding, Pan123ViewModel> {

    @Override
    public ActivityRannkiBinding getBinding() {
        return ActivityRannkiBinding.inflate(getLayoutInflater());
    }

    @Override
    public Pan123ViewModel initViewModel() {
        // AndroidViewModelFactory with the application, scoped to this activity, so the same view
        // model survives configuration changes.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(Pan123ViewModel.class);
    }

    @Override
    public void initData() {
        String token = MMKVStorageUtils.getString("ApiV1AccessTokenBean.Data");
        Gson gson = new Gson();
        // Decrypts a Base64-decoded value from NativeMethodUtils with the MMKV string as key, then
        // maps the JSON onto ApiV1AccessTokenBean.Data; when fromJson yields null, the else branch
        // runs.
        ApiV1AccessTokenBean.Data data = gson.fromJson(AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), token), ApiV1AccessTokenBean.Data.class);
        // The enabled look needs all three: the isRannki flag, a parsed record, and
        // checkExpiredAt5Day returning true for its expiredAt.
        if (Constants.isRannki && data != null && MethodStatusUtils.checkExpiredAt5Day(data.getExpiredAt())) {
            binding.tvShowAccessToken.setText(getResources().getString(R.string.accessTokenIsVaild));
            binding.tvShowAccessToken.setTextColor(getResources().getColor(R.color.black60, null));
            binding.tvUpdateAccessToken.setEnabled(true);
            binding.tvUpdateAccessToken.setBackgroundResource(R.drawable.btn_shap);
        } else {
            binding.tvShowAccessToken.setText(getResources().getString(R.string.accessTokenIsValid));
            binding.tvShowAccessToken.setTextColor(getResources().getColor(R.color.white50, null));
            binding.tvUpdateAccessToken.setEnabled(false);
            binding.tvUpdateAccessToken.setBackgroundResource(R.drawable.btn_shap_not_use);
        }


        // The observer runs on the main thread whenever the LiveData emits while this activity is
        // at least started. The VIP button is enabled only with isRannki and more than one file in
        // the list, so a list of 0 or 1 entries leaves it disabled.
        viewModel.apiV2FileList(15735957, 100).observe(this, dataObject -> {
            ApiV2FileListBean.Data data1 = dataObject;
            if (Constants.isRannki && data1.getFileList().size() > 1) {
                binding.tvShowVipInfo.setText(getResources().getString(R.string.vipLevelKaiClearText));
                binding.tvShowVipInfo.setTextColor(getResources().getColor(R.color.black60, null));
                binding.tvUpdateVipInfo.setEnabled(true);
                binding.tvUpdateVipInfo.setBackgroundResource(R.drawable.btn_shap);
            } else {
                binding.tvShowVipInfo.setText(getResources().getString(R.string.vipLevelKaiNotText));
                binding.tvShowVipInfo.setTextColor(getResources().getColor(R.color.white50, null));
                binding.tvUpdateVipInfo.setEnabled(false);
                binding.tvUpdateVipInfo.setBackgroundResource(R.drawable.btn_shap_not_use);
            }
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        // A disabled view does not deliver clicks, so this button and tvUpdateVipInfo act only in
        // the enabled states set in initData.
        binding.tvUpdateAccessToken.setOnClickListener(view -> new ResetAccessTokenDialog().show(getSupportFragmentManager(), "ResetAccessTokenDialog"));
        binding.tvUpdateVipInfo.setOnClickListener(view -> startActivity(new Intent(this, ADFileListActivity.class)));
        binding.tvSearchUpdateVipInfo.setOnClickListener(view -> startActivity(new Intent(this, KaiInInfoActivity.class)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusRannkiActivityBean(RannkiActivityBean bean) {
        // Type 1 applies the same disabled look as the else branch in initData; other types are
        // ignored.
        switch (bean.getType()) {
            case 1:
                binding.tvShowAccessToken.setText(getResources().getString(R.string.accessTokenIsValid));
                binding.tvShowAccessToken.setTextColor(getResources().getColor(R.color.white50, null));
                binding.tvUpdateAccessToken.setEnabled(false);
                binding.tvUpdateAccessToken.setBackgroundResource(R.drawable.btn_shap_not_use);
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        // Returns true because this class declares the @Subscribe method
        // eventBusRannkiActivityBean.
        return true;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }
}
