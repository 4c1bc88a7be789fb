/*
 * Declares the view, model and presenter contracts for the credit step of a draft. The model loads
 * the credit record from the database or the server, keeps a cached copy, and uploads it together
 * with a path map. The view is filled through initCreditView and learns the upload and failure
 * outcomes.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.ui.echedai.bean.CreditBean;

/**
 * 功能描述：e车贷征信信息MVP接口
 */

public interface EdraftCreditInfoContact {

    interface IView extends LoadingView {
        void initCreditView(BaseCreditBean bean);

        void onUploadECreditInfoToServerSuccess();

        void onRequestFailed(String message);
    }

    interface IModel extends BaseModel {
        BaseCreditBean queryDataFromDatabase(String cardId);

        void queryDataFromServer(String cardId, final RequestCallback<CreditBean> listener);

        BaseCreditBean getCacheCreditBean();

        /**
         * Unlike the contacts upload, this one takes a path map entity that is passed along with
         * the request.
         */
        void uploadCreditInfo(final RequestCallback listener, BaseCreditBean.PathMapEntity
                pathMapEntity);

    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void initCreditInfo(String cardId);

        public abstract void initCreditInfoFromServer(String cardId);

        public abstract BaseCreditBean getCacheCreditBean();

        public abstract void uploadCreditInfo(BaseCreditBean.PathMapEntity pathMapEntity);
    }

}
