/*
 * Declares the contract for a commission adjustment request. The view gets either a
 * CommissionAdjustBean or a message and code. The model takes a user id, an order code and a token
 * and reports through CommissionAdjustListener. The presenter base binds this view to
 * CommissionAdjustManager, and its one method takes the model's values without the listener, which
 * the implementation builds itself.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.BaseView;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.CommissionAdjustBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.CommissionAdjustManager;

/**
 * 调佣
 */
public interface CommissionAdjustContact {

    /**
     * 调佣
     */
    interface IView extends BaseView, LoadingView {
        /**
         * 调佣的回调
         *
         * @param commissionAdjustBean 调佣数据bean
         */
        void onCommissionAdjustSuccess(CommissionAdjustBean commissionAdjustBean);

        /**
         * 调佣的错误回调
         *
         * @param msg       提示消息
         * @param errorCode 错误码
         */
        void onCommissionAdjustFail(String msg, int errorCode);
    }


    /**
     * 调佣
     */
    interface IModel extends BaseModel {
        /**
         * 调佣
         */
        void commissionAdjustRequest(int userId,String orderCode, String token, CommissionAdjustListener callBack);

        /**
         * Adds nothing to RequestCallback. The bean type fixes what onSuccessful receives.
         */
        interface CommissionAdjustListener extends RequestCallback<CommissionAdjustBean> {

        }
    }

    /**
     * Subclasses hold the view and model through BasePresenter's type arguments and turn the three
     * request values into one model call.
     */
    abstract class IPresenter extends BasePresenter<CommissionAdjustContact.IView, CommissionAdjustManager> {
        /**
         * 调佣
         */
        public abstract void commissionAdjustRequest(int userId,String orderCode, String token);
    }
}
