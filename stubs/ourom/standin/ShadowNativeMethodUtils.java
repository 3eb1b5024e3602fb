/*
 * Stand-in for the app's native library libourom (utils/NativeMethodUtils; the library isn't in the
 * tree and its values are hidden), as a Robolectric shadow registered in robolectric.properties
 * (instrumentedPackages=com.example.ourom.utils turns the native methods into ordinary ones and makes
 * System.loadLibrary a no-op). No hidden value is revealed or guessed: each String method returns the
 * Base64 of a placeholder naming the method, e.g. "<getUserAPP>", so a decoded use gives that name
 * (the phone stand-in can answer it as a command, and as a path it never exists); String[] methods
 * return an empty array; isDynamicPartition answers from the phone description; get123BaseUrl
 * returns the Base64 of the system property ourom.cloud.baseUrl (default http://127.0.0.1:8123/),
 * where the cloud-drive stand-in listens.
 */
package ourom.standin;

import com.example.ourom.utils.NativeMethodUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@Implements(NativeMethodUtils.class)
public class ShadowNativeMethodUtils {

    private static String placeholder(String method) {
        return base64("<" + method + ">");
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Implementation
    protected static String[] getAssetsList() {
        return new String[0];
    }

    @Implementation
    protected static String[] getBinaryFileHeadList() {
        return new String[0];
    }

    @Implementation
    protected static String[] getBinaryFileTailList() {
        return new String[0];
    }

    @Implementation
    protected static String eieiesu() {
        return placeholder("eieiesu");
    }

    @Implementation
    protected static String getUserAPP() {
        return placeholder("getUserAPP");
    }

    @Implementation
    protected static String getSystemAPP() {
        return placeholder("getSystemAPP");
    }

    @Implementation
    protected static String getLockScreen() {
        return placeholder("getLockScreen");
    }

    @Implementation
    protected static String get123AccessToken() {
        return placeholder("get123AccessToken");
    }

    @Implementation
    protected static String get123BaseUrl() {
        return base64(System.getProperty("ourom.cloud.baseUrl", "http://127.0.0.1:8123/"));
    }

    @Implementation
    protected static String getAlipayURL() {
        return placeholder("getAlipayURL");
    }

    @Implementation
    protected static String getOuromURL_Code() {
        return placeholder("getOuromURL_Code");
    }

    @Implementation
    protected static String getOuromURL() {
        return placeholder("getOuromURL");
    }

    @Implementation
    protected static String nitiFile() {
        return placeholder("nitiFile");
    }

    @Implementation
    protected static String nitiFileBunku() {
        return placeholder("nitiFileBunku");
    }

    @Implementation
    protected static String getUnpackimgShell() {
        return placeholder("getUnpackimgShell");
    }

    @Implementation
    protected static String swappiness() {
        return placeholder("swappiness");
    }

    @Implementation
    protected static String getSwappiness() {
        return placeholder("getSwappiness");
    }

    @Implementation
    protected static String systemVersion() {
        return placeholder("systemVersion");
    }

    @Implementation
    protected static String getKeyCodeVolumeUp() {
        return placeholder("getKeyCodeVolumeUp");
    }

    @Implementation
    protected static String getKeyCodeVolumeDown() {
        return placeholder("getKeyCodeVolumeDown");
    }

    @Implementation
    protected static String getKeyCodeHome() {
        return placeholder("getKeyCodeHome");
    }

    @Implementation
    protected static String getKeyCodeBack() {
        return placeholder("getKeyCodeBack");
    }

    @Implementation
    protected static String getKeyCodeAppSwitch() {
        return placeholder("getKeyCodeAppSwitch");
    }

    @Implementation
    protected static String getString1() {
        return placeholder("getString1");
    }

    @Implementation
    protected static String procSwaps() {
        return placeholder("procSwaps");
    }

    @Implementation
    protected static String deleteWhiteList() {
        return placeholder("deleteWhiteList");
    }

    @Implementation
    protected static String addWhiteList() {
        return placeholder("addWhiteList");
    }

    @Implementation
    protected static String getString4() {
        return placeholder("getString4");
    }

    @Implementation
    protected static String getString5() {
        return placeholder("getString5");
    }

    @Implementation
    protected static String getString6() {
        return placeholder("getString6");
    }

    @Implementation
    protected static String getString7() {
        return placeholder("getString7");
    }

    @Implementation
    protected static String getString8() {
        return placeholder("getString8");
    }

    @Implementation
    protected static String getString2() {
        return placeholder("getString2");
    }

    @Implementation
    protected static String getStrin3() {
        return placeholder("getStrin3");
    }

    @Implementation
    protected static boolean isDynamicPartition() {
        return Phone.says("dynamic_partitions");
    }

    @Implementation
    protected static String splitPartitionTable() {
        return placeholder("splitPartitionTable");
    }

    @Implementation
    protected static String repackBootRecovery() {
        return placeholder("repackBootRecovery");
    }

    @Implementation
    protected static String repackBootRecovery2() {
        return placeholder("repackBootRecovery2");
    }

    @Implementation
    protected static String getAmForceStop() {
        return placeholder("getAmForceStop");
    }

    @Implementation
    protected static String getCheckSitia() {
        return placeholder("getCheckSitia");
    }

    @Implementation
    protected static String getCheckSdcardSitia() {
        return placeholder("getCheckSdcardSitia");
    }

    @Implementation
    protected static String getCheckKu() {
        return placeholder("getCheckKu");
    }

    @Implementation
    protected static String getCloseSmbService() {
        return placeholder("getCloseSmbService");
    }

    @Implementation
    protected static String deleteSmbLog() {
        return placeholder("deleteSmbLog");
    }

    @Implementation
    protected static String deleteSmbCommand() {
        return placeholder("deleteSmbCommand");
    }

    @Implementation
    protected static String deleteSmbConfigFile() {
        return placeholder("deleteSmbConfigFile");
    }

    @Implementation
    protected static String getTemporaryPatch1() {
        return placeholder("getTemporaryPatch1");
    }

    @Implementation
    protected static String getCheckJyuiti() {
        return placeholder("getCheckJyuiti");
    }

    @Implementation
    protected static String getTemporaryPatch2() {
        return placeholder("getTemporaryPatch2");
    }

    @Implementation
    protected static String getTemporaryPatch3() {
        return placeholder("getTemporaryPatch3");
    }

    @Implementation
    protected static String getTemporaryPatch4() {
        return placeholder("getTemporaryPatch4");
    }

    @Implementation
    protected static String getTemporaryPatch5() {
        return placeholder("getTemporaryPatch5");
    }

    @Implementation
    protected static String getTemporaryPatch6() {
        return placeholder("getTemporaryPatch6");
    }

    @Implementation
    protected static String getTemporaryPatch7() {
        return placeholder("getTemporaryPatch7");
    }

    @Implementation
    protected static String backMTKPartitionTable5() {
        return placeholder("backMTKPartitionTable5");
    }

    @Implementation
    protected static String getGoogleADBURL() {
        return placeholder("getGoogleADBURL");
    }

    @Implementation
    protected static String getRecInstallVideoURL() {
        return placeholder("getRecInstallVideoURL");
    }

    @Implementation
    protected static String getGaoXiongBackURL() {
        return placeholder("getGaoXiongBackURL");
    }

    @Implementation
    protected static String backMTKPartitionTable() {
        return placeholder("backMTKPartitionTable");
    }

    @Implementation
    protected static String checkSDA() {
        return placeholder("checkSDA");
    }

    @Implementation
    protected static String checkSDB() {
        return placeholder("checkSDB");
    }

    @Implementation
    protected static String checkSDC() {
        return placeholder("checkSDC");
    }

    @Implementation
    protected static String checkSDD() {
        return placeholder("checkSDD");
    }

    @Implementation
    protected static String checkSDE() {
        return placeholder("checkSDE");
    }

    @Implementation
    protected static String checkSDF() {
        return placeholder("checkSDF");
    }

    @Implementation
    protected static String checkSmbService() {
        return placeholder("checkSmbService");
    }

    @Implementation
    protected static String checkSmbClient() {
        return placeholder("checkSmbClient");
    }

    @Implementation
    protected static String getVipVersion() {
        return placeholder("getVipVersion");
    }

    @Implementation
    protected static String getVipInfo() {
        return placeholder("getVipInfo");
    }

    @Implementation
    protected static String modoruPartitionTable() {
        return placeholder("modoruPartitionTable");
    }

    @Implementation
    protected static String get123ClientID() {
        return placeholder("get123ClientID");
    }

    @Implementation
    protected static String get123ClientSecret() {
        return placeholder("get123ClientSecret");
    }

    @Implementation
    protected static String getScreencap() {
        return placeholder("getScreencap");
    }

    @Implementation
    protected static String get123PanSMBgvfsd() {
        return placeholder("get123PanSMBgvfsd");
    }

    @Implementation
    protected static String get123PanSMB3tgz() {
        return placeholder("get123PanSMB3tgz");
    }

    @Implementation
    protected static String getSmb3tgzMD() {
        return placeholder("getSmb3tgzMD");
    }

    @Implementation
    protected static String getSmbGvfsdMD() {
        return placeholder("getSmbGvfsdMD");
    }

    @Implementation
    protected static String modoruMTKPartitionTable() {
        return placeholder("modoruMTKPartitionTable");
    }

    @Implementation
    protected static String resizeTable() {
        return placeholder("resizeTable");
    }

    @Implementation
    protected static String modoruQCPartitionTable() {
        return placeholder("modoruQCPartitionTable");
    }

    @Implementation
    protected static String backMTKPartitionTable1() {
        return placeholder("backMTKPartitionTable1");
    }

    @Implementation
    protected static String backMTKPartitionTable2() {
        return placeholder("backMTKPartitionTable2");
    }

    @Implementation
    protected static String backMTKPartitionTable3() {
        return placeholder("backMTKPartitionTable3");
    }

    @Implementation
    protected static String backMTKPartitionTable4() {
        return placeholder("backMTKPartitionTable4");
    }

    @Implementation
    protected static String backQCPartitionTable() {
        return placeholder("backQCPartitionTable");
    }

    @Implementation
    protected static String backQCPartitionTable1() {
        return placeholder("backQCPartitionTable1");
    }

    @Implementation
    protected static String backQCPartitionTable2() {
        return placeholder("backQCPartitionTable2");
    }

    @Implementation
    protected static String backQCPartitionTable3() {
        return placeholder("backQCPartitionTable3");
    }

    @Implementation
    protected static String backQCPartitionTable4() {
        return placeholder("backQCPartitionTable4");
    }

    @Implementation
    protected static String backQCPartitionTable5() {
        return placeholder("backQCPartitionTable5");
    }

    @Implementation
    protected static String getVABURL() {
        return placeholder("getVABURL");
    }

    @Implementation
    protected static String getMagiskURL() {
        return placeholder("getMagiskURL");
    }

    @Implementation
    protected static String getBoot_rec_unpack_repack_videoURL() {
        return placeholder("getBoot_rec_unpack_repack_videoURL");
    }

    @Implementation
    protected static String lsDevices() {
        return placeholder("lsDevices");
    }

    @Implementation
    protected static String mergePartitionTable() {
        return placeholder("mergePartitionTable");
    }

    @Implementation
    protected static String installSystemPartitionTable1() {
        return placeholder("installSystemPartitionTable1");
    }

    @Implementation
    protected static String lsSgdisk2() {
        return placeholder("lsSgdisk2");
    }

    @Implementation
    protected static String getKillgvfsd() {
        return placeholder("getKillgvfsd");
    }

    @Implementation
    protected static String getTopShell() {
        return placeholder("getTopShell");
    }

    @Implementation
    protected static String getKernelShell() {
        return placeholder("getKernelShell");
    }

    @Implementation
    protected static String getInstall1_videoURL() {
        return placeholder("getInstall1_videoURL");
    }

    @Implementation
    protected static String getInstall2_videoURL() {
        return placeholder("getInstall2_videoURL");
    }

    @Implementation
    protected static String getKuorongURL() {
        return placeholder("getKuorongURL");
    }

    @Implementation
    protected static String getDDifHead() {
        return placeholder("getDDifHead");
    }

    @Implementation
    protected static String getDDifEndSdcMTK() {
        return placeholder("getDDifEndSdcMTK");
    }

    @Implementation
    protected static String getDDifEndSda() {
        return placeholder("getDDifEndSda");
    }

    @Implementation
    protected static String getDDifEndSdb() {
        return placeholder("getDDifEndSdb");
    }

    @Implementation
    protected static String getDDifEndSdc() {
        return placeholder("getDDifEndSdc");
    }

    @Implementation
    protected static String getDDifEndSdd() {
        return placeholder("getDDifEndSdd");
    }

    @Implementation
    protected static String getDDifEndSde() {
        return placeholder("getDDifEndSde");
    }

    @Implementation
    protected static String getDDifEndSdf() {
        return placeholder("getDDifEndSdf");
    }

    @Implementation
    protected static String getAB_vab_twrpVideoURL() {
        return placeholder("getAB_vab_twrpVideoURL");
    }

    @Implementation
    protected static String getBackZiKuURL() {
        return placeholder("getBackZiKuURL");
    }

    @Implementation
    protected static String getZiKuModoruVideoURL() {
        return placeholder("getZiKuModoruVideoURL");
    }

    @Implementation
    protected static String getModeoruVideoURL() {
        return placeholder("getModeoruVideoURL");
    }

    @Implementation
    protected static String getUnlockSystemURL() {
        return placeholder("getUnlockSystemURL");
    }

    @Implementation
    protected static String getQQ_pindaoURL() {
        return placeholder("getQQ_pindaoURL");
    }

    @Implementation
    protected static String getMinVersionCode() {
        return placeholder("getMinVersionCode");
    }

    @Implementation
    protected static String getVABInstallTwrp() {
        return placeholder("getVABInstallTwrp");
    }

    @Implementation
    protected static String getSakuseiVideoURL() {
        return placeholder("getSakuseiVideoURL");
    }

    @Implementation
    protected static String getCPUCount() {
        return placeholder("getCPUCount");
    }

    @Implementation
    protected static String openSurfaceFlinger1034() {
        return placeholder("openSurfaceFlinger1034");
    }

    @Implementation
    protected static String closeSurfaceFlinger1034() {
        return placeholder("closeSurfaceFlinger1034");
    }

    /**
     * The slot is read off the phone, not a hidden value, and the library that reads it can't run
     * here: nothing is read, so the app reads the slot from the phone itself (MethodStatusUtils.handanBootctl).
     */
    @Implementation
    protected static String getCurrentSlot() {
        return "";
    }

    @Implementation
    protected static String getByNamePath() {
        return placeholder("getByNamePath");
    }

    @Implementation
    protected static String mergeSystemPartitionTable1() {
        return placeholder("mergeSystemPartitionTable1");
    }

    @Implementation
    protected static String getOneplusRomURL() {
        return placeholder("getOneplusRomURL");
    }

    @Implementation
    protected static String getXiaomiRomURL() {
        return placeholder("getXiaomiRomURL");
    }

    @Implementation
    protected static String getPanKey() {
        return placeholder("getPanKey");
    }

    @Implementation
    protected static String getRtempiStr() {
        return placeholder("getRtempiStr");
    }

    @Implementation
    protected static String getRannkitesuto() {
        return placeholder("getRannkitesuto");
    }

    @Implementation
    protected static String getRannkiStr() {
        return placeholder("getRannkiStr");
    }

    @Implementation
    protected static String getRannkiHomeURL() {
        return placeholder("getRannkiHomeURL");
    }

    @Implementation
    protected static String getSdcardRannkiSD() {
        return placeholder("getSdcardRannkiSD");
    }

    @Implementation
    protected static String getOneplusRomURL2() {
        return placeholder("getOneplusRomURL2");
    }

    @Implementation
    protected static String getAPKInstallShell() {
        return placeholder("getAPKInstallShell");
    }

    @Implementation
    protected static String getCpufreq() {
        return placeholder("getCpufreq");
    }

    @Implementation
    protected static String rannkiSwapFile() {
        return placeholder("rannkiSwapFile");
    }

    @Implementation
    protected static String setCPUIDPermissions() {
        return placeholder("setCPUIDPermissions");
    }

    @Implementation
    protected static String getCPUID() {
        return placeholder("getCPUID");
    }

    @Implementation
    protected static String getCPUID2() {
        return placeholder("getCPUID2");
    }

    @Implementation
    protected static String getDataJiaMiURL() {
        return placeholder("getDataJiaMiURL");
    }

    @Implementation
    protected static String getChargeControlFilePath() {
        return placeholder("getChargeControlFilePath");
    }

    @Implementation
    protected static String getChargeControlFilePath2() {
        return placeholder("getChargeControlFilePath2");
    }

    @Implementation
    protected static String getChargeControlFilePath3() {
        return placeholder("getChargeControlFilePath3");
    }

    @Implementation
    protected static String getChargeControlFilePath4() {
        return placeholder("getChargeControlFilePath4");
    }

    @Implementation
    protected static String getChargeControlFilePath5() {
        return placeholder("getChargeControlFilePath5");
    }

    @Implementation
    protected static String getChargeControlFilePath6() {
        return placeholder("getChargeControlFilePath6");
    }

    @Implementation
    protected static String getChargeControlFilePath7() {
        return placeholder("getChargeControlFilePath7");
    }

    @Implementation
    protected static String getChargeControlFilePath8() {
        return placeholder("getChargeControlFilePath8");
    }

    @Implementation
    protected static String getChargeControlFilePath9() {
        return placeholder("getChargeControlFilePath9");
    }

    @Implementation
    protected static String getChargeControlFilePath10() {
        return placeholder("getChargeControlFilePath10");
    }

    @Implementation
    protected static String getChargeControlFilePath11() {
        return placeholder("getChargeControlFilePath11");
    }

    @Implementation
    protected static String getChargeControlFilePath12() {
        return placeholder("getChargeControlFilePath12");
    }

    @Implementation
    protected static String getChargeControlFilePath13() {
        return placeholder("getChargeControlFilePath13");
    }

    @Implementation
    protected static String getChargeControlFilePath14() {
        return placeholder("getChargeControlFilePath14");
    }

    @Implementation
    protected static String getChargeControlFilePath15() {
        return placeholder("getChargeControlFilePath15");
    }

    @Implementation
    protected static String getChargeControlFilePath16() {
        return placeholder("getChargeControlFilePath16");
    }

    @Implementation
    protected static String getChargeControlFilePath17() {
        return placeholder("getChargeControlFilePath17");
    }

    @Implementation
    protected static String getChargeControlFilePath18() {
        return placeholder("getChargeControlFilePath18");
    }

    @Implementation
    protected static String getChargeControlFilePath19() {
        return placeholder("getChargeControlFilePath19");
    }

    @Implementation
    protected static String getChargeControlFilePath20() {
        return placeholder("getChargeControlFilePath20");
    }

    @Implementation
    protected static String getChargeControlFilePath21() {
        return placeholder("getChargeControlFilePath21");
    }

    @Implementation
    protected static String getChargeControlFilePath22() {
        return placeholder("getChargeControlFilePath22");
    }

    @Implementation
    protected static String getChargeControlFilePath23() {
        return placeholder("getChargeControlFilePath23");
    }

    @Implementation
    protected static String getChargeControlFilePath24() {
        return placeholder("getChargeControlFilePath24");
    }

    @Implementation
    protected static String getChargeControlFilePath25() {
        return placeholder("getChargeControlFilePath25");
    }

    @Implementation
    protected static String getChargeControlFilePath26() {
        return placeholder("getChargeControlFilePath26");
    }

    @Implementation
    protected static String getChargeControlFilePath27() {
        return placeholder("getChargeControlFilePath27");
    }

    @Implementation
    protected static String getChargeControlFilePath28() {
        return placeholder("getChargeControlFilePath28");
    }

    @Implementation
    protected static String getChargeControlFilePath29() {
        return placeholder("getChargeControlFilePath29");
    }

    @Implementation
    protected static String getChargeControlFilePath30() {
        return placeholder("getChargeControlFilePath30");
    }

    @Implementation
    protected static String getChargeControlFilePath31() {
        return placeholder("getChargeControlFilePath31");
    }

    @Implementation
    protected static String getChargeControlFilePath32() {
        return placeholder("getChargeControlFilePath32");
    }

    @Implementation
    protected static String getChargeControlFilePath33() {
        return placeholder("getChargeControlFilePath33");
    }

    @Implementation
    protected static String getChargeControlFilePath34() {
        return placeholder("getChargeControlFilePath34");
    }

    @Implementation
    protected static String getChargeControlFilePath35() {
        return placeholder("getChargeControlFilePath35");
    }

    @Implementation
    protected static String getChargeControlFilePath36() {
        return placeholder("getChargeControlFilePath36");
    }

    @Implementation
    protected static String getChargeControlFilePath37() {
        return placeholder("getChargeControlFilePath37");
    }

    @Implementation
    protected static String getMeizuRomURL() {
        return placeholder("getMeizuRomURL");
    }

    @Implementation
    protected static String getCpuOnline() {
        return placeholder("getCpuOnline");
    }

    @Implementation
    protected static String getDeleteGvfsdFile() {
        return placeholder("getDeleteGvfsdFile");
    }

    @Implementation
    protected static String getSystemVersion() {
        return placeholder("getSystemVersion");
    }

    @Implementation
    protected static String getSystemStatus() {
        return placeholder("getSystemStatus");
    }

    @Implementation
    protected static String getDeviceInfoURL() {
        return placeholder("getDeviceInfoURL");
    }

    @Implementation
    protected static String getEmptyFile() {
        return placeholder("getEmptyFile");
    }

    @Implementation
    protected static String getEmptyDirectory() {
        return placeholder("getEmptyDirectory");
    }

    @Implementation
    protected static String getXiaoXinDaDaSGSIURL() {
        return placeholder("getXiaoXinDaDaSGSIURL");
    }

    @Implementation
    protected static String getBatteryVoltageNow() {
        return placeholder("getBatteryVoltageNow");
    }

    @Implementation
    protected static String getBatteryVoltageMax() {
        return placeholder("getBatteryVoltageMax");
    }

    @Implementation
    protected static String getBatteryVoltageMax2() {
        return placeholder("getBatteryVoltageMax2");
    }

    @Implementation
    protected static String getBatteryCapacity() {
        return placeholder("getBatteryCapacity");
    }

    @Implementation
    protected static String getCurrentNow() {
        return placeholder("getCurrentNow");
    }

    @Implementation
    protected static String getChargeFull() {
        return placeholder("getChargeFull");
    }

    @Implementation
    protected static String getChargeFullDesign() {
        return placeholder("getChargeFullDesign");
    }

    @Implementation
    protected static String getCycleCount() {
        return placeholder("getCycleCount");
    }

    @Implementation
    protected static String getBatteryTemp() {
        return placeholder("getBatteryTemp");
    }

    @Implementation
    protected static String getBatteryStatus() {
        return placeholder("getBatteryStatus");
    }

    @Implementation
    protected static String getRamdiskCpio() {
        return placeholder("getRamdiskCpio");
    }

    @Implementation
    protected static String getVersionInfo() {
        return placeholder("getVersionInfo");
    }

    @Implementation
    protected static String getDNAURL() {
        return placeholder("getDNAURL");
    }

    @Implementation
    protected static String lsSgdisk() {
        return placeholder("lsSgdisk");
    }

    @Implementation
    protected static String getSgdiskStr() {
        return placeholder("getSgdiskStr");
    }

    @Implementation
    protected static String lsBootctl() {
        return placeholder("lsBootctl");
    }

    @Implementation
    protected static String umountRtempiParitition() {
        return placeholder("umountRtempiParitition");
    }

    @Implementation
    protected static String lsData() {
        return placeholder("lsData");
    }

    @Implementation
    protected static String getRtcPath() {
        return placeholder("getRtcPath");
    }

    @Implementation
    protected static String getSerialNumber() {
        return placeholder("getSerialNumber");
    }

    @Implementation
    protected static String getSerialNumberPath() {
        return placeholder("getSerialNumberPath");
    }

    @Implementation
    protected static String getCloseRtcStr() {
        return placeholder("getCloseRtcStr");
    }

    @Implementation
    protected static String getRtcWakealarmPath() {
        return placeholder("getRtcWakealarmPath");
    }

    @Implementation
    protected static String setSerialNumberPermissions() {
        return placeholder("setSerialNumberPermissions");
    }

    @Implementation
    protected static String getGpuFreq() {
        return placeholder("getGpuFreq");
    }

    @Implementation
    protected static String getMntRannki() {
        return placeholder("getMntRannki");
    }

    @Implementation
    protected static String getSinceEpoch() {
        return placeholder("getSinceEpoch");
    }

    @Implementation
    protected static String getSuitiSystemRecStr() {
        return placeholder("getSuitiSystemRecStr");
    }

    @Implementation
    protected static String getDMURL() {
        return placeholder("getDMURL");
    }

    @Implementation
    protected static String getRefreshRate() {
        return placeholder("getRefreshRate");
    }

    @Implementation
    protected static String getRefreshRate2() {
        return placeholder("getRefreshRate2");
    }

    @Implementation
    protected static String getRefreshRate3() {
        return placeholder("getRefreshRate3");
    }

    @Implementation
    protected static String getRefreshRate4() {
        return placeholder("getRefreshRate4");
    }

    @Implementation
    protected static String getRefreshRate5() {
        return placeholder("getRefreshRate5");
    }

    @Implementation
    protected static String deleteRefreshRate() {
        return placeholder("deleteRefreshRate");
    }

    @Implementation
    protected static String deleteRefreshRate2() {
        return placeholder("deleteRefreshRate2");
    }

    @Implementation
    protected static String deleteRefreshRate3() {
        return placeholder("deleteRefreshRate3");
    }

    @Implementation
    protected static String deleteRefreshRate4() {
        return placeholder("deleteRefreshRate4");
    }

    @Implementation
    protected static String getenforceStr() {
        return placeholder("getenforceStr");
    }

    @Implementation
    protected static String getSelinuxSetting() {
        return placeholder("getSelinuxSetting");
    }

    @Implementation
    protected static String available_frequencies() {
        return placeholder("available_frequencies");
    }

    @Implementation
    protected static String getRtcStatusStr() {
        return placeholder("getRtcStatusStr");
    }

    @Implementation
    protected static String getUnpackFile2Shell() {
        return placeholder("getUnpackFile2Shell");
    }

    @Implementation
    protected static String getSmbConfigFile() {
        return placeholder("getSmbConfigFile");
    }

    @Implementation
    protected static String getSmbStartCommand() {
        return placeholder("getSmbStartCommand");
    }
}
