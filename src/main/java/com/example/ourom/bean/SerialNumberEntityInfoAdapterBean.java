/*
 * Holds one serial-number record for list screens. It mirrors the stored record's fields and adds
 * two fields used only by the screens.
 */
package com.example.ourom.bean;

/**
 * Filled by Gson from the JSON of a SerialNumberEntityInfoBean, so the shared fields keep its
 * names. The values are kept as they come, without the encryption of SerialNumberEntityInfoBean's
 * accessors. fileId and select are set by the screens.
 */
public class SerialNumberEntityInfoAdapterBean {
    /**
     * id and type fall back to 0 when absent from the JSON being parsed.
     */
    private long id;
    private int type;
    private String serialNumber;
    private String serialNumber2;
    /**
     * Gson matches JSON keys to field names, so renaming cpu_id or any shared field breaks the
     * mapping.
     */
    private String cpu_id;
    private String account;
    private String orderNumber;
    /**
     * fileId and select are not in the source JSON, so after parsing they read 0 and false until a
     * screen sets them.
     */
    private int fileId;
    /**
     * select is the per-row selection flag.
     */
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getCpu_id() {
        return cpu_id;
    }

    public void setCpu_id(String cpu_id) {
        this.cpu_id = cpu_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
