/*
 * Response type extending BaseBean whose data is a list of department entries, each an id and a
 * name that can be written to an Android Parcel and rebuilt from it.
 */
package com.garnera.ddt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VirtualManagerBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One department (store) to pick; travels between screens as the "virtual" Parcelable extra.
     */
    public static class DataBean implements Parcelable {
        private String deptId;
        private String deptName;

        public DataBean() {
        }

        /**
         * Reads in the same order writeToParcel writes, deptId then deptName; swapping the order
         * on one side only would put each value into the other field.
         */
        protected DataBean(Parcel in) {
            deptId = in.readString();
            deptName = in.readString();
        }

        /**
         * Android finds this public static CREATOR to rebuild a DataBean from a Parcel; newArray
         * only allocates an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 says the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deptId);
            dest.writeString(deptName);
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
