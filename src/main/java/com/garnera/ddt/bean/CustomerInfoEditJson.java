/*
 * Holds one DataEntity of seven fields next to the inherited status and message; data is null
 * until set.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerInfoEditJson extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        private String name;
        /**
         * phoneNo is kept as text, so leading zeros and a leading plus sign are not lost.
         */
        private String phoneNo;
        /**
         * labelType defaults to 0 when never set; it travels with labelName, and nothing here
         * checks that the two agree, the same pairing CustomerLabelJson.DataEntity uses.
         */
        private int labelType;
        private String labelName;
        private String channel;
        private String comments;
        /**
         * picUrlList may be null, empty or hold several entries; serializing the bean also needs
         * the list object itself to be Serializable, as ArrayList is.
         */
        private List<String> picUrlList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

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

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public List<String> getPicUrlList() {
            return picUrlList;
        }

        public void setPicUrlList(List<String> picUrlList) {
            this.picUrlList = picUrlList;
        }
    }
}
