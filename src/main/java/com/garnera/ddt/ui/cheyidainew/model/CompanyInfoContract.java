/*
 * Declares the view, model and presenter roles for saving company data in two steps: a basic save
 * that takes only the bean, and a detail save that also carries a flow number, file type and
 * channel id. The presenter is tied to the view and model types through BasePresenter.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;

public interface CompanyInfoContract {
    interface CompanyInfoView extends LoadingView {
        void showError(String message, int type);

        void onBasicInfoSaved();

        void onDetailInfoSaved();
    }

    interface CompanyInfoModel extends BaseModel {
        void saveCompanyInfo(BaseCompanyBean companyInfo, RequestCallback callback);

        void saveCompanyDetail(BaseCompanyBean companyInfo, String flowNo, int fileType,String channelId, RequestCallback callback);

    }

    abstract class CompanyInfoPresenter extends BasePresenter<CompanyInfoView, CompanyInfoModel> {
        public abstract void saveCompanyInfo(BaseCompanyBean companyInfo);

        public abstract void saveCompanyDetail(BaseCompanyBean companyInfo, String flowNo, int fileType,String channelId);

    }
}
