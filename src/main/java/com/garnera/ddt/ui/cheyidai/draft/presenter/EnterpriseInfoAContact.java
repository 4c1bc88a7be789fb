/*
 * Declares the enterprise info contract: a view with one shared failure handler and argument-free
 * success handlers for query and upload, and a model that takes a string map plus a raw
 * RequestCallback. An abstract presenter, typed to IView and IModel, exposes the model's methods
 * without the callback.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;

import java.util.Map;

public interface EnterpriseInfoAContact {
    interface IView extends LoadingView {
        void gotDataFail(String message, int code);

        void onQueryEnterpriseInfoSuccess();

        void onUploadEnterpriseToServerSuccess();
    }

    interface IModel extends BaseModel {
        void queryEnterpriseInfo(Map<String, String> stringMap, String orgId, int type, String zipType, RequestCallback callback);

        void uploadEnterpriseToServer(Map<String, String> stringMap, RequestCallback callback);
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void queryEnterpriseInfo(Map<String, String> stringMap, String orgId, int type, String zipType);

        public abstract void uploadEnterpriseToServer(Map<String, String> stringMap);
    }
}
