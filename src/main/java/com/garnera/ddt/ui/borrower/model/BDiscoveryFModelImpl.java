/*
 * Fetches the discovery page data. getDiscovery sends an empty JSON object as the "data" parameter
 * to ApiUrls.discovery through BaseModel.httpService, tagged with the value stored by setTag. It
 * then unwraps the parsed DiscoveryBean so the listener receives only its DataBean.
 */
package com.garnera.ddt.ui.borrower.model;

import com.google.gson.Gson;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.network.ModelCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.borrower.bean.DiscoveryBean;
import com.garnera.ddt.ui.borrower.contract.DiscoveryContract;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能描述 发现页面
 */
public class BDiscoveryFModelImpl implements DiscoveryContract.DiscoveryModel{
    /**
     * Tag passed with each request; it stays null until setTag is called.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getDiscovery(final RequestCallback2<DiscoveryBean.DataBean> listener) {
        // The map stays empty, so Gson serializes the "data" parameter as {}.
        Map<String, Object> map = new HashMap<>();
        BaseModel.httpService.delete(ApiUrls.discovery, tag, new ModelCallback<DiscoveryBean>(listener) {
            @Override
            protected void onSuccessful(DiscoveryBean model) {
                listener.onSuccessful(model.getData());
            }
        }, DiscoveryBean.class, new KeyValuePair("data", new Gson().toJson(map)));
    }
}
