/*
 * Forwards contact saves from the view to the model and maps each callback back onto the view.
 * Both calls show loading first; success picks showSaveSuccess for one contact or
 * showSubmitSuccess for a list, failure goes to showError, and onCompleted stops the refresh
 * indicator.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseContactBean;

import java.util.ArrayList;

public class ContactPresenterImpl extends ContactContract.ContactPresenter {

    @Override
    public void saveContact(BaseContactBean contactBean, String parentProductLineCode, int productId, String orderNo) {
        // mView and mModel come from BasePresenter and are dereferenced without a check, so both
        // must be attached before this runs.
        mView.showLoading();
        mModel.saveContact(contactBean, parentProductLineCode, productId, orderNo, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean data) {
                // The response body is ignored, so only the fact of success reaches the view.
                mView.showSaveSuccess();
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void saveContactList(ArrayList<BaseContactBean> contactBeans, String orderNo) {
        mView.showLoading();
        mModel.saveContactList(contactBeans, orderNo, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean data) {
                mView.showSubmitSuccess();
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
