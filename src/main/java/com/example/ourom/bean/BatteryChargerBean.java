/*
 * Holds three strings (a reset value, a stop value and a path) and can travel through an Android
 * Parcel. They are set together by the three-argument constructor or one by one through setters.
 * writeToParcel writes resetValue, stopValue, path in that order, and the Parcel constructor used
 * by CREATOR reads them back in the same order.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class BatteryChargerBean implements Parcelable {

    private String resetValue;
    private String stopValue;
    private String path;
    public String getStopValue() {
        return stopValue;
    }

    public void setStopValue(String stopValue) {
        this.stopValue = stopValue;
    }

    public String getResetValue() {
        return resetValue;
    }

    public void setResetValue(String resetValue) {
        this.resetValue = resetValue;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
    /**
     * The argument order is reset, stop, path; passing stop first would swap the two values with
     * no error, since all three are strings.
     */
    public BatteryChargerBean(String resetValue, String stopValue, String path) {
        this.resetValue = resetValue;
        this.stopValue = stopValue;
        this.path = path;
    }

    public BatteryChargerBean() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(resetValue);
        parcel.writeString(stopValue);
        parcel.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    //实现Parcelable接口
    public static final Creator<BatteryChargerBean> CREATOR = new Creator<BatteryChargerBean>() {
        @Override
        public BatteryChargerBean createFromParcel(Parcel parcel) {
            return new BatteryChargerBean(parcel);
        }

        @Override
        public BatteryChargerBean[] newArray(int size) {    //对象数组。
            return new BatteryChargerBean[size];
        }
    };

    /**
     * A field written as null comes back as null here.
     */
    public BatteryChargerBean(Parcel parcel) {
        //从parcel对象中取值，一定要按照先进先出的顺序读取！
        resetValue = parcel.readString();
        stopValue = parcel.readString();
        path = parcel.readString();
    }
}
