/*
 * Loads and saves the enterprise-information draft by forwarding each call, with the tag stored by
 * setTag, to the DraftRequest singleton, which reports results to the given callback.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.draft.presenter.EnterpriseInfoAContact;

import java.util.Map;

public class EnterpriseInfoAManager implements EnterpriseInfoAContact.IModel {
    /**
     * Null until setTag runs; passed to both forwarded calls.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void uploadEnterpriseToServer(Map<String, String> params,  RequestCallback requestCallback) {
        DraftRequest.getInstance().saveEnterpriseDraft(tag, params, requestCallback);
    }

    @Override
    public void queryEnterpriseInfo(Map<String, String> params, String orderId, int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadEnterpriseDraft(tag, params, orderId, loanId, cource, requestCallback);
    }
}
