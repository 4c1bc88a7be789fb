/*
 * Holds one person's sign record as a response type extending BaseBean: a DataEntity with name,
 * role, company, icon path and a list of PunchInfoBean entries. DataEntity and its nested
 * DetailEntity implement Serializable, but Java serialization of DataEntity succeeds only if the
 * list and its elements serialize too. Every field stays null until its setter is called.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class SignDetailBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        private String name;
        private String role;
        private String company;
        private String iconPath;
        /**
         * Entries are PunchInfoBean, not DetailEntity; setDetail stores the caller's list
         * reference, so later changes made to that list show here as well.
         */
        private List<PunchInfoBean> detail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public List<PunchInfoBean> getDetail() {
            return detail;
        }

        public void setDetail(List<PunchInfoBean> detail) {
            this.detail = detail;
        }

        /**
         * A time and an address as plain strings; the no-argument constructor leaves both null for
         * the setters to fill.
         */
        public static class DetailEntity implements Serializable {
            private String time;
            private String address;

            public DetailEntity() {
            }

            /**
             * Arguments map by position, time first and address second.
             */
            public DetailEntity(String time, String address) {
                this.time = time;
                this.address = address;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
