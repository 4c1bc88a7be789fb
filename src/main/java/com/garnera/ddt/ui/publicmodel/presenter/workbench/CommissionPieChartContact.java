/*
 * Declares the contract for a commission pie chart screen: the presenter requests one month's data
 * from the model, and the model's listener passes the result to the presenter, which forwards it
 * to the view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CommissionJson;
import com.garnera.ddt.ui.publicmodel.model.workbench.CommissionPieChartManager;

public interface CommissionPieChartContact {

	interface IModel extends BaseModel {

		void getPieChartData(String month, GetPieChartDataListener listener);

		interface GetPieChartDataListener extends
				RequestCallback<CommissionJson> {
			/**
			 * Extra success overload that echoes back the requested month and a refresh flag
			 * alongside the response.
			 */
			void onSuccessful(CommissionJson json, String month,
					boolean refresh);
		}

	}

	abstract class IPresenter extends BasePresenter<IView, CommissionPieChartManager> {
		public abstract void getPieChartData(String month);
	}

	interface IView extends LoadingView {
		void gotPieChartData(CommissionJson.DataEntity jsonData, String startTime,
				boolean refresh);

		void gotDataFail(String result, int code);
	}
}
