package com.example.ourom.bean;

/**
 * Pair of a name text and a description text for a list item, with plain getters and setters.
 */
public class SubjoinBean {
    private String tvName;
    private String tvDescribe;

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvDescribe() {
        return tvDescribe;
    }

    public void setTvDescribe(String tvDescribe) {
        this.tvDescribe = tvDescribe;
    }
}
