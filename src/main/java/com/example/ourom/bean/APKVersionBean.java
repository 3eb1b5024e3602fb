/*
 * Carries an app version record (a long code, a double name, a path string and a message) and lets
 * it pass through an Android Parcel. writeToParcel writes the four fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must always change together.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
public class APKVersionBean implements Parcelable {

  private long versionCode;
  /**
   * Stored as a double, so a value such as 1.10 comes back as 1.1; trailing zeros are lost when it
   * is compared or shown.
   */
  private double versionName;
  private String pathUrl;
  private String message;
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public long getVersionCode() {
    return versionCode;
  }

  public void setVersionCode(long versionCode) {
    this.versionCode = versionCode;
  }
  public double getVersionName() {
    return versionName;
  }

  public void setVersionName(double versionName) {
    this.versionName = versionName;
  }

  public String getPathUrl() {
    return pathUrl;
  }

  public void setPathUrl(String pathUrl) {
    this.pathUrl = pathUrl;
  }
  public APKVersionBean() {
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {//将值写入parcel容器中
    // Write order is long, double, string, string, and the Parcel constructor must read in exactly
    // this sequence.
    parcel.writeLong(versionCode);
    parcel.writeDouble(versionName);
    parcel.writeString(pathUrl);
    parcel.writeString(message);
  }

  @Override
  public int describeContents() {
    //描述当前对象的类型。如果有文件描述符，结果为1，其他为0；
    return 0;
  }

  //实现Parcelable接口
  public static final Creator<APKVersionBean> CREATOR = new Creator<APKVersionBean>() {
    @Override
    public APKVersionBean createFromParcel(Parcel parcel) {
      return new APKVersionBean(parcel);
    }

    @Override
    public APKVersionBean[] newArray(int size) {    //对象数组。
      return new APKVersionBean[size];
    }
  };

  /**
   * Adding a field means adding it at the same position here and in writeToParcel, or every later
   * value is read from the wrong slot.
   */
  public APKVersionBean(Parcel parcel) {
    //从parcel对象中取值，一定要按照先进先出的顺序读取！
    versionCode = parcel.readLong();
    versionName = parcel.readDouble();
    pathUrl = parcel.readString();
    message = parcel.readString();
  }
}
