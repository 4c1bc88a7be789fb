/*
 * Relays the three repayment reminder operations between view and model. Each method calls the
 * model with an anonymous listener and sends success and failure to the view method named for that
 * operation. It calls stopRefreshing when the model reports completion. None shows loading first,
 * and the presenter stores nothing, so the calls are independent of one another.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.RepaymentReminderJson;

import java.util.HashMap;

public class RepayReminderPresenterCompl extends RepayReminContact.IPresenter {

    @Override
    public void setReminder(HashMap<String, Object> parmas) {
        // The map goes to the model as given; the presenter adds no keys and checks none.
        mModel.setReminder(parmas, new RepayReminContact.IModel.SetReminderListener() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onSetReminderSuccess(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onSetReminderFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();

            }
        });
    }

    @Override
    public void queryReminder() {
        // The request carries no user id from the presenter.
        mModel.queryReminder( new RepayReminContact.IModel.QueryReminderListener() {
            @Override
            public void onSuccessful(RepaymentReminderJson repaymentReminderJson) {
                mView.onQueryReminderSuccess(repaymentReminderJson);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onQueryReminderFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();

            }
        });
    }

    @Override
    public void deleteReminder( String userId,String repaymentPush) {
        // Set and delete both answer with a ModelBean, but each goes to its own view method, so
        // the view can tell which operation finished.
        mModel.deleteReminder( userId,repaymentPush, new RepayReminContact.IModel.DeleteReminderListener() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onDeleteReminderSuccess(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onDeleteReminderFail(msg, code);
            }

            @Override
            public void onCompleted() {
                // The same completion handling as the other two operations, so the view clears its
                // refresh state the same way after a delete.
                mView.stopRefreshing();
            }
        });
    }
}
