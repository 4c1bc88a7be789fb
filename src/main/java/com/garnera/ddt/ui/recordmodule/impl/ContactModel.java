/*
 * Contacts model that keeps a request tag and sends the whole contact list with the customer id
 * through DraftRequest.submitRelativeContacts. saveContact has an empty body, so in this class
 * contacts reach the server only through saveContactList.
 */
package com.garnera.ddt.ui.recordmodule.impl;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.recordmodule.presenter.ContactContract;

import java.util.ArrayList;

/**
 * ContactModel是Model接口的一个实现类。
 * 提供的是联系人相关的Api
 */
public class ContactModel implements ContactContract.ContactModel {

    /**
     * Null until setTag runs.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveContact(BaseContactBean contactBean, String customerId, int saveState, String step, RequestCallback callback) {
    }

    @Override
    public void saveContactList(ArrayList<BaseContactBean> contactBeanList, String customerId, RequestCallback callback) {
        DraftRequest.getInstance().submitRelativeContacts(tag, contactBeanList, customerId, callback);
    }

}
