/*
 * Ties the house page together: the view gets loading hooks plus success and failure callbacks,
 * the model takes the field map and a callback, and the presenter, bound to both, exposes one
 * upload taking the same map.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;

import java.util.Map;

/**
 * Contract for the formal application's house page: one upload of the house section.
 */
public interface HouseInfoContact {
    interface IView extends LoadingView {
        void onUploadHouseInfoToServerSuccess();

        void gotDataFail(String message, int code);
    }

    interface IModel extends BaseModel {
        void uploadHouseInfoToServer(Map<String, String> textArr, RequestCallback callback);
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void uploadHouseInfoToServer(Map<String, String> textArr);
    }
}
