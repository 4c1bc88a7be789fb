/*
 * Company form data reaches the server through saveCompanyInfo, which hands the bean and the tag
 * stored by setTag to the draft request singleton in a single call.
 */
package com.garnera.ddt.ui.cheyidainew.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.ui.cheyidainew.draft.DraftRequestUtil;
import com.garnera.ddt.ui.cheyidainew.model.CompanyInfoContract;

public class CompanyDelegate implements CompanyInfoContract.CompanyInfoModel {
    /**
     * Null until setTag runs, and passed unchanged as the first argument of the request this class
     * makes.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveCompanyDetail(BaseCompanyBean bean, String draftId, int use, String draftCreditNewSubCompany, RequestCallback callback) {

    }

    @Override
    public void saveCompanyInfo(BaseCompanyBean bean, final RequestCallback callback) {
        DraftRequestUtil.getInstance().submitCompanyBean(tag, bean, callback);
    }
}
