/*
 * Saves a customer's personal profile and runs card recognition. savePersonInfo flattens a
 * BasePersonalBean into one JSON object, adds the media list, and posts it to
 * ApiUrls.customerInformation. recognizeCard hands the image path to CustomerUtil, which reports
 * to the given view. Both use the tag from setTag.
 */
package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.contract.form.PersonalContract;
import com.garnera.ddt.util.CustomerUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerPersonalModel implements PersonalContract.PersonalModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void recognizeCard(String cardType, String imagePath, CardRecognitionView view) {
        // CustomerUtil takes the image path before the card type, the reverse of this method's
        // parameter order. If the two are swapped here, the path is sent as the type.
        CustomerUtil.recognizeCard(tag, imagePath, cardType, view);
    }

    @Override
    public void savePersonInfo(BasePersonalBean bean, JSONArray mediaList, final RequestCallback<ModelBean> listener) {

        // Some keys drop the getter's suffix: moveToDate and settledFrom are filled from the "Str"
        // getters. cardExpireDateShow keeps its suffix. Both cardAddr and cardAddrStr are sent,
        // and so are address and addressStr.
        JSONObject data = new JSONObject();
        try {
            data.put("cardName", bean.getCardName());
            data.put("cardNo", bean.getCardNo());
            data.put("cardExpireDateShow", bean.getCardExpireDateShow());
            data.put("cardAddrStr", bean.getCardAddrStr());
            data.put("cardAddr", bean.getCardAddr());
            data.put("mobileNo", bean.getMobileNo());
            data.put("email", bean.getEmail());
            data.put("im1", bean.getIm1());
            data.put("education", bean.getEducation());
            data.put("maritalStatus", bean.getMaritalStatus());
            data.put("dependant", bean.getDependant());
            data.put("addressStr", bean.getAddressStr());
            data.put("address", bean.getAddress());
            data.put("rent", bean.getRent());
            data.put("livingType", bean.getLivingType());
            data.put("moveToDate", bean.getMoveToDateStr());
            data.put("settledFrom", bean.getSettledFromStr());
            data.put("customerId", bean.getCustomerId());
            // cardFrontSuccess and cardBackSuccess are sent exactly as the bean holds them,
            // alongside the media list.
            data.put("cardFrontSuccess", bean.getCardFrontSuccess());
            data.put("cardBackSuccess", bean.getCardBackSuccess());
            data.put("mediaList", mediaList);
        } catch (JSONException e) {
            // A failed put is only printed. The request still goes out with the keys already
            // added.
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.customerInformation, tag, new HttpCallback<ModelBean>() {
            @Override
            protected void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            protected void onFailure(String errorMessage, int errorCode) {
                listener.onFailure(errorMessage, errorCode);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", data.toString()));
    }
}
