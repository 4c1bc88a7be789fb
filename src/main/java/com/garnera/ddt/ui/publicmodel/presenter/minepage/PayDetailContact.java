/*
 * Defines the withdrawal-record screen's contract for two calls: fetching a user's fund records
 * and submitting an application for a list of entries. Each IModel call reports through a generic
 * RequestCallback. IView has a success and a failure method for each call. Unlike most contracts
 * in this package, the presenter is typed against the IModel interface, not a concrete manager.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.WalletPayDetailBean;

import java.util.List;

public interface PayDetailContact {
    interface IModel extends BaseModel {
        void requestFundRecordModel(String userId, RequestCallback<WalletPayDetailBean> callback);
        void applyMoneyModel(String userId, List<String> list, RequestCallback<ModelBean> callback);
    }

    interface IView extends LoadingView {
        void onFundRecordRequestSuccess(WalletPayDetailBean payDetailBean);
        /**
         * Takes the code before the message, the reverse of onApplyMoneyFailed and of
         * RequestCallback.onFailure, so the presenter must swap them.
         */
        void onFundRecordRequestFailed(int code, String message);

        void onApplyMoneySuccess(ModelBean bean);
        void onApplyMoneyFailed(String message, int code);
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void requestFundRecordPresenter(String userId);
        public abstract void applyMoneyPresenter(String userId, List<String> list);
    }

}
