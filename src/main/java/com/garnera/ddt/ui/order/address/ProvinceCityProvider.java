/*
 * Supplies province and city lists to the address selector. Provinces come at once from the
 * bundled JSON, and cities come later from a GET request keyed by the chosen province's code.
 * County and street requests are answered with null. The numeric id given to each Province is its
 * parsed code, and the selector hands that same number back to provideCitiesWith, so the code
 * links the two levels. The activity passed in serves as the city request's tag and as the context
 * for the error toast.
 */
package com.garnera.ddt.ui.order.address;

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

/**
 * Keeps no list cache: each provideProvinces call parses the JSON again, and each
 * provideCitiesWith call sends a new request.
 */
public class ProvinceCityProvider implements AddressProvider {
    // Provinces are bundled locally; cities are fetched from the server
    private static final String PROVINCES_JSON = "{\n" +
            "  \"status\" : 1,\n" +
            "  \"message\" : \"成功\",\n" +
            "  \"data\" : [ {\n" +
            "    \"code\" : \"110000\",\n" +
            "    \"name\" : \"北京\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"120000\",\n" +
            "    \"name\" : \"天津\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"130000\",\n" +
            "    \"name\" : \"河北省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"140000\",\n" +
            "    \"name\" : \"山西省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"150000\",\n" +
            "    \"name\" : \"内蒙古自治区\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"210000\",\n" +
            "    \"name\" : \"辽宁省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"220000\",\n" +
            "    \"name\" : \"吉林省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"230000\",\n" +
            "    \"name\" : \"黑龙江省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"310000\",\n" +
            "    \"name\" : \"上海\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"320000\",\n" +
            "    \"name\" : \"江苏省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"330000\",\n" +
            "    \"name\" : \"浙江省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"340000\",\n" +
            "    \"name\" : \"安徽省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"350000\",\n" +
            "    \"name\" : \"福建省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"360000\",\n" +
            "    \"name\" : \"江西省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"370000\",\n" +
            "    \"name\" : \"山东省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"410000\",\n" +
            "    \"name\" : \"河南省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"420000\",\n" +
            "    \"name\" : \"湖北省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"430000\",\n" +
            "    \"name\" : \"湖南省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"440000\",\n" +
            "    \"name\" : \"广东省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"450000\",\n" +
            "    \"name\" : \"广西壮族自治区\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"460000\",\n" +
            "    \"name\" : \"海南省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"500000\",\n" +
            "    \"name\" : \"重庆\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"510000\",\n" +
            "    \"name\" : \"四川省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"520000\",\n" +
            "    \"name\" : \"贵州省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"530000\",\n" +
            "    \"name\" : \"云南省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"540000\",\n" +
            "    \"name\" : \"西藏自治区\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"610000\",\n" +
            "    \"name\" : \"陕西省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"620000\",\n" +
            "    \"name\" : \"甘肃省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"630000\",\n" +
            "    \"name\" : \"青海省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"640000\",\n" +
            "    \"name\" : \"宁夏回族自治区\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"650000\",\n" +
            "    \"name\" : \"新疆维吾尔自治区\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"710000\",\n" +
            "    \"name\" : \"台湾省\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"810000\",\n" +
            "    \"name\" : \"香港特别行政区\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }, {\n" +
            "    \"code\" : \"820000\",\n" +
            "    \"name\" : \"澳门特别行政区\",\n" +
            "    \"parent\" : \"1\"\n" +
            "  }]\n" +
            "}";
    /**
     * Used both as the OkGo request tag and as the Context for the failure toast, so it must be
     * set before any city lookup.
     */
    private BaseActivity activity;
    public ProvinceCityProvider(BaseActivity activity){
        this.activity = activity;
    }
    /**
     * Delivers the provinces before returning, because loadProvinces does no I/O.
     */
    @Override
    public void provideProvinces(AddressReceiver<Province> callback) {
        loadProvinces(callback);
    }

    /**
     * Passes the province id straight through; it is the numeric code set in loadProvinces, for
     * example 130000.
     */
    @Override
    public void provideCitiesWith(int provinceCode, AddressReceiver<City> callback) {
        loadCities(provinceCode,callback);
    }

    // Counties and streets are not offered
    @Override
    public void provideCountiesWith(int cityCode, AddressReceiver<County> callback) {
        // Sends null at once instead of a list, so the selector gets its reply without any lookup.
        callback.send(null);
    }

    /**
     * Like provideCountiesWith, this ignores the code it is given and sends null.
     */
    @Override
    public void provideStreetsWith(int countyCode, AddressReceiver<Street> callback) {
        callback.send(null);
    }

    /**
     * Parses PROVINCES_JSON into GetCityListFKBean, the same bean type the city reply is read
     * into, and turns each data entry into a Province. The status and message fields of the
     * bundled JSON are not checked here.
     */
    private void loadProvinces(final AddressReceiver<Province> callback) {
        GetCityListFKBean bean = new Gson().fromJson(PROVINCES_JSON,GetCityListFKBean.class);
        List<Province> provinces = new ArrayList<>();
        for (GetCityListFKBean.DataBean itemProvince : bean.getData()) {
            Province province = new Province();
            // The six-digit code string becomes the id, so "110000" gives id 110000. A code that
            // is not a decimal integer string makes parseInt throw NumberFormatException.
            province.id = Integer.parseInt(itemProvince.getCode());
            province.name = itemProvince.getName();
            provinces.add(province);
        }

        // Entries keep their order from the JSON, which holds 34 of them.
        callback.send(provinces);
    }

    /**
     * Reports the cities of one province through callback at a later time. A reply with HTTP
     * success and status 1 sends the list; the other outcomes handled below send null.
     */
    private void loadCities(int provinceId, final AddressReceiver<City> callback) {
        // The id is appended as the code query parameter, so province 110000 requests
        // districtCityList?code=110000. Tagging with the activity lets the request be cancelled by
        // that tag.
        OkGo.get(ApiUrls.districtCityList+"?code="+provinceId)
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleSuccess(s, call, response);
                    }

                    // Reads the body into GetCityListFKBean before checking the HTTP status, so
                    // the toast in the else branch shows the message from this same parsed body.
                    public void handleSuccess(String s, Call call, Response response) {
                        GetCityListFKBean bean = new Gson().fromJson(s,GetCityListFKBean.class);
                        // Both conditions must hold: an HTTP 2xx response and a body status of 1.
                        // For example, status 0 with HTTP 200 takes the else branch.
                        if (response.isSuccessful() && 1 == bean.getStatus()) {
                            List<City> cities = new ArrayList<>();
                            for (GetCityListFKBean.DataBean itemCity : bean.getData()) {
                                City city = new City();
                                // City ids are parsed the same way as province ids, so each city
                                // code must also be a decimal integer string.
                                city.id = Integer.parseInt(itemCity.getCode());
                                city.name = itemCity.getName();
                                cities.add(city);
                            }
                            callback.send(cities);
                        } else {
                            // Null is sent before the toast, so the selector is answered whether
                            // or not the toast can be shown.
                            callback.send(null);
                            Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Unlike the else branch above, errors reported here show no toast; the
                        // receiver only gets null.
                        super.onError(call, response, e);
                        callback.send(null);
                    }
                });
    }
}
