/*
 * Declares the contract for the first step of changing a phone number. The view gets the results
 * of a status-code request and of a next-step request. The model runs those two requests and
 * reports back through listeners that add nothing to RequestCallback<ModelBean>, so every result
 * arrives as a plain ModelBean or as a message and code.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.ResetPhoneStep1Manager;

public interface ResetPhoneStep1Contact {

    interface IView extends LoadingView {

        void onGetStatusCodeSuccess(ModelBean modelBean);

        void onGetStatusCodeFail(String msg, int code);

        void onResetNextStepSuccess(ModelBean modelBean);

        void onResetNextStepFail(String msg, int code);
    }

    interface IModel extends BaseModel {

        void getStatusCode(String phoneNum, GetStatusCodeListener listener);

        void resetNextStep(String phoneNum, String authCode, ResetNextStepListener listener);

        interface GetStatusCodeListener extends RequestCallback<ModelBean> {
        }

        interface ResetNextStepListener extends RequestCallback<ModelBean> {
        }

    }

    /**
     * ResetPhoneStep1PresenterCompl in this package implements it. Through BasePresenter's type
     * parameters, it pairs an IView with a ResetPhoneStep1Manager model.
     */
    abstract class IPresenter extends BasePresenter<IView, ResetPhoneStep1Manager> {

        public abstract void getStatusCode(String phoneNum);

        public abstract void resetNextStep(String phoneNum, String authCode);

    }

}
