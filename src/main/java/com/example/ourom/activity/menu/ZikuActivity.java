/*
 * Backs up and restores the device's partition images by handing the work to ZiKuService. initData
 * shows free space and the backup folder. Each action button first passes checkRoot, then opens a
 * confirm dialog. That dialog's fragment result starts the service with a "type" extra of "back"
 * or "huifu". A progress dialog is shown before the service starts; the service reports the end
 * through EventBus, whose events the two subscribers turn into a final warning dialog.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityZikuBinding;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.dialog.ShowZikuBackDialog;
import com.example.ourom.eventbusbean.ZikuActivityHuifuZikuBean;
import com.example.ourom.eventbusbean.ZikuActivityMd5SuccessfulBean;
import com.example.ourom.service.ZiKuService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 字库备份与恢复：备份到 /sdcard/Rannki（可选压缩），再从那里写回分区，都由 ZiKuService 完成
 */
public class ZikuActivity extends BaseActivity<ActivityZikuBinding, BaseViewModel> {

    @Override
    public ActivityZikuBinding getBinding() {
        return ActivityZikuBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public void initData() {
        // Both the free-space figure and the displayed folder are based on the primary external
        // storage root, the same root the backup success dialog prints; with a root of
        // /storage/emulated/0 the second line ends in /storage/emulated/0/Rannki.
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        binding.tvMemory1.setText(getResources().getString(R.string.ziku_memory_available) + StringUtils.byteToGB(MethodUtils.getAvailableSpace(sdcard)) + "GB");
        binding.tvMemory2.setText(getResources().getString(R.string.ziku_memory_path) + sdcard + "/Rannki");
        // The slot line is only replaced when Constants.slot is non-empty; otherwise the layout's
        // own text stays.
        if (!TextUtils.isEmpty(Constants.slot)) {
            binding.tvShow2.setText(getResources().getString(R.string.ziku_slot) + Constants.slot);
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.btnWhyZiku.setOnClickListener(v -> {
            try {
                // The link arrives from native code as Base64 and is decoded before parsing; any
                // exception, including no app able to view it, ends in a snackbar instead of a
                // crash.
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getBackZiKuURL()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show742), 0, null);
            }
        });

        binding.beifenZiku.setOnClickListener(v -> {
            // Both actions are gated by checkRoot; when it returns false no dialog appears and
            // nothing starts.
            if (checkRoot()) {
                ShowZikuBackDialog.newInstance("ZikuActivity_ShowZikuBackDialog_action").show(getSupportFragmentManager(), "ShowZikuBackDialog");
            }
        });

        binding.huifuZiku.setOnClickListener(v -> {
            if (checkRoot()) {
                // The "huifuZiku" action string is echoed back in the result bundle and compared
                // in the listener below, so the request key and action here must match those
                // literals.
                ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.ziku_huifu_confirm), "", "", "huifuZiku", "ZikuActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
            }
        });

        // ShowZikuBackDialog 确定后带回是否压缩和压缩方式
        getSupportFragmentManager().setFragmentResultListener("ZikuActivity_ShowZikuBackDialog_action", this, (requestKey, result) -> {
            // The progress dialog starts at 0/100, and the service is only started 500 ms later,
            // posted on the root view; "checked" falls back to false and "compression" to "zip"
            // when the bundle lacks them.
            ProgressBarDialog.newInstance(getResources().getString(R.string.zhengzai_beifenziku), 0, 100, "0/100").show(getSupportFragmentManager(), "ProgressBarDialog");
            rootView.postDelayed(() -> {
                Intent intent = new Intent(mContext, ZiKuService.class);
                intent.putExtra("type", "back");
                intent.putExtra("checked", result.getBoolean("checked", false));
                intent.putExtra("compression", result.getString("compression", "zip"));
                startService(intent);
            }, 500);
        });

        // Registered with this activity as lifecycle owner, so a result is handed over only while
        // the activity is started.
        getSupportFragmentManager().setFragmentResultListener("ZikuActivity_ShowSwitchSystemDialog_action", this, (requestKey, result) -> {
            // Any other action sent under the same request key is ignored.
            if ("huifuZiku".equals(result.getString("action", ""))) {
                ProgressBarDialog.newInstance(getResources().getString(R.string.zhengzai_huifuziku), 0, 100, "0/100").show(getSupportFragmentManager(), "ProgressBarDialog");
                rootView.postDelayed(() -> {
                    Intent intent = new Intent(mContext, ZiKuService.class);
                    intent.putExtra("type", "huifu");
                    startService(intent);
                }, 500);
            }
        });
    }

    /**
     * 备份完成（MD5 已写入 md5.txt）
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBusZikuActivityMd5SuccessfulBean(ZikuActivityMd5SuccessfulBean zikuActivityMd5SuccessfulBean) {
        // The event is sticky, so a completion posted while this screen was not registered still
        // arrives when it registers; removing it first stops the same dialog from appearing again
        // on the next registration.
        EventBus.getDefault().removeStickyEvent(ZikuActivityMd5SuccessfulBean.class);
        ShowWaringDialog.newInstance(getResources().getString(R.string.TS), getResources().getString(R.string.ziku_back_successful) + Environment.getExternalStorageDirectory().getPath() + "/Rannki", false, "ZikuActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
    }

    /**
     * 恢复结束，errorName 为写回失败或被跳过的文件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusZikuActivityHuifuZikuBean(ZikuActivityHuifuZikuBean zikuActivityHuifuZikuBean) {
        // A null or empty errorName counts as full success; otherwise the names are appended to
        // the error text exactly as received.
        if (TextUtils.isEmpty(zikuActivityHuifuZikuBean.getErrorName())) {
            ShowWaringDialog.newInstance(getResources().getString(R.string.TS), getResources().getString(R.string.ziku_huifu_successful), false, "ZikuActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
        } else {
            ShowWaringDialog.newInstance(getResources().getString(R.string.TS), getResources().getString(R.string.ziku_huifu_error) + zikuActivityHuifuZikuBean.getErrorName(), false, "ZikuActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
        }
    }
}
