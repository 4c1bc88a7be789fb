/*
 * Sends a withdrawal application and fetches the account summary. withdrawRequest puts the bank
 * details, payee details and amount into a JSON object and sends its text as the "data" form
 * value; requestAccountHistory sends a fixed value instead. Both use the tag from setTag and pass
 * the parsed bean, the failure message and code, and completion to the listener unchanged.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.AccountHistoryBean;
import com.garnera.ddt.bean.WithdrawBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.WithdrawContact;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawManager implements WithdrawContact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 发送提现申请
     *
     * @param name
     * @param mobileNo
     * @param bankCard
     * @param bankCode
     * @param money
     * @param listener
     */
    @Override
    public void withdrawRequest(String bankCode, String name, String bankCard, String bankName, String money, String mobileNo, final WithdrawContact.IModel.WithdrawListener listener) {
        // The signature takes bankCode, name, bankCard, bankName, money and mobileNo in that
        // order. All six are Strings, so callers must follow this order exactly; the compiler
        // would not catch a swap.
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("mobileNo", mobileNo);
            object.put("bankCard", bankCard);
            object.put("bankName", bankName);
            object.put("bankCode", bankCode);
            // money is sent as the caller's string, with no parsing or formatting of the number
            // here.
            object.put("money", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService.request(ApiUrls.applyWithdraw, tag, new HttpCallback<WithdrawBean>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(WithdrawBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, WithdrawBean.class, new KeyValuePair("data", object.toString()));
    }

    /**
     * 获取概况数据
     *
     * @param listener
     */
    @Override
    public void requestAccountHistory(final RequestCallback<AccountHistoryBean> listener) {
        // The data value is the four-letter text "null", not the empty object "{}" that other
        // managers send for calls without fields.
        String data = "null";

        httpService.request(ApiUrls.accountInfo, tag, new HttpCallback<AccountHistoryBean>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(AccountHistoryBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, AccountHistoryBean.class, new KeyValuePair("data", data));
    }
}
