/*
 * Presenter for the contacts step of a draft. It prefers local data, asking the server only when
 * the database returns nothing. It caches a server reply only when no contacts data is stored yet,
 * and it relays upload results to the view. Loading is shown before each network call and stopped
 * when that call completes.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import android.text.TextUtils;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.echedai.bean.ContactsBean;

/**
 * 功能描述：e车贷联系人数据协议MVP接口的P层实现类
 */

public class EdraftContactsInfoIPresenterImpl extends EdraftContactsInfoContact.IPresenter {

    @Override
    public void initContactsInfo(String cardId) {
        // A non-null result is shown directly and no network request is made; only null triggers
        // the server path.
        BaseContactBean bean = mModel.queryDataFromDatabase(cardId);
        if (bean != null) {
            mView.initContactsView(bean);
        } else {
            initContactsInfoFromServer(cardId);
        }
    }

    @Override
    public void initContactsInfoFromServer(String cardId) {
        mView.showLoading();
        mModel.queryDataFromServer(cardId, new RequestCallback<ContactsBean>() {
            @Override
            public void onSuccessful(ContactsBean response) {
                BaseContactBean bean = response.getData();
                if (bean != null) {
                    mView.initContactsView(bean);
                    // The reply is written to the cache only when the stored contacts entry for
                    // this draft is null or empty, so an existing local entry is not replaced by
                    // server data.
                    if (TextUtils.isEmpty(ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).
                            queryByDraftId(cardId).getContacts_data_entity())) {
                        ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertContactsInfoDataEntityJson(cardId, bean);
                    }
                }
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onRequestFailed(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public BaseContactBean getCacheContactsBean() {
        return mModel.getCacheContactsBean();
    }

    @Override
    public void uploadContactsInfo() {
        mView.showLoading();
        mModel.uploadContactsInfo(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean response) {
                mView.onUploadEContactsInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                // An upload failure is shown through showLoadingMessage, while a load failure goes
                // to onRequestFailed.
                mView.showLoadingMessage(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

}
