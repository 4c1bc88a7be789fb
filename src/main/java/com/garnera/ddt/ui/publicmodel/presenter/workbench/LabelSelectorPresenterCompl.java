/*
 * Presenter that requests all labels from the model and hands the raw CustomerLabelJson, or the
 * failure message and code, to the view, then stops refreshing on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.bean.CustomerLabelJson;

public class LabelSelectorPresenterCompl extends LabelSelectorContact.IPresenter {

    @Override
    public void getAllLabel() {
        mModel.getAllLabel(new LabelSelectorContact.IModel.GetAllLabelListener() {
            @Override
            public void onSuccessful(CustomerLabelJson t) {
                mView.onGetAllLabelSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetAllLabelFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

}
