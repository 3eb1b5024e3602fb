/*
 * Domain reply of the upload API, with code and message from BaseBean.
 */
package com.example.ourom.bean;

import com.example.ourom.base.BaseBean;

import java.util.List;

/**
 * Response of /upload/v2/file/domain. data is the list of upload domains; callers use the first.
 */
public class UploadV2FileDomainBean extends BaseBean {

    /**
     * Null if the reply has no data, and may be empty; check both before reading the first entry.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
