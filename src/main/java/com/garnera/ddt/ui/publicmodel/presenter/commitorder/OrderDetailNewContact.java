/*
 * Declares the contract for a detail screen keyed by an int thirdId. One request loads an
 * OrderDetailNewBean using an action name, platform and token. Another confirms by thirdId alone
 * and returns a ConfirmBean. Both model listeners add nothing to RequestCallback, and the
 * presenter base binds the view to OrderDetailNewManager.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.BaseView;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.ConfirmBean;
import com.garnera.ddt.bean.OrderDetailNewBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderDetailNewManager;

/**
 * 订单详情
 */
public interface OrderDetailNewContact {

    /**
     * 订单详情
     */
    interface IView extends BaseView, LoadingView {
        void onOrderDetailNewSuccess(OrderDetailNewBean orderDetailNewBean);

        void onOrderDetailNewFail(String msg, int errorCode);

        void onConfirmSuccess(ConfirmBean confirmBean);

        void onConfirmFail(String msg, int errorCode);
    }


    /**
     * 订单详情
     */
    interface IModel extends BaseModel {
        /**
         * 获取订单详情数据
         */
        void orderDetailNewRequest(int thirdId, String actionName,  String platform, String token, OrderDetailNewListener orderDetailNewRequestListener);

        interface OrderDetailNewListener extends RequestCallback<OrderDetailNewBean> {

        }

        /**
         * Takes only thirdId and no token, unlike the detail request above.
         */
        void confirmRequest(int thirdId, ConfirmListener orderDetailNewConfirmListener);

        interface ConfirmListener extends RequestCallback<ConfirmBean> {

        }
    }

    /**
     * Both methods take thirdId as an int, while OrderCommitDetailContact passes thirdId as a
     * String.
     */
    abstract class IPresenter extends BasePresenter<IView, OrderDetailNewManager> {
        /**
         * 获取订单详情数据
         */
        public abstract void orderDetailNewRequest(int thirdId, String actionName,  String platform, String token);

        public abstract void confirmRequest(int thirdId);
    }
}
