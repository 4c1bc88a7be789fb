/*
 * Loads and saves the relatives-information draft by forwarding each call, with the tag stored by
 * setTag, to the DraftRequest singleton, which reports to the supplied callback.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.draft.presenter.RelativiesInfoAContact;

import java.util.Map;

public class RelativiesInfoAManager implements RelativiesInfoAContact.IModel {
    /**
     * Null until setTag runs; passed to both forwarded calls.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void queryRelativiesInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadRelativesDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void uploadRaletivesToServer(Map<String, String> params,  RequestCallback requestCallback) {
        DraftRequest.getInstance().saveRelativeDraft(tag, params, requestCallback);
    }
}
