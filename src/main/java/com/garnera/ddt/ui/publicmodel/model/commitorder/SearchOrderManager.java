/*
 * Runs order searches and option lookups for the search screen. getCommitOrderData sends the
 * search filters as a JSON "data" pair with the stored tag and returns the caller's mode with both
 * outcomes. queryOptionsFromServer hands off to the shared DraftRequest instance exactly as
 * CommitOrderManager does.
 */
package com.garnera.ddt.ui.publicmodel.model.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.SearchOrderContact;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchOrderManager implements SearchOrderContact.IModel {

	private String tag;

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Unlike queryLoanList, no pageNo, pageSize or listTag is sent, so the search is not paged by
	 * this call; mode stays local and is only echoed back.
	 */
	@Override
	public void getCommitOrderData(String prodType, String productId, String searchKey, String searchType, String startTime, String endTime, 
			final int mode, final GetCommitOrderDataListener listener) {
		JSONObject data = new JSONObject();
		
		try {
			data.put("startTime", startTime);
			data.put("endTime", endTime);
			data.put("prodType", prodType);
			data.put("productId", productId);
			data.put("searchKey", searchKey);
			data.put("searchType", searchType);
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		// Results are parsed into CommitOrderBeanV3, the same bean as the paged order list, so
		// both screens can read one result shape.
		httpService.request(ApiUrls.searchOrders, tag, new HttpCallback<CommitOrderBeanV3>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}
			
			@Override
			public void onSuccessful(CommitOrderBeanV3 result) {
				listener.onSuccessful(mode, result);
			}
			
			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(mode, error, errorNo);
			}
		}, CommitOrderBeanV3.class, new KeyValuePair("data", data.toString()));
	}
	
	@Override
	public void queryOptionsFromServer(String optionKey, String optionValue, RequestCallback<OptionBean> callback) {
		// This manager's tag is passed along so the option request is sent with the same tag as
		// this screen's other calls.
		DraftRequest.getInstance().fetchOption(tag, optionKey, optionValue, callback);
	}

}
