/*
 * Holds a DataBean next to the inherited status and message: a list of BannerBean keys and two
 * ProductBean objects of the same shape, orgProduct and eCarLoan. data and each of its three
 * fields may be null, so readers check every step.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BannerBean> banner;
        private ProductBean orgProduct;
        /**
         * The accessors are getECarLoan and setECarLoan; by the JavaBeans rule a name whose first
         * two letters after get are capitals keeps them, so bean introspection sees the property
         * ECarLoan while the field is eCarLoan.
         */
        private ProductBean eCarLoan;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public ProductBean getOrgProduct() {
            return orgProduct;
        }

        public void setOrgProduct(ProductBean orgProduct) {
            this.orgProduct = orgProduct;
        }

        public ProductBean getECarLoan() {
            return eCarLoan;
        }

        public void setECarLoan(ProductBean eCarLoan) {
            this.eCarLoan = eCarLoan;
        }

        /**
         * BannerBean holds only a key; unlike GoldBanner.DataBean.Banner it has no url.
         */
        public static class BannerBean implements Serializable {
            private String key;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }

        /**
         * One ProductBean class serves both products; every field is a String, so counts, terms
         * and scopes must be parsed before use and may be null.
         */
        public static class ProductBean implements Serializable {
            /**
             * dealCount is text, so sorting products by it as strings would put 10 before 9.
             */
            private String dealCount;
            private String loanScope;
            private String loanTerm;
            private String loanTime;
            private String businessType;

            public String getDealCount() {
                return dealCount;
            }

            public void setDealCount(String dealCount) {
                this.dealCount = dealCount;
            }

            public String getLoanScope() {
                return loanScope;
            }

            public void setLoanScope(String loanScope) {
                this.loanScope = loanScope;
            }

            public String getLoanTerm() {
                return loanTerm;
            }

            public void setLoanTerm(String loanTerm) {
                this.loanTerm = loanTerm;
            }

            public String getLoanTime() {
                return loanTime;
            }

            public void setLoanTime(String loanTime) {
                this.loanTime = loanTime;
            }

            public String getBusinessType() {
                return businessType;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }
        }
    }
}
