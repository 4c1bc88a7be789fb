/*
 * Enterprise-step model that keeps a request tag and forwards enterprise submission to
 * DraftRequest.submitEnterpriseInfo with it; saveEnterprise has an empty body.
 */
package com.garnera.ddt.ui.recordmodule.impl;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.recordmodule.presenter.EnterpriseContract;

public class EnterpriseModel implements EnterpriseContract.EnterpriseModelApi {
    /**
     * Request tag, null until setTag is called, and passed to each DraftRequest call.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
    @Override
    public void submitEnterprise(BaseEnterpriseBean enterpriseBean, RequestCallback callback) {
        DraftRequest.getInstance().submitEnterpriseInfo(tag, enterpriseBean, callback);
    }
    @Override
    public void saveEnterprise(BaseEnterpriseBean enterpriseBean, String customerId, int saveState, String step, RequestCallback callback) {
    }
}
