/*
 * Declares the enterprise-step roles: a basic save taking only the bean, and a detail save that
 * also takes a flow number, file type and channel id. The view adds hideLoading and a single
 * onEnterpriseSaved signal beside its error method.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseEnterpriseBean;

public interface EnterpriseInfoContract {
    interface EnterpriseInfoView extends LoadingView {
        void hideLoading();

        void showError(String message, int type);

        void onEnterpriseSaved();
    }

    interface EnterpriseInfoModel extends BaseModel {
        void saveEnterpriseInfo(BaseEnterpriseBean enterpriseInfo, RequestCallback callback);

        void saveEnterpriseDetail(BaseEnterpriseBean enterpriseInfo, String flowNo, int fileType,String channelId, RequestCallback callback);


    }

    abstract class EnterpriseInfoPresenter extends BasePresenter<EnterpriseInfoView, EnterpriseInfoModel> {
        public abstract void saveEnterpriseInfo(BaseEnterpriseBean enterpriseInfo);

        public abstract void saveEnterpriseDetail(BaseEnterpriseBean enterpriseInfo, String flowNo, int fileType,String channelId);

    }
}
