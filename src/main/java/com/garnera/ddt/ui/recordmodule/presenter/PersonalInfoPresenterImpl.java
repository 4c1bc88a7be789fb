/*
 * Connects the personal-information fragment to CommonDataModel: each public method issues one
 * model call and maps its callback onto the view. Model loading, the application save and card
 * recognition show a loading message first; the option, model-by-code and virtual-manager loads do
 * not. Every callback calls stopRefreshing only in onCompleted, never in its success or failure
 * branch.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import android.app.Activity;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.recordmodule.impl.CommonDataModel;

public class PersonalInfoPresenterImpl extends PersonalInfoContract.PersonalInfoPresenter {

    @Override
    public void fetchModels(Activity fragment, BasePersonalBean personal) {
        mView.showLoadingMessage("");
        // The Activity is handed straight to the model along with the personal bean; a ModelBean
        // result goes to showModel and a failure to showError.
        mModel.loadModels(fragment, personal, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                mView.showModel(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


    @Override
    public void fetchOptions(String type, String code) {
        mModel.loadOptions(type, code, new RequestCallback<OptionBean>() {
            @Override
            public void onSuccessful(OptionBean data) {
                mView.showOption(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Option failures use showSelectError rather than showError, so the view can treat
                // a failed option lookup apart from a failed save.
                mView.showSelectError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void fetchModelByCode(String code) {
        mModel.loadModelByCode(code, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                mView.showSelectedModel(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                // A failed lookup by code reports through showModelError, a third error path
                // distinct from the other two.
                mView.showModelError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void saveApplication(String bankAccountId, String parentProductLineCode, int productId, String orderNo, BasePersonalBean personal) {
        mView.showLoadingMessage("");
        // With the raw RequestCallback the saved response is not read; success only triggers
        // onSubmitSuccess.
        mModel.saveApplication(bankAccountId, parentProductLineCode, productId, orderNo, personal, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean data) {
                mView.onSubmitSuccess();
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void recognizeCard(String CardFrontUrl, String CardBackUrl) {
        // A fixed progress message is shown while the two card images are recognized.
        mView.showLoadingMessage("正在解析身份证照片数据");
        // The urls passed back to the view come from the model's callback, not from this method's
        // parameters.
        mModel.recognizeCard(CardFrontUrl, CardBackUrl, new CardRecognitionView() {
            @Override
            public void onSuccessful(String frontCardUrl,String backCardUrl, CardRecognitionBean dataBean) {
                mView.showCardResult(frontCardUrl,backCardUrl,dataBean);
            }

            @Override
            public void onFailure(String frontCardUrl,String backCardUrl, int code) {
                mView.showCardError(frontCardUrl,backCardUrl,code);
            }

            // Card results arrive through the url-carrying callbacks above
            @Override
            public void onSuccessful(BaseBean data) {
            }

            // The body is empty, so a failure delivered in this form leaves the view unchanged
            // apart from onCompleted's stopRefreshing.
            @Override
            public void onFailure(String msg, int code) {
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void submitApplication() {
        // Fetches the virtual manager and hands it to showVirtualManager, with no loading message
        // shown before the request.
        mModel.loadVirtualManager(new RequestCallback<VirtualManagerBean>() {
            @Override
            public void onSuccessful(VirtualManagerBean data) {
                mView.showVirtualManager(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
