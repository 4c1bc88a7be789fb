/*
 * Maps a loan detail response into nested beans with Gson. A data entity groups a title block, a
 * borrower block, a vehicle block, a loan terms block and a list of repayment rows. The top-level
 * objectFromData fills the whole tree by matching JSON keys to field names, while each nested
 * objectFromData parses just one block. Every value, including amounts, periods and dates, stays
 * as the text the server sent, so callers parse these themselves.
 */
package com.garnera.ddt.bean;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

import java.util.List;

public class CommitOrderDetailV2Json  extends BaseBean {

    private DataEntity data;

    /**
     * Creates a fresh Gson per call. Absent keys leave fields null, extra keys are skipped, and
     * malformed input throws JsonSyntaxException.
     */
    public static CommitOrderDetailV2Json objectFromData(String str) {

        return new Gson().fromJson(str, CommitOrderDetailV2Json.class);
    }
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Each of the five fields matches one key inside "data". If a block is missing, its getter
     * returns null, so callers should check before reading nested values.
     */
    public static class DataEntity {
        /**
         * loanTitleDTO : {"id":"4415","createTime":"2016-10-24","flowId":"04"}
         * loanUserInfoDTO : {"customerName":"","mobilePhone":"","idCard":""}
         * loanCarInfoDTO : {"vehicleSeries":"宝马 3系","vehicleNumber":"","carBodyNum":"","engineNumber":""}
         * loanInfoDTO : {"loanKind":"","loanPeriod":"24期","applyMoney":"20000元","loanMoney":""}
         * repayInfo : [{"status":"未还款","period":"第1期","needRepayDate":"2016-10-01","needRepayMoney":"1670.53元"},{"status":"未还款","period":"第2期","needRepayDate":"2016-11-01","needRepayMoney":"1670.53元"},{"status":"未还款","period":"第3期","needRepayDate":"2016-12-01","needRepayMoney":"1670.53元"},{"status":"未还款","period":"第4期","needRepayDate":"2016-12-02","needRepayMoney":"1670.53元"},{"status":"未还款","period":"第5期","needRepayDate":"2016-12-03","needRepayMoney":"1670.53元"},{"status":"未还款","period":"第6期","needRepayDate":"2016-12-04","needRepayMoney":"1670.53元"},{"status":"未还款","period":"第6期","needRepayDate":"2016-12-05","needRepayMoney":"1670.53元"},{"status":"未还款","period":"第6期","needRepayDate":"2016-12-04","needRepayMoney":"1670.53元"},{"status":"未还款","period":"第6期","needRepayDate":"2016-12-07","needRepayMoney":"1670.53元"},{"status":"未还款","period":"第6期","needRepayDate":"2016-12-08","needRepayMoney":"1670.53元"}]
         */

        private LoanTitleDTOEntity loanTitleDTO;

        /**
         * A key sent with an empty value, as customerName is in the sample, becomes an empty
         * string, while an absent key becomes null; display code has to handle both.
         */
        private LoanUserInfoDTOEntity loanUserInfoDTO;
        /**
         * vehicleSeries : 宝马 3系
         * vehicleNumber :
         * carBodyNum :
         * engineNumber :
         */

        private LoanCarInfoDTOEntity loanCarInfoDTO;
        /**
         * loanKind :
         * loanPeriod : 24期
         * applyMoney : 20000元
         * loanMoney :
         */

        private LoanInfoDTOEntity loanInfoDTO;

        /**
         * Gson fills this list in array order, so index 0 is the first row sent. An empty array
         * yields an empty list and a missing key yields null.
         */
        private List<RepayInfoEntity> repayInfo;

        /**
         * Parses only the inner object that sits under "data", not the full response with its
         * outer wrapper.
         */
        public static DataEntity objectFromData(String str) {

            return new Gson().fromJson(str, DataEntity.class);
        }
        public LoanTitleDTOEntity getLoanTitleDTO() {
            return loanTitleDTO;
        }

        public void setLoanTitleDTO(LoanTitleDTOEntity loanTitleDTO) {
            this.loanTitleDTO = loanTitleDTO;
        }

        public LoanUserInfoDTOEntity getLoanUserInfoDTO() {
            return loanUserInfoDTO;
        }

        public void setLoanUserInfoDTO(LoanUserInfoDTOEntity loanUserInfoDTO) {
            this.loanUserInfoDTO = loanUserInfoDTO;
        }

        public LoanCarInfoDTOEntity getLoanCarInfoDTO() {
            return loanCarInfoDTO;
        }

        public void setLoanCarInfoDTO(LoanCarInfoDTOEntity loanCarInfoDTO) {
            this.loanCarInfoDTO = loanCarInfoDTO;
        }

        public LoanInfoDTOEntity getLoanInfoDTO() {
            return loanInfoDTO;
        }

        public void setLoanInfoDTO(LoanInfoDTOEntity loanInfoDTO) {
            this.loanInfoDTO = loanInfoDTO;
        }

        public List<RepayInfoEntity> getRepayInfo() {
            return repayInfo;
        }

        public void setRepayInfo(List<RepayInfoEntity> repayInfo) {
            this.repayInfo = repayInfo;
        }

        /**
         * Title block whose three values stay strings, so nothing here checks their format.
         */
        public static class LoanTitleDTOEntity {
            /**
             * id : 4415
             * createTime : 2016-10-24
             * flowId : 04
             */

            private String id;
            /**
             * Date text as sent; it is not converted to a date type.
             */
            private String createTime;
            /**
             * Kept as a string so a value such as "04" keeps its leading zero. An int field would
             * read it as 4, and a later "04".equals check would then fail.
             */
            private String flowId;

            public static LoanTitleDTOEntity objectFromData(String str) {

                return new Gson().fromJson(str, LoanTitleDTOEntity.class);
            }
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFlowId() {
                return flowId;
            }

            public void setFlowId(String flowId) {
                this.flowId = flowId;
            }
        }

        /**
         * Borrower block; all three values are copied verbatim and may be empty strings, as in the
         * sample.
         */
        public static class LoanUserInfoDTOEntity {
            private String customerName;
            private String mobilePhone;
            private String idCard;

            public static LoanUserInfoDTOEntity objectFromData(String str) {

                return new Gson().fromJson(str, LoanUserInfoDTOEntity.class);
            }
            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }
        }

        /**
         * Vehicle block with four string fields copied from the loanCarInfoDTO object.
         */
        public static class LoanCarInfoDTOEntity {
            private String vehicleSeries;
            private String vehicleNumber;
            private String carBodyNum;
            private String engineNumber;

            public static LoanCarInfoDTOEntity objectFromData(String str) {

                return new Gson().fromJson(str, LoanCarInfoDTOEntity.class);
            }
            public String getVehicleSeries() {
                return vehicleSeries;
            }

            public void setVehicleSeries(String vehicleSeries) {
                this.vehicleSeries = vehicleSeries;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }

            public String getCarBodyNum() {
                return carBodyNum;
            }

            public void setCarBodyNum(String carBodyNum) {
                this.carBodyNum = carBodyNum;
            }

            public String getEngineNumber() {
                return engineNumber;
            }

            public void setEngineNumber(String engineNumber) {
                this.engineNumber = engineNumber;
            }
        }

        public static class LoanInfoDTOEntity {
            private String loanKind;
            /**
             * The period and amounts carry a unit suffix in the sample, for example "20000元". That
             * suffix must be stripped before Double.parseDouble, or parsing throws
             * NumberFormatException.
             */
            private String loanPeriod;
            private String applyMoney;
            private String loanMoney;

            public static LoanInfoDTOEntity objectFromData(String str) {

                return new Gson().fromJson(str, LoanInfoDTOEntity.class);
            }
            public String getLoanKind() {
                return loanKind;
            }

            public void setLoanKind(String loanKind) {
                this.loanKind = loanKind;
            }

            public String getLoanPeriod() {
                return loanPeriod;
            }

            public void setLoanPeriod(String loanPeriod) {
                this.loanPeriod = loanPeriod;
            }

            public String getApplyMoney() {
                return applyMoney;
            }

            public void setApplyMoney(String applyMoney) {
                this.applyMoney = applyMoney;
            }

            public String getLoanMoney() {
                return loanMoney;
            }

            public void setLoanMoney(String loanMoney) {
                this.loanMoney = loanMoney;
            }
        }

        /**
         * One repayment row. Sample amounts such as "1670.53元" are text, so adding rows up
         * requires stripping the suffix and parsing each value first.
         */
        public static class RepayInfoEntity {
            /**
             * status : 未还款
             * period : 第1期
             * needRepayDate : 2016-10-01
             * needRepayMoney : 1670.53元
             */

            @SerializedName("status")
            private String statusX;
            private String period;
            private String needRepayDate;
            private String needRepayMoney;

            /**
             * Parses one row object on its own: {"status":"x","period":"y"} gives getStatusX() ==
             * "x" and getPeriod() == "y", with the other two fields null.
             */
            public static RepayInfoEntity objectFromData(String str) {

                return new Gson().fromJson(str, RepayInfoEntity.class);
            }
            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getNeedRepayDate() {
                return needRepayDate;
            }

            public void setNeedRepayDate(String needRepayDate) {
                this.needRepayDate = needRepayDate;
            }

            public String getNeedRepayMoney() {
                return needRepayMoney;
            }

            public void setNeedRepayMoney(String needRepayMoney) {
                this.needRepayMoney = needRepayMoney;
            }

            /**
             * Returns the JSON "status" value because the SerializedName annotation binds that key
             * to this field. Renaming the field keeps the mapping, but changing the annotation
             * string breaks it.
             */
            public String getStatusX() {
                return statusX;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }
        }
    }
}
