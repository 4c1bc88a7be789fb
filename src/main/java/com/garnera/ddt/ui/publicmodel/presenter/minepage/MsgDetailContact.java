/*
 * Declares the contract for loading one message's detail by its int id. The view receives a
 * MessageDetailJson, or a message and code on failure, and MsgDetailManager serves as the
 * presenter's model.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.MessageDetailJson;
import com.garnera.ddt.ui.publicmodel.model.minepage.MsgDetailManager;

/**
 * 描述：消息详情
 */
public interface MsgDetailContact {
    interface IView extends LoadingView {
        void onGetMessageDetailSuccess(MessageDetailJson json);

        void onGetMessageDetailFail(String message, int code);
    }

    interface IModel extends BaseModel {
        /**
         * id is an int here, while deletion in the message list contract takes a String id.
         */
        void getMessageDetail(int id, GetMessageDetailListener getMessageDetailListener);

        interface GetMessageDetailListener extends RequestCallback<MessageDetailJson> {

        }
    }

    abstract class IPresenter extends BasePresenter<IView, MsgDetailManager> {
        public abstract void getMessageDetail(int id);
    }
}
