/*
 * Saved selection of apps as a list of package and app name pairs, turned into JSON and back by
 * Gson.
 */
package com.example.ourom.bean;

import java.util.List;

/**
 * The selection of PublicSelectApplicationDialog, stored in MMKV as Gson JSON under
 * "publicSelectApplicationDialogBean".
 */
public class PublicSelectApplicationDialogBean {

    /**
     * Null when the stored JSON has no data field, so check it before iterating.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create it without an enclosing instance.
     */
    public static class Bean {
        private String packageName;
        private String appName;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }
    }
}
