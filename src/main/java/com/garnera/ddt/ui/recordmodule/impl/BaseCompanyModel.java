/*
 * Company-step model that stores a request tag and forwards company submission to
 * DraftRequest.submitCompanyInfo with that tag; saveCompany has an empty body and does nothing.
 */
package com.garnera.ddt.ui.recordmodule.impl;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.recordmodule.presenter.CompanyContract;

/**
 * BaseCompanyModel是一个实现类，
 * 向外界提供公司相关的Api
 */
public class BaseCompanyModel implements CompanyContract.CompanyModelApi {
    /**
     * Request tag, null until setTag runs, passed to every DraftRequest call.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveCompany(BaseCompanyBean companyBean, String customerId, int saveState, String step, RequestCallback callback) {
    }

    @Override
    public void submitCompany(BaseCompanyBean companyBean, RequestCallback callback) {
        DraftRequest.getInstance().submitCompanyInfo(tag, companyBean, callback);
    }
}
