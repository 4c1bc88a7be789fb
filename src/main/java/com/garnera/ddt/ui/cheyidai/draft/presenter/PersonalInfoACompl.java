/*
 * Implements the personal info presenter over four model requests: querying stored details,
 * uploading the edited map, recognizing an ID card from two image files, and loading selectable
 * options by key. The first three show a loading message before the call, but the options request
 * does not. Card recognition uses CardRecognitionView, whose overloads carry the two file
 * arguments back, so the view receives them with the result or error code. Every request stops the
 * refresh indicator on completion.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import android.app.Activity;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.callback2.CardRecognitionView;

import java.util.Map;

public class PersonalInfoACompl extends PersonalInfoAContact.IPresenter {

    @Override
    public void queryPersonalInfo(String orgId, String type, int zipType, String node, Map<String, String> param) {
        mView.showLoadingMessage("");
        mModel.queryPersonalInfo(orgId, type, zipType, node, param, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryPersonalInfoSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.gotDataFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadPersonalInfoToServer(Activity activity, Map<String, String> param) {
        mView.showLoadingMessage("");
        mModel.uploadPersonalInfoToServer(activity, param, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadPersonalInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.gotDataFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void recognizeCard(String file1, String file2) {
        // Shows a progress message while the two card images are parsed.
        mView.showLoadingMessage("正在解析身份证照片数据");
        mModel.recognizeCard(file1, file2, new CardRecognitionView() {
            // This overload comes from CardRecognitionView. Its file arguments shadow the method
            // parameters, and these are the values forwarded to the view together with the
            // recognition bean.
            @Override
            public void onSuccessful(String file1, String file2, CardRecognitionBean cardRecognitionBean) {
                mView.recognizedCardSuccess(file1, file2, cardRecognitionBean);
            }

            // Failure gives the view only the two files and a code, with no message text.
            @Override
            public void onFailure(String file1, String file2, int code) {
                mView.recognizedCardFail(file1, file2, code);
            }

            @Override
            public void onSuccessful(BaseBean bean) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryOptionsFromServer(String key, String orgId) {

        // No loading indicator is shown before this request, yet onCompleted still calls
        // stopRefreshing.
        mModel.queryOptionsFromServer(key, orgId, new RequestCallback<OptionBean>() {
            @Override
            public void onSuccessful(OptionBean optionBeans) {
                // The OptionBean is passed to the view as received, with no unwrapping.
                mView.queryOptionsSuccess(optionBeans);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.queryOptionsFailed(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
