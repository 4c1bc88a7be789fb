/*
 * Declares the contract for loading a page of commission records. The view asks the presenter, the
 * presenter asks a model, and the model answers through a listener. That listener carries the
 * commission state back, so the view can tell which list a result belongs to. The presenter is
 * bound to the concrete MyCommissionManager rather than to the IModel interface.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.MyCommissionBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.MyCommissionManager;

public interface MyCommissionContact {


    interface IModel extends BaseModel {
        /**
         * commissionState is not used to build the request at this layer; it is handed back
         * through the listener's state-tagged callbacks, so a caller can match each reply to the
         * state it asked for.
         */
        void myCommissionRequest(String userid, String settleArr, String settleEnd, int commissionState, int page, int rows, MyCommissionListener listener);
        /**
         * Adds overloads to the plain RequestCallback methods: success also gets the commission
         * state, and failure gets an extra int after the message.
         */
        interface MyCommissionListener extends RequestCallback<MyCommissionBean> {
            void onSuccessful(int commissionState, MyCommissionBean myCommissionBean);
            void onFailure(int code, String msg, int page);
        }
    }

    interface IView extends LoadingView {
        void onMyCommissionSuccess(int commissionState, MyCommissionBean myCommissionBean);
        void onMyCommissionFail(int commissionState, String msg, int page);
    }

    abstract class IPresenter extends BasePresenter<MyCommissionContact.IView, MyCommissionManager> {
        public abstract void myCommissionRequest(String userid, String settleArr, String settleEnd, int commissionState, int page, int rows);
    }

}
