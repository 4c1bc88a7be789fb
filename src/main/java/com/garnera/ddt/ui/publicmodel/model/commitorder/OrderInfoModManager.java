/*
 * Reads an order's supplementary information and submits edits to it. Both methods key the order
 * as "orderID" in a JSON body sent as "data" with the stored tag, and they forward callbacks
 * unchanged. commitOrderInfo adds whatever fields the caller's map holds next to the id.
 */
package com.garnera.ddt.ui.publicmodel.model.commitorder;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OrderInfoModBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderInfoModContact;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoModManager implements OrderInfoModContact.IModel {
	private String tag;

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public void getOrderInfoModData(final String orderID, final GetOrderInfoModDataListener listener) {
		JSONObject data = new JSONObject();

		try {
			// The key is spelled "orderID" with a capital D, here and in commitOrderInfo.
			data.put("orderID", orderID);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		httpService.request(ApiUrls.loanDetails, tag, new HttpCallback<OrderInfoModBean>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}

			@Override
			public void onSuccessful(OrderInfoModBean result) {
				listener.onSuccessful(result);
			}

			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
			}
		}, OrderInfoModBean.class, new KeyValuePair("data", data.toString()));

	}

	@Override
	public void commitOrderInfo(final String orderID, Map<String, String> map, final CommitOrderInfoListener listener) {
		JSONObject data = new JSONObject();

		try {
			data.put("orderID", orderID);
			// A null map sends only the order id; an empty map has the same effect.
			if (map != null) {
				for (Map.Entry<String, String> entry : map.entrySet()) {
					// Map entries are put after orderID, so a map entry keyed "orderID" overwrites
					// the id argument in the body.
					data.put(entry.getKey(), entry.getValue());
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		httpService.request(ApiUrls.addAdditionInfo, tag, new HttpCallback<ModelBean>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}

			@Override
			public void onSuccessful(ModelBean result) {
				listener.onSuccessful(result);
			}

			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
			}
		}, ModelBean.class, new KeyValuePair("data", data.toString()));

	}

}
