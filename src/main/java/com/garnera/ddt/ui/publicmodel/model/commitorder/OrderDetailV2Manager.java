/*
 * Fetches one order's detail from loanDetailV2 and relays the callbacks unchanged, with the stored
 * tag sent along.
 */
package com.garnera.ddt.ui.publicmodel.model.commitorder;

import com.garnera.ddt.bean.CommitOrderDetailV2Json;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderCommitDetailV2Contact;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailV2Manager implements OrderCommitDetailV2Contact.IModel {
	private String tag;

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * The caller chooses the JSON key as well as its value. For example, key "orderId" with
	 * orderID "A1" gives the body {"orderId":"A1"}, which lets one method look an order up by
	 * different identifier fields.
	 */
	@Override
	public void getOrderDetailData(String key, String orderID, final GetOrderDetailDataListener listener) {
		JSONObject data = new JSONObject();

		try {
			data.put(key, orderID);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		httpService.request(ApiUrls.loanDetailV2, tag, new HttpCallback<CommitOrderDetailV2Json>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}

			@Override
			public void onSuccessful(CommitOrderDetailV2Json result) {
				listener.onSuccessful(result);
			}

			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
			}
		}, CommitOrderDetailV2Json.class, new KeyValuePair("data", data.toString()));

	}

}
