/*
 * Declares the income info contract. The model either queries income data from a string map, org
 * id, type and zip type, or uploads a string map, and reports each through a raw RequestCallback.
 * The view gets data-free success calls and one shared failure call, and the presenter exposes
 * both requests without the callback.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;

import java.util.Map;

public interface IncomeInfoAContact {
    interface IView extends LoadingView {
        void gotDataFail(String message, int code);

        void onQueryIncomeInfoSuccess();

        void onUploadIncomeInfoToServerSuccess();
    }

    interface IModel extends BaseModel {
        void queryIncomeInfo(Map<String, String> stringMap, String orgId, int type, String zipType, RequestCallback callback);

        void uploadIncomeInfoToServer(Map<String, String> stringMap, RequestCallback callback);
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void queryIncomeInfo(Map<String, String> stringMap, String orgId, int type, String zipType);

        public abstract void uploadIncomeInfoToServer(Map<String, String> stringMap);
    }
}
