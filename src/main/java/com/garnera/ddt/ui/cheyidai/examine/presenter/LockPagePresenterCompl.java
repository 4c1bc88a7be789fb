/*
 * Forwards the five lock values to the model in the same order and passes the typed bean or the
 * failure's message and code to the view. No loading is shown before the request; stopRefreshing
 * still runs from onCompleted.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.bean.LockPageBean;

public class LockPagePresenterCompl extends LockPageContact.IPresenter {
    @Override
    public void lockPageRequest(String managerUid, String externalCommissionRate, String name, String cardNo, String plateNo) {
        mModel.lockPageRequest(managerUid, externalCommissionRate, name, cardNo, plateNo, new LockPageContact.IModel.LockPageListener() {
            @Override
            public void onSuccessful(LockPageBean bean) {
                mView.onLockPageSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onLockPageFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
