/*
 * Declares the view, model and presenter contracts for the draft box, which restores a saved draft
 * section by section. The presenter passes a draft id to a model query, and the model answers
 * through a callback. The presenter then hands each section's payload to the matching init method
 * on the view. Redis sync and the start-audit time report through success and failure pairs. Draft
 * progress is read from local storage and returned at once rather than through a callback.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import android.content.Context;

import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftBoxContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAudit2Contact;
import com.garnera.ddt.ui.echedai.bean.ContactsBean;
import com.garnera.ddt.ui.echedai.bean.CreditBean;
import com.garnera.ddt.ui.echedai.bean.EnterpriseBean;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.bean.ProfessionalBean;
import com.garnera.ddt.ui.echedai.bean.VehicleBean;

/**
 * 功能描述：e车贷获取全部草稿箱控制器接口
 */
public interface EdraftBoxContact {

    /**
     * Besides the success and failure pairs, it receives one init call per restored section and
     * one for the local progress record; the loading methods come from LoadingView.
     */
    interface IView extends LoadingView {
        void onSyncRedisSuccess(ModelBean bean);

        void onSyncRedisFail(String message, int code);

        void onGetStartAuditTimeSuccess(AuditTimeBean bean);

        void onGetStartAuditTimeFail(String message, int code);

        void initPersonalMode(BasePersonalBean bean);

        void initVehicleMode(BaseVehicleBean bean);

        void initProfessionalMode(BaseCompanyBean bean);

        void initEnterpriseMode(BaseEnterpriseBean bean);

        void initCreditMode(BaseCreditBean bean);

        void initContactsMode(BaseContactBean bean);

        void initDraftProgress(ECheDaiCacheBean bean);
    }

    /**
     * Extends the pre-audit model, so the start-audit-time request is available here without being
     * redeclared.
     */
    interface IModel extends PreAudit2Contact.IModel {

        void syncRedis(String draft_id, SyncRedisListener listener);

        void queryPersonalData(String draft_id, final RequestCallback<PersonalBean> listener);

        void queryVehicleData(String draft_id, final RequestCallback<VehicleBean> listener);

        void queryProfessionalData(String draft_id, final RequestCallback<ProfessionalBean> listener);

        void queryEnterpriseData(String draft_id, final RequestCallback<EnterpriseBean> listener);

        void queryCreditData(String draft_id, final RequestCallback<CreditBean> listener);

        void queryContactsData(String draft_id, final RequestCallback<ContactsBean> listener);

        /**
         * The one synchronous query here: it returns the locally stored progress record directly,
         * and the presenter treats null as nothing to show.
         */
        ECheDaiCacheBean queryProgressData(Context context, String draft_id);

        /**
         * Adds no methods; it only gives this contract its own name for the draft-box sync
         * listener type.
         */
        interface SyncRedisListener extends DraftBoxContact.IModel.SyncRedisListener {

        }

    }

    /**
     * BasePresenter binds the view and model types, which supply the mView and mModel the
     * implementation calls.
     */
    abstract class IPresenter extends BasePresenter<IView, IModel> {

        public abstract void syncRedis(String draft_id);

        public abstract void initDraftProgress(Context context, String tag);

        public abstract void getStartAuditTime();

        public abstract void queryPersonalInfo(String draft_id);

        public abstract void queryVehicleInfo(String draft_id);

        public abstract void queryProfessionalInfo(String draft_id);

        public abstract void queryEnterpriseInfo(String draft_id);

        public abstract void queryCreditInfo(String draft_id);

        public abstract void queryContactsInfo(String draft_id);

    }

}
