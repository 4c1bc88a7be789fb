/*
 * Backs the professional section of a draft by holding one company record in a static field shared
 * by all instances. The record is loaded from the local cache or from the server, edited through
 * getCacheProfessionalBean, and sent by uploadProfessionalInfo with a path map. The request tag
 * set by setTag goes with every server call.
 */
package com.garnera.ddt.ui.echedai.draft.mode;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.ui.echedai.bean.ProfessionalBean;
import com.garnera.ddt.ui.echedai.dict.DraftRequestClient;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftProfessionalInfoContact;
import com.garnera.ddt.util.AppUtils;

public class EdraftProfessionalInfoManager implements EdraftProfessionalInfoContact.IModel {
    /**
     * Shared across instances, so each load overwrites whatever was being edited.
     */
    private static BaseCompanyBean bean;
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public BaseCompanyBean queryDataFromDatabase(String draftId) {
        if (!AppUtils.isBlank(draftId)) {
            bean = ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryProfessionalInfoData(draftId);
            // No cached row: fall back to an empty record so later reads and the upload have an
            // object.
            if (null == bean) {
                bean = new BaseCompanyBean();
            }
            return bean;
        } else {
            // Blank id resets to an empty record but returns null, so callers can tell a new draft
            // from a cached one.
            bean = new BaseCompanyBean();
            return null;
        }
    }

    @Override
    public void queryDataFromServer(final String draftId,
                                    final RequestCallback<ProfessionalBean> callback) {
        DraftRequestClient.getInstance().fetchProfessional(tag, draftId, new HttpCallback<ProfessionalBean>() {

            @Override
            public void onSuccessful(ProfessionalBean bean) {
                // Only a non-null payload replaces the cache; the caller gets the wrapper either
                // way.
                if (null != bean) {
                    if (null != bean.getData()) {
                        EdraftProfessionalInfoManager.bean = bean.getData();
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
    public BaseCompanyBean getCacheProfessionalBean() {
        // Creates an empty record on first use so callers never get null.
        if (bean == null) {
            bean = new BaseCompanyBean();
        }
        return bean;
    }

    @Override
    public void uploadProfessionalInfo(RequestCallback callback, BaseCompanyBean.PathMapEntity pathMapEntity) {

        // Sends the static field as it stands, so a query or getCacheProfessionalBean should run
        // first to set it.
        DraftRequestClient.getInstance().updateCompany(tag, callback, bean, pathMapEntity);
    }
}
