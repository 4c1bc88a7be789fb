/*
 * Saves the company, enterprise and income sections for the "regular" loan type by delegating each
 * to the shared DraftRequest with the stored tag; responses go directly to the given
 * RequestCallback.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CompanyFragmentInfoAContact;

import java.util.Map;

public class CompanyFragmentInfoManager implements CompanyFragmentInfoAContact.IModel {

    /**
     * Null until setTag is called, and passed unchanged to every save.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void uploadCompanyInfoToServer(Map<String, String> temp, final RequestCallback listener) {
        DraftRequest.getInstance().saveCompanyInfo(tag, temp, "regular", listener);
    }

    @Override
    public void uploadEnterpriseInfoToServer(Map<String, String> temp, final RequestCallback listener) {
        DraftRequest.getInstance().saveEnterpriseInfo(tag, temp, "regular", listener);
    }

    @Override
    public void uploadIncomeInfoToServer(Map<String, String> temp, final RequestCallback listener) {
        DraftRequest.getInstance().saveIncomeInfo(tag, temp, "regular", listener);
    }


}
