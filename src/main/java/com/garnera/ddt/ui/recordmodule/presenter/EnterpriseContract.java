/*
 * Declares the enterprise step's contract in the same shape as the company one: the view separates
 * submit success from save success, the model takes raw callbacks, and the presenter exposes both
 * operations without callbacks.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseEnterpriseBean;

public interface EnterpriseContract {
    interface EnterpriseView extends LoadingView {
        void showSubmitSuccess();
        void showSaveSuccess();
        void showError(String message, int code);
    }

    interface EnterpriseModelApi extends BaseModel {
        void submitEnterprise(BaseEnterpriseBean data, RequestCallback callback);
        /**
         * A save carries tel, a status code and a type string in addition to the bean.
         */
        void saveEnterprise(BaseEnterpriseBean data, String tel, int status, String type, RequestCallback callback);
    }

    abstract class EnterprisePresenter extends BasePresenter<EnterpriseView, EnterpriseModelApi> {
        public abstract void submitEnterprise(BaseEnterpriseBean data);
        public abstract void saveEnterprise(BaseEnterpriseBean data, String tel, int status, String type);
    }
}
