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
 * Builds the multi-system layout. It shrinks userdata, adds rtempi, an optional rannki and copies
 * of super, then rebuilds super, metadata and userdata for each extra system. Progress is reported
 * through EventBus maps.
 */
public class SakuseiService extends BaseService
{
    /**
     * progress starts at 1 to match the first setProgress. The method never resets it, and its
     * twelve increments bring it to the maximum of 13.
     */
    public int progress = 1;
    public String selectedDevice;
    /**
     * The total disk size in sectors, measured in the same units as the super size.
     */
    public long sectorsCountSize;
    /**
     * Sizes in GiB, one per system. duoSystemInput1 sizes the first userdata, and each later input
     * sizes userdata in the stage that is not the last.
     */
    public int duoSystemInput1;
    public int duoSystemInput2;
    public int duoSystemInput3;
    public int duoSystemInput4;
    public int duoSystemInput5;
    /**
     * Size in GiB of the SD rannki partition. A value of 0 skips that partition even when
     * isRequireSD is set.
     */
    public int duoSystemInputSD;
    public boolean isSelectSystem2;
    public boolean isSelectSystem3;
    public boolean isSelectSystem4;
    public boolean isSelectSystem5;
    public boolean isRequireSD;
    public boolean kuorongSuper = false;
    /**
     * Used only when kuorongSuper is true. It is appended after "+" as a size, so it must be in a
     * form newSector accepts.
     */
    public String kuorongSuperSize;

    public final void qcSakuseiVabSystem()
    {
        HashMap<String, Object> startProgressMap = new HashMap<>();
        startProgressMap.put("ProgressBarDialog_setProgress", 1);
        EventBus.getDefault().post(startProgressMap);
        HashMap<String, Object> maxProgressMap = new HashMap<>();
        // The maximum of 13 equals the starting value 1 plus the twelve increments below. Adding
        // or removing a progress step means changing this number too.
        maxProgressMap.put("ProgressBarDialog_setMaxProgress", 13);
        EventBus.getDefault().post(maxProgressMap);

        // Both resize calls run before any partition is deleted or created.
        MethodUtils.setResizeTable("128", "sda");
        MethodUtils.setResizeTable("128", "sde");
        
        progress++;
        HashMap<String, Object> progressMap1 = new HashMap<>();
        progressMap1.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap1);


        //userdataパーティションのサイズを変更
        //原始データ
        SectorsInfoBean sectorsInfoBean = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("userdata");
        //既にあるパーティションを削除
        MethodUtils.deleteSector(sectorsInfoBean.getSectorsNumber(), sectorsInfoBean.getSectors());
        //同じ開始位置を指定し、sizeを指定した値に変更します
        MethodUtils.newSector(sectorsInfoBean, sectorsInfoBean.getSectorsStart(), "+" + duoSystemInput1 + "gib");
        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(sectorsInfoBean.getSectors(), sectorsInfoBean.getSectorsNumber())))
        {
            // Every failure path returns at once after sendMessage with its own code. Partitions
            // already deleted or created stay as they are. The dismiss and end events at the
            // bottom are not posted.
            sendMessage("465");
            return;
        }

        //rtempiパーティションを作成
        String tempUserdataEndSector = MethodUtils.getSectorsEnd(sectorsInfoBean.getSectorsNumber(), sectorsInfoBean.getSectors());
        String rtempiSectorsNumber = sectorsInfoBean.getSectorsNumber();
        //Windows用パーティションがあればその分番号をずらす
        int windows2目区画サイズ = SakuseiUtils.getWindowsPartitions(Integer.parseInt(sectorsInfoBean.getSectorsNumber()));
        if (windows2目区画サイズ > 0)
            rtempiSectorsNumber = "" + (Integer.parseInt(rtempiSectorsNumber) + windows2目区画サイズ);

        // selectedDevice must not be null, because a String switch on null throws
        // NullPointerException. Only the listed names shift the number by one. Any other device
        // keeps the number unchanged.
        switch (selectedDevice)
        {
            case "LG V60":
                {
                    //セクターの数を設定
                    rtempiSectorsNumber = "" + (StringUtils.strToLong(rtempiSectorsNumber) + 1);
                    break;
                }
			case "索尼Xperia 1 III":
				{
					//セクターの数を設定
					rtempiSectorsNumber = "" + (StringUtils.strToLong(rtempiSectorsNumber) + 1);
					break;
				}
            case "索尼Xperia PRO-I":
                {
                    //セクターの数を設定
                    rtempiSectorsNumber = "" + (StringUtils.strToLong(rtempiSectorsNumber) + 1);
                    break;
                }
            case "索尼Xperia 1 II":
                {
                    //セクターの数を設定
                    rtempiSectorsNumber = "" + (StringUtils.strToLong(rtempiSectorsNumber) + 1);
                    break;
                }
            case "索尼Xperia 5 II":
                {
                    //セクターの数を設定
                    rtempiSectorsNumber = "" + (StringUtils.strToLong(rtempiSectorsNumber) + 1);
                    break;
                }
        }

        progress++;
        HashMap<String, Object> progressMap2 = new HashMap<>();
        progressMap2.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap2);


        // Only the size of the super entry is used here, to work out how much space rtempi gets.
        SectorsInfoBean rtempiSectorsInfoBean1 = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("super");
        String se = "";
        if (isSelectSystem4 || isSelectSystem5)
		{
            // The size is whatever is left of the disk beyond the super entry, with
            // sectorsCountSize and the super size both in sectors. For example, 20000000 total
            // minus 18000000 for super gives 2000000 sectors, which sectorsToMB converts. With
            // four or five systems, the MB figure is doubled.
            se = "+" + (StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(rtempiSectorsInfoBean1.getSectorsSize())) * 2L) + "mib";
        }
        else
            se = "+" + StringUtils.sectorsToMB(sectorsCountSize - StringUtils.strToLong(rtempiSectorsInfoBean1.getSectorsSize())) + "mib";

        //rtempiセクター開始値を設置します。
        String rtempiSectorsStart = "" + (StringUtils.strToLong(tempUserdataEndSector) + 1);

        SectorsInfoBean rtempiSectorsInfoBean = new SectorsInfoBean();
        rtempiSectorsInfoBean.setSectorsName("rtempi");
        rtempiSectorsInfoBean.setSectors(sectorsInfoBean.getSectors());
        // Numbering chains one past the previous partition. For example, userdata number 17 with
        // no Windows partitions, on a listed device, gives 18, so rtempi gets 19.
        rtempiSectorsInfoBean.setSectorsNumber("" + (StringUtils.strToLong(rtempiSectorsNumber) + 1));

        //データセクター終了値の次を開始値としてセクターを作成します。
        MethodUtils.newRtempiRannkiSector(rtempiSectorsInfoBean, rtempiSectorsStart, se);

        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(rtempiSectorsInfoBean.getSectors(), rtempiSectorsInfoBean.getSectorsNumber())))
        {
            sendMessage("466");
            return;
        }

        //rtempiセクターの終了値を取得する
        tempUserdataEndSector = MethodUtils.getSectorsEnd(rtempiSectorsInfoBean.getSectorsNumber(), rtempiSectorsInfoBean.getSectors());
        //rtempiセクター番号を使用
        rtempiSectorsNumber = rtempiSectorsInfoBean.getSectorsNumber();


        progress++;
        HashMap<String, Object> progressMap3 = new HashMap<>();
        progressMap3.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap3);

        //SD用rannkiパーティションを作成
        if (isRequireSD && duoSystemInputSD != 0)
        {
            //rannkiセクター開始値を設置します。
            String rannkiSectorsStart = "" + (StringUtils.strToLong(tempUserdataEndSector) + 1);

            SectorsInfoBean rannkiSectorsInfoBean = new SectorsInfoBean();
            rannkiSectorsInfoBean.setSectorsName("rannki");
            rannkiSectorsInfoBean.setSectors(rtempiSectorsInfoBean.getSectors());
            rannkiSectorsInfoBean.setSectorsNumber("" + (StringUtils.strToLong(rtempiSectorsNumber) + 1));

            MethodUtils.newRtempiRannkiSector(rannkiSectorsInfoBean, rannkiSectorsStart, "+" + duoSystemInputSD + "gib");

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(rannkiSectorsInfoBean.getSectors(), rannkiSectorsInfoBean.getSectorsNumber())))
            {
                sendMessage("467");
                return;
            }

            // Later partitions number and start after rannki rather than rtempi, whenever rannki
            // was created.
            rtempiSectorsNumber = rannkiSectorsInfoBean.getSectorsNumber();
            tempUserdataEndSector = MethodUtils.getSectorsEnd(rannkiSectorsInfoBean.getSectorsNumber(), rannkiSectorsInfoBean.getSectors());
        }

        progress++;
        HashMap<String, Object> progressMap4 = new HashMap<>();
        progressMap4.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap4);

        progress++;
        HashMap<String, Object> progressMap5 = new HashMap<>();
        progressMap5.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap5);

        // This is the same map entry read above. Its stored size is the reference for every later
        // size check. The copies made below get the new names, numbers and starts, so this bean's
        // own values are what super is rebuilt from.
        SectorsInfoBean superPartition = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("super");
        SectorsInfoBean superPartition2 = MethodUtils.copySectorsInfo(superPartition);
        SectorsInfoBean superPartition3 = MethodUtils.copySectorsInfo(superPartition);
        SectorsInfoBean superPartition4 = MethodUtils.copySectorsInfo(superPartition);
        SectorsInfoBean superPartition5 = MethodUtils.copySectorsInfo(superPartition);

        // With kuorongSuper, every copy gets kuorongSuperSize. The equality checks against the
        // original super size are then skipped, because the sizes differ on purpose.
        if(kuorongSuper)
		{
            superPartition2.setSectorsSize(kuorongSuperSize);
            superPartition3.setSectorsSize(kuorongSuperSize);
            superPartition4.setSectorsSize(kuorongSuperSize);
            superPartition5.setSectorsSize(kuorongSuperSize);
        }

        //データセクターの名前をsuper2に設定します
        superPartition2.setSectorsName("super2");
        //セクター数を新しいセクター数に設置
        superPartition2.setSectorsNumber("" + (StringUtils.strToLong(rtempiSectorsNumber) + 1));
        //セクター開始値を取得し、セクター開始値に設置します
        String superPartition2StartSector = "" + (StringUtils.strToLong(tempUserdataEndSector) + 1);

        superPartition2.setSectorsStart(superPartition2StartSector);
        MethodUtils.newSector(superPartition2, superPartition2StartSector, "+" + superPartition2.getSectorsSize());

        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(superPartition2.getSectors(), superPartition2.getSectorsNumber())))
        {
            sendMessage("470");
            return;
        }

        //super2セクターサイズを取得する
        String xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition2.getSectorsNumber(), superPartition2.getSectors());
        //もしkuorongSuperが真なら比較しない
        if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
        {
            sendMessage("534");
            return;
        }

        // These two values always describe the most recently created super copy. Each later copy
        // starts one sector after it and is numbered one above it.
        String superSectorsNumber = superPartition2.getSectorsNumber();
        String superTempSectorsEndValue = MethodUtils.getSectorsEnd(superPartition2.getSectorsNumber(), superPartition2.getSectors());

        //もし3ステージなら
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5)
		{
            //名前を設定
            superPartition3.setSectorsName("super3");
            //セクター番号を設定
            superPartition3.setSectorsNumber("" + (StringUtils.strToLong(superSectorsNumber) + 1));
            //スーパーセクターの終了値を取得し、増加してセクター開始点として設置します。
            superPartition3.setSectorsStart("" + (StringUtils.strToLong(superTempSectorsEndValue) + 1));
            //パーティションの設定
            MethodUtils.newSector(superPartition3, superPartition3.getSectorsStart(), "+" + superPartition3.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition3.getSectors(), superPartition3.getSectorsNumber())))
            {
                sendMessage("507");
                return;
            }
            //super3セクターサイズを取得する
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition3.getSectorsNumber(), superPartition3.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("508");
                return;
            }

            //グローバルに適応
            superSectorsNumber = superPartition3.getSectorsNumber();
            superTempSectorsEndValue = MethodUtils.getSectorsEnd(superPartition3.getSectorsNumber(), superPartition3.getSectors());
        }

        //もし4ステージなら
        if (isSelectSystem4 || isSelectSystem5)
		{
            //名前を設定
            superPartition4.setSectorsName("super4");
            //セクター番号を設定
            superPartition4.setSectorsNumber("" + (StringUtils.strToLong(superSectorsNumber) + 1));
            //スーパーセクターの終了値を取得し、増加してセクター開始点として設置します。
            superPartition4.setSectorsStart("" + (StringUtils.strToLong(superTempSectorsEndValue) + 1));
            //パーティションの設定
            MethodUtils.newSector(superPartition4, superPartition4.getSectorsStart(), "+" + superPartition4.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition4.getSectors(), superPartition4.getSectorsNumber())))
            {
                sendMessage("509");
                return;
            }
            //super4セクターサイズを取得する
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition4.getSectorsNumber(), superPartition4.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("510");
                return;
            }

            //グローバルに適応
            superSectorsNumber = superPartition4.getSectorsNumber();
            superTempSectorsEndValue = MethodUtils.getSectorsEnd(superPartition4.getSectorsNumber(), superPartition4.getSectors());
        }

        //もし5ステージなら
        if (isSelectSystem5)
		{
            //名前を設定
            superPartition5.setSectorsName("super5");
            //セクター番号を設定
            superPartition5.setSectorsNumber("" + (StringUtils.strToLong(superSectorsNumber) + 1));
            //スーパーセクターの終了値を取得し、増加してセクター開始点として設置します。
            superPartition5.setSectorsStart("" + (StringUtils.strToLong(superTempSectorsEndValue) + 1));
            //パーティションの設定
            MethodUtils.newSector(superPartition5, superPartition5.getSectorsStart(), "+" + superPartition5.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition5.getSectors(), superPartition5.getSectorsNumber())))
            {
                sendMessage("511");
                return;
            }
            //super5セクターサイズを取得する
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition5.getSectorsNumber(), superPartition5.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("512");
                return;
            }

            //グローバルに適応
            superSectorsNumber = superPartition5.getSectorsNumber();
            superTempSectorsEndValue = MethodUtils.getSectorsEnd(superPartition5.getSectorsNumber(), superPartition5.getSectors());
        }

        progress++;
        HashMap<String, Object> progressMap6 = new HashMap<>();
        progressMap6.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap6);
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable1())).exec();

        {
            //modem_aパーティションを取得する
            SectorsInfoBean modem_aSectorsInfo = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("modem_a");
            //modem_bパーティションを取得する
            SectorsInfoBean modem_bSectorsInfo = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("modem_b");
            //modem_aの名前を変更する
            MethodUtils.changeNameSector(modem_aSectorsInfo.getSectorsNumber(), modem_aSectorsInfo.getSectors(), modem_bSectorsInfo.getSectorsName() + "2");
            //modem_bの名前を変更する
            MethodUtils.changeNameSector(modem_bSectorsInfo.getSectorsNumber(), modem_bSectorsInfo.getSectors(), modem_aSectorsInfo.getSectorsName());
            //modem_aの名前を再度変更する
            MethodUtils.changeNameSector(modem_aSectorsInfo.getSectorsNumber(), modem_aSectorsInfo.getSectors(), modem_bSectorsInfo.getSectorsName());

            progress++;
            HashMap<String, Object> progressMap7 = new HashMap<>();
            progressMap7.put("ProgressBarDialog_setProgress", progress);
            EventBus.getDefault().post(progressMap7);
        }

        progress++;
        HashMap<String, Object> progressMap8 = new HashMap<>();
        progressMap8.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap8);

        // The original super and super2 are both removed. super is then recreated at super2's
        // start and size, so it takes over super2's slot.
        MethodUtils.deleteSector(superPartition.getSectorsNumber(), superPartition.getSectors());

        MethodUtils.deleteSector(superPartition2.getSectorsNumber(), superPartition2.getSectors());

        //スーパーセクターの開始値を設置
        MethodUtils.newSector(superPartition, superPartition2.getSectorsStart(), "+" + superPartition2.getSectorsSize());

        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(superPartition.getSectors(), superPartition.getSectorsNumber())))
        {
            sendMessage("472");
            return;
        }

        xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition.getSectorsNumber(), superPartition.getSectors());
        //もしkuorongSuperが真なら比較しない
        if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
        {
            sendMessage("473");
            return;
        }

        progress++;
        HashMap<String, Object> progressMap9 = new HashMap<>();
        progressMap9.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap9);

        //メタデータパーティション
        SectorsInfoBean metadataPartition = (SectorsInfoBean) Constants.sectorsInfoAllMap.get("metadata");

        //パーティション削除
        MethodUtils.deleteSector(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());
        //開始点は最後のsuperパーティションの終了値の次
        //サイズを指定
        MethodUtils.newSector(metadataPartition, "" + (StringUtils.strToLong(superTempSectorsEndValue) + 1), "+" + metadataPartition.getSectorsSize());

        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(metadataPartition.getSectors(), metadataPartition.getSectorsNumber())))
        {
            sendMessage("474");
            return;
        }

        String metadataPartitionSectorsEndValue = MethodUtils.getSectorsEnd(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

        String metadataPartitionSize = MethodUtils.getSectorsSize(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

        //metadata大きさの比較
        if (!metadataPartitionSize.equals(metadataPartition.getSectorsSize()))
        {
            // The metadata size is checked even when kuorongSuper is set, because only the super
            // sizes are allowed to change.
            sendMessage("475");
            return;
        }

        progress++;
        HashMap<String, Object> progressMap10 = new HashMap<>();
        progressMap10.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap10);

        //データパーティション
        SectorsInfoBean userdataPartition = sectorsInfoBean;
        //前のパーティションを削除
        MethodUtils.deleteSector(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());
        //直前のsectorsの終了値を取得し、増加値を開始値に設置
        MethodUtils.newSector(userdataPartition, "" + (StringUtils.strToLong(metadataPartitionSectorsEndValue) + 1), isSelectSystem2 ? ("" + (StringUtils.strToLong(userdataPartition.getSectorsEnd()) - 10000)) : "+" + duoSystemInput2 + "gib");

        //新sectorsを確認
        if (!(MethodUtils.isSonZaiSector(userdataPartition.getSectors(), userdataPartition.getSectorsNumber())))
        {
            sendMessage("476");
            return;
        }

        // This end sector is where metadata starts in the next stage, if there is one.
        String userdataPartitionSectorsEndValue = MethodUtils.getSectorsEnd(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());

        progress++;
        HashMap<String, Object> progressMap11 = new HashMap<>();
        progressMap11.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap11);

        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable2())).exec();


        // Each further stage repeats one pattern. super moves into the next copy's slot, metadata
        // follows the current userdata, and userdata follows metadata. Every stage up to the
        // selected count runs. The stage whose own flag is set gives userdata the absolute end;
        // earlier stages use their duoSystemInput size.
        if (isSelectSystem3 || isSelectSystem4 || isSelectSystem5)
		{
            //パーティション削除
            MethodUtils.deleteSector(superPartition.getSectorsNumber(), superPartition.getSectors());
            //super3パーティション削除
            MethodUtils.deleteSector(superPartition3.getSectorsNumber(), superPartition3.getSectors());
            //スーパーパーティションをsuper3の開始位置とサイズで作り直す
            MethodUtils.newSector(superPartition, superPartition3.getSectorsStart(), "+" + superPartition3.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition.getSectors(), superPartition.getSectorsNumber())))
            {
                sendMessage("513");
                return;
            }
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition.getSectorsNumber(), superPartition.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("514");
                return;
            }

            //メタパーティションを削除
            MethodUtils.deleteSector(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());
            //直前のuserdataパーティションの終了値の次から作成
            MethodUtils.newSector(metadataPartition, "" + (StringUtils.strToLong(userdataPartitionSectorsEndValue) + 1), "+" + metadataPartition.getSectorsSize());

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(metadataPartition.getSectors(), metadataPartition.getSectorsNumber())))
            {
                sendMessage("515");
                return;
            }

            String superTempSectorsEndValue1 = MethodUtils.getSectorsEnd(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            metadataPartitionSize = MethodUtils.getSectorsSize(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            //metadata大きさの比較
            if (!metadataPartitionSize.equals(metadataPartition.getSectorsSize()))
            {
                sendMessage("516");
                return;
            }

            //古いデータパーティションを削除
            MethodUtils.deleteSector(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());
            //増加値を開始点とするよう設定
            MethodUtils.newSector(userdataPartition, "" + (StringUtils.strToLong(superTempSectorsEndValue1) + 1), isSelectSystem3 ? ("" + (StringUtils.strToLong(userdataPartition.getSectorsEnd()) - 10000)) : "+" + duoSystemInput3 + "gib");

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(userdataPartition.getSectors(), userdataPartition.getSectorsNumber())))
            {
                sendMessage("522");
                return;
            }

            userdataPartitionSectorsEndValue = MethodUtils.getSectorsEnd(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());

            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable3())).exec();
        }

        if (isSelectSystem4 || isSelectSystem5)
		{
            //パーティション削除
            MethodUtils.deleteSector(superPartition.getSectorsNumber(), superPartition.getSectors());
            //super4パーティション削除
            MethodUtils.deleteSector(superPartition4.getSectorsNumber(), superPartition4.getSectors());
            //スーパーパーティションをsuper4の開始位置とサイズで作り直す
            MethodUtils.newSector(superPartition, superPartition4.getSectorsStart(), "+" + superPartition4.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition.getSectors(), superPartition.getSectorsNumber())))
            {
                sendMessage("517");
                return;
            }
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition.getSectorsNumber(), superPartition.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("518");
                return;
            }

            //メタパーティションを削除
            MethodUtils.deleteSector(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());
            //直前のuserdataパーティションの終了値の次から作成
            MethodUtils.newSector(metadataPartition, "" + (StringUtils.strToLong(userdataPartitionSectorsEndValue) + 1), "+" + metadataPartition.getSectorsSize());

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(metadataPartition.getSectors(), metadataPartition.getSectorsNumber())))
            {
                sendMessage("519");
                return;
            }

            String superTempSectorsEndValue1 = MethodUtils.getSectorsEnd(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            metadataPartitionSize = MethodUtils.getSectorsSize(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            //metadata大きさの比較
            if (!metadataPartitionSize.equals(metadataPartition.getSectorsSize()))
            {
                sendMessage("520");
                return;
            }

            //古いデータパーティションを削除
            MethodUtils.deleteSector(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());
            //増加値を開始点とするよう設定
            MethodUtils.newSector(userdataPartition, "" + (StringUtils.strToLong(superTempSectorsEndValue1) + 1), isSelectSystem4 ? ("" + (StringUtils.strToLong(userdataPartition.getSectorsEnd()) - 10000)) : "+" + duoSystemInput4 + "gib");

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(userdataPartition.getSectors(), userdataPartition.getSectorsNumber())))
            {
                sendMessage("521");
                return;
            }
            userdataPartitionSectorsEndValue = MethodUtils.getSectorsEnd(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());

            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable4())).exec();
        }

        if (isSelectSystem5)
		{
            //パーティション削除
            MethodUtils.deleteSector(superPartition.getSectorsNumber(), superPartition.getSectors());
            //super5パーティション削除
            MethodUtils.deleteSector(superPartition5.getSectorsNumber(), superPartition5.getSectors());
            //スーパーパーティションをsuper5の開始位置とサイズで作り直す
            MethodUtils.newSector(superPartition, superPartition5.getSectorsStart(), "+" + superPartition5.getSectorsSize());
            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(superPartition.getSectors(), superPartition.getSectorsNumber())))
            {
                sendMessage("523");
                return;
            }
            xinSuperSectorSize = MethodUtils.getSectorsSize(superPartition.getSectorsNumber(), superPartition.getSectors());
            //もしkuorongSuperが真なら比較しない
            if (!kuorongSuper && !xinSuperSectorSize.equals(superPartition.getSectorsSize()))
            {
                sendMessage("524");
                return;
            }

            //メタパーティションを削除
            MethodUtils.deleteSector(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());
            //直前のuserdataパーティションの終了値の次から作成
            MethodUtils.newSector(metadataPartition, "" + (StringUtils.strToLong(userdataPartitionSectorsEndValue) + 1), "+" + metadataPartition.getSectorsSize());

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(metadataPartition.getSectors(), metadataPartition.getSectorsNumber())))
            {
                sendMessage("525");
                return;
            }

            String superTempSectorsEndValue1 = MethodUtils.getSectorsEnd(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            metadataPartitionSize = MethodUtils.getSectorsSize(metadataPartition.getSectorsNumber(), metadataPartition.getSectors());

            //metadata大きさの比較
            if (!metadataPartitionSize.equals(metadataPartition.getSectorsSize()))
            {
                sendMessage("526");
                return;
            }

            //古いデータパーティションを削除
            MethodUtils.deleteSector(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());
            //増加値を開始点とするよう設定
            MethodUtils.newSector(userdataPartition, "" + (StringUtils.strToLong(superTempSectorsEndValue1) + 1), isSelectSystem5 ? ("" + (StringUtils.strToLong(userdataPartition.getSectorsEnd()) - 10000)) : "+" + duoSystemInput5 + "gib");

            //新sectorsを確認
            if (!(MethodUtils.isSonZaiSector(userdataPartition.getSectors(), userdataPartition.getSectorsNumber())))
            {
                sendMessage("527");
                return;
            }
            userdataPartitionSectorsEndValue = MethodUtils.getSectorsEnd(userdataPartition.getSectorsNumber(), userdataPartition.getSectors());

            Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.backQCPartitionTable5())).exec();
        }

        progress++;
        HashMap<String, Object> progressMap12 = new HashMap<>();
        progressMap12.put("ProgressBarDialog_setProgress", progress);
        EventBus.getDefault().post(progressMap12);

        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.modoruQCPartitionTable())).exec();
        // Any "/data/assetsFairu/" text in the decoded command is pointed at the app's nitiFile
        // directory before it runs. If that literal is absent, replace leaves the command
        // unchanged.
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.splitPartitionTable()).replace("/data/assetsFairu/", Constants.fileDir + "/nitiFile/")).exec();

        // A sticky post reaches a subscriber that registers after this point as well.
        EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
		EventBus.getDefault().post("SakuseiActivity_sakusei_end");
    }
}
