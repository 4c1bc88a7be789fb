/*
 * Fetches the audit start time from mModel and sends the result or the failure to mView, then
 * calls stopRefreshing on completion; no loading indicator is shown first.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.bean.AuditTimeBean;

public class PreAudit2PresenterCompl extends PreAudit2Contact.IPresenter {
    @Override
    public void getStartAuditTime() {
        mModel.getStartAuditTime(new PreAudit2Contact.IModel.GetStartAuditTimeListener() {
            @Override
            public void onSuccessful(AuditTimeBean t) {
                mView.onGetStartAuditTimeSuccess(t);
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                mView.onGetStartAuditTimeFail(errorMessage, errorCode);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
