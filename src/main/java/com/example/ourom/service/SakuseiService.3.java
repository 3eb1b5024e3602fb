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
 * The public fields are inputs the caller sets before qcSakuseiVabSystem2 runs. The
 * duoSystemInputN values are GiB sizes for userdata at each stage, and duoSystemInputSD is the GiB
 * size for rannki.
 */
public class SakuseiService extends BaseService {
    public int duoSystemInput1;
    public int duoSystemInput2;
    public int duoSystemInput3;
    public int duoSystemInput4;
    public int duoSystemInput5;
    public int duoSystemInputSD;
    public boolean isRequireSD;
    public boolean isSelectSystem2;
    public boolean isSelectSystem3;
    public boolean isSelectSystem4;
    public boolean isSelectSystem5;
    public String kuorongSuperSize;
    public long sectorsCountSize;
    public String selectedDevice;
    /**
     * This method never resets progress. It starts at 1, the max is posted as 12, and there are
     * eleven increments, so a full run ends at 12. A second call on the same instance continues
     * counting from the previous value.
     */
    public int progress = 1;
    public boolean kuorongSuper = false;

    /**
     * This rebuilds the partition layout in a fixed order. It shrinks and recreates userdata, adds
     * rtempi and optionally rannki, then runs the modem step. Next it creates super2 and, when
     * selected, super3 to super5, then moves super, metadata and userdata for each stage. The
     * order matters because every new start sector is taken from the end of the partition created
     * just before it.
     */
    public final void qcSakuseiVabSystem2()
    {
        HashMap<String, Integer> progressBarDialogSetProgress = new HashMap<>();
        progressBarDialogSetProgress.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(progressBarDialogSetProgress);

        HashMap<String, Integer> progressBarDialogSetMaxProgress = new HashMap<>();
        progressBarDialogSetMaxProgress.put("ProgressBarDialog_setMaxProgress", 12);
        EventBus.getDefault().post(progressBarDialogSetMaxProgress);


        MethodUtils.setResizeTable("128","sda");
        MethodUtils.setResizeTable("128","sde");
        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress1 = new HashMap<>();
        progressBarDialogSetProgress1.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress1);


        // sectorsInfoAllMap must hold entries for userdata, super, modem_a, modem_b and metadata.
        // A missing key yields null and fails on the first getter call.
        SectorsInfoBean userdataSectorsInfoBean=(SectorsInfoBean) Constants.sectorsInfoAllMap.get("userdata");
        //消除userdata
        MethodUtils.deleteSector(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
        //userdata 創建
        MethodUtils.newSector(userdataSectorsInfoBean,userdataSectorsInfoBean.getSectorsStart(),"+"+duoSystemInput1+"gib");
        // Each failure sends a numeric message code and returns at once. Partitions already
        // deleted or created stay that way, and the dismiss event at the end of the method is not
        // posted.
        if(!MethodUtils.isSonZaiSector(userdataSectorsInfoBean.getSectors(),userdataSectorsInfoBean.getSectorsNumber())){sendMessage("81");return;}//User data creation failed
        String userdataSectorsEnd=MethodUtils.getSectorsEnd(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
        String userdataSectorsNumber=userdataSectorsInfoBean.getSectorsNumber();
        int windowsZanThe=SakuseiUtils.getWindowsPartitions(Integer.parseInt(userdataSectorsInfoBean.getSectorsNumber()));
        // The userdata number is shifted past any partitions counted by getWindowsPartitions, and
        // rtempi is numbered after that. For example, userdata 20 with 2 such partitions gives 22,
        // so rtempi gets 23.
        if(windowsZanThe>0){userdataSectorsNumber=""+(Integer.parseInt(userdataSectorsNumber)+windowsZanThe);}

        // A switch on a String throws NullPointerException when selectedDevice is null, so it must
        // be set before this call. Only a value equal to the case string adds one to the number;
        // every other device keeps it unchanged.
        switch (selectedDevice) {
            case "等待下一次要填写的机型填入，直接覆盖替换掉，这个代码保留吧，不然以后要加的时候想不起来这里的逻辑了":
                userdataSectorsNumber= ""+(StringUtils.strToLong(userdataSectorsNumber)+1)  ;
                break;
            default:
                break;
        }

        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress2 = new HashMap<>();
        progressBarDialogSetProgress2.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress2);

        SectorsInfoBean superSectorsInfoBean=(SectorsInfoBean) Constants.sectorsInfoAllMap.get("super");
        //rtempiのサイズ（system4/system5選択時は二倍）
        String super2SakuseiSize;
        // The multiplication binds before the string concatenation, so the number from sectorsToMB
        // is doubled rather than having "2" appended. The base is the total sector count minus the
        // super size in sectors. For example, with 20000000 total and 18000000 for super, the base
        // is sectorsToMB(2000000), and that value is doubled when system4 or system5 is selected.
        if(isSelectSystem4||isSelectSystem5){super2SakuseiSize="+"+ StringUtils.sectorsToMB(sectorsCountSize-StringUtils.strToLong(superSectorsInfoBean.getSectorsSize()))*2L+"mib";}
        else {super2SakuseiSize="+"+StringUtils.sectorsToMB(sectorsCountSize-StringUtils.strToLong(superSectorsInfoBean.getSectorsSize()))+"mib";}

        // rtempi starts one sector after the end reported for the new userdata.
        String rtempiStart=""+(StringUtils.strToLong(userdataSectorsEnd)+1);
        SectorsInfoBean rtempiSectorsInfoBean=new SectorsInfoBean();
        rtempiSectorsInfoBean.setSectorsName("rtempi");
        rtempiSectorsInfoBean.setSectors(userdataSectorsInfoBean.getSectors());
        rtempiSectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(userdataSectorsNumber)+1));

        //rtempi 創建
        MethodUtils.newRtempiRannkiSector(rtempiSectorsInfoBean,rtempiStart,super2SakuseiSize);
        // newSector returns no result, so each creation is confirmed by checking that the
        // partition number now exists on the disk.
        if(!MethodUtils.isSonZaiSector(rtempiSectorsInfoBean.getSectors(),rtempiSectorsInfoBean.getSectorsNumber())){sendMessage("84");return;}//Temporary partition rtempi creation failed
        String rtempiSakuseiEnd=MethodUtils.getSectorsEnd(rtempiSectorsInfoBean.getSectorsNumber(),rtempiSectorsInfoBean.getSectors());
        String rtempiSakuseiNumber=rtempiSectorsInfoBean.getSectorsNumber();
        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress3 = new HashMap<>();
        progressBarDialogSetProgress3.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress3);


        String rannkiStart;
        String rannkiSakuseiNumber;

        // rannki is created only when SD is required and its size is non-zero. Afterwards
        // rtempiSakuseiEnd and rtempiSakuseiNumber are overwritten with rannki's values, so super2
        // always follows whichever of the two was created last.
        if (isRequireSD&&duoSystemInputSD!=0){

            rannkiStart=""+(StringUtils.strToLong(rtempiSakuseiEnd)+1);
            SectorsInfoBean rannkiSectorsInfoBean=new SectorsInfoBean();
            rannkiSectorsInfoBean.setSectorsName("rannki");
            rannkiSectorsInfoBean.setSectors(rtempiSectorsInfoBean.getSectors());
            rannkiSectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(rtempiSakuseiNumber)+1));
            //rannki 創建
            MethodUtils.newRtempiRannkiSector(rannkiSectorsInfoBean,rannkiStart,"+"+duoSystemInputSD+"gib");
            if(!MethodUtils.isSonZaiSector(rannkiSectorsInfoBean.getSectors(),rannkiSectorsInfoBean.getSectorsNumber())){sendMessage("324");return;}//Failed to create temporary partition rannki
            rannkiSakuseiNumber=rannkiSectorsInfoBean.getSectorsNumber();
            rtempiSakuseiEnd =MethodUtils.getSectorsEnd(rannkiSectorsInfoBean.getSectorsNumber(),rannkiSectorsInfoBean.getSectors());
            rtempiSakuseiNumber =rannkiSakuseiNumber;

        }

        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress4 = new HashMap<>();
        progressBarDialogSetProgress4.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress4);


        SectorsInfoBean modemaSectorsInfoBean=(SectorsInfoBean) Constants.sectorsInfoAllMap.get("modem_a");
        SectorsInfoBean modembSectorsInfoBean=(SectorsInfoBean) Constants.sectorsInfoAllMap.get("modem_b");
        SectorsInfoBean qcModemaVabFairu1SectorsInfoBean= MethodUtils.copySectorsInfo(modemaSectorsInfoBean);
        SectorsInfoBean qcModembVabFairu1SectorsInfoBean=MethodUtils.copySectorsInfo(modembSectorsInfoBean);
        //Super3 生成 modema b
        SectorsInfoBean qcModemaSuper3FairuSectorsInfoBean= MethodUtils.copySectorsInfo(modemaSectorsInfoBean);
        SectorsInfoBean qcModembSuper3FairuSectorsInfoBean=MethodUtils.copySectorsInfo(modembSectorsInfoBean);
        //Super4 生成 modema b
        SectorsInfoBean qcModemaSuper4FairuSectorsInfoBean= MethodUtils.copySectorsInfo(modemaSectorsInfoBean);
        SectorsInfoBean qcModembSuper4FairuSectorsInfoBean=MethodUtils.copySectorsInfo(modembSectorsInfoBean);
        //Super5 生成 modema b
        SectorsInfoBean qcModemaSuper5FairuSectorsInfoBean= MethodUtils.copySectorsInfo(modemaSectorsInfoBean);
        SectorsInfoBean qcModembSuper5FairuSectorsInfoBean=MethodUtils.copySectorsInfo(modembSectorsInfoBean);

        // The last partition on the modem disk decides which branch runs. When its name contains
        // "last_parti", it is replaced by rannkitemp before the modem step.
        SectorsInfoBean modemAEndSectorsInfoBean=MethodUtils.getEndSectorsNumber(modemaSectorsInfoBean.getSectors());
        String modemaLastmkpartSectorsNumber=modemAEndSectorsInfoBean.getSectorsNumber();

        //末尾がlast_partiの場合、直前のパーティション終了MBの後にrannkitempを作成し、last_partiを消除してからmodemを作成
        if(modemAEndSectorsInfoBean.getSectorsName().indexOf("last_parti")!=-1){

            Shell.Result getLastModem1SizeResult1= Shell.cmd(Constants.fileDir+"/nitiFile/parted"+" /dev/block/"+modemaSectorsInfoBean.getSectors()+" p").exec();
            if(getLastModem1SizeResult1.getOut().size()<=0){sendMessage("264");return;}//Could not read the partition table of the modem disk

            // This takes the second-to-last line of the parted print output, so the output needs
            // at least two lines. The check above only rules out empty output.
            String lastmodem1LineInfo=getLastModem1SizeResult1.getOut().get(getLastModem1SizeResult1.getOut().size()-2);
            if(lastmodem1LineInfo.indexOf("MB")==-1){sendMessage("266");return;}//Failed to read the end information of the last modem
            // This cuts past the first "MB", trims, and keeps text up to and including the next
            // "MB". The line after that keeps only the number. For example, " 21  100MB  200MB
            // 100MB  modem" becomes "200MB  100MB  modem", then "200MB", then "200", and
            // lastModem2Start is 201.
            lastmodem1LineInfo=lastmodem1LineInfo.substring(lastmodem1LineInfo.indexOf("MB")+2).trim();
            lastmodem1LineInfo=lastmodem1LineInfo.substring(0,lastmodem1LineInfo.indexOf("MB")+2);
            String lastModem1SizeStart=lastmodem1LineInfo.substring(0,lastmodem1LineInfo.indexOf("MB"));
            int lastModem2Start=StringUtils.strToInt(lastModem1SizeStart)+1;

            //作成rannkitemp
            Shell.cmd(Constants.fileDir+"/nitiFile/parted"+" /dev/block/"+modemaSectorsInfoBean.getSectors()+" mkpart rannkitemp "+lastModem2Start+"MB 100%").exec();
            //消除原lastmodem
            Shell.cmd(Constants.fileDir+"/nitiFile/parted"+" /dev/block/"+modemaSectorsInfoBean.getSectors()+" rm "+modemaLastmkpartSectorsNumber).exec();

            //modema 作成
            boolean makeModemA=mkpartModem(modemaSectorsInfoBean,modembSectorsInfoBean,qcModemaVabFairu1SectorsInfoBean,qcModembVabFairu1SectorsInfoBean,qcModemaSuper3FairuSectorsInfoBean,qcModembSuper3FairuSectorsInfoBean,qcModemaSuper4FairuSectorsInfoBean,qcModembSuper4FairuSectorsInfoBean,qcModemaSuper5FairuSectorsInfoBean,qcModembSuper5FairuSectorsInfoBean,StringUtils.strToInt(modemaLastmkpartSectorsNumber)-1);
            if (!makeModemA){sendMessage("265");return;}

        }else {
            //modem作成
            boolean makeModemA=mkpartModem(modemaSectorsInfoBean,modembSectorsInfoBean,qcModemaVabFairu1SectorsInfoBean,qcModembVabFairu1SectorsInfoBean,qcModemaSuper3FairuSectorsInfoBean,qcModembSuper3FairuSectorsInfoBean,qcModemaSuper4FairuSectorsInfoBean,qcModembSuper4FairuSectorsInfoBean,qcModemaSuper5FairuSectorsInfoBean,qcModembSuper5FairuSectorsInfoBean,StringUtils.strToInt(modemaLastmkpartSectorsNumber));
            if (!makeModemA){sendMessage("265");return;}
        }


        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress5 = new HashMap<>();
        progressBarDialogSetProgress5.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress5);

        SectorsInfoBean superSectorsInfo=(SectorsInfoBean) Constants.sectorsInfoAllMap.get("super");
        SectorsInfoBean qcSuper2SectorsInfoBean=MethodUtils.copySectorsInfo(superSectorsInfo);

        SectorsInfoBean qcSuper3SectorsInfoBean=MethodUtils.copySectorsInfo(superSectorsInfo);
        SectorsInfoBean qcSuper4SectorsInfoBean=MethodUtils.copySectorsInfo(superSectorsInfo);
        SectorsInfoBean qcSuper5SectorsInfoBean=MethodUtils.copySectorsInfo(superSectorsInfo);


        //如果扩容参数为true使用扩容参数
        if (kuorongSuper){
            qcSuper2SectorsInfoBean.setSectorsSize(kuorongSuperSize);
            qcSuper3SectorsInfoBean.setSectorsSize(kuorongSuperSize);
            qcSuper4SectorsInfoBean.setSectorsSize(kuorongSuperSize);
            qcSuper5SectorsInfoBean.setSectorsSize(kuorongSuperSize);
        }


        //system2
        qcSuper2SectorsInfoBean.setSectorsName("super2");
        qcSuper2SectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(rtempiSakuseiNumber)+1));
        // super2 starts one sector after rtempi's end, or after rannki's end when rannki was
        // created.
        String super2Start=""+(StringUtils.strToLong(rtempiSakuseiEnd)+1);
        qcSuper2SectorsInfoBean.setSectorsStart(super2Start);
        MethodUtils.newSector(qcSuper2SectorsInfoBean,super2Start,"+"+qcSuper2SectorsInfoBean.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(qcSuper2SectorsInfoBean.getSectors(),qcSuper2SectorsInfoBean.getSectorsNumber())){sendMessage("90");return;}//Super2 creation failed

        String super2NewSize=MethodUtils.getSectorsSize(qcSuper2SectorsInfoBean.getSectorsNumber(),qcSuper2SectorsInfoBean.getSectors());
        if (!kuorongSuper){
            // Sizes are compared as strings from getSectorsSize, so the new partition must match
            // the original super size exactly.
            if(!super2NewSize.equals(superSectorsInfo.getSectorsSize())){sendMessage("387");return;}
        }

        String super2EndSakuseiNumber=qcSuper2SectorsInfoBean.getSectorsNumber();
        String super2SakuseiEnd=MethodUtils.getSectorsEnd(qcSuper2SectorsInfoBean.getSectorsNumber(),qcSuper2SectorsInfoBean.getSectors());

        //system2終了

        //system3
        if (isSelectSystem3||isSelectSystem4||isSelectSystem5){
            qcSuper3SectorsInfoBean.setSectorsName("super3");
            qcSuper3SectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(super2EndSakuseiNumber)+1));

            String super23Start=""+(StringUtils.strToLong(super2SakuseiEnd)+1);
            qcSuper3SectorsInfoBean.setSectorsStart(super23Start);

            MethodUtils.newSector(qcSuper3SectorsInfoBean,super23Start,"+"+qcSuper3SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcSuper3SectorsInfoBean.getSectors(),qcSuper3SectorsInfoBean.getSectorsNumber())){sendMessage("429");return;}//Super3 creation failed
            String super3NewSize=MethodUtils.getSectorsSize(qcSuper3SectorsInfoBean.getSectorsNumber(),qcSuper3SectorsInfoBean.getSectors());
            if (!kuorongSuper){
                if(!super3NewSize.equals(superSectorsInfo.getSectorsSize())){sendMessage("430");return;}
            }

            // super2EndSakuseiNumber and super2SakuseiEnd act as a running cursor for the last
            // superN created. Metadata is placed after this cursor further down.
            super2EndSakuseiNumber=qcSuper3SectorsInfoBean.getSectorsNumber();
            super2SakuseiEnd=MethodUtils.getSectorsEnd(qcSuper3SectorsInfoBean.getSectorsNumber(),qcSuper3SectorsInfoBean.getSectors());

        }
        //system3終了

        //system4
        if (isSelectSystem4||isSelectSystem5){
            qcSuper4SectorsInfoBean.setSectorsName("super4");
            qcSuper4SectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(super2EndSakuseiNumber)+1));

            String super34Start=""+(StringUtils.strToLong(super2SakuseiEnd)+1);
            qcSuper4SectorsInfoBean.setSectorsStart(super34Start);

            MethodUtils.newSector(qcSuper4SectorsInfoBean,super34Start,"+"+qcSuper4SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcSuper4SectorsInfoBean.getSectors(),qcSuper4SectorsInfoBean.getSectorsNumber())){sendMessage("431");return;}//Super4 creation failed
            String super4NewSize=MethodUtils.getSectorsSize(qcSuper4SectorsInfoBean.getSectorsNumber(),qcSuper4SectorsInfoBean.getSectors());
            if (!kuorongSuper){
                if(!super4NewSize.equals(superSectorsInfo.getSectorsSize())){sendMessage("432");return;}
            }

            super2EndSakuseiNumber=qcSuper4SectorsInfoBean.getSectorsNumber();
            super2SakuseiEnd=MethodUtils.getSectorsEnd(qcSuper4SectorsInfoBean.getSectorsNumber(),qcSuper4SectorsInfoBean.getSectors());
        }

        //system4終了

        //system5
        if (isSelectSystem5){
            qcSuper5SectorsInfoBean.setSectorsName("super5");
            qcSuper5SectorsInfoBean.setSectorsNumber(""+(StringUtils.strToLong(super2EndSakuseiNumber)+1));

            String super45Start=""+(StringUtils.strToLong(super2SakuseiEnd)+1);
            qcSuper5SectorsInfoBean.setSectorsStart(super45Start);

            MethodUtils.newSector(qcSuper5SectorsInfoBean,super45Start,"+"+qcSuper5SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcSuper5SectorsInfoBean.getSectors(),qcSuper5SectorsInfoBean.getSectorsNumber())){sendMessage("433");return;}//Super5 creation failed
            String super5NewSize=MethodUtils.getSectorsSize(qcSuper5SectorsInfoBean.getSectorsNumber(),qcSuper5SectorsInfoBean.getSectors());
            if (!kuorongSuper){
                if(!super5NewSize.equals(superSectorsInfo.getSectorsSize())){sendMessage("434");return;}
            }

            super2EndSakuseiNumber=qcSuper5SectorsInfoBean.getSectorsNumber();
            super2SakuseiEnd=MethodUtils.getSectorsEnd(qcSuper5SectorsInfoBean.getSectorsNumber(),qcSuper5SectorsInfoBean.getSectors());

        }
        //system5終了

        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress6 = new HashMap<>();
        progressBarDialogSetProgress6.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress6);

        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();

        // The original modem_a and modem_b are removed along with the VabFairu1 copies before the
        // copies are recreated. Otherwise the copies would be recreated on top of partitions that
        // still exist.
        MethodUtils.deleteSector(modemaSectorsInfoBean.getSectorsNumber(),modemaSectorsInfoBean.getSectors());
        MethodUtils.deleteSector(modembSectorsInfoBean.getSectorsNumber(),modembSectorsInfoBean.getSectors());

        MethodUtils.deleteSector(qcModemaVabFairu1SectorsInfoBean.getSectorsNumber(),qcModemaVabFairu1SectorsInfoBean.getSectors());
        MethodUtils.deleteSector(qcModembVabFairu1SectorsInfoBean.getSectorsNumber(),qcModembVabFairu1SectorsInfoBean.getSectors());

        qcModemaVabFairu1SectorsInfoBean.setSectorsName(modemaSectorsInfoBean.getSectorsName());
        // The copy takes back modem_a's name and number but keeps its own recorded start and size.
        // The new size must then equal the original modem_a size.
        qcModemaVabFairu1SectorsInfoBean.setSectorsNumber(modemaSectorsInfoBean.getSectorsNumber());
        MethodUtils.newSector(qcModemaVabFairu1SectorsInfoBean,qcModemaVabFairu1SectorsInfoBean.getSectorsStart(),"+"+qcModemaVabFairu1SectorsInfoBean.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(qcModemaVabFairu1SectorsInfoBean.getSectors(),qcModemaVabFairu1SectorsInfoBean.getSectorsNumber())){sendMessage("450");return;}//Re-write modema failed
        String qcModemaVabFairu1NewSize=MethodUtils.getSectorsSize(qcModemaVabFairu1SectorsInfoBean.getSectorsNumber(),qcModemaVabFairu1SectorsInfoBean.getSectors());
        if(!qcModemaVabFairu1NewSize.equals(modemaSectorsInfoBean.getSectorsSize())){sendMessage("451");return;}

        qcModembVabFairu1SectorsInfoBean.setSectorsName(modembSectorsInfoBean.getSectorsName());
        qcModembVabFairu1SectorsInfoBean.setSectorsNumber(modembSectorsInfoBean.getSectorsNumber());
        MethodUtils.newSector(qcModembVabFairu1SectorsInfoBean,qcModembVabFairu1SectorsInfoBean.getSectorsStart(),"+"+qcModembVabFairu1SectorsInfoBean.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(qcModembVabFairu1SectorsInfoBean.getSectors(),qcModembVabFairu1SectorsInfoBean.getSectorsNumber())){sendMessage("452");return;}//Re-write modemb failed
        String qcModembVabFairu1NewSize=MethodUtils.getSectorsSize(qcModembVabFairu1SectorsInfoBean.getSectorsNumber(),qcModembVabFairu1SectorsInfoBean.getSectors());
        if(!qcModembVabFairu1NewSize.equals(modembSectorsInfoBean.getSectorsSize())){sendMessage("453");return;}



        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress7 = new HashMap<>();
        progressBarDialogSetProgress7.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress7);


        //刪除建立後搬家 super
        MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
        //刪除mkpart super2
        MethodUtils.deleteSector(qcSuper2SectorsInfoBean.getSectorsNumber(),qcSuper2SectorsInfoBean.getSectors());
        //进行搬移（传参）
        MethodUtils.newSector(superSectorsInfo,qcSuper2SectorsInfoBean.getSectorsStart(),"+"+qcSuper2SectorsInfoBean.getSectorsSize());
        // This step reuses message code "90", the same code as the super2 creation failure.
        if(!MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(),superSectorsInfo.getSectorsNumber())){sendMessage("90");return;}//Super Move New creation failed .
        String qcSuper2NewSize=MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
        if (!kuorongSuper) {
            if (!qcSuper2NewSize.equals(superSectorsInfo.getSectorsSize())) {sendMessage("388");return;}
        }


        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress8 = new HashMap<>();
        progressBarDialogSetProgress8.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress8);


        //刪除後搬家 metadata
        SectorsInfoBean metadataTableSectorsInfoBean=(SectorsInfoBean) Constants.sectorsInfoAllMap.get("metadata");
        MethodUtils.deleteSector(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
        // metadata goes one sector after the last superN created, not after super2 alone.
        String metadata2Start=""+(StringUtils.strToLong(super2SakuseiEnd)+1);
        MethodUtils.newSector(metadataTableSectorsInfoBean,metadata2Start,"+"+metadataTableSectorsInfoBean.getSectorsSize());
        if(!MethodUtils.isSonZaiSector(metadataTableSectorsInfoBean.getSectors(),metadataTableSectorsInfoBean.getSectorsNumber())){sendMessage("87");return;}//Metadata parts create failed

        String metadata2NewSakuseiEnd=MethodUtils.getSectorsEnd(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
        String metadata2NewSize=MethodUtils.getSectorsSize(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
        // Unlike the super checks, the metadata size is checked even when kuorongSuper is true.
        if(!metadata2NewSize.equals(metadataTableSectorsInfoBean.getSectorsSize())){sendMessage("389");return;}

        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress9 = new HashMap<>();
        progressBarDialogSetProgress9.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress9);


        //刪除後搬家 userdata
        MethodUtils.deleteSector(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
        String userdataSizeVar="+"+duoSystemInput2+"gib";
        // With isSelectSystem2 set, the value has no "+" prefix, unlike the GiB sizes. It is the
        // bean's recorded end minus 10000; for example, 120000000 gives "119990000".
        if(isSelectSystem2){userdataSizeVar=""+(StringUtils.strToLong(userdataSectorsInfoBean.getSectorsEnd())-10000);}
        // userdata starts one sector after the new metadata end, so metadata has to be created
        // first.
        MethodUtils.newSector(userdataSectorsInfoBean,""+(StringUtils.strToLong(metadata2NewSakuseiEnd)+1),userdataSizeVar);

        if(!MethodUtils.isSonZaiSector(userdataSectorsInfoBean.getSectors(),userdataSectorsInfoBean.getSectorsNumber())){sendMessage("528");return;}//Move the user data partition error

        String userdata2SakuseiEnde=MethodUtils.getSectorsEnd(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());

        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress10 = new HashMap<>();
        progressBarDialogSetProgress10.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress10);


        //恢復part
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable2())).exec();

        // Each later stage frees the modem copies used in the stage before it and recreates that
        // stage's own copies as modem_a and modem_b. It then moves super into that stage's superN
        // slot and places metadata and userdata after the previous userdata end.
        if(isSelectSystem3||isSelectSystem4||isSelectSystem5){

            //QC  s3
            //消除mkpart modema/modemb
            MethodUtils.deleteSector(qcModemaVabFairu1SectorsInfoBean.getSectorsNumber(),qcModemaVabFairu1SectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembVabFairu1SectorsInfoBean.getSectorsNumber(),qcModembVabFairu1SectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModemaSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper3FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper3FairuSectorsInfoBean.getSectors());


            //作成mkpart modema走废s3
            qcModemaSuper3FairuSectorsInfoBean.setSectorsNumber(modemaSectorsInfoBean.getSectorsNumber());
            qcModemaSuper3FairuSectorsInfoBean.setSectorsName(modemaSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModemaSuper3FairuSectorsInfoBean,qcModemaSuper3FairuSectorsInfoBean.getSectorsStart(),"+"+qcModemaSuper3FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModemaSuper3FairuSectorsInfoBean.getSectors(),qcModemaSuper3FairuSectorsInfoBean.getSectorsNumber())){sendMessage("454");return;}//Failed to create temporary partition modema
            String qcModemaSuper3NewSize=MethodUtils.getSectorsSize(qcModemaSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper3FairuSectorsInfoBean.getSectors());
            if(!qcModemaSuper3NewSize.equals(modemaSectorsInfoBean.getSectorsSize())){sendMessage("455");return;}

            //作成mkpart modemb走废s3
            qcModembSuper3FairuSectorsInfoBean.setSectorsNumber(modembSectorsInfoBean.getSectorsNumber());
            qcModembSuper3FairuSectorsInfoBean.setSectorsName(modembSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModembSuper3FairuSectorsInfoBean,qcModembSuper3FairuSectorsInfoBean.getSectorsStart(),"+"+qcModembSuper3FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModembSuper3FairuSectorsInfoBean.getSectors(),qcModembSuper3FairuSectorsInfoBean.getSectorsNumber())){sendMessage("456");return;}//Failed to create temporary partition modemb
            String qcModembSuper3NewSize=MethodUtils.getSectorsSize(qcModembSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper3FairuSectorsInfoBean.getSectors());
            if(!qcModembSuper3NewSize.equals(modembSectorsInfoBean.getSectorsSize())){sendMessage("457");return;}


            //刪除建立後搬家 super
            MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            //刪除mkpart super
            MethodUtils.deleteSector(qcSuper3SectorsInfoBean.getSectorsNumber(),qcSuper3SectorsInfoBean.getSectors());
            //进行搬移（传参）
            MethodUtils.newSector(superSectorsInfo,qcSuper3SectorsInfoBean.getSectorsStart(),"+"+qcSuper3SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(),superSectorsInfo.getSectorsNumber())){sendMessage("435");return;}//Super Move New creation failed .
            String qcSuper3NewSize=MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            if (!kuorongSuper) {
                if (!qcSuper3NewSize.equals(superSectorsInfo.getSectorsSize())) {
                    sendMessage("436");return;
                }
            }

            //刪除建立後搬家 s3 metadata
            MethodUtils.deleteSector(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());

            //作成metadata古いサイズ
            MethodUtils.newSector(metadataTableSectorsInfoBean,""+(StringUtils.strToLong(userdata2SakuseiEnde)+1),"+"+metadataTableSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadataTableSectorsInfoBean.getSectors(),metadataTableSectorsInfoBean.getSectorsNumber())){sendMessage("437");return;}//Metadata parts create failed

            String metadata3NewSakuseiEnd=MethodUtils.getSectorsEnd(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            String metadata3NewSize=MethodUtils.getSectorsSize(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            if(!metadata3NewSize.equals(metadataTableSectorsInfoBean.getSectorsSize())){sendMessage("438");return;}

            //作成 s3  userdata
            MethodUtils.deleteSector(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
            // When isSelectSystem3 is set, no super4 or super5 stage runs, so userdata gets the
            // recorded end minus 10000. With system4 or system5, userdata instead gets
            // duoSystemInput3 GiB so the later stages have room.
            MethodUtils.newSector(userdataSectorsInfoBean,""+(StringUtils.strToLong(metadata3NewSakuseiEnd)+1),isSelectSystem3?""+(StringUtils.strToLong(userdataSectorsInfoBean.getSectorsEnd())-10000):"+"+duoSystemInput3+"gib");
            if(!MethodUtils.isSonZaiSector(userdataSectorsInfoBean.getSectors(),userdataSectorsInfoBean.getSectorsNumber())){sendMessage("439");return;}
            // userdata2SakuseiEnde carries the current userdata end into the next stage's metadata
            // placement.
            userdata2SakuseiEnde=MethodUtils.getSectorsEnd(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());

            //恢復part
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable3())).exec();

        }

        // This stage frees the Super3 copies, which now occupy the modem_a and modem_b numbers,
        // before recreating the Super4 copies there.
        if(isSelectSystem4||isSelectSystem5){
            //QC  s4
            //消除mkpart modema/modemb
            MethodUtils.deleteSector(qcModemaSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper3FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembSuper3FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper3FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModemaSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper4FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper4FairuSectorsInfoBean.getSectors());


            //作成mkpart modema走废s4
            qcModemaSuper4FairuSectorsInfoBean.setSectorsNumber(modemaSectorsInfoBean.getSectorsNumber());
            qcModemaSuper4FairuSectorsInfoBean.setSectorsName(modemaSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModemaSuper4FairuSectorsInfoBean,qcModemaSuper4FairuSectorsInfoBean.getSectorsStart(),"+"+qcModemaSuper4FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModemaSuper4FairuSectorsInfoBean.getSectors(),qcModemaSuper4FairuSectorsInfoBean.getSectorsNumber())){sendMessage("458");return;}//Failed to create temporary partition modema
            String qcModemaSuper4NewSize=MethodUtils.getSectorsSize(qcModemaSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper4FairuSectorsInfoBean.getSectors());
            if(!qcModemaSuper4NewSize.equals(modemaSectorsInfoBean.getSectorsSize())){sendMessage("459");return;}

            //作成mkpart modemb走废s4
            qcModembSuper4FairuSectorsInfoBean.setSectorsNumber(modembSectorsInfoBean.getSectorsNumber());
            qcModembSuper4FairuSectorsInfoBean.setSectorsName(modembSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModembSuper4FairuSectorsInfoBean,qcModembSuper4FairuSectorsInfoBean.getSectorsStart(),"+"+qcModembSuper4FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModembSuper4FairuSectorsInfoBean.getSectors(),qcModembSuper4FairuSectorsInfoBean.getSectorsNumber())){sendMessage("460");return;}//Failed to create temporary partition modemb
            String qcModembSuper4NewSize=MethodUtils.getSectorsSize(qcModembSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper4FairuSectorsInfoBean.getSectors());
            if(!qcModembSuper4NewSize.equals(modembSectorsInfoBean.getSectorsSize())){sendMessage("461");return;}


            //刪除建立後搬家 super
            MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            //刪除mkpart  super
            MethodUtils.deleteSector(qcSuper4SectorsInfoBean.getSectorsNumber(),qcSuper4SectorsInfoBean.getSectors());
            //进行搬移（传参）
            MethodUtils.newSector(superSectorsInfo,qcSuper4SectorsInfoBean.getSectorsStart(),"+"+qcSuper4SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(),superSectorsInfo.getSectorsNumber())){sendMessage("440");return;}//Super Move New creation failed .
            String qcSuper4NewSize=MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            if (!kuorongSuper) {
                if (!qcSuper4NewSize.equals(superSectorsInfo.getSectorsSize())) {
                    sendMessage("441");return;
                }
            }


            //刪除建立後搬家 s4 metadata
            MethodUtils.deleteSector(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());

            //作成metadata古いサイズ
            MethodUtils.newSector(metadataTableSectorsInfoBean,""+(StringUtils.strToLong(userdata2SakuseiEnde)+1),"+"+metadataTableSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadataTableSectorsInfoBean.getSectors(),metadataTableSectorsInfoBean.getSectorsNumber())){sendMessage("442");return;}//Metadata parts create failed

            String metadata4NewSakuseiEnd=MethodUtils.getSectorsEnd(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            String metadata4NewSize=MethodUtils.getSectorsSize(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            if(!metadata4NewSize.equals(metadataTableSectorsInfoBean.getSectorsSize())){sendMessage("443");return;}

            //作成 s4 userdata
            MethodUtils.deleteSector(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
            // As in the stage before, only isSelectSystem4 gives the recorded end minus 10000;
            // with system5, userdata gets duoSystemInput4 GiB.
            MethodUtils.newSector(userdataSectorsInfoBean,""+(StringUtils.strToLong(metadata4NewSakuseiEnd)+1),isSelectSystem4?""+(StringUtils.strToLong(userdataSectorsInfoBean.getSectorsEnd())-10000):"+"+duoSystemInput4+"gib");
            if(!MethodUtils.isSonZaiSector(userdataSectorsInfoBean.getSectors(),userdataSectorsInfoBean.getSectorsNumber())){sendMessage("444");return;}
            userdata2SakuseiEnde=MethodUtils.getSectorsEnd(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());

            //恢復part
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable4())).exec();

        }

        if(isSelectSystem5){
            //QC  s5
            //消除mkpart modema/modemb
            MethodUtils.deleteSector(qcModemaSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper4FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembSuper4FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper4FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModemaSuper5FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper5FairuSectorsInfoBean.getSectors());
            MethodUtils.deleteSector(qcModembSuper5FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper5FairuSectorsInfoBean.getSectors());


            //作成mkpart modema走废s5
            qcModemaSuper5FairuSectorsInfoBean.setSectorsNumber(modemaSectorsInfoBean.getSectorsNumber());
            qcModemaSuper5FairuSectorsInfoBean.setSectorsName(modemaSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModemaSuper5FairuSectorsInfoBean,qcModemaSuper5FairuSectorsInfoBean.getSectorsStart(),"+"+qcModemaSuper5FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModemaSuper5FairuSectorsInfoBean.getSectors(),qcModemaSuper5FairuSectorsInfoBean.getSectorsNumber())){sendMessage("462");return;}//Failed to create temporary partition modema
            String qcModemaSuper5NewSize=MethodUtils.getSectorsSize(qcModemaSuper5FairuSectorsInfoBean.getSectorsNumber(),qcModemaSuper5FairuSectorsInfoBean.getSectors());
            if(!qcModemaSuper5NewSize.equals(modemaSectorsInfoBean.getSectorsSize())){sendMessage("463");return;}

            //作成mkpart modemb走废s5
            qcModembSuper5FairuSectorsInfoBean.setSectorsNumber(modembSectorsInfoBean.getSectorsNumber());
            qcModembSuper5FairuSectorsInfoBean.setSectorsName(modembSectorsInfoBean.getSectorsName());
            MethodUtils.newSector(qcModembSuper5FairuSectorsInfoBean,qcModembSuper5FairuSectorsInfoBean.getSectorsStart(),"+"+qcModembSuper5FairuSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(qcModembSuper5FairuSectorsInfoBean.getSectors(),qcModembSuper5FairuSectorsInfoBean.getSectorsNumber())){sendMessage("464");return;}//Failed to create temporary partition modemb
            String qcModembSuper5NewSize=MethodUtils.getSectorsSize(qcModembSuper5FairuSectorsInfoBean.getSectorsNumber(),qcModembSuper5FairuSectorsInfoBean.getSectors());
            if(!qcModembSuper5NewSize.equals(modembSectorsInfoBean.getSectorsSize())){sendMessage("465");return;}


            //刪除建立後搬家 super
            MethodUtils.deleteSector(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            //刪除mkpart  super
            MethodUtils.deleteSector(qcSuper5SectorsInfoBean.getSectorsNumber(),qcSuper5SectorsInfoBean.getSectors());
            //进行搬移（传参）
            MethodUtils.newSector(superSectorsInfo,qcSuper5SectorsInfoBean.getSectorsStart(),"+"+qcSuper5SectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(superSectorsInfo.getSectors(),superSectorsInfo.getSectorsNumber())){sendMessage("445");return;}//Super Move New creation failed .
            String qcSuper5NewSize=MethodUtils.getSectorsSize(superSectorsInfo.getSectorsNumber(),superSectorsInfo.getSectors());
            if (!kuorongSuper) {
                if (!qcSuper5NewSize.equals(superSectorsInfo.getSectorsSize())) {
                    sendMessage("446");return;
                }
            }

            //刪除建立後搬家 s5 metadata
            MethodUtils.deleteSector(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());

            //作成metadata古いサイズ
            MethodUtils.newSector(metadataTableSectorsInfoBean,""+(StringUtils.strToLong(userdata2SakuseiEnde)+1),"+"+metadataTableSectorsInfoBean.getSectorsSize());
            if(!MethodUtils.isSonZaiSector(metadataTableSectorsInfoBean.getSectors(),metadataTableSectorsInfoBean.getSectorsNumber())){sendMessage("447");return;}//Metadata parts create failed

            String metadata5NewSakuseiEnd=MethodUtils.getSectorsEnd(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            String metadata5NewSize=MethodUtils.getSectorsSize(metadataTableSectorsInfoBean.getSectorsNumber(),metadataTableSectorsInfoBean.getSectors());
            if(!metadata5NewSize.equals(metadataTableSectorsInfoBean.getSectorsSize())){sendMessage("448");return;}

            //作成 s5 userdata
            MethodUtils.deleteSector(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());
            // This is the last stage, and isSelectSystem5 is always true here, so the ternary
            // always takes the recorded end minus 10000.
            MethodUtils.newSector(userdataSectorsInfoBean,""+(StringUtils.strToLong(metadata5NewSakuseiEnd)+1),isSelectSystem5?""+(StringUtils.strToLong(userdataSectorsInfoBean.getSectorsEnd())-10000):"+"+duoSystemInput5+"gib");
            if(!MethodUtils.isSonZaiSector(userdataSectorsInfoBean.getSectors(),userdataSectorsInfoBean.getSectorsNumber())){sendMessage("449");return;}
            userdata2SakuseiEnde=MethodUtils.getSectorsEnd(userdataSectorsInfoBean.getSectorsNumber(),userdataSectorsInfoBean.getSectors());

            //恢復part
            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable5())).exec();

        }
        progress++;
        HashMap<String, Integer> progressBarDialogSetProgress11 = new HashMap<>();
        progressBarDialogSetProgress11.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressBarDialogSetProgress11);


        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
        // The "/data/assetsFairu/" prefix in the decoded command is rewritten to this app's
        // nitiFile directory before the command runs.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/",Constants.fileDir+"/nitiFile/")).exec();


        // The dismiss event is posted sticky, so a subscriber that registers later still receives
        // it. The plain string event marks the end of the run.
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");

    }


}
