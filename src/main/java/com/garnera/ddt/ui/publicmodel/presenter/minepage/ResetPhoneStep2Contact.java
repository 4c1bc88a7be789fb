/*
 * Declares the contract for the second step of changing a phone number. The view gets the results
 * of a status-code request and of the phone update itself. The model runs both requests with a
 * phone number, plus an authCode for the update, and reports through RequestCallback<ModelBean>
 * listeners that declare no extra methods.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.ResetPhoneStep2Manager;

public interface ResetPhoneStep2Contact {

    interface IView extends LoadingView {

     void onGetStatusCodeSuccess(ModelBean modelBean);

     void onGetStatusCodeFail(String msg, int code);

     void onUpdateUserPhoneSuccess(ModelBean modelBean);

     void onUpdateUserPhoneFail(String msg, int code);
    }

    interface IModel extends BaseModel {

        void getStatusCode(String phoneNum, GetStatusCodeListener listener);

        void updateUserPhone(String phoneNum, String authCode, UpdateUserPhoneListener listener);

        interface GetStatusCodeListener extends RequestCallback<ModelBean> {
        }

        interface UpdateUserPhoneListener extends RequestCallback<ModelBean> {
        }

    }

    /**
     * ResetPhoneStep2PresenterCompl in this package implements it. Through BasePresenter's type
     * parameters, it pairs an IView with a ResetPhoneStep2Manager model.
     */
    abstract class IPresenter extends BasePresenter<IView, ResetPhoneStep2Manager> {

        public abstract void getStatusCode(String phoneNum);

        public abstract void updateUserPhone(String phoneNum, String authCode);

    }

}
