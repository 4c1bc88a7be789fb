/*
 * Presenter that shows loading, requests ranking data with the given parameters, and passes the
 * data, the type and the start time on to the view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.bean.PerformanceRankingV2Bean;

import java.util.HashMap;

public class PerformanceRankingV2Compl extends PerformanceRankingV2Contact.IPresenter {

	@Override
	public void getPerformanceRankingData(HashMap<String, String> params,
			final int type, final String selectedStartTime) {
		mView.showLoading();
		mModel.getPerformanceRankingData(params, type, selectedStartTime,
				new PerformanceRankingV2Contact.IModel.GetPerformanceRankingDataListener() {
					@Override
					public void onSuccessful(PerformanceRankingV2Bean bean) {

					}

					@Override
					public void onSuccessful(PerformanceRankingV2Bean bean,
							int type, String selectedStartTime) {
						// type and selectedStartTime here are the callback's own parameters, which
						// shadow the outer finals, so the view gets the values the model echoes
						// back.
						mView.gotPerformanceRankingData(bean.getData(), type,
								selectedStartTime);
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
