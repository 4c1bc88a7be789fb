/*
 * Holds the draftList reply: a list of saved drafts, each with its id, borrower name, save time,
 * plate number and card number. The fields are plain getter and setter pairs with no checks or
 * conversion.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

/**
 * Answer of draftList: the saved drafts of one product.
 */
public class DraftRecordJson extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * A primitive int, so a draft that never gets an id reads as 0 rather than null.
         */
        private int id;
        private String borrowerName;
        /**
         * The save time stays a plain string; nothing here parses or formats it.
         */
        private String savaTime;
        private String plateNo;
        private String cardNo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBorrowerName() {
            return borrowerName;
        }

        public void setBorrowerName(String borrowerName) {
            this.borrowerName = borrowerName;
        }

        public String getSavaTime() {
            return savaTime;
        }

        public void setSavaTime(String savaTime) {
            this.savaTime = savaTime;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}
