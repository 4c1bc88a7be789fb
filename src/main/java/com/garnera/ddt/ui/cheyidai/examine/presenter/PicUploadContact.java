/*
 * Defines the contract for the photo upload screen: uploading a set of image files and two kinds
 * of delete request, each given a type, a code and a list of photo ids. Each model call takes its
 * own listener type, which fixes the RequestCallback result type. Each result has a success and a
 * failure method on the view.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.ExamineMultiImageUploadJson;
import com.garnera.ddt.ui.cheyidai.examine.model.PicUploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public interface PicUploadContact {

	public interface IModel extends BaseModel{
		/**
		 * Takes both the form params map and the file list in one call; the result is parsed as
		 * ExamineMultiImageUploadJson.
		 */
		void uploadImage(int type, String path_sfz, Map<String, String> params, String photoName, ArrayList<File> updata, UploadImageListener uploadImageListener);
		void deleteDirtyDataRequest(int type, String code, ArrayList<String> list, DeleteDirtyDataListener listener);
		void deleteDirtyDataRequest_Origin(int type, String code, ArrayList<String> list, DeleteDirtyData_OriginListener listener);
		/**
		 * These listener interfaces add no methods; they only fix RequestCallback's result type
		 * for each operation.
		 */
		interface UploadImageListener extends RequestCallback<ExamineMultiImageUploadJson> {
		}

		interface DeleteDirtyDataListener extends RequestCallback<ModelBean> {
		}
		/**
		 * The _Origin delete has its own listener type and its own pair of view callbacks, so its
		 * results can be handled apart from the plain delete.
		 */
		interface DeleteDirtyData_OriginListener extends RequestCallback<ModelBean> {
		}
	}
	
	public interface IView extends LoadingView{
		void onUploadImageSuccess(ExamineMultiImageUploadJson t);

		void onUploadImageFail(String errorMessage, int errorCode);
		
		void onDeleteDirtyDataSuccess(ModelBean t);

		void onDeleteDirtyDataFail(String errorMessage, int errorCode);
		
		void onDeleteDirtyData_OriginSuccess(ModelBean t);

		void onDeleteDirtyData_OriginFail(String errorMessage, int errorCode);

	}
	
	/**
	 * Unlike the other contracts, this presenter's model type is the concrete PicUploadManager
	 * class, not the IModel interface.
	 */
	public abstract class IPresenter extends BasePresenter<IView,PicUploadManager>{
		public abstract void uploadImage(int type, String path_sfz, Map<String, String> params, String photoName, ArrayList<File> updata);
		public abstract void deleteDirtyDataRequest(int type, String code, ArrayList<String> photo_id);
		public abstract void deleteDirtyDataRequest_Origin(int type, String code, ArrayList<String> photo_id);

	}
	
}
