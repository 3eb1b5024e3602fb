/*
 * Describes one installed app for list screens: name, package, icon and three flags. It moves
 * between components as a Parcelable.
 */
package com.example.ourom.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carried in Bundles and Intents as a Parcelable list. The icon is not written to the Parcel, so a
 * bean read back from one has a null icon until it is set again.
 */
public class ApplicationBean implements Parcelable {
    private String appName;
    private String packageName;
    private Drawable icon;
    private boolean systemApp;
    private boolean disableFlg;
    private boolean selectedFlg;

    /**
     * No-argument constructor for building a bean field by field with the setters.
     */
    public ApplicationBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, then three bytes;
     * changing one side without the other shifts every later field.
     */
    public ApplicationBean(Parcel parcel) {
        appName = parcel.readString();
        packageName = parcel.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        systemApp = parcel.readByte() != 0;
        disableFlg = parcel.readByte() != 0;
        selectedFlg = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appName);
        parcel.writeString(packageName);
        parcel.writeByte((byte) (systemApp ? 1 : 0));
        parcel.writeByte((byte) (disableFlg ? 1 : 0));
        parcel.writeByte((byte) (selectedFlg ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    /**
     * Parcel rebuilds the type through this public static CREATOR field, which must keep this
     * exact name.
     */
    public static final Creator<ApplicationBean> CREATOR = new Creator<ApplicationBean>() {
        @Override
        public ApplicationBean createFromParcel(Parcel parcel) {
            return new ApplicationBean(parcel);
        }

        @Override
        public ApplicationBean[] newArray(int size) {
            return new ApplicationBean[size];
        }
    };

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public boolean isDisableFlg() {
        return disableFlg;
    }

    public void setDisableFlg(boolean disableFlg) {
        this.disableFlg = disableFlg;
    }

    public boolean isSelectedFlg() {
        return selectedFlg;
    }

    public void setSelectedFlg(boolean selectedFlg) {
        this.selectedFlg = selectedFlg;
    }
}
