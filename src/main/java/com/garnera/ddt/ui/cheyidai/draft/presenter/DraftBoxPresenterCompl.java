/*
 * Implements the draft box presenter as eleven thin forwarders. Each passes its arguments
 * unchanged to the inherited model, together with an anonymous callback. The callback calls the
 * matching success or failure view method and ends the refresh state in onCompleted. No method
 * shows loading or keeps state between calls, so each request reports to the view on its own.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAudit2Contact;

import java.util.Map;

public class DraftBoxPresenterCompl extends DraftBoxContact.IPresenter {

    @Override
    public void syncRedis(String id) {
        // The sync result is a ModelBean and is handed to the view as it is, unlike the query
        // callbacks below, which drop their beans.
        mModel.syncRedis(id, new DraftBoxContact.IModel.SyncRedisListener() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onSyncRedisSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onSyncRedisFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void getStartAuditTime() {
        // Uses the listener type from PreAudit2Contact, since this audit time request comes
        // through the inherited model interface rather than through DraftBoxContact.
        mModel.getStartAuditTime(new PreAudit2Contact.IModel.GetStartAuditTimeListener() {
            @Override
            public void onSuccessful(AuditTimeBean bean) {
                // The AuditTimeBean is passed to the view unchanged.
                mView.onGetStartAuditTimeSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onGetStartAuditTimeFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryPersonalInfo(String id, String draftId, int getType, String name, Map<String, String> upJsonList) {
        // The personal query forwards its five arguments in the order received, and upJsonList
        // goes to the model as given.
        mModel.queryPersonalInfo(id, draftId, getType, name, upJsonList, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                // The BaseBean is not used; success is reported to the view with no data.
                mView.onQueryPersonalInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onQueryPersonalInfoFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryCompanyInfo(Map<String, String> map, String userName, int userId, String companyName) {
        // From here on, the query methods differ only in the model method and the pair of view
        // methods they call. A new query would follow the same three-callback pattern.
        mModel.queryCompanyInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryCompanyInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                // The failure text and code from the model are passed straight through without
                // change.
                mView.onQueryCompanyInfoFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryEnterpriseInfo(Map<String, String> map, String userName, int userId, String companyName) {
        // Enterprise query: it takes the same request map and user details as the company query
        // but is routed to its own pair of view methods.
        mModel.queryEnterpriseInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryEnterpriseInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onQueryEnterpriseInfoFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryIncomeInfo(Map<String, String> map, String userName, int userId, String companyName) {
        // Income query; its BaseBean result is dropped like the others.
        mModel.queryIncomeInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryIncomeInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onQueryIncomeInfoFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryHouseInfo(Map<String, String> map, String userName, int userId, String companyName) {
        mModel.queryHouseInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryHouseInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                // A house query failure reaches only this view method, so the other queries'
                // failure handlers are not triggered.
                mView.onQueryHouseInfoFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryVehicleInfo(Map<String, String> map, String userName, int userId, String companyName) {
        // Vehicle query. It is separate from the car query below, even though both take the same
        // arguments, and each has its own view pair.
        mModel.queryVehicleInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryVehicleInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onQueryVehicleInfoFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryRelativiesInfo(Map<String, String> map, String userName, int userId, String companyName) {
        // Relativies query, following the same forwarding pattern as the ones above.
        mModel.queryRelativiesInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryRelativiesInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onQueryRelativiesInfoFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryCarInfo(Map<String, String> map, String userName, int userId, String companyName) {
        // Car query. The same pair of view methods is also declared in CarPhotoContact.IView, but
        // here they are called on the draft box view.
        mModel.queryCarInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryCarInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onQueryCarInfoFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryCreditInfo(Map<String, String> map, String userName, int userId, String companyName) {
        // Credit query; like the others, it gives the view no result data on success.
        mModel.queryCreditInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryCreditInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onQueryCreditInfoFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

}
