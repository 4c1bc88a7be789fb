/*
 * Backs the enterprise section of a draft by holding one BaseEnterpriseBean in a static field
 * shared by all instances. The record is loaded from the local cache or from the server, edited
 * through getCacheEnterpriseBean, and sent by uploadEnterpriseInfo along with a path map. The
 * request tag set by setTag goes with every server call.
 */
package com.garnera.ddt.ui.echedai.draft.mode;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.ui.echedai.bean.EnterpriseBean;
import com.garnera.ddt.ui.echedai.dict.DraftRequestClient;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftEnterpriseInfoContact;
import com.garnera.ddt.util.AppUtils;

public class EdraftEnterpriseInfoManager implements EdraftEnterpriseInfoContact.IModel {
    /**
     * Shared across instances, so each load overwrites whatever was being edited.
     */
    private static BaseEnterpriseBean bean;
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public BaseEnterpriseBean queryDataFromDatabase(String draftId) {
        if (!AppUtils.isBlank(draftId)) {
            bean = ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryEnterpriseInfoData(draftId);
            // No cached row: fall back to an empty record so later reads and the upload have an
            // object.
            if (null == bean) {
                bean = new BaseEnterpriseBean();
            }
            return bean;
        } else {
            // Blank id resets to an empty record but returns null, so callers can tell a new draft
            // from a cached one.
            bean = new BaseEnterpriseBean();
            return null;
        }
    }

    @Override
    public void queryDataFromServer(final String draftId,
                                    final RequestCallback<EnterpriseBean> callback) {
        DraftRequestClient.getInstance().fetchEnterprise(tag, draftId, new HttpCallback<EnterpriseBean>() {

            @Override
            public void onSuccessful(EnterpriseBean bean) {
                // Only a non-null payload replaces the cache; the caller gets the wrapper either
                // way.
                if (null != bean) {
                    if (null != bean.getData()) {
                        EdraftEnterpriseInfoManager.bean = bean.getData();
                    }
                }
                callback.onSuccessful(bean);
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
    public BaseEnterpriseBean getCacheEnterpriseBean() {
        // Creates an empty record on first use so callers never get null.
        if (bean == null) {
            bean = new BaseEnterpriseBean();
        }
        return bean;
    }

    @Override
    public void uploadEnterpriseInfo(RequestCallback callback, BaseEnterpriseBean.PathMapEntity pathMapEntity) {

        // Sends the static field as it stands, so a query or getCacheEnterpriseBean should run
        // first to set it.
        DraftRequestClient.getInstance().updateEnterprise(tag, callback, bean, pathMapEntity);
    }
}
