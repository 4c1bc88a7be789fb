/*
 * Sends a commission-rate change for one record and relays the server's answer to the caller.
 * commissionAdjustRequest puts the id and both rates into a JSON object, sends it as the single
 * "data" pair together with the tag stored by setTag, and forwards each HttpCallback event
 * unchanged to the listener.
 */
package com.garnera.ddt.ui.publicmodel.model.commitorder;

import com.garnera.ddt.bean.CommissionAdjustBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.CommissionAdjustContact;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionAdjustManager implements CommissionAdjustContact.IModel {

	/**
	 * Tag sent with every request; it stays null until setTag is called, so requests made before
	 * that carry a null tag.
	 */
	private String tag;
	
	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public void commissionAdjustRequest(int id, String externalCommissionRate, String internalCommissionRate,
			final CommissionAdjustListener listener) {

		JSONObject data = new JSONObject();

		try {
			data.put("id", id);
			data.put("externalCommissionRate", externalCommissionRate);
			data.put("internalCommissionRate", internalCommissionRate);
		} catch (JSONException e1) {
			// If a put fails, the stack trace is printed and the request still goes out with
			// whatever keys were added before the failure.
			e1.printStackTrace();
		}

		// The whole JSON body travels as the string value of one "data" pair, and the response is
		// parsed into CommissionAdjustBean before onSuccessful receives it.
		httpService.request(ApiUrls.changeCommissionRate, tag, new HttpCallback<CommissionAdjustBean>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}

			@Override
			public void onSuccessful(CommissionAdjustBean result) {
				listener.onSuccessful(result);
			}

			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
			}
		}, CommissionAdjustBean.class,
				new KeyValuePair("data", data.toString()));
	}
	
}
