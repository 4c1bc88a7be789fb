/*
 * Contract for the vehicle-information step, covering query, upload and card recognition. Each
 * request has its own success and failure view methods; upload hands a ModelBean to the view, and
 * recognition results carry the image url and side so the view can match them to the request. The
 * presenter is typed on the concrete VehicleInfoManager rather than on IModel.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.draft.model.VehicleInfoManager;

import java.util.Map;

public interface VehicleInfoContact {
	interface IView extends LoadingView {
		//查询车辆信息
		void onQueryVehicleInfoSuccess();
		void onQueryVehicleInfoFail(String error, int errCode);
		//上传车辆信息到服务器
		void onUploadVehicleInfoToServerSuccess(ModelBean bean);
		void onUploadVehicleInfoToServerFail(String error, int errCode);
		//智能识别
		void onCardRecognitionSuccess(String url, String side, CardRecognitionBean object);
		/**
		 * Keeps url and side on failure too, so the view knows which image could not be read.
		 */
		void onCardRecognitionFail(String url, String side, String error, int errCode);
	}

	interface IModel extends BaseModel {
		//查询车辆信息
		void queryVehicleInfo(Map<String, String> map, String onlineKey, int onlineIndex, String infoValue,
                              RequestCallback callback);
		//上传车辆信息到服务器
		void uploadVehicleInfoToServer(Map<String, String> map, UploadVehicleInfoToServerListener callback);
		//智能识别
		void cardRecognition(String url, String data, String type,
                             CardRecognitionListener callback);

		/**
		 * Narrows RequestCallback to ModelBean so the upload result reaches onSuccessful already
		 * typed.
		 */
		interface UploadVehicleInfoToServerListener extends RequestCallback<ModelBean> {
		}

		/**
		 * Adds overloads with url and side on top of the inherited RequestCallback methods,
		 * letting the model say which image and side a result belongs to; implementers must still
		 * provide the inherited methods.
		 */
		interface CardRecognitionListener extends RequestCallback<CardRecognitionBean>{
			void onSuccessful(String url, String side, CardRecognitionBean object);
			void onFailure(String url, String side, String error, int errCode);
		}
	}

	abstract class IPresenter extends BasePresenter<IView, VehicleInfoManager> {
		//查询车辆信息
		public abstract void queryVehicleInfo(Map<String, String> map, String onlineKey, int onlineIndex, String infoValue);
		//上传车辆信息到服务器
		public abstract void uploadVehicleInfoToServer(Map<String, String> map);
		//智能识别扫描证件
		public abstract void cardRecognition(String url, String type,String side);
	}
}
