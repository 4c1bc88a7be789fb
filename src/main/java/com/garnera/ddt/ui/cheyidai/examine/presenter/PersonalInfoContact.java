/*
 * Defines the contract for the personal-info screen: the view callbacks, the model operations and
 * the abstract presenter. The presenter takes requests for ID card photo recognition, form upload
 * and option queries, and the model answers each through a callback. Results go back to the view
 * through the matching success or failure method.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.app.Activity;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.OptionBean;

import java.util.Map;

public interface PersonalInfoContact {
		
	
	public interface IView extends LoadingView{
		
		/**
		 * Both photo paths come back with the result, so the view can match it to the pair it
		 * asked for.
		 */
		public void recognizedCardSuccess(String picFontPath,String picBackPath,CardRecognitionBean t);

		public void recognizedCardFail(String picFontPath, String picBackPath, String message, int code);
		
		public void onUploadPersonalInfoToServerSuccess();
		
		public void onUploadPersonalInfoToServerFail(String message, int code);

		public void queryOptionsSuccess(OptionBean t);
		public void queryOptionsFailed(String message, int errorCode);
		
	}
	
	public interface IModel extends BaseModel {

		public void recognizeCard(String picFontPath, String picBackPath,RecognizeCardListener listener);
		/**
		 * The form is sent as a flat map of string keys and values; the callback is raw, so
		 * success gives only a BaseBean.
		 */
		public void uploadPersonalInfoToServer(Activity activity,Map<String,String> map,RequestCallback callback);
		public void queryOptionsFromServer(String keyword, String code, RequestCallback<OptionBean> callback);
		
		/**
		 * Adds path-carrying onSuccessful and onFailure overloads on top of the inherited
		 * RequestCallback methods; an implementation has to supply both sets.
		 */
		public interface RecognizeCardListener extends RequestCallback{
			
			public void onFailure(String picFontPath,String picBackPath, String errorMessage, int errorCode);

			public void onSuccessful(String fontPath,String backPath,CardRecognitionBean mBean);
			
		}
	}
	
	/**
	 * The presenter is typed on this contract's IView and IModel, so any IModel implementation can
	 * be used.
	 */
	abstract class IPresenter extends BasePresenter<IView,IModel>{
		public abstract void recognizeCard(String picFontPath, String picBackPath);
		public abstract void uploadPersonalInfoToServer(Activity activity,Map<String,String> map);
		public abstract void queryOptionsFromServer(String keyword,String code);
	}
}
