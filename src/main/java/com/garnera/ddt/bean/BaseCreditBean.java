/*
 * Holds a borrower's credit-card summary for one loan, together with lists of attached images, and
 * moves it between Android components through a Parcel or Java serialization. writeToParcel and
 * the protected Parcel constructor walk the scalar fields and the media list in the same fixed
 * order, and CREATOR ties the reading side to the framework. pathMap is not carried in the parcel.
 * It is reached only through getPathMap, which creates an empty PathMapEntity on demand.
 * PathMapEntity in turn groups image lists under JSON keys given by @SerializedName, and each of
 * its getters creates its list lazily, so callers can add to it directly.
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

public class BaseCreditBean implements Parcelable,Serializable{

    /**
     * Leaves the strings and media null, the numbers zero and creditAuth false. pathMap also stays
     * null until getPathMap is first called.
     */
    public BaseCreditBean() {
    }

    /**
     * loanId : 放款单ID
     * creditCardsCount : 贷记卡总张数
     * creditMaxCreditLimit : 最高透支额
     * creditTotalAmount : 信用卡总额度
     * creditTotalLoan : 信用卡总负债
     * userId : 用户ID
     * action : 用产品null来判断添加还是修改，有则修改无则添加
     * infoType : 0
     */

    private String loanId;
    private String creditCardsCount;
    private String creditMaxCreditLimit;
    private String creditMonthlyRepayment;//信用卡月还款额
    private String creditTotalAmount;
    private String creditTotalLoan;
    private String draftId;
    private String userId;
    private String action;
    private String infoType;
    private String completeness;
    private int versionCode;

    private String orgId;
    private String prodType;
    /**
     * Travels through the parcel as a single byte, because the Parcel calls used here have no
     * boolean form.
     */
    private boolean creditAuth=false;
    private long customerId;
    /**
     * After a parcel round trip this is a new list built from ImageBaseBean.CREATOR. A null list
     * is written as a null marker and comes back as null, not as an empty list.
     */
    private List<ImageBaseBean> media;
    private int keyCount;

    /**
     * Neither writeToParcel nor the Parcel constructor touches this field, so a bean rebuilt from
     * a parcel starts with it null. getPathMap then gives that bean a fresh, empty entity.
     */
    private PathMapEntity pathMap;

    /**
     * Read order must match writeToParcel exactly. It is eleven strings through completeness, then
     * versionCode, orgId, prodType, customerId as a long, keyCount, the creditAuth byte and
     * finally the media list. A mismatch in any type or position corrupts every value after it;
     * for example, reading customerId with readInt would misalign keyCount and everything that
     * follows.
     */
    protected BaseCreditBean(Parcel in) {
        loanId = in.readString();
        creditCardsCount = in.readString();
        creditMaxCreditLimit = in.readString();
        creditMonthlyRepayment = in.readString();
        creditTotalAmount = in.readString();
        creditTotalLoan = in.readString();
        draftId = in.readString();
        userId = in.readString();
        action = in.readString();
        infoType = in.readString();
        completeness = in.readString();
        versionCode = in.readInt();
        orgId = in.readString();
        prodType = in.readString();
        customerId = in.readLong();
        keyCount = in.readInt();
        // Any nonzero byte means true. writeToParcel only ever writes 1 or 0.
        creditAuth = in.readByte() != 0;
        media = in.createTypedArrayList(ImageBaseBean.CREATOR);
    }

    /**
     * Write side of the order described at the Parcel constructor. completeness is written raw,
     * not through getCompleteness, so a blank value stays blank on the receiving side.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loanId);
        dest.writeString(creditCardsCount);
        dest.writeString(creditMaxCreditLimit);
        dest.writeString(creditMonthlyRepayment);
        dest.writeString(creditTotalAmount);
        dest.writeString(creditTotalLoan);
        dest.writeString(draftId);
        dest.writeString(userId);
        dest.writeString(action);
        dest.writeString(infoType);
        dest.writeString(completeness);
        dest.writeInt(versionCode);
        dest.writeString(orgId);
        dest.writeString(prodType);
        dest.writeLong(customerId);
        dest.writeInt(keyCount);
        // true becomes 1 and false becomes 0, which the != 0 test on read turns back into the same
        // boolean.
        dest.writeByte((byte) (creditAuth ? 1 : 0));
        dest.writeTypedList(media);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Static CREATOR through which Android rebuilds beans from a Parcel. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<BaseCreditBean> CREATOR = new Creator<BaseCreditBean>() {
        @Override
        public BaseCreditBean createFromParcel(Parcel in) {
            return new BaseCreditBean(in);
        }

        @Override
        public BaseCreditBean[] newArray(int size) {
            return new BaseCreditBean[size];
        }
    };

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getCreditCardsCount() {
        return creditCardsCount;
    }

    public void setCreditCardsCount(String creditCardsCount) {
        this.creditCardsCount = creditCardsCount;
    }

    public String getCreditMaxCreditLimit() {
        return creditMaxCreditLimit;
    }

    public void setCreditMaxCreditLimit(String creditMaxCreditLimit) {
        this.creditMaxCreditLimit = creditMaxCreditLimit;
    }

    public String getCreditMonthlyRepayment() {
        return creditMonthlyRepayment;
    }

    public void setCreditMonthlyRepayment(String creditMonthlyRepayment) {
        this.creditMonthlyRepayment = creditMonthlyRepayment;
    }

    public String getCreditTotalAmount() {
        return creditTotalAmount;
    }

    public void setCreditTotalAmount(String creditTotalAmount) {
        this.creditTotalAmount = creditTotalAmount;
    }

    public String getCreditTotalLoan() {
        return creditTotalLoan;
    }

    public void setCreditTotalLoan(String creditTotalLoan) {
        this.creditTotalLoan = creditTotalLoan;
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

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getCompleteness() {
        // Returns the literal "0%" whenever AppUtils.isBlank reports the stored value blank,
        // otherwise the stored string unchanged. For example, after setCompleteness("60%") the
        // getter returns "60%". The setter and the parcel both keep the raw value, so only readers
        // that go through this getter see the "0%" substitute.
        return AppUtils.isBlank(completeness)?"0%":completeness;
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


    public boolean getCreditAuth() {
        return creditAuth;
    }

    public void setCreditAuth(boolean creditAuth) {
        this.creditAuth = creditAuth;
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

    public int getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }

    public void setMedia(List<ImageBaseBean> media) {
        this.media = media;
    }

    public PathMapEntity getPathMap() {
        // Lazy creation means this getter never returns null, and the object it returns is the
        // live field. Changes made to it through its getters are therefore visible on this bean
        // without calling setPathMap.
        if (pathMap==null){
           pathMap= new PathMapEntity();
        }
        return pathMap;
    }

    public void setPathMap(PathMapEntity pathMap) {
        this.pathMap = pathMap;
    }

    public static class PathMapEntity implements Serializable{

        /**
         * 房产证/完税证明/契税证明/他项权证明
         */
        @SerializedName(value = "201_17")
        private ArrayList<ImageBaseBean> _$201_17;

        /**
         * 结婚证/离婚证/户口簿/其他
         */
        @SerializedName(value = "201_18")
        private ArrayList<ImageBaseBean> _$201_18;

        /**
         * 信用卡账单
         */
        @SerializedName(value = "203_21")
        private List<ImageBaseBean>_$203_21;


        /**
         * 贷款合同/还款明细/抵押物有关证件
         */
        @SerializedName(value = "203_6")
        private List<ImageBaseBean>_$203_6;

        /**
         *贷款合同/还款明细/抵押物有关证件
         */
        @SerializedName(value = "201_21")
        private ArrayList<ImageBaseBean> _$201_21;


        /**
         *                       询问卡
         */

        @SerializedName(value = "201_6")
        private ArrayList<ImageBaseBean> _$201_6;

        /**
         * 征信资料
         */
        @SerializedName(value = "201_23")
        private ArrayList<ImageBaseBean> _$201_23;

        public static PathMapEntity objectFromData(String str) {
            // Builds a new Gson for each call and maps the annotated keys onto the fields. Gson
            // returns null for a null input string, and malformed JSON makes it throw a
            // JsonSyntaxException, so callers must handle both.
            return new Gson().fromJson(str, PathMapEntity.class);
        }

        public ArrayList<ImageBaseBean> get_$201_17() {
            // The null check replaces a missing list with a new empty ArrayList and stores it. The
            // caller therefore gets the same list on every call and can add images to it directly.
            // Every list getter in this class follows this pattern.
            if (_$201_17==null){
                _$201_17=new ArrayList<>();
            }
            return _$201_17;
        }

        /**
         * Passing null is allowed. The next get_$201_17 call then installs and returns a fresh
         * empty list instead.
         */
        public void set_$201_17(ArrayList<ImageBaseBean> _$201_17) {
            this._$201_17 = _$201_17;
        }

        public ArrayList<ImageBaseBean> get_$201_18() {
            if (_$201_18==null){
                _$201_18=new ArrayList<>();
            }
            return _$201_18;
        }

        public void set_$201_18(ArrayList<ImageBaseBean> _$201_18) {
            this._$201_18 = _$201_18;
        }

        public List<ImageBaseBean> get_$203_21() {
            // Declared as List, so the setter accepts any List implementation. Only the lazy
            // default created here is an ArrayList.
            if (_$203_21==null){
                _$203_21=new ArrayList<>();
            }
            return _$203_21;
        }

        public void set_$203_21(List<ImageBaseBean> _$203_21) {
            this._$203_21 = _$203_21;
        }

        public List<ImageBaseBean> get_$203_6() {
            // Same lazy default as the other getters. A list passed to the setter is returned as
            // is, so an unmodifiable list given there will reject additions made through this
            // getter.
            if (_$203_6==null){
                _$203_6=new ArrayList<>();
            }
            return _$203_6;
        }

        public void set_$203_6(List<ImageBaseBean> _$203_6) {
            this._$203_6 = _$203_6;
        }

        public ArrayList<ImageBaseBean> get_$201_21() {
            if (_$201_21==null){
                _$201_21=new ArrayList<>();
            }
            return _$201_21;
        }

        public void set_$201_21(ArrayList<ImageBaseBean> _$201_21) {
            this._$201_21 = _$201_21;
        }

        public ArrayList<ImageBaseBean> get_$201_6() {
            if (_$201_6==null){
                _$201_6=new ArrayList<>();
            }
            return _$201_6;
        }

        public void set_$201_6(ArrayList<ImageBaseBean> _$201_6) {
            this._$201_6 = _$201_6;
        }

        public ArrayList<ImageBaseBean> get_$201_23() {
            if (_$201_23==null){
                _$201_23=new ArrayList<>();
            }
            return _$201_23;
        }

        public void set_$201_23(ArrayList<ImageBaseBean> _$201_23) {
            this._$201_23 = _$201_23;
        }
    }
}
