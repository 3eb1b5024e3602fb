/*
 * Describes one entry with a file-or-directory flag, a display name, a path, a size, a selection
 * flag, app name, package and version strings, a system flag, a vector of strings and an icon.
 * writeToParcel writes these in a fixed order, booleans as single bytes and saveData as a count
 * followed by each string, and the Parcel constructor reached through CREATOR reads them back in
 * that order. The icon is not written, so it is null on any bean rebuilt from a Parcel.
 */
package com.example.ourom.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Vector;

@SuppressWarnings("all")
public class FileDirectoryBean implements Parcelable{

    private boolean ivFileOrDirectory;
    private String tvName;
    private String path;
    private long size;
    /**
     * Written and read with the parcel, so a selection survives a round trip.
     */
    private boolean isSelected;
    private String appName;
    private String packageName;
    private String versionName;
    private String versionCode;
    private boolean isSystem;
    /**
     * Null here is written as a count of 0 and read back as an empty Vector, not null.
     */
    private Vector<String> saveData;

    /**
     * Not part of the parcel data; a bean built from a Parcel has this null, and it must be set
     * again.
     */
    private Drawable icon;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Vector<String> getSaveData() {
        return saveData;
    }

    public void setSaveData(Vector<String> saveData) {
        this.saveData = saveData;
    }
    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }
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
    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
    public boolean isIvFileOrDirectory() {
        return ivFileOrDirectory;
    }

    public void setIvFileOrDirectory(boolean ivFileOrDirectory) {
        this.ivFileOrDirectory = ivFileOrDirectory;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans go out as one byte each, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte((byte) (ivFileOrDirectory ? 1 : 0));
        parcel.writeString(tvName);
        parcel.writeString(path);
        parcel.writeLong(size);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeString(appName);
        parcel.writeString(packageName);
        parcel.writeString(versionName);
        parcel.writeString(versionCode);
        parcel.writeByte((byte) (isSystem ? 1 : 0));

        // The count goes first so the reader knows how many readString calls to make; for example
        // a vector of "a","b" writes 2, "a", "b".
        if(saveData!=null){//List<String>版本
            parcel.writeInt(saveData.size());
            for(String s: saveData){
                parcel.writeString(s);
            }
        }else {
            parcel.writeInt(0);
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<FileDirectoryBean> CREATOR = new Creator<FileDirectoryBean>() {
        @Override
        public FileDirectoryBean createFromParcel(Parcel parcel) {
            return new FileDirectoryBean(parcel);
        }

        @Override
        public FileDirectoryBean[] newArray(int size) {
            return new FileDirectoryBean[size];
        }
    };

    public FileDirectoryBean() {
    }

    public FileDirectoryBean(Parcel parcel) {
        //把读取的顺序写成跟writeToParcel方法的写入顺序一样
        ivFileOrDirectory    = (parcel.readByte() != 0);
        tvName          = parcel.readString();
        path            = parcel.readString();
        size           = parcel.readLong();
        isSelected              = parcel.readByte() != 0;
        appName         = parcel.readString();
        packageName     = parcel.readString();
        versionName     = parcel.readString();
        versionCode     = parcel.readString();
        isSystem        = parcel.readByte() != 0;

        // This local size shadows the size field, which was already read above; the loop uses this
        // count, not the stored file size.
        int size = parcel.readInt();
        // A fresh Vector is always created, so after unparceling saveData is never null, even if
        // it was null when written.
        saveData = new Vector<String>();
        for(int i=0;i<size;i++){
            saveData.add(parcel.readString());
        }
    }
}
