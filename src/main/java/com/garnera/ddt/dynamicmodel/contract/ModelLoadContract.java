/*
 * Groups the model, view and presenter interfaces for loading a model from a URL. The model
 * reports a ModelBean through its callback. The view offers only message methods: one for a JSON
 * string with a result code, and one for plain text.
 */
package com.garnera.ddt.dynamicmodel.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;

public interface ModelLoadContract {

    interface ModelLoadModel extends BaseModel {
        void loadModel(String url, RequestCallback<ModelBean> callback);

    }

    interface ModelLoadView extends LoadingView {
        void showMessageCode(String jsonString, int resultCode);
        void showMessage(String message);
    }

    abstract class ModelLoadPresenter extends BasePresenter<ModelLoadView, ModelLoadModel> {
        public abstract void loadModel(String url);
    }

}
