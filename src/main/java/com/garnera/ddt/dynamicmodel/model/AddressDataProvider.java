/*
 * Supplies the address selector with provinces, cities and counties fetched by GET from server
 * paths configured per product, and gives no street level. Each level's request puts the id it is
 * given into the code query parameter, so a chosen province id becomes the code for cities and a
 * city id the code for counties. Only the province reply is cached, in a local database record
 * keyed by productId; cities and counties always go to the network. Every list is built the same
 * way: each data entry's code is parsed to an int id and its name is copied.
 */
package com.garnera.ddt.dynamicmodel.model;

import android.text.TextUtils;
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
import com.garnera.ddt.capabilities.db.AddressBean;
import com.garnera.ddt.capabilities.db.AddressDBcacheOpe;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Feeds the address selector one level at a time from server paths held in dynamicValues: index 0
 * for the first level, 1 for the second, 2 for the third. Each level ends in callback.send with a
 * list or null. The one exception is when the activity is already destroyed as a network reply
 * arrives; then nothing is passed.
 */
public class AddressDataProvider implements AddressProvider {


    /**
     * Endpoint descriptors read by position. A list too short for the level asked for makes get
     * throw IndexOutOfBoundsException instead of sending null. A null entry, or one with an empty
     * url, makes that level send null without a request.
     */
    private ArrayList<DataSourceBean.DynamicValuesBean> dynamicValues;
    /**
     * Serves as the request tag, the database context, the Toast context and the isDestroyed check
     * applied to each successful reply.
     */
    private BaseActivity activity;

    private static final String cityListJson="{\n" +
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
     * Sent as the productId query parameter on every request and used as the key of the cached
     * province reply.
     */
    private String productId;

    /**
     * Keeps the references as passed; nothing is fetched until a level is requested.
     */
    public AddressDataProvider(BaseActivity activity, ArrayList<DataSourceBean.DynamicValuesBean> dynamicValues, String productId) {
        this.activity=activity;
        this.dynamicValues=dynamicValues;
        this.productId=productId;
    }

    @Override
    public void provideProvinces(AddressReceiver<Province> callback) {
        loadProvinces(callback);
    }

    @Override
    public void provideCitiesWith(int provinceid, AddressReceiver<City> callback) {
        loadCities(provinceid,callback);
    }

    @Override
    public void provideCountiesWith(int cityid, AddressReceiver<County> callback) {
        loadCounties(cityid,callback);
    }

    @Override
    public void provideStreetsWith(int countyid, AddressReceiver<Street> callback) {
        // Streets are not offered: this level always answers null and makes no request.
        callback.send(null);
    }



    /**
     * The url check comes before the cache lookup, so a product with no first-level url gets null
     * even when a cached reply exists. A cached body that is not blank is parsed at once and no
     * request is made.
     */
    private void loadProvinces(final AddressReceiver<Province> callback) {
        DataSourceBean.DynamicValuesBean dynamicValuesBean=dynamicValues.get(0);
        if (dynamicValuesBean==null||TextUtils.isEmpty(dynamicValuesBean.getUrl())){
            callback.send(null);
            return;
        }

        AddressBean localCache= AddressDBcacheOpe.getInstance(activity).queryRecordByProductType(productId);
        if (localCache!=null&&!AppUtils.isBlank(localCache.getProvice_cache())){
            parseProvinces(callback, localCache.getProvice_cache());
            return;
        }

        // Example: a url of /area with product P7 requests baseUrl + "/area?code=&productId=P7",
        // with the code parameter left empty.
        OkGo.get(ApiUrls.baseUrl+dynamicValuesBean.getUrl()+"?code=&productId="+productId)
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Replies that arrive after the activity is destroyed are dropped, so
                        // callback.send is not called at all. The check also keeps the Toast in
                        // parseProvinces from using a destroyed activity.
                        if (!activity.isDestroyed()) {
                            // The raw body is stored only when it reports success, so the
                            // cache serves a successful reply next time.
                            if (response.isSuccessful()&&1==new Gson().fromJson(s,GetCityListFKBean.class).getStatus()) {
                                AddressDBcacheOpe.getInstance(activity).insert(new AddressBean(productId,s));
                            }
                            // A reply whose body has status 1 but whose HTTP response is
                            // unsuccessful is not cached, yet it is still turned into a list.
                            // parseProvinces checks only the body status.
                            parseProvinces(callback, s);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network and HTTP failures send null whatever the activity's state, and
                        // nothing is written to the cache.
                        callback.send(null);
                    }
                });
    }

    /**
     * Shared by the cache and network paths. With status 1, each data entry becomes a Province in
     * server order, so code "420000" becomes id 420000. Any other status sends null and shows the
     * server message as a short Toast. A code that is not a decimal integer makes Integer.parseInt
     * throw NumberFormatException, and a body that is not JSON makes Gson throw; in either case
     * callback.send is never reached.
     */
    private void parseProvinces(AddressReceiver<Province> callback, String s) {
        Gson gson=new Gson();
        GetCityListFKBean resBean=gson.fromJson(s,GetCityListFKBean.class);
        if (1==resBean.getStatus()){
            List<Province> provinceList = new ArrayList<>();
            for (GetCityListFKBean.DataBean bean:resBean.getData()){
                Province item = new Province();
                item.id=Integer.parseInt(bean.getCode());
                item.name=bean.getName();
                provinceList.add(item);
            }
            callback.send(provinceList);
        }else{
            callback.send(null);
            Toast.makeText(activity,resBean.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Never cached: every call sends a request with the province id as code. For example, province
     * 420000 and product P7 give ?code=420000&productId=P7. A list is sent only when the HTTP
     * response is successful and the body status is 1. An empty data array is sent as an empty
     * list.
     */
    private void loadCities(int provinceId, final AddressReceiver<City> callback){

        DataSourceBean.DynamicValuesBean dynamicValuesBean=dynamicValues.get(1);
        if (dynamicValuesBean==null||TextUtils.isEmpty(dynamicValuesBean.getUrl())){
            callback.send(null);
            return;
        }

        OkGo.get(ApiUrls.baseUrl+dynamicValuesBean.getUrl()+"?code="+provinceId+"&productId="+productId)
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A reply that arrives after the activity is destroyed is dropped, and
                        // callback.send is not called.
                        if (!activity.isDestroyed()) {
                            Gson gson=new Gson();
                            GetCityListFKBean resBean=gson.fromJson(s,GetCityListFKBean.class);
                            if (response.isSuccessful()&&1==resBean.getStatus()){

                                List<City> cityList=new ArrayList<>();
                                for (GetCityListFKBean.DataBean bean:resBean.getData()){
                                    City item=new City();
                                    item.id=Integer.parseInt(bean.getCode());
                                    item.name=bean.getName();
                                    cityList.add(item);
                                }
                                callback.send(cityList);
                            }else{
                                callback.send(null);
                                Toast.makeText(activity,resBean.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callback.send(null);
                    }
                });

    }

    /**
     * Builds the request the same way as loadCities, using the third descriptor and the city id as
     * code. No cache is involved.
     */
    private void loadCounties(int cityId,final AddressReceiver<County> callback){

        DataSourceBean.DynamicValuesBean dynamicValuesBean=dynamicValues.get(2);
        if (dynamicValuesBean==null||TextUtils.isEmpty(dynamicValuesBean.getUrl())){
            callback.send(null);
            return;
        }

        OkGo.get(ApiUrls.baseUrl+dynamicValuesBean.getUrl()+"?code="+cityId+"&productId="+productId)
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!activity.isDestroyed()) {
                            Gson gson=new Gson();
                            GetCityListFKBean resBean=gson.fromJson(s,GetCityListFKBean.class);
                            if (response.isSuccessful()&&1==resBean.getStatus()){

                                List<County> countyList=new ArrayList<>();
                                for (GetCityListFKBean.DataBean bean:resBean.getData()){
                                    County item=new County();
                                    item.id=Integer.parseInt(bean.getCode());
                                    item.name=bean.getName();
                                    countyList.add(item);
                                }

                                // Unlike cities, zero counties are sent as null instead of an
                                // empty list. With 0 entries the call is send(null); with 3
                                // entries it sends the 3-item list.
                                callback.send(countyList.size()<1?null:countyList);
                            }else{
                                callback.send(null);
                                Toast.makeText(activity,resBean.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Failures send null without checking whether the activity is destroyed.
                        callback.send(null);
                    }
                });
    }
}
