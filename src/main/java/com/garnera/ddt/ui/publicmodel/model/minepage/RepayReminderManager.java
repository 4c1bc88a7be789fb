/*
 * Sets, loads and deletes the user's repayment reminders. Each method turns its input into a JSON
 * object and sends its text as the "data" form value to its own ApiUrls endpoint, with the tag set
 * by setTag. Completion, the parsed bean and failures go to the listener it was given. Setting
 * builds the body from a map of fields, querying sends an empty object, and deleting sends one
 * caller-named field.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.RepaymentReminderJson;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RepayReminContact;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RepayReminderManager implements RepayReminContact.IModel {


    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 设置还款提醒
     *
     * @param listener
     */
    @Override
    public void setReminder(HashMap<String, Object> data, final RepayReminContact.IModel.SetReminderListener listener) {
        JSONObject object = new JSONObject();
        try {
            // Copies every entry with a non-null value and stores the value's toString() text, so
            // numbers become strings. For example, {"a"=5, "b"=null} gives {"a":"5"}. data must
            // not be null, since it is iterated directly.
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                if (entry.getValue() != null) {
                    object.put(entry.getKey().toString(), entry.getValue().toString());
                }
            }
        } catch (JSONException e) {
            // A JSON failure stops the copy at that entry, and the entries copied before it are
            // still sent.
            e.printStackTrace();
        }
        httpService.request(ApiUrls.setRepaymentRemind, tag, new HttpCallback<ModelBean>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, ModelBean.class, new KeyValuePair("data", object.toString()));
    }

    /**
     * 查询还款提醒设置
     *
     * @param listener
     */
    @Override
    public void queryReminder(final RepayReminContact.IModel.QueryReminderListener listener) {
        // The query needs no fields, so the body is "{}".
        JSONObject object = new JSONObject();
        httpService.request(ApiUrls.queryRepaymentRemind, tag, new HttpCallback<RepaymentReminderJson>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(RepaymentReminderJson responseBean) {
                // The reply is parsed into RepaymentReminderJson rather than ModelBean.
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, RepaymentReminderJson.class, new KeyValuePair("data", object.toString()));
    }

    /**
     * 删除还款提醒
     *
     * @param key
     * @param value
     * @param listener
     */
    @Override
    public void deleteReminder(String key, String value, final RepayReminContact.IModel.DeleteReminderListener listener) {
        JSONObject object = new JSONObject();
        try {
            // The caller names the field, so the name of the identifying field is chosen by the
            // caller, not here.
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.request(ApiUrls.delRepaymentRemind, tag, new HttpCallback<ModelBean>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, ModelBean.class, new KeyValuePair("data", object.toString()));
    }
}
