/*
 * Holds a two-level insertion-ordered map in which integer keys lead to string-keyed maps of
 * SectorsCheckInfoBean values. The field starts null, so callers must check it or call
 * setAllDeviceInfoMap first.
 */
package com.example.ourom.bean;

import java.util.LinkedHashMap;

public class DeviceInfoBean {

    private LinkedHashMap<Integer, LinkedHashMap<String, SectorsCheckInfoBean>>  allDeviceInfoMap = null;

    public LinkedHashMap<Integer, LinkedHashMap<String, SectorsCheckInfoBean>> getAllDeviceInfoMap() {
        return allDeviceInfoMap;
    }

    public void setAllDeviceInfoMap(LinkedHashMap<Integer, LinkedHashMap<String, SectorsCheckInfoBean>> allDeviceInfoMap) {
        this.allDeviceInfoMap = allDeviceInfoMap;
    }
}
