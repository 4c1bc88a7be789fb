/*
 * Model for the vehicle page. It looks up car data by plate number and type, and sends card
 * recognition through DraftRequest. It also builds the vehicle save request from cached JSON. Like
 * the other page managers, it adds the action, loan id and product type, swaps pathMap for a
 * jobReq array of image groups, and posts one "data" field. Five image lists are read here: two
 * always go in, and three only when their converted JSON array is non-empty.
 */
package com.garnera.ddt.ui.echedai.examine.mode;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.examine.presenter.EVehicleInfoContact;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EVehicleInfoManager implements EVehicleInfoContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 通过车牌号码，车牌类型查询车辆信息
     *
     * @param plateNo   车牌号码
     * @param plateType 车牌类型
     * @param callback
     */
    @Override
    public void checkPlateNo(String plateNo, String plateType, RequestCallback<CarInfoBean> callback) {
        // Passes the plate number and type to DraftRequest unchanged; the callback receives a
        // CarInfoBean.
        DraftRequest.getInstance().fetchCarInfoByPlate(tag, plateNo, plateType, callback);
    }

    /**
     * 卡片识别，frontOrVerso 不参与请求
     *
     * @param loanId
     * @param userType
     * @param file
     * @param frontOrVerso
     * @param listener
     */
    @Override
    public void cardRecognition(String loanId, String userType, String file, String frontOrVerso, RecognizeCardListener listener) {
        DraftRequest.getInstance().recognizeCardFile(tag, loanId, userType, file,
                listener);
    }

    @Override
    public void updatePageInfo(ECheDaiCacheBean cacheBean, UpdatePageInfoListener listener) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(cacheBean.getVehicle_data_entity());
            jsonObject.put("action", "U");
            jsonObject.put("loanId", cacheBean.getLoanId());
            jsonObject.put("prodType", "203");
            jsonObject.remove("pathMap");
            // 添加图片
            BaseVehicleBean bean = GsonUtil.fromJson(cacheBean.getVehicle_data_entity(),
                    BaseVehicleBean.class);
            JSONArray jobArr = new JSONArray();

            // The first two groups, get_$203_9 and get_$203_14, are always added, even if they
            // convert to empty arrays. The order of jobArr is fixed: 9, 14, then any of 15, 16 and
            // 11 that are present.
            JSONObject _$203_9Obj = new JSONObject();
            _$203_9Obj.put("borrowerRegularJobDTOs",
                    DraftImageHelper.getInstance().toJsonArray(bean.getPathMap().get_$203_9()));
            jobArr.put(_$203_9Obj);

            JSONObject _$203_14Obj = new JSONObject();
            _$203_14Obj.put("borrowerRegularJobDTOs",
                    DraftImageHelper.getInstance().toJsonArray(bean.getPathMap().get_$203_14()));
            jobArr.put(_$203_14Obj);

            // Here emptiness is tested on the converted JSONArray rather than the source list, so
            // whether a group is added depends on toJsonArray's output. For example, if only
            // get_$203_16 has images, jobArr ends with three objects: 9, 14 and 16.
            JSONArray jsonarray02 = DraftImageHelper.getInstance().toJsonArray(bean.getPathMap().get_$203_15());
            if (jsonarray02.length() > 0) {
                JSONObject _$203_15Obj = new JSONObject();
                _$203_15Obj.put("borrowerRegularJobDTOs",
                        jsonarray02);
                jobArr.put(_$203_15Obj);
            }

            JSONArray jsonarray03 = DraftImageHelper.getInstance().toJsonArray(bean.getPathMap().get_$203_16());
            if (jsonarray03.length() > 0) {
                JSONObject _$203_16Obj = new JSONObject();
                _$203_16Obj.put("borrowerRegularJobDTOs",
                        jsonarray03);
                jobArr.put(_$203_16Obj);
            }

            JSONArray jsonarray04 = DraftImageHelper.getInstance().toJsonArray(bean.getPathMap().get_$203_11());
            if (jsonarray04.length() > 0) {
                JSONObject _$203_11Obj = new JSONObject();
                _$203_11Obj.put("borrowerRegularJobDTOs",
                        jsonarray04);
                jobArr.put(_$203_11Obj);
            }

            // jobReq is set once all groups are collected, so a JSONException thrown part-way
            // leaves the request unsent.
            jsonObject.put("jobReq", jobArr);
        } catch (JSONException e) {
            e.printStackTrace();
            // Code 0 marks this local JSON failure; onCompleted is called here because no HTTP
            // callback follows.
            listener.onFailure(e.getMessage(), 0);
            listener.onCompleted();
            return;
        }
        // The response is parsed as PersonalBean, not a vehicle type, and each callback event is
        // passed to the listener unchanged.
        httpService.request(ApiUrls.regularVehicleInfo, tag, new HttpCallback<PersonalBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(PersonalBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }
        }, PersonalBean.class, new KeyValuePair("data", jsonObject.toString()));
    }
}
