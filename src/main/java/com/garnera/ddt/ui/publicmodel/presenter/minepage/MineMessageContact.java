/*
 * Declares the contract for the user's message list. It covers paged loading, deleting messages by
 * id and type, and marking all messages read. The paged load reports a listType alongside its data
 * or error, so the view can route each result to the right list. Deletion and read-all use plain
 * typed callbacks, and MineMessageManager serves as the model.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.MineMessageJson;
import com.garnera.ddt.bean.MineMsgReadBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.MineMessageManager;

public interface MineMessageContact {
    interface IView extends LoadingView {
        void onGetMessageSuccess(int listType, MineMessageJson json);

        void onGetMessageFail(int listType, String message, int code);

        void onDeleteMessageSuccess(ModelBean modelBean);

        void onDeleteMessageFail(String message, int code);

        void onReadAllMessageSuccess(MineMsgReadBean bean);

        void onReadAllMessageFail(String message, int code);
    }

    interface IModel extends BaseModel {
        /**
         * page and pageSize go to the model unchanged; the result comes back through
         * GetMessageListener's listType variants.
         */
        void getMessage(int page, int pageSize, GetMessageListener getMessageListener);

        void deleteMessage(String id, String type, DeleteMessageListener deleteMessageListener);

        void readAllMessage(ReadAllMessageListener readAllMessageListener);

        /**
         * Adds listType-carrying overloads next to the inherited onSuccessful and onFailure, so
         * every implementation must define both sets.
         */
        interface GetMessageListener extends RequestCallback<MineMessageJson> {
            void onSuccessful(int listType, MineMessageJson json);

            void onFailure(int listType, String message, int code);
        }

        interface DeleteMessageListener extends RequestCallback<ModelBean> {
        }

        interface ReadAllMessageListener extends RequestCallback<MineMsgReadBean> {
        }

    }

    abstract class IPresenter extends BasePresenter<IView, MineMessageManager> {
        public abstract void getMessage(int page, int pageSize);

        public abstract void deleteMessage(String ids, String type);

        public abstract void readAllMessage();
    }
}
