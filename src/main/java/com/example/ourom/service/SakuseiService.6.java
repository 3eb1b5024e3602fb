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

import org.greenrobot.eventbus.EventBus;

public class SakuseiService extends BaseService {
    public int danSystemInputSD;
    public String selectedDevice;

    /**
     * This is never reset here, so a second call on the same instance counts on from 7.
     */
    public int progress=1;

    public final void mtkDanXiTongSD(){//更改分区信息
        HashMap<String,Integer> hashMap1=new HashMap<>();
        hashMap1.put("ProgressBarDialog_setProgress",1);//进度为第一步
        EventBus.getDefault().post(hashMap1);

        HashMap<String,Integer> hashMap2=new HashMap<>();
        hashMap2.put("ProgressBarDialog_setMaxProgress",7);//总进度为7
        EventBus.getDefault().post(hashMap2);

        String sdd;
        if (MethodUtils.maxPartitionIs96(selectedDevice)){
            sdd="96";
        }else if (MethodUtils.maxPartitionIs128(selectedDevice)){
            sdd="128";
        }else{
            sdd="80";
        }
        // The 96 check runs before the 128 check, and any other device falls back to 80.
        MethodUtils.setResizeTable(sdd,"sdc");

        // If the map has no "userdata" entry, this is null and the next line throws.
        SectorsInfoBean userdataCast=(SectorsInfoBean) Constants.sectorsInfoAllMap.get("userdata");
        MethodUtils.deleteSector(userdataCast.getSectorsNumber(),userdataCast.getSectors());

        progress++;//更改进度为2
        HashMap<String,Integer> hashMap3=new HashMap<>();
        hashMap3.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap3);

        // The new userdata keeps the old start, e.g. 64 gives "+64gib".
        MethodUtils.newSector(userdataCast,userdataCast.getSectorsStart(),"+"+danSystemInputSD+"gib");

        progress++;//更改进度为3
        HashMap<String,Integer> hashMap4=new HashMap<>();
        hashMap4.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap4);

        //检测userdata分区是否存在
        if(!MethodUtils.isSonZaiSector(userdataCast.getSectors(),userdataCast.getSectorsNumber())){
            sendMessage2("158");
            return;
        }

        String userdataCastSectorsEnd=MethodUtils.getSectorsEnd(userdataCast.getSectorsNumber(),userdataCast.getSectors());
        int r_temp;
        // Redmi Note11 4G places rannki three partition numbers after userdata, and other devices
        // place it two after, e.g. userdata 30 gives 32.
        switch (selectedDevice){
            case "Redmi Note11 4G":
                r_temp=3;
                break;
            default:
                r_temp=2;
                break;
        }

        progress++;//更改进度为4
        HashMap<String,Integer> hashMap5=new HashMap<>();
        hashMap5.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap5);

        // Starts one past the resized userdata end, e.g. 1000 gives "1001". The other bound is the
        // bean's stored end minus 10000.
        String rannkiSectorsEnd=StringUtils.strToLong(userdataCastSectorsEnd)+1+"";
        String rannkiSectorsStart=StringUtils.strToLong(userdataCast.getSectorsEnd())-10000+"";
        SectorsInfoBean rannkiSectorsInfoBean=new SectorsInfoBean();
        rannkiSectorsInfoBean.setSectorsName("rannki");
        rannkiSectorsInfoBean.setSectors(userdataCast.getSectors());
        rannkiSectorsInfoBean.setSectorsNumber((StringUtils.strToLong(userdataCast.getSectorsNumber())+r_temp)+"");//设置分区号
        MethodUtils.newRtempiRannkiSector(rannkiSectorsInfoBean,rannkiSectorsEnd,rannkiSectorsStart);

        progress++;//更改进度为5
        HashMap<String,Integer> hashMap6=new HashMap<>();
        hashMap6.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap6);

        if(!MethodUtils.isSonZaiSector(rannkiSectorsInfoBean.getSectors(),rannkiSectorsInfoBean.getSectorsNumber())){
            sendMessage2("159");
            return;
        }

        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backMTKPartitionTable1())).exec();

        progress++;//更改进度为6
        HashMap<String,Integer> hashMap7=new HashMap<>();
        hashMap7.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap7);

        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruMTKPartitionTable())).exec();


        progress++;//更改进度为7
        HashMap<String,Integer> hashMap8=new HashMap<>();
        hashMap8.put("ProgressBarDialog_setProgress",progress);
        EventBus.getDefault().post(hashMap8);

        // The bundled path in the decoded command is pointed at nitiFile under Constants.fileDir.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/",Constants.fileDir+"/nitiFile/")).exec();


        // Sticky, so a subscriber that registers later still gets the dismiss.
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());//关闭进度条对话框
        EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }
}
