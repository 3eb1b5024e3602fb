/*
 * Reply type where only the presence of the nested Data matters.
 */
package com.example.ourom.bean;

import com.example.ourom.base.BaseBean;

/**
 * Response of /upload/v2/file/single/create. Callers only test whether data is present.
 */
public class UploadV2FileSingleCreateBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data has no fields, so Gson keeps only whether the object was present.
     */
    public static class Data {
    }
}
