/*
 * Contract for the loan card screen. It defines four model requests: three use typed
 * RequestCallback listeners and the phone call uses a standalone listener. The view callbacks
 * share gotDataFail for string failures.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.LoanCardInfoBean;
import com.garnera.ddt.widget.dialog.DialogItem;

public interface LoanCardContact {

	interface IModel extends BaseModel {

		/**
		 * Standalone listener with no completion step, so callers cannot rely on onCompleted to
		 * end a loading state.
		 */
		interface CallLoanPhoneListener {
			void onSuccessful(String result);

			void onFailed(String result, int errorCode);
		}

		interface LoadDataListener extends RequestCallback<LoanCardInfoBean> {
		}

		interface RequestSendCardListener extends RequestCallback<BaseBean> {
			/**
			 * Overload for failures that the model describes with a DialogItem instead of a
			 * message and a code.
			 */
			void onFailure(DialogItem dialogItem);
		}


		interface AddFriendsListener extends RequestCallback<BaseBean> {

		}

		void callLoanPhone(String phoneNumber, CallLoanPhoneListener listener);

		void loadData(int agentId, LoadDataListener listener);

		void requestSendCard(int sourceId, RequestSendCardListener listener);

		void addFriends(int agentId, AddFriendsListener listener);

	}

	/**
	 * Typed on the IModel interface itself, unlike the other contracts here, which name a concrete
	 * manager class.
	 */
	abstract class IPresenter extends BasePresenter<IView, IModel> {
		public abstract void loadData(int agentId);

		public abstract void requestSendCard(int sourceId);

		public abstract void addFriends(int agentId);

		public abstract void callLoanPhone(String phoneNumber);
	}

	interface IView extends LoadingView {

		void gotDataFail(String result, int code);

		void loadDataSuccess(LoanCardInfoBean.DataEntity data);

		void sendCardSuccess(String msg);

		void sendCardFail(DialogItem dialogItem);

		void addFriendsSuccess(String msg);

		void callLoanPhoneCallBack(String phone);

		void callLoanPhoneFail(String result, int errorCode);
	}
}
