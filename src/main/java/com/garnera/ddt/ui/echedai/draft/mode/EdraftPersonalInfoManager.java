/*
 * Backs the personal section of a draft, whose record lives in a public static field that other
 * classes can also read and replace. initPersonal loads it from the local cache with the given
 * context, and queryPersonalFromServerString replaces it when the server returns data.
 * uploadPersonalInfo sends it with a path map. recognizeCard passes an image path and picture type
 * to the card recognition request and reports through the given view.
 */
package com.garnera.ddt.ui.echedai.draft.mode;

import android.content.Context;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.dict.DraftRequestClient;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftPersonalInfoContact;
import com.garnera.ddt.util.AppUtils;

public class EdraftPersonalInfoManager implements EdraftPersonalInfoContact.IModel {
    /**
     * Public and static, so all instances and any other class share and can overwrite this one
     * record.
     */
    public static BasePersonalBean bean;
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void recognizeCard(String path, String picType, CardRecognitionView callback) {
        // Runs card recognition under this model's tag; results go to the callback view, not into
        // bean.
        DraftRequest.getInstance().recognizeCardWithCallback(tag, path, picType, callback);
    }

    /**
     * Lazily creates an empty record so callers never get null; it is not part of the contract
     * interface.
     */
    public BasePersonalBean getPersoanalBean() {
        if (bean == null) {
            bean = new BasePersonalBean();
        }
        return bean;
    }

    @Override
    public BasePersonalBean initPersonal(Context context, String draftId) {

        if (!AppUtils.isBlank(draftId)) {
            bean = ECheDaiCacheDaoOpe.getInstance(context).queryPersonalInfoData(draftId);
            // No cached row: fall back to an empty record so later reads and the upload have an
            // object.
            if (null == bean) {
                bean = new BasePersonalBean();
            }
            return bean;
        } else {
            // Blank id resets to an empty record but returns null, so callers can tell a new draft
            // from a cached one.
            bean = new BasePersonalBean();
            return null;
        }
    }

    @Override
    public void queryPersonalFromServerString(String draftId, final RequestCallback<PersonalBean> callback) {
        DraftRequestClient.getInstance().fetchPersonal(tag, draftId, new HttpCallback<PersonalBean>() {

            @Override
            public void onSuccessful(PersonalBean bean) {
                // Only a non-null payload replaces the shared record; the caller gets the wrapper
                // either way.
                if (null != bean) {
                    if (null != bean.getData()) {
                        EdraftPersonalInfoManager.bean = bean.getData();
                    }
                }
                callback.onSuccessful(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                callback.onFailure(message, code);

            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        });
    }

    @Override
    public void uploadPersonalInfo(RequestCallback<ModelBean> callback, BasePersonalBean.PathMapEntity pathMapEntity) {

        // Sends the static field as it stands, so initPersonal, the server query or
        // getPersoanalBean should run first to set it.
        DraftRequestClient.getInstance().updatePersonal(tag, callback, bean, pathMapEntity);
    }


}
