/*
 * Presenter that passes each label operation to the model with an anonymous listener and routes
 * the outcome to the matching view Success or Fail method, calling stopRefreshing on completion.
 * It shows no loading state first and does not alter the arguments or the responses.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.bean.ModelBean;

import java.util.ArrayList;

public class CustomerLabelPresenterCompl extends CustomerLabelContact.IPresenter {

    @Override
    public void getAllLabel() {
        // The full CustomerLabelJson reaches the view, so pulling out the label list is the view's
        // job.
        mModel.getAllLabel(new CustomerLabelContact.IModel.GetAllLabelListener() {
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

    @Override
    public void editLabel(ArrayList<CustomerLabelJson.DataEntity> labels) {
        // An empty list is forwarded to the model unchanged.
        mModel.editLabel(labels, new CustomerLabelContact.IModel.EditLabelListener() {
            @Override
            public void onSuccessful(ModelBean t) {
                mView.onEditLabelSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onEditLabelFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void deleteLabel(ArrayList<Integer> ids) {
        // Ids go to the model exactly as given, and duplicates or an empty list are not filtered
        // here.
        mModel.deleteLabel(ids, new CustomerLabelContact.IModel.DeleteLabelListener() {
            @Override
            public void onSuccessful(ModelBean t) {
                mView.onDeleteLabelSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onDeleteLabelFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void addLabel(String name) {
        // The name is forwarded without any check, so a null or blank name reaches the model as it
        // is.
        mModel.addLabel(name, new CustomerLabelContact.IModel.AddLabelListener() {
            @Override
            public void onSuccessful(ModelBean t) {
                mView.onAddLabelSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onAddLabelFail(msg, code);
            }

            @Override
            public void onCompleted() {
                // Completion of each of the four operations ends in the same stopRefreshing call,
                // which takes no arguments.
                mView.stopRefreshing();
            }
        });
    }

}
