/*
 * Sends a customer's vehicle record to the server and passes card-image recognition on to
 * CustomerUtil. The tag from setTag is handed to both recognizeCard and saveVehicleInfo, and it is
 * null until setTag runs. saveVehicleInfo copies the bean's fields into one JSON object and sends
 * it as the string value of a "data" parameter. It then passes the success, failure and completion
 * callbacks to the caller's RequestCallback unchanged.
 */
package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.contract.form.VehicleContract;
import com.garnera.ddt.util.CustomerUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerVehicleModel implements VehicleContract.VehicleModel {

    private String tag;


    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void recognizeCard(String cardType, String cardFeaturePath, CardRecognitionView cardRecognitionView) {
        // CustomerUtil takes the feature path before the card type, the reverse of this method's
        // parameter order.
        CustomerUtil.recognizeCard(tag, cardFeaturePath, cardType, cardRecognitionView);
    }

    @Override
    public void saveVehicleInfo(BaseVehicleBean baseVehicleBean, JSONArray attachmentList
            , RequestCallback<ModelBean> listener) {
        // Date fields go out as the bean's preformatted strings from the ...Str getters.
        // org.json's put removes the key when the value is null, so a null getter leaves that
        // field out of the payload.
        JSONObject data = new JSONObject();
        try {
            data.put("carCardPlateNo", baseVehicleBean.getCarCardPlateNo());
            data.put("carCardRegDate", baseVehicleBean.getCarCardRegDateStr());
            data.put("carCardPublishDate", baseVehicleBean.getCarCardPublishDateStr());
            data.put("carCardVin", baseVehicleBean.getCarCardVin());
            data.put("carCardVen", baseVehicleBean.getCarCardVen());
            data.put("carCardType", baseVehicleBean.getCarCardType());
            data.put("carSeries", baseVehicleBean.getCarSeries());
            data.put("carOwnership", baseVehicleBean.getCarOwnership());
            data.put("carPurchaseDate", baseVehicleBean.getCarPurchaseDateStr());
            data.put("carProperties", baseVehicleBean.getCarProperties());
            data.put("car1stRegDate", baseVehicleBean.getCar1stRegDateStr());
            data.put("carPurchasePrice", baseVehicleBean.getCarPurchasePrice());
            data.put("carTimes", baseVehicleBean.getCarTimes());
            data.put("carBrand", baseVehicleBean.getCarBrand());
            data.put("carCardSuccess", baseVehicleBean.getCarCardSuccess());
            data.put("customerId", baseVehicleBean.getCustomerId());
            // The attachment array is nested as a real JSON array, so it serializes inside the
            // object, e.g. "mediaList":[...], not as a quoted string.
            data.put("mediaList", attachmentList);
        } catch (JSONException e) {
            // If a put throws, the fields after it are skipped, but the request below still goes
            // out with the fields already added.
            e.printStackTrace();
        }
        // The whole object is serialized once and sent under the single key "data". Each callback
        // only forwards to listener.
        ApiClient.request(ApiUrls.customerVehicle, tag, new HttpCallback<ModelBean>() {
            @Override
            protected void onSuccessful(ModelBean success) {
                listener.onSuccessful(success);
            }

            @Override
            protected void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", data.toString()));
    }
}
