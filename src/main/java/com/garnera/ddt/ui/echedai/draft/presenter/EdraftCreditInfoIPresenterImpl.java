/*
 * Presenter for the credit step of a draft. It prefers the local database copy and falls back to
 * the server when none is found. It caches a server reply only when no credit data is stored yet,
 * and it forwards the upload with its path map. Loading is shown before each network call and
 * stopped when the call completes, whatever the result.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import android.text.TextUtils;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.echedai.bean.CreditBean;

/**
 * 功能描述：e车贷征信信息MVP接口的P层实现类
 */

public class EdraftCreditInfoIPresenterImpl extends EdraftCreditInfoContact.IPresenter {

    @Override
    public void initCreditInfo(String cardId) {
        // A non-null database result is shown directly; only null leads to the server request,
        // which shows loading.
        BaseCreditBean bean = mModel.queryDataFromDatabase(cardId);
        if (bean != null) {
            mView.initCreditView(bean);
        } else {
            initCreditInfoFromServer(cardId);
        }
    }

    @Override
    public void initCreditInfoFromServer(String cardId) {
        mView.showLoading();
        mModel.queryDataFromServer(cardId, new RequestCallback<CreditBean>() {
            @Override
            public void onSuccessful(CreditBean response) {
                BaseCreditBean bean = response.getData();
                if (bean != null) {
                    mView.initCreditView(bean);
                    // The reply is cached only if the stored credit entry for this draft is null
                    // or empty, so local credit data is kept over the server copy.
                    if (TextUtils.isEmpty(ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).
                            queryByDraftId(cardId).getCredit_data_entity())) {
                        ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).
                                insertCreditInfoDataEntityJson(cardId, bean);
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
    public BaseCreditBean getCacheCreditBean() {
        return mModel.getCacheCreditBean();
    }

    @Override
    public void uploadCreditInfo(BaseCreditBean.PathMapEntity pathMapEntity) {
        mView.showLoading();
        mModel.uploadCreditInfo(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean response) {
                mView.onUploadECreditInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                // Load and upload failures both reach the view through onRequestFailed with the
                // server message.
                mView.onRequestFailed(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, pathMapEntity);
    }

}
