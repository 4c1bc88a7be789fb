/*
 * Declares the contract behind OrderCommitConfirmPresenterCompl, with three requests. A
 * seven-string submission is answered with a ModelBean. A GPS option list is fetched by order id.
 * A lending rate is answered with an InterestRateBean. The view has one success and one failure
 * method per request, the model reports through RequestCallback listeners, and the presenter base
 * binds this view to OrderCommitConformManager.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.BaseView;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.GPSOptionBean;
import com.garnera.ddt.bean.InterestRateBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderCommitConformManager;

/**
 * 代办信息填写
 */
public interface OrderCommitConformContact {

    /**
     * 代办信息填写
     */
    interface IView extends BaseView, LoadingView {

        /**
         * 提交代办信息
         *
         */
        void onOrderCommitConformSuccess(ModelBean modelBean);

        /**
         * 提交代办信息失败的回调
         */
        void onOrderCommitConformFail(String msg, int errorCode);

        /**
         * 获取GPS选项列表
         */
        void onGetGPSOptionsSuccess(GPSOptionBean gpsOptionBean);

        /**
         * 获取GPS选项列表的错误回调
         */
        void onGetGPSOptionsFail(String msg, int errorCode);

        /**
         * Success of the lending rate request. The presenter forwards the InterestRateBean
         * untouched.
         */
        void onGetLendRateSuccess(InterestRateBean interestRateBean);

        void onGetLendRateFailed(String msg, int code);
    }


    /**
     * 代办信息填写
     */
    interface IModel extends BaseModel {
        /**
         * Every value is passed as a String, amounts and periods included. Nothing in the
         * presenter converts or checks them.
         */
        void orderCommitConform(String token, String orderID, String approvalStatus, String loanMoney, String approvalReason, String loanPeriod, String repaymentType, OrderCommitConformContact.IModel.OrderCommitConformListener orderCommitConformListener);

        /**
         * 提交代办信息的回调
         */
        interface OrderCommitConformListener extends RequestCallback<ModelBean> {

        }

        /**
         * 获取GPS选项列表
         */
        void getGPSOptions(String orderId, OrderCommitConformContact.IModel.GetGPSOptionsListener getGPSOptionsListener);

        /**
         * 获取GPS选项列表的回调
         */
        interface GetGPSOptionsListener extends RequestCallback<GPSOptionBean> {

        }

        /**
         * Takes a bare RequestCallback rather than a named listener like the other two requests.
         */
        void getLendingRateModel(String token, RequestCallback<InterestRateBean> cb);
    }

    /**
     * Subclasses turn each of the three methods into one model call and supply the listener
     * themselves.
     */
    abstract class IPresenter extends BasePresenter<OrderCommitConformContact.IView, OrderCommitConformManager> {
        /**
         * 提交代办信息
         */
        public abstract void orderCommitConform(String token, String orderID, String approvalStatus, String loanMoney, String approvalReason, String loanPeriod, String repaymentType);

        public abstract void getGPSOptions(String orderId);

        /**
         * Implemented by getLendingRatePresenter in OrderCommitConfirmPresenterCompl, which hands
         * its argument on as the model's first parameter.
         */
        public abstract void getLendingRatePresenter(String token);
    }
}
