/*
 * Plain holder pairing a numeric file id with a URL string, with getters and setters only.
 */
package com.example.ourom.bean;

public class ADFileListBean {
    private int fileId;
    private String url;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
