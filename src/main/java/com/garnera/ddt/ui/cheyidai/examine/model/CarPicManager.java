/*
 * Uploads loan photos and a video, and saves car photo details. uploadImage turns the file list
 * into parallel arrays of files and type names and sends them in one multipart request together
 * with the loan fields. uploadVideoDatum posts the video through OkGo and relays every progress
 * and result event to the caller's FileCallback. uploadCarPhotoToServer forwards to DraftRequest.
 * setTag must run first for the tag to be attached.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import android.support.annotation.Nullable;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CarPhotoContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarPicContact;
import com.garnera.ddt.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CarPicManager implements CarPicContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void uploadImage(Map<String, String> temp, String cusType, int loanAppId, String prosType, ArrayList<File> paths, final UploadImageListener listener) {
        // The two arrays are parallel: imgs[i] is uploaded under the name types[i].
        File[] imgs = new File[paths.size()];
        String[] types = new String[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            imgs[i] = paths.get(i);
            // The type name is the file name with ".jpg" removed, so "front.jpg" becomes "front".
            // replace removes every occurrence, and a name without ".jpg" is kept unchanged.
            types[i] = imgs[i].getName().replace(".jpg", "");
        }


        // Extra form fields travel with the files: cusType as type, loanAppId as subType, the
        // loanId entry of temp, and prosType as prodType.
        HttpClient.uploadFiles(ApiUrls.regularUploadMedia, tag, imgs, types, new HttpCallback<DraftImageUploadJson>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(DraftImageUploadJson bean) {
                // The caller gets back the same file list it passed in, along with the server's
                // response.
                listener.onSuccessful(paths, bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, DraftImageUploadJson.class, new KeyValuePair("type", cusType)
                , new KeyValuePair("subType", loanAppId)
                , new KeyValuePair("loanId", temp.get("loanId"))
                , new KeyValuePair("prodType", prosType));
    }

    @Override
    public void uploadVideoDatum(String video_path, FileCallback fileCallback) {
        // The video is sent as a multipart file field next to the platform name and the current
        // session token. This request goes through OkGo directly instead of HttpClient, with tag
        // as its OkGo tag.
        PostRequest request = OkGo.post(ApiUrls.uploadVideo)
                .tag(tag)
                .params("platform", "android")
                .params("sessionToken", AppUtils.getInstance().getToken())
                .params("videoFile", new File(video_path));
        // Each override forwards the same arguments to fileCallback, after the library's own
        // handler wherever super is called, so the caller sees every lifecycle event.
        request.execute(new FileCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                fileCallback.onBefore(request);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                // Progress is also logged, using the request tag as the log tag.
                Log.i(tag, "upProgress: " + currentSize + "\n" + totalSize + "\n" + progress + "\n" + networkSpeed);
                fileCallback.upProgress(currentSize, totalSize, progress, networkSpeed);
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // Success is forwarded without a super call.
                fileCallback.onSuccess(file, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                fileCallback.onError(call, response, e);
            }

            @Override
            public void onAfter(@Nullable File file, @Nullable Exception e) {
                super.onAfter(file, e);
                fileCallback.onAfter(file, e);
            }
        });
    }

    @Override
    public void uploadCarPhotoToServer(Map<String, String> temp, final CarPhotoContact.IModel.UploadCarPhotoToServerListener listener) {
        // Delegates to DraftRequest under the "regular" type.
        DraftRequest.getInstance().saveCarPhotoInfo(tag, temp, "regular", listener);
    }
}
