/*
 * Saves the house-info form by handing the text fields to the shared DraftRequest singleton with
 * the fixed "regular" type, labelled with the tag that setTag stored.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.presenter.HouseInfoContact;

import java.util.Map;

public class HouseInfoManager implements HouseInfoContact.IModel {
    String tag;

    @Override
    public void uploadHouseInfoToServer(Map<String, String> textArr, RequestCallback requestCallbackCallback) {
        // The tag is whatever setTag last stored, so setTag should run before the first upload.
        DraftRequest.getInstance().saveHouseInfo(tag, textArr, "regular", requestCallbackCallback);
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
