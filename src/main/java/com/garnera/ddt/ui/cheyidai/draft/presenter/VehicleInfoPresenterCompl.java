/*
 * Vehicle-info presenter: each method forwards its arguments to the VehicleInfoManager model with
 * an anonymous listener and passes that listener's outcome to the matching view method. None of
 * the three shows loading before its request, and stopRefreshing is called only from onCompleted.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;

import java.util.Map;

public class VehicleInfoPresenterCompl extends VehicleInfoContact.IPresenter{
	//查询车辆信息
	@Override
	public void queryVehicleInfo(Map<String, String> map, String onlineKey, int onlineIndex, String infoValue) {
		mModel.queryVehicleInfo(map, onlineKey, onlineIndex, infoValue, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean root) {
                mView.onQueryVehicleInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int statusCode) {
                mView.onQueryVehicleInfoFail(errorMsg,statusCode);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
	}

	//上传车辆信息到服务器
	@Override
	public void uploadVehicleInfoToServer(Map<String, String> map) {
		// The typed listener lets the ModelBean from the model go to the view unchanged.
		mModel.uploadVehicleInfoToServer(map, new VehicleInfoContact.IModel.UploadVehicleInfoToServerListener() {
			@Override
			public void onSuccessful(ModelBean root) {
				mView.onUploadVehicleInfoToServerSuccess(root);
			}

			@Override
			public void onFailure(String errorMsg, int statusCode) {
				mView.onUploadVehicleInfoToServerFail(errorMsg, statusCode);
			}

			@Override
			public void onCompleted() {
				mView.stopRefreshing();
			}
		});

	}

	//智能识别
	@Override
	public void cardRecognition(String url, String type,String side) {
		// Arguments go by position, so type fills the model's data slot and side fills its type
		// slot.
		mModel.cardRecognition(url, type,side, new VehicleInfoContact.IModel.CardRecognitionListener() {

			@Override
			public void onSuccessful(String url, String side, CardRecognitionBean object) {
				mView.onCardRecognitionSuccess(url,side,object);
			}

            // Only the overloads carrying url and side forward to the view; this inherited
            // overload and the two-argument onFailure below do nothing.
            @Override
            public void onSuccessful(CardRecognitionBean object) {

            }

            @Override
            public void onFailure(String errorMsg, int statusCode) {

            }

			@Override
			public void onFailure(String url, String side, String error, int errCode) {
				mView.onCardRecognitionFail(url,side,error,errCode);
			}

			// Shared end step for recognition, the same as for the other two requests.
			@Override
			public void onCompleted() {
                mView.stopRefreshing();
			}
		});

	}


}
