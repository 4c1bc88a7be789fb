/*
 * Gives the draft box one model that can load every draft section: personal, company, enterprise,
 * income, house, vehicle, relatives, car photo and credit. It can also sync data and fetch the
 * audit start time. Each call is forwarded to the DraftRequest singleton with the tag stored by
 * setTag, and results come back only through the callbacks passed in. The class keeps no state
 * beyond the tag.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftBoxContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAudit2Contact;

import java.util.Map;

public class DraftBoxManager implements DraftBoxContact.IModel {
    /**
     * Null until setTag runs; every forwarded request carries it.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void syncRedis(String cource, SyncRedisListener listener) {
        // Only the tag and cource are forwarded; the outcome arrives on the listener.
        DraftRequest.getInstance().syncRedisData(tag, cource, listener);
    }

    @Override
    public void queryPersonalInfo(String orderId,String source,int loanId, String cource, Map<String, String> params, RequestCallback requestCallback) {
        // Unlike the other queries, this one takes orderId and source before the params map, and
        // it hands them to DraftRequest in that same order.
        DraftRequest.getInstance().loadPersonalDraft(tag,orderId, source, loanId, cource, params, requestCallback);
    }

    /**
     * The section queries from here on share one shape: params, orderId, loanId and cource pass
     * through unchanged, and the answer reaches requestCallback.
     */
    @Override
    public void queryCompanyInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadCompanyDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void queryEnterpriseInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadEnterpriseDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void queryIncomeInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadIncomeDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void queryHouseInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadHouseDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void queryVehicleInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadVehicleDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void queryRelativiesInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadRelativesDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void queryCarInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadCarPhotoDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void queryCreditInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadCreditDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void getStartAuditTime(PreAudit2Contact.IModel.GetStartAuditTimeListener getStartAuditTimeListener) {
        // The listener type is declared in PreAudit2Contact rather than in DraftBoxContact, and
        // DraftRequest.fetchAuditTime receives it directly.
        DraftRequest.getInstance().fetchAuditTime(tag, getStartAuditTimeListener);
    }
}
