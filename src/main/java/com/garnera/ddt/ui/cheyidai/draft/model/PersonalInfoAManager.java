/*
 * Loads, fetches options for, card-recognizes and saves the personal-information draft. Every call
 * is forwarded with the stored tag to the DraftRequest singleton, which reports through the
 * callback supplied.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import android.app.Activity;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.draft.presenter.PersonalInfoAContact;

import java.util.Map;

public class PersonalInfoAManager implements PersonalInfoAContact.IModel {
    /**
     * Null until setTag runs; every forwarded call carries it.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void queryPersonalInfo(String orderId, String source, int loanId, String cource, Map<String, String> params, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadPersonalDraft(tag, orderId, source, loanId, cource, params, requestCallback);
    }

    @Override
    public void queryOptionsFromServer(String orderId, String cource, RequestCallback<OptionBean> requestCallback) {
        // Options arrive on the callback typed as OptionBean.
        DraftRequest.getInstance().fetchOption(tag, orderId, cource, requestCallback);
    }

    @Override
    public void recognizeCard(String imageType, String imagePath, CardRecognitionView listener) {
        // Recognition results go to the CardRecognitionView passed in, not to a RequestCallback.
        DraftRequest.getInstance().recognizeCardWithCallback(tag, imageType, imagePath, listener);
    }

    @Override
    public void uploadPersonalInfoToServer(Activity activity, Map<String, String> params, RequestCallback requestCallback) {
        DraftRequest.getInstance().savePersonalDraft(tag, params, requestCallback);
    }

}
