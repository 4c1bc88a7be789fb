/*
 * Declares three header-map uploads on the model, each with a raw RequestCallback, and one success
 * and failure pair on the view that serves all three. The presenter declares one method per
 * upload, and its implementation connects each method to the model and view.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;

import java.util.Map;

public interface CompanyFragmentInfoAContact {
    interface IModel extends BaseModel{
        void uploadCompanyInfoToServer(Map<String,String> headers, RequestCallback listener);
        void uploadEnterpriseInfoToServer(Map<String,String> headers, RequestCallback listener);
        void uploadIncomeInfoToServer(Map<String,String> headers, RequestCallback listener);
    }

    interface IView extends LoadingView{
        /**
         * Takes no arguments, so success says nothing about which of the three uploads completed.
         */
        void onUploadInfoToServerSuccess();
        void onUploadInfoToServerFailed(String message,int code);
    }

    abstract class IPresenter extends BasePresenter<IView,IModel>{
        public abstract void uploadCompanyInfoToServer(Map<String,String> headers);
        public abstract void uploadEnterpriseInfoToServer(Map<String,String> headers);
        public abstract void uploadIncomeInfoToServer(Map<String,String> headers);
    }
}
