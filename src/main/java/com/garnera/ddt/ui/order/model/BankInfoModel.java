/*
 * Sends the three bank info requests through httpService and relays each outcome to the caller's
 * RequestCallback unchanged: success, failure with message and code, and completion. Request
 * bodies are built as JSON text and sent as a single "data" parameter. Every request carries the
 * tag current at send time, so setTag must be called before a request for the new tag to apply to
 * it.
 */
package com.garnera.ddt.ui.order.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BankInfoBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.SelectBankListBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.order.contract.BankInfoContract;

import org.json.JSONException;
import org.json.JSONObject;

public class BankInfoModel implements BankInfoContract.BankInfoDataSource{
    /**
     * Starts as the class name and is replaced by setTag. Each request reads it when the request
     * is sent, not when the model is built.
     */
    private String tag = "BankInfoModel";
    @Override
    public void setTag(String tag){
        this.tag = tag;
    }

    @Override
    public void loadBankList(final RequestCallback<SelectBankListBean> callback) {
        // The bank list request takes no input, so data is sent as an empty string; the reply is
        // parsed into SelectBankListBean.
        httpService.request(ApiUrls.queryBankCode, tag, new HttpCallback<SelectBankListBean>() {
            @Override
            public void onSuccessful(SelectBankListBean result) {
                handleResult(result);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            public void handleResult(SelectBankListBean bankList) {
                callback.onSuccessful(bankList);
            }

            @Override
            public void onFailure(String msg, int code) {
                callback.onFailure(msg, code);
            }
        }, SelectBankListBean.class, new KeyValuePair("data",""));
    }

    @Override
    public void loadBankInfo(String loanId,final RequestCallback<BankInfoBean> callback) {
        // Builds the body {"id": loanId}; for example, loanId "42" gives data={"id":"42"}.
        JSONObject object = new JSONObject();
        try {
            object.put("id", loanId);
        } catch (JSONException e) {
            // If put throws, the trace is printed and the request still goes out with whatever the
            // object holds by then.
            e.printStackTrace();
        }
        httpService.request(ApiUrls.queryBankInfo, tag, new HttpCallback<BankInfoBean>() {
            @Override
            public void onSuccessful(BankInfoBean result) {
                handleResult(result);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            public void handleResult(BankInfoBean result) {
                callback.onSuccessful(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                callback.onFailure(msg, code);
            }
        }, BankInfoBean.class, new KeyValuePair("data", object.toString()));
    }

    @Override
    public void submitBankInfo(BankInfoBean.DataBean bankInfo,final RequestCallback<ModelBean> callback) {
        // Copies the collection account fields and paymentInfoStatus first. With status 0 the six
        // payment fields are added, giving 14 keys; any other status, for example 1, sends only
        // the first 8.
        JSONObject object = new JSONObject();
        try {
            object.put("loanId", bankInfo.getLoanId());
            object.put("collectBankAccount", bankInfo.getCollectBankAccount());
            object.put("collectBankAccountName", bankInfo.getCollectBankAccountName());
            object.put("collectBankAddress", bankInfo.getCollectBankAddress());
            object.put("collectBankBranchName", bankInfo.getCollectBankBranchName());
            object.put("collectBankName", bankInfo.getCollectBankName());
            object.put("collectPhoneNumber", bankInfo.getCollectPhoneNumber());
            object.put("paymentInfoStatus", bankInfo.getPaymentInfoStatus());
            // Payment account details are only sent when the status is 0
            if(bankInfo.getPaymentInfoStatus() == 0){
                object.put("paymentBankAccount", bankInfo.getPaymentBankAccount());
                object.put("paymentBankAccountName", bankInfo.getPaymentBankAccountName());
                object.put("paymentBankAddress",bankInfo.getPaymentBankAddress());
                object.put("paymentBankBranchName", bankInfo.getPaymentBankBranchName());
                object.put("paymentBankName",bankInfo.getPaymentBankName());
                object.put("paymentPhoneNumber",bankInfo.getPaymentPhoneNumber());
            }
        } catch (JSONException e) {
            // A failed put skips the remaining puts in the try block, so those later keys are left
            // out, but the request is still sent.
            e.printStackTrace();
        }
        // The save reply is parsed into ModelBean and handed to the caller as is, and the caller
        // reads from it whether the save succeeded.
        httpService.request(ApiUrls.saveBankInfo, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean result) {
                handleResult(result);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            public void handleResult(ModelBean result) {
                callback.onSuccessful(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                callback.onFailure(msg, code);
            }
        }, ModelBean.class, new KeyValuePair("data", object.toString()));
    }
}
