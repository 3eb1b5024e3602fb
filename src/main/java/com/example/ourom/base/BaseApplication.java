/*
 * Process-wide setup run once at start: it keeps itself in a static for global access, starts
 * crash reporting, loads the native ourom library, initialises MMKV and applies the saved night
 * mode, records file and cache paths in Constants, and starts the ad SDK only after the privacy
 * policy was accepted.
 */
package com.example.ourom.base;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.ourom.utils.Constants;
import com.example.ourom.utils.CustomThreadPool;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class BaseApplication extends Application {

    public static final CustomThreadPool executorService = new CustomThreadPool();

    public static BaseApplication baseApplication;

    public static BaseApplication getBaseApplication() {
        return baseApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        // 崩溃统计
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        System.loadLibrary("ourom");
        // MMKV must be initialised before the switch below reads UISettingActivity.
        MMKVStorageUtils.init(this);
        // 1 forces dark, 2 forces light, and 0 or any other value follows the system; BaseActivity
        // recreates on system theme changes only for 0.
        switch (MMKVStorageUtils.getInt("UISettingActivity")) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        //存储文件夹地址
        Constants.fileDir = getFilesDir().getAbsolutePath();
        Constants.cacheFileDir = getCacheDir().getAbsolutePath();
        //GDT 初始化SDK 检查隐私策略
        Constants.PRIVACY_POLICY = MMKVStorageUtils.getBoolean("privacyPolicy");
        if (Constants.PRIVACY_POLICY) {
            MethodStatusUtils.initGDTAdSdkSDK(this);
        }
        //进入APP是否需要显示引导 没有同意隐私政策 就需要 显示
        Constants.isShowWorkingMode = !Constants.PRIVACY_POLICY;
    }
}
