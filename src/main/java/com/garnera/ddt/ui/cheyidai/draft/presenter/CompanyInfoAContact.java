/*
 * Declares the company info contract. The model takes a request map plus a callback for querying
 * and for uploading. The view has one success method per request and a single failure method
 * shared by both, and the presenter binds the view to this IModel.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;

import java.util.Map;

public interface CompanyInfoAContact {
    /**
     * 业务逻辑层
     */
    interface IModel extends BaseModel {

        /**
         * Both model methods take a raw RequestCallback, so the bean type is not fixed by this
         * contract.
         */
        void uploadCompanyInfoToServer(Map<String, String> map, RequestCallback listener );

        void queryCompanyInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);
    }

    interface IView extends LoadingView {

        void onQueryCompanyInfoSuccess();

        void onUploadCompanyInfoToServerSuccess();

        void gotDataFail(String msg, int code);
    }

    /**
     * 页面交互逻辑
     */
    abstract class IPresenter extends BasePresenter<CompanyInfoAContact.IView, CompanyInfoAContact.IModel> {

        public abstract void queryCompanyInfo(Map<String, String> map, String userName, int userId, String companyName);

        public abstract void uploadCompanyInfoToServer(Map<String, String> map );
    }
}
