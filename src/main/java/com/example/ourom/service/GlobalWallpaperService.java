/*
 * Shows the image globalWallpaper.png from Constants.fileDir as a full-screen overlay window above
 * other apps, one that never takes touch or focus. onStartCommand adds the window once, onDestroy
 * removes it, and eventBusMap changes its opacity on the main thread. Opacity is a percentage
 * divided by 100 and rounded to two places: the stored default 40 gives 0.40.
 */
package com.example.ourom.service;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.ourom.R;
import com.example.ourom.base.BaseService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GlobalWallpaperService extends BaseService {
    @Override
    public boolean useEventBus() {
        // Returns true; eventBusMap below is this class's subscriber.
        return true;
    }

    /**
     * Null until the first start, so it also marks whether the overlay has been added.
     */
    public View floatingWidget;
    public WindowManager windowManager;
    public WindowManager.LayoutParams params;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands skip this block, so one instance never adds a second overlay.
        if (floatingWidget == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            floatingWidget = LayoutInflater.from(this).inflate(R.layout.view_global_wallpaper, null);
            ImageView imageView = floatingWidget.findViewById(R.id.imageView);
            // Skipping both caches makes Glide read the file again each time the service is
            // created, so a replaced image shows up.
            Glide.with(GlobalWallpaperService.this).load(Constants.fileDir + "/globalWallpaper/globalWallpaper.png").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);

            // The not-focusable and not-touchable flags let all input pass to the apps underneath.
            // The layout flags let the window extend past the normal screen bounds.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    //需要android.Manifest.permission.SYSTEM_ALERT_WINDOW权限
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            // setFitInsetsTypes(0) stops system bar insets from shrinking the window; this API
            // exists from Android 11.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //更好的填滿全屏
                params.setFitInsetsTypes(0);
                params.setFitInsetsIgnoringVisibility(true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //允许窗口延伸到刘海区域
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            }
            /* 设置透明度 **/
            params.alpha = new BigDecimal(MMKVStorageUtils.getInt("GlobalWallpaperActivity_progress", 40)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).floatValue();

            // addView needs overlay permission for TYPE_APPLICATION_OVERLAY and throws without it.
            windowManager.addView(floatingWidget, params);
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against destroy being called before onStartCommand ever added the view.
        if (windowManager != null && floatingWidget != null) {
            windowManager.removeView(floatingWidget);
        }
    }

    /**
     * 接收透明度调整事件
     * HashMap<String, Object>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMap(HashMap<String, Object> hashMap) {
        // Other map events, such as progress posts, lack this key and are ignored. A value of 75
        // gives alpha 0.75; a non-numeric value makes BigDecimal throw.
        Object globalWallpaperActivityProgress = hashMap.get("GlobalWallpaperActivity_progress");

        if (globalWallpaperActivityProgress != null) {
            params.alpha = new BigDecimal(globalWallpaperActivityProgress.toString()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).floatValue();
            windowManager.updateViewLayout(floatingWidget, params);
        }
    }
}
