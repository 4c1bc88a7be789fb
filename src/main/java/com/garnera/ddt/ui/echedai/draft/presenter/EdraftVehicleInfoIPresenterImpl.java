/*
 * Runs the vehicle-information screen of a draft by loading vehicle data database-first with a
 * server fallback and saving a fetched copy locally when none is stored. It also uploads edits and
 * passes vehicle licence recognition results to the view. Server loading, upload and recognition
 * each show a loading indicator or message first and call stopRefreshing from onCompleted. Loading
 * and upload failures go to onRequestFailed, while recognition failures go to recognizedCardFail
 * with the image path, type and state code.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import android.text.TextUtils;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.echedai.bean.VehicleBean;

public class EdraftVehicleInfoIPresenterImpl extends EdraftVehicleInfoContact.IPresenter  {

    @Override
    public void recognizeCard(String imagePath, String imageType) {
        // The loading message says the licence photo is being parsed; stopRefreshing in
        // onCompleted clears it.
        mView.showLoadingMessage("正在解析行驶证照片数据");
        mModel.recognizeCard(imagePath, imageType, new CardRecognitionView() {
            @Override
            public void onSuccessful(String imagePath, String imageType, CardRecognitionBean cardRecognitionBean) {
                mView.recognizedCardSuccess(imagePath, imageType, cardRecognitionBean);
            }

            @Override
            public void onFailure(String imagePath, String imageType, int stateCode) {
                mView.recognizedCardFail(imagePath, imageType, stateCode);
            }

            // Left empty, so recognition outcomes reach the view only through the path-and-type
            // callbacks above.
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
    public void initVehicleInfo(final String draftId) {
        // Database first: a non-null bean is shown without any loading indicator, and only null
        // leads to the server request.
        BaseVehicleBean bean = mModel.queryDataFromDatabase(draftId);

        if (null != bean) {
            mView.initVehicleView(bean);
        } else {
            initVehicleInfoFromServer(draftId);
        }
    }

    @Override
    public void initVehicleInfoFromServer(final String draftId) {
        mView.showLoading();
        mModel.queryDataFromServer(draftId, new RequestCallback<VehicleBean>() {
            @Override
            public void onSuccessful(VehicleBean entity) {
                // When the reply carries null data, the view is not initialised and nothing is
                // saved.
                BaseVehicleBean bean = entity.getData();
                if (null != bean) {
                    mView.initVehicleView(bean);
                    /** 加载网络的数据成功后将车辆Json数据保存到数据库中 **/
                    if (TextUtils.isEmpty(ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryByDraftId(draftId).getVehicle_data_entity())) {
                        // Saved only if the stored vehicle JSON for the draft is null or empty, so
                        // a refetch never replaces a locally kept copy.
                        ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).insertVehicleInfoDataEntityJson(draftId, bean);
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
    public BaseVehicleBean getCacheVehicleBean() {
        return mModel.getCacheVehicleBean();
    }

    @Override
    public void uploadVechicleInfo(BaseVehicleBean.PathMapEntity param) {
        mView.showLoading();
        // The raw callback receives the result as a BaseBean, which is not passed on; the view is
        // only told that the upload succeeded.
        mModel.uploadVechicleInfo(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean entity) {
                mView.onUploadEvechicleInfoToServerSuccess();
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
