/*
 * Saves the relatives-info form by passing the text fields to DraftRequest.saveRelativeInfo with
 * the fixed "regular" type, labelled with the tag that setTag stored.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.presenter.KinsfolkInfoContact;

import java.util.Map;

public class KinsfolkInfoManager implements KinsfolkInfoContact.IModel {
    String tag;

    @Override
    public void uploadKinsfolkToServer(Map<String, String> textArr, RequestCallback requestCallbackCallback) {
        // The map is handed on as given, and the caller's callback receives the result from
        // DraftRequest.
        DraftRequest.getInstance().saveRelativeInfo(tag, textArr, "regular", requestCallbackCallback);
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
