/*
 * Loads the detail of one order and posts its loan confirmation. Both calls send a JSON body as
 * the "data" pair with the stored tag and relay the three callback events unchanged.
 * orderCommitComfirm targets the same confirmLoan endpoint as OrderCommitConformManager but sends
 * GPS amounts, and it always sends poundage.
 */
package com.garnera.ddt.ui.publicmodel.model.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.NewOrderDetailBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitDetailContact;
import com.garnera.ddt.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailManager implements OrderCommitDetailContact.IModel {
	private String tag;

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public void getOrderDetailData(String orderId, String productType, String pushType,
			final OrderDetailListener listener) {

		JSONObject data = new JSONObject();

		try {
			data.put("orderId", orderId);
			data.put("productType", productType);
			data.put("pushType", pushType);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The response is parsed into NewOrderDetailBean and passed on as is.
		httpService.request(ApiUrls.orderInfo, tag, new HttpCallback<NewOrderDetailBean>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}

			@Override
			public void onSuccessful(NewOrderDetailBean result) {
				listener.onSuccessful(result);
			}

			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
			}
		}, NewOrderDetailBean.class, new KeyValuePair("data", data.toString()));
	}
	
	@Override
	public void orderCommitComfirm(String loanId, String prodType, String poundage
			, String gpsInstallAmount, String gpsServiceAmount,
			final RequestCallback<ModelBean> listener) {

		JSONObject data = new JSONObject();

		try {
			data.put("loanId", loanId);
			data.put("prodType", prodType);
			// poundage is sent as given, including "-1"; OrderCommitConformManager, by contrast,
			// drops "-1".
			data.put("poundage", poundage);
			// Each GPS amount is sent only when it is neither the "-1" marker nor blank according
			// to AppUtils.isBlank. For example, install "-1" and service "300" add only
			// gpsServiceAmount.
			if (!"-1".equals(gpsInstallAmount)&&!AppUtils.isBlank(gpsInstallAmount)) {
				data.put("gpsInstallAmount", gpsInstallAmount);
			}
			if (!"-1".equals(gpsServiceAmount)&&!AppUtils.isBlank(gpsServiceAmount)) {
				data.put("gpsServiceAmount", gpsServiceAmount);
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

}
