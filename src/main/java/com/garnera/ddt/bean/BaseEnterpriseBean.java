/*
 * Holds one enterprise-information record for a loan draft, made of string fields, two int
 * counters and lists of images, and carries it between Android components through both Parcelable
 * and Java serialization. The Parcel constructor and writeToParcel must visit the same fields in
 * the same order, because a Parcel is read back by position. Image attachments sit in the nested
 * PathMapEntity, whose JSON keys are bound by Gson annotations. getPathMap and the entity's list
 * getters create empty containers on demand, so callers get no null from them. getCompleteness
 * replaces a blank stored value with a default.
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

public class BaseEnterpriseBean implements Parcelable, Serializable {
    private String loanId;
    private String enterpriseRent;
    private String enterpriseShares;
    private String enterpriseFieldType;
    private String enterpriseType;
    private String enterpriseYears;
    private String enterpriseJob;

    private String draftId;
    private String userId;

    private String action;
    private String enterpriseName;
    private String enterpriseAddr;
    private String enterpriseAddrStr;
    private String enterprisePhone;
    private String enterpriseRegDateStr;
    private String enterpriseMonthlyTurnover;

    /**
     * Raw value exactly as set; callers read it through getCompleteness, which swaps a blank value
     * for "0%".
     */
    private String completeness;
    /**
     * Created on first use by getPathMap and never written to the Parcel, so a copy rebuilt from a
     * Parcel starts without it.
     */
    private PathMapEntity pathMap;
    /**
     * Both int counters default to 0 and are the last two values in the Parcel.
     */
    private int versionCode;
    private int mustKeyCount;

    public BaseEnterpriseBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. enterpriseJob occurs twice in
     * that sequence, so it is read twice here to keep every later field aligned with its slot; the
     * second read stores the same value again.
     */
    protected BaseEnterpriseBean(Parcel in) {
        loanId = in.readString();
        enterpriseRent = in.readString();
        enterpriseShares = in.readString();
        enterpriseFieldType = in.readString();
        enterpriseType = in.readString();
        enterpriseYears = in.readString();
        enterpriseJob = in.readString();
        draftId = in.readString();
        userId = in.readString();
        action = in.readString();
        enterpriseName = in.readString();
        enterpriseAddr = in.readString();
        enterpriseAddrStr = in.readString();
        enterpriseJob = in.readString();
        enterprisePhone = in.readString();
        enterpriseRegDateStr = in.readString();
        enterpriseMonthlyTurnover = in.readString();
        completeness = in.readString();
        versionCode = in.readInt();
        mustKeyCount = in.readInt();
    }

    /**
     * Writes 20 values: 18 strings, then two ints. pathMap, customerId, orgId, prodType and media
     * are not written, so an object rebuilt from the Parcel has them at null or 0, and getPathMap
     * then supplies an empty map.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loanId);
        dest.writeString(enterpriseRent);
        dest.writeString(enterpriseShares);
        dest.writeString(enterpriseFieldType);
        dest.writeString(enterpriseType);
        dest.writeString(enterpriseYears);
        dest.writeString(enterpriseJob);
        dest.writeString(draftId);
        dest.writeString(userId);
        dest.writeString(action);
        dest.writeString(enterpriseName);
        dest.writeString(enterpriseAddr);
        dest.writeString(enterpriseAddrStr);
        dest.writeString(enterpriseJob);
        dest.writeString(enterprisePhone);
        dest.writeString(enterpriseRegDateStr);
        dest.writeString(enterpriseMonthlyTurnover);
        dest.writeString(completeness);
        dest.writeInt(versionCode);
        dest.writeInt(mustKeyCount);
    }

    /**
     * Returns 0 because the Parcel carries only strings and ints, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<BaseEnterpriseBean> CREATOR = new Parcelable.Creator<BaseEnterpriseBean>() {
        public BaseEnterpriseBean createFromParcel(Parcel in) {
            return new BaseEnterpriseBean(in);
        }

        // Used when a typed array of these beans is unparceled; every slot starts as null.
        public BaseEnterpriseBean[] newArray(int size) {
            return new BaseEnterpriseBean[size];
        }
    };

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getEnterpriseRent() {
        return enterpriseRent;
    }

    public void setEnterpriseRent(String enterpriseRent) {
        this.enterpriseRent = enterpriseRent;
    }

    public String getEnterpriseShares() {
        return enterpriseShares;
    }

    public void setEnterpriseShares(String enterpriseShares) {
        this.enterpriseShares = enterpriseShares;
    }

    public String getEnterpriseJob() {
        return enterpriseJob;
    }

    public void setEnterpriseJob(String enterpriseJob) {
        this.enterpriseJob = enterpriseJob;
    }

    public String getEnterpriseFieldType() {
        return enterpriseFieldType;
    }

    public void setEnterpriseFieldType(String enterpriseFieldType) {
        this.enterpriseFieldType = enterpriseFieldType;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getEnterpriseYears() {
        return enterpriseYears;
    }

    public void setEnterpriseYears(String enterpriseYears) {
        this.enterpriseYears = enterpriseYears;
    }

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseAddr() {
        return enterpriseAddr;
    }

    public void setEnterpriseAddr(String enterpriseAddr) {
        this.enterpriseAddr = enterpriseAddr;
    }

    public String getEnterpriseAddrStr() {
        return enterpriseAddrStr;
    }

    public void setEnterpriseAddrStr(String enterpriseAddrStr) {
        this.enterpriseAddrStr = enterpriseAddrStr;
    }

    public String getEnterprisePhone() {
        return enterprisePhone;
    }

    public void setEnterprisePhone(String enterprisePhone) {
        this.enterprisePhone = enterprisePhone;
    }

    public String getEnterpriseRegDateStr() {
        return enterpriseRegDateStr;
    }

    public void setEnterpriseRegDateStr(String enterpriseRegDateStr) {
        this.enterpriseRegDateStr = enterpriseRegDateStr;
    }

    public String getEnterpriseMonthlyTurnover() {
        return enterpriseMonthlyTurnover;
    }

    public void setEnterpriseMonthlyTurnover(String enterpriseMonthlyTurnover) {
        this.enterpriseMonthlyTurnover = enterpriseMonthlyTurnover;
    }

    public String getCompleteness() {
        // Returns "0%" whenever AppUtils.isBlank reports the stored value blank. For example, a
        // bean built without setCompleteness yields "0%", while one set to "60%" yields "60%".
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

    /**
     * Primitive, so it reads 0 until set; it is kept out of the Parcel.
     */
    private long customerId;

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    private String orgId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getMustKeyCount() {
        return mustKeyCount;
    }

    public void setMustKeyCount(int mustKeyCount) {
        this.mustKeyCount = mustKeyCount;
    }

    //产品编码字段
    private String prodType;

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public PathMapEntity getPathMap() {
        // Creates and keeps an empty PathMapEntity on the first call, so the result is never null
        // and changes made through it stay attached to this bean.
        if (pathMap == null) {
            pathMap = new PathMapEntity();
        }
        return pathMap;
    }

    public void setPathMap(PathMapEntity pathMap) {
        this.pathMap = pathMap;
    }


    // Image lists keyed by media type code in JSON
    public static class PathMapEntity implements Serializable {
        @SerializedName("201_24")
        private ArrayList<ImageBaseBean> _$201_24;
        @SerializedName("201_25")
        private ArrayList<ImageBaseBean> _$201_25;
        @SerializedName("201_26")
        private ArrayList<ImageBaseBean> _$201_26;
        @SerializedName("201_22")
        private ArrayList<ImageBaseBean> _$201_22;
        @SerializedName("201_19")
        private ArrayList<ImageBaseBean> $201_19;

        /**
         * The 203 entries are declared as List rather than ArrayList, so their setters accept any
         * List, while their getters still create an ArrayList when the field is null.
         */
        @SerializedName("203_19")
        private List<ImageBaseBean> _$203_19;
        @SerializedName("203_18")
        private List<ImageBaseBean> _$203_18;
        @SerializedName("203_20")
        private List<ImageBaseBean> _$203_20;

        public static PathMapEntity objectFromData(String str) {
            return new Gson().fromJson(str, PathMapEntity.class);
        }

        public ArrayList<ImageBaseBean> get_$201_24() {
            // When the field is null, this getter and the ones below it create an empty list and
            // store it, so items a caller adds to the returned list stay in the entity.
            if (_$201_24 == null) {
                _$201_24 = new ArrayList<>();
            }
            return _$201_24;
        }

        /**
         * Stores the reference as given, including null; the next get call then replaces a null
         * with a new empty list.
         */
        public void set_$201_24(ArrayList<ImageBaseBean> _$201_24) {
            this._$201_24 = _$201_24;
        }

        public ArrayList<ImageBaseBean> get_$201_25() {
            if (_$201_25 == null) {
                _$201_25 = new ArrayList<>();
            }
            return _$201_25;
        }

        public void set_$201_25(ArrayList<ImageBaseBean> _$201_25) {
            this._$201_25 = _$201_25;
        }

        public ArrayList<ImageBaseBean> get_$201_26() {
            if (_$201_26 == null) {
                _$201_26 = new ArrayList<>();
            }
            return _$201_26;
        }

        public void set_$201_26(ArrayList<ImageBaseBean> _$201_26) {
            this._$201_26 = _$201_26;
        }

        public ArrayList<ImageBaseBean> get_$201_22() {
            if (_$201_22 == null) {
                _$201_22 = new ArrayList<>();
            }
            return _$201_22;
        }

        public void set_$201_22(ArrayList<ImageBaseBean> _$201_22) {
            this._$201_22 = _$201_22;
        }

        public ArrayList<ImageBaseBean> get$201_19() {
            if ($201_19 == null) {
                $201_19 = new ArrayList<>();
            }
            return $201_19;
        }

        public void set$201_19(ArrayList<ImageBaseBean> $201_19) {
            this.$201_19 = $201_19;
        }

        public List<ImageBaseBean> get_$203_19() {
            if (_$203_19 == null) {
                _$203_19 = new ArrayList<>();
            }
            return _$203_19;
        }

        public void set_$203_19(List<ImageBaseBean> _$203_19) {
            this._$203_19 = _$203_19;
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

        public List<ImageBaseBean> get_$203_20() {
            if (_$203_20 == null) {
                _$203_20 = new ArrayList<>();
            }
            return _$203_20;
        }

        public void set_$203_20(List<ImageBaseBean> _$203_20) {
            this._$203_20 = _$203_20;
        }
    }

    /**
     * Not parceled and not created on demand, so getMedia returns null until setMedia is called.
     */
    private List<ImageBaseBean> media;

    public List<ImageBaseBean> getMedia() {
        return media;
    }

    public void setMedia(List<ImageBaseBean> media) {
        this.media = media;
    }
}
