/*
 * Carries out the personal-info step by forwarding each request to the model and turning its
 * callback into view calls; every callback ends with stopRefreshing. Saving, model loading and
 * card recognition show a loading message first, while the manager, option and sub-model loads
 * start without one. The manager and model-info callbacks are raw and cast the success bean to its
 * concrete type.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import android.app.Activity;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.callback2.CardRecognitionView;

public class PersonalInfoPresenterImpl extends PersonalInfoContract.PersonalInfoPresenter {

    @Override
    public void loadVirtualManager() {
        // A raw RequestCallback is passed where the model expects
        // RequestCallback<VirtualManagerBean>, so onSuccessful receives a BaseBean and casts it; a
        // bean of any other type throws ClassCastException.
        mModel.loadVirtualManager(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                onManagerLoaded((VirtualManagerBean) bean);
            }

            public void onManagerLoaded(VirtualManagerBean vm) {
                mView.showManager(vm);
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showError(message, type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void savePersonalInfo(String flowNo, String channelId, int fileType, String cardno, BasePersonalBean personalInfo) {
        // On success only hideLoading runs, and no view method receives the saved result.
        mView.showLoadingMessage("");
        // Arguments keep their positions, so cardno fills the model's bustype parameter.
        mModel.savePersonalInfo(flowNo, channelId, fileType, cardno, personalInfo, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                mView.hideLoading();
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showError(message, type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }

    @Override
    public void loadModelInfo(Activity activity, BasePersonalBean personalInfo) {
        mView.showLoadingMessage("");
        // The Activity is passed straight to the model. The success bean is cast to ModelBean
        // before showModel, which throws ClassCastException for any other type.
        mModel.loadModelInfo(activity, personalInfo, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                onModelLoaded((ModelBean) bean);
            }

            public void onModelLoaded(ModelBean modelBean) {
                mView.showModel(modelBean);
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showError(message, type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void recognizeIdCard(String front, String back) {
        // Shows a fixed progress text while recognition runs.
        mView.showLoadingMessage("正在解析身份证照片数据");
        mModel.recognizeIdCard(front, back, new CardRecognitionView() {

            // The three-argument overloads are the ones that reach the view, pairing the result or
            // the error type with the two image values.
            @Override
            public void onSuccessful(String front, String back, CardRecognitionBean bean) {
                mView.showCardRecognition(front, back, bean);
            }

            @Override
            public void onFailure(String front, String back, int type) {
                mView.showCardRecognitionError(front, back, type);
            }

            // The interface requires the generic RequestCallback methods, but their bodies here
            // are empty, so anything delivered through them does not update the view.
            @Override
            public void onSuccessful(BaseBean bean) {

            }

            @Override
            public void onFailure(String message, int type) {

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void loadOptions(String key, String region) {
        // region is passed in the model's url slot. Failures go to showOptionError, not showError.
        mModel.loadOptions(key, region, new RequestCallback<OptionBean>() {

            @Override
            public void onSuccessful(OptionBean bean) {
                onOptionsLoaded(bean);
            }

            public void onOptionsLoaded(OptionBean options) {
                mView.showOptions(options);
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showOptionError(message, type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void loadSubModels(String key) {
        // key is passed as the url, and results and errors go to the sub-model view methods.
        mModel.loadSubModels(key, new RequestCallback<ModelBean>() {

            @Override
            public void onSuccessful(ModelBean bean) {
                onSubModelsLoaded(bean);
            }

            public void onSubModelsLoaded(ModelBean modelBean) {
                mView.showSubModels(modelBean);
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showSubModelError(message, type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
