/*
 * Submits the three repment fields to the model unchanged and maps its success and failure to the
 * view's matching callbacks, stopping the refresh when the model reports completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import com.garnera.ddt.bean.ModelBean;

public class RepmentResourceContactImpl  extends RepmentResourceContact.IPresenter {
    @Override
    public void repmentResource(String loanid, String lxfs, String jhnr) {
        // No loading indicator is shown before this request.
        mModel.repmentResource(loanid,lxfs,jhnr,new RepmentResourceContact.IModel.RepmentResourceListenter() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.onRepmentSuccess(modelBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onRepmentFail(msg,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();

            }
        });
    }
}
