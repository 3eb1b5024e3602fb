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
 * This service builds a multi-set partition layout on a VAB device through root shell calls.
 * Progress is reported over EventBus as maps keyed by dialog action.
 */
public class SakuseiService extends BaseService {

    /**
     * Sizes for each set's userdata and for rannki are in GiB. A duoSystemInputSD of zero skips
     * rannki.
     */
    public int duoSystemInput1,duoSystemInput2,duoSystemInput3,duoSystemInput4,duoSystemInput5,duoSystemInputSD;
    public String kuorongSuperSize;
    public long sectorsCountSize; //硬盘的扇区总数
    public boolean kuorongSuper = false;
    /**
     * Only one of isSelectSystem2 to isSelectSystem5 is expected to be set, since each marks the
     * total number of sets. Higher set blocks run when any larger count is chosen.
     */
    public boolean isSelectSystem2,isSelectSystem3,isSelectSystem4,isSelectSystem5;
    public boolean isRequireSD;
    public String selectedDevice;
    /**
     * This value is never reset, so a second run in the same instance continues counting from
     * where the first stopped.
     */
    public int progress = 1;

    /**
     * 搭载 VAB 系统的分区制作
     */
    public final void qcSakuseiVabSystem3() {

        //进度 1
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(map);

        //设置进度条最大值
        HashMap<String, Object> map1 = new HashMap<>();
        // The maximum matches the twelve progress steps posted below, since progress starts at 1
        // and is raised eleven times.
        map1.put("ProgressBarDialog_setMaxProgress", 12);
        EventBus.getDefault().post(map1);

        //调整 sda、sde 分区表
        MethodUtils.setResizeTable("128","sda");
        MethodUtils.setResizeTable("128","sde");
        //-------------------------------------------------------------------------------------------

        //进度 2
        progress++;
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map2);

        //重建 userdata 分区
        SectorsInfoBean userdata = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("userdata");
        // userdata is recreated at its old start with duoSystemInput1 GiB. Its new end is where
        // rtempi begins.
        MethodUtils.deleteSector(userdata.getSectorsNumber(),userdata.getSectors());
        MethodUtils.newSector(userdata,userdata.getSectorsStart(),"+"+ duoSystemInput1 + "gib");
        // Each check stops the run at once with its own code. Changes already written to the table
        // are not undone here.
        if (!MethodUtils.isSonZaiSector(userdata.getSectors(),userdata.getSectorsNumber())){ sendMessage("533"); return;}

        //获取此分区在表里面的 结束地址 作为要写入的 rtempi 分区的扇区首地址
        String writeStart = MethodUtils.getSectorsEnd(userdata.getSectorsNumber(),userdata.getSectors());
        //下面的 startTablePosition 初始值 为刚创建的分区的 Partition number，用于创建 rtempi 等分区
        String startTablePosition = userdata.getSectorsNumber();
        // Partitions counted from userdata's index push the first free index past them, so rtempi
        // does not land on one of their indices.
        int WindowsPartitionCount = SakuseiUtils.getWindowsPartitions(Integer.parseInt(userdata.getSectorsNumber()));
        //补上 windows 安装占用的分区
        if (WindowsPartitionCount > 0) startTablePosition = ""+(Integer.parseInt(startTablePosition) + WindowsPartitionCount);

        //特定机型多占用一个分区下标
        switch (selectedDevice){
            case "等待下一次要填写的机型填入，直接覆盖替换掉，这个代码保留吧，不然以后要加的时候想不起来这里的逻辑了":
                startTablePosition = ""+(StringUtils.strToLong(startTablePosition) +1);
                break;
        }
        //-------------------------------------------------------------------------------------------

        //进度 3
        progress++;
        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map3);

        //计算 rtempi 扩展分区的容量
        SectorsInfoBean superPartitionInfo = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("super");
        String extraPartitionSize = "";
        if (isSelectSystem4 || isSelectSystem5){
            // The extra size is the disk's total sectors minus the super size, converted to MiB.
            // For example, 1000000 - 200000 leaves 800000 sectors to convert. That amount doubles
            // when four or five sets are chosen.
            extraPartitionSize = "+"+ (StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(superPartitionInfo.getSectorsSize()))*2) +"mib";  //选择 4 或 5 套系统时容量翻倍
        }else {
            extraPartitionSize = "+"+ (StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(superPartitionInfo.getSectorsSize()))) +"mib";
        }
        //写入一个 rtempi 的扩展分区
        String extraStart = (StringUtils.strToLong(writeStart)+1)+"";
        SectorsInfoBean extraPartition = new SectorsInfoBean();
        extraPartition.setSectorsName("rtempi");
        // rtempi goes on the same disk as userdata, and so does every partition created after it.
        extraPartition.setSectors(userdata.getSectors());
        extraPartition.setSectorsNumber((StringUtils.strToLong(startTablePosition)+1)+"");
        // rtempi and rannki go through a separate create call from the ordinary partitions.
        MethodUtils.newRtempiRannkiSector(extraPartition,extraStart,extraPartitionSize);
        if(!MethodUtils.isSonZaiSector(extraPartition.getSectors(),extraPartition.getSectorsNumber())){ sendMessage("84"); return;}
        writeStart = MethodUtils.getSectorsEnd(extraPartition.getSectorsNumber(),extraPartition.getSectors());
        startTablePosition = extraPartition.getSectorsNumber(); //获取下已经创建的扩展分区下标，用于创建其他分区下标
        //-------------------------------------------------------------------------------------------

        //进度 4
        progress++;
        HashMap<String, Object> map4 = new HashMap<>();
        map4.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map4);

        //创建 rannki 扩展分区
        if (isRequireSD && duoSystemInputSD != 0){
            String extraStart1 = (StringUtils.strToLong(writeStart)+1)+"";
            SectorsInfoBean extraPartition1 = new SectorsInfoBean();
            extraPartition1.setSectorsName("rannki");
            extraPartition1.setSectors(extraPartition.getSectors());
            extraPartition1.setSectorsNumber((StringUtils.strToLong(startTablePosition)+1)+"");
            MethodUtils.newRtempiRannkiSector(extraPartition1,extraStart1,"+"+ duoSystemInputSD +"gib");
            if(!MethodUtils.isSonZaiSector(extraPartition1.getSectors(),extraPartition1.getSectorsNumber())){ sendMessage("324"); return;}
            startTablePosition = extraPartition1.getSectorsNumber();
            writeStart = MethodUtils.getSectorsEnd(extraPartition1.getSectorsNumber(),extraPartition1.getSectors());
        }
        //-------------------------------------------------------------------------------------------

        //进度 5
        progress++;
        HashMap<String, Object> map5 = new HashMap<>();
        map5.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map5);

        SectorsInfoBean modemPartition = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("modem");

        //复制 modem 分区信息
        SectorsInfoBean modemPartition2 = MethodUtils.copySectorsInfo(modemPartition); //创建 modem2 分区
        SectorsInfoBean modemPartition3 = MethodUtils.copySectorsInfo(modemPartition); //创建 modem3 分区
        SectorsInfoBean modemPartition4 = MethodUtils.copySectorsInfo(modemPartition); //创建 modem4 分区
        SectorsInfoBean modemPartition5 = MethodUtils.copySectorsInfo(modemPartition); //创建 modem5 分区

        // With no modem entry, every modem copy is skipped here, along with every later modem
        // delete and rename.
        if (modemPartition != null){
            //创建 modem2
            modemPartition2.setSectors(userdata.getSectors());
            modemPartition2.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
            modemPartition2.setSectorsName("modem2");
            writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
            modemPartition2.setSectorsStart(writeStart);
            MethodUtils.newSector(modemPartition2, writeStart, "+" + modemPartition2.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(modemPartition2.getSectors(),modemPartition2.getSectorsNumber())){ sendMessage("324"); return;}
            startTablePosition = modemPartition2.getSectorsNumber(); //获取下已经创建的modem2分区下标，用于创建其他分区下标
            writeStart = MethodUtils.getSectorsEnd(modemPartition2.getSectorsNumber(), modemPartition2.getSectors());
            String newModemSize2 = MethodUtils.getSectorsSize(modemPartition2.getSectorsNumber(),modemPartition2.getSectors());
            // The size read back from the table must equal the source modem size exactly; a
            // mismatch stops the run.
            if(!newModemSize2.equals(modemPartition2.getSectorsSize())){ sendMessage("426"); return;}

            //创建 modem3
            if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5) {
                modemPartition3.setSectors(userdata.getSectors());
                modemPartition3.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
                modemPartition3.setSectorsName("modem3");
                writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
                modemPartition3.setSectorsStart(writeStart);
                MethodUtils.newSector(modemPartition3, writeStart, "+" + modemPartition3.getSectorsSize());
                if(!MethodUtils.isSonZaiSector(modemPartition3.getSectors(),modemPartition3.getSectorsNumber())){ sendMessage("324"); return;}
                startTablePosition = modemPartition3.getSectorsNumber(); //获取下已经创建的modem3分区下标，用于创建其他分区下标
                writeStart = MethodUtils.getSectorsEnd(modemPartition3.getSectorsNumber(), modemPartition3.getSectors());
                String newModemSize3 = MethodUtils.getSectorsSize(modemPartition3.getSectorsNumber(),modemPartition3.getSectors());
                if(!newModemSize3.equals(modemPartition3.getSectorsSize())){ sendMessage("426"); return;}
            }

            //创建 modem4
            if (isSelectSystem4 || isSelectSystem5){
                modemPartition4.setSectors(userdata.getSectors());
                modemPartition4.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
                modemPartition4.setSectorsName("modem4");
                writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
                modemPartition4.setSectorsStart(writeStart);
                MethodUtils.newSector(modemPartition4,writeStart,"+" + modemPartition4.getSectorsSize());
                if(!MethodUtils.isSonZaiSector(modemPartition4.getSectors(),modemPartition4.getSectorsNumber())){ sendMessage("324"); return;}
                startTablePosition = modemPartition4.getSectorsNumber(); //获取下已经创建的modem4分区下标，用于创建其他分区下标
                writeStart = MethodUtils.getSectorsEnd(modemPartition4.getSectorsNumber(), modemPartition4.getSectors());
                String newModemSize4 = MethodUtils.getSectorsSize(modemPartition4.getSectorsNumber(),modemPartition4.getSectors());
                if(!newModemSize4.equals(modemPartition4.getSectorsSize())){ sendMessage("426"); return;}
            }

            //创建 modem5
            if (isSelectSystem5){
                modemPartition5.setSectors(userdata.getSectors());
                modemPartition5.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
                modemPartition5.setSectorsName("modem5");
                writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
                modemPartition5.setSectorsStart(writeStart);
                MethodUtils.newSector(modemPartition5,writeStart,"+" + modemPartition5.getSectorsSize());
                if(!MethodUtils.isSonZaiSector(modemPartition5.getSectors(),modemPartition5.getSectorsNumber())){ sendMessage("324"); return;}
                startTablePosition = modemPartition5.getSectorsNumber(); //获取下已经创建的modem5分区下标，用于创建其他分区下标
                writeStart = MethodUtils.getSectorsEnd(modemPartition5.getSectorsNumber(), modemPartition5.getSectors());
                String newModemSize5 = MethodUtils.getSectorsSize(modemPartition5.getSectorsNumber(),modemPartition5.getSectors());
                if(!newModemSize5.equals(modemPartition5.getSectorsSize())){ sendMessage("426"); return;}
            }
        }
        //-------------------------------------------------------------------------------------------

        //进度 6
        progress++;
        HashMap<String, Object> map6 = new HashMap<>();
        map6.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map6);

        // This is the same map entry as superPartitionInfo. Its name, number and disk are reused
        // for every later super rebuild.
        SectorsInfoBean super2 = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("super");

        //复制 super 分区信息
        SectorsInfoBean super2_2 = MethodUtils.copySectorsInfo(super2); //创建 super2 分区
        SectorsInfoBean super3 = MethodUtils.copySectorsInfo(super2); //创建 super3 分区
        SectorsInfoBean super4 = MethodUtils.copySectorsInfo(super2); //创建 super4 分区
        SectorsInfoBean super5 = MethodUtils.copySectorsInfo(super2); //创建 super5 分区

        // With kuorongSuper, every super copy takes kuorongSuperSize instead of the original size.
        // That is why each read-back size check against the original super is skipped in that
        // mode.
        if (kuorongSuper){
            super2_2.setSectorsSize(kuorongSuperSize);
            super3.setSectorsSize(kuorongSuperSize);
            super4.setSectorsSize(kuorongSuperSize);
            super5.setSectorsSize(kuorongSuperSize);
        }

        //创建 super2
        super2_2.setSectorsName("super2");
        super2_2.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
        writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
        super2_2.setSectorsStart(writeStart);
        MethodUtils.newSector(super2_2, writeStart, "+" + super2_2.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(super2_2.getSectors(),super2_2.getSectorsNumber())){ sendMessage("90"); return;}
        String newSuperSize = MethodUtils.getSectorsSize(super2_2.getSectorsNumber(),super2_2.getSectors());
        // The read-back size must equal the original super's size unless the copies were resized.
        if (!kuorongSuper) if(!newSuperSize.equals(super2.getSectorsSize())){ sendMessage("387"); return;}
        startTablePosition = super2_2.getSectorsNumber(); //获取下已经创建的super2分区下标，用于创建其他分区下标
        writeStart = MethodUtils.getSectorsEnd(super2_2.getSectorsNumber(), super2_2.getSectors());

        //创建 super3
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5){
            super3.setSectorsName("super3");
            super3.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
            writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
            super3.setSectorsStart(writeStart);
            MethodUtils.newSector(super3,writeStart,"+" + super3.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super3.getSectors(),super3.getSectorsNumber())){ sendMessage("429"); return;}
            String newSuperSize3 = MethodUtils.getSectorsSize(super3.getSectorsNumber(),super3.getSectors());
            if (!kuorongSuper) {
                if(!newSuperSize3.equals(super2.getSectorsSize())){ sendMessage("430"); return;}
            }
            startTablePosition = super3.getSectorsNumber(); //获取下已经创建的super3分区下标，用于创建其他分区下标
            writeStart = MethodUtils.getSectorsEnd(super3.getSectorsNumber(), super3.getSectors());
        }

        //创建 super4
        if (isSelectSystem4 || isSelectSystem5){
            super4.setSectorsName("super4");
            super4.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
            writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
            super4.setSectorsStart(writeStart);
            MethodUtils.newSector(super4,writeStart,"+" + super4.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super4.getSectors(),super4.getSectorsNumber())){ sendMessage("431"); return;}
            String newSuperSize4 = MethodUtils.getSectorsSize(super4.getSectorsNumber(),super4.getSectors());
            if (!kuorongSuper) {
                if(!newSuperSize4.equals(super2.getSectorsSize())){ sendMessage("432"); return;}
            }
            startTablePosition = super4.getSectorsNumber(); //获取下已经创建的super4分区下标，用于创建其他分区下标
            writeStart = MethodUtils.getSectorsEnd(super4.getSectorsNumber(), super4.getSectors());
        }

        //创建 super5
        if (isSelectSystem5){
            super5.setSectorsName("super5");
            super5.setSectorsNumber((StringUtils.strToLong(startTablePosition) + 1) + "");
            writeStart = (StringUtils.strToLong(writeStart) + 1) + "";
            super5.setSectorsStart(writeStart);

            MethodUtils.newSector(super5,writeStart,"+" + super5.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super5.getSectors(),super5.getSectorsNumber())){ sendMessage("433"); return;}
            String newSuperSize5 = MethodUtils.getSectorsSize(super5.getSectorsNumber(),super5.getSectors());
            if (!kuorongSuper) {
                if(!newSuperSize5.equals(super2.getSectorsSize())){ sendMessage("434"); return;}
            }
            startTablePosition = super5.getSectorsNumber();
            writeStart = MethodUtils.getSectorsEnd(super5.getSectorsNumber(), super5.getSectors());
        }
        //-------------------------------------------------------------------------------------------

        //进度 7
        progress++;
        HashMap<String, Object> map7 = new HashMap<>();
        map7.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map7);

        //执行第一套分区表备份脚本
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();
        if (modemPartition != null){
            //删除原 modem 分区，把 modem2 改名为 modem
            MethodUtils.deleteSector(modemPartition.getSectorsNumber(),modemPartition.getSectors());
            // The copy's name becomes the original modem's, so the table still has a partition
            // called modem, now at modem2's range.
            MethodUtils.changeNameSector(modemPartition2.getSectorsNumber(),modemPartition2.getSectors(),modemPartition.getSectorsName());
        }
        //-------------------------------------------------------------------------------------------

        //进度 8
        progress++;
        HashMap<String, Object> map8 = new HashMap<>();
        map8.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map8);

        //删除原 super 和 super2 分区，在 super2 的位置重建 super 分区
        MethodUtils.deleteSector(super2.getSectorsNumber(),super2.getSectors());
        MethodUtils.deleteSector(super2_2.getSectorsNumber(),super2_2.getSectors());
        // The size carries a leading '+', so it is a length measured from super2_2's start.
        MethodUtils.newSector(super2,super2_2.getSectorsStart(),"+"+ super2_2.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(super2.getSectors(),super2.getSectorsNumber())){ sendMessage("90"); return;}
        String newSuperSize2 = MethodUtils.getSectorsSize(super2.getSectorsNumber(),super2.getSectors());
        if (!kuorongSuper) {
            if(!newSuperSize2.equals(super2.getSectorsSize())){ sendMessage("388"); return;}
        }
        //-------------------------------------------------------------------------------------------

        //进度 9
        progress++;
        HashMap<String, Object> map9 = new HashMap<>();
        map9.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map9);

        //在最后一个 super 分区之后重建 metadata 分区
        SectorsInfoBean metadata = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("metadata");
        MethodUtils.deleteSector(metadata.getSectorsNumber(),metadata.getSectors());
        // At this point writeStart is the end of the last super copy, so metadata follows every
        // super range.
        MethodUtils.newSector(metadata,(StringUtils.strToLong(writeStart) + 1)+"","+"+ metadata.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(metadata.getSectors(),metadata.getSectorsNumber())){ sendMessage("87"); return;}
        writeStart = MethodUtils.getSectorsEnd(metadata.getSectorsNumber(),metadata.getSectors());
        String newMetadataSize = MethodUtils.getSectorsSize(metadata.getSectorsNumber(),metadata.getSectors());
        // The rebuilt metadata must keep its original size exactly.
        if(!newMetadataSize.equals(metadata.getSectorsSize())){ sendMessage("389"); return;}
        //-------------------------------------------------------------------------------------------

        //进度 10
        progress++;
        HashMap<String, Object> map10 = new HashMap<>();
        map10.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map10);

        //写入 userdata 分区
        MethodUtils.deleteSector(userdata.getSectorsNumber(),userdata.getSectors());
        // userdata is placed one sector after the new metadata.
        writeStart = (StringUtils.strToLong(writeStart) + 1)+"";
        String writeSize = "+"+ duoSystemInput2 + "gib";
        if (isSelectSystem2){ //如果是填充满剩余容量的话。
            // Without a leading '+' this value reads as an end position rather than a length, so
            // userdata runs to 10000 sectors before the old end. For example, a recorded end of
            // 500000 gives an end of 490000. This branch is taken only when two sets are chosen,
            // so the last set fills the rest of the disk.
            writeSize = (StringUtils.strToLong(userdata.getSectorsEnd()) - 10000)+"";  //末尾留出 10000 个扇区
        }
        MethodUtils.newSector(userdata,writeStart,writeSize);
        if(!MethodUtils.isSonZaiSector(userdata.getSectors(),userdata.getSectorsNumber())){ sendMessage("93"); return;}
        // writeStart now marks the end of this set's userdata, which is where the next set's
        // metadata begins.
        writeStart = MethodUtils.getSectorsEnd(userdata.getSectorsNumber(),userdata.getSectors());
        //-------------------------------------------------------------------------------------------

        //进度 11
        progress++;
        HashMap<String, Object> map11 = new HashMap<>();
        map11.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map11);

        //执行第二套分区表备份脚本
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable2())).exec();

        //第三套系统：modem3、super3 换成正式分区，再重建 metadata 和 userdata
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5){
            if (modemPartition != null){
                //删除 modem2，把 modem3 改名为 modem
                MethodUtils.deleteSector(modemPartition2.getSectorsNumber(),modemPartition2.getSectors());
                MethodUtils.changeNameSector(modemPartition3.getSectorsNumber(),modemPartition3.getSectors(),modemPartition.getSectorsName());
            }

            //在 super3 的位置重建 super 分区
            MethodUtils.deleteSector(super2.getSectorsNumber(),super2.getSectors());
            MethodUtils.deleteSector(super3.getSectorsNumber(),super3.getSectors());
            MethodUtils.newSector(super2,super3.getSectorsStart(),"+"+ super3.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super2.getSectors(),super2.getSectorsNumber())){ sendMessage("435"); return;}
            String newSuperSize3 = MethodUtils.getSectorsSize(super2.getSectorsNumber(),super2.getSectors());
            if (!kuorongSuper) if(!newSuperSize3.equals(super2.getSectorsSize())){ sendMessage("436"); return;}
            MethodUtils.deleteSector(metadata.getSectorsNumber(),metadata.getSectors());
            // Metadata is placed after the previous set's userdata, not after the super copy. So
            // each set's metadata and userdata take a fresh range further along the disk and never
            // overlap an earlier set's ranges.
            MethodUtils.newSector(metadata,(StringUtils.strToLong(writeStart) + 1)+"","+"+ metadata.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadata.getSectors(),metadata.getSectorsNumber())){ sendMessage("437"); return;}
            writeStart = MethodUtils.getSectorsEnd(metadata.getSectorsNumber(),metadata.getSectors());
            String newMetadataSizeSuper3 = MethodUtils.getSectorsSize(metadata.getSectorsNumber(),metadata.getSectors());
            if (!newMetadataSizeSuper3.equals(metadata.getSectorsSize()))  {sendMessage("438"); return; }
            MethodUtils.deleteSector(userdata.getSectorsNumber(),userdata.getSectors());
            //填满剩余容量时末尾留出 10000 个扇区
            MethodUtils.newSector(userdata,(StringUtils.strToLong(writeStart) + 1)+"",isSelectSystem3?""+((StringUtils.strToLong(userdata.getSectorsEnd()) - 10000)):"+"+ duoSystemInput3 + "gib");
            if(!MethodUtils.isSonZaiSector(userdata.getSectors(),userdata.getSectorsNumber())){ sendMessage("439"); return;}
            writeStart = MethodUtils.getSectorsEnd(userdata.getSectorsNumber(),userdata.getSectors());

            //执行第三套分区表备份脚本
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable3())).exec();
        }

        //第四套系统
        if (isSelectSystem4 || isSelectSystem5){
            if (modemPartition != null){
                //删除 modem3，把 modem4 改名为 modem
                MethodUtils.deleteSector(modemPartition3.getSectorsNumber(),modemPartition3.getSectors());
                MethodUtils.changeNameSector(modemPartition4.getSectorsNumber(),modemPartition4.getSectors(),modemPartition.getSectorsName());
            }

            //在 super4 的位置重建 super 分区
            MethodUtils.deleteSector(super2.getSectorsNumber(),super2.getSectors());
            MethodUtils.deleteSector(super4.getSectorsNumber(),super4.getSectors());
            MethodUtils.newSector(super2,super4.getSectorsStart(),"+"+ super4.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super2.getSectors(),super2.getSectorsNumber())){ sendMessage("440"); return;}
            String newSuperSize4 = MethodUtils.getSectorsSize(super2.getSectorsNumber(),super2.getSectors());
            if (!kuorongSuper) if(!newSuperSize4.equals(super2.getSectorsSize())){ sendMessage("441"); return;}
            MethodUtils.deleteSector(metadata.getSectorsNumber(),metadata.getSectors());
            MethodUtils.newSector(metadata,(StringUtils.strToLong(writeStart) + 1)+"","+"+ metadata.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadata.getSectors(),metadata.getSectorsNumber())){ sendMessage("442"); return;}
            writeStart = MethodUtils.getSectorsEnd(metadata.getSectorsNumber(),metadata.getSectors());
            String newMetadataSizeSuper4 = MethodUtils.getSectorsSize(metadata.getSectorsNumber(),metadata.getSectors());
            if (!newMetadataSizeSuper4.equals(metadata.getSectorsSize()))  {sendMessage("443"); return; }
            MethodUtils.deleteSector(userdata.getSectorsNumber(),userdata.getSectors());
            // When four sets are the total, this userdata fills the rest of the disk. With five
            // sets it takes duoSystemInput4 GiB.
            MethodUtils.newSector(userdata,(StringUtils.strToLong(writeStart) + 1)+"",isSelectSystem4?""+((StringUtils.strToLong(userdata.getSectorsEnd()) - 10000)):"+"+ duoSystemInput4 + "gib");
            if(!MethodUtils.isSonZaiSector(userdata.getSectors(),userdata.getSectorsNumber())){ sendMessage("444"); return;}
            writeStart = MethodUtils.getSectorsEnd(userdata.getSectorsNumber(),userdata.getSectors());

            //执行第四套分区表备份脚本
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable4())).exec();
        }

        //第五套系统
        if (isSelectSystem5){
            if (modemPartition != null){
                //删除 modem4，把 modem5 改名为 modem
                MethodUtils.deleteSector(modemPartition4.getSectorsNumber(),modemPartition4.getSectors());
                MethodUtils.changeNameSector(modemPartition5.getSectorsNumber(),modemPartition5.getSectors(),modemPartition.getSectorsName());
            }

            //在 super5 的位置重建 super 分区
            MethodUtils.deleteSector(super2.getSectorsNumber(),super2.getSectors());
            MethodUtils.deleteSector(super5.getSectorsNumber(),super5.getSectors());
            MethodUtils.newSector(super2,super5.getSectorsStart(),"+"+ super5.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(super2.getSectors(),super2.getSectorsNumber())){ sendMessage("445"); return;}
            String newSuperSize5 = MethodUtils.getSectorsSize(super2.getSectorsNumber(),super2.getSectors());
            if (!kuorongSuper) if(!newSuperSize5.equals(super2.getSectorsSize())) {sendMessage("446"); return;}
            MethodUtils.deleteSector(metadata.getSectorsNumber(),metadata.getSectors());
            MethodUtils.newSector(metadata,(StringUtils.strToLong(writeStart) + 1)+"","+"+ metadata.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadata.getSectors(),metadata.getSectorsNumber())) {sendMessage("447"); return;}
            writeStart = MethodUtils.getSectorsEnd(metadata.getSectorsNumber(),metadata.getSectors());
            String newMetadataSizeSuper5 = MethodUtils.getSectorsSize(metadata.getSectorsNumber(),metadata.getSectors());
            if (!newMetadataSizeSuper5.equals(metadata.getSectorsSize()))  {sendMessage("448"); return; }
            MethodUtils.deleteSector(userdata.getSectorsNumber(),userdata.getSectors());
            // Inside this block isSelectSystem5 is always true, so the fifth userdata always fills
            // to the end less 10000 sectors.
            MethodUtils.newSector(userdata,(StringUtils.strToLong(writeStart) + 1)+"",isSelectSystem5?""+((StringUtils.strToLong(userdata.getSectorsEnd()) - 10000)):"+"+ duoSystemInput5 + "gib");
            if(!MethodUtils.isSonZaiSector(userdata.getSectors(),userdata.getSectorsNumber())) {sendMessage("449"); return;}
            writeStart = MethodUtils.getSectorsEnd(userdata.getSectorsNumber(),userdata.getSectors());

            //执行第五套分区表备份脚本
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable5())).exec();
        }

        //基础表复原
        //进度 12
        progress++;
        HashMap<String, Object> map12 = new HashMap<>();
        map12.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(map12);

        //-------------------------------------------------------------------------------------------
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();

        //执行分区表拆分脚本
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/", Constants.fileDir+"/nitiFile/")).exec();

        //关闭弹窗
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        // The end signal is posted only on success; failure paths return earlier with sendMessage.
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }
}
