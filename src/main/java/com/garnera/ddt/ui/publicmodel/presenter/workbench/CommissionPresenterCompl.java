/*
 * Presenter that shows the loading state, asks the model for one month's commission data, and
 * routes success, failure and completion to the matching view calls.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.bean.CommissionJson;

public class CommissionPresenterCompl extends CommissionPieChartContact.IPresenter {

	@Override
	public void getPieChartData(String month) {
		mView.showLoading();
		mModel.getPieChartData(month,
				new CommissionPieChartContact.IModel.GetPieChartDataListener() {

					@Override
					public void onSuccessful(CommissionJson json, String month,
							boolean refresh) {
						// The month and refresh used here are the callback's own parameters, which
						// shadow the outer month, so the view receives the month the model echoes
						// back as its startTime.
						mView.gotPieChartData(json.getData(), month, refresh);
					}

					@Override
					public void onSuccessful(CommissionJson json) {

					}

					@Override
					public void onFailure(String msg, int code) {
						mView.gotDataFail(msg, code);
					}

					@Override
					public void onCompleted() {
						mView.stopRefreshing();
					}

				});
	}


}
