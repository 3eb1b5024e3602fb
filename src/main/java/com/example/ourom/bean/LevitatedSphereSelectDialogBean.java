package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A name with a selected flag, Parcelable so lists of them can pass through Bundles and Intents.
 */
public class LevitatedSphereSelectDialogBean implements Parcelable {
    private String name;
    private boolean selected;

    public LevitatedSphereSelectDialogBean() {

    }

    /**
     * Reads name then the selected byte, the same order writeToParcel writes them.
     */
    public LevitatedSphereSelectDialogBean(Parcel parcel) {
        name = parcel.readString();
        selected = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        // selected goes out as 1 or 0 and is read back as true for any non-zero byte.
        parcel.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds the type through this CREATOR, which must stay public, static and named
     * CREATOR.
     */
    public static final Creator<LevitatedSphereSelectDialogBean> CREATOR = new Creator<LevitatedSphereSelectDialogBean>() {
        @Override
        public LevitatedSphereSelectDialogBean createFromParcel(Parcel parcel) {
            return new LevitatedSphereSelectDialogBean(parcel);
        }

        @Override
        public LevitatedSphereSelectDialogBean[] newArray(int size) {
            return new LevitatedSphereSelectDialogBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
