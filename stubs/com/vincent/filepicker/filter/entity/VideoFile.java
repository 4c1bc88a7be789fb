/* Stand-in for vincent MultiType-FilePicker (not served): a picked video and its thumbnail. */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoFile extends BaseFile {
    /**
     * Only the thumbnail is added, unlike the library's VideoFile, which also holds the duration.
     */
    private String thumbnail;

    public VideoFile() {
    }

    protected VideoFile(Parcel in) {
        super(in);
        thumbnail = in.readString();
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(thumbnail);
    }

    public static final Parcelable.Creator<VideoFile> CREATOR = new Parcelable.Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
