/*
 * Snapshot of one process for display: package and app name, icon, and pid, user, cpu and res kept
 * as strings. It is Parcelable without the icon.
 */
package com.example.ourom.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The icon is not written to the Parcel, so a bean read back from one has a null icon.
 */
public class ProcessBean implements Parcelable {
    private String packageName;
    private String appName;
    private Drawable icon;
    /**
     * These values are held as text exactly as supplied, so comparing two as strings puts "10"
     * before "9"; parse them before sorting by number.
     */
    private String pid;
    private String user;
    private String cpu;
    private String res;

    /**
     * No-argument constructor for filling a bean through the setters.
     */
    public ProcessBean() {

    }

    /**
     * Reads packageName, appName, pid, user, cpu, res in that order, matching writeToParcel; a
     * mismatch would put values into the wrong fields.
     */
    public ProcessBean(Parcel parcel) {
        packageName = parcel.readString();
        appName = parcel.readString();
        pid = parcel.readString();
        user = parcel.readString();
        cpu = parcel.readString();
        res = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeString(appName);
        parcel.writeString(pid);
        parcel.writeString(user);
        parcel.writeString(cpu);
        parcel.writeString(res);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * CREATOR lets Parcel rebuild single beans and arrays; it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<ProcessBean> CREATOR = new Creator<ProcessBean>() {
        @Override
        public ProcessBean createFromParcel(Parcel parcel) {
            return new ProcessBean(parcel);
        }

        @Override
        public ProcessBean[] newArray(int size) {
            return new ProcessBean[size];
        }
    };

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

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
