/*
 * Loads an ad into adContainer, returns flAd as the banner view, and sizes the image view so its
 * height follows the width-to-height ratio of the format_data bitmap.
 */
package com.example.ourom.activity.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityAttentionBinding;
import com.example.ourom.utils.ADUtils;

import java.math.BigDecimal;

public class AttentionActivity extends BaseActivity<ActivityAttentionBinding, BaseViewModel> {

    @Override
    public ActivityAttentionBinding getBinding() {
        return ActivityAttentionBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public void initData() {
        ADUtils.getRefreshAd(this, binding.adContainer);

        // The image view's width is read inside post, once the view has been laid out.
        binding.iv.post(() -> {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.format_data);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.iv.getLayoutParams();
            // The ratio is rounded up to two decimals before scaling, and intValue drops the
            // fraction. A 1080×1920 bitmap gives 1.78, so a view 1000 px wide gets a height of
            // 1780.
            layoutParams.height = new BigDecimal(bitmapHeight).divide(new BigDecimal(bitmapWidth), 2, BigDecimal.ROUND_UP).multiply(new BigDecimal(binding.iv.getWidth())).intValue();
            binding.iv.setLayoutParams(layoutParams);
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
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
