/*
 * Holds one serial-number record whose cpu_id and account pass through AESUtils on the way in and
 * out, using a key returned by NativeMethodUtils.eieiesu() and passed through
 * StringUtils.decodeBase64. setCpu_id and setAccount store the result of AESUtils.decrypt on their
 * argument, and getCpu_id and getAccount return AESUtils.encryptByKey applied to the stored value.
 * The methods suffixed 2 read and write the raw field with no AESUtils call, and the remaining
 * string getters substitute an empty string for null.
 */
package com.example.ourom.bean;

import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

public class SerialNumberEntityInfoBean {
    private long id;

    private int type;

    private String serialNumber;
    private String serialNumber2;

    private String cpu_id;
    private String account;

    private String orderNumber;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber == null ? "" : serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }


    public String getSerialNumber2() {
        String key = serialNumber2;
        return key == null ? "" : serialNumber2;
    }

    public void setSerialNumber2(String serialNumber2) {
        this.serialNumber2 = serialNumber2;
    }

    /**
     * A null field short-circuits to "" before any AESUtils call, so no key is fetched for an
     * unset value.
     */
    public String getCpu_id() {
        if (cpu_id == null) {
            return "";
        }
        return AESUtils.encryptByKey(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), cpu_id);
    }

    /**
     * Returns the field exactly as stored; pair it with setCpu_id2 when no AESUtils step is wanted
     * on either side.
     */
    public String getCpu_id2() {
        String key = cpu_id;
        return key == null ? "" : cpu_id;
    }

    /**
     * Pair each setter with its matching getter: a value stored through setCpu_id2 is still passed
     * through encryptByKey when read back through getCpu_id, and the same holds for account.
     */
    public void setCpu_id(String cpu_id) {
        this.cpu_id = AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), cpu_id);
    }

    public void setCpu_id2(String cpu_id) {
        this.cpu_id = cpu_id;
    }

    public String getAccount() {
        if (account == null) {
            return "";
        }
        return AESUtils.encryptByKey(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), account);
    }

    public String getAccount2() {
        String key = account;
        return key == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), account);
    }

    public void setAccount2(String account) {
        this.account = account;
    }

    public String getOrderNumber() {
        return orderNumber == null ? "" : orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Prints the raw field values, showing null as "null" rather than the "" used by the getters,
     * and leaves out type.
     */
    @Override
    public String toString() {
        return "SerialNumberEntityInfoBean{" +
                "id=" + id +
                ", serialNumber='" + serialNumber + '\'' +
                ", serialNumber2='" + serialNumber2 + '\'' +
                ", cpu_id='" + cpu_id + '\'' +
                ", account='" + account + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }
}
