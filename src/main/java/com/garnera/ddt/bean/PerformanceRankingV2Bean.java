/*
 * Holds a ranking list together with a myranking string: the payload carries that value and a list
 * of entries, each with a row number, a user name and a department name. All values are strings
 * stored as given.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class PerformanceRankingV2Bean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * The rank is kept as a string, so comparing it with rowNum values works by text unless
         * parsed. For example, "10" sorts before "9" as text.
         */
        private String myranking;
        private List<ListEntity> list;

        public String getMyranking() {
            return myranking;
        }

        public void setMyranking(String myranking) {
            this.myranking = myranking;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity implements Serializable {
            /**
             * The row number is stored per entry as text and is not derived from the entry's
             * position in the list.
             */
            private String rowNum;
            private String userName;
            private String deptName;

            public String getRowNum() {
                return rowNum;
            }

            public void setRowNum(String rowNum) {
                this.rowNum = rowNum;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }
        }
    }
}
