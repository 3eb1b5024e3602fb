package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a path, a flag telling whether it is a file, and a selection flag, and crosses
 * components as a Parcelable.
 */
public class DeleteEmptyFileBean implements Parcelable {
    private String path;
    private boolean file;
    private boolean selected;

    public DeleteEmptyFileBean() {

    }

    /**
     * Read order is path, then the file byte, then the selected byte, matching writeToParcel; any
     * change must be made on both sides.
     */
    public DeleteEmptyFileBean(Parcel parcel) {
        path = parcel.readString();
        file = parcel.readByte() != 0;
        selected = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(path);
        // Booleans go out as 1 or 0 and come back as true for any non-zero byte.
        parcel.writeByte((byte) (file ? 1 : 0));
        parcel.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    /**
     * Parcel uses this CREATOR to rebuild single beans and arrays of them.
     */
    public static final Creator<DeleteEmptyFileBean> CREATOR = new Creator<DeleteEmptyFileBean>() {
        @Override
        public DeleteEmptyFileBean createFromParcel(Parcel parcel) {
            return new DeleteEmptyFileBean(parcel);
        }

        @Override
        public DeleteEmptyFileBean[] newArray(int size) {
            return new DeleteEmptyFileBean[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isFile() {
        return file;
    }

    public void setFile(boolean file) {
        this.file = file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
