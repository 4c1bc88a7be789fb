/*
 * Backs the credit section of a draft by holding one BaseCreditBean in a static field shared by
 * all instances. queryDataFromDatabase loads it from the local cache, and queryDataFromServer
 * replaces it when the response has data. getCacheCreditBean hands it out for editing, and
 * uploadCreditInfo sends it with the given path map.
 */
package com.garnera.ddt.ui.echedai.draft.mode;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.ui.echedai.bean.CreditBean;
import com.garnera.ddt.ui.echedai.dict.DraftRequestClient;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftCreditInfoContact;
import com.garnera.ddt.util.AppUtils;

public class EdraftCreditInfoManager implements EdraftCreditInfoContact.IModel {
    /**
     * Shared across instances, so each load overwrites whatever was being edited.
     */
    private static BaseCreditBean bean;
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public BaseCreditBean queryDataFromDatabase(String draftId) {
        if (!AppUtils.isBlank(draftId)) {
            bean = ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryCreditInfoData(draftId);
            // No cached row: fall back to an empty record so later reads and the upload have an
            // object.
            if (null == bean) {
                bean = new BaseCreditBean();
            }
            return bean;
        } else {
            // Blank id resets to an empty record but returns null, so callers can tell a new draft
            // from a cached one.
            bean = new BaseCreditBean();
            return null;
        }
    }

    @Override
    public void queryDataFromServer(final String draftId,
                                    final RequestCallback<CreditBean> callback) {
        DraftRequestClient.getInstance().fetchCredit(tag, draftId, new HttpCallback<CreditBean>() {

            @Override
            public void onSuccessful(CreditBean creditBean) {

                // Only a non-null payload replaces the cache; the caller gets the wrapper either
                // way.
                if (null != creditBean) {
                    if (null != creditBean.getData()) {
                        EdraftCreditInfoManager.bean = creditBean.getData();
                    }
                }
                callback.onSuccessful(creditBean);
            }

            @Override
            public void onFailure(String message, int code) {
                callback.onFailure(message, code);

            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        });
    }

    @Override
    public BaseCreditBean getCacheCreditBean() {
        // Creates an empty record on first use so callers never get null.
        if (bean == null) {
            bean = new BaseCreditBean();
        }
        return bean;
    }

    @Override
    public void uploadCreditInfo(RequestCallback callback, BaseCreditBean.PathMapEntity pathMapEntity) {

        // Reads the static field directly rather than through getCacheCreditBean, so a query or
        // the getter should run first to set it.
        DraftRequestClient.getInstance().updateCredit(tag, callback, bean, pathMapEntity);
    }
}
