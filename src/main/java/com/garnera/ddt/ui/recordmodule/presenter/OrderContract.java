/*
 * Declares the order MVP contract: a view with separate error callbacks for general, car and staff
 * failures, a presenter offering a staff check, a car lookup and order submission, and a model
 * that runs each of those asynchronously.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

public interface OrderContract {
    interface OrderView extends LoadingView{
        void showStaffCheck(CheckExistStaffBean dataBean);

        void showCarInfo(CarInfoBean dataBean);

        void showOrderConfirm(OrderComfirmBean dataBean);

        void showError(String msg, int code);

        void showCarError(String msg, int code);

        void showStaffError(String msg, int code);
    }

    abstract class OrderPresenter extends BasePresenter<OrderView, OrderModel> {

        public abstract void fetchCheckStaff();

        public abstract void fetchCarInfo(String vinCode, String licensePlate);

        /**
         * The order and the manager arrive as the inner DataBean types of the order info and
         * virtual manager responses, with the bank account and application ids alongside.
         */
        public abstract void submitOrder(CommonOrderInfoBean.DataBean order, VirtualManagerBean.DataBean virtualManager, String bankAccountId, String applicationId);
    }

    interface OrderModel extends BaseModel {
        /**
         * Each named callback fixes RequestCallback's type argument, so an anonymous
         * implementation needs no generic parameter.
         */
        interface OrderConfirmCallback extends RequestCallback<OrderComfirmBean>{}

        interface CarInfoCallback extends RequestCallback<CarInfoBean>{}

        interface CheckStaffCallback extends RequestCallback<CheckExistStaffBean>{}

        void submitOrder(CommonOrderInfoBean.DataBean order, VirtualManagerBean.DataBean virtualManager, String bankAccountId, String applicationId, OrderConfirmCallback callback);

        void checkStaff(CheckStaffCallback callback);

        void loadCarInfo(String vinCode, String licensePlate, RequestCallback<CarInfoBean> callback);
    }

}
