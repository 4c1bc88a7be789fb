/*
 * Uploads draft images to an endpoint the caller chooses, and separately saves their media
 * information. uploadImage sends the files with form fields and returns the parsed reply.
 * saveMediaData posts a JSON array of media entries plus a channel to the save-medias endpoint.
 * Both methods use the tag set through setTag.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.MultiImageUploadJson;
import com.garnera.ddt.ui.cheyidai.draft.presenter.MultiImageUploadContact;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiImageUploadManager implements MultiImageUploadContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void uploadImage(String actionType, String type, String subType, String name, String draftId, String loanId, String cource, final ArrayList<File> list, final UploadImageListener listener) {
        // Builds parallel file and name arrays. Each name is its file name with every ".jpg"
        // removed, for example "id_front.jpg" becomes "id_front".
        File[] files = new File[list.size()];
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            files[i] = list.get(i);
            names[i] = files[i].getName().replace(".jpg", "");
        }
        // actionType is used as the request URL, so the caller picks the endpoint. type, subType,
        // draftId, loanId and cource (as "prodType") go along as form fields.
        BaseModel.httpService.uploadFiles(actionType, tag, files, names, new HttpCallback<MultiImageUploadJson>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(MultiImageUploadJson model) {
                listener.onSuccessful(model);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // On failure the listener receives the same file list, so it can retry or drop
                // those files.
                listener.onFailure(list, errorMsg, errorCode);
            }
        }, MultiImageUploadJson.class, new KeyValuePair("type", type), new KeyValuePair("subType", subType), new KeyValuePair("channel", name), new KeyValuePair("draftId", draftId), new KeyValuePair("loanId", loanId), new KeyValuePair("channel", "draft"), new KeyValuePair("prodType", cource));

    }

    @Override
    public void saveMediaData(String cource, String imageInfo, final RequestCallback<ModelBean> listener) {
        JSONObject json = new JSONObject();
        try {
            // imageInfo must be JSON array text. If parsing throws, neither mediaInfos nor channel
            // is put, and "{}" is sent as data.
            json.put("mediaInfos", new JSONArray(imageInfo));
            json.put("channel", cource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.post(ApiUrls.saveMedias, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean baseBean) {
                listener.onSuccessful(baseBean);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()));
    }
}
