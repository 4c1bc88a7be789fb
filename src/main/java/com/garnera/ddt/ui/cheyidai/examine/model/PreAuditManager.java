/*
 * Supports pre-audit work. assessResultVer2 sends a GET to ApiUrls.estimate3rd built from fixed
 * positions of a params array. queryOptionsFromServer and clearSeverEditData delegate to
 * DraftRequest. getStartAuditTime posts an empty JSON object to ApiUrls.startAuditTime. The
 * HttpClient callbacks are relayed one-to-one to each listener. Every request carries the tag from
 * setTag except clearSeverEditData, which passes no tag.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.garnera.ddt.bean.AssessResultVer2Bean;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAuditContact;

import org.json.JSONObject;

public class PreAuditManager implements PreAuditContact.IModel {
    private String tag;

    @Override
    public void assessResultVer2(String[] params, final AssessResultVer2Listener listener) {//估值
        // Only indexes 1, 4, 5 and 6 of params are read, so the array needs at least seven
        // entries. Index 5 is cut at its last hyphen to make regDate, so "a-b-c" becomes "a-b". A
        // value without a hyphen makes lastIndexOf return -1, and substring then throws before any
        // request is sent.
        HttpClient.get(ApiUrls.estimate3rd, tag, new HttpCallback<AssessResultVer2Bean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(AssessResultVer2Bean assessResultVer2Bean) {
                listener.onSuccessful(assessResultVer2Bean);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, AssessResultVer2Bean.class, new KeyValuePair("cityId", params[1]), new KeyValuePair("mile", params[6])
                , new KeyValuePair("modelId", params[4]), new KeyValuePair("regDate", params[5].substring(0, params[5].lastIndexOf("-"))));
    }

    @Override
    public void queryOptionsFromServer(String optionType, String parentCode, RequestCallback<OptionBean> callback) {
        // Results go straight from DraftRequest to the typed callback.
        DraftRequest.getInstance().fetchOption(tag, optionType, parentCode, callback);
    }

    @Override
    public void clearSeverEditData(final ClearSeverEditDataListener listener) {
        // Unlike the other calls here, no tag is passed, so this request is not labelled with the
        // presenter's tag.
        DraftRequest.getInstance().clearServerEditData(listener);
    }

    @Override
    public void getStartAuditTime(final GetStartAuditTimeListener listener) {
        // Nothing is put into the object, so the "data" pair below carries "{}".
        JSONObject jsonObject = new JSONObject();

        // The reply is parsed into AuditTimeBean and passed to the listener's onSuccessful.
        HttpClient.post(ApiUrls.startAuditTime, tag, new HttpCallback<AuditTimeBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(AuditTimeBean auditTimeBean) {
                listener.onSuccessful(auditTimeBean);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, AuditTimeBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
