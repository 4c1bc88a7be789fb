/*
 * Holds one DataBean of three String fields next to the inherited status and message; data is null
 * until set.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class CheckExistStaffBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * staffNum is text, so leading zeros survive, and any arithmetic or numeric comparison
         * must parse it first.
         */
        private String staffNum;
        /**
         * deptName and deptId are set separately; nothing ties one to the other.
         */
        private String deptName;
        private String deptId;

        public String getStaffNum() {
            return staffNum;
        }

        public void setStaffNum(String staffNum) {
            this.staffNum = staffNum;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }
    }
}
