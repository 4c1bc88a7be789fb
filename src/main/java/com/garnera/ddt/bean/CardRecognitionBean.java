/*
 * Holds one DataBean of sixteen String fields next to the inherited status and message. The fields
 * form a group without prefix (url through fileSize), a card group and a group prefixed carCard;
 * nothing here says which group a given answer fills, so any field may be null.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class CardRecognitionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable so the outer bean can be serialized; every field is a String, so
     * nothing here parses or validates values.
     */
    public static class DataBean implements Serializable {
        private String url;
        private String smallUrl;
        private String content;
        /**
         * fileSize is text, not a number; code that needs a size must parse it and handle null or
         * non-numeric values.
         */
        private String fileSize;
        /**
         * sex is a String here, while LoanCardInfoBean.DataEntity keeps sex as an int, so values
         * from the two beans cannot be compared directly.
         */
        private String sex;
        private String cardName;
        private String cardNo;
        /**
         * cardExpireDateShow, birthday and the carCard dates are free text with no format enforced
         * by this class.
         */
        private String cardExpireDateShow;
        private String birthday;
        /**
         * age is also text; it is not derived from birthday, so the two can disagree.
         */
        private String age;
        /**
         * The carCard fields are independent of the card fields above; setting one group leaves
         * the other untouched.
         */
        private String carCardPlateNo;
        private String carCardVin;
        private String carCardVen;
        private String carCardType;
        private String carCardRegDate;
        private String carCardPublishDate;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSmallUrl() {
            return smallUrl;
        }

        public void setSmallUrl(String smallUrl) {
            this.smallUrl = smallUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardExpireDateShow() {
            return cardExpireDateShow;
        }

        public void setCardExpireDateShow(String cardExpireDateShow) {
            this.cardExpireDateShow = cardExpireDateShow;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCarCardPlateNo() {
            return carCardPlateNo;
        }

        public void setCarCardPlateNo(String carCardPlateNo) {
            this.carCardPlateNo = carCardPlateNo;
        }

        public String getCarCardVin() {
            return carCardVin;
        }

        public void setCarCardVin(String carCardVin) {
            this.carCardVin = carCardVin;
        }

        public String getCarCardVen() {
            return carCardVen;
        }

        public void setCarCardVen(String carCardVen) {
            this.carCardVen = carCardVen;
        }

        public String getCarCardType() {
            return carCardType;
        }

        public void setCarCardType(String carCardType) {
            this.carCardType = carCardType;
        }

        public String getCarCardRegDate() {
            return carCardRegDate;
        }

        public void setCarCardRegDate(String carCardRegDate) {
            this.carCardRegDate = carCardRegDate;
        }

        public String getCarCardPublishDate() {
            return carCardPublishDate;
        }

        public void setCarCardPublishDate(String carCardPublishDate) {
            this.carCardPublishDate = carCardPublishDate;
        }
    }
}
