/*
 * Carries out the pre-audit presenter: each method passes its request to mModel and sends the
 * listener's results to the matching mView callbacks. In each request, onCompleted calls
 * stopRefreshing. Only getStartAuditTime shows a loading indicator first.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AssessResultVer2Bean;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;

public class PreAuditPresenterCompl extends PreAuditContact.IPresenter {
    @Override
    public void assessResultVer2(String applyInfo[]) {
        // No loading indicator is shown here; the view only sees the result or failure, then
        // stopRefreshing.
        mModel.assessResultVer2(applyInfo, new PreAuditContact.IModel.AssessResultVer2Listener() {
            @Override
            public void onSuccessful(AssessResultVer2Bean t) {
                mView.onAssessResultVer2Success(t);
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                mView.onAssessResultVer2Fail(errorMessage, errorCode);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void clearSeverEditData() {
        // Takes no arguments; what gets cleared is decided by the model.
        mModel.clearSeverEditData(new PreAuditContact.IModel.ClearSeverEditDataListener() {
            @Override
            public void onSuccessful(ModelBean t) {
                mView.onClearSeverEditDataSuccess(t);
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                mView.onClearSeverEditDataFail(errorMessage, errorCode);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void getStartAuditTime() {
        // Shows the loading indicator before the request; it is the only method in this presenter
        // that does so.
        mView.showLoading();

        mModel.getStartAuditTime(new PreAuditContact.IModel.GetStartAuditTimeListener() {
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

    @Override
    public void queryOptionsFromServer(String keyword, String code) {
        // Uses a plain RequestCallback of OptionBean, since the model method declares no listener
        // type of its own for this request.
        mModel.queryOptionsFromServer(keyword, code, new RequestCallback<OptionBean>() {

            @Override
            public void onSuccessful(OptionBean t) {
                mView.queryOptionsSuccess(t);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.queryOptionsFailed(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();

            }
        });
    }
}
