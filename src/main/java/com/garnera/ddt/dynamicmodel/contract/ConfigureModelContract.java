/*
 * Groups the model, view and presenter interfaces for submitting a configured page. The model's
 * loadModel takes the page bean and a map from String keys to CommitBean values, and reports a
 * ModelBean through its callback. The presenter's submitModel takes the same two arguments without
 * a callback. The view receives either a ModelBean or a JSON string with a result code.
 */
package com.garnera.ddt.dynamicmodel.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;

import java.util.Map;

public interface ConfigureModelContract {

    interface ConfigureModelModel extends BaseModel {
        void loadModel(ConfigurePageBean configurePageBean, Map<String, CommitBean> commitMap, RequestCallback<ModelBean> callback);
    }

    interface ConfigureModelView extends LoadingView {
        void showModel(ModelBean modelBean);
        void showResultCode(String jsonString, int resultCode);
    }

    abstract class ConfigureModelPresenter extends BasePresenter<ConfigureModelView, ConfigureModelModel> {
        public abstract void submitModel(ConfigurePageBean configurePageBean, Map<String, CommitBean> commitMap);
    }

}
