/*
 * Declares the contract for an order detail request that needs only an action name and a token and
 * returns a CommitOrderDetailV2Json. The view has one success and one failure method, and the
 * presenter base binds it to OrderDetailV2Manager.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.BaseView;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.CommitOrderDetailV2Json;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderDetailV2Manager;

public interface OrderCommitDetailV2Contact {

    /**
     * 订单详情
     */
    interface IView extends BaseView, LoadingView {
        /**
         * This has the same name as the method in OrderCommitDetailContact but takes a
         * CommitOrderDetailV2Json, so a view implementing both contracts would have two overloads.
         */
        void onGetOrderDetailDataSuccess(CommitOrderDetailV2Json orderDetailV2Json);

        void onGetOrderDetailDataFail(String msg, int errorCode);
    }


    /**
     * 订单详情
     */
    interface IModel extends BaseModel {
        /**
         * 获取订单详情数据
         */
        void getOrderDetailData(String actionName,String token, GetOrderDetailDataListener orderDetailListener);

        /**
         * 获取订单详情数据的监听
         */
        interface GetOrderDetailDataListener extends RequestCallback<CommitOrderDetailV2Json> {

        }
    }

    abstract class IPresenter extends BasePresenter<OrderCommitDetailV2Contact.IView, OrderDetailV2Manager> {
        /**
         * 获取订单详情数据
         */
        public abstract void getOrderDetailData(String actionName,String token);
    }
}
