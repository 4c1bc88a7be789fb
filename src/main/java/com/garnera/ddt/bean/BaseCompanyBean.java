/*
 * Company and employment details of a loan applicant, passed around as a Parcelable and marked
 * Serializable. Parceling covers only the nineteen fields from userId to versionCode. orgId,
 * prodType, customerId, media and pathMap are not written, so after a trip through a Parcel they
 * come back null or 0. getCompleteness and getPathMap supply defaults instead of blanks or null.
 * The nested PathMapEntity maps image lists from JSON keys through Gson.
 */
package com.garnera.ddt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseCompanyBean implements Parcelable, Serializable {

    private String userId;
    private String companyJoinDateStr;
    private String companyPayDate;
    private String loanId;
    private String companyName;
    private String companyAddr;
    private String companyAddrStr;
    private String companyPhone;
    private String companyType;
    private String workingYears;
    private String companyDepartment;
    private String companyJob;
    private String companySalary;
    private String companyPaymentMethod;
    private String socialSecurityNo;
    private String draftId;
    private String action;
    private String completeness;
    private int versionCode;

    private String orgId; // 用户所属机构id
    private String prodType; // 所获取合同的类型
    /**
     * A long that defaults to 0 and is not carried through a Parcel.
     */
    private long customerId;
    private List<ImageBaseBean> media;
    /**
     * Created by getPathMap on first access, so callers never receive null from that getter.
     */
    private PathMapEntity pathMap;

    public BaseCompanyBean() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later value.
     */
    protected BaseCompanyBean(Parcel in) {
        userId = in.readString();
        companyJoinDateStr = in.readString();
        companyPayDate = in.readString();
        loanId = in.readString();
        companyName = in.readString();
        companyAddr = in.readString();
        companyAddrStr = in.readString();
        companyPhone = in.readString();
        companyType = in.readString();
        workingYears = in.readString();
        companyDepartment = in.readString();
        companyJob = in.readString();
        companySalary = in.readString();
        companyPaymentMethod = in.readString();
        socialSecurityNo = in.readString();
        draftId = in.readString();
        action = in.readString();
        completeness = in.readString();
        // versionCode is the only int and comes last, read with readInt to match writeInt.
        versionCode = in.readInt();
    }

    /**
     * Parcelable needs this CREATOR to rebuild instances. newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Creator<BaseCompanyBean> CREATOR = new Creator<BaseCompanyBean>() {
        @Override
        public BaseCompanyBean createFromParcel(Parcel in) {
            return new BaseCompanyBean(in);
        }

        @Override
        public BaseCompanyBean[] newArray(int size) {
            return new BaseCompanyBean[size];
        }
    };

    /**
     * The accessors below store and return values unchanged; only getCompleteness and getPathMap
     * add defaults.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyJoinDateStr() {
        return companyJoinDateStr;
    }

    public void setCompanyJoinDateStr(String companyJoinDateStr) {
        this.companyJoinDateStr = companyJoinDateStr;
    }

    public String getCompanyPayDate() {
        return companyPayDate;
    }

    public void setCompanyPayDate(String companyPayDate) {
        this.companyPayDate = companyPayDate;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public String getCompanyAddrStr() {
        return companyAddrStr;
    }

    public void setCompanyAddrStr(String companyAddrStr) {
        this.companyAddrStr = companyAddrStr;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getWorkingYears() {
        return workingYears;
    }

    public void setWorkingYears(String workingYears) {
        this.workingYears = workingYears;
    }

    public String getCompanyDepartment() {
        return companyDepartment;
    }

    public void setCompanyDepartment(String companyDepartment) {
        this.companyDepartment = companyDepartment;
    }

    public String getCompanyJob() {
        return companyJob;
    }

    public void setCompanyJob(String companyJob) {
        this.companyJob = companyJob;
    }

    public String getCompanySalary() {
        return companySalary;
    }

    public void setCompanySalary(String companySalary) {
        this.companySalary = companySalary;
    }

    public String getCompanyPaymentMethod() {
        return companyPaymentMethod;
    }

    public void setCompanyPaymentMethod(String companyPaymentMethod) {
        this.companyPaymentMethod = companyPaymentMethod;
    }

    public String getSocialSecurityNo() {
        return socialSecurityNo;
    }

    public void setSocialSecurityNo(String socialSecurityNo) {
        this.socialSecurityNo = socialSecurityNo;
    }

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCompleteness() {
        // When AppUtils.isBlank reports the value as blank, "0%" is returned instead. The field
        // keeps its raw value, and writeToParcel writes that raw value.
        return AppUtils.isBlank(completeness) ? "0%" : completeness;
    }

    public void setCompleteness(String completeness) {
        this.completeness = completeness;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these nineteen fields are written. A new field must be added here and in the Parcel
        // constructor at the same position, or it will not survive parceling.
        dest.writeString(userId);
        dest.writeString(companyJoinDateStr);
        dest.writeString(companyPayDate);
        dest.writeString(loanId);
        dest.writeString(companyName);
        dest.writeString(companyAddr);
        dest.writeString(companyAddrStr);
        dest.writeString(companyPhone);
        dest.writeString(companyType);
        dest.writeString(workingYears);
        dest.writeString(companyDepartment);
        dest.writeString(companyJob);
        dest.writeString(companySalary);
        dest.writeString(companyPaymentMethod);
        dest.writeString(socialSecurityNo);
        dest.writeString(draftId);
        dest.writeString(action);
        dest.writeString(completeness);
        dest.writeInt(versionCode);
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public List<ImageBaseBean> getMedia() {
        return media;
    }

    public void setMedia(List<ImageBaseBean> media) {
        this.media = media;
    }

    /**
     * Creates and stores an empty PathMapEntity on first read, so this getter changes the bean the
     * first time it is called.
     */
    public PathMapEntity getPathMap() {
        if (pathMap == null) {
            pathMap = new PathMapEntity();
        }
        return pathMap;
    }

    public void setPathMap(PathMapEntity pathMap) {
        this.pathMap = pathMap;
    }

    /**
     * Holds image lists keyed in JSON by the SerializedName strings. Each getter creates and
     * stores an empty list when its field is null, so items added through a returned list are
     * kept.
     */
    public static class PathMapEntity implements Serializable {

        /**
         * The Java field names differ from the JSON keys, so Gson matches on the annotation
         * string. Changing that string changes which key is read.
         */
        @SerializedName("203_17")
        private List<ImageBaseBean> _$203_17;
        @SerializedName("203_18")
        private List<ImageBaseBean> _$203_18;
        /**
         * The three lists from here down are declared as ArrayList rather than List, so their
         * setters require an ArrayList.
         */
        @SerializedName("201_17")
        private ArrayList<ImageBaseBean> _$201_17;
        @SerializedName("201_18")
        private ArrayList<ImageBaseBean> _$201_18;
        @SerializedName("201_6")
        private ArrayList<ImageBaseBean> _$201_6;

        /**
         * Like the other objectFromData methods, this builds a fresh Gson and returns null for
         * null or empty input.
         */
        public static PathMapEntity objectFromData(String str) {

            return new Gson().fromJson(str, PathMapEntity.class);
        }

        /**
         * A key missing from the JSON still yields an empty list here rather than null.
         */
        public List<ImageBaseBean> get_$203_17() {
            if (_$203_17 == null) {
                _$203_17 = new ArrayList<>();
            }
            return _$203_17;
        }

        public void set_$203_17(List<ImageBaseBean> _$203_17) {
            this._$203_17 = _$203_17;
        }

        public List<ImageBaseBean> get_$203_18() {
            if (_$203_18 == null) {
                _$203_18 = new ArrayList<>();
            }
            return _$203_18;
        }

        public void set_$203_18(List<ImageBaseBean> _$203_18) {
            this._$203_18 = _$203_18;
        }

        public ArrayList<ImageBaseBean> get_$201_17() {
            if (_$201_17 == null) {
                _$201_17 = new ArrayList<>();
            }
            return _$201_17;
        }

        public void set_$201_17(ArrayList<ImageBaseBean> _$201_17) {
            this._$201_17 = _$201_17;
        }

        public ArrayList<ImageBaseBean> get_$201_18() {
            if (_$201_18 == null) {
                _$201_18 = new ArrayList<>();
            }
            return _$201_18;
        }

        public void set_$201_18(ArrayList<ImageBaseBean> _$201_18) {
            this._$201_18 = _$201_18;
        }

        public ArrayList<ImageBaseBean> get_$201_6() {
            if (_$201_6 == null) {
                _$201_6 = new ArrayList<>();
            }
            return _$201_6;
        }

        public void set_$201_6(ArrayList<ImageBaseBean> _$201_6) {
            this._$201_6 = _$201_6;
        }
    }
}
