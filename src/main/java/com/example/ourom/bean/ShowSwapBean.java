package com.example.ourom.bean;

/**
 * One row of swap information: path, type, size, used and order, all stored as strings exactly as
 * given.
 */
public class ShowSwapBean {
    private String path;
    private String type;
    private String size;
    /**
     * No units are added or parsed here, so size and used keep whatever format the source text
     * had.
     */
    private String used;
    private String order;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
