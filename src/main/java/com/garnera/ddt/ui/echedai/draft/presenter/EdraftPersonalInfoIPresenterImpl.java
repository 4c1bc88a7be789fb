/*
 * Drives the personal-information screen by loading a draft's personal data from local storage or,
 * failing that, from the server. It caches the server copy, uploads edits, and forwards ID card
 * recognition results to the view. Server loading, uploading and recognition each put up a loading
 * message or indicator first and clear it through stopRefreshing in onCompleted. Upload success
 * hands the returned ModelBean to the view, unlike the enterprise, professional and vehicle
 * presenters, whose upload success carries no data.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.util.DebugLog;

public class EdraftPersonalInfoIPresenterImpl extends EdraftPersonalInfoContact.IPresenter {

    @Override
    public void recognizeCard(String imagePath, String imageType) {
        // Shows a loading message about parsing the ID card photo; stopRefreshing in onCompleted
        // clears it.
        mView.showLoadingMessage("正在解析身份证照片数据");
        mModel.recognizeCard(imagePath, imageType,new CardRecognitionView(){
            @Override
            public void onSuccessful(String imagePath, String imageType,CardRecognitionBean cardRecognitionBean) {
                mView.recognizedCardSuccess(imagePath, imageType,cardRecognitionBean);
            }

            @Override
            public void onFailure(String imagePath, String imageType, int stateCode) {
                mView.recognizedCardFail(imagePath,imageType,stateCode);
            }

            // Only the image-specific overloads reach the view. These generic RequestCallback
            // hooks are left empty, so recognition outcomes are reported solely through the
            // path-and-type callbacks above.
            @Override
            public void onSuccessful(BaseBean entity) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }

        });
    }

    @Override
    public void initPersonalInfo(Context context,String draftId) {
        // Local lookup comes first. A non-null bean renders directly without a loading indicator,
        // and null falls through to the server request.
        BasePersonalBean bean = mModel.initPersonal(context,draftId);
        if (null != bean){
            mView.initPersonalView(bean);
        }else {
            personalInitFromServer(draftId);
        }

    }

    @Override
    public void personalInitFromServer(final String draftId) {
        mView.showLoading();
        mModel.queryPersonalFromServerString(draftId, new RequestCallback<PersonalBean>() {
            @Override
            public void onSuccessful(PersonalBean entity) {
                // If the reply's data is null, nothing is shown or cached.
                BasePersonalBean bean = entity.getData();
                if (null != bean) {
                    mView.initPersonalView(bean);
                    /** 加载网络的数据成功后将个人Json数据保存到数据库中 **/
                    DebugLog.warn("dev.user","entity: "+ ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryByDraftId(draftId).getPersonal_data_entity());
                    // Writes the server copy to the database only when the stored personal JSON
                    // for the draft is null or empty, so an existing local copy is not overwritten
                    // by a refetch.
                    if (TextUtils.isEmpty(ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryByDraftId(draftId).getPersonal_data_entity())) {
                        ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertPersonalInfoDataEntityJson(draftId, bean);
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
    public BasePersonalBean getPersonalBean() {
        // Delegates to the manager's getPersoanalBean, a method outside IModel, which is reachable
        // because mModel is typed as EdraftPersonalInfoManager.
        return mModel.getPersoanalBean();
    }

    @Override
    public void uploadPersonalInfo(BasePersonalBean.PathMapEntity param) {
        mView.showLoadingMessage("");
        mModel.uploadPersonalInfo(new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean entity) {
                mView.onUploadEpersonalInfoToServerSuccess(entity);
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
