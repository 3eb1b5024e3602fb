/*
 * Holds process-wide static state shared across the app: the Shizuku user service setup and its
 * binder, device and partition details, feature flags and cached values. Apart from the two final
 * fields, everything is mutable. Only isKaiin and fuckDD are volatile, so writes to the other
 * fields have no visibility guarantee across threads.
 */
package com.example.ourom.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.bean.SystemNameBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import rikka.shizuku.Shizuku;

public abstract class Constants {
    /**
     * Arguments for binding UserService from this package through Shizuku: not a daemon, run in a
     * process with the suffix "service", not debuggable, and version 287.
     */
    public static final Shizuku.UserServiceArgs userServiceArgs =
            new Shizuku.UserServiceArgs(new ComponentName("com.example.ourom", UserService.class.getName()))
                    .daemon(false)
                    .processNameSuffix("service")
                    .debuggable(false)
                    .version(287);
    public static final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName cn, IBinder binder) {
            // The binder is wrapped only when it is non-null and alive, so a dead binder leaves
            // iUserService as it was. A disconnect sets it to null, so readers must check for null
            // before each use.
            if (binder != null && binder.pingBinder()) {
                iUserService = IUserService.Stub.asInterface(binder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName cn) {
            iUserService = null;
        }
    };
    public static int MIN_VERSION_CODE;
    public static boolean PRIVACY_POLICY;
    public static String cpuInfo = "";
    public static String devices = "";
    public static String slot = "";
    public static String serialNumber = "";
    public static String serialNumber2 = "";
    public static String byName;
    public static String cpu_id = "";
    public static String fileDir;
    public static String cacheFileDir;
    public static boolean isOld = false;
    public static boolean isShowWorkingMode = true;
    public static boolean existSystem3 = false;
    public static boolean existSystem4 = false;
    public static boolean existSystem5 = false;
    public static boolean existBunku = false;
    public static boolean existRannki = false;
    public static boolean existRtempi = false;
    /**
     * Vector synchronizes each single call, but multi-step sequences such as check-then-add still
     * need their own locking.
     */
    public static Vector<String> sdaSDFList = new Vector<>();
    public static ConcurrentHashMap<String, SectorsInfoBean> sectorsInfoAllMap = new ConcurrentHashMap<>();
    public static boolean sectorsInfoAllMapSuccessful = false;
    public static long sectorsSize = 0;
    public static double userdataSize = 0L;
    public static int NAVIGATION_HEIGHT = 0;
    public static int STATUS_BAR_HEIGHT = 0;
    public static boolean isRoot = false;
    /**
     * Read by ADUtils; when true, every ad method skips loading and signals completion
     * immediately.
     */
    public volatile static boolean isKaiin = false;

    public static List START_CHARGE_LIST = new ArrayList<>();
    public static List STOP_CHARGE_LIST = new ArrayList<>();

    public static int systemStatus = 0;

    public static String systemImage0;
    public static String systemImage1;
    public static String systemImage2;
    public static String systemImage3;
    public static String systemImage4;

    public static String CACHE_SYSTEM_PICTURE = "/images/cacheSystemPicture.png";
    public static SystemNameBean systemNameBean = null;

    public static boolean shizukuServiceState = false;

    public static long APK_UPDATE_DOWNLOAD_ID = 0L;

    public static boolean sectorsKibo = false;

    public static boolean isRannki = false;
    public static String accessToken = "";

    public static boolean isDynamic = false;

    public static IUserService iUserService = null;

    public volatile static boolean fuckDD = false;
}
