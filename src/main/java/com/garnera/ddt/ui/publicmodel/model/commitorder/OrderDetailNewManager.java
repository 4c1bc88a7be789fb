/*
 * Fetches a loan detail record and confirms its commission rate. Each method puts its arguments
 * into a JSON body sent as "data" with the stored tag. It then passes completion, success and
 * failure to its listener without looking at the result.
 */
package com.garnera.ddt.ui.publicmodel.model.commitorder;

import com.garnera.ddt.bean.ConfirmBean;
import com.garnera.ddt.bean.OrderDetailNewBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.OrderDetailNewContact;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailNewManager implements OrderDetailNewContact.IModel {

	/**
	 * Tag for every request; null until setTag is called.
	 */
	private String tag;
	
	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public void orderDetailNewRequest(int id, String loanId, String status, String mask,
			final OrderDetailNewListener listener) {
		
		JSONObject data = new JSONObject();
		
		try {
			// All four arguments are sent verbatim under their own names.
			data.put("id", id);
			data.put("loanId", loanId);
			data.put("status", status);
			data.put("mask", mask);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		// The detail comes from applyBALoanDetails and is parsed into OrderDetailNewBean.
		httpService.request(ApiUrls.applyBALoanDetails, tag, new HttpCallback<OrderDetailNewBean>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}
			
			@Override
			public void onSuccessful(OrderDetailNewBean result) {
				listener.onSuccessful(result);
			}
			
			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
			}
		}, OrderDetailNewBean.class, new KeyValuePair("data", data.toString()));
		
	}

	@Override
	public void confirmRequest(int id, final ConfirmListener listener) {
		JSONObject data = new JSONObject();
		
		try {
			// Only the id is sent; the answer from confirmCommissionRate is parsed into
			// ConfirmBean.
			data.put("id", id);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		httpService.request(ApiUrls.confirmCommissionRate, tag, new HttpCallback<ConfirmBean>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}
			
			@Override
			public void onSuccessful(ConfirmBean result) {
				listener.onSuccessful(result);
			}
			
			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
			}
		}, ConfirmBean.class, new KeyValuePair("data", data.toString()));
	}

}
