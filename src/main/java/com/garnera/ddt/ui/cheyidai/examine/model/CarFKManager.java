/*
 * Fetches brand lists, series lists and paged vehicle searches from the vehicle query endpoints.
 * Each method wraps its parameters in a JSON string, sends it as the "data" form field, and relays
 * the response to the caller's listener. initRcv1 and initRcv2 pass the response bean on
 * unchanged, while querySpecifiedVehicle unwraps it to its data list. The stored tag from setTag
 * accompanies every request.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.google.gson.Gson;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.QuerySpecifiedVehicleBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.network.ModelCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.QueryVehicleBrandListBean;
import com.garnera.ddt.ui.cheyidai.bean.QueryVehicleSeriesList;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarFKContact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarFKManager implements CarFKContact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 初始化rcv1 代表品牌列表
     *
     * @param listener 返回结果
     */
    @Override
    public void initRcv1(final InitRcv1Listener listener) {
        // No parameters are added, so the data field carries an empty JSON object.
        JSONObject obj = new JSONObject();
        HttpClient.post(ApiUrls.vehicleBrandList, tag, new HttpCallback<QueryVehicleBrandListBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(QueryVehicleBrandListBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, QueryVehicleBrandListBean.class, new KeyValuePair("data", obj.toString()));
    }

    /**
     * 初始化rcv2
     *
     * @param brandKey 品牌key
     * @param listener 结果监听
     */
    @Override
    public void initRcv2(String brandKey, final InitRcv2Listener listener) {
        JSONObject obj = new JSONObject();
        try {
            // If put throws, the error is only printed and the request still goes out without the
            // key.
            obj.put("key", brandKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(ApiUrls.vehicleSeriesList, tag, new HttpCallback<QueryVehicleSeriesList>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(QueryVehicleSeriesList bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, QueryVehicleSeriesList.class, new KeyValuePair("data", obj.toString()));
    }

    /**
     * 查询指定的车型
     * @param curPage
     * @param key
     * @param listener
     */
    @Override
    public void querySpecifiedVehicle(int curPage, String key, final RequestCallback2<List<QuerySpecifiedVehicleBean.DataBean>> listener) {
        // Paged query: the page size is fixed at 20 and curPage selects the page. Gson turns the
        // map into an object such as {"countPerPage":20,"curPage":2,"key":"k"}, with key order
        // following the HashMap.
        Map<String, Object> params = new HashMap<>();
        params.put("countPerPage", 20);
        params.put("curPage", curPage);
        params.put("key", key);
        // Only the success path is overridden here; the other callbacks are left to ModelCallback,
        // which is given the same listener.
        HttpClient.post(ApiUrls.specifiedVehicle, tag, new ModelCallback<QuerySpecifiedVehicleBean>(listener) {
            @Override
            protected void onSuccessful(QuerySpecifiedVehicleBean bean) {
                // The caller receives just the data list, not the wrapping bean.
                listener.onSuccessful(bean.getData());
            }
        }, QuerySpecifiedVehicleBean.class, new KeyValuePair("data", new Gson().toJson(params)));
    }


}
