/*
 * Backs the contacts section of a draft by keeping one contact record in a static cache that every
 * instance shares. The record is loaded from the local cache by draft id or from the server,
 * edited through getCacheContactsBean, and sent back by uploadContactsInfo. The upload uses the
 * draft id remembered by the last queryDataFromDatabase call, so that call has to come first.
 */
package com.garnera.ddt.ui.echedai.draft.mode;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.ui.echedai.bean.ContactsBean;
import com.garnera.ddt.ui.echedai.dict.DraftRequestClient;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftContactsInfoContact;
import com.garnera.ddt.util.AppUtils;

public class EdraftContactsInfoManager implements EdraftContactsInfoContact.IModel {
    /**
     * Static, so all instances see and edit the same record, and each load overwrites it.
     */
    private static BaseContactBean bean;
    /**
     * Set only by queryDataFromDatabase and read by the upload; it is null until then.
     */
    private static String draftId;
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public BaseContactBean queryDataFromDatabase(String draftId) {
        // Stored even when blank, so a later upload sends this same value.
        EdraftContactsInfoManager.draftId = draftId;
        if (!AppUtils.isBlank(draftId)) {
            bean = ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryContactsInfoData(draftId);
            // No cached row: fall back to an empty record so the getter and the upload have an
            // object.
            if (null == bean) {
                bean = new BaseContactBean();
            }
            return bean;
        } else {
            // Blank id starts an empty record but returns null, which lets the caller tell a new
            // draft from a found one.
            bean = new BaseContactBean();
            return null;
        }
    }

    @Override
    public void queryDataFromServer(final String draftId,
                                    final RequestCallback<ContactsBean> callback) {
        DraftRequestClient.getInstance().fetchContacts(tag, draftId, new HttpCallback<ContactsBean>() {

            @Override
            public void onSuccessful(ContactsBean bean) {
                // The cache is replaced only when the response carries data; the callback still
                // receives the full wrapper, even a null one.
                if (null != bean) {
                    if (null != bean.getData()) {
                        EdraftContactsInfoManager.bean = bean.getData();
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
    public BaseContactBean getCacheContactsBean() {
        // Creates an empty record on first use so callers never get null.
        if (bean == null) {
            bean = new BaseContactBean();
        }
        return bean;
    }

    @Override
    public void uploadContactsInfo(RequestCallback callback) {
        // Sends the cached record as a one-element list with the remembered draft id; the fourth
        // argument is passed as null.
        DraftRequestClient.getInstance().uploadContacts(tag, java.util.Collections.singletonList(getCacheContactsBean()), draftId, null, callback);
    }
}
