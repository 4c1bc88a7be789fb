/*
 * Holds one vehicle-loan record (loan and owner ids, vehicle registration card fields, purchase
 * and insurance details, and attached images) and carries it between Android components through
 * Parcel as well as through Java serialization. The Parcel constructor and writeToParcel must read
 * and write the same fields in the same order, because a Parcel is a flat stream with no field
 * names. Images come in two shapes: the flat media list, which is parceled, and PathMapEntity,
 * which groups lists under JSON keys and is filled by Gson. getCompleteness and getPathMap
 * substitute defaults instead of returning blank or null.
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

/**
 * Serializable copies every field, pathMap included, provided the objects it reaches are
 * serializable too; Parcel copies only what writeToParcel writes.
 */
public class BaseVehicleBean implements Parcelable, Serializable {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls for typed-array reads.
     */
    public static final Creator<BaseVehicleBean> CREATOR = new Creator<BaseVehicleBean>() {
        @Override
        public BaseVehicleBean createFromParcel(Parcel in) {
            return new BaseVehicleBean(in);
        }

        @Override
        public BaseVehicleBean[] newArray(int size) {
            return new BaseVehicleBean[size];
        }
    };
    private String loanId;//车贷单编号
    private String carProperties;//车辆状态
    private double loanMoney;//贷款额度
    private String draftId; // 草稿id
    private String userId;//用户id
    private String carCardPlateNo;//车牌号
    private String action;//操作
    private String carCardBrand;//品牌
    private String carCardRegDateStr;
    private String carCardPublishDateStr;
    private String carCardVin;//vin码
    private String carCardVen;
    private String carCardType;
    private String carCardUrl;
    private String carCardSuccess;
    private String carCardSize;
    private String carBrand; //车品牌
    private String carSeries;//车系列
    private String carOwnership;//所有人
    private String carPurchaseDateStr;//购车时间
    private String car1stRegDateStr;//首次登记日期
    /**
     * Starts as an empty string only for objects built with the no-argument constructor; a Parcel
     * copy takes whatever was written, which may be null.
     */
    private String carPurchasePrice = "";//购车价格
    private String carTimes;
    private String carInsurancePolicyNo;//保险单号
    private String completeness;//资料完整度
    private int versionCode;
    private String orgId;//机构id
    private String prodType;//产品类型
    private long customerId;//客户id
    /**
     * Flat image list; the no-argument constructor starts it empty, but setMedia or a Parcel read
     * can leave it null.
     */
    private List<ImageBaseBean> media;
    /**
     * Not written to the Parcel; getPathMap creates an empty instance on demand whenever this is
     * null.
     */
    private PathMapEntity pathMap;
    private String carColor;
    private String carNature;
    private String carRegModel;
    private String carApprovedPassenger;
    private String carDrivingPosition;
    private String carFuel;

    /**
     * Starts media as an empty list so callers can add images without a null check; the other
     * fields stay null, 0 or 0.0, except carPurchasePrice.
     */
    public BaseVehicleBean() {
        media = new ArrayList<>();
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, which differs from declaration
     * order (draftId and userId come before loanMoney). A field added or moved here must be added
     * or moved identically there, or every later value is read from the wrong offset. pathMap is
     * not read, so it stays null until getPathMap is called.
     */
    protected BaseVehicleBean(Parcel in) {
        loanId = in.readString();
        carProperties = in.readString();
        draftId = in.readString();
        userId = in.readString();
        loanMoney = in.readDouble();
        carCardPlateNo = in.readString();
        action = in.readString();
        carCardBrand = in.readString();
        carCardRegDateStr = in.readString();
        carCardPublishDateStr = in.readString();
        carCardVin = in.readString();
        carCardVen = in.readString();
        carCardType = in.readString();
        carCardUrl = in.readString();
        carCardSuccess = in.readString();
        carCardSize = in.readString();
        carBrand = in.readString();
        carSeries = in.readString();
        carOwnership = in.readString();
        carPurchaseDateStr = in.readString();
        car1stRegDateStr = in.readString();
        carPurchasePrice = in.readString();
        carTimes = in.readString();
        carInsurancePolicyNo = in.readString();
        completeness = in.readString();
        versionCode = in.readInt();
        orgId = in.readString();
        prodType = in.readString();
        carColor = in.readString();
        carNature = in.readString();
        carRegModel = in.readString();
        carApprovedPassenger = in.readString();
        carDrivingPosition = in.readString();
        carFuel = in.readString();
        customerId = in.readLong();
        // createTypedArrayList returns null when a null list was written, so media can be null on
        // a copy even though the default constructor never leaves it so.
        media = in.createTypedArrayList(ImageBaseBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loanId);
        dest.writeString(carProperties);
        dest.writeString(draftId);
        dest.writeString(userId);
        dest.writeDouble(loanMoney);
        dest.writeString(carCardPlateNo);
        dest.writeString(action);
        dest.writeString(carCardBrand);
        dest.writeString(carCardRegDateStr);
        dest.writeString(carCardPublishDateStr);
        dest.writeString(carCardVin);
        dest.writeString(carCardVen);
        dest.writeString(carCardType);
        dest.writeString(carCardUrl);
        dest.writeString(carCardSuccess);
        dest.writeString(carCardSize);
        dest.writeString(carBrand);
        dest.writeString(carSeries);
        dest.writeString(carOwnership);
        dest.writeString(carPurchaseDateStr);
        dest.writeString(car1stRegDateStr);
        dest.writeString(carPurchasePrice);
        dest.writeString(carTimes);
        dest.writeString(carInsurancePolicyNo);
        dest.writeString(completeness);
        dest.writeInt(versionCode);
        dest.writeString(orgId);
        dest.writeString(prodType);
        dest.writeString(carColor);
        dest.writeString(carNature);
        dest.writeString(carRegModel);
        dest.writeString(carApprovedPassenger);
        dest.writeString(carDrivingPosition);
        dest.writeString(carFuel);
        dest.writeLong(customerId);
        // writeTypedList stores the size and then each ImageBaseBean through its own
        // writeToParcel, with -1 standing for a null list.
        dest.writeTypedList(media);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getCarProperties() {
        return carProperties;
    }

    public void setCarProperties(String carProperties) {
        this.carProperties = carProperties;
    }

    public double getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(double loanMoney) {
        this.loanMoney = loanMoney;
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

    public String getCarCardPlateNo() {
        return carCardPlateNo;
    }

    public void setCarCardPlateNo(String carCardPlateNo) {
        this.carCardPlateNo = carCardPlateNo;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCarCardBrand() {
        return carCardBrand;
    }

    public void setCarCardBrand(String carCardBrand) {
        this.carCardBrand = carCardBrand;
    }

    public String getCarCardRegDateStr() {
        return carCardRegDateStr;
    }

    public void setCarCardRegDateStr(String carCardRegDateStr) {
        this.carCardRegDateStr = carCardRegDateStr;
    }

    public String getCarCardPublishDateStr() {
        return carCardPublishDateStr;
    }

    public void setCarCardPublishDateStr(String carCardPublishDateStr) {
        this.carCardPublishDateStr = carCardPublishDateStr;
    }

    public String getCarCardVin() {
        return carCardVin;
    }

    public void setCarCardVin(String carCardVin) {
        this.carCardVin = carCardVin;
    }

    public String getCarCardVen() {
        return carCardVen;
    }

    public void setCarCardVen(String carCardVen) {
        this.carCardVen = carCardVen;
    }

    public String getCarCardType() {
        return carCardType;
    }

    public void setCarCardType(String carCardType) {
        this.carCardType = carCardType;
    }

    public String getCarCardUrl() {
        return carCardUrl;
    }

    public void setCarCardUrl(String carCardUrl) {
        this.carCardUrl = carCardUrl;
    }

    public String getCarCardSuccess() {
        return carCardSuccess;
    }

    public void setCarCardSuccess(String carCardSuccess) {
        this.carCardSuccess = carCardSuccess;
    }

    public String getCarCardSize() {
        return carCardSize;
    }

    public void setCarCardSize(String carCardSize) {
        this.carCardSize = carCardSize;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getCarOwnership() {
        return carOwnership;
    }

    public void setCarOwnership(String carOwnership) {
        this.carOwnership = carOwnership;
    }

    public String getCarPurchaseDateStr() {
        return carPurchaseDateStr;
    }

    public void setCarPurchaseDateStr(String carPurchaseDateStr) {
        this.carPurchaseDateStr = carPurchaseDateStr;
    }

    public String getCar1stRegDateStr() {
        return car1stRegDateStr;
    }

    public void setCar1stRegDateStr(String car1stRegDateStr) {
        this.car1stRegDateStr = car1stRegDateStr;
    }

    public String getCarPurchasePrice() {
        return carPurchasePrice;
    }

    public void setCarPurchasePrice(String carPurchasePrice) {
        this.carPurchasePrice = carPurchasePrice;
    }

    public String getCarTimes() {
        return carTimes;
    }

    public void setCarTimes(String carTimes) {
        this.carTimes = carTimes;
    }

    public String getCarInsurancePolicyNo() {
        return carInsurancePolicyNo;
    }

    public void setCarInsurancePolicyNo(String carInsurancePolicyNo) {
        this.carInsurancePolicyNo = carInsurancePolicyNo;
    }

    /**
     * Returns "0%" when AppUtils.isBlank judges the stored value blank, so display code gets "0%"
     * instead of a blank value; setCompleteness still stores the raw value.
     */
    public String getCompleteness() {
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

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarNature() {
        return carNature;
    }

    public void setCarNature(String carNature) {
        this.carNature = carNature;
    }

    public String getCarRegModel() {
        return carRegModel;
    }

    public void setCarRegModel(String carRegModel) {
        this.carRegModel = carRegModel;
    }

    public String getCarApprovedPassenger() {
        return carApprovedPassenger;
    }

    public void setCarApprovedPassenger(String carApprovedPassenger) {
        this.carApprovedPassenger = carApprovedPassenger;
    }

    public String getCarDrivingPosition() {
        return carDrivingPosition;
    }

    public void setCarDrivingPosition(String carDrivingPosition) {
        this.carDrivingPosition = carDrivingPosition;
    }

    public String getCarFuel() {
        return carFuel;
    }

    public void setCarFuel(String carFuel) {
        this.carFuel = carFuel;
    }

    public List<ImageBaseBean> getMedia() {
        return media;
    }

    public void setMedia(List<ImageBaseBean> media) {
        this.media = media;
    }

    /**
     * Creates and keeps an empty PathMapEntity on first access, so the result is never null and
     * later calls return the same instance; objects read from a Parcel, which carries no pathMap,
     * get theirs this way.
     */
    public PathMapEntity getPathMap() {
        if (pathMap == null) {
            pathMap = new PathMapEntity();
        }
        return pathMap;
    }

    /**
     * Accepts null; the next getPathMap call then replaces it with a fresh empty instance.
     */
    public void setPathMap(PathMapEntity pathMap) {
        this.pathMap = pathMap;
    }

    public static class PathMapEntity implements Serializable {
        /**
         * Gson matches the JSON key, not the Java field name, so changing the annotation value
         * changes which key is read.
         */
        @SerializedName("201_14")
        private ArrayList<ImageBaseBean> _$201_14;
        @SerializedName("201_2")
        private ArrayList<ImageBaseBean> _$201_2;
        @SerializedName("201_11")
        private ArrayList<ImageBaseBean> _$201_11;
        @SerializedName("201_3")
        private ArrayList<ImageBaseBean> _$201_3;
        @SerializedName("201_4")
        private ArrayList<ImageBaseBean> _$201_4;
        @SerializedName("201_9")
        private ArrayList<ImageBaseBean> _$201_9;
        @SerializedName("203_14")
        private List<ImageBaseBean> _$203_14;
        @SerializedName("203_9")
        private List<ImageBaseBean> _$203_9;
        @SerializedName("203_11")
        private List<ImageBaseBean> _$203_11;
        @SerializedName("203_15")
        private List<ImageBaseBean> _$203_15;
        @SerializedName("203_16")
        private List<ImageBaseBean> _$203_16;

        public static PathMapEntity objectFromData(String str) {

            return new Gson().fromJson(str, PathMapEntity.class);
        }

        /**
         * Returns the stored instance, not a copy, so adding to it updates this entity.
         */
        public ArrayList<ImageBaseBean> get_$201_2() {
            if (_$201_2 == null) {
                _$201_2 = new ArrayList<>();
            }
            return _$201_2;
        }

        /**
         * Null is allowed here; the getter above turns it back into a new empty list on its next
         * call.
         */
        public void set_$201_2(ArrayList<ImageBaseBean> _$201_2) {
            this._$201_2 = _$201_2;
        }

        public ArrayList<ImageBaseBean> get_$201_11() {
            if (_$201_11 == null) {
                _$201_11 = new ArrayList<>();
            }
            return _$201_11;
        }

        public void set_$201_11(ArrayList<ImageBaseBean> _$201_11) {
            this._$201_11 = _$201_11;
        }

        public ArrayList<ImageBaseBean> get_$201_14() {
            if (_$201_14 == null) {
                _$201_14 = new ArrayList<>();
            }
            return _$201_14;
        }

        public void set_$201_14(ArrayList<ImageBaseBean> _$201_14) {
            this._$201_14 = _$201_14;
        }

        public ArrayList<ImageBaseBean> get_$201_3() {
            if (_$201_3 == null) {
                _$201_3 = new ArrayList<>();
            }
            return _$201_3;
        }

        public void set_$201_3(ArrayList<ImageBaseBean> _$201_3) {
            this._$201_3 = _$201_3;
        }

        public ArrayList<ImageBaseBean> get_$201_4() {
            if (_$201_4 == null) {
                _$201_4 = new ArrayList<>();
            }
            return _$201_4;
        }

        public void set_$201_4(ArrayList<ImageBaseBean> _$201_4) {
            this._$201_4 = _$201_4;
        }

        public ArrayList<ImageBaseBean> get_$201_9() {
            if (_$201_9 == null) {
                _$201_9 = new ArrayList<>();
            }
            return _$201_9;
        }

        public void set_$201_9(ArrayList<ImageBaseBean> _$201_9) {
            this._$201_9 = _$201_9;
        }

        /**
         * Same lazy pattern as the 201 getters, but the declared type is List, so a list set
         * through set_$203_14 may be any List implementation, including an unmodifiable one.
         */
        public List<ImageBaseBean> get_$203_14() {
            if (_$203_14 == null) {
                _$203_14 = new ArrayList<>();
            }
            return _$203_14;
        }

        public void set_$203_14(List<ImageBaseBean> _$203_14) {
            this._$203_14 = _$203_14;
        }

        public List<ImageBaseBean> get_$203_9() {
            if (_$203_9 == null) {
                _$203_9 = new ArrayList<>();
            }
            return _$203_9;
        }

        public void set_$203_9(List<ImageBaseBean> _$203_9) {
            this._$203_9 = _$203_9;
        }

        public List<ImageBaseBean> get_$203_11() {
            if (_$203_11 == null) {
                _$203_11 = new ArrayList<>();
            }
            return _$203_11;
        }

        public void set_$203_11(List<ImageBaseBean> _$203_11) {
            this._$203_11 = _$203_11;
        }

        public List<ImageBaseBean> get_$203_15() {
            if (_$203_15 == null) {
                _$203_15 = new ArrayList<>();
            }
            return _$203_15;
        }

        public void set_$203_15(List<ImageBaseBean> _$203_15) {
            this._$203_15 = _$203_15;
        }

        public List<ImageBaseBean> get_$203_16() {
            if (_$203_16 == null) {
                _$203_16 = new ArrayList<>();
            }
            return _$203_16;
        }

        public void set_$203_16(List<ImageBaseBean> _$203_16) {
            this._$203_16 = _$203_16;
        }
    }
}
