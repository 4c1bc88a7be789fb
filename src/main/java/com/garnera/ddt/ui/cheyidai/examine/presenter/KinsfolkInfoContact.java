/*
 * Joins view, model and presenter for the relatives upload: the view gets loading hooks and a
 * success and failure callback, the model takes the field map and a callback, and the presenter
 * exposes one upload with that map.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;

import java.util.Map;

/**
 * Contract for the formal application's relatives page: one upload of the relatives section.
 */
public interface KinsfolkInfoContact {
    interface IView extends LoadingView {
        void onUploadKinsfolkToServerSuccess();

        void onUploadKinsfolkToServerFailed(String message, int code);
    }

    interface IModel extends BaseModel {
        void uploadKinsfolkToServer(Map<String, String> textArr, RequestCallback callback);
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void uploadKinsfolkToServer(Map<String, String> textArr);
    }
}
