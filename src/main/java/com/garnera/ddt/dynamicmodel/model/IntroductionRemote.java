/*
 * Asks the server for a product's introduction by sending only the product id. The parsed
 * IntroductionBean, or the failure message and code, goes to the caller's callback, and
 * onCompleted is forwarded as well. The tag stored by setTag is passed with the request, so it is
 * null unless setTag was called first.
 */
package com.garnera.ddt.dynamicmodel.model;

import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.dynamicmodel.bean.IntroductionBean;
import com.garnera.ddt.dynamicmodel.contract.IntroductionContract;

import org.json.JSONException;
import org.json.JSONObject;

public class IntroductionRemote implements IntroductionContract.IntroductionModel {

    String tag;

    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }

    @Override
    public void loadIntroduction(String productId, final RequestCallback<IntroductionBean> callback) {

        JSONObject dataObject=new JSONObject();
        try {
            dataObject.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService
                .delete(ApiUrls.productIntroduction,tag,
                        new HttpCallback<IntroductionBean>() {
                            @Override
                            protected void onSuccessful(IntroductionBean introductionBean) {
                                handleIntroduction(introductionBean);
                            }

                            protected void handleIntroduction(IntroductionBean introductionBean) {
                                callback.onSuccessful(introductionBean);
                            }

                            @Override
                            protected void onFailure(String msg,int error) {
                                callback.onFailure(msg,error);
                            }

                            @Override
                            protected void onCompleted() {
                                callback.onCompleted();
                            }
                        },
                        IntroductionBean.class,
                        new KeyValuePair("data",dataObject.toString()));
    }
}
