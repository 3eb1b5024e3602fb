/*
 * Declares static native entry points that return strings, string arrays and one boolean. None has
 * a Java body, so calling any of them before the native library that implements them is loaded
 * throws UnsatisfiedLinkError. The class is abstract with only static members, so it works as a
 * namespace and cannot be instantiated directly. MMKVStorageUtils.init uses eieiesu() as its crypt
 * key, and both Retrofit clients decode get123BaseUrl() with StringUtils.decodeBase64 to get their
 * base URL.
 */
package com.example.ourom.utils;

/**
 * Unless the library binds them with RegisterNatives, each method resolves by the symbol
 * Java_com_example_ourom_utils_NativeMethodUtils_ followed by its name. Renaming the class, its
 * package or a method therefore breaks the binding. The break shows as UnsatisfiedLinkError on the
 * first call, not when the class loads.
 */
public abstract class NativeMethodUtils {

    /**
     * This and the next two declarations return String[], so the native side must build a Java
     * String array. A native method may also return null, so callers get whatever the library
     * produces.
     */
    public static native String[] getAssetsList();

    public static native String[] getBinaryFileHeadList();

    public static native String[] getBinaryFileTailList();

    /**
     * Its value is the MMKV crypt key. Returning something different makes data already stored by
     * MMKVStorageUtils unreadable.
     */
    public static native String eieiesu();

    public static native String getUserAPP();

    public static native String getSystemAPP();

    public static native String getLockScreen();

    public static native String get123AccessToken();

    /**
     * Read once per Retrofit client class, in its static initializer, and Base64-decoded there.
     * The decoded text must be a valid base URL ending in a slash, or that class fails to
     * initialise.
     */
    public static native String get123BaseUrl();

    public static native String getAlipayURL();

    /**
     * Under JNI name mangling an underscore becomes _1 in the symbol. That applies to this method,
     * getBoot_rec_unpack_repack_videoURL, getInstall1_videoURL, getInstall2_videoURL,
     * getAB_vab_twrpVideoURL, getQQ_pindaoURL and available_frequencies.
     */
    public static native String getOuromURL_Code();

    public static native String getOuromURL();

    public static native String nitiFile();

    public static native String nitiFileBunku();

    public static native String getUnpackimgShell();

    public static native String swappiness();

    public static native String getSwappiness();

    public static native String systemVersion();

    public static native String getKeyCodeVolumeUp();

    public static native String getKeyCodeVolumeDown();

    public static native String getKeyCodeHome();

    public static native String getKeyCodeBack();

    public static native String getKeyCodeAppSwitch();

    /**
     * getString1 to getString8 and getStrin3 are independent symbols, each bound by the name
     * exactly as spelled here.
     */
    public static native String getString1();

    public static native String procSwaps();

    public static native String deleteWhiteList();

    public static native String addWhiteList();

    public static native String getString4();

    public static native String getString5();

    public static native String getString6();

    public static native String getString7();

    public static native String getString8();

    public static native String getString2();

    public static native String getStrin3();

    /**
     * The only declaration returning boolean; the native side returns a jboolean.
     */
    public static native boolean isDynamicPartition();

    public static native String splitPartitionTable();

    public static native String repackBootRecovery();

    public static native String repackBootRecovery2();

    public static native String getAmForceStop();

    public static native String getCheckSitia();

    public static native String getCheckSdcardSitia();

    public static native String getCheckKu();

    public static native String getCloseSmbService();

    public static native String deleteSmbLog();

    public static native String deleteSmbCommand();

    public static native String deleteSmbConfigFile();

    public static native String getTemporaryPatch1();

    public static native String getCheckJyuiti();

    public static native String getTemporaryPatch2();

    public static native String getTemporaryPatch3();

    public static native String getTemporaryPatch4();

    public static native String getTemporaryPatch5();

    public static native String getTemporaryPatch6();

    public static native String getTemporaryPatch7();

    /**
     * Declaration order has no effect on binding. backMTKPartitionTable5 stands apart from its
     * siblings further down and still resolves by name alone.
     */
    public static native String backMTKPartitionTable5();

    public static native String getGoogleADBURL();

    public static native String getRecInstallVideoURL();

    public static native String getGaoXiongBackURL();

    public static native String backMTKPartitionTable();

    /**
     * checkSDA through checkSDF are six parallel declarations, and each needs its own native
     * implementation.
     */
    public static native String checkSDA();

    public static native String checkSDB();

    public static native String checkSDC();

    public static native String checkSDD();

    public static native String checkSDE();

    public static native String checkSDF();

    public static native String checkSmbService();

    public static native String checkSmbClient();

    public static native String getVipVersion();

    public static native String getVipInfo();

    public static native String modoruPartitionTable();

    public static native String get123ClientID();

    public static native String get123ClientSecret();

    public static native String getScreencap();

    public static native String get123PanSMBgvfsd();

    public static native String get123PanSMB3tgz();

    public static native String getSmb3tgzMD();

    public static native String getSmbGvfsdMD();

    public static native String modoruMTKPartitionTable();

    public static native String resizeTable();

    public static native String modoruQCPartitionTable();

    public static native String backMTKPartitionTable1();

    public static native String backMTKPartitionTable2();

    public static native String backMTKPartitionTable3();

    public static native String backMTKPartitionTable4();

    public static native String backQCPartitionTable();

    public static native String backQCPartitionTable1();

    public static native String backQCPartitionTable2();

    public static native String backQCPartitionTable3();

    public static native String backQCPartitionTable4();

    public static native String backQCPartitionTable5();

    public static native String getVABURL();

    public static native String getMagiskURL();

    public static native String getBoot_rec_unpack_repack_videoURL();

    public static native String lsDevices();

    public static native String mergePartitionTable();

    public static native String installSystemPartitionTable1();

    public static native String lsSgdisk2();

    public static native String getKillgvfsd();

    public static native String getTopShell();

    public static native String getKernelShell();

    public static native String getInstall1_videoURL();

    public static native String getInstall2_videoURL();

    public static native String getKuorongURL();

    public static native String getDDifHead();

    public static native String getDDifEndSdcMTK();

    public static native String getDDifEndSda();

    public static native String getDDifEndSdb();

    public static native String getDDifEndSdc();

    public static native String getDDifEndSdd();

    public static native String getDDifEndSde();

    public static native String getDDifEndSdf();

    public static native String getAB_vab_twrpVideoURL();

    public static native String getBackZiKuURL();

    public static native String getZiKuModoruVideoURL();

    public static native String getModeoruVideoURL();

    public static native String getUnlockSystemURL();

    public static native String getQQ_pindaoURL();

    public static native String getMinVersionCode();

    public static native String getVABInstallTwrp();

    public static native String getSakuseiVideoURL();

    public static native String getCPUCount();

    public static native String openSurfaceFlinger1034();

    public static native String closeSurfaceFlinger1034();

    public static native String getCurrentSlot();

    public static native String getByNamePath();

    public static native String mergeSystemPartitionTable1();

    public static native String getOneplusRomURL();

    public static native String getXiaomiRomURL();

    public static native String getPanKey();

    public static native String getRtempiStr();

    public static native String getRannkitesuto();

    public static native String getRannkiStr();

    public static native String getRannkiHomeURL();

    public static native String getSdcardRannkiSD();

    public static native String getOneplusRomURL2();

    public static native String getAPKInstallShell();

    public static native String getCpufreq();

    public static native String rannkiSwapFile();

    public static native String setCPUIDPermissions();

    public static native String getCPUID();

    public static native String getCPUID2();

    public static native String getDataJiaMiURL();

    /**
     * Starts a series of 37 methods: this one has no number, and the rest are numbered 2 to 37.
     * Adding another needs a matching native symbol before it can be called.
     */
    public static native String getChargeControlFilePath();

    public static native String getChargeControlFilePath2();

    public static native String getChargeControlFilePath3();

    public static native String getChargeControlFilePath4();

    public static native String getChargeControlFilePath5();

    public static native String getChargeControlFilePath6();

    public static native String getChargeControlFilePath7();

    public static native String getChargeControlFilePath8();

    public static native String getChargeControlFilePath9();

    public static native String getChargeControlFilePath10();

    public static native String getChargeControlFilePath11();

    public static native String getChargeControlFilePath12();

    public static native String getChargeControlFilePath13();

    public static native String getChargeControlFilePath14();

    public static native String getChargeControlFilePath15();

    public static native String getChargeControlFilePath16();

    public static native String getChargeControlFilePath17();

    public static native String getChargeControlFilePath18();

    public static native String getChargeControlFilePath19();

    public static native String getChargeControlFilePath20();

    public static native String getChargeControlFilePath21();

    public static native String getChargeControlFilePath22();

    public static native String getChargeControlFilePath23();

    public static native String getChargeControlFilePath24();

    public static native String getChargeControlFilePath25();

    public static native String getChargeControlFilePath26();

    public static native String getChargeControlFilePath27();

    public static native String getChargeControlFilePath28();

    public static native String getChargeControlFilePath29();

    public static native String getChargeControlFilePath30();

    public static native String getChargeControlFilePath31();

    public static native String getChargeControlFilePath32();

    public static native String getChargeControlFilePath33();

    public static native String getChargeControlFilePath34();

    public static native String getChargeControlFilePath35();

    public static native String getChargeControlFilePath36();

    public static native String getChargeControlFilePath37();

    public static native String getMeizuRomURL();

    public static native String getCpuOnline();

    public static native String getDeleteGvfsdFile();

    public static native String getSystemVersion();

    public static native String getSystemStatus();

    public static native String getDeviceInfoURL();

    public static native String getEmptyFile();

    public static native String getEmptyDirectory();

    public static native String getXiaoXinDaDaSGSIURL();

    public static native String getBatteryVoltageNow();

    public static native String getBatteryVoltageMax();

    public static native String getBatteryVoltageMax2();

    public static native String getBatteryCapacity();

    public static native String getCurrentNow();

    public static native String getChargeFull();

    public static native String getChargeFullDesign();

    public static native String getCycleCount();

    public static native String getBatteryTemp();

    public static native String getBatteryStatus();

    public static native String getRamdiskCpio();

    public static native String getVersionInfo();

    public static native String getDNAURL();

    public static native String lsSgdisk();

    public static native String getSgdiskStr();

    public static native String lsBootctl();

    public static native String umountRtempiParitition();

    public static native String lsData();

    public static native String getRtcPath();

    public static native String getSerialNumber();

    public static native String getSerialNumberPath();

    public static native String getCloseRtcStr();

    public static native String getRtcWakealarmPath();

    public static native String setSerialNumberPermissions();

    public static native String getGpuFreq();

    public static native String getMntRannki();

    public static native String getSinceEpoch();

    public static native String getSuitiSystemRecStr();

    public static native String getDMURL();

    /**
     * getRefreshRate to getRefreshRate5 and deleteRefreshRate to deleteRefreshRate4 follow the
     * same pattern, one symbol per name.
     */
    public static native String getRefreshRate();

    public static native String getRefreshRate2();

    public static native String getRefreshRate3();

    public static native String getRefreshRate4();

    public static native String getRefreshRate5();

    public static native String deleteRefreshRate();

    public static native String deleteRefreshRate2();

    public static native String deleteRefreshRate3();

    public static native String deleteRefreshRate4();

    public static native String getenforceStr();

    public static native String getSelinuxSetting();

    public static native String available_frequencies();

    public static native String getRtcStatusStr();

    public static native String getUnpackFile2Shell();

    public static native String getSmbConfigFile();

    public static native String getSmbStartCommand();

}
