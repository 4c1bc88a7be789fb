/*
 * Declares the contract for editing order information. The model fetches an OrderInfoModBean with
 * just a token. It submits changes as a token plus a String-to-String map and answers with a
 * ModelBean. Each request has one success and one failure view method, and the presenter base
 * binds the view to OrderInfoModManager.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.BaseView;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OrderInfoModBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderInfoModManager;

import java.util.Map;

/**
 * 订单信息修改
 */
public interface OrderInfoModContact {

    /**
     * 订单信息修改
     */
    interface IView extends BaseView, LoadingView {
        void onCommitOrderInfoSuccess(ModelBean modelBean);

        void onCommitOrderInfoFail(String msg, int errorCode);

        void onGetOrderInfoModDataSuccess(OrderInfoModBean orderInfoModJson);

        void onGetOrderInfoModDataFail(String msg, int errorCode);
    }


    /**
     * 订单信息修改
     */
    interface IModel extends BaseModel {
        /**
         * 获取订单详情数据
         */
        void getOrderInfoModData(String token, GetOrderInfoModDataListener orderInfoModDataListener);

        /**
         * 获取订单详情数据的监听
         */
        interface GetOrderInfoModDataListener extends RequestCallback<OrderInfoModBean> {

        }

        /**
         * The presenter passes the caller's Map reference as is, with no copy and no checks.
         */
        void commitOrderInfo(String token, Map<String, String> map, CommitOrderInfoListener commitOrderInfoListener);

        interface CommitOrderInfoListener extends RequestCallback<ModelBean> {

        }
    }

    /**
     * Fetching and submitting share no state here, so neither presenter method needs the other to
     * run first.
     */
    abstract class IPresenter extends BasePresenter<IView, OrderInfoModManager> {
        /**
         * 获取订单详情数据
         */
        public abstract void getOrderInfoModData(String token);

        public abstract void commitOrderInfo(String token, Map<String, String> map);
    }
}
