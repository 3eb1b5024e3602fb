/*
 * Carries the hour and minute picked in TimeSelectDialog as strings, and implements Parcelable so
 * it can travel in a Bundle. The Parcel constructor reads the fields in the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.example.ourom.eventbusbean;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeSelectDialogSelectBean implements Parcelable {
    private String hour;
    private String minute;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public TimeSelectDialogSelectBean() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is hour then minute; any change here needs the same change in the Parcel
        // constructor, or the values are read into the wrong fields.
        dest.writeString(this.hour);
        dest.writeString(this.minute);
    }

    public TimeSelectDialogSelectBean(Parcel in) {
        this.hour = in.readString();
        this.minute = in.readString();
    }

    public static final Parcelable.Creator<TimeSelectDialogSelectBean> CREATOR = new Parcelable.Creator<TimeSelectDialogSelectBean>() {
        @Override
        public TimeSelectDialogSelectBean createFromParcel(Parcel source) {
            return new TimeSelectDialogSelectBean(source);
        }

        @Override
        public TimeSelectDialogSelectBean[] newArray(int size) {
            return new TimeSelectDialogSelectBean[size];
        }
    };
}
