/*
 * Supplies the vehicle step of a draft with its data: it loads the vehicle record from the local
 * database or from the server, keeps the latest copy in one static field shared by every instance,
 * and sends that copy to the server on upload. Card recognition and both network calls pass along
 * the tag given to setTag, so setTag has to run before them for the requests to carry it. Whatever
 * the last database query or data-bearing server reply stored is what getCacheVehicleBean returns
 * and uploadVechicleInfo sends.
 */
package com.garnera.ddt.ui.echedai.draft.mode;

import com.garnera.ddt.AppContext;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.echedai.bean.VehicleBean;
import com.garnera.ddt.ui.echedai.dict.DraftRequestClient;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftVehicleInfoContact;
import com.garnera.ddt.util.AppUtils;

public class EdraftVehicleInfoManager implements EdraftVehicleInfoContact.IModel {

    /**
     * Static, so every instance reads and writes the same vehicle record: each database query
     * replaces it, a server reply replaces it only when it carries data, and getCacheVehicleBean
     * creates an empty one if none exists yet.
     */
    private static BaseVehicleBean bean;
    /**
     * Handed to every request as its tag; it stays null until setTag is called.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 识别证件信息，并向页面返回回调数据
     *
     * @param cardType 证件类型
     * @param imgPath  证件照片地址
     * @param listener 识别这数据回调
     */
    @Override
    public void recognizeCard(String cardType, String imgPath, CardRecognitionView listener) {
        DraftRequest.getInstance().recognizeCardWithCallback(tag, cardType, imgPath, listener);
    }

    /**
     * 从数据库中获取车辆信息，如果数据为空，new一个新对象
     *
     * @param cardId 草稿的id
     * @return 车辆信息，id为空时返回null
     */
    @Override
    public BaseVehicleBean queryDataFromDatabase(String cardId) {
        // The cached and returned values differ for a blank id: the shared field gets a fresh
        // empty bean but null is returned, while a known id with no stored row yields the same new
        // empty bean in both places.
        BaseVehicleBean baseVehicleBean = null;
        if (!AppUtils.isBlank(cardId)) {
            baseVehicleBean = ECheDaiCacheDaoOpe.getInstance(AppContext.getInstance()).queryVehicleInfoData(cardId);
            if (baseVehicleBean == null) {
                baseVehicleBean = new BaseVehicleBean();
            }
            bean = baseVehicleBean;
        } else {
            bean = new BaseVehicleBean();
        }
        return baseVehicleBean;
    }

    /**
     * 从服务器加载车辆信息
     *
     * @param cardId   草稿的id
     * @param listener 请求数据接口回调
     */
    @Override
    public void queryDataFromServer(String cardId, final RequestCallback<VehicleBean> listener) {
        DraftRequestClient.getInstance().fetchVehicle(tag, cardId, new HttpCallback<VehicleBean>() {


            @Override
            public void onSuccessful(VehicleBean response) {
                // A reply whose data is null leaves the previous shared bean in place, yet the
                // listener is still told of success with the raw response.
                if (response != null) {
                    if (response.getData() != null) {
                        bean = response.getData();
                    }
                }
                listener.onSuccessful(response);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        });
    }

    @Override
    public BaseVehicleBean getCacheVehicleBean() {
        if (bean == null) {
            bean = new BaseVehicleBean();
        }
        return bean;
    }

    @Override
    public void uploadVechicleInfo(RequestCallback listener, BaseVehicleBean.PathMapEntity pathMapEntity) {
        // Sends the shared bean, so edits the page made to the object returned by
        // getCacheVehicleBean are part of the upload, since both refer to the same instance.
        DraftRequestClient.getInstance().updateVehicle(tag, listener, bean, pathMapEntity);
    }

}
