/*
 * Defines the car step's contract: CarView receives staff-check, car-info and order-confirm
 * results, each with its own error method; CarModelApi performs the requests; CarPresenter
 * connects the two and exposes the same operations without callbacks.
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

public interface CarContract {
    interface CarView extends LoadingView {
        void showOrderConfirm(OrderComfirmBean data);
        void showStaffCheck(CheckExistStaffBean data);
        void showCarInfo(CarInfoBean data);
        void showError(String message, int code);
        void showOrderError(String message, int code);
        void showCarInfoError(String message, int code);
    }

    interface CarModelApi extends BaseModel {
        /**
         * Empty subinterfaces that fix RequestCallback's type argument; checkExistStaff and
         * submitOrder require them, while loadCarInfo accepts any RequestCallback<CarInfoBean>.
         */
        interface OrderConfirmCallback extends RequestCallback<OrderComfirmBean> {

        }

        interface CheckExistStaffCallback extends RequestCallback<CheckExistStaffBean> {

        }

        interface CarInfoCallback extends RequestCallback<CarInfoBean> {

        }

        void checkExistStaff(CheckExistStaffCallback callback);
        void loadCarInfo(String tel, String certId, RequestCallback<CarInfoBean> callback);
        /**
         * Takes the virtual-manager result string together with the order's and the virtual
         * manager's data beans, and reports an OrderComfirmBean.
         */
        void submitOrder(String virtualManagerResult, CommonOrderInfoBean.DataBean orderData,
                VirtualManagerBean.DataBean virtualData, OrderConfirmCallback callback);
    }

    abstract class CarPresenter extends BasePresenter<CarView, CarModelApi> {
        public abstract void loadCheckExistStaff();
        public abstract void loadCarInfo(String tel, String certId);
        public abstract void submitOrder(String virtualManagerResult, CommonOrderInfoBean.DataBean orderData, VirtualManagerBean.DataBean virtualData);
    }
}
