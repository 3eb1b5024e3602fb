/*
 * Models a file listing result that extends BaseBean and adds a Data object holding a lastFileId
 * and a list of file entries. Each entry, the nested Bean, is Parcelable, and its writeToParcel
 * and Parcel constructor move its nine fields in one fixed order. Data is not Parcelable, and as a
 * non-static inner class each Data instance is tied to an enclosing ApiV2FileListBean.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.ourom.base.BaseBean;

import java.util.List;

public class ApiV2FileListBean extends BaseBean{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Creating a Data directly needs an outer instance (outer.new Data()).
     */
    public class Data{
        /**
         * An int, so a value above 2147483647 cannot be held here.
         */
        private int lastFileId;
        /**
         * Null until set; getFileList returns this same list reference, so changes to it show
         * here.
         */
        private List<Bean> fileList;

        public int getLastFileId() {
            return lastFileId;
        }

        public void setLastFileId(int lastFileId) {
            this.lastFileId = lastFileId;
        }

        public List<Bean> getFileList() {
            return fileList;
        }

        public void setFileList(List<Bean> fileList) {
            this.fileList = fileList;
        }
    }

    /**
     * Static nested, so CREATOR can build a Bean without any outer instance.
     */
    public static class Bean implements Parcelable {
        private int fileId;
        private String filename;
        private int type;
        /**
         * The only long field; it uses writeLong and readLong, and swapping either for an int call
         * would misalign every field after it.
         */
        private long size;
        private String etag;
        private int status;
        private int parentFileId;
        private int category;
        private int trashed;

        /**
         * Reads in the order writeToParcel wrote: int, string, int, long, string, then four ints;
         * reordering either side shifts all later values.
         */
        public Bean(Parcel parcel) {
            fileId = parcel.readInt();
            filename = parcel.readString();
            type = parcel.readInt();
            size = parcel.readLong();
            etag = parcel.readString();
            status = parcel.readInt();
            parentFileId = parcel.readInt();
            category = parcel.readInt();
            trashed = parcel.readInt();
        }

        /**
         * Leaves every int and size at 0 and both strings null.
         */
        public Bean() {

        }

        @Override

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(fileId);
            parcel.writeString(filename);
            parcel.writeInt(type);
            parcel.writeLong(size);
            parcel.writeString(etag);
            parcel.writeInt(status);
            parcel.writeInt(parentFileId);
            parcel.writeInt(category);
            parcel.writeInt(trashed);
        }

        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Parcel finds this by the exact public static final name CREATOR when it reads a Bean or
         * a list of them.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel parcel) {
                return new Bean(parcel);
            }
            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };


        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getEtag() {
            return etag;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getParentFileId() {
            return parentFileId;
        }

        public void setParentFileId(int parentFileId) {
            this.parentFileId = parentFileId;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getTrashed() {
            return trashed;
        }

        public void setTrashed(int trashed) {
            this.trashed = trashed;
        }
    }
}
