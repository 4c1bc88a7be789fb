/*
 * Model for the order list screen: paged order queries, the product type list, draft deletion and
 * option lookups. Three methods call httpService with the stored tag, and option lookups are
 * handed to the DraftRequest singleton with that same tag. The callbacks pass back values the
 * caller supplied, mode for list queries and position for deletion. This lets one listener match
 * an answer to its request while the manager keeps no state beyond the tag.
 */
package com.garnera.ddt.ui.publicmodel.model.commitorder;

import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.ProductTypeBean;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.publicmodel.presenter.commitorder.CommitOrderContact;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitOrderManager implements CommitOrderContact.IModel {

	/**
	 * Tag passed to httpService and to DraftRequest; null until setTag runs.
	 */
	private String tag;

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * mode is never sent to the server; it is captured as final and handed back with both success
	 * and failure, so a single listener can serve several kinds of list request.
	 */
	@Override
	public void queryLoanList(String startTime, String endTime, String prodType, String productId, int pageNo,
			int pageSize, String listTag, final int mode, final QueryLoanListener listener) {
		JSONObject data = new JSONObject();

		try {
			// All seven filter and paging values go into one flat JSON object; with Android's
			// org.json, putting a null value removes the key, so null filters are simply left out
			// of the body.
			data.put("startTime", startTime);
			data.put("endTime", endTime);
			data.put("listTag", listTag);
			data.put("pageSize", pageSize);
			data.put("pageNo", pageNo);
			data.put("prodType", prodType);
			data.put("productId", productId);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The response is parsed into CommitOrderBeanV3, the same bean type that
		// SearchOrderManager uses for search results.
		httpService.request(ApiUrls.orderList, tag, new HttpCallback<CommitOrderBeanV3>() {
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
	public void getProductTypeList(final GetProductTypeListListener listener) {
		// Unlike the other calls, this uses httpService.get with no "data" pair, so the product
		// list takes no parameters.
		httpService.get(ApiUrls.allProduct, tag, new HttpCallback<ProductTypeBean>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}

			@Override
			public void onSuccessful(ProductTypeBean result) {
				listener.onSuccessful(result);
			}

			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
			}
		}, ProductTypeBean.class);
		
	}
	
	/**
	 * position is not sent; it is echoed only on success, so the caller knows which list row to
	 * drop, while a failure does not carry it.
	 */
	@Override
	public void deleteDraftRequest(final int position, String orderId, String productType, 
			final DeleteDraftRequestListener listener) {
		JSONObject data = new JSONObject();
		
		try {
			data.put("orderId", orderId);
			data.put("productType", productType);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		httpService.request(ApiUrls.deleteOrder, tag, new HttpCallback<ModelBean>() {
			@Override
			public void onCompleted() {
				listener.onCompleted();
			}

			@Override
			public void onSuccessful(ModelBean result) {
				listener.onSuccessful(position, result);
			}

			@Override
			public void onFailure(String error, int errorNo) {
				listener.onFailure(error, errorNo);
			}
		}, ModelBean.class, new KeyValuePair("data", data.toString()));
	}
	
	@Override
	public void queryOptionsFromServer(String optionKey, String optionValue, RequestCallback<OptionBean> callback) {
		// Delegates to the shared DraftRequest instance with this manager's tag; the result
		// reaches the callback without being wrapped or inspected here.
		DraftRequest.getInstance().fetchOption(tag, optionKey, optionValue, callback);
	}
	
}
