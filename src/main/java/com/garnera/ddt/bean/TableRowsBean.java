package com.garnera.ddt.bean;

import java.io.Serializable;

/**
 * One Serializable table row with order id, amount, apply time, bonus status and source as
 * strings, plus three boolean flags. Every field is independent, and nothing here checks or
 * converts any of them.
 */
public class TableRowsBean implements Serializable {

    private String orderId;
    /**
     * Amount and apply time are kept as text, so sorting or arithmetic on them needs the caller to
     * parse them first.
     */
    private String amount;
    private String applyTime;
    private String bonusStatus;
    private String source;
    /**
     * The three flags are false in a new instance; their getters use the is- prefix, so JavaBeans
     * tools see them as option, canSelect and checkStatus.
     */
    private boolean option;
    private boolean canSelect;
    private boolean checkStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getBonusStatus() {
        return bonusStatus;
    }

    public void setBonusStatus(String bonusStatus) {
        this.bonusStatus = bonusStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isOption() {
        return option;
    }

    public void setOption(boolean option) {
        this.option = option;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
