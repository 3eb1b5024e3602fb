/*
 * Shows a page of link rows, each of which opens a web address in whatever app handles
 * ACTION_VIEW. Each address comes from a NativeMethodUtils getter as Base64 text and is decoded by
 * StringUtils before it is parsed. Any exception from decoding, parsing or starting the activity
 * is caught and shown as an "open failed" snackbar. The DNA row works differently: it first copies
 * a fixed text to the clipboard and opens its link after a delay on a background thread. The
 * screen loads no data and uses no view model or EventBus.
 */
package com.example.ourom.activity.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityGatherRomBinding;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

public class GatherRomActivity extends BaseActivity<ActivityGatherRomBinding, BaseViewModel> {
    @Override
    public ActivityGatherRomBinding getBinding() {
        return ActivityGatherRomBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Every link row follows the same steps: decode, parse, start a VIEW intent, and report a
        // failure in a snackbar rather than crashing.
        binding.tvXiaomiUrl.setOnClickListener(v -> {//小米ROM
            try {
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the URI; the catch turns that into the failure message.
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getXiaomiRomURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GatherRomActivity_open_failed), 0, null);
            }
        });
        binding.tvMeizuUrl.setOnClickListener(v -> {//魅族ROM
            try {
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getMeizuRomURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GatherRomActivity_open_failed), 0, null);
            }
        });
        binding.tvOneplusUrl.setOnClickListener(v -> {//一加论坛
            try {
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getOneplusRomURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GatherRomActivity_open_failed), 0, null);
            }
        });
        binding.tvOnePlusUrl2.setOnClickListener(v -> {//网友整合包
            try {
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getOneplusRomURL2()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GatherRomActivity_open_failed), 0, null);
            }
        });
        binding.tvAdbUrl.setOnClickListener(v -> {//ADB安卓开发指南
            try {
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getGoogleADBURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GatherRomActivity_open_failed), 0, null);
            }
        });
        binding.tvBackupUrl.setOnClickListener(v -> {//备份站
            try {
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getGaoXiongBackURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GatherRomActivity_open_failed), 0, null);
            }
        });
        binding.tvXiaoxinSGSIUrl.setOnClickListener(v -> {//SGSI
            try {
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getXiaoXinDaDaSGSIURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GatherRomActivity_open_failed), 0, null);
            }
        });
        binding.tvMagiskUrl.setOnClickListener(v -> {//面具下载
            try {
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getMagiskURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GatherRomActivity_open_failed), 0, null);
            }
        });
        binding.tvDnaUrl.setOnClickListener(v -> {//下载DNA
            // Copies the plain text "dna2" to the clipboard under the label "Label" before the
            // page opens, and confirms the copy with a snackbar.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", "dna2");
            clipboard.setPrimaryClip(clip);
            MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GatherRomActivity_copy_success), 0, null);
            // Runs on the shared executor so the 1500 ms sleep does not block the UI thread; the
            // copy-success snackbar is on screen before the page opens.
            BaseApplication.executorService.execute(() -> {
                try {
                    Thread.sleep(1500);
                    Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getDNAURL()));
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    MethodUtils.showSnackbar(this, getResources().getString(com.example.ourom.R.string.GatherRomActivity_open_failed), 0, null);
                }
            });
        });
    }

    /**
     * Returns null, so this screen gives the base activity no banner container.
     */
    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
