package com.example.ourom.service;
import com.example.ourom.base.BaseService;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the options for one run as public fields that qcSakuseiVabSystem4 reads; they must be set
 * before it is called. The isSelectSystemN flags work as levels: selecting 5 also creates
 * everything that 3 and 4 would.
 */
public class SakuseiService extends BaseService {
    public String kuorongSuperSize;
    public long sectorsCountSize;
    public boolean isSelectSystem2 = false, isSelectSystem3 = false, isSelectSystem4 = false, isSelectSystem5 = false;
    public int duoSystemInput1, duoSystemInput2, duoSystemInput3, duoSystemInput4, duoSystemInput5;
    public boolean isRequireSD = false;
    public int duoSystemInputSD;

    public String selectedDevice;
    public int progress = 1;
    public boolean kuorongSuper = false;

    /**
     * Rebuilds the table on "sdc" in a fixed order: shrink userdata, add rtempi (and rannki if
     * asked), add super copies, then for each slot move super, metadata and userdata into place.
     * Each new partition is checked with isSonZaiSector before the next step. On any failure a
     * code goes to sendMessage2 and the method returns, so the closing shell commands and the
     * dismiss and end events do not run.
     */
    public final void qcSakuseiVabSystem4() {
        Map<String, Integer> map = new HashMap<>();
        map.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(map);

        Map<String, Integer> map1 = new HashMap<>();
        map1.put("ProgressBarDialog_setMaxProgress", 10);
        EventBus.getDefault().post(map1);

        if (MethodUtils.maxPartitionIs96(selectedDevice)) {
            MethodUtils.setResizeTable("96", "sdc");
        } else if (MethodUtils.maxPartitionIs128(selectedDevice)) {
            MethodUtils.setResizeTable("128", "sdc");
        } else {
            MethodUtils.setResizeTable("80", "sdc");
        }

        progress += 1;
        Map<String, Integer> map2 = new HashMap<>();
        map2.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map2);

        SectorsInfoBean userdataSectorsInfo = Constants.sectorsInfoAllMap.get("userdata");

        // Deletes userdata and recreates it at the same start with only duoSystemInput1 GiB (32
        // gives "+32gib"), freeing the space after it for the partitions created next.
        MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
        MethodUtils.newSector(userdataSectorsInfo, userdataSectorsInfo.getSectorsStart(), "+" + duoSystemInput1 + "gib");
        boolean sonZaiSector = MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber());
        if (sonZaiSector) {//新扇区存在
            String userdataSectorsEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
            String userdataRtempiASectorsStart = StringUtils.strToLong(userdataSectorsInfo.getSectorsNumber()) + 1 + "";

            // 部分机型的分区编号偏移不同
            switch (selectedDevice) {
                case "畅玩30plus":
                    userdataRtempiASectorsStart = userdataSectorsInfo.getSectorsNumber();
                    break;
                case "realme GT7":
                case "realme GT Neo7Turbo":
                case "iQOO Z9 Tubro+":
                case "iQOO Pad":
                case "Redmi Note11 4G":
                case "Redmi 12":
                case "一加Pad2":
                case "小霸王M3":
                case "联想小新Pad Pro 12.7 2025":
                case "Redmi POCO M6":
                    userdataRtempiASectorsStart = StringUtils.strToLong(userdataSectorsInfo.getSectorsNumber()) + 2 + "";
                    break;
            }

            progress += 1;
            Map<String, Integer> map3 = new HashMap<>();
            map3.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(map3);

            SectorsInfoBean superSectorsInfo = Constants.sectorsInfoAllMap.get("super");
            String rtempiARtempiASectorsEnd;

            if (isSelectSystem4 || isSelectSystem5) {
                // Size is the sectors left after subtracting super's size, converted by
                // sectorsToMB and doubled when 4 or 5 systems are selected. With sectorsCountSize
                // 1,000,000 and super 600,000, the 400,000-sector difference is converted, then
                // doubled for 4 or 5.
                rtempiARtempiASectorsEnd = "+" + StringUtils.sectorsToMB((sectorsCountSize - StringUtils.strToLong(superSectorsInfo.getSectorsSize()))) * 2 + "mib";
            } else {
                rtempiARtempiASectorsEnd = "+" + StringUtils.sectorsToMB((sectorsCountSize - StringUtils.strToLong(superSectorsInfo.getSectorsSize()))) + "mib";
            }

            // rtempi begins one sector after the shrunken userdata ends.
            String rtempiARtempiASectorsStart = StringUtils.strToLong(userdataSectorsEnd) + 1 + "";

            //创建rtempi分区,起始位置为userdata结束位置+1
            SectorsInfoBean rtempiARtempiASectorsInfo = new SectorsInfoBean();
            rtempiARtempiASectorsInfo.setSectorsName("rtempi");
            rtempiARtempiASectorsInfo.setSectors(userdataSectorsInfo.getSectors());
            // The rtempi number is one above userdataRtempiASectorsStart. With userdata number 40
            // that gives 42 by default, 41 for the first case and 43 for the listed devices.
            rtempiARtempiASectorsInfo.setSectorsNumber(StringUtils.strToLong(userdataRtempiASectorsStart) + 1 + "");
            MethodUtils.newRtempiRannkiSector(rtempiARtempiASectorsInfo, rtempiARtempiASectorsStart, rtempiARtempiASectorsEnd);
            sonZaiSector = MethodUtils.isSonZaiSector(rtempiARtempiASectorsInfo.getSectors(), rtempiARtempiASectorsInfo.getSectorsNumber());
            if (sonZaiSector) {//新扇区存在
                String rtempiASectorsEnd = MethodUtils.getSectorsEnd(rtempiARtempiASectorsInfo.getSectorsNumber(), rtempiARtempiASectorsInfo.getSectors());
                String rtempiNRtempiASectorsNumber = rtempiARtempiASectorsInfo.getSectorsNumber();

                progress += 1;
                Map<String, Integer> map4 = new HashMap<>();
                map4.put("ProgressBarDialog_setProgress", progress);
                EventBus.getDefault().post(map4);

                // These default to rtempi's end and number, so super2 follows rtempi directly when
                // rannki is not created.
                String rtempiARannkiSectorsEnd = rtempiASectorsEnd;
                String rtempiARannkiSectorsNumber = rtempiNRtempiASectorsNumber;
                // A zero duoSystemInputSD skips rannki even when isRequireSD is set.
                if (isRequireSD && duoSystemInputSD != 0) {//需要SD分区,就创建分区
                    String rannkiRtempiNRannkiSectorsStart = StringUtils.strToLong(rtempiARannkiSectorsEnd) + 1 + "";
                    //创建rannki分区,起始位置为rtempi结束位置+1
                    SectorsInfoBean rannkiRtempiNRannkiTectorsInfo = new SectorsInfoBean();
                    rannkiRtempiNRannkiTectorsInfo.setSectorsName("rannki");
                    rannkiRtempiNRannkiTectorsInfo.setSectors(rtempiARtempiASectorsInfo.getSectors());
                    rannkiRtempiNRannkiTectorsInfo.setSectorsNumber(StringUtils.strToLong(rtempiARannkiSectorsNumber) + 1 + "");
                    MethodUtils.newRtempiRannkiSector(rannkiRtempiNRannkiTectorsInfo, rannkiRtempiNRannkiSectorsStart, "+" + duoSystemInputSD + "gib");
                    sonZaiSector = MethodUtils.isSonZaiSector(rannkiRtempiNRannkiTectorsInfo.getSectors(), rannkiRtempiNRannkiTectorsInfo.getSectorsNumber());
                    if (sonZaiSector) {//新扇区存在
                        // After rannki exists, super2 is numbered and placed after rannki instead
                        // of rtempi.
                        rtempiARannkiSectorsNumber = rannkiRtempiNRannkiTectorsInfo.getSectorsNumber();
                        rtempiARannkiSectorsEnd = MethodUtils.getSectorsEnd(rannkiRtempiNRannkiTectorsInfo.getSectorsNumber(), rannkiRtempiNRannkiTectorsInfo.getSectors());
                    } else {
                        sendMessage2("532");//创建rannki失败
                        return;
                    }
                }

                progress += 1;
                Map<String, Integer> map5 = new HashMap<>();
                map5.put("ProgressBarDialog_setProgress", progress);
                EventBus.getDefault().post(map5);

                superSectorsInfo = Constants.sectorsInfoAllMap.get("super");
                // Four separate copies, one each for super2 to super5, so naming or resizing one
                // does not touch the others or the original super entry.
                SectorsInfoBean super2SectorsInfo = MethodUtils.copySectorsInfo(superSectorsInfo);
                SectorsInfoBean super2SectorsInfo2 = MethodUtils.copySectorsInfo(superSectorsInfo);
                SectorsInfoBean super2SectorsInfo3 = MethodUtils.copySectorsInfo(superSectorsInfo);
                SectorsInfoBean super2SectorsInfo4 = MethodUtils.copySectorsInfo(superSectorsInfo);
                // With kuorongSuper set, every copy takes kuorongSuperSize, and the size checks
                // against the original super are skipped.
                if (kuorongSuper) {
                    super2SectorsInfo.setSectorsSize(kuorongSuperSize);
                    super2SectorsInfo2.setSectorsSize(kuorongSuperSize);
                    super2SectorsInfo3.setSectorsSize(kuorongSuperSize);
                    super2SectorsInfo4.setSectorsSize(kuorongSuperSize);
                }

                super2SectorsInfo.setSectorsName("super2");
                super2SectorsInfo.setSectorsNumber(StringUtils.strToLong(rtempiARannkiSectorsNumber) + 1 + "");
                String super2SectorsStart = StringUtils.strToLong(rtempiARannkiSectorsEnd) + 1 + "";
                super2SectorsInfo.setSectorsStart(super2SectorsStart);
                // Size is relative to the start ("+" prefix), so each copy is exactly as large as
                // its recorded size.
                MethodUtils.newSector(super2SectorsInfo, super2SectorsStart, "+" + super2SectorsInfo.getSectorsSize());
                sonZaiSector = MethodUtils.isSonZaiSector(super2SectorsInfo.getSectors(), super2SectorsInfo.getSectorsNumber());
                if (sonZaiSector) {//新扇区存在
                    String super2SectorsSize = MethodUtils.getSectorsSize(super2SectorsInfo.getSectorsNumber(), super2SectorsInfo.getSectors());
                    if (!kuorongSuper) {//如果没有选择扩容super
                        // Sizes are compared as strings, so getSectorsSize must return the same
                        // format as the stored size.
                        if (!super2SectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                            sendMessage2("454");//super2size错误
                            return;
                        }
                    }

                    // These two track the last super copy created; each further copy and the first
                    // metadata are placed after it.
                    String super3SectorsNumber = super2SectorsInfo.getSectorsNumber();
                    String super3SectorsEnd = MethodUtils.getSectorsEnd(super2SectorsInfo.getSectorsNumber(), super2SectorsInfo.getSectors());

                    // super3 is created when 3, 4 or 5 systems are selected.
                    if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
                        super2SectorsInfo2.setSectorsName("super3");
                        super2SectorsInfo2.setSectorsNumber(StringUtils.strToLong(super3SectorsNumber) + 1 + "");
                        String super3SectorsStart = StringUtils.strToLong(super3SectorsEnd) + 1 + "";
                        super2SectorsInfo2.setSectorsStart(super3SectorsStart);
                        MethodUtils.newSector(super2SectorsInfo2, super3SectorsStart, "+" + super2SectorsInfo2.getSectorsSize());
                        sonZaiSector = MethodUtils.isSonZaiSector(super2SectorsInfo2.getSectors(), super2SectorsInfo2.getSectorsNumber());
                        if (sonZaiSector) {//新扇区存在
                            String super3SectorsSize = MethodUtils.getSectorsSize(super2SectorsInfo2.getSectorsNumber(), super2SectorsInfo2.getSectors());
                            if (!kuorongSuper) {//如果没有选择扩容super
                                if (!super3SectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                    sendMessage2("456");//super3size错误
                                    return;
                                }
                            }

                            super3SectorsNumber = super2SectorsInfo2.getSectorsNumber();
                            super3SectorsEnd = MethodUtils.getSectorsEnd(super2SectorsInfo2.getSectorsNumber(), super2SectorsInfo2.getSectors());
                        } else {
                            sendMessage2("455");//创建super3失败
                            return;
                        }
                    }

                    // super4 is created when 4 or 5 systems are selected.
                    if (isSelectSystem4 || isSelectSystem5) {
                        super2SectorsInfo3.setSectorsName("super4");
                        super2SectorsInfo3.setSectorsNumber(StringUtils.strToLong(super3SectorsNumber) + 1 + "");
                        String super4SectorsStart = StringUtils.strToLong(super3SectorsEnd) + 1 + "";
                        super2SectorsInfo3.setSectorsStart(super4SectorsStart);
                        MethodUtils.newSector(super2SectorsInfo3, super4SectorsStart, "+" + super2SectorsInfo3.getSectorsSize());
                        sonZaiSector = MethodUtils.isSonZaiSector(super2SectorsInfo3.getSectors(), super2SectorsInfo3.getSectorsNumber());
                        if (sonZaiSector) {//新扇区存在
                            String super4SectorsSize = MethodUtils.getSectorsSize(super2SectorsInfo3.getSectorsNumber(), super2SectorsInfo3.getSectors());
                            if (!kuorongSuper) {//如果没有选择扩容super
                                if (!super4SectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                    sendMessage2("458");//super4size错误
                                    return;
                                }
                            }

                            super3SectorsNumber = super2SectorsInfo3.getSectorsNumber();
                            super3SectorsEnd = MethodUtils.getSectorsEnd(super2SectorsInfo3.getSectorsNumber(), super2SectorsInfo3.getSectors());
                        } else {
                            sendMessage2("457");//创建super4失败
                            return;
                        }
                    }

                    // super5 is created only when 5 systems are selected.
                    if (isSelectSystem5) {
                        super2SectorsInfo4.setSectorsName("super5");
                        super2SectorsInfo4.setSectorsNumber(StringUtils.strToLong(super3SectorsNumber) + 1 + "");
                        String super5SectorsStart = StringUtils.strToLong(super3SectorsEnd) + 1 + "";
                        super2SectorsInfo4.setSectorsStart(super5SectorsStart);
                        MethodUtils.newSector(super2SectorsInfo4, super5SectorsStart, "+" + super2SectorsInfo4.getSectorsSize());
                        sonZaiSector = MethodUtils.isSonZaiSector(super2SectorsInfo4.getSectors(), super2SectorsInfo4.getSectorsNumber());
                        if (sonZaiSector) {//新扇区存在
                            String super5SectorsSize = MethodUtils.getSectorsSize(super2SectorsInfo4.getSectorsNumber(), super2SectorsInfo4.getSectors());
                            if (!kuorongSuper) {//如果没有选择扩容super
                                if (!super5SectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                    sendMessage2("460");//super5size错误
                                    return;
                                }
                            }

                            super3SectorsNumber = super2SectorsInfo4.getSectorsNumber();
                            super3SectorsEnd = MethodUtils.getSectorsEnd(super2SectorsInfo4.getSectorsNumber(), super2SectorsInfo4.getSectors());
                        } else {
                            sendMessage2("459");//创建super5失败
                            return;
                        }
                    }

                    // Nine increments in total take progress from 1 to 10, the max set above, when
                    // every step succeeds and progress starts at 1.
                    progress += 1;
                    Map<String, Integer> map6 = new HashMap<>();
                    map6.put("ProgressBarDialog_setProgress", progress);
                    EventBus.getDefault().post(map6);

                    // The command text comes from a native method and is Base64-decoded before it
                    // runs in the root shell. One such command runs after the copies are built and
                    // one after each slot's userdata is made.
                    Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable1())).exec();

                    SectorsInfoBean modem_aSectorsInfo = Constants.sectorsInfoAllMap.get("modem_a");
                    SectorsInfoBean modem_bSectorsInfo = Constants.sectorsInfoAllMap.get("modem_b");
                    if (modem_aSectorsInfo != null && modem_bSectorsInfo != null) {
                        //交换modem_a与modem_b的分区名
                        MethodUtils.changeNameSector(modem_aSectorsInfo.getSectorsNumber(), modem_aSectorsInfo.getSectors(), modem_bSectorsInfo.getSectorsName() + 2);
                        MethodUtils.changeNameSector(modem_bSectorsInfo.getSectorsNumber(), modem_bSectorsInfo.getSectors(), modem_aSectorsInfo.getSectorsName());
                        MethodUtils.changeNameSector(modem_aSectorsInfo.getSectorsNumber(), modem_aSectorsInfo.getSectors(), modem_bSectorsInfo.getSectorsName());
                    }

                    // super2 must be deleted before super is recreated over its range. super then
                    // takes super2's start and size, so the name "super" now sits on super2's
                    // space.
                    MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                    MethodUtils.deleteSector(super2SectorsInfo.getSectorsNumber(), super2SectorsInfo.getSectors());
                    MethodUtils.newSector(superSectorsInfo, super2SectorsInfo.getSectorsStart(), "+" + super2SectorsInfo.getSectorsSize());
                    sonZaiSector = MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(), superSectorsInfo.getSectorsNumber());
                    if (sonZaiSector) {//新扇区存在
                        String superSectorsSize = MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                        // Without kuorongSuper, super recreated at the new place must still match
                        // its original size.
                        if (!kuorongSuper) {//如果没有选择扩容super
                            if (!superSectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                sendMessage2("531");//super
                                return;
                            }
                        }

                        progress += 1;
                        Map<String, Integer> map7 = new HashMap<>();
                        map7.put("ProgressBarDialog_setProgress", progress);
                        EventBus.getDefault().post(map7);

                        SectorsInfoBean metadataSectorsInfo = Constants.sectorsInfoAllMap.get("metadata");
                        MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                        // metadata moves to just after the last super copy.
                        String metadataSectorsStart = StringUtils.strToLong(super3SectorsEnd) + 1 + "";
                        MethodUtils.newSector(metadataSectorsInfo, metadataSectorsStart, "+" + metadataSectorsInfo.getSectorsSize());
                        sonZaiSector = MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber());
                        if (sonZaiSector) {//新扇区存在
                            String metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                            String metadataSectorsSize = MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                            // A metadata size change aborts even when kuorongSuper is set.
                            if (!metadataSectorsSize.equals(metadataSectorsInfo.getSectorsSize())) {
                                sendMessage2("530");//metadata
                                return;
                            }

                            progress += 1;
                            Map<String, Integer> map8 = new HashMap<>();
                            map8.put("ProgressBarDialog_setProgress", progress);
                            EventBus.getDefault().post(map8);

                            //创建A区
                            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
                            // With isSelectSystem2 set, slot A's userdata runs to an absolute end
                            // 10000 sectors before the end recorded in userdataSectorsInfo. A
                            // recorded end of 200,000,000 gives 199,990,000. Otherwise slot A gets
                            // a fixed duoSystemInput2 GiB.
                            MethodUtils.newSector(userdataSectorsInfo, StringUtils.strToLong(metadataSectorsEnd) + 1 + "", isSelectSystem2 ? (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000) + "" : "+" + duoSystemInput2 + "gib");
                            sonZaiSector = MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber());
                            if (sonZaiSector) {//新扇区存在
                                // Keeps the current userdata end so the next slot's metadata
                                // starts right after it.
                                userdataSectorsEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());

                                progress += 1;
                                Map<String, Integer> map9 = new HashMap<>();
                                map9.put("ProgressBarDialog_setProgress", progress);
                                EventBus.getDefault().post(map9);

                                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable2())).exec();

                                // Slot B repeats slot A's steps: move super onto super3's space,
                                // put metadata after the current userdata, then create userdata
                                // after metadata.
                                if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
                                    // super and the copy must both be deleted before super is
                                    // recreated on the copy's range.
                                    MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                    MethodUtils.deleteSector(super2SectorsInfo2.getSectorsNumber(), super2SectorsInfo2.getSectors());
                                    MethodUtils.newSector(superSectorsInfo, super2SectorsInfo2.getSectorsStart(), "+" + super2SectorsInfo2.getSectorsSize());
                                    sonZaiSector = MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(), superSectorsInfo.getSectorsNumber());
                                    if (sonZaiSector) {//新扇区存在
                                        superSectorsSize = MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                        if (!kuorongSuper) {//如果没有选择扩容super
                                            if (!superSectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                                sendMessage2("467");//super-B
                                                return;
                                            }
                                        }

                                        //创建metadata-b
                                        MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                        // Starts one sector after slot A's userdata, so slot B's
                                        // partitions follow slot A's.
                                        MethodUtils.newSector(metadataSectorsInfo, StringUtils.strToLong(userdataSectorsEnd) + 1 + "", "+" + metadataSectorsInfo.getSectorsSize());
                                        sonZaiSector = MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber());
                                        if (sonZaiSector) {//新扇区存在
                                            metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            metadataSectorsSize = MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            if (!metadataSectorsSize.equals(metadataSectorsInfo.getSectorsSize())) {
                                                sendMessage2("469");//metadata-b
                                                return;
                                            }

                                            //创建B区
                                            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
                                            // With isSelectSystem3 set, this slot's userdata runs
                                            // to 10000 sectors before the recorded userdata end.
                                            // Otherwise it gets duoSystemInput3 GiB.
                                            MethodUtils.newSector(userdataSectorsInfo, StringUtils.strToLong(metadataSectorsEnd) + 1 + "", isSelectSystem3 ? (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000) + "" : "+" + duoSystemInput3 + "gib");
                                            sonZaiSector = MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber());
                                            if (sonZaiSector) {//新扇区存在
                                                userdataSectorsEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());

                                                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable3())).exec();
                                            } else {
                                                sendMessage2("471");//userdata-b
                                                return;
                                            }
                                        } else {
                                            sendMessage2("468");//metadata-b
                                            return;
                                        }
                                    } else {
                                        sendMessage2("466");//super-B
                                        return;
                                    }
                                }

                                // Slot C uses super4's space and follows slot B's userdata.
                                if (isSelectSystem4 || isSelectSystem5) {
                                    MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                    MethodUtils.deleteSector(super2SectorsInfo3.getSectorsNumber(), super2SectorsInfo3.getSectors());
                                    MethodUtils.newSector(superSectorsInfo, super2SectorsInfo3.getSectorsStart(), "+" + super2SectorsInfo3.getSectorsSize());
                                    sonZaiSector = MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(), superSectorsInfo.getSectorsNumber());
                                    if (sonZaiSector) {//新扇区存在
                                        superSectorsSize = MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                        if (!kuorongSuper) {//如果没有选择扩容super
                                            if (!superSectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                                sendMessage2("473");//super-C
                                                return;
                                            }
                                        }

                                        //创建metadata-c
                                        MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                        MethodUtils.newSector(metadataSectorsInfo, StringUtils.strToLong(userdataSectorsEnd) + 1 + "", "+" + metadataSectorsInfo.getSectorsSize());
                                        sonZaiSector = MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber());
                                        if (sonZaiSector) {//新扇区存在
                                            metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            metadataSectorsSize = MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            if (!metadataSectorsSize.equals(metadataSectorsInfo.getSectorsSize())) {
                                                sendMessage2("475");//metadata-c
                                                return;
                                            }

                                            //创建C区
                                            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
                                            // With isSelectSystem4 set, this slot's userdata runs
                                            // to 10000 sectors before the recorded userdata end.
                                            // Otherwise it gets duoSystemInput4 GiB.
                                            MethodUtils.newSector(userdataSectorsInfo, StringUtils.strToLong(metadataSectorsEnd) + 1 + "", isSelectSystem4 ? (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000) + "" : "+" + duoSystemInput4 + "gib");
                                            sonZaiSector = MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber());
                                            if (sonZaiSector) {//新扇区存在
                                                userdataSectorsEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());

                                                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable4())).exec();
                                            } else {
                                                sendMessage2("476");//userdata-c
                                                return;
                                            }
                                        } else {
                                            sendMessage2("474");//metadata-c
                                            return;
                                        }
                                    } else {
                                        sendMessage2("472");//super-C
                                        return;
                                    }

                                }

                                // Slot D uses super5's space and follows slot C's userdata.
                                if (isSelectSystem5) {
                                    MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                    MethodUtils.deleteSector(super2SectorsInfo4.getSectorsNumber(), super2SectorsInfo4.getSectors());
                                    MethodUtils.newSector(superSectorsInfo, super2SectorsInfo4.getSectorsStart(), "+" + super2SectorsInfo4.getSectorsSize());
                                    sonZaiSector = MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(), superSectorsInfo.getSectorsNumber());
                                    if (sonZaiSector) {//新扇区存在
                                        superSectorsSize = MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(), superSectorsInfo.getSectors());
                                        if (!kuorongSuper) {//如果没有选择扩容super
                                            if (!superSectorsSize.equals(superSectorsInfo.getSectorsSize())) {
                                                sendMessage2("478");//super-D
                                                return;
                                            }
                                        }

                                        //创建metadata-d
                                        MethodUtils.deleteSector(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                        MethodUtils.newSector(metadataSectorsInfo, StringUtils.strToLong(userdataSectorsEnd) + 1 + "", "+" + metadataSectorsInfo.getSectorsSize());
                                        sonZaiSector = MethodUtils.isSonZaiSector(metadataSectorsInfo.getSectors(), metadataSectorsInfo.getSectorsNumber());
                                        if (sonZaiSector) {//新扇区存在
                                            metadataSectorsEnd = MethodUtils.getSectorsEnd(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            metadataSectorsSize = MethodUtils.getSectorsSize(metadataSectorsInfo.getSectorsNumber(), metadataSectorsInfo.getSectors());
                                            if (!metadataSectorsSize.equals(metadataSectorsInfo.getSectorsSize())) {
                                                sendMessage2("480");//metadata-d
                                                return;
                                            }

                                            //创建D区
                                            MethodUtils.deleteSector(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());
                                            // With isSelectSystem5 set, this slot's userdata runs
                                            // to 10000 sectors before the recorded userdata end.
                                            // Otherwise it gets duoSystemInput5 GiB.
                                            MethodUtils.newSector(userdataSectorsInfo, StringUtils.strToLong(metadataSectorsEnd) + 1 + "", isSelectSystem5 ? (StringUtils.strToLong(userdataSectorsInfo.getSectorsEnd()) - 10000) + "" : "+" + duoSystemInput5 + "gib");
                                            sonZaiSector = MethodUtils.isSonZaiSector(userdataSectorsInfo.getSectors(), userdataSectorsInfo.getSectorsNumber());
                                            if (sonZaiSector) {//新扇区存在
                                                userdataSectorsEnd = MethodUtils.getSectorsEnd(userdataSectorsInfo.getSectorsNumber(), userdataSectorsInfo.getSectors());

                                                Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable5())).exec();
                                            } else {
                                                sendMessage2("481");//userdata-d
                                                return;
                                            }
                                        } else {
                                            sendMessage2("479");//metadata-d
                                            return;
                                        }
                                    } else {
                                        sendMessage2("477");//super-D
                                        return;
                                    }

                                }
                            } else {
                                sendMessage2("465");//userdata-a
                                return;
                            }
                        } else {
                            sendMessage2("463");//metadata-a
                            return;
                        }
                    } else {
                        sendMessage2("461");//修改super
                        return;
                    }
                } else {
                    sendMessage2("453");//创建super2失败
                    return;
                }
            } else {
                sendMessage2("451");//创建rtempiA分区失败
                return;
            }
        } else {
            sendMessage2("529");//userdata未创建
            return;
        }

        // Reached only when every step above succeeded.
        progress += 1;
        Map<String, Integer> map10 = new HashMap<>();
        map10.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map10);

        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();

        // The decoded command refers to "/data/assetsFairu/"; that prefix is rewritten to the
        // app's own nitiFile directory before it runs.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/", Constants.fileDir + "/nitiFile/")).exec();

        // Posted sticky so a subscriber that registers after this point still receives the
        // dismiss.
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }

    /**
     * This service only posts events and has no subscriber methods, so it returns false.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
