package com.example.ourom.activity.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityVideoTutorialsBinding;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

/**
 * 视频教程列表：每项解码 NativeMethodUtils 中的 Base64 链接并用 ACTION_VIEW 打开；
 * 准备条件和其它教程打开本地的注意事项和文字教程页面。
 */
public class VideoTutorialsActivity extends BaseActivity<ActivityVideoTutorialsBinding, BaseViewModel> {
    @Override
    public ActivityVideoTutorialsBinding getBinding() {
        return ActivityVideoTutorialsBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvPreparationCondition.setOnClickListener(v -> startActivity(new Intent(this, AttentionActivity.class)));
        binding.tvOtherTutorials.setOnClickListener(v -> startActivity(new Intent(this, JiaoChengActivity.class)));
        binding.tvInstall1.setOnClickListener(v -> openURL(NativeMethodUtils.getInstall1_videoURL()));
        binding.tvInstall2.setOnClickListener(v -> openURL(NativeMethodUtils.getInstall2_videoURL()));
        binding.tvSakusei.setOnClickListener(v -> openURL(NativeMethodUtils.getSakuseiVideoURL()));
        binding.tvModoru.setOnClickListener(v -> openURL(NativeMethodUtils.getModeoruVideoURL()));
        binding.tvRec.setOnClickListener(v -> openURL(NativeMethodUtils.getRecInstallVideoURL()));
        binding.tvRecBuding.setOnClickListener(v -> openURL(NativeMethodUtils.getBoot_rec_unpack_repack_videoURL()));
        binding.tvVab.setOnClickListener(v -> openURL(NativeMethodUtils.getAB_vab_twrpVideoURL()));
        binding.tvZiku.setOnClickListener(v -> openURL(NativeMethodUtils.getZiKuModoruVideoURL()));
    }

    public final void openURL(String base64URL) {
        try {
            Uri uri = Uri.parse(StringUtils.decodeBase64(base64URL));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.show742), 0, null);
        }
    }
}
