/*
 * Plain Serializable pair of strings, with no status or message since it does not extend BaseBean;
 * it can be put in a Bundle.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class BankListBean implements Serializable {

    private String bankName;
    private String no;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
