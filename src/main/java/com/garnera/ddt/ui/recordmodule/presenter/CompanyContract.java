/*
 * Declares the company step's contract: the view separates a final submit from an intermediate
 * save, the model performs both requests with raw callbacks, and the presenter exposes both
 * without callbacks.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;

public interface CompanyContract {
    interface CompanyView extends LoadingView {
        void showSubmitSuccess();
        void showSaveSuccess();
        void showError(String message, int code);
    }

    interface CompanyModelApi extends BaseModel {
        void submitCompany(BaseCompanyBean data, RequestCallback callback);
        /**
         * Unlike submitCompany, a save also carries tel, a status code and a type string, all
         * passed through as given.
         */
        void saveCompany(BaseCompanyBean data, String tel, int status, String type, RequestCallback callback);
    }

    abstract class CompanyPresenter extends BasePresenter<CompanyView, CompanyModelApi> {
        public abstract void submitCompany(BaseCompanyBean data);
        public abstract void saveCompany(BaseCompanyBean data, String tel, int status, String type);
    }
}
