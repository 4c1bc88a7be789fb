/*
 * Declares the three roles of a draft's enterprise-information screen. The view renders a
 * BaseEnterpriseBean and reports upload results. The model reads the local database, the server
 * and a cached bean, and performs uploads. The presenter sits between them and holds a view and a
 * model of these types through BasePresenter.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.ui.echedai.bean.EnterpriseBean;

/**
 * 企业信息的Contact类，管理MVP模式下所有的交互
 */

public interface EdraftEnterpriseInfoContact {

    interface IView extends LoadingView {
        void initEnterpriseView(BaseEnterpriseBean entity);

        void onUploadEEnterpriseInfoToServerSuccess();

        void onRequestFailed(String message);
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {

        public abstract void initEnterpriseInfo(String draftId);

        public abstract void initEnterpriseInfoFromServer(String draftId);

        public abstract BaseEnterpriseBean getCacheEnterpriseBean();

        public abstract void uploadEnterpriseInfo(BaseEnterpriseBean.PathMapEntity enterprise);
    }

    interface IModel extends BaseModel {

        /**
         * The presenter treats a null result as having no local data and falls back to
         * queryDataFromServer.
         */
        BaseEnterpriseBean queryDataFromDatabase(String draftId);

        void uploadEnterpriseInfo(RequestCallback callBack, BaseEnterpriseBean.PathMapEntity enterprise);

        void queryDataFromServer(String draftId, RequestCallback<EnterpriseBean> callBack);

        BaseEnterpriseBean getCacheEnterpriseBean();

    }
}
