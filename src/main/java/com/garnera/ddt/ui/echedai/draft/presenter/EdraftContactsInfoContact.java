/*
 * Declares the view, model and presenter contracts for the contacts step of a draft. The model
 * loads the contacts record from the database or the server, keeps a cached copy, and uploads it.
 * The view is filled through initContactsView and learns the upload and failure outcomes.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.ui.echedai.bean.ContactsBean;

/**
 * 功能描述：e车贷联系人数据协议MVP接口
 */

public interface EdraftContactsInfoContact {

    interface IView extends LoadingView {
        void initContactsView(BaseContactBean bean);

        void onUploadEContactsInfoToServerSuccess();

        void onRequestFailed(String message);
    }

    interface IModel extends BaseModel {
        /**
         * Synchronous; the presenter treats null as no local data and falls back to the server.
         */
        BaseContactBean queryDataFromDatabase(String cardId);

        void queryDataFromServer(String cardId, final RequestCallback<ContactsBean> listener);

        BaseContactBean getCacheContactsBean();

        /**
         * Takes no bean argument, so the model uploads whatever contacts record it holds.
         */
        void uploadContactsInfo(final RequestCallback listener);

    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void initContactsInfo(String cardId);

        public abstract void initContactsInfoFromServer(String cardId);

        public abstract BaseContactBean getCacheContactsBean();

        public abstract void uploadContactsInfo();
    }

}
