/*
 * Sends an order's whole contact list in one call to the draft request singleton, together with
 * the order id and the tag stored by setTag.
 */
package com.garnera.ddt.ui.cheyidainew.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.ui.cheyidainew.draft.DraftRequestUtil;
import com.garnera.ddt.ui.cheyidainew.model.ContactInfoContract;

import java.util.ArrayList;

public class ContactDelegate implements ContactInfoContract.ContactInfoModel {
    /**
     * Stays null until setTag is called, so setTag should come before saveContactList for the
     * request to carry a tag.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveContact(BaseContactBean contactBean, String orderId, int use, String draftCreditNewSubContact, RequestCallback callback) {

    }

    @Override
    public void saveContactList(ArrayList<BaseContactBean> contactList, String orderId, RequestCallback callback) {
        DraftRequestUtil.getInstance().submitRelativesList(tag, contactList, orderId, callback);
    }
}
