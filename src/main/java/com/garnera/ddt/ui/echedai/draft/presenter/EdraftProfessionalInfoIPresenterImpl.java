/*
 * Loads a draft's professional information from the database, falling back to the server, and
 * writes a fetched copy into the database when none is stored. It also uploads edits. Server calls
 * open the view's loading state, report failure messages via onRequestFailed and end with
 * stopRefreshing.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import android.text.TextUtils;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.echedai.bean.ProfessionalBean;

public class EdraftProfessionalInfoIPresenterImpl extends EdraftProfessionalInfoContact.IPresenter {

    @Override
    public void initProfessionalInfo(final String draftId) {
        // A stored bean renders at once with no loading indicator; only null triggers the network
        // path.
        BaseCompanyBean bean = mModel.queryDataFromDatabase(draftId);
        if (null != bean) {
            mView.initProfessionalView(bean);
        } else {
            initProfessionalInfoFromServer(draftId);
        }
    }

    @Override
    public void initProfessionalInfoFromServer(final String draftId) {
        mView.showLoading();
        mModel.queryDataFromServer(draftId, new RequestCallback<ProfessionalBean>() {
            @Override
            public void onSuccessful(ProfessionalBean entity) {
                // Null data means nothing is shown or cached for this reply.
                BaseCompanyBean bean = entity.getData();
                if (null != bean) {
                    mView.initProfessionalView(entity.getData());
                    /** 加载网络的数据成功后将职业Json数据保存到数据库中 **/
                    if (TextUtils.isEmpty(ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryByDraftId(draftId).getProfessional_data_entity())) {
                        // Inserted only when the stored professional JSON for this draft is null
                        // or empty. For example, the first successful fetch for a new draft saves
                        // it, while later fetches keep the saved copy even if the server now
                        // differs.
                        ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertProfessionalInfoDataEntityJson(draftId, bean);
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
    public BaseCompanyBean getCacheProfessionalBean() {
        return mModel.getCacheProfessionalBean();
    }

    @Override
    public void uploadProfessionalInfo(BaseCompanyBean.PathMapEntity param) {
        mView.showLoading();

        // Success discards the response body and only tells the view the upload went through.
        mModel.uploadProfessionalInfo(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean entity) {
                mView.onUploadEProfessionalInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onRequestFailed(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        }, param);
    }
}
