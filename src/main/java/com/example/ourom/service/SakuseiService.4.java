package com.example.ourom.service;

import com.example.ourom.base.BaseService;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.SakuseiUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the choices for one run as public fields that callers set before calling
 * qcSakuseiOnlyACustSystem2. The method reads them and never resets them.
 */
public class SakuseiService extends BaseService {
    public boolean isSelectSystem2;
    public boolean isSelectSystem3;
    public boolean isSelectSystem4;
    public boolean isSelectSystem5;
    public boolean isRequireSD;
    /**
     * duoSystemInput1 to duoSystemInput5 and duoSystemInputSD are sizes in GiB, appended with
     * "gib". A duoSystemInputSD of 0 skips rannki.
     */
    public int duoSystemInput1;
    public int duoSystemInput2;
    public int duoSystemInput3;
    public int duoSystemInput4;
    public int duoSystemInput5;
    public int duoSystemInputSD;
    public String selectedDevice;
    /**
     * sectorsCountSize is a sector count. The rtempi size subtracts two partition sizes from it
     * before sectorsToMB converts the result.
     */
    public long sectorsCountSize;
    public int progress = 1;

    public boolean kuorongSystem = false;
    public String kuorongSystemSize = "";

    /**
     * Lays out extra copies of modem, system and the systemRei partition at the end of the disk,
     * then rotates names slot by slot and saves the table after each round. Any failed check posts
     * a code through sendMessage and returns at once. Partitions already changed stay as they are,
     * and the dismiss event at the end is not posted.
     */
    public final void qcSakuseiOnlyACustSystem2(String systemRei) {
        HashMap<String, Integer> smap;
        smap = new HashMap<>();
        // Each post carries a new map with a single key. A fresh map keeps an event already posted
        // from being changed by a later put.
        smap.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(smap);
        smap = new HashMap<>();
        // A top of 20 matches the start value 1 plus the 19 increments on the path with a modem
        // entry; without one the bar stops at 17. progress is a field and is not reset here, so a
        // second call starts where the last one ended.
        smap.put("ProgressBarDialog_setMaxProgress", 20);
        EventBus.getDefault().post(smap);
        MethodUtils.setResizeTable("128", "sda");
        SectorsInfoBean userdataSectorsInfo = Constants.sectorsInfoAllMap.get("userdata");
        MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
        // userdata is recreated at its old start and number with only duoSystemInput1 GiB. This
        // frees the rest of the disk for the partitions built below.
        MethodUtils.newSector(userdataSectorsInfo, userdataSectorsInfo.getSectorsStart(), "+" + duoSystemInput1 + "gib");
        if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber())) {
            sendMessage("161");
            return;
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        String gentosystemPartitionEnd =
                MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
        String gentosystemSectorNumber = userdataSectorsInfo.getSectorsNumber();
        int addCount = SakuseiUtils.getWindowsPartitions(Integer.parseInt(userdataSectorsInfo.getSectorsNumber()));
        if (addCount > 0) {
            // New partition numbers begin after userdata's number plus addCount, so they skip the
            // numbers getWindowsPartitions reports. With userdata at 20 and addCount 2, the cursor
            // becomes 22 and rtempi gets 23.
            gentosystemSectorNumber = "" + (Integer.parseInt(gentosystemSectorNumber) + addCount);
        }
        SectorsInfoBean systemSectorsInfo = Constants.sectorsInfoAllMap.get("system");
        SectorsInfoBean aTypeSectorsInfo = Constants.sectorsInfoAllMap.get(systemRei);
        // Both entries feed the rtempi size and are copied later. Without either, the run stops
        // with 163 before rtempi is made.
        if (systemSectorsInfo == null || aTypeSectorsInfo == null) {
            sendMessage("163");
            return;
        }
        String rtempiPartitionSize;
        if (isSelectSystem4 || isSelectSystem5) {
            rtempiPartitionSize =
                    "+" + StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(systemSectorsInfo.getSectorsSize()) - StringUtils.strToLong(aTypeSectorsInfo.getSectorsSize())) * 2 + "mib";
        } else {
            rtempiPartitionSize =
                    "+" + StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(systemSectorsInfo.getSectorsSize()) - StringUtils.strToLong(aTypeSectorsInfo.getSectorsSize())) + "mib";
        }

        // rtempi starts one sector after the shrunk userdata and takes the number after the
        // cursor.
        String rtempiPartitionStart = "" + (StringUtils.strToLong(gentosystemPartitionEnd) + 1);
        SectorsInfoBean rtempiSectorsInfo = new SectorsInfoBean();
        rtempiSectorsInfo.setSectorsName("rtempi");
        rtempiSectorsInfo.setSectors(userdataSectorsInfo.getSectors());
        rtempiSectorsInfo
                .setSectorsNumber("" + (StringUtils.strToLong(gentosystemSectorNumber) + 1));
        MethodUtils.newRtempiRannkiSector(rtempiSectorsInfo, rtempiPartitionStart, rtempiPartitionSize);
        if (!MethodUtils.isSonZaiSector(rtempiSectorsInfo.getSectors(), rtempiSectorsInfo.getSectorsNumber())) {
            sendMessage("164");
            return;
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);

        String rtempiPartitionEnd =
                MethodUtils.getSectorsEnd(rtempiSectorsInfo.getSectorsNumber(), rtempiSectorsInfo.getSectors());
        // From here rtempiPartitionEnd and rannkiPartitionSectorNumber act as a running cursor.
        // Each next partition starts one sector after the cursor end and takes the cursor number
        // plus one, and then the cursor moves onto it. The names stay the same through the modem
        // copies and finally feed system2.
        String rannkiPartitionSectorNumber = rtempiSectorsInfo.getSectorsNumber();
        // rannki is made only when isRequireSD is set and a non-zero size is given. Otherwise the
        // cursor stays on rtempi and modem2 follows it directly.
        if (isRequireSD && duoSystemInputSD != 0) {
            String rannkiPartitionStart = "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);


            SectorsInfoBean rannkiSectorsInfo = new SectorsInfoBean();
            rannkiSectorsInfo.setSectorsName("rannki");
            rannkiSectorsInfo.setSectors(rtempiSectorsInfo.getSectors());
            rannkiSectorsInfo.setSectorsNumber(
                    "" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
            MethodUtils.newRtempiRannkiSector(rannkiSectorsInfo, rannkiPartitionStart,
                    "+" + duoSystemInputSD + "gib");
            if (!MethodUtils.isSonZaiSector(rannkiSectorsInfo.getSectors(),
                    rannkiSectorsInfo.getSectorsNumber())) {
                sendMessage("165");
                return;
            }
            rannkiPartitionSectorNumber = rannkiSectorsInfo.getSectorsNumber();
            rtempiPartitionEnd =
                    MethodUtils.getSectorsEnd(rannkiSectorsInfo.getSectorsNumber(), rannkiSectorsInfo.getSectors());
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);

        SectorsInfoBean modemSectorsInfo = Constants.sectorsInfoAllMap.get("modem");
        // Copies are taken for every slot up front. Only those for selected slots are given a
        // place on disk below.
        SectorsInfoBean modemSectorsInfo2 = MethodUtils.copySectorsInfo(modemSectorsInfo);
        SectorsInfoBean modemSectorsInfo3 = MethodUtils.copySectorsInfo(modemSectorsInfo);
        SectorsInfoBean modemSectorsInfo4 = MethodUtils.copySectorsInfo(modemSectorsInfo);
        SectorsInfoBean modemSectorsInfo5 = MethodUtils.copySectorsInfo(modemSectorsInfo);
        // Without a modem entry no modem copies are made, and the cursor passes unchanged from
        // rtempi or rannki to system2.
        if (modemSectorsInfo != null) {
            modemSectorsInfo2.setSectors(userdataSectorsInfo.getSectors());
            modemSectorsInfo2.setSectorsNumber(
                    "" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
            modemSectorsInfo2.setSectorsName("modem2");
            String modem2PartitionStart =
                    "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);
            modemSectorsInfo2.setSectorsStart(modem2PartitionStart);
            MethodUtils.newSector(modemSectorsInfo2, modem2PartitionStart,
                    "+" + modemSectorsInfo2.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(modemSectorsInfo2.getSectors(),
                    modemSectorsInfo2.getSectorsNumber())) {
                sendMessage("175");
                return;
            }
            rtempiPartitionEnd = MethodUtils.getSectorsEnd(modemSectorsInfo2.getSectorsNumber(),
                    modemSectorsInfo2.getSectors());
            rannkiPartitionSectorNumber = modemSectorsInfo2.getSectorsNumber();
            String modem2PartitionInfoSize =
                    MethodUtils.getSectorsSize(modemSectorsInfo2.getSectorsNumber(), modemSectorsInfo2.getSectors());
            // The read-back size is compared to the original as strings, so both must come in the
            // same format. A copy of any other size stops the run with 390, and each later modem
            // copy is checked the same way.
            if (!modem2PartitionInfoSize.equals(modemSectorsInfo.getSectorsSize())) {
                sendMessage("390");
                return;
            }
            progress++;
            smap = new HashMap<>();
            smap.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(smap);

            // Slot k is built when the flag for k or any higher count is set, so exactly one
            // isSelectSystem flag is expected to mark the total number of systems.
            if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
                modemSectorsInfo3.setSectors(userdataSectorsInfo.getSectors());
                modemSectorsInfo3.setSectorsNumber(
                        "" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
                modemSectorsInfo3.setSectorsName("modem3");
                String modem3PartitionStart =
                        "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);
                modemSectorsInfo3.setSectorsStart(modem3PartitionStart);
                MethodUtils.newSector(modemSectorsInfo3, modem3PartitionStart,
                        "+" + modemSectorsInfo3.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(modemSectorsInfo3.getSectors(),
                        modemSectorsInfo3.getSectorsNumber())) {
                    sendMessage("394");
                    return;
                }
                rtempiPartitionEnd = MethodUtils.getSectorsEnd(modemSectorsInfo3.getSectorsNumber(),
                        modemSectorsInfo3.getSectors());
                rannkiPartitionSectorNumber = modemSectorsInfo3.getSectorsNumber();
                String modem3PartitionInfoSize =
                        MethodUtils.getSectorsSize(modemSectorsInfo3.getSectorsNumber(), modemSectorsInfo3.getSectors());
                if (!modem3PartitionInfoSize.equals(modemSectorsInfo.getSectorsSize())) {
                    sendMessage("395");
                    return;
                }
            }
            // progress advances whether or not the slot above ran, so the bar moves by the same
            // count for every selection.
            progress++;
            smap = new HashMap<>();
            smap.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(smap);
            if (isSelectSystem4 || isSelectSystem5) {
                modemSectorsInfo4.setSectors(userdataSectorsInfo.getSectors());
                modemSectorsInfo4.setSectorsNumber(
                        "" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
                modemSectorsInfo4.setSectorsName("modem4");
                String modem4PartitionStart =
                        "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);
                modemSectorsInfo4.setSectorsStart(modem4PartitionStart);
                MethodUtils.newSector(modemSectorsInfo4, modem4PartitionStart,
                        "+" + modemSectorsInfo4.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(modemSectorsInfo4.getSectors(),
                        modemSectorsInfo4.getSectorsNumber())) {
                    sendMessage("396");
                    return;
                }
                rtempiPartitionEnd = MethodUtils.getSectorsEnd(modemSectorsInfo4.getSectorsNumber(),
                        modemSectorsInfo4.getSectors());
                rannkiPartitionSectorNumber = modemSectorsInfo4.getSectorsNumber();
                String modem4PartitionInfoSize =
                        MethodUtils.getSectorsSize(modemSectorsInfo4.getSectorsNumber(), modemSectorsInfo4.getSectors());
                if (!modem4PartitionInfoSize.equals(modemSectorsInfo.getSectorsSize())) {
                    sendMessage("397");
                    return;
                }
            }
            progress++;
            smap = new HashMap<>();
            smap.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(smap);
            if (isSelectSystem5) {
                modemSectorsInfo5.setSectors(userdataSectorsInfo.getSectors());
                modemSectorsInfo5.setSectorsNumber(
                        "" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
                modemSectorsInfo5.setSectorsName("modem5");
                String modem5PartitionStart =
                        "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);
                modemSectorsInfo5.setSectorsStart(modem5PartitionStart);
                MethodUtils.newSector(modemSectorsInfo5, modem5PartitionStart,
                        "+" + modemSectorsInfo5.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(modemSectorsInfo5.getSectors(),
                        modemSectorsInfo5.getSectorsNumber())) {
                    sendMessage("398");
                    return;
                }
                rtempiPartitionEnd = MethodUtils.getSectorsEnd(modemSectorsInfo5.getSectorsNumber(),
                        modemSectorsInfo5.getSectors());
                rannkiPartitionSectorNumber = modemSectorsInfo5.getSectorsNumber();
                String modem5PartitionInfoSize =
                        MethodUtils.getSectorsSize(modemSectorsInfo5.getSectorsNumber(), modemSectorsInfo5.getSectors());
                if (!modem5PartitionInfoSize.equals(modemSectorsInfo.getSectorsSize())) {
                    sendMessage("399");
                    return;
                }
            }
        }


        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        SectorsInfoBean systemSectorsInfoBase = Constants.sectorsInfoAllMap.get("system");
        SectorsInfoBean systemSectorsInfo2 = MethodUtils.copySectorsInfo(systemSectorsInfoBase);
        SectorsInfoBean systemSectorsInfo3 = MethodUtils.copySectorsInfo(systemSectorsInfoBase);
        SectorsInfoBean systemSectorsInfo4 = MethodUtils.copySectorsInfo(systemSectorsInfoBase);
        SectorsInfoBean systemSectorsInfo5 = MethodUtils.copySectorsInfo(systemSectorsInfoBase);
        // kuorongSystem gives every system copy the size kuorongSystemSize in place of the
        // original one. That string follows "+" in newSector, so it must be in the form newSector
        // takes for a size.
        if (kuorongSystem) {
            systemSectorsInfo2.setSectorsSize(kuorongSystemSize);
            systemSectorsInfo3.setSectorsSize(kuorongSystemSize);
            systemSectorsInfo4.setSectorsSize(kuorongSystemSize);
            systemSectorsInfo5.setSectorsSize(kuorongSystemSize);
        }
        systemSectorsInfo2.setSectors(userdataSectorsInfo.getSectors());
        systemSectorsInfo2.setSectorsName("system2");
        systemSectorsInfo2
                .setSectorsNumber("" + (StringUtils.strToLong(rannkiPartitionSectorNumber) + 1));
        String system2PartitionStart = "" + (StringUtils.strToLong(rtempiPartitionEnd) + 1);
        systemSectorsInfo2.setSectorsStart(system2PartitionStart);

        MethodUtils.newSector(systemSectorsInfo2, system2PartitionStart,
                "+" + systemSectorsInfo2.getSectorsSize());
        if (!MethodUtils.isSonZaiSector(systemSectorsInfo2.getSectors(),
                systemSectorsInfo2.getSectorsNumber())) {
            sendMessage("182");
            return;
        }
        // system2PartitionSectorNumber and system2PartitionEnd now serve as the cursor for system3
        // to system5, and they finally feed the first systemRei copy.
        String system2PartitionSectorNumber = systemSectorsInfo2.getSectorsNumber();
        String system2PartitionEnd =
                MethodUtils.getSectorsEnd(systemSectorsInfo2.getSectorsNumber(), systemSectorsInfo2.getSectors());
        String system2PartitionSize =
                MethodUtils.getSectorsSize(systemSectorsInfo2.getSectorsNumber(), systemSectorsInfo2.getSectors());
        // With kuorongSystem the copy is meant to differ from the original size, so the comparison
        // runs only without it. The same rule applies to system3 through system5.
        if (!kuorongSystem && !system2PartitionSize.equals(systemSectorsInfoBase.getSectorsSize())) {
            sendMessage("392");
            return;
        }

        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
            systemSectorsInfo3.setSectors(userdataSectorsInfo.getSectors());
            systemSectorsInfo3.setSectorsName("system3");
            systemSectorsInfo3.setSectorsNumber(
                    "" + (StringUtils.strToLong(system2PartitionSectorNumber) + 1));
            String system3PartitionStart =
                    "" + (StringUtils.strToLong(system2PartitionEnd) + 1);
            systemSectorsInfo3.setSectorsStart(system3PartitionStart);
            MethodUtils.newSector(systemSectorsInfo3, system3PartitionStart,
                    "+" + systemSectorsInfo3.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(systemSectorsInfo3.getSectors(),
                    systemSectorsInfo3.getSectorsNumber())) {
                sendMessage("404");
                return;
            }
            system2PartitionSectorNumber = systemSectorsInfo3.getSectorsNumber();
            system2PartitionEnd = MethodUtils.getSectorsEnd(systemSectorsInfo3.getSectorsNumber(),
                    systemSectorsInfo3.getSectors());
            String system3PartitionSize =
                    MethodUtils.getSectorsSize(systemSectorsInfo3.getSectorsNumber(), systemSectorsInfo3.getSectors());
            if (!kuorongSystem && !system3PartitionSize.equals(systemSectorsInfoBase.getSectorsSize())) {
                sendMessage("405");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem4 || isSelectSystem5) {
            systemSectorsInfo4.setSectors(userdataSectorsInfo.getSectors());
            systemSectorsInfo4.setSectorsName("system4");
            systemSectorsInfo4.setSectorsNumber(
                    "" + (StringUtils.strToLong(system2PartitionSectorNumber) + 1));
            String system4PartitionStart =
                    "" + (StringUtils.strToLong(system2PartitionEnd) + 1);
            systemSectorsInfo4.setSectorsStart(system4PartitionStart);
            MethodUtils.newSector(systemSectorsInfo4, system4PartitionStart,
                    "+" + systemSectorsInfo4.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(systemSectorsInfo4.getSectors(),
                    systemSectorsInfo4.getSectorsNumber())) {
                sendMessage("406");
                return;
            }
            system2PartitionSectorNumber = systemSectorsInfo4.getSectorsNumber();
            system2PartitionEnd = MethodUtils.getSectorsEnd(systemSectorsInfo4.getSectorsNumber(),
                    systemSectorsInfo4.getSectors());
            String system4PartitionSize =
                    MethodUtils.getSectorsSize(systemSectorsInfo4.getSectorsNumber(), systemSectorsInfo4.getSectors());
            if (!kuorongSystem && !system4PartitionSize.equals(systemSectorsInfoBase.getSectorsSize())) {
                sendMessage("407");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem5) {
            systemSectorsInfo5.setSectors(userdataSectorsInfo.getSectors());
            systemSectorsInfo5.setSectorsName("system5");
            systemSectorsInfo5.setSectorsNumber(
                    "" + (StringUtils.strToLong(system2PartitionSectorNumber) + 1));
            String system5PartitionStart =
                    "" + (StringUtils.strToLong(system2PartitionEnd) + 1);
            systemSectorsInfo5.setSectorsStart(system5PartitionStart);
            MethodUtils.newSector(systemSectorsInfo5, system5PartitionStart,
                    "+" + systemSectorsInfo5.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(systemSectorsInfo5.getSectors(),
                    systemSectorsInfo5.getSectorsNumber())) {
                sendMessage("408");
                return;
            }
            system2PartitionSectorNumber = systemSectorsInfo5.getSectorsNumber();
            system2PartitionEnd = MethodUtils.getSectorsEnd(systemSectorsInfo5.getSectorsNumber(),
                    systemSectorsInfo5.getSectors());
            String system5PartitionSize =
                    MethodUtils.getSectorsSize(systemSectorsInfo5.getSectorsNumber(), systemSectorsInfo5.getSectors());
            if (!kuorongSystem && !system5PartitionSize.equals(systemSectorsInfoBase.getSectorsSize())) {
                sendMessage("409");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // systemRei names the partition copied for each slot. Its copies are named with the slot
        // digit appended, so "abc" becomes "abc2" through "abc5".
        SectorsInfoBean userdataSectorsInfo2 = Constants.sectorsInfoAllMap.get(systemRei);
        SectorsInfoBean userdataSectorsInfo3 = MethodUtils.copySectorsInfo(userdataSectorsInfo2);
        SectorsInfoBean userdataSectorsInfo4 = MethodUtils.copySectorsInfo(userdataSectorsInfo2);
        SectorsInfoBean userdataSectorsInfo5 = MethodUtils.copySectorsInfo(userdataSectorsInfo2);
        SectorsInfoBean userdataSectorsInfo6 = MethodUtils.copySectorsInfo(userdataSectorsInfo2);
        userdataSectorsInfo3.setSectors(userdataSectorsInfo.getSectors());
        userdataSectorsInfo3.setSectorsName(systemRei + "2");
        userdataSectorsInfo3
                .setSectorsNumber("" + (StringUtils.strToLong(system2PartitionSectorNumber) + 1));
        String userdata2PartitionStart = "" + (StringUtils.strToLong(system2PartitionEnd) + 1);
        userdataSectorsInfo3.setSectorsStart(userdata2PartitionStart);

        MethodUtils.newSector(userdataSectorsInfo3, userdata2PartitionStart,
                "+" + userdataSectorsInfo3.getSectorsSize());
        if (!MethodUtils.isSonZaiSector(userdataSectorsInfo3.getSectors(),
                userdataSectorsInfo3.getSectorsNumber())) {
            sendMessage("183");
            return;
        }
        // The same cursor pattern applies to the systemRei copies. userdata2PartitionEnd then
        // marks where metadata or the new userdata begins.
        String userdata2PartitionSectorNumber = userdataSectorsInfo3.getSectorsNumber();
        String userdata2PartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo3.getSectorsNumber(),
                userdataSectorsInfo3.getSectors());
        String userdata2PartitionSize =
                MethodUtils.getSectorsSize(userdataSectorsInfo3.getSectorsNumber(), userdataSectorsInfo3.getSectors());
        if (!userdata2PartitionSize.equals(userdataSectorsInfo2.getSectorsSize())) {
            sendMessage("323");
            return;
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
            userdataSectorsInfo4.setSectors(userdataSectorsInfo.getSectors());
            userdataSectorsInfo4.setSectorsName(systemRei + "3");
            userdataSectorsInfo4.setSectorsNumber(
                    "" + (StringUtils.strToLong(userdata2PartitionSectorNumber) + 1));
            String userdata3PartitionStart =
                    "" + (StringUtils.strToLong(userdata2PartitionEnd) + 1);
            userdataSectorsInfo4.setSectorsStart(userdata3PartitionStart);

            MethodUtils.newSector(userdataSectorsInfo4, userdata3PartitionStart,
                    "+" + userdataSectorsInfo4.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo4.getSectors(),
                    userdataSectorsInfo4.getSectorsNumber())) {
                sendMessage("410");
                return;
            }
            userdata2PartitionSectorNumber = userdataSectorsInfo4.getSectorsNumber();
            userdata2PartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo4.getSectorsNumber(),
                    userdataSectorsInfo4.getSectors());
            String userdata3PartitionSize = MethodUtils.getSectorsSize(userdataSectorsInfo4.getSectorsNumber(),
                    userdataSectorsInfo4.getSectors());
            if (!userdata3PartitionSize.equals(userdataSectorsInfo2.getSectorsSize())) {
                sendMessage("411");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem4 || isSelectSystem5) {
            userdataSectorsInfo5.setSectors(userdataSectorsInfo.getSectors());
            userdataSectorsInfo5.setSectorsName(systemRei + "4");
            userdataSectorsInfo5.setSectorsNumber(
                    "" + (StringUtils.strToLong(userdata2PartitionSectorNumber) + 1));
            String userdata4PartitionStart =
                    "" + (StringUtils.strToLong(userdata2PartitionEnd) + 1);
            userdataSectorsInfo5.setSectorsStart(userdata4PartitionStart);

            MethodUtils.newSector(userdataSectorsInfo5, userdata4PartitionStart,
                    "+" + userdataSectorsInfo5.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo5.getSectors(),
                    userdataSectorsInfo5.getSectorsNumber())) {
                sendMessage("412");
                return;
            }
            userdata2PartitionSectorNumber = userdataSectorsInfo5.getSectorsNumber();
            userdata2PartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo5.getSectorsNumber(),
                    userdataSectorsInfo5.getSectors());
            String userdata4PartitionSize = MethodUtils.getSectorsSize(userdataSectorsInfo5.getSectorsNumber(),
                    userdataSectorsInfo5.getSectors());
            if (!userdata4PartitionSize.equals(userdataSectorsInfo2.getSectorsSize())) {
                sendMessage("413");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        if (isSelectSystem5) {
            userdataSectorsInfo6.setSectors(userdataSectorsInfo.getSectors());
            userdataSectorsInfo6.setSectorsName(systemRei + "5");
            userdataSectorsInfo6.setSectorsNumber(
                    "" + (StringUtils.strToLong(userdata2PartitionSectorNumber) + 1));
            String userdata5PartitionStart =
                    "" + (StringUtils.strToLong(userdata2PartitionEnd) + 1);
            userdataSectorsInfo6.setSectorsStart(userdata5PartitionStart);
            MethodUtils.newSector(userdataSectorsInfo6, userdata5PartitionStart,
                    "+" + userdataSectorsInfo6.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo6.getSectors(),
                    userdataSectorsInfo6.getSectorsNumber())) {
                sendMessage("414");
                return;
            }
            userdata2PartitionSectorNumber = userdataSectorsInfo6.getSectorsNumber();
            userdata2PartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo6.getSectorsNumber(),
                    userdataSectorsInfo6.getSectors());
            String userdata5PartitionSize = MethodUtils.getSectorsSize(userdataSectorsInfo6.getSectorsNumber(),
                    userdataSectorsInfo6.getSectors());
            if (!userdata5PartitionSize.equals(userdataSectorsInfo2.getSectorsSize())) {
                sendMessage("415");
                return;
            }
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // The Base64 command comes from the native layer and runs while the table still holds
        // every copy; its exit status is not checked. After it, the slot 2 copies take over the
        // original modem, system and systemRei names.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();
        // Each original is deleted before its copy is renamed, so no two partitions carry the same
        // name once changeNameSector runs. The same delete-then-rename order holds in every later
        // round.
        MethodUtils.deleteSector(modemSectorsInfo.getSectorsNumber(), modemSectorsInfo.getSectors());
        MethodUtils.changeNameSector(modemSectorsInfo2.getSectorsNumber(), modemSectorsInfo2.getSectors(), modemSectorsInfo.getSectorsName());
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        MethodUtils.deleteSector(systemSectorsInfoBase.getSectorsNumber(), systemSectorsInfoBase.getSectors());
        MethodUtils.changeNameSector(systemSectorsInfo2.getSectorsNumber(), systemSectorsInfo2.getSectors(), systemSectorsInfoBase.getSectorsName());
        MethodUtils.deleteSector(userdataSectorsInfo2.getSectorsNumber(), userdataSectorsInfo2.getSectors());
        MethodUtils.changeNameSector(userdataSectorsInfo3.getSectorsNumber(), userdataSectorsInfo3.getSectors(), userdataSectorsInfo2.getSectorsName());
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        SectorsInfoBean metadataSectorsInfo = Constants.sectorsInfoAllMap.get("metadata");
        // For the four device names listed, metadata is moved behind the last partition laid out,
        // and its size is read back against the stored size. Other devices keep metadata where it
        // is.
        if ("\u8054\u60f3Z5 Pro GT".equals(selectedDevice) || "\u8054\u60f3Z6 Pro".equals(selectedDevice) || "OPPO Reno ACE".equals(selectedDevice) || "realme X2Pro".equals(selectedDevice)) {
            MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
            MethodUtils.newSector(metadataSectorsInfo,
                    "" + (StringUtils.strToLong(userdata2PartitionEnd) + 1), "+" + metadataSectorsInfo.getSectorsSize());
            if (!MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber())) {
                sendMessage("184");
                return;
            }
            userdata2PartitionEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
            String metadataPartitionInfoSize =
                    MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
            if (!metadataPartitionInfoSize.equals(metadataSectorsInfo.getSectorsSize())) {
                sendMessage("393");
                return;
            }
        }
        // userdata is deleted again and rebuilt after the copies, or after metadata, so it always
        // ends up as the last partition in the table.
        MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());

        String userdataPartitionStart =
                "" + (StringUtils.strToLong(userdata2PartitionEnd) + 1);
        String userdataPartitionSize;
        // With two systems this userdata is final, so its value is the stored end minus 10000,
        // with no "+" prefix unlike every sized call. An end of 500000000 gives "499990000".
        // Otherwise it gets duoSystemInput2 GiB and is rebuilt in the next round.
        if (isSelectSystem2) {
            userdataPartitionSize = "" + (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000);
        } else {
            userdataPartitionSize = "+" + duoSystemInput2 + "gib";
        }
        MethodUtils.newSector(userdataSectorsInfo, userdataPartitionStart,
                userdataPartitionSize);
        if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(),
                userdataSectorsInfo.getSectorsNumber())) {
            sendMessage("94");
            return;
        }
        String userdataPartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(),
                userdataSectorsInfo.getSectors());
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // Saves the table for slot 2 with userdata already in place. Each later round saves again
        // once its own copies carry the original names.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable2())).exec();
        // This is the round for slot 3. The slot 2 partitions, now named as the originals, are
        // deleted and the slot 3 copies renamed. metadata and then userdata are moved behind the
        // current end, and the table is saved once more.
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
            MethodUtils.deleteSector(modemSectorsInfo2.getSectorsNumber(), modemSectorsInfo2.getSectors());
            MethodUtils.changeNameSector(modemSectorsInfo3.getSectorsNumber(), modemSectorsInfo3.getSectors(), modemSectorsInfo.getSectorsName());
            MethodUtils.deleteSector(systemSectorsInfo2.getSectorsNumber(), systemSectorsInfo2.getSectors());
            MethodUtils.changeNameSector(systemSectorsInfo3.getSectorsNumber(), systemSectorsInfo3.getSectors(), systemSectorsInfoBase.getSectorsName());
            MethodUtils.deleteSector(userdataSectorsInfo3.getSectorsNumber(), userdataSectorsInfo3.getSectors());
            MethodUtils.changeNameSector(userdataSectorsInfo4.getSectorsNumber(), userdataSectorsInfo4.getSectors(), userdataSectorsInfo2.getSectorsName());
            if ("\u8054\u60f3Z5 Pro GT".equals(selectedDevice) || "\u8054\u60f3Z6 Pro".equals(selectedDevice) || "OPPO Reno ACE".equals(selectedDevice) || "realme X2Pro".equals(selectedDevice)) {
                MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                MethodUtils.newSector(metadataSectorsInfo,
                        "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), "+" + metadataSectorsInfo.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber())) {
                    sendMessage("416");
                    return;
                }
                userdataPartitionEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                String metadataPartitionInfoSize =
                        MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                if (!metadataPartitionInfoSize.equals(metadataSectorsInfo.getSectorsSize())) {
                    sendMessage("417");
                    return;
                }
            }
            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            String lastPartitionSize;
            // Only with three systems is this the last userdata, so it runs to 10000 below the
            // stored end. Otherwise it gets duoSystemInput3 GiB and the next round rebuilds it.
            if (isSelectSystem3) {
                lastPartitionSize = "" + (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000);
            } else {
                lastPartitionSize = "+" + duoSystemInput3 + "gib";
            }
            MethodUtils.newSector(userdataSectorsInfo,
                    "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), lastPartitionSize);
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber())) {
                sendMessage("418");
                return;
            }
            userdataPartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable3())).exec();
        }
        // This is the same round for slot 4. It relies on the slot 3 copies that now carry the
        // original names.
        if (isSelectSystem4 || isSelectSystem5) {
            MethodUtils.deleteSector(modemSectorsInfo3.getSectorsNumber(), modemSectorsInfo3.getSectors());
            MethodUtils.changeNameSector(modemSectorsInfo4.getSectorsNumber(), modemSectorsInfo4.getSectors(), modemSectorsInfo.getSectorsName());
            MethodUtils.deleteSector(systemSectorsInfo3.getSectorsNumber(), systemSectorsInfo3.getSectors());
            MethodUtils.changeNameSector(systemSectorsInfo4.getSectorsNumber(), systemSectorsInfo4.getSectors(), systemSectorsInfoBase.getSectorsName());
            MethodUtils.deleteSector(userdataSectorsInfo4.getSectorsNumber(), userdataSectorsInfo4.getSectors());
            MethodUtils.changeNameSector(userdataSectorsInfo5.getSectorsNumber(), userdataSectorsInfo5.getSectors(), userdataSectorsInfo2.getSectorsName());
            if ("\u8054\u60f3Z5 Pro GT".equals(selectedDevice) || "\u8054\u60f3Z6 Pro".equals(selectedDevice) || "OPPO Reno ACE".equals(selectedDevice) || "realme X2Pro".equals(selectedDevice)) {
                MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                MethodUtils.newSector(metadataSectorsInfo,
                        "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), "+" + metadataSectorsInfo.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber())) {
                    sendMessage("419");
                    return;
                }
                userdataPartitionEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                String metadataPartitionInfoSize =
                        MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                if (!metadataPartitionInfoSize.equals(metadataSectorsInfo.getSectorsSize())) {
                    sendMessage("420");
                    return;
                }
            }
            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            String lastPartitionSize;
            if (isSelectSystem4) {
                lastPartitionSize = "" + (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000);
            } else {
                lastPartitionSize = "+" + duoSystemInput4 + "gib";
            }
            MethodUtils.newSector(userdataSectorsInfo,
                    "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), lastPartitionSize);
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber())) {
                sendMessage("421");
                return;
            }
            userdataPartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable4())).exec();
        }
        // This is the same round for slot 5. It relies on the slot 4 copies that now carry the
        // original names.
        if (isSelectSystem5) {
            MethodUtils.deleteSector(modemSectorsInfo4.getSectorsNumber(), modemSectorsInfo4.getSectors());
            MethodUtils.changeNameSector(modemSectorsInfo5.getSectorsNumber(), modemSectorsInfo5.getSectors(), modemSectorsInfo.getSectorsName());
            MethodUtils.deleteSector(systemSectorsInfo4.getSectorsNumber(), systemSectorsInfo4.getSectors());
            MethodUtils.changeNameSector(systemSectorsInfo5.getSectorsNumber(), systemSectorsInfo5.getSectors(), systemSectorsInfoBase.getSectorsName());
            MethodUtils.deleteSector(userdataSectorsInfo5.getSectorsNumber(), userdataSectorsInfo5.getSectors());
            MethodUtils.changeNameSector(userdataSectorsInfo6.getSectorsNumber(), userdataSectorsInfo6.getSectors(), userdataSectorsInfo2.getSectorsName());
            if ("\u8054\u60f3Z5 Pro GT".equals(selectedDevice) || "\u8054\u60f3Z6 Pro".equals(selectedDevice) || "OPPO Reno ACE".equals(selectedDevice) || "realme X2Pro".equals(selectedDevice)) {
                MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                MethodUtils.newSector(metadataSectorsInfo,
                        "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), "+" + metadataSectorsInfo.getSectorsSize());
                if (!MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber())) {
                    sendMessage("422");
                    return;
                }
                userdataPartitionEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                String metadataPartitionInfoSize =
                        MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                if (!metadataPartitionInfoSize.equals(metadataSectorsInfo.getSectorsSize())) {
                    sendMessage("423");
                    return;
                }
            }
            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            String lastPartitionSize;
            if (isSelectSystem5) {
                lastPartitionSize = "" + (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000);
            } else {
                lastPartitionSize = "+" + duoSystemInput5 + "gib";
            }
            MethodUtils.newSector(userdataSectorsInfo,
                    "" + (StringUtils.strToLong(userdataPartitionEnd) + 1), lastPartitionSize);
            if (!MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber())) {
                sendMessage("424");
                return;
            }
            userdataPartitionEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable5())).exec();
        }
        progress++;
        smap = new HashMap<>();
        smap.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(smap);
        // Runs the last native command, then the split command after its "/data/assetsFairu/"
        // prefix is replaced with the nitiFile directory under Constants.fileDir.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/",
                Constants.fileDir + "/nitiFile/")).exec();
        // Posted sticky so a dismiss subscriber registered after this point still receives it. The
        // string event follows to mark the end, and only the full success path reaches here.
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }

}
