/*
 * Holds one contact person's record as plain fields and moves it between Android components
 * through a Parcel, or through Java serialization. Callers fill it with the no-arg constructor and
 * setters. The Parcelable path is writeToParcel on the sending side and CREATOR, which calls the
 * protected Parcel constructor, on the receiving side. Both methods walk the fields in the same
 * fixed order, and that shared order is the only thing that lets the reader find each value.
 */
package com.garnera.ddt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseContactBean implements Parcelable, Serializable {

    /**
     * Leaves every field null or zero except relativeType, which keeps its "3" initializer.
     */
    public BaseContactBean() {
    }

    /**
     * relativeId : 关系人ID
     * relativeName : 姓名
     * relativeJob : 职务
     * relativeCardNo : 身份证号码
     * relativePhone : 关系人手机号
     * relativeWorkUnitAddrStr : 工作单位地址描述，直接展示用，不用重新请求地址接口
     * relativeWorkUnitAddr : 工作单位地址ID
     * relativeWorkUnit : 工作单位地址明细
     * relativeRelationship : 与关系人关系
     * relativeKnown : 认识方式
     * relativeRemarks : 其他备注
     * relativeType : 关系人类型
     * userId : signuserid
     */


    private String relativeCardNo;
    private String relativeId;
    private String relativeJob;
    private String relativeKnown;
    private String relativeName;
    private String relativePhone;
    private String relativeRelationship;
    private String relativeRemarks;
    /**
     * The "3" default applies only to beans built with the no-arg constructor. The Parcel
     * constructor overwrites it with whatever was written, including null if a caller had set
     * null.
     */
    private String relativeType="3";
    private String relativeWorkUnit;
    private String relativeWorkUnitAddr;
    private String relativeWorkUnitAddrStr;
    private String userId;
    /**
     * mustKeyCount and versionCode are plain int values that this class only stores and carries
     * through the parcel. Nothing here computes or checks them.
     */
    private int mustKeyCount;
    private int versionCode;
    /**
     * Stored and returned unchanged, with no substitute for blank values.
     */
    private String completeness;

    /**
     * Reads thirteen strings, then mustKeyCount and versionCode as ints, then completeness, in
     * exactly the order writeToParcel writes them. A Parcel carries no field names, so adding,
     * removing or moving a field on one side only shifts every later value. For example, swapping
     * the two readInt calls would silently exchange mustKeyCount and versionCode.
     */
    protected BaseContactBean(Parcel in) {
        relativeCardNo = in.readString();
        relativeId = in.readString();
        relativeJob = in.readString();
        relativeKnown = in.readString();
        relativeName = in.readString();
        relativePhone = in.readString();
        relativeRelationship = in.readString();
        relativeRemarks = in.readString();
        relativeType = in.readString();
        relativeWorkUnit = in.readString();
        relativeWorkUnitAddr = in.readString();
        relativeWorkUnitAddrStr = in.readString();
        userId = in.readString();
        mustKeyCount = in.readInt();
        versionCode = in.readInt();
        completeness = in.readString();
    }

    /**
     * Write side of the field order that the Parcel constructor reads back. The flags are ignored
     * because every field is a String or an int.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(relativeCardNo);
        dest.writeString(relativeId);
        dest.writeString(relativeJob);
        dest.writeString(relativeKnown);
        dest.writeString(relativeName);
        dest.writeString(relativePhone);
        dest.writeString(relativeRelationship);
        dest.writeString(relativeRemarks);
        dest.writeString(relativeType);
        dest.writeString(relativeWorkUnit);
        dest.writeString(relativeWorkUnitAddr);
        dest.writeString(relativeWorkUnitAddrStr);
        dest.writeString(userId);
        dest.writeInt(mustKeyCount);
        dest.writeInt(versionCode);
        dest.writeString(completeness);
    }

    @Override
    public int describeContents() {
        // Zero because the bean holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild beans from a Parcel. newArray only allocates an
     * array of nulls for the framework to fill.
     */
    public static final Creator<BaseContactBean> CREATOR = new Creator<BaseContactBean>() {
        @Override
        public BaseContactBean createFromParcel(Parcel in) {
            return new BaseContactBean(in);
        }

        @Override
        public BaseContactBean[] newArray(int size) {
            return new BaseContactBean[size];
        }
    };

    public String getRelativeCardNo() {
        return relativeCardNo;
    }

    public void setRelativeCardNo(String relativeCardNo) {
        this.relativeCardNo = relativeCardNo;
    }

    public String getRelativeId() {
        return relativeId;
    }

    public void setRelativeId(String relativeId) {
        this.relativeId = relativeId;
    }

    public String getRelativeJob() {
        return relativeJob;
    }

    public void setRelativeJob(String relativeJob) {
        this.relativeJob = relativeJob;
    }

    public String getRelativeKnown() {
        return relativeKnown;
    }

    public void setRelativeKnown(String relativeKnown) {
        this.relativeKnown = relativeKnown;
    }

    public String getRelativeName() {
        return relativeName;
    }

    public void setRelativeName(String relativeName) {
        this.relativeName = relativeName;
    }

    public String getRelativePhone() {
        return relativePhone;
    }

    public void setRelativePhone(String relativePhone) {
        this.relativePhone = relativePhone;
    }

    public String getRelativeRelationship() {
        return relativeRelationship;
    }

    public void setRelativeRelationship(String relativeRelationship) {
        this.relativeRelationship = relativeRelationship;
    }

    public String getRelativeRemarks() {
        return relativeRemarks;
    }

    public void setRelativeRemarks(String relativeRemarks) {
        this.relativeRemarks = relativeRemarks;
    }

    public String getRelativeType() {
        return relativeType;
    }

    public void setRelativeType(String relativeType) {
        this.relativeType = relativeType;
    }

    public String getRelativeWorkUnit() {
        return relativeWorkUnit;
    }

    public void setRelativeWorkUnit(String relativeWorkUnit) {
        this.relativeWorkUnit = relativeWorkUnit;
    }

    public String getRelativeWorkUnitAddr() {
        return relativeWorkUnitAddr;
    }

    public void setRelativeWorkUnitAddr(String relativeWorkUnitAddr) {
        this.relativeWorkUnitAddr = relativeWorkUnitAddr;
    }

    public String getRelativeWorkUnitAddrStr() {
        return relativeWorkUnitAddrStr;
    }

    public void setRelativeWorkUnitAddrStr(String relativeWorkUnitAddrStr) {
        this.relativeWorkUnitAddrStr = relativeWorkUnitAddrStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public int getMustKeyCount() {
        return mustKeyCount;
    }

    public void setMustKeyCount(int mustKeyCount) {
        this.mustKeyCount = mustKeyCount;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getCompleteness() {
        return completeness;
    }

    public void setCompleteness(String completeness) {
        this.completeness = completeness;
    }
}
