/*
 * Event carrying one file id, distinct from the bean-package reply of the same name.
 */
package com.example.ourom.eventbusbean;

public class ApiV1FileDownloadInfoBean {
    private int fileId;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }
}
