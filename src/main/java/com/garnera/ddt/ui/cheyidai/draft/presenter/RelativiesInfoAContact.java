/*
 * Contract tying the relatives view, model and presenter together: the presenter forwards the
 * caller's map to IModel with a RequestCallback and reports the result back through IView.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;

import java.util.Map;

public interface RelativiesInfoAContact {
	interface IView extends LoadingView {
		//查询亲友信息成功
		public void onQueryRelativiesInfoSuccess();
		//上传亲友信息成功
		public void onUploadRaletivesToServerSuccess();
		//查询或上传亲友信息失败
		public void gotDataFail(String errorMsg,int statusCode);
	}
	
	/**
	 * Both methods take a callback and return nothing, so results reach the presenter only through
	 * that callback.
	 */
	interface IModel extends BaseModel{
		//查询接口的亲属信息
		void queryRelativiesInfo(Map<String, String> map, String onlineKey, int onlineIndex, String infoValue,
                                 RequestCallback callback);
		//上传亲属信息到服务器
		void uploadRaletivesToServer(Map<String, String> map, RequestCallback callback);
	}
	
	abstract class IPresenter extends BasePresenter<IView, IModel>{
		//查询接口的亲属信息
		public abstract void queryRelativiesInfo(Map<String, String> map, String onlineKey, int onlineIndex, String infoValue);
		//上传亲属信息到服务器
		public abstract void uploadRaletivesToServer(Map<String, String> map);
	}
	
}
