/*
 * Serves the draft box screen by reading a draft's saved progress from the local ECheDai cache and
 * fetching each section of the draft from the server. The sections are personal, vehicle,
 * professional, enterprise, credit and contacts. Every network call carries the tag stored by
 * setTag, so setTag should run before any request. Each section query wraps the caller's
 * RequestCallback in an HttpCallback that relays success, failure and completion unchanged, and
 * nothing is cached here. Redis sync and the audit start time go through DraftRequest, and the
 * section fetches go through DraftRequestClient.
 */
package com.garnera.ddt.ui.echedai.draft.mode;

import android.content.Context;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAudit2Contact;
import com.garnera.ddt.ui.echedai.bean.ContactsBean;
import com.garnera.ddt.ui.echedai.bean.CreditBean;
import com.garnera.ddt.ui.echedai.bean.EnterpriseBean;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.bean.ProfessionalBean;
import com.garnera.ddt.ui.echedai.bean.VehicleBean;
import com.garnera.ddt.ui.echedai.dict.DraftRequestClient;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftBoxContact;
import com.garnera.ddt.util.DebugLog;

public class EdraftBoxManager implements EdraftBoxContact.IModel {

    /**
     * Request tag passed with every call below; it is package-private and stays null until setTag
     * runs.
     */
    String tag;
    private static final String TAG = "EdraftBoxManager";

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Asks the server to sync the draft's Redis data; the listener is handed straight to
     * DraftRequest, so its callbacks come from there.
     */
    @Override
    public void syncRedis(String draftId, EdraftBoxContact.IModel.SyncRedisListener listener) {
        DraftRequest.getInstance().syncRedisData(tag, draftId, listener);
    }

    /**
     * Synchronous local lookup of the cached progress record by draft id; whatever the DAO
     * returns, including no match, goes back to the caller as is.
     */
    @Override
    public ECheDaiCacheBean queryProgressData(Context context, String draftId) {
        return ECheDaiCacheDaoOpe.getInstance(context).queryById(draftId);
    }

    /**
     * Fetches the personal section; the anonymous callback only relays its three events to
     * listener, so the bean arrives exactly as the client parsed it, null included.
     */
    @Override
    public void queryPersonalData(String draftId, final RequestCallback<PersonalBean> listener) {
        DebugLog.warn(TAG, "------------------queryPersonalData---------------------");
        DraftRequestClient.getInstance().fetchPersonal(tag, draftId, new HttpCallback<PersonalBean>() {
            @Override
            public void onSuccessful(PersonalBean personalBean) {
                listener.onSuccessful(personalBean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        });
    }

    /**
     * Same relay pattern as the personal fetch, for the vehicle section.
     */
    @Override
    public void queryVehicleData(String draftId, final RequestCallback<VehicleBean> listener) {
        DebugLog.warn(TAG, "------------------queryVehicleData---------------------");
        DraftRequestClient.getInstance().fetchVehicle(tag, draftId, new HttpCallback<VehicleBean>() {
            @Override
            public void onSuccessful(VehicleBean vehicleBean) {
                listener.onSuccessful(vehicleBean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();

            }
        });
    }

    /**
     * Same relay pattern, for the professional (company) section.
     */
    @Override
    public void queryProfessionalData(String draftId, final RequestCallback<ProfessionalBean> listener) {
        DebugLog.warn(TAG, "------------------queryProfessionalData---------------------");
        DraftRequestClient.getInstance().fetchProfessional(tag, draftId, new HttpCallback<ProfessionalBean>() {
            @Override
            public void onSuccessful(ProfessionalBean professionalBean) {
                listener.onSuccessful(professionalBean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();

            }
        });
    }

    /**
     * Same relay pattern, for the enterprise section.
     */
    @Override
    public void queryEnterpriseData(String draftId, final RequestCallback<EnterpriseBean> listener) {
        DebugLog.warn(TAG, "------------------queryEnterpriseData---------------------");
        DraftRequestClient.getInstance().fetchEnterprise(tag, draftId, new HttpCallback<EnterpriseBean>() {
            @Override
            public void onSuccessful(EnterpriseBean enterpriseBean) {
                listener.onSuccessful(enterpriseBean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();

            }
        });
    }

    /**
     * Same relay pattern, for the credit section.
     */
    @Override
    public void queryCreditData(String draftId, final RequestCallback<CreditBean> listener) {
        DebugLog.warn(TAG, "------------------queryCreditData---------------------");
        DraftRequestClient.getInstance().fetchCredit(tag, draftId, new HttpCallback<CreditBean>() {
            @Override
            public void onSuccessful(CreditBean creditBean) {
                listener.onSuccessful(creditBean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();

            }
        });
    }

    /**
     * Same relay pattern, for the contacts section; unlike the contacts model, nothing is kept
     * from the response here.
     */
    @Override
    public void queryContactsData(String draftId, final RequestCallback<ContactsBean> listener) {
        DebugLog.warn(TAG, "------------------queryContactsData---------------------");
        DraftRequestClient.getInstance().fetchContacts(tag, draftId, new HttpCallback<ContactsBean>() {
            @Override
            public void onSuccessful(ContactsBean contactsBean) {
                listener.onSuccessful(contactsBean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        });
    }


    /**
     * Fetches the audit start time under the same tag; the listener type comes from the pre-audit
     * contract and is passed through untouched.
     */
    @Override
    public void getStartAuditTime(PreAudit2Contact.IModel.GetStartAuditTimeListener listener) {

        DraftRequest.getInstance().fetchAuditTime(tag,listener);
    }


}
