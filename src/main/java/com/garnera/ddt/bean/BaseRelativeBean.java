/*
 * Carries a list of BaseContactBean entries together with identifiers, a draft id and a
 * completeness string, as a plain mutable Serializable bean with no parcel support and no
 * defaults.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class BaseRelativeBean implements Serializable {

    private List<BaseContactBean> relative;

    private long customerId;

    private String completeness;

    private String orgId;

    private String prodType;

    private String userId;

    /**
     * A String here, whereas BasePersonalBean keeps versionCode as an int, so moving the value
     * between the two needs a conversion.
     */
    private String versionCode;

    private String draftId;

    public List<BaseContactBean> getRelative() {
        return relative;
    }

    public void setRelative(List<BaseContactBean> relative) {
        this.relative = relative;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    /**
     * There is no "0%" fallback here, unlike BasePersonalBean.getCompleteness; a null stored value
     * comes back as null.
     */
    public String getCompleteness() {
        return completeness;
    }

    public void setCompleteness(String completeness) {
        this.completeness = completeness;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }
}
