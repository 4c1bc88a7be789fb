/*
 * Serializable holder for four order figures (quota, term, type and period), all kept as strings,
 * plus an id.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class ComfirmOrderInfoBean implements Serializable {

    private String id;
    private String loanQuota;//车辆额度
    private String deadlineStr;//期限
    private String loanType;//类型
    private String loanPeriod;//期数

    /**
     * Used when the fields are filled one by one with setters; until then all stay null.
     */
    public ComfirmOrderInfoBean() {
    }

    /**
     * Leaves id null, so it can only be filled later through setId; values are stored as given,
     * with no parsing or checks.
     */
    public ComfirmOrderInfoBean(String loanQuota, String deadlineStr, String loanType, String loanPeriod) {
        this.loanQuota = loanQuota;
        this.deadlineStr = deadlineStr;
        this.loanType = loanType;
        this.loanPeriod = loanPeriod;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoanQuota() {
        return loanQuota;
    }

    public void setLoanQuota(String loanQuota) {
        this.loanQuota = loanQuota;
    }

    public String getDeadlineStr() {
        return deadlineStr;
    }

    public void setDeadlineStr(String deadlineStr) {
        this.deadlineStr = deadlineStr;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }
}
