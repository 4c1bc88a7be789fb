/*
 * Declares the draft box contract: one sync call, one audit start time call and nine info queries,
 * each with a matching success and failure method on the view. The presenter methods repeat the
 * model arguments without a callback, because the presenter builds the callback itself and drives
 * the view only through IView. The presenter is bound to DraftBoxManager as its model type.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.draft.model.DraftBoxManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAudit2Contact;

import java.util.Map;

/**
 * 草稿箱
 */

public interface DraftBoxContact {

    /**
     * Extends PreAudit2Contact.IModel, whose GetStartAuditTimeListener type the presenter uses
     * when it asks for the audit start time. No such request is declared in this interface itself.
     */
    interface IModel extends PreAudit2Contact.IModel {

        /**
         * Adds nothing to RequestCallback; it only fixes the result type to ModelBean.
         */
        interface SyncRedisListener extends RequestCallback<ModelBean> {

        }

        void syncRedis(String id, SyncRedisListener listener);

        /**
         * The personal query differs from the other eight. It takes an id, a draft id, getType, a
         * name and a map called upJsonList instead of the request map and user details.
         */
        void queryPersonalInfo(String id, String draftId, int getType, String name, Map<String, String> upJsonList, RequestCallback callback);

        /**
         * The remaining queries share one shape: a request map, user name, user id, company name
         * and a raw RequestCallback.
         */
        void queryCompanyInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);

        void queryEnterpriseInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);

        void queryIncomeInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);

        void queryHouseInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);

        void queryVehicleInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);

        void queryRelativiesInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);

        void queryCarInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);

        void queryCreditInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);

    }

    interface IView extends LoadingView {

        /**
         * Only the sync and audit time success methods carry a bean; every query success method
         * takes no arguments.
         */
        void onSyncRedisSuccess(ModelBean bean);

        void onSyncRedisFail(String errorMsg, int code);

        void onGetStartAuditTimeSuccess(AuditTimeBean bean);

        void onGetStartAuditTimeFail(String errorMsg, int code);

        void onQueryPersonalInfoSuccess();

        void onQueryPersonalInfoFail(String errorMsg, int code);

        void onQueryCompanyInfoSuccess();

        void onQueryCompanyInfoFail(String errorMsg, int code);

        void onQueryEnterpriseInfoSuccess();

        void onQueryEnterpriseInfoFail(String errorMsg, int code);

        void onQueryIncomeInfoSuccess();

        void onQueryIncomeInfoFail(String errorMsg, int code);

        void onQueryHouseInfoSuccess();

        void onQueryHouseInfoFail(String errorMsg, int code);

        void onQueryVehicleInfoSuccess();

        void onQueryVehicleInfoFail(String errorMsg, int code);

        void onQueryRelativiesInfoSuccess();

        void onQueryRelativiesInfoFail(String errorMsg, int code);

        void onQueryCarInfoSuccess();

        void onQueryCarInfoFail(String errorMsg, int code);

        void onQueryCreditInfoSuccess();

        void onQueryCreditInfoFail(String errorMsg, int code);

    }

    abstract class IPresenter extends BasePresenter<DraftBoxContact.IView, DraftBoxManager> {

        public abstract void syncRedis(String id);

        /**
         * Takes no arguments; the model is asked for the time with only a listener.
         */
        public abstract void getStartAuditTime();

        public abstract void queryPersonalInfo(String id, String draftId, int getType, String name, Map<String, String> upJsonList);

        public abstract void queryCompanyInfo(Map<String, String> map, String userName, int userId, String companyName);

        public abstract void queryEnterpriseInfo(Map<String, String> map, String userName, int userId, String companyName);

        public abstract void queryIncomeInfo(Map<String, String> map, String userName, int userId, String companyName);

        public abstract void queryHouseInfo(Map<String, String> map, String userName, int userId, String companyName);

        public abstract void queryVehicleInfo(Map<String, String> map, String userName, int userId, String companyName);

        public abstract void queryRelativiesInfo(Map<String, String> map, String userName, int userId, String companyName);

        public abstract void queryCarInfo(Map<String, String> map, String userName, int userId, String companyName);

        public abstract void queryCreditInfo(Map<String, String> map, String userName, int userId, String companyName);

    }
}
