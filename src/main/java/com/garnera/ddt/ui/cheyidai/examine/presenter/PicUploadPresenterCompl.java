/*
 * Carries out the photo-upload presenter: each method passes its arguments unchanged to mModel
 * with a listener that sends success and failure to the matching mView method. In each,
 * onCompleted calls stopRefreshing. No loading indicator is shown before these requests.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.ExamineMultiImageUploadJson;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class PicUploadPresenterCompl extends PicUploadContact.IPresenter {

	@Override
	public void uploadImage(int type, String path_sfz, Map<String, String> params, String photoName, ArrayList<File> updata) {
		// The files and params are passed straight through; any checks on them are left to the
		// model.
		mModel.uploadImage(type,path_sfz,params,photoName,updata, new PicUploadContact.IModel.UploadImageListener() {
			
			@Override
			public void onSuccessful(ExamineMultiImageUploadJson t) {
				mView.onUploadImageSuccess(t);
			}
			
			@Override
			public void onFailure(String errorMessage, int errorCode) {
				mView.onUploadImageFail(errorMessage, errorCode);
			}
			
			@Override
			public void onCompleted() {
				mView.stopRefreshing();
			}
		});
	}

	@Override
	public void deleteDirtyDataRequest(int type, String code, ArrayList<String> photo_id ) {
		// photo_id is forwarded as the model's list argument; the result comes back as a
		// ModelBean.
		mModel.deleteDirtyDataRequest(type,code,photo_id, new PicUploadContact.IModel.DeleteDirtyDataListener() {
			
			@Override
			public void onSuccessful(ModelBean t) {
				mView.onDeleteDirtyDataSuccess(t);
			}
			
			@Override
			public void onFailure(String errorMessage, int errorCode) {
				mView.onDeleteDirtyDataFail(errorMessage, errorCode);
			}
			
			@Override
			public void onCompleted() {
				mView.stopRefreshing();
			}
		});
	}

	@Override
	public void deleteDirtyDataRequest_Origin(int type, String code, ArrayList<String> photo_id) {

		// Same flow as deleteDirtyDataRequest, but it calls the _Origin model method and the
		// _Origin view callbacks.
		mModel.deleteDirtyDataRequest_Origin(type,code,photo_id, new PicUploadContact.IModel.DeleteDirtyData_OriginListener() {

			@Override
			public void onSuccessful(ModelBean t) {
				mView.onDeleteDirtyData_OriginSuccess(t);
			}

			@Override
			public void onFailure(String errorMessage, int errorCode) {
				mView.onDeleteDirtyData_OriginFail(errorMessage, errorCode);
			}

			@Override
			public void onCompleted() {
				mView.stopRefreshing();
			}
		});
	}
}
