/*
 * Looks up seven named entries in Constants.sectorsInfoAllMap and subtracts userdataNumber from
 * each one's sector number. It returns the largest positive difference, or -1 when no entry yields
 * one. For example, esp "1000" and win "5000" with userdataNumber 2000 give -1000, which is
 * dropped, and 3000, so the result is 3000.
 */
package com.example.ourom.utils;

import com.example.ourom.bean.SectorsInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SakuseiUtils {
    public static int getWindowsPartitions(int userdataNumber){
        SectorsInfoBean espSectorsInfo = Constants.sectorsInfoAllMap.get("esp");
        SectorsInfoBean peSectorsInfo = Constants.sectorsInfoAllMap.get("pe");
        SectorsInfoBean winSectorsInfo = Constants.sectorsInfoAllMap.get("win");
        SectorsInfoBean mindowsespSectorsInfo = Constants.sectorsInfoAllMap.get("mindowsesp");
        SectorsInfoBean sharedspaceSectorsInfo = Constants.sectorsInfoAllMap.get("sharedspace");
        SectorsInfoBean mindowswinSectorsInfo = Constants.sectorsInfoAllMap.get("mindowswin");
        SectorsInfoBean mindowsdatSectorsInfo = Constants.sectorsInfoAllMap.get("mindowsdat");
        // -1 marks an absent entry. Only results above zero are kept, so an absent entry and one
        // at or below userdataNumber count the same.
        int espSectors = -1;
        int peSectors = -1;
        int winSectors = -1;
        int mindowsespSectors = -1;
        int sharedspaceSectors = -1;
        int mindowswinSectors = -1;
        int mindowsdatSectors = -1;
        // parseInt throws NumberFormatException when the sector number is not a decimal integer
        // within int range.
        if (espSectorsInfo != null)
            espSectors = Integer.parseInt(espSectorsInfo.getSectorsNumber()) - userdataNumber;
        if (peSectorsInfo != null)
            peSectors = Integer.parseInt(peSectorsInfo.getSectorsNumber()) - userdataNumber;
        if (winSectorsInfo != null)
            winSectors = Integer.parseInt(winSectorsInfo.getSectorsNumber()) - userdataNumber;
        if (mindowsespSectorsInfo != null)
            mindowsespSectors = Integer.parseInt(mindowsespSectorsInfo.getSectorsNumber()) - userdataNumber;
        if (sharedspaceSectorsInfo != null)
            sharedspaceSectors = Integer.parseInt(sharedspaceSectorsInfo.getSectorsNumber()) - userdataNumber;
        if (mindowswinSectorsInfo != null)
            mindowswinSectors = Integer.parseInt(mindowswinSectorsInfo.getSectorsNumber()) - userdataNumber;
        if (mindowsdatSectorsInfo != null)
            mindowsdatSectors = Integer.parseInt(mindowsdatSectorsInfo.getSectorsNumber()) - userdataNumber;
        // Order in the list is irrelevant because only the maximum is taken.
        List<Integer> list = new ArrayList<>();
        if (espSectors > 0)
            list.add(espSectors);
        if (peSectors > 0)
            list.add(peSectors);
        if (winSectors > 0)
            list.add(winSectors);
        if (mindowsespSectors > 0)
            list.add(mindowsespSectors);
        if (sharedspaceSectors > 0)
            list.add(sharedspaceSectors);
        if (mindowswinSectors > 0)
            list.add(mindowswinSectors);
        if (mindowsdatSectors > 0)
            list.add(mindowsdatSectors);
        // Collections.max throws on an empty list, hence the size check before it.
        if (list.size() > 0) {
            return Collections.max(list);
        }
        return -1;
    }
}
