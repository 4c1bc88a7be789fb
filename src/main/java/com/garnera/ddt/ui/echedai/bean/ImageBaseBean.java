/*
 * Carries one image record between screens as a Parcelable for Intents and Bundles, and is
 * Serializable as well. The Parcel constructor and writeToParcel must list the fourteen fields in
 * the same order and with the same types, two ints and twelve strings, or every later field is
 * read shifted.
 */
package com.garnera.ddt.ui.echedai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One uploaded image (media item) of a draft section, as the server lists it and as the app sends it
 * back. path is the local file shown on screen; the other fields mirror the server's JSON keys.
 */
public class ImageBaseBean implements Parcelable, Serializable {

    private String draftId;
    private String loanId;
    private String prodType;
    private String type;
    /**
     * subType and idx are ints, so an unset value is 0, while unset string fields are null.
     */
    private int subType;
    private int idx;
    private String category;
    private String mediaName;
    private String contentUrl;
    private String sContentUrl;
    private String contentSize;
    private String url;
    private String status;
    /**
     * path is public and also has accessors; both reach the same field, and it travels last in the
     * parcel.
     */
    public String path;

    public ImageBaseBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field has to go in at the same
     * position in both.
     */
    protected ImageBaseBean(Parcel in) {
        draftId = in.readString();
        loanId = in.readString();
        prodType = in.readString();
        type = in.readString();
        subType = in.readInt();
        idx = in.readInt();
        category = in.readString();
        mediaName = in.readString();
        contentUrl = in.readString();
        sContentUrl = in.readString();
        contentSize = in.readString();
        url = in.readString();
        status = in.readString();
        path = in.readString();
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild beans and arrays of them
     * from a parcel.
     */
    public static final Creator<ImageBaseBean> CREATOR = new Creator<ImageBaseBean>() {
        @Override
        public ImageBaseBean createFromParcel(Parcel in) {
            return new ImageBaseBean(in);
        }

        @Override
        public ImageBaseBean[] newArray(int size) {
            return new ImageBaseBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order of the Parcel constructor; flags are not used.
        dest.writeString(draftId);
        dest.writeString(loanId);
        dest.writeString(prodType);
        dest.writeString(type);
        dest.writeInt(subType);
        dest.writeInt(idx);
        dest.writeString(category);
        dest.writeString(mediaName);
        dest.writeString(contentUrl);
        dest.writeString(sContentUrl);
        dest.writeString(contentSize);
        dest.writeString(url);
        dest.writeString(status);
        dest.writeString(path);
    }

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    /**
     * loanId, url and status have getters but no setters, so within this class they are filled
     * only by the Parcel constructor.
     */
    public String getLoanId() {
        return loanId;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getsContentUrl() {
        return sContentUrl;
    }

    public void setsContentUrl(String sContentUrl) {
        this.sContentUrl = sContentUrl;
    }

    public String getContentSize() {
        return contentSize;
    }

    public void setContentSize(String contentSize) {
        this.contentSize = contentSize;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
