/*
 * Groups the model, view and presenter interfaces for loading a model, submitting a configured
 * page and recognizing an image. Every model method takes a URL, its other arguments and a
 * callback, and each presenter method mirrors one model method minus the callback. The view has
 * one method for the RecognitionBean, plus three success and error pairs for a plain, a pending
 * and a complete result. Each error method receives a string and an int code.
 */
package com.garnera.ddt.dynamicmodel.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;
import com.garnera.ddt.dynamicmodel.bean.RecognitionBean;

import java.util.Map;

public interface RecognitionContract {

    interface RecognitionModel extends BaseModel {
        void loadModel(String url, RequestCallback<ModelBean> callback);
        void submitModel(String url, ConfigurePageBean configurePageBean,Map<String, CommitBean> commitMap, RequestCallback<ModelBean> callback);
        void recognize(String url, String imagePath, String flowId,
                       RequestCallback<RecognitionBean> callback);
    }

    interface RecognitionView extends LoadingView {

        void showRecognition(RecognitionBean recognitionBean);

        void showSuccess(Object result);

        void showError(String errorString, int errorCode);

        void showPending(Object result);

        void showPendingError(String errorString, int errorCode);

        void showComplete(Object result);

        void showCompleteError(String errorString, int errorCode);
    }

    abstract class RecognitionPresenter extends BasePresenter<RecognitionView, RecognitionModel> {
        public abstract void loadModel(String url);
        public abstract void submitModel(String url, ConfigurePageBean configurePageBean,Map<String, CommitBean> commitMap);
        public abstract void recognize(String url, String imagePath, String flowId);
    }

}
