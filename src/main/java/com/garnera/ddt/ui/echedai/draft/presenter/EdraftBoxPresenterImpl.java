/*
 * Presenter for the draft box: each method forwards to the model and turns the asynchronous result
 * into view updates. The sync and start-audit-time requests report success or failure to the view
 * and stop its refresh indicator on completion. Progress is read from local storage at once and
 * shown only when a record exists. The six section queries all follow one pattern: on success with
 * a non-null payload they fill the matching page section and then write that payload into the
 * local draft cache under the same draft id. Failures are only logged and completion does nothing,
 * so these queries never touch the loading indicator.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import android.content.Context;

import com.garnera.ddt.AppContext;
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
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAudit2Contact;
import com.garnera.ddt.ui.echedai.bean.ContactsBean;
import com.garnera.ddt.ui.echedai.bean.CreditBean;
import com.garnera.ddt.ui.echedai.bean.EnterpriseBean;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.bean.ProfessionalBean;
import com.garnera.ddt.ui.echedai.bean.VehicleBean;
import com.garnera.ddt.util.DebugLog;

/**
 * 功能描述：e车贷获取全部草稿箱控制器实现类
 */
public class EdraftBoxPresenterImpl extends EdraftBoxContact.IPresenter {

    /**
     * 同步Redis数据
     */
    @Override
    public void syncRedis(String draft_id) {
        // The refresh indicator is stopped in onCompleted, not in the success or failure branch,
        // so it is cleared after either outcome.
        mModel.syncRedis(draft_id, new EdraftBoxContact.IModel.SyncRedisListener() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.onSyncRedisSuccess(modelBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onSyncRedisFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    /**
     * 获取开始审核时间
     */
    @Override
    public void getStartAuditTime() {
        // This request is declared on the pre-audit model that IModel extends, which is why its
        // listener type comes from that contract.
        mModel.getStartAuditTime(new PreAudit2Contact.IModel.GetStartAuditTimeListener() {
            @Override
            public void onSuccessful(AuditTimeBean bean) {
                mView.onGetStartAuditTimeSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onGetStartAuditTimeFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    /**
     * 查询本地草稿箱流程进度
     */
    @Override
    public void initDraftProgress(Context context, String tag) {
        // Runs on the calling thread; when no local record exists for the tag, the view receives
        // no call.
        ECheDaiCacheBean progressBean = mModel.queryProgressData(context, tag);
        if (progressBean != null) {
            mView.initDraftProgress(progressBean);
        }
    }

    @Override
    public void queryPersonalInfo(final String draft_id) {
        // draft_id is final so the callback can use it later as the cache key when the reply
        // arrives.
        mModel.queryPersonalData(draft_id, new RequestCallback<PersonalBean>() {
            @Override
            public void onSuccessful(PersonalBean bean) {
                // The section payload sits inside the response; the view is filled first and the
                // same object is then stored locally, so the page and the cache hold one instance.
                BasePersonalBean basePersonalBean = bean.getData();
                if (basePersonalBean != null) {
                    mView.initPersonalMode(basePersonalBean);
                    ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertPersonalInfoDataEntityJson(draft_id, basePersonalBean);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                // The view is not told about the failure, so the section keeps whatever it showed
                // before.
                DebugLog.warn("dev.log", message);
            }

            // Left empty because this query never started a loading indicator that would need
            // stopping.
            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void queryVehicleInfo(final String draft_id) {
        // Same pattern as the personal query: a non-null vehicle payload fills the vehicle section
        // and is cached under the draft id.
        mModel.queryVehicleData(draft_id, new RequestCallback<VehicleBean>() {
            @Override
            public void onSuccessful(VehicleBean bean) {
                BaseVehicleBean baseVehicleBean = bean.getData();
                if (baseVehicleBean != null) {
                    mView.initVehicleMode(baseVehicleBean);
                    ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertVehicleInfoDataEntityJson(draft_id, baseVehicleBean);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                DebugLog.warn("dev.log", message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void queryProfessionalInfo(final String draft_id) {
        // The professional section carries a company bean, so it goes to the professional view and
        // cache slot.
        mModel.queryProfessionalData(draft_id, new RequestCallback<ProfessionalBean>() {
            @Override
            public void onSuccessful(ProfessionalBean bean) {
                BaseCompanyBean baseCompanyBean = bean.getData();
                if (baseCompanyBean != null) {
                    mView.initProfessionalMode(baseCompanyBean);
                    ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertProfessionalInfoDataEntityJson(draft_id, baseCompanyBean);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                DebugLog.warn("dev.log", message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void queryEnterpriseInfo(final String draft_id) {
        mModel.queryEnterpriseData(draft_id, new RequestCallback<EnterpriseBean>() {
            @Override
            public void onSuccessful(EnterpriseBean bean) {
                BaseEnterpriseBean baseEnterpriseBean = bean.getData();
                if (baseEnterpriseBean != null) {
                    mView.initEnterpriseMode(baseEnterpriseBean);
                    // The DAO method is spelled with a capital P in EnterPrise; keep that spelling
                    // when calling it.
                    ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertEnterPriseInfoDataEntityJson(draft_id, baseEnterpriseBean);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                DebugLog.warn("dev.log", message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void queryCreditInfo(final String draft_id) {
        // Credit payloads follow the same fill-then-cache order as the other sections.
        mModel.queryCreditData(draft_id, new RequestCallback<CreditBean>() {
            @Override
            public void onSuccessful(CreditBean bean) {
                BaseCreditBean baseCreditBean = bean.getData();
                if (baseCreditBean != null) {
                    mView.initCreditMode(baseCreditBean);
                    ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertCreditInfoDataEntityJson(draft_id, baseCreditBean);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                DebugLog.warn("dev.log", message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void queryContactsInfo(final String draft_id) {
        // The last of the six section loads; like the others it ignores completion and only logs
        // failures.
        mModel.queryContactsData(draft_id, new RequestCallback<ContactsBean>() {
            @Override
            public void onSuccessful(ContactsBean bean) {
                BaseContactBean baseContactBean = bean.getData();
                if (baseContactBean != null) {
                    mView.initContactsMode(baseContactBean);
                    ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertContactsInfoDataEntityJson(draft_id, baseContactBean);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                DebugLog.warn("dev.log", message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
