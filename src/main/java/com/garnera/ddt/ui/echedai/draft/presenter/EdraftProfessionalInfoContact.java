/*
 * Declares the view, presenter and model roles of a draft's professional-information screen, whose
 * data is carried as a BaseCompanyBean. The model supplies a database copy, a server copy wrapped
 * in ProfessionalBean, a cached bean and an upload call.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.ui.echedai.bean.ProfessionalBean;

/**
 * 职业信息的Contact类，管理MVP模式下所有的交互
 */

public interface EdraftProfessionalInfoContact {

    interface IView extends LoadingView {
        void initProfessionalView(BaseCompanyBean entity);
        void onUploadEProfessionalInfoToServerSuccess();
        void onRequestFailed(String message);
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {

        public abstract void initProfessionalInfo(String draftId);

        public abstract void initProfessionalInfoFromServer(String draftId);

        public abstract BaseCompanyBean getCacheProfessionalBean();

        public abstract void uploadProfessionalInfo(BaseCompanyBean.PathMapEntity param);
    }

    interface IModel extends BaseModel {

        /**
         * Takes a raw RequestCallback, so the presenter's success handler receives only a
         * BaseBean.
         */
        void uploadProfessionalInfo(RequestCallback callBack, BaseCompanyBean.PathMapEntity param);

        /**
         * A null result makes the presenter fall back to queryDataFromServer.
         */
        BaseCompanyBean queryDataFromDatabase(String draftId);

        void queryDataFromServer(String draftId, RequestCallback<ProfessionalBean> callBack);

        BaseCompanyBean getCacheProfessionalBean();
    }
}
