/*
 * Fetches the city list by posting to ApiUrls.cityList with the tag from setTag and an empty
 * KeyValuePair. Each HttpCallback result is relayed to the caller's RequestCallback unchanged.
 */
package com.garnera.ddt.ui.publicmodel.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.contract.CityContract;
import com.garnera.ddt.ui.publicmodel.bean.CityBean;

public class ChooseCityModel implements CityContract.CityModel {
    /**
     * Passed with every request; null until setTag is called.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getCityList(final RequestCallback<CityBean> listener) {
        // Success, failure with its message and code, and completion are forwarded one-to-one, so
        // the caller sees the same sequence the HTTP layer reports.
        httpService.post(ApiUrls.cityList, tag, new HttpCallback<CityBean>() {
            @Override
            protected void onSuccessful(CityBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            protected void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, CityBean.class, new KeyValuePair());
    }

}
