/*
 * Personal-information model that forwards every call, with the tag set by setTag, to DraftRequest
 * or CustomerUtil, which report through the given callback or view. It fetches the virtual
 * manager, option lists and models by type code, runs card recognition on an image, and submits
 * the personal bean. saveApplication has an empty body.
 */
package com.garnera.ddt.ui.recordmodule.impl;

import android.app.Activity;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.recordmodule.presenter.PersonalInfoContract;
import com.garnera.ddt.util.CustomerUtil;

/**
 * 个人信息相关Model的实现类
 */
public class CommonDataModel implements PersonalInfoContract.PersonalInfoModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void loadVirtualManager(RequestCallback<VirtualManagerBean> callback) {
        DraftRequest.getInstance().fetchVirtualManager(tag, callback);
    }

    @Override
    public void recognizeCard(String cardType, String imagePath, CardRecognitionView view) {
        // CustomerUtil takes the image path before the card type, the reverse of this method's
        // parameter order.
        CustomerUtil.recognizeCard(tag, imagePath, cardType, view);
    }

    @Override
    public void saveApplication(String reqId, String customerId, int saveState, String step, BasePersonalBean personalBean, RequestCallback callback) {
    }

    @Override
    public void loadModels(Activity activity, BasePersonalBean personalBean, RequestCallback callback) {
        // Despite the method name, this submits the personal info for the given activity.
        DraftRequest.getInstance().submitPersonalInfo(tag, activity, personalBean, callback);
    }

    @Override
    public void loadOptions(String typeCode, String keyValue, RequestCallback<OptionBean> callback) {
        DraftRequest.getInstance().fetchOption(tag, typeCode, keyValue, callback);
    }

    @Override
    public void loadModelByCode(String typeCode, RequestCallback<ModelBean> callback) {
        DraftRequest.getInstance().fetchByKey(tag, typeCode, callback);
    }

}
