/*
 * Holds the parsed reply to a packet detail request: data carries one DataEntity describing the
 * packet and the current user's share of it, filled by Gson from JSON through objectFromData.
 * DataEntity is Serializable, so a parsed detail can be handed on whole by Java serialization.
 */
package com.garnera.ddt.ui.redpacket.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RedPacketDetailBean extends BaseBean{

    private DataEntity data;

    /**
     * Gson returns null for a null string and throws JsonSyntaxException on malformed JSON; a
     * reply without a data key leaves data null.
     */
    public static RedPacketDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, RedPacketDetailBean.class);
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Serializing an instance also serializes receiveDetails, which succeeds only if every
     * RrDetailsEntity in it is itself serializable.
     */
    public static class DataEntity implements Serializable {

        /**
         * envelopeId, detailStatus, maxCount and index are ints, so Gson needs JSON numbers or
         * numeric strings for them; a value such as "abc" makes parsing fail with
         * JsonSyntaxException, and a missing key leaves 0.
         */
        private int envelopeId;
        private String typeName;
        private String pic;
        private String title;
        private int detailStatus;
        private int maxCount;
        private String money;
        private String userHadReceiveMoney;
        /**
         * The two receive counts are kept as Strings, so callers comparing them must parse them
         * first; a missing key leaves null.
         */
        private String userCanReceiveCount;
        private String userHadReceiveCount;
        private int index;
        private List<RrDetailsEntity> receiveDetails;

        /**
         * Parses only the inner payload, for JSON that holds the data object without the wrapper.
         */
        public static DataEntity objectFromData(String str) {

            return new Gson().fromJson(str, DataEntity.class);
        }

        public List<RrDetailsEntity> getReceiveDetails() {
            return receiveDetails;
        }

        public void setReceiveDetails(List<RrDetailsEntity> receiveDetails) {
            this.receiveDetails = receiveDetails;
        }

        public void setEnvelopeId(int envelopeId) {
            this.envelopeId = envelopeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setDetailStatus(int detailStatus) {
            this.detailStatus = detailStatus;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setMoney(String money) {
            this.money = money;
        }


        public void setUserCanReceiveCount(String userCanReceiveCount) {
            this.userCanReceiveCount = userCanReceiveCount;
        }

        public void setUserHadReceiveCount(String userHadReceiveCount) {
            this.userHadReceiveCount = userHadReceiveCount;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getEnvelopeId() {
            return envelopeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPic() {
            return pic;
        }

        public int getDetailStatus() {
            return detailStatus;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public String getMoney() {
            return money;
        }

        public String getUserHadReceiveMoney() {
            return userHadReceiveMoney;
        }

        public void setUserHadReceiveMoney(String userHadReceiveMoney) {
            this.userHadReceiveMoney = userHadReceiveMoney;
        }

        public String getUserCanReceiveCount() {
            return userCanReceiveCount;
        }

        public String getUserHadReceiveCount() {
            return userHadReceiveCount;
        }

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
