package com.example.ourom.bean;

import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;

/**
 * Groups a package's name, icon, ActivityInfo and ServiceInfo arrays with two counters, total and
 * disableCount. It has no Parcelable or Serializable support, so it cannot go into an Intent or
 * Bundle as is.
 */
public class FourComponentsBean {
    private String packageName;
    private String name;
    private Drawable iconDrawable;
    /**
     * The arrays are stored and returned as the same references, not copies, so changes made
     * through a getter's result reach this bean.
     */
    private ActivityInfo[] activities;
    private ServiceInfo[] services;
    /**
     * total and disableCount are set separately; nothing here keeps them in step with the arrays.
     */
    private int total;
    private int disableCount;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public ActivityInfo[] getActivities() {
        return activities;
    }

    public void setActivities(ActivityInfo[] activities) {
        this.activities = activities;
    }

    public ServiceInfo[] getServices() {
        return services;
    }

    public void setServices(ServiceInfo[] services) {
        this.services = services;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getDisableCount() {
        return disableCount;
    }

    public void setDisableCount(int disableCount) {
        this.disableCount = disableCount;
    }
}
