/*
 * Wallet payment detail as a response type extending BaseBean: data holds a bill made of
 * label/content rows and three WalletTableItemBean tables named zxf, yjtc and cltc. All nested
 * types implement Serializable, and each field is null until its setter is called.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class WalletPayDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The bill is a list of RowsBean, each a label and its content, both text.
         */
        private BillBean bill;
        /**
         * zxf, yjtc and cltc share one type, each a title with a list of TableRowsBean rows, and
         * differ only by field name.
         */
        private WalletTableItemBean zxf;
        private WalletTableItemBean yjtc;
        private WalletTableItemBean cltc;

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public WalletTableItemBean getZxf() {
            return zxf;
        }

        public void setZxf(WalletTableItemBean zxf) {
            this.zxf = zxf;
        }

        public WalletTableItemBean getYjtc() {
            return yjtc;
        }

        public void setYjtc(WalletTableItemBean yjtc) {
            this.yjtc = yjtc;
        }

        public WalletTableItemBean getCltc() {
            return cltc;
        }

        public void setCltc(WalletTableItemBean cltc) {
            this.cltc = cltc;
        }

        public static class BillBean implements Serializable {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * One label and its content, both strings; neither value is checked or formatted here.
             */
            public static class RowsBean implements Serializable {
                private String labelName;
                private String content;

                public String getLabelName() {
                    return labelName;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
