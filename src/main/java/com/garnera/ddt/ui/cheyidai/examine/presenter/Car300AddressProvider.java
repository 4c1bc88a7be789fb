/*
 * Supplies the province and city levels of an address picker: provinces come from an embedded JSON
 * list parsed with Gson, cities are loaded through AddressDataLoader keyed by the chosen province
 * id, and the county and street levels are answered with null. The picker asks for provinces
 * first; the id of the chosen Province, which is the parsed cityId of its JSON entry, is the value
 * that later arrives in provideCitiesWith. The only state held is the activity, used solely for
 * city loading.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.google.gson.Gson;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.CityListBean;
import com.garnera.ddt.widget.pickerutil.AddressDataLoader;

import java.util.ArrayList;
import java.util.List;

/*
 * 文件说明： 省份及城市联动
 */
public class Car300AddressProvider implements AddressProvider {
    /**
     * Fixed payload shaped like a server reply (status, message, data) so it can be read into
     * CityListBean; its 31 entries carry numeric cityId strings that are not contiguous, so an
     * entry's id is not its position in the list.
     */
    private static final String cityJson = "{\n" +
            "  \"status\" : 1,\n" +
            "  \"message\" : \"成功\",\n" +
            "  \"data\" : [ {\n" +
            "    \"cityId\" : \"1\",\n" +
            "    \"cityName\" : \"北京\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"2\",\n" +
            "    \"cityName\" : \"天津\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"3\",\n" +
            "    \"cityName\" : \"上海\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"4\",\n" +
            "    \"cityName\" : \"重庆\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"5\",\n" +
            "    \"cityName\" : \"河北\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"6\",\n" +
            "    \"cityName\" : \"山西\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"8\",\n" +
            "    \"cityName\" : \"辽宁\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"9\",\n" +
            "    \"cityName\" : \"吉林\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"10\",\n" +
            "    \"cityName\" : \"黑龙江\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"11\",\n" +
            "    \"cityName\" : \"江苏\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"12\",\n" +
            "    \"cityName\" : \"浙江\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"13\",\n" +
            "    \"cityName\" : \"安徽\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"14\",\n" +
            "    \"cityName\" : \"福建\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"15\",\n" +
            "    \"cityName\" : \"江西\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"16\",\n" +
            "    \"cityName\" : \"山东\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"17\",\n" +
            "    \"cityName\" : \"河南\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"18\",\n" +
            "    \"cityName\" : \"湖北\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"19\",\n" +
            "    \"cityName\" : \"湖南\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"20\",\n" +
            "    \"cityName\" : \"广东\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"21\",\n" +
            "    \"cityName\" : \"甘肃\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"22\",\n" +
            "    \"cityName\" : \"四川\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"24\",\n" +
            "    \"cityName\" : \"贵州\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"25\",\n" +
            "    \"cityName\" : \"海南\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"26\",\n" +
            "    \"cityName\" : \"云南\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"27\",\n" +
            "    \"cityName\" : \"青海\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"28\",\n" +
            "    \"cityName\" : \"陕西\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"29\",\n" +
            "    \"cityName\" : \"广西\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"30\",\n" +
            "    \"cityName\" : \"西藏\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"31\",\n" +
            "    \"cityName\" : \"宁夏\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"32\",\n" +
            "    \"cityName\" : \"新疆\"\n" +
            "  }, {\n" +
            "    \"cityId\" : \"33\",\n" +
            "    \"cityName\" : \"内蒙古\"\n" +
            "  } ]\n" +
            "}";
    /**
     * Passed to AddressDataLoader on every city request; the provider keeps this reference for as
     * long as the provider itself lives.
     */
    private BaseActivity activity;

    public Car300AddressProvider(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void provideProvinces(AddressReceiver<Province> callback) {
        sendProvince(callback);
    }

    @Override
    public void provideCitiesWith(int provinceId, AddressReceiver<City> callback){
        sendCity(provinceId, callback);
    }

    @Override
    public void provideCountiesWith(int cityId, AddressReceiver<County> callback) {
        callback.send(null);
    }

    @Override
    public void provideStreetsWith(int countyId, AddressReceiver<Street> callback) {
        callback.send(null);
    }

    /**
     * Parses the JSON again on every call and builds a new Province list in the JSON order, so the
     * receiver gets 31 provinces each time. An id string that is not an integer would make
     * Integer.parseInt throw NumberFormatException before anything is sent.
     */
    private void sendProvince(AddressReceiver<Province> callback) {
        CityListBean cityListBean=new Gson().fromJson(cityJson,CityListBean.class);
        List<Province> provinces=new ArrayList<>();
        for (CityListBean.DataBean datum : cityListBean.getData()) {
            Province province = new Province();
            province.id= Integer.parseInt(datum.getCityId());
            province.name= datum.getCityName();
            provinces.add(province);
        }
        callback.send(provinces);
    }

    private void sendCity(int provinceId, AddressReceiver<City> callback) {
        // The loader's result is passed straight to the receiver, including whatever it returns
        // for an id it does not know.
        callback.send(AddressDataLoader.loadCities(activity,provinceId));
    }
}
