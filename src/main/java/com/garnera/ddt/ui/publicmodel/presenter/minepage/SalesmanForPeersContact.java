/*
 * Declares the contract for a paged list that is chosen by an int type, plus an agree action keyed
 * by an int id. The list listener adds overloads that carry the type, so the view's list callbacks
 * also receive it. The agree listener adds nothing to RequestCallback<SalesmanForPeersAgreedBean>.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.SalesmanForPeersAgreedBean;
import com.garnera.ddt.bean.SalesmanForPeersBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.SalesmanForPeersManager;

public interface SalesmanForPeersContact {


    interface IView extends LoadingView {

        void onSalesmanForPeersSuccess(int type, SalesmanForPeersBean bean);

        void onSalesmanForPeersFail(int type, String msg, int code);

        void onAgreedSuccess(SalesmanForPeersAgreedBean bean);

        void onAgreedFail(String msg, int code);

    }

    interface IModel extends BaseModel {

        /**
         * The type is handed back in the listener's type-carrying callbacks, so the caller can
         * match each response to its request.
         */
        void salesmanForPeersRequest(int type, int page, int size, SalesmanForPeersListener listener);

        void agreedRequest(int id, AgreedListener listener);

        /**
         * Implementers must supply the inherited single-argument onSuccessful and onFailure as
         * well as these two overloads.
         */
        interface SalesmanForPeersListener extends RequestCallback<SalesmanForPeersBean> {

            void onSuccessful(int type, SalesmanForPeersBean bean);

            void onFailure(int type, String msg, int code);

        }

        interface AgreedListener extends RequestCallback<SalesmanForPeersAgreedBean> {

        }

        ;

    }

    abstract class IPresenter extends BasePresenter<IView, SalesmanForPeersManager> {

        /**
         * pageIndex and PageSize are passed to the model's page and size parameters.
         */
        public abstract void salesmanForPeersRequest(int type, int pageIndex, int PageSize);

        public abstract void agreedRequest(int id);
    }

}
