/*
 * Loads and saves the income-information draft by forwarding each call, with the tag stored by
 * setTag, to the DraftRequest singleton, which answers through the given callback.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.draft.presenter.IncomeInfoAContact;

import java.util.Map;

public class IncomeInfoAManager implements IncomeInfoAContact.IModel {
    /**
     * Null until setTag runs; both forwarded calls carry it.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void queryIncomeInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadIncomeDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void uploadIncomeInfoToServer(Map<String, String> params, RequestCallback requestCallback) {
        DraftRequest.getInstance().saveIncomeDraft(tag, params, requestCallback);
    }
}
