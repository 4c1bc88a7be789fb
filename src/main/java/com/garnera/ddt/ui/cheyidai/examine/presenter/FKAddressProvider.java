/*
 * Feeds the address selector's province, city and county levels from one district endpoint, one
 * request per level. Each provide method calls load with the parent's id as text. load fetches and
 * parses the JSON, and its Receiver turns the returned code and name pairs into the selector's
 * model objects, stamping each with its parent id. The shared activity tags each request, gives
 * the Toast its context and is checked before a successful response is delivered. Street requests
 * are answered with null and send nothing.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.widget.Toast;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.GetCityListFKBean;
import com.garnera.ddt.constants.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 文件说明： 省市区三级联动，数据来自风控区划接口（districtCityList，code 为上一级的编码，省级为空）
 */
public class FKAddressProvider implements AddressProvider {
    /**
     * Protected so the two-level subclass shares the same activity for tagging, toasts and the
     * destroyed check.
     */
    protected BaseActivity activity;

    public FKAddressProvider(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void provideProvinces(final AddressReceiver<Province> callback) {
        // An empty code asks for the top level; provinces have no parent id to record.
        load("", new Receiver() {
            @Override
            public void send(List<GetCityListFKBean.DataBean> data) {
                List<Province> list = null;
                if (data != null) {
                    list = new ArrayList<>();
                    for (GetCityListFKBean.DataBean bean : data) {
                        Province item = new Province();
                        // Codes become int ids for the selector and are turned back into text by
                        // String.valueOf for the next request, so a code "012" is sent back as
                        // "12"; a code that is not a decimal int throws NumberFormatException
                        // here.
                        item.id = Integer.parseInt(bean.getCode());
                        item.name = bean.getName();
                        list.add(item);
                    }
                }
                // With no data the callback gets null; with an empty data list it gets an empty
                // list.
                callback.send(list);
            }
        });
    }

    @Override
    public void provideCitiesWith(final int provinceId, final AddressReceiver<City> callback) {
        load(String.valueOf(provinceId), new Receiver() {
            @Override
            public void send(List<GetCityListFKBean.DataBean> data) {
                List<City> list = null;
                if (data != null) {
                    list = new ArrayList<>();
                    for (GetCityListFKBean.DataBean bean : data) {
                        City item = new City();
                        item.id = Integer.parseInt(bean.getCode());
                        // The parent id comes from the captured argument, not from the response.
                        item.province_id = provinceId;
                        item.name = bean.getName();
                        list.add(item);
                    }
                }
                callback.send(list);
            }
        });
    }

    @Override
    public void provideCountiesWith(final int cityId, final AddressReceiver<County> callback) {
        load(String.valueOf(cityId), new Receiver() {
            @Override
            public void send(List<GetCityListFKBean.DataBean> data) {
                List<County> list = null;
                // Unlike provinces and cities, an empty county list is sent as null, the same as a
                // failed request.
                if (data != null && data.size() > 0) {
                    list = new ArrayList<>();
                    for (GetCityListFKBean.DataBean bean : data) {
                        County item = new County();
                        item.id = Integer.parseInt(bean.getCode());
                        item.city_id = cityId;
                        item.name = bean.getName();
                        list.add(item);
                    }
                }
                callback.send(list);
            }
        });
    }

    @Override
    public void provideStreetsWith(int countyId, AddressReceiver<Street> callback) {
        // No request is made; the street level never receives items.
        callback.send(null);
    }

    /**
     * Lets load hand back the raw list while each level does its own mapping.
     */
    private interface Receiver {
        void send(List<GetCityListFKBean.DataBean> data);
    }

    /**
     * Asks the district endpoint for the children of code; null goes to the receiver on any failure.
     */
    private void load(String code, final Receiver receiver) {
        // The parent code is appended as the query value; tagging by activity groups these calls
        // so they can be cancelled by that tag.
        OkGo.get(ApiUrls.districtCityList + "?code=" + code)
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Once the activity is destroyed the response is dropped and the receiver
                        // is not called, so no list reaches a dead screen.
                        if (activity.isDestroyed()) return;
                        GetCityListFKBean bean = new Gson().fromJson(s, GetCityListFKBean.class);
                        // Data passes on only when the HTTP status is successful, the body parsed,
                        // its status field is 1 and data is present; for example status 0, or
                        // status 1 with null data, gives null.
                        if (response.isSuccessful() && bean != null && 1 == bean.getStatus() && bean.getData() != null) {
                            receiver.send(bean.getData());
                        } else {
                            receiver.send(null);
                            // The server's message is shown only when a body parsed.
                            if (bean != null)
                                Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Keeps OkGo's default error handling before reporting null to the level's
                        // mapping.
                        super.onError(call, response, e);
                        receiver.send(null);
                    }
                });
    }
}
