/*
 * Fetches the list of draft records and deletes a single record. Each request posts a small JSON
 * body as the "data" field through BaseModel.httpService and passes the parsed reply to the
 * caller's listener.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.DraftRecordJson;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftRecordContact;

import org.json.JSONException;
import org.json.JSONObject;

public class DraftRecordManager implements DraftRecordContact.IModel {
    /**
     * Null until setTag runs; both requests carry it.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void requestDraftList(String draftId, final RequestDraftListListener listener) {
        // The body is {"id": draftId}. A JSONException is only printed, and the request is still
        // sent afterwards.
        JSONObject json = new JSONObject();
        try {
            json.put("id", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.post(ApiUrls.draftList, tag, new HttpCallback<DraftRecordJson>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(DraftRecordJson draftRecordJson) {
                listener.onSuccessful(draftRecordJson);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, DraftRecordJson.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void deleteDraftRequest(final int position, int id, final DeleteDraftRequestListener listener) {
        // The id goes out as a JSON number here, whereas requestDraftList sends its id as a
        // string.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.post(ApiUrls.deleteOrder, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean modelBean) {
                // position is never sent to the server; it comes back untouched so the caller
                // knows which list row the deleted record held. For example, a delete started for
                // row 3 reports 3 on success.
                listener.onSuccessful(position, modelBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()));

    }
}
