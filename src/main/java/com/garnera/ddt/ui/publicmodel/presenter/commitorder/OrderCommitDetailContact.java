/*
 * Declares the contract for an order detail screen with two requests. One loads a
 * NewOrderDetailBean by action name, token and thirdId. The other is a confirmation carrying an
 * order id, a service phone and an input time, and it returns a ModelBean. The presenter base ties
 * this view to OrderDetailManager.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.BaseView;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.NewOrderDetailBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderDetailManager;

/**
 * 订单详情
 */
public interface OrderCommitDetailContact {

    /**
     * 订单详情
     */
    interface IView extends BaseView, LoadingView {
        void onGetOrderDetailDataSuccess(NewOrderDetailBean newOrderDetailBean);

        void onGetOrderDetailDataFail(String msg, int errorCode);

        /**
         * Reached after the presenter has already shown a loading message for the confirmation.
         */
        void onOrderCommitComfirmSuccess(ModelBean modelBean);

        void onOrderCommitComfirmFail(String msg, int errorCode);
    }


    /**
     * 订单详情
     */
    interface IModel extends BaseModel {
        /**
         * 获取订单详情数据
         */
        void getOrderDetailData(String actionName,String token, String thirdId, OrderDetailListener orderDetailListener);

        /**
         * 获取订单详情数据的监听
         */
        interface OrderDetailListener extends RequestCallback<NewOrderDetailBean> {

        }

        /**
         * Five strings go in this order. The presenter forwards them in the same order and reports
         * back through a bare RequestCallback.
         */
        void orderCommitComfirm(String actionName, String token, String orderId, String servicePhone, String inputTime, RequestCallback<ModelBean> cb);
    }

    /**
     * The detail request and the confirmation share no state here, so neither presenter method
     * needs the other to run first.
     */
    abstract class IPresenter extends BasePresenter<IView, OrderDetailManager> {
        /**
         * 获取订单详情数据
         */
        public abstract void getOrderDetailData(String actionName,String token, String thirdId);

        public abstract void orderCommitComfirm(String actionName, String token, String orderId, String servicePhone, String inputTime);
    }
}
