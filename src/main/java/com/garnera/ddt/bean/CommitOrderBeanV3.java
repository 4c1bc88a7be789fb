/*
 * Maps a JSON order-list response into nested beans with Gson. CommitOrderBeanV3 holds one data
 * object, which holds a count of uncommitted loans and a list of loan entries. Each entry has a
 * header, a list of name/value body rows and a few status fields. The top-level objectFromData
 * fills the whole tree in one pass by matching keys to field names, while each nested
 * objectFromData parses a lone fragment of its own level. Every value is kept as a string, so
 * numeric or date handling falls to callers.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;

import java.util.List;

public class CommitOrderBeanV3 extends BaseBean {
    /**
     * data : {"unCommitedLoanCount":"0","loanListContents":[{"bodys":[{"bodyName":"贷款类型","bodyValue":"车贷"},{"bodyName":"申请金额","bodyValue":"1000元"},{"bodyName":"客户姓名","bodyValue":"**"}],"orderId":"20170409105747372724ddt","header":{"customerName":"XX车行","tbConfMessage":"该渠道已被你的下级经纪人提交预约","createTime":"2017-04-09"},"listTag":"3"}]}
     */

    private DataBean data;

    /**
     * Builds a new Gson on each call and matches keys to fields by name. Keys with no matching
     * field are ignored, absent keys leave fields null, and malformed JSON throws
     * JsonSyntaxException rather than returning a partial object.
     */
    public static CommitOrderBeanV3 objectFromData(String str) {

        return new Gson().fromJson(str, CommitOrderBeanV3.class);
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the payload under the "data" key. Gson fills it and its list by reflecting on the
     * fields, not through the setters below.
     */
    public static class DataBean {
        /**
         * unCommitedLoanCount : 0
         * loanListContents : [{"bodys":[{"bodyName":"贷款类型","bodyValue":"车贷"},{"bodyName":"申请金额","bodyValue":"1000元"},{"bodyName":"客户姓名","bodyValue":"**"}],"orderId":"20170409105747372724ddt","header":{"customerName":"XX车行","tbConfMessage":"该渠道已被你的下级经纪人提交预约","createTime":"2017-04-09"},"listTag":"3"}]
         */

        private String unCommitedLoanCount;  //未提交订单数
        /**
         * The count arrives as text such as "0", so comparing it with a number needs
         * Integer.parseInt first. Nothing here ties it to the size of this list.
         */
        private List<LoanListContentsBean> loanListContents; //订单内容

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public void setUnCommitedLoanCount(String unCommitedLoanCount) {
            this.unCommitedLoanCount = unCommitedLoanCount;
        }

        public void setLoanListContents(List<LoanListContentsBean> loanListContents) {
            this.loanListContents = loanListContents;
        }

        public String getUnCommitedLoanCount() {
            return unCommitedLoanCount;
        }

        public List<LoanListContentsBean> getLoanListContents() {
            return loanListContents;
        }

        /**
         * A name and phone pair, both kept as plain strings.
         */
        public static class RecommendListBean {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * One order entry: Gson fills header from the nested "header" object and bodys from the
         * "bodys" array, keeping the array's order.
         */
        public static class LoanListContentsBean {
            /**
             * bodys : [{"bodyName":"贷款类型","bodyValue":"车贷"},{"bodyName":"申请金额","bodyValue":"1000元"},{"bodyName":"客户姓名","bodyValue":"**"}]
             * orderId : 20170409105747372724ddt
             * header : {"customerName":"XX车行","tbConfMessage":"该渠道已被你的下级经纪人提交预约","createTime":"2017-04-09"}
             * listTag : 3
             */

            private HeaderBean header;
            /**
             * In the sample this value mixes digits and letters, so it has to stay a string and
             * can only be compared with equals.
             */
            private String orderId;
            /**
             * productId, productType and pushType are absent from the sample above, so when a
             * response omits them their getters return null.
             */
            private String productId; //产品ID
            private String productType;
            private List<BodysBean> bodys;
            /**
             * The field holds text, so test codes as strings, for example
             * "3".equals(getListTag()); a null means the key was absent.
             */
            private String listTag;  //"订单状态：1-待推送；2-审核拒绝；3-提交预约；4-预约成功；5-等待打款；6-已打款；7-关闭订单
            /**
             * This is also text, so check it with "1".equals(pushType) rather than parsing it to a
             * number.
             */
            private String pushType; //是否提交过资料 0 否 1 是

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getPushType() {
                return pushType;
            }

            public void setPushType(String pushType) {
                this.pushType = pushType;
            }

            /**
             * Parses one entry object on its own, for example a single element taken out of the
             * loanListContents array.
             */
            public static LoanListContentsBean objectFromData(String str) {

                return new Gson().fromJson(str, LoanListContentsBean.class);
            }

            public void setHeader(HeaderBean header) {
                this.header = header;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setBodys(List<BodysBean> bodys) {
                this.bodys = bodys;
            }

            public HeaderBean getHeader() {
                return header;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getProductId() {
                return productId;
            }

            public List<BodysBean> getBodys() {
                return bodys;
            }

            public String getListTag() {
                return listTag;
            }

            public void setListTag(String listTag) {
                this.listTag = listTag;
            }

            /**
             * Title fields of an entry; all three are strings copied verbatim from the "header"
             * object.
             */
            public static class HeaderBean {
                /**
                 * customerName : XX车行
                 * tbConfMessage : 该渠道已被你的下级经纪人提交预约
                 * createTime : 2017-04-09
                 */

                private String customerName;//客户姓名
                private String tbConfMessage;
                /**
                 * Kept exactly as sent and not parsed into a date type, so sorting or comparing
                 * dates needs explicit parsing.
                 */
                private String createTime;

                public static HeaderBean objectFromData(String str) {

                    return new Gson().fromJson(str, HeaderBean.class);
                }

                public void setCustomerName(String customerName) {
                    this.customerName = customerName;
                }

                public void setTbConfMessage(String tbConfMessage) {
                    this.tbConfMessage = tbConfMessage;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public String getTbConfMessage() {
                    return tbConfMessage;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }

            /**
             * One label/value row. A body array like the sample's three elements becomes three
             * BodysBean objects in the same order, so rendering in list order reproduces the
             * server's order.
             */
            public static class BodysBean {
                /**
                 * bodyName : 贷款类型
                 * bodyValue : 车贷
                 */

                private String bodyName;
                private String bodyValue;

                public static BodysBean objectFromData(String str) {

                    return new Gson().fromJson(str, BodysBean.class);
                }
                public void setBodyName(String bodyName) {
                    this.bodyName = bodyName;
                }

                public void setBodyValue(String bodyValue) {
                    this.bodyValue = bodyValue;
                }

                public String getBodyName() {
                    return bodyName;
                }

                public String getBodyValue() {
                    return bodyValue;
                }
            }
        }
    }
}
