/* Stand-in for vincent MultiType-FilePicker (not served): a picked file on local storage. */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseFile implements Parcelable {
    /**
     * Only name, path and size are kept and parcelled, unlike the library's BaseFile, which also
     * carries id, bucket and date.
     */
    private String name;
    private String path;
    private long size;

    public BaseFile() {
    }

    protected BaseFile(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
