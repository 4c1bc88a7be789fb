/*
 * Loads the user-center data. getUserInfo sends a JSON "data" parameter holding only a seconds
 * timestamp under "key" to ApiUrls.userHomePageInfo, using the tag from setTag, and passes the
 * whole UserCenterBean to the listener.
 */
package com.garnera.ddt.ui.borrower.model;

import com.google.gson.Gson;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.network.ModelCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.borrower.contract.UserCenterContract;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能描述 我的中心
 */
public class BMineFModelImpl implements UserCenterContract.UserCenterModel {
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getUserInfo(final RequestCallback2<UserCenterBean> listener) {
        Map<String, Object> map = new HashMap<>();
        // Integer division of milliseconds by 1000 drops the remainder, so 12345678 ms becomes
        // "12345". The value is sent as a string, so the JSON value is quoted.
        map.put("key", String.valueOf(System.currentTimeMillis()/1000));//时间戳
        BaseModel.httpService.delete(ApiUrls.userHomePageInfo, tag, new ModelCallback<UserCenterBean>(listener) {
            @Override
            protected void onSuccessful(UserCenterBean model) {
                listener.onSuccessful(model);
            }
        }, UserCenterBean.class, new KeyValuePair("data", new Gson().toJson(map)));
    }
}
