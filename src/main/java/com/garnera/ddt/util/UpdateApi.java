/*
 * Makes three app-level network calls through the shared BaseModel.httpService: the native update
 * check, the H5 package update check and the unread message count. Each call passes an ApiUrls
 * endpoint, the caller's base URL, a callback and the bean class the response is parsed into, then
 * forwards the results to the caller's callback. The unread count is also written into the stored
 * user info before the caller is told. One eagerly created instance is shared.
 */
package com.garnera.ddt.util;

import android.content.Context;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.network.ModelCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.borrower.bean.IntegerBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App常用的网络请求
 */
public class UpdateApi {
    private static UpdateApi INSTANCE = new UpdateApi();

    public static UpdateApi getInstance() {
        return INSTANCE;
    }

    private UpdateApi() {

    }


    public void checkUpdate(final RequestCallback<UpdateBean> callback, String baseUrl){
        // The cast relies on httpService parsing the response into UpdateBean, the class passed as
        // the last argument; completion and failure are forwarded unchanged.
        BaseModel.httpService.request(ApiUrls.checkUpdate, baseUrl, new HttpCallback() {
            @Override
            public void onSuccessful(Object result) {
                deliverUpdate((UpdateBean) result);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            public void deliverUpdate(UpdateBean bean) {
                callback.onSuccessful(bean);
            }

            @Override
            public void onFailure(final String info, final int errorCode) {
                callback.onFailure(info,errorCode);
            }

        }, UpdateBean.class);
    }

    /**
     * H5版本更新
     */
    public void checkH5Update(Context mContext, final RequestCallback<UpdateH5Bean> callback, String baseUrl) {
        // The body is {"key": "<version name>-<zipCode>"}, with the int zipCode read from
        // preferences, so a version name V and zip code 7 give "V-7". If put throws, the exception
        // is only logged and the request still goes out.
        JSONObject json = new JSONObject();
        try {
            //版本号+版本码
            json.put("key", AppUtils.getVersionName(mContext) + "-" + PreferenceUtils.getIntPref(mContext, "zipCode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the form value "data", and the response is parsed into
        // UpdateH5Bean.
        BaseModel.httpService.request(ApiUrls.checkH5Update,baseUrl,new HttpCallback(){

                    @Override
                    public void onSuccessful(Object result) {
                        deliverUpdate((UpdateH5Bean) result);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }

                    public void deliverUpdate(UpdateH5Bean bean) {
                        callback.onSuccessful(bean);
                    }

                    @Override
                    public void onFailure(final String info, final int errorCode) {
                        callback.onFailure(info,errorCode);
                    }

                }, UpdateH5Bean.class,
                new KeyValuePair("data", json.toString()));

    }

    /**
     * 获取未读消息数
     */
    public void fetchUnreadCount(String baseUrl,final RequestCallback2<IntegerBean> callback) {

        // The map stays empty, so Gson serializes it to "{}", which is sent inside two nested
        // "data" pairs.
        Map<String, Object> map = new HashMap<>();

        // ModelCallback receives the caller's callback; this subclass handles only success.
        BaseModel.httpService.request(ApiUrls.unreadCount, baseUrl, new ModelCallback(callback) {

                    @Override
                    protected void onSuccessful(Object result) {
                        deliverUnreadCount((IntegerBean) result);
                    }

                    // Stores the count in the cached user info before calling back, so anything
                    // that reads AppUtils.getUserInfo from the callback already sees the new
                    // value.
                    protected void deliverUnreadCount(IntegerBean bean) {
                        UserCenterBean bean1 = AppUtils.getUserInfo();
                        bean1.getData().setUnReadCounts(bean.getData());
                        AppUtils.saveUserInfo(bean1);
                        callback.onSuccessful(bean);
                    }
                }, IntegerBean.class,
                new KeyValuePair("data",
                        new KeyValuePair("data",
                                new com.google.gson.Gson().toJson(map))));
    }
}
