/*
 * Contract for a multi-section examine flow: fetching a draft count, uploading six sections of
 * data (personal, vehicle, professional, enterprise, credit, contacts), and reading or replacing
 * the bean for each section. The presenter's upload methods take only the bean, while the model's
 * versions take a callback first and the bean second. The personal upload is typed to ModelBean,
 * and its view callback receives that model. The other five uploads use a raw RequestCallback, and
 * their view callbacks take no arguments.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.GetDraftCountInfoBean;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ExamineContact;
import com.garnera.ddt.ui.echedai.examine.mode.EExamineManager;

public interface EExamineContact {
    abstract class IPresenter extends BasePresenter<IView, EExamineManager> {
        public abstract void getDraftCountInfo(String mobile);

        public abstract void uploadPersonalInfo(BasePersonalBean cacheBean);

        public abstract void uploadVechicleInfo(BaseVehicleBean cacheBean);

        public abstract void uploadProfessionalInfo(BaseCompanyBean cacheBean);

        public abstract void uploadEnterpriseInfo(BaseEnterpriseBean cacheBean);

        public abstract void uploadCreditInfo(BaseCreditBean cacheBean);

        public abstract void uploadContactsInfo(BaseContactBean cacheBean);

        /**
         * The getters and setters pair up by section, one pair for each upload; the presenter
         * forwards them to its manager.
         */
        public abstract BasePersonalBean getPersoanalBean();

        public abstract BaseVehicleBean getVehicleBean();

        public abstract BaseCompanyBean getProfessionalBean();

        public abstract BaseEnterpriseBean getEnterpriseBean();

        public abstract BaseCreditBean getCreditBean();

        public abstract BaseContactBean getContactsBean();

        public abstract void setPersoanalBean(BasePersonalBean basePersoanalBean);

        public abstract void setVehicleBean(BaseVehicleBean baseVeicleBean);

        public abstract void setProfessionalBean(BaseCompanyBean baseProfessionBean);

        public abstract void setEnterpriseBean(BaseEnterpriseBean baseEnterpriseBean);

        public abstract void setCreditBean(BaseCreditBean baseCreditBean);

        public abstract void setContactsBean(BaseContactBean baseContactBean);
    }

    /**
     * Each upload has its own success method, so the view can tell which section finished;
     * failures have no such per-section split.
     */
    interface IView extends LoadingView {
        void onGetDraftCountInfoSuccess(GetDraftCountInfoBean result);

        void onGetDraftCountInfoFail(String msg, int code);

        void onUploadEpersonalInfoToServerSuccess(ModelBean model);

        void onUploadEvechicleInfoToServerSuccess();

        void onUploadEProfessionalInfoToServerSuccess();

        void onUploadEEnterpriseInfoToServerSuccess();

        void onUploadECreditInfoToServerSuccess();

        void onUploadEContactsInfoToServerSuccess();

        void onRequestFailed(String msg);
    }

    interface IModel extends BaseModel {
        void getDraftCountInfo(String deviceId, GetDraftCountInfoListener getDraftCountInfoListener);

        /**
         * Only the personal upload fixes the callback's result type, so its success carries a
         * ModelBean; the raw RequestCallback in the other five leaves the result untyped.
         */
        void uploadPersonalInfo(RequestCallback<ModelBean> uploadListener, BasePersonalBean bean);

        void uploadVechicleInfo(RequestCallback uploadListener, BaseVehicleBean bean);

        void uploadProfessionalInfo(RequestCallback uploadListener, BaseCompanyBean bean);

        void uploadEnterpriseInfo(RequestCallback uploadListener, BaseEnterpriseBean bean);

        void uploadCreditInfo(RequestCallback uploadListener, BaseCreditBean bean);

        void uploadContactsInfo(RequestCallback uploadListener, BaseContactBean bean);

        /**
         * Extends the draft-count listener from ExamineContact, so this flow gets the same
         * GetDraftCountInfoBean result type.
         */
        interface GetDraftCountInfoListener extends ExamineContact.IModel.GetDraftCountInfoListener {
        }
    }
}
