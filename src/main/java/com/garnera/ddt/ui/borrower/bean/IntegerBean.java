package com.garnera.ddt.ui.borrower.bean;

import com.garnera.ddt.bean.BaseBean;

/**
 * Reply whose data is a single number, such as the unread message count.
 */
public class IntegerBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
