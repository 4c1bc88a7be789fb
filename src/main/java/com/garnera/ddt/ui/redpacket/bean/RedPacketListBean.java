/*
 * A data holder with getters only; there are no setters or constructors. Its values therefore have
 * to be filled by deserialization. Each entry carries the identity, display text, picture, status,
 * count and time range of one packet.
 */
package com.garnera.ddt.ui.redpacket.bean;

import com.garnera.ddt.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the red-packet square; each entry is passed on to the packet screen as an extra.
 */
public class RedPacketListBean extends BaseBean {

    /**
     * Null when the reply has no data field, so callers have to check it before iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Every field is a primitive or a String, so Java serialization needs nothing more when an
     * entry is put on an Intent.
     */
    public static class DataEntity implements Serializable {
        private int envelopeId;
        private String title;
        private String typeName;
        private String pic;
        /**
         * status is the number and statusStr its text, and both are delivered by the reply.
         * Neither getter derives one from the other.
         */
        private int status;
        private String statusStr;
        /**
         * A plain count taken as delivered, with no range check or other derivation here.
         */
        private int canReceiveNum;
        private String startTime;
        /**
         * The start and end times are strings as received; nothing here parses or compares them.
         */
        private String endTime;
        private String comment1;
        private String comment2;

        public int getEnvelopeId() {
            return envelopeId;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPic() {
            return pic;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public int getCanReceiveNum() {
            return canReceiveNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getComment1() {
            return comment1;
        }

        public String getComment2() {
            return comment2;
        }
    }
}
