/*
 * Groups purchase records into four separate lists of InfoBean alongside an int price. Each list
 * starts as an empty ArrayList, so its getter returns a non-null list until a setter replaces it.
 * The getters return the stored list itself, so adding to or removing from the result changes this
 * object. The nested InfoBean holds one record: an order number, a cpu_id, two serial numbers, a
 * purchase time as a long, a validity period as an int and an account.
 */
package com.example.ourom.bean;

import java.util.ArrayList;
import java.util.List;

public class SerialNumberADInfoBean {
    private int price;
    /**
     * The four lists share one element type but are never merged or compared here; which records
     * go into which list is decided by callers.
     */
    private List<InfoBean> list = new ArrayList<>();
    private List<InfoBean> list2 = new ArrayList<>();
    private List<InfoBean> list3 = new ArrayList<>();
    private List<InfoBean> list4 = new ArrayList<>();


    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public List<InfoBean> getList() {
        return list;
    }

    /**
     * Replaces the list outright rather than copying into it, so passing null makes getList return
     * null afterwards; the other list setters behave the same way.
     */
    public void setList(List<InfoBean> list) {
        this.list = list;
    }

    public List<InfoBean> getList2() {
        return list2;
    }

    public List<InfoBean> getList3() {
        return list3;
    }

    public List<InfoBean> getList4() {
        return list4;
    }

    public void setList4(List<InfoBean> list4) {
        this.list4 = list4;
    }

    public void setList3(List<InfoBean> list3) {
        this.list3 = list3;
    }

    public void setList2(List<InfoBean> list2) {
        this.list2 = list2;
    }

    /**
     * Static, so instances exist without an enclosing SerialNumberADInfoBean; every field defaults
     * to null, 0 or 0L until its setter runs.
     */
    public static class InfoBean {
        private String orderNumber;//订单号
        private String cpu_id;
        private String serialNumber;
        private String serialNumber2;
        //购买时间
        private long purchaseDate;
        //购买时长
        private int periodValidity;
        private String account;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getCpu_id() {
            return cpu_id;
        }

        public void setCpu_id(String cpu_id) {
            this.cpu_id = cpu_id;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSerialNumber2() {
            return serialNumber2;
        }

        public void setSerialNumber2(String serialNumber2) {
            this.serialNumber2 = serialNumber2;
        }

        public long getPurchaseDate() {
            return purchaseDate;
        }

        public void setPurchaseDate(long purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public int getPeriodValidity() {
            return periodValidity;
        }

        public void setPeriodValidity(int periodValidity) {
            this.periodValidity = periodValidity;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
