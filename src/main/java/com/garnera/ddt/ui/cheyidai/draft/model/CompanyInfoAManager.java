/*
 * Loads and saves the company-information draft by passing each call, with the tag stored by
 * setTag, to the DraftRequest singleton, which reports to the given callback.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CompanyInfoAContact;

import java.util.Map;

public class CompanyInfoAManager implements CompanyInfoAContact.IModel {
    /**
     * Null until setTag runs; both forwarded requests carry it.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void queryCompanyInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadCompanyDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void uploadCompanyInfoToServer(Map<String, String> params,  RequestCallback requestCallback) {
        DraftRequest.getInstance().saveCompanyDraft(tag, params, requestCallback);
    }
}
