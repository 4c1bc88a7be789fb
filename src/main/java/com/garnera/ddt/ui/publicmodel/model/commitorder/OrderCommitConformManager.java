/*
 * Drives the loan confirmation step: it submits the confirmation, fetches GPS fee options and
 * loads the lending-rate range. The confirmation body is built conditionally from pushType and
 * poundage. getLendingRateModel is the one method that inspects its response: it caches a
 * non-empty rate list in SharedPrefsStore before reporting success, and it turns an empty or
 * missing payload into a failure.
 */
package com.garnera.ddt.ui.publicmodel.model.commitorder;

import android.text.TextUtils;

import com.igexin.sdk.GTServiceManager;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.GPSOptionBean;
import com.garnera.ddt.bean.InterestRateBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitConformContact;
import com.garnera.ddt.util.SharedPrefsStore;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCommitConformManager implements OrderCommitConformContact.IModel {
	private String tag;

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * The product type argument is named type but goes out under the key "prodType".
	 */
	@Override
	public void orderCommitConform(String pushType, String loanId, String lendRate, String type,
			String poundage, String financeMode, String masterId,final OrderCommitConformListener listener) {

		JSONObject data = new JSONObject();

		try {
			data.put("pushType", pushType);
			data.put("loanId", loanId);
			data.put("prodType", type);
			// lendRate is sent only when pushType is "2"; TextUtils.equals tolerates null, so a
			// null pushType just skips it. For example, pushType "1" with poundage "-1" yields
			// only pushType, loanId and prodType.
			if (TextUtils.equals(pushType,"2")) {
				data.put("lendRate", lendRate);
			}
			// "-1" marks that no poundage is sent; any other value, for example "0", is added to
			// the body.
			if (!"-1".equals(poundage)) {
				data.put("poundage", poundage);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		httpService.request(ApiUrls.confirmLoan, tag, new HttpCallback<ModelBean>() {

			@Override
			public void onSuccessful(ModelBean result) {
				listener.onSuccessful(result);
			}

			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);

			}

			@Override
			public void onCompleted() {
				listener.onCompleted();
			}
		}, ModelBean.class, new KeyValuePair("data", data.toString()));
		
	}

	@Override
	public void getGPSOptions(String loanId,final GetGPSOptionsListener listener) {
		JSONObject data = new JSONObject();
		try {
			data.put("loanId", loanId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Only the loan id is sent; the GPS fee options come back parsed as GPSOptionBean.
		httpService.request(ApiUrls.gpsExpense, tag, new HttpCallback<GPSOptionBean>() {

			@Override
			public void onSuccessful(GPSOptionBean result) {
				listener.onSuccessful(result);
			}

			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
				
			}

			@Override
			public void onCompleted() {
				listener.onCompleted();
			}
		}, GPSOptionBean.class,new KeyValuePair("data", data.toString()));
		
	}

	@Override
	public void getLendingRateModel(String lookupType, final RequestCallback<InterestRateBean> listener) {
		JSONObject data = new JSONObject();
		
		try {
			// The lookup type is sent under the generic key "key".
			data.put("key", lookupType);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		httpService.request(ApiUrls.lendingRateRangeConfirm, tag, new HttpCallback<InterestRateBean>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}

			@Override
			public void onSuccessful(InterestRateBean result) {
				// Success needs a non-null bean with at least one rate entry; the rates are saved
				// through SharedPrefsStore, using a static context, before the listener is told,
				// so later readers of the store see them.
				if (result != null && result.getData() != null && result.getData().size() > 0) {
					SharedPrefsStore.getInstance(GTServiceManager.context).saveInterestRates(result.getData());
					listener.onSuccessful(result);
				} else if (result != null) {
					listener.onFailure(result.getMessage(), result.getStatus());
				} else {
					// A null bean becomes a failure with an empty message and error number -1.
					listener.onFailure("", -1);
				}
			}

			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
			}
		}, InterestRateBean.class, new KeyValuePair("data", data.toString()));
		
	}
}
