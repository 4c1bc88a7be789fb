/*
 * Wraps one order's customer profile in a response object. The outer class adds a data payload to
 * BaseBean. DataBean collects the customer's company, credit, enterprise, house, personal,
 * relative and vehicle beans, plus a start-time string and a list of car images. Each accessor
 * stores or returns the reference as given, without copying or validation.
 */
package com.garnera.ddt.ui.publicmodel.bean;

import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseRelativeBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;

import java.io.Serializable;
import java.util.List;

public class CommonOrderInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Marked Serializable, but Java serialization of an instance only works when each referenced
     * Base* bean, the List implementation in carMedia and its ImageBaseBean elements are
     * serializable too; otherwise writing it throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as a String exactly as supplied; nothing here parses or checks its format, so any
         * conversion to a time value is left to the caller.
         */
        private String startAudioTime;
        private BaseCompanyBean customerCompany;
        private BaseCreditBean customerCredit;
        private BaseEnterpriseBean customerEnterprise;
        private BaseHouseBean customerHouse;
        private BasePersonalBean customerInfo;
        private BaseRelativeBean customerRelative;
        private BaseVehicleBean customerVehicle;
        /**
         * Declared as List rather than ArrayList, so the stored implementation is whatever the
         * setter or deserializer supplies.
         */
        private List<ImageBaseBean> carMedia;

        public String getStartAudioTime() {
            return startAudioTime;
        }

        public void setStartAudioTime(String startAudioTime) {
            this.startAudioTime = startAudioTime;
        }

        public BaseCompanyBean getCustomerCompany() {
            return customerCompany;
        }

        public void setCustomerCompany(BaseCompanyBean customerCompany) {
            this.customerCompany = customerCompany;
        }

        public BaseCreditBean getCustomerCredit() {
            return customerCredit;
        }

        public void setCustomerCredit(BaseCreditBean customerCredit) {
            this.customerCredit = customerCredit;
        }

        public BaseEnterpriseBean getCustomerEnterprise() {
            return customerEnterprise;
        }

        public void setCustomerEnterprise(BaseEnterpriseBean customerEnterprise) {
            this.customerEnterprise = customerEnterprise;
        }

        public BaseHouseBean getCustomerHouse() {
            return customerHouse;
        }

        public void setCustomerHouse(BaseHouseBean customerHouse) {
            this.customerHouse = customerHouse;
        }

        public BasePersonalBean getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(BasePersonalBean customerInfo) {
            this.customerInfo = customerInfo;
        }

        public BaseRelativeBean getCustomerRelative() {
            return customerRelative;
        }

        public void setCustomerRelative(BaseRelativeBean customerRelative) {
            this.customerRelative = customerRelative;
        }

        public BaseVehicleBean getCustomerVehicle() {
            return customerVehicle;
        }

        public void setCustomerVehicle(BaseVehicleBean customerVehicle) {
            this.customerVehicle = customerVehicle;
        }

        /**
         * Returns the stored list itself, or null when it was never set.
         */
        public List<ImageBaseBean> getCarMedia() {
            return carMedia;
        }

        public void setCarMedia(List<ImageBaseBean> carMedia) {
            this.carMedia = carMedia;
        }
    }
}
