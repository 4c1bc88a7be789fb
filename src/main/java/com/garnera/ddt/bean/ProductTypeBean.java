/*
 * Carries a list of products, each with an id, a name, a type and an introduction, all strings.
 * The list is stored and returned as given, so its order and any grouping by type are left to the
 * caller.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class ProductTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The id is kept as a string, so it is compared as text rather than as a number.
         */
        private String productId;
        private String productName;
        /**
         * The product type is text, and this class does not group or filter entries by it.
         */
        private String productType;
        private String introduction;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }
}
