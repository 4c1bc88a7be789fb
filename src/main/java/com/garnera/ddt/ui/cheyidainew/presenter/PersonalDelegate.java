/*
 * Serves the personal-info step. It loads the virtual manager, option lists and sub-models,
 * submits the personal bean, and runs ID card recognition on an image path. Every call passes the
 * tag from setTag to DraftRequestUtil or CustomerUtil.
 */
package com.garnera.ddt.ui.cheyidainew.presenter;

import android.app.Activity;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.cheyidainew.draft.DraftRequestUtil;
import com.garnera.ddt.ui.cheyidainew.model.PersonalInfoContract;
import com.garnera.ddt.util.CustomerUtil;

public class PersonalDelegate implements PersonalInfoContract.PersonalInfoModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void loadVirtualManager(RequestCallback<VirtualManagerBean> callback) {
        DraftRequestUtil.getInstance().getVirtualManager(tag, callback);
    }

    @Override
    public void recognizeIdCard(String side, String path, CardRecognitionView callback) {
        // The argument order differs from this method's own: recognizeCard takes path before side.
        CustomerUtil.recognizeCard(tag, path, side, callback);
    }

    /**
     * The tag parameter shadows the field, so inside this method tag refers to the argument, not
     * the value from setTag.
     */
    @Override
    public void savePersonalInfo(String orderId, String modelID, int version, String tag, BasePersonalBean personalBean, RequestCallback callback) {

    }

    @Override
    public void loadModelInfo(Activity activity, BasePersonalBean bean, RequestCallback callback) {
        // The Activity is passed through together with the bean, and the draft request singleton
        // receives both.
        DraftRequestUtil.getInstance().submitPersonalBean(tag, activity, bean, callback);
    }

    @Override
    public void loadOptions(String option, String reUse, RequestCallback<OptionBean> callback) {
        DraftRequestUtil.getInstance().fetchOption(tag, option, reUse, callback);
    }

    @Override
    public void loadSubModels(String itemKey, RequestCallback<ModelBean> callback) {
        DraftRequestUtil.getInstance().fetchModelByKey(tag, itemKey, callback);
    }
}
