/*
 * Presenter that forwards a page index and a label id to the model and routes the
 * CustomerListJson, the failure or the completion to the view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.bean.CustomerListJson;

public class CustomerManagerPresenterCompl extends CustomerManagerContact.IPresenter {

    @Override
    public void getCustomerList(int pageIndex, int labelId) {
        mModel.getCustomerList(pageIndex, labelId, new CustomerManagerContact.IModel.GetCustomerListListener() {
            @Override
            public void onSuccessful(CustomerListJson t) {
                // The whole response goes to the view, and this presenter does not keep the page
                // index between calls.
                mView.onGetCustomerListSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetCustomerListFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


}
