/*
 * Shows a menu screen whose entries open other screens, and covers it with an overlay until an
 * interstitial ad either closes or fails. Most entries open MultiSystemActivity and pass the
 * chosen operation as the "action" extra. One entry opens a URL decoded from a native string and
 * copies a fixed code to the clipboard. initData requests the ad under a tag, and eventBusStr
 * reacts to strings made of that tag plus "_onError" or "_onADClosed". Either path hides the
 * overlay, then fetches device info through the view model if nothing is stored under
 * "setubiinfxo".
 */
package com.example.ourom.activity.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.databinding.ActivityMultoSystemMenuBinding;
import com.example.ourom.utils.ADUtils;
import com.example.ourom.utils.DateCountDown;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.MultiSystemMenuActivityViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiSystemMenuActivity extends BaseActivity<ActivityMultoSystemMenuBinding, MultiSystemMenuActivityViewModel> {

    /**
     * Container inside the empty-page overlay, looked up from that layout's root in initData.
     */
    public RelativeLayout rlProgressBar;
    /**
     * Label inside the overlay that the error countdown rewrites on every tick.
     */
    public TextView tvProgressBar;

    @Override
    public ActivityMultoSystemMenuBinding getBinding() {
        return ActivityMultoSystemMenuBinding.inflate(getLayoutInflater());
    }

    @Override
    public MultiSystemMenuActivityViewModel initViewModel() {
        // Scoping the provider to this activity returns the same view model instance across
        // configuration changes.
        return new ViewModelProvider(this).get(MultiSystemMenuActivityViewModel.class);
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void initData() {
        rlProgressBar = binding.layoutEmptyPage.getRoot().findViewById(R.id.rlProgressBar);
        tvProgressBar = binding.layoutEmptyPage.getRoot().findViewById(R.id.tvProgressBar);

        // This tag is the prefix of both case labels in eventBusStr, so renaming it means renaming
        // those labels too.
        ADUtils.getUnifiedInterstitialAD(this,"MultiSystemMenuActivity_initData_startAD");
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvBibei.setOnClickListener(v -> {
            try {
                // If parsing or startActivity throws, for example when no app can handle the view
                // intent, the remaining lines are skipped. The code is copied only after the URL
                // opened, and the catch shows a snackbar instead.
                Uri uri = Uri.parse(StringUtils.decodeBase64(NativeMethodUtils.getOuromURL()));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The same fixed text is copied here and appended to the toast so the user sees
                // what was copied.
                ClipData plainClip = ClipData.newPlainText("Label", "c8n4");
                clip.setPrimaryClip(plainClip);
                Toast.makeText(MultiSystemMenuActivity.this, getResources().getString(R.string.toast_sononaka_copy) + "c8n4", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                MethodUtils.showSnackbar(MultiSystemMenuActivity.this, getResources().getString(R.string.text_pengunigi_install), 0, null);
            }
        });
        binding.tvMenuJiaocheng.setOnClickListener(v -> {
            Intent intent = new Intent(this, JiaoChengActivity.class);
            startActivity(intent);
        });
        binding.tvMenuJiaochengVideo.setOnClickListener(v -> {
            Intent intent = new Intent(this, VideoTutorialsActivity.class);
            startActivity(intent);
        });
        binding.tvMenuAttention.setOnClickListener(v -> {
            Intent intent = new Intent(this, AttentionActivity.class);
            startActivity(intent);
        });
        // These entries differ only in the "action" string passed to MultiSystemActivity: "danSD",
        // "fenqu", "fenqu2", "install", "modoru", "recovery" and "sd".
        binding.tvDanSD.setOnClickListener(v -> {
            Intent intent = new Intent(this, MultiSystemActivity.class);
            intent.putExtra("action", "danSD");
            startActivity(intent);
        });
        binding.tvFenqu.setOnClickListener(v -> {
            Intent intent = new Intent(this, MultiSystemActivity.class);
            intent.putExtra("action", "fenqu");
            startActivity(intent);
        });
        binding.tvFenqu2.setOnClickListener(v -> {
            Intent intent = new Intent(this, MultiSystemActivity.class);
            intent.putExtra("action", "fenqu2");
            startActivity(intent);
        });
        binding.tvMenuInstall.setOnClickListener(v -> {
            Intent intent = new Intent(this, MultiSystemActivity.class);
            intent.putExtra("action", "install");
            startActivity(intent);
        });
        binding.tvMenuModoru.setOnClickListener(v -> {
            Intent intent = new Intent(this, MultiSystemActivity.class);
            intent.putExtra("action", "modoru");
            startActivity(intent);
        });
        binding.tvMenuRecovery.setOnClickListener(v -> {
            Intent intent = new Intent(this, MultiSystemActivity.class);
            intent.putExtra("action", "recovery");
            startActivity(intent);
        });
        binding.tvRannkiSd.setOnClickListener(v -> {
            Intent intent = new Intent(this, MultiSystemActivity.class);
            intent.putExtra("action", "sd");
            startActivity(intent);
        });
        // An empty listener makes the overlay clickable, so while it is visible it consumes taps
        // that would otherwise reach the menu entries underneath.
        binding.layoutEmptyPage.getRoot().setOnClickListener(v -> {

        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * MAIN thread mode lets the handler change views and observe LiveData directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        switch (str) {
            case "MultiSystemMenuActivity_initData_startAD_onError":
                // The arguments match the day, hours, min and sec the listener receives, so the
                // overlay text counts the seconds down from 10.
                dateCountDown = new DateCountDown(0, 0, 0, 10);
                dateCountDown.setCountDownLister((day, hours, min, sec) -> {
                    tvProgressBar.setText(getResources().getString(R.string.progress_dialog_title) + sec + getResources().getString(R.string.adptav_miao) + getResources().getString(R.string.multisystemmenu_ticket));
                    // The overlay is hidden and the device-info fetch runs only on the tick where
                    // all four fields reach zero.
                    if (day == 0 && hours == 0 && min == 0 && sec == 0) {
                        binding.layoutEmptyPage.getRoot().setVisibility(View.GONE);
                        // The device-info fetch is skipped once a non-empty value exists under
                        // this key. Each emission of the LiveData dismisses the loading dialog.
                        if (TextUtils.isEmpty(MMKVStorageUtils.getString("setubiinfxo", ""))) {
                            showLoadDialog();
                            viewModel.getDeviceInfo().observe(this, data -> dismiss());
                        }
                    }
                });
                dateCountDown.startRun();
                break;
            case "MultiSystemMenuActivity_initData_startAD_onADClosed":
                // When the ad is closed, the countdown is skipped and the same hide-and-fetch
                // steps run immediately.
                binding.layoutEmptyPage.getRoot().setVisibility(View.GONE);
                if (TextUtils.isEmpty(MMKVStorageUtils.getString("setubiinfxo", ""))) {
                    showLoadDialog();
                    viewModel.getDeviceInfo().observe(this, data -> dismiss());
                }
                break;
        }
    }
}
