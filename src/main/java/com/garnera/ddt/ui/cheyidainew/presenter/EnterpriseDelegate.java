/*
 * Passes enterprise form data, with the tag set by setTag, to the draft request singleton through
 * saveEnterpriseInfo.
 */
package com.garnera.ddt.ui.cheyidainew.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.ui.cheyidainew.draft.DraftRequestUtil;
import com.garnera.ddt.ui.cheyidainew.model.EnterpriseInfoContract;

public class EnterpriseDelegate implements EnterpriseInfoContract.EnterpriseInfoModel {
    /**
     * Null until setTag runs. It is read at call time, so a later setTag changes the tag of later
     * requests only.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveEnterpriseInfo(BaseEnterpriseBean enterpriseBean, final RequestCallback callback) {
        DraftRequestUtil.getInstance().submitEnterpriseBean(tag, enterpriseBean, callback);
    }

    @Override
    public void saveEnterpriseDetail(BaseEnterpriseBean enterpriseBean, String orderId, int use, String draftCreditNewSubEntprise, RequestCallback callback) {

    }
}
