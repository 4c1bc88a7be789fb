/*
 * Declares the three sides of the customer-lock request: the presenter takes manager uid, external
 * commission rate, name, card number and plate number, the model sends them with a listener, and
 * the view gets the resulting bean or a message with a status.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.LockPageBean;

/**
 * Contract for locking a customer (borrower, ID card and plate) for a channel manager.
 */
public interface LockPageContact {
    interface IView extends LoadingView {
        void onLockPageSuccess(LockPageBean bean);

        void onLockPageFail(String msg, int status);
    }

    interface IModel extends BaseModel {
        void lockPageRequest(String managerUid, String externalCommissionRate, String name, String cardNo, String plateNo,
                             LockPageListener listener);

        /**
         * Adds nothing to RequestCallback beyond fixing its type to LockPageBean, so the success
         * bean reaches the view already typed.
         */
        interface LockPageListener extends RequestCallback<LockPageBean> {
        }
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void lockPageRequest(String managerUid, String externalCommissionRate, String name, String cardNo, String plateNo);
    }
}
