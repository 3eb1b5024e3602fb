/*
 * Download reply of the cloud API: code and message come from BaseBean, the nested Data holds the
 * URL.
 */
package com.example.ourom.bean;

import com.example.ourom.base.BaseBean;

/**
 * Response of /api/v1/file/download_info.
 */
public class ApiV1FileDownloadInfoBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Null when the reply lacks it, so callers should check code or null before use.
         */
        private String downloadUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
