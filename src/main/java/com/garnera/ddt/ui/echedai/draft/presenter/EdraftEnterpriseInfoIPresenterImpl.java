/*
 * Loads a draft's enterprise information from the database first, falls back to the server, and
 * submits edits back to the server. Server reads and uploads both open the view's loading state,
 * send failure messages to onRequestFailed and call stopRefreshing from onCompleted. A fetched
 * copy is written to the database only when no enterprise JSON is stored yet, so a server reply
 * never replaces an existing local copy.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import android.text.TextUtils;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.echedai.bean.EnterpriseBean;

public class EdraftEnterpriseInfoIPresenterImpl extends EdraftEnterpriseInfoContact.IPresenter {

    @Override
    public void initEnterpriseInfo(final String draftId) {
        // A local hit renders straight away with no loading indicator; only a null result triggers
        // the network request.
        final BaseEnterpriseBean bean = mModel.queryDataFromDatabase(draftId);
        if (null != bean) {
            mView.initEnterpriseView(bean);
        }else {
            initEnterpriseInfoFromServer(draftId);
        }

    }

    @Override
    public void initEnterpriseInfoFromServer(final String draftId) {
        mView.showLoading();
        mModel.queryDataFromServer(draftId, new RequestCallback<EnterpriseBean>() {
            @Override
            public void onSuccessful(EnterpriseBean entity) {
                // A reply whose data is null leaves the view uninitialised and writes nothing to
                // the database.
                BaseEnterpriseBean bean = entity.getData();
                if (null != bean) {
                    mView.initEnterpriseView(bean);
                    /** 加载网络的数据成功后将企业Json数据保存到数据库中 **/
                    if (TextUtils.isEmpty(ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryByDraftId(draftId).getEnterprise_data_entity())) {
                        // Runs only if the stored enterprise JSON for this draft is null or empty.
                        // For example, the first fetch on a fresh draft inserts it, while a later
                        // fetch keeps what is already saved.
                        ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertEnterPriseInfoDataEntityJson(draftId, bean);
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
    public BaseEnterpriseBean getCacheEnterpriseBean() {
        return mModel.getCacheEnterpriseBean();
    }

    @Override
    public void uploadEnterpriseInfo(BaseEnterpriseBean.PathMapEntity enterprise) {
        mView.showLoading();
        // The callback is raw, so success receives the result as a BaseBean and the payload is not
        // passed to the view.
        mModel.uploadEnterpriseInfo(new RequestCallback(){
            @Override
            public void onSuccessful(BaseBean entity) {
                mView.onUploadEEnterpriseInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onRequestFailed(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        },enterprise);
    }
}
