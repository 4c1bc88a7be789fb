/*
 * Implements the draft record presenter by calling the model and turning each callback into a view
 * call. Listing passes only the data list of the response to the view and reports failures with
 * message and code. On completion it both notifies the view and stops its refresh indicator.
 * Deletion returns the title it was given together with the server bean.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftRecordJson;

public class DraftRecordPresenterCompl extends DraftRecordContact.IPresenter {

    @Override
    public void requestDraftList(String nodeId) {
        mModel.requestDraftList(nodeId, new DraftRecordContact.IModel.RequestDraftListListener() {
            @Override
            public void onSuccessful(DraftRecordJson bean) {
                // Unwraps the response, so only whatever getData() returns reaches the view,
                // passed through unchanged.
                mView.onRequestDraftListSuccess(bean.getData());
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onRequestDraftListFail(message, code);   //这里调用fail的接口
            }

            @Override
            public void onCompleted() {
                // The view is told the request is complete before the refresh indicator is
                // stopped.
                mView.onRequestDraftListComplete();
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void deleteDraftRequest(int id,int title) {
        mModel.deleteDraftRequest(id, title,new DraftRecordContact.IModel.DeleteDraftRequestListener() {
            @Override
            public void onSuccessful(int title,ModelBean bean) {
                // Uses the title from the listener, not the method parameter, though they share
                // the name; the callback parameter shadows the outer one.
                mView.onDeleteDraftRequestSuccess(title,bean);
            }

            @Override
            public void onSuccessful(ModelBean bean) {

            }

            @Override
            public void onFailure(String message, int code) {
                mView.onDeleteDraftRequestFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


}
