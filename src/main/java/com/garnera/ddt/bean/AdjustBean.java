/*
 * Holds two unconfirmed commission rates, external and internal. Both are set by the constructor
 * and can be changed through plain accessors.
 */
package com.garnera.ddt.bean;

public class AdjustBean {
    /**
     * The rates are kept as strings, so no numeric parsing or range check happens in this class.
     */
    private String externalCommissionRateUnconfirmed;
    private String internalCommissionRateUnconfirmed;


    public AdjustBean(String externalCommissionRateUnconfirmed, String internalCommissionRateUnconfirmed) {
        this.externalCommissionRateUnconfirmed = externalCommissionRateUnconfirmed;
        this.internalCommissionRateUnconfirmed = internalCommissionRateUnconfirmed;
    }

    public String getExternalCommissionRateUnconfirmed() {
        return externalCommissionRateUnconfirmed;
    }

    public void setExternalCommissionRateUnconfirmed(String externalCommissionRateUnconfirmed) {
        this.externalCommissionRateUnconfirmed = externalCommissionRateUnconfirmed;
    }

    public String getInternalCommissionRateUnconfirmed() {
        return internalCommissionRateUnconfirmed;
    }

    public void setInternalCommissionRateUnconfirmed(String internalCommissionRateUnconfirmed) {
        this.internalCommissionRateUnconfirmed = internalCommissionRateUnconfirmed;
    }


}
