/*
 * Holds the house-property section of a loan draft as string fields plus a nested map of image
 * lists, and is passed around only through Java serialization. The getters for houseType and
 * completeness substitute defaults when the stored value is blank. getPathMap and the entity's
 * list getter create empty containers on first use, so callers get no null from them.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//房产信息
public class BaseHouseBean implements Serializable {

    /**
     * Starts at "0". Construction uses the implicit no-argument constructor, so this initializer
     * runs and a JSON payload without this key keeps "0". getHouseType answers "1" only when a
     * blank value is set later.
     */
    private String houseType = "0";
    private String houseStatus;

    private String draftId;
    private String userId;
    private String hasHouse;
    private String action;
    private String houseAddr;
    private String houseAddrStr;
    private String completeness;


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

    public String getHasHouse() {
        return hasHouse;
    }

    public void setHasHouse(String hasHouse) {
        this.hasHouse = hasHouse;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public String getHouseAddrStr() {
        return houseAddrStr;
    }

    public void setHouseAddrStr(String houseAddrStr) {
        this.houseAddrStr = houseAddrStr;
    }

    public String getHouseType() {
        // Example: a new bean returns "0"; after a blank value is stored through setHouseType,
        // AppUtils.isBlank reports it blank and "1" is returned instead.
        return AppUtils.isBlank(houseType) ? "1" : houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getCompleteness() {
        // Same rule as the enterprise bean: a blank stored value is reported as "0%".
        return AppUtils.isBlank(completeness) ? "0%" : completeness;
    }

    public void setCompleteness(String completeness) {
        this.completeness = completeness;
    }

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

    //产品编码字段
    private String prodType;

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    private PathMapEntity pathMap;

    public PathMapEntity getPathMap() {
        // Creates and keeps an empty PathMapEntity on the first call, so the result is never null
        // and edits through it persist in this bean.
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

        /**
         * Gson binds the JSON key "201_1" to this field, the entity's only list.
         */
        @SerializedName("201_1")
        private ArrayList<ImageBaseBean> _$201_1;

        public static PathMapEntity objectFromData(String str) {
            return new Gson().fromJson(str, PathMapEntity.class);
        }

        public ArrayList<ImageBaseBean> get_$201_1() {
            // Creates and stores an empty list when the field is null, so callers can add to the
            // result directly.
            if (_$201_1 == null) {
                _$201_1 = new ArrayList<>();
            }
            return _$201_1;
        }

        public void set_$201_1(ArrayList<ImageBaseBean> _$201_1) {
            this._$201_1 = _$201_1;
        }
    }

    /**
     * Never created on demand, so getMedia returns null until setMedia is called.
     */
    private List<ImageBaseBean> media;

    public List<ImageBaseBean> getMedia() {
        return media;
    }

    public void setMedia(List<ImageBaseBean> media) {
        this.media = media;
    }
}
