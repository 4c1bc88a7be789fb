/*
 * Handles personal-info work through the shared DraftRequest singleton: saving the form with the
 * fixed "regular" type, fetching option lists by type and parent code, and card recognition from
 * an image file. Each call passes along the tag stored by setTag.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import android.app.Activity;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PersonalInfoContact;

import java.util.Map;

public class PersonalInfoManager implements PersonalInfoContact.IModel {
    String tag;

    @Override
    public void uploadPersonalInfoToServer( Activity activity, Map<String, String> textArr, RequestCallback requestCallbackCallback) {
        DraftRequest.getInstance().savePersonalInfo(tag, textArr, "regular", requestCallbackCallback);
    }

    @Override
    public void queryOptionsFromServer(String optionType, String parentCode, RequestCallback<OptionBean> callback) {
        // The typed callback receives OptionBean results straight from DraftRequest; nothing is
        // cached here.
        DraftRequest.getInstance().fetchOption(tag, optionType, parentCode, callback);
    }

    @Override
    public void recognizeCard(String cardType, String imageFilePath, RecognizeCardListener listener) {
        // The card type and image path go to DraftRequest unchanged, and so does the listener.
        DraftRequest.getInstance().recognizeCard(tag, cardType, imageFilePath, listener);
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
