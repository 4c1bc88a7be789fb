/*
 * Holds a list of DataEntity entries, each an int labelType, its labelName and an int cnt, next to
 * the inherited status and message.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerLabelJson extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        private int labelType;
        private String labelName;
        /**
         * cnt defaults to 0 when never set, so 0 cannot tell a missing count from a real zero.
         */
        private int cnt;

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }
    }
}
