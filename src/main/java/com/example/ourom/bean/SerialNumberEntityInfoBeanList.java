/*
 * Carries a size count and three lists of SerialNumberEntityInfoBean. The lists stay null until
 * set, and size is stored on its own rather than computed from any list, so it can differ from
 * their lengths; callers must check each list for null before reading it.
 */
package com.example.ourom.bean;

import java.util.List;

public class SerialNumberEntityInfoBeanList {
    private int size;
    private List<SerialNumberEntityInfoBean> list;
    private List<SerialNumberEntityInfoBean> list2;
    private List<SerialNumberEntityInfoBean> list3;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<SerialNumberEntityInfoBean> getList() {
        return list;
    }

    public void setList(List<SerialNumberEntityInfoBean> list) {
        this.list = list;
    }

    public List<SerialNumberEntityInfoBean> getList2() {
        return list2;
    }

    public void setList2(List<SerialNumberEntityInfoBean> list2) {
        this.list2 = list2;
    }

    public List<SerialNumberEntityInfoBean> getList3() {
        return list3;
    }

    public void setList3(List<SerialNumberEntityInfoBean> list3) {
        this.list3 = list3;
    }
}
