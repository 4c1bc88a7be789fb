/*
 * Holds the parsed reply to a grab request: a BaseBean wrapper whose data field carries one
 * DataEntity with the packet's title, type name, picture, id, count, amounts, status and list of
 * receive records. Gson fills it from a JSON string through objectFromData, matching JSON keys to
 * the field names, and the accessors only read and write those fields.
 */
package com.garnera.ddt.ui.redpacket.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;

import java.util.List;

public class GrabRedPacketBean extends BaseBean {

    private DataEntity data;

    /**
     * Parses a whole response; Gson returns null for a null string and throws JsonSyntaxException
     * on malformed JSON, and a reply without a data key leaves data null.
     */
    public static GrabRedPacketBean objectFromData(String str) {

        return new Gson().fromJson(str, GrabRedPacketBean.class);
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Here envelopeId and detailStatus are Strings, so Gson accepts JSON strings or numbers for
     * them, unlike the int fields of RedPacketDetailBean.DataEntity.
     */
    public static class DataEntity {

        private String title;
        private String typeName;
        private String pic;
        private String envelopeId;
        /**
         * Stays 0 when the key is missing, since Gson leaves primitive fields at their default.
         */
        private int maxCount;
        private String money;
        private String userHadReceiveMoney;
        private String detailStatus;
        /**
         * Null when the reply has no receiveDetails key, so callers must check before iterating.
         */
        private List<RrDetailsEntity> receiveDetails;

        public static DataEntity objectFromData(String str) {

            return new Gson().fromJson(str, DataEntity.class);
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDetailStatus() {
            return detailStatus;
        }

        public void setDetailStatus(String detailStatus) {
            this.detailStatus = detailStatus;
        }


        public String getEnvelopeId() {
            return envelopeId;
        }

        public void setEnvelopeId(String envelopeId) {
            this.envelopeId = envelopeId;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getUserHadReceiveMoney() {
            return userHadReceiveMoney;
        }

        public void setUserHadReceiveMoney(String userHadReceiveMoney) {
            this.userHadReceiveMoney = userHadReceiveMoney;
        }



        public List<RrDetailsEntity> getReceiveDetails() {
            return receiveDetails;
        }

        public void setReceiveDetails(List<RrDetailsEntity> receiveDetails) {
            this.receiveDetails = receiveDetails;
        }

    }
}
