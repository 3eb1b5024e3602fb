/*
 * Pairs a path string with a selection flag that defaults to false, read through isSelece and
 * written through setSelece.
 */
package com.example.ourom.bean;

public class ThermalActivityBean {
    private String path;
    /**
     * 是否选择
     */
    private boolean isSelece;

    public boolean isSelece() {
        return isSelece;
    }

    public void setSelece(boolean selece) {
        isSelece = selece;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
