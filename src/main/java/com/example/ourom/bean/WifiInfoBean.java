/*
 * Carries a Wi-Fi SSID, pre-shared key and security mode as strings and makes them Parcelable so
 * Android can pass them between components. writeToParcel writes the three strings in the order
 * ssid, preSharedKey, securityMode, and the Parcel constructor reads them back in that same order.
 * Any new field must therefore be written and read at the same position in both methods.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiInfoBean implements Parcelable {
    private String ssid = "Unknown";
    private String preSharedKey = "Unknown";
    private String securityMode = "Unknown";

    public WifiInfoBean(Parcel in) {
        ssid = in.readString();
        preSharedKey = in.readString();
        securityMode = in.readString();
    }

    public WifiInfoBean(String ssid, String preSharedKey, String securityMode) {
        this.ssid = ssid;
        this.preSharedKey = preSharedKey;
        this.securityMode = securityMode;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPreSharedKey() {
        return preSharedKey;
    }

    public void setPreSharedKey(String preSharedKey) {
        this.preSharedKey = preSharedKey;
    }

    public String getSecurityMode() {
        return securityMode;
    }

    public void setSecurityMode(String securityMode) {
        this.securityMode = securityMode;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays, so the
     * field must stay public, static and named CREATOR.
     */
    public static final Creator<WifiInfoBean> CREATOR = new Creator<WifiInfoBean>() {
        @Override
        public WifiInfoBean createFromParcel(Parcel in) {
            return new WifiInfoBean(in);
        }

        @Override
        public WifiInfoBean[] newArray(int size) {
            return new WifiInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(preSharedKey);
        dest.writeString(securityMode);
    }
}
