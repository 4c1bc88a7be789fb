package com.garnera.ddt.dynamicmodel.bean;

import com.garnera.ddt.bean.BaseBean;

/**
 * Response of productIntroduction: the product's name and its introduction as HTML.
 */
public class IntroductionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String productName;
        private String introduction;

        public String getProductName() {
            return productName;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
