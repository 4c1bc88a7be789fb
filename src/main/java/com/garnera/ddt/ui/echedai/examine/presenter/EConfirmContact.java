/*
 * Defines the contract for a confirmation step: an abstract presenter bound to EConfirmManager, a
 * view with one success and one failure method per request, and a model that runs each request and
 * answers through a typed listener. The three requests load staff info, check a plate number and
 * apply for the loan. Each view success method takes the same bean type as its matching listener's
 * result.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.echedai.examine.mode.EConfirmManager;

public interface EConfirmContact {

    abstract class IPresenter extends BasePresenter<IView, EConfirmManager> {
        public abstract void setStaffInfo();

        public abstract void checkPlateNo(String plate_no);

        /**
         * The staff argument is the same CheckExistStaffBean type that onSetStaffInfoSuccess
         * delivers; the cached form data and the plate string travel alongside it.
         */
        public abstract void applyLoan(ECheDaiCacheBean eCheDaiCacheBean, CheckExistStaffBean checkExistStaffBean, String eplateStr);
    }

    interface IView extends LoadingView {
        void onSetStaffInfoSuccess(CheckExistStaffBean checkExistStaffBean);

        void onSetStaffInfoFail(String msg, int code);

        void onCheckPlateNoSuccess(CarInfoBean carInfoBean);

        void onCheckPlateNoFail(String msg, int code);

        void onApplyLoanSuccess(OrderComfirmBean orderComfirmBean);

        void onApplyLoanFail(String msg, int code);
    }

    interface IModel extends BaseModel {
        void setStaffInfo(SetStaffInfoListener setStaffInfoListener);

        void checkPlateNo(String plate_no, CheckPlateNoListener checkPlateNoListener);

        void applyLoan(ECheDaiCacheBean eCheDaiCacheBean, CheckExistStaffBean checkExistStaffBean, String eplateStr, ApplyLoanListener applyLoanListener);

       /**
        * Each listener fixes only the RequestCallback result type, so an implementation supplies
        * onSuccessful, onFailure and onCompleted, as the presenter does.
        */
       interface  SetStaffInfoListener extends RequestCallback<CheckExistStaffBean>{};
        interface  CheckPlateNoListener extends RequestCallback<CarInfoBean>{};
        interface  ApplyLoanListener extends RequestCallback<OrderComfirmBean>{};
    }
}
