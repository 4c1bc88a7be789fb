/*
 * Carries out the personal-info presenter by passing each request to mModel and routing the
 * model's callbacks to mView. recognizeCard and uploadPersonalInfoToServer show a loading message
 * first, but queryOptionsFromServer does not. In every request, onCompleted calls stopRefreshing
 * on the view.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.app.Activity;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.OptionBean;

import java.util.Map;

public class PersonalInfoCompl extends PersonalInfoContact.IPresenter{

	@Override
	public void recognizeCard(String picFontPath, String picBackPath) {
		
		// Loading text reading "parsing ID card photo data"; it shows before the model call
		// starts.
		mView.showLoadingMessage("正在解析身份证照片数据");
		
		mModel.recognizeCard(picFontPath, picBackPath, new PersonalInfoContact.IModel.RecognizeCardListener() {
			
			@Override
			public void onSuccessful(String picFontPath, String picBackPath, CardRecognitionBean bean) {
				
				mView.recognizedCardSuccess(picFontPath, picBackPath, bean);
				
			}
			
			// The plain callback overloads from RequestCallback are left empty; recognition
			// results reach the view only through the overloads that carry both photo paths.
			@Override
			public void onSuccessful(BaseBean t) {
				
			}
			
			@Override
			public void onFailure(String message,int code) {
				
			}
			
			@Override
			public void onFailure(String picFontPath, String picBackPath, String message, int code) {
				
				// Passes back both paths, so the view can tell which photo pair failed.
				mView.recognizedCardFail(picFontPath, picBackPath, message, code);
				
			}
			
			@Override
			public void onCompleted() {
				
				mView.stopRefreshing();
				
			}
		});
		
	}
	
	@Override
	public void uploadPersonalInfoToServer(Activity activity,Map<String,String> map) {
		
		mView.showLoadingMessage("");
		
		// The callback is raw, so onSuccessful receives a BaseBean and ignores it; the view is
		// told only that the upload succeeded.
		mModel.uploadPersonalInfoToServer(activity,map, new RequestCallback() {

			@Override
			public void onSuccessful(BaseBean t) {
				mView.onUploadPersonalInfoToServerSuccess();
			}

			@Override
			public void onFailure(String message, int code) {
				mView.onUploadPersonalInfoToServerFail(message, code);
			}

			@Override
			public void onCompleted() {
				mView.stopRefreshing();
				
			}
		});
	}
	@Override
	public void queryOptionsFromServer(String keyword, String code) {
		mModel.queryOptionsFromServer(keyword, code, new RequestCallback<OptionBean>() {

			@Override
			public void onSuccessful(OptionBean t) {
				mView.queryOptionsSuccess(t);
			}

			@Override
			public void onFailure(String message, int code) {
				mView.queryOptionsFailed(message, code);
			}

			@Override
			public void onCompleted() {
				mView.stopRefreshing();
				
			}
		});
	}

}
