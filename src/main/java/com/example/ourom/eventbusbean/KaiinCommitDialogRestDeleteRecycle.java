/*
 * Event carrying a list of integer ids; the setter stores the caller's list without copying it.
 */
package com.example.ourom.eventbusbean;

import java.util.List;

public class KaiinCommitDialogRestDeleteRecycle {
    private List<Integer> deleteFiles;

    public List<Integer> getDeleteFiles() {
        return deleteFiles;
    }

    public void setDeleteFiles(List<Integer> deleteFiles) {
        this.deleteFiles = deleteFiles;
    }
}
