package com.garnera.ddt.ui.borrower.bean;

import com.garnera.ddt.bean.BaseBean;

/**
 * Reply to a borrower's loan application; data carries the id of the new application.
 */
public class ApplyLoanBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Integer collectId;

        public Integer getCollectId() {
            return collectId;
        }
    }
}
