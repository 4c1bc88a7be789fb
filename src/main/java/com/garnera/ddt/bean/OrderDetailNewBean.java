/*
 * Holds one order's details: a name, a card number, a plate number, a status text, a phone, a
 * commission status and four commission rates. The rates are an external and an internal rate,
 * each with a matching Unconfirmed field. Every rate is a separate string, so nothing ties a pair
 * together or checks one against the other. Every value is stored and returned as given.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class OrderDetailNewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        /**
         * Card and plate numbers are strings, which keeps any leading zeros or letters intact.
         */
        private String cardNo;
        private String plateNo;
        private String statusStr;
        private String salesmanPhone;
        /**
         * The commission status is text, not a code, and this class attaches no meaning to its
         * values.
         */
        private String commissionStatus;
        private String externalCommissionRate;
        private String internalCommissionRate;
        /**
         * Separate from externalCommissionRate; setting one never changes the other, so callers
         * choose which of the two to use.
         */
        private String externalCommissionRateUnconfirmed;
        private String internalCommissionRateUnconfirmed;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getSalesmanPhone() {
            return salesmanPhone;
        }

        public void setSalesmanPhone(String salesmanPhone) {
            this.salesmanPhone = salesmanPhone;
        }

        public String getCommissionStatus() {
            return commissionStatus;
        }

        public void setCommissionStatus(String commissionStatus) {
            this.commissionStatus = commissionStatus;
        }

        public String getExternalCommissionRate() {
            return externalCommissionRate;
        }

        public void setExternalCommissionRate(String externalCommissionRate) {
            this.externalCommissionRate = externalCommissionRate;
        }

        public String getInternalCommissionRate() {
            return internalCommissionRate;
        }

        public void setInternalCommissionRate(String internalCommissionRate) {
            this.internalCommissionRate = internalCommissionRate;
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
}
