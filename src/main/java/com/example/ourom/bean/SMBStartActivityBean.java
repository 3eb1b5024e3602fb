/*
 * Settings record of a path with permit and readWrite flags, saved and loaded as Gson JSON.
 */
package com.example.ourom.bean;

/**
 * Stored in MMKV as Gson JSON under "smbStartActivityBean".
 */
public class SMBStartActivityBean {
    private String path;
    /**
     * A key missing from the stored JSON leaves its flag false and the path null.
     */
    private boolean permit;
    private boolean readWrite;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPermit() {
        return permit;
    }

    public void setPermit(boolean permit) {
        this.permit = permit;
    }

    public boolean isReadWrite() {
        return readWrite;
    }

    public void setReadWrite(boolean readWrite) {
        this.readWrite = readWrite;
    }
}
