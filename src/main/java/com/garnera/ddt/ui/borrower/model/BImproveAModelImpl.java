/*
 * Submits the profile-completion form. perfectInfo copies nine fields of PerfectInfoParams into a
 * map and serializes it with Gson as the single "data" parameter for ApiUrls.perfectInfo. The
 * whole BaseBean response goes to the listener unchanged, and the request tag comes from setTag.
 */
package com.garnera.ddt.ui.borrower.model;

import com.google.gson.Gson;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.network.ModelCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.borrower.bean.PerfectInfoParams;
import com.garnera.ddt.ui.borrower.contract.PerfectInfoContract;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能描述 完善信息页
 */
public class BImproveAModelImpl implements PerfectInfoContract.PerfectInfoModel {
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void perfectInfo(PerfectInfoParams params, final RequestCallback2<BaseBean> listener) {
        // Each key is sent exactly as written, so renaming one changes the request the server
        // receives; values keep their own JSON types from the params fields.
        Map<String, Object> map = new HashMap<>();
        map.put("carBrand", params.carBrand);
        map.put("carPlateNo", params.carPlateNo);
        map.put("carRegDate", params.carRegDate);
        map.put("carSeries", params.carSeries);
        map.put("collectId", params.collectId);
        map.put("loanCity", params.loanCity);
        map.put("loanCityCode", params.loanCityCode);
        map.put("name", params.name);
        map.put("travelMileage", params.travelMileage);
        BaseModel.httpService.delete(ApiUrls.perfectInfo, tag, new ModelCallback<BaseBean>(listener) {
            @Override
            protected void onSuccessful(BaseBean model) {
                // The raw BaseBean is passed through because the presenter only needs to know that
                // the call succeeded.
                listener.onSuccessful(model);
            }
        }, BaseBean.class, new KeyValuePair("data", new Gson().toJson(map)));
    }
}
