/*
 * Saves a customer's credit summary as one JSON "data" value posted to ApiUrls.customerCredit. It
 * covers card count, highest limit, monthly repayment, the two totals and the media list. The
 * listener receives the server's ModelBean or error, plus the completion call.
 */
package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.contract.form.CreditContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCreditModel implements CreditContract.CreditModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveCreditInfo(BaseCreditBean bean, JSONArray mediaList, final RequestCallback<ModelBean> listener) {

        // Each key matches one bean getter, and customerId ties the record to its customer. Under
        // org.json, a null getter value drops its key instead of being sent as null.
        JSONObject data = new JSONObject();
        try {
            data.put("creditCardsCount", bean.getCreditCardsCount());
            data.put("creditMaxCreditLimit", bean.getCreditMaxCreditLimit());
            data.put("creditMonthlyRepayment", bean.getCreditMonthlyRepayment());
            data.put("creditTotalAmount", bean.getCreditTotalAmount());
            data.put("creditTotalLoan", bean.getCreditTotalLoan());
            data.put("customerId", bean.getCustomerId());
            data.put("mediaList", mediaList);
        } catch (JSONException e) {
            // The exception is not rethrown. A failed put still leads to a request that carries
            // the keys added before it.
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.customerCredit, tag, new HttpCallback<ModelBean>() {
            @Override
            protected void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            protected void onFailure(String errorMessage, int errorCode) {
                listener.onFailure(errorMessage, errorCode);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", data.toString()));
    }
}
