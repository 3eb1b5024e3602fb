/*
 * Wraps a single Integer fileIDList, null until set; the setter keeps the given list reference.
 */
package com.example.ourom.eventbusbean;

import java.util.List;

public class KaiinDeleteDialogUploadBean1 {
    private List<Integer> fileIDList;

    public List<Integer> getFileIDList() {
        return fileIDList;
    }

    public void setFileIDList(List<Integer> fileIDList) {
        this.fileIDList = fileIDList;
    }
}
