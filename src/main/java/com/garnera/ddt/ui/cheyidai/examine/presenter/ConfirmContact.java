/*
 * Declares the confirmation step: fetching staff information, checking a plate number and
 * submitting audit data. Each model call takes its own listener subtype that fixes the result
 * bean, and the view has a success and failure method for each. The presenter is typed on
 * ConfirmManager rather than on IModel, so its mModel is that concrete class.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.ui.cheyidai.examine.model.ConfirmManager;

import java.util.Map;

public interface ConfirmContact {
    interface IView extends LoadingView{
        void onSetStaffInfoSuccess(CheckExistStaffBean obj);

        void onSetStaffInfoFail(String detail, int httpCode);

        void onCheckPlateNoSuccess(CarInfoBean bean);

        void onCheckPlateNoFail(String detail, int httpCode);

        void onSubmitAuditDataSuccess(OrderComfirmBean bean);

        void onSubmitAuditDataFail(String detail, int httpCode);
    }

    interface IModel extends BaseModel{
        /**
         * Takes no input besides the listener, and the staff record comes back as a
         * CheckExistStaffBean.
         */
        void setStaffInfo(SetStaffInfoListener listener);

        void checkPlateNo(String plateNo,CheckPlateNoListener listener);

        /**
         * The submission takes a CheckExistStaffBean, the same type setStaffInfo delivers, so a
         * caller can pass the fetched staff record straight through.
         */
        void submitAuditData(String vouvherId,Map<String,String> header,CheckExistStaffBean checkExistStaffBean, SubmitAuditDataListener listener);

        /**
         * These empty interfaces exist only to fix RequestCallback's generic type for each call.
         */
        interface SetStaffInfoListener extends RequestCallback<CheckExistStaffBean> {}
        interface CheckPlateNoListener extends RequestCallback<CarInfoBean> {}
        interface SubmitAuditDataListener extends  RequestCallback<OrderComfirmBean>{}
    }

    /**
     * ConfirmManager, not IModel, is the model type argument, so the presenter depends on that
     * class directly.
     */
    abstract class IPresenter extends BasePresenter<IView,ConfirmManager>{
        public abstract void setStaffInfo();

        public abstract void checkPlateNo(String plateNo);

        public abstract void submitAuditData(String vouvherId,Map<String,String> header,CheckExistStaffBean checkExistStaffBean);
    }
}
