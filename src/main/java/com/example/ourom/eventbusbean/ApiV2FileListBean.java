/*
 * Wraps one Integer fileIDs list, null until set; the setter keeps the reference.
 */
package com.example.ourom.eventbusbean;

import java.util.List;

public class ApiV2FileListBean {
    private List<Integer> fileIDs;

    public List<Integer> getFileIDs() {
        return fileIDs;
    }

    public void setFileIDs(List<Integer> fileIDs) {
        this.fileIDs = fileIDs;
    }
}
