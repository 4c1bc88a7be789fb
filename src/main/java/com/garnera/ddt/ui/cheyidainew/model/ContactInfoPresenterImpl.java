/*
 * Forwards contact saves to the model and turns each callback into a view update. The view sees
 * showLoading first, then either the matching saved signal or showError, then stopRefreshing.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseContactBean;

import java.util.ArrayList;

public class ContactInfoPresenterImpl extends ContactInfoContract.ContactInfoPresenter {
    @Override
    public void saveContact(BaseContactBean contactInfo, String flowNo, int fileType,String channelId) {
        mView.showLoading();
        // Success only triggers onContactSaved; the returned bean is not passed to the view.
        mModel.saveContact(contactInfo, flowNo, fileType,channelId, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onContactSaved();
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showError(message, type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }

    @Override
    public void saveContactList(ArrayList<BaseContactBean> contactInfo, String flowNo) {
        mView.showLoading();
        // The list goes to the model as given, with no file type or channel id; onContactListSaved
        // is a separate success signal, which lets the view tell a list save from a single save.
        mModel.saveContactList(contactInfo, flowNo, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onContactListSaved();
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showError(message, type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }
}
