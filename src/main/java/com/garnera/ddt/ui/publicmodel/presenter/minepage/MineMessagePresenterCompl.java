/*
 * Connects the view's message list, delete and read-all actions to the model and reports each
 * outcome back. For the paged list, only the listType overloads forward to the view, because the
 * plain overloads are empty. Every request in this presenter ends the refresh indicator on
 * completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.MineMessageJson;
import com.garnera.ddt.bean.MineMsgReadBean;
import com.garnera.ddt.bean.ModelBean;

public class MineMessagePresenterCompl extends MineMessageContact.IPresenter {

    @Override
    public void getMessage(int page, int pageSize) {
        mModel.getMessage(page, pageSize, new MineMessageContact.IModel.GetMessageListener() {
            // Required by RequestCallback but does nothing; list results reach the view only
            // through the listType overload.
            @Override
            public void onSuccessful(MineMessageJson json) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            // listType is passed through untouched, so the view receives whatever list identifier
            // the model supplies.
            @Override
            public void onSuccessful(int listType, MineMessageJson json) {
                mView.onGetMessageSuccess(listType, json);
            }

            @Override
            public void onFailure(int listType, String message, int code) {
                mView.onGetMessageFail(listType, message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


    @Override
    public void deleteMessage(String id, String type) {
        // id and type go to the model as given, and the returned ModelBean is handed to the view
        // without inspection.
        mModel.deleteMessage(id, type, new MineMessageContact.IModel.DeleteMessageListener() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.onDeleteMessageSuccess(modelBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onDeleteMessageFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }

    @Override
    public void readAllMessage() {
        mModel.readAllMessage(new MineMessageContact.IModel.ReadAllMessageListener() {
            @Override
            public void onSuccessful(MineMsgReadBean bean) {
                mView.onReadAllMessageSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onReadAllMessageFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }
}
