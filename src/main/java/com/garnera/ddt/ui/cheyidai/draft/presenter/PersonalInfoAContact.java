/*
 * Declares the personal info contract. The view handles query and upload results, ID card
 * recognition results tied to two file strings, and option lists loaded by key, while each model
 * method adds a callback to the matching presenter request. The presenter is typed to the concrete
 * PersonalInfoActivity and PersonalInfoAManager, so mView and mModel expose those classes rather
 * than IView and IModel. Upload takes an Activity, which is passed through to the model.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import android.app.Activity;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.cheyidai.draft.model.PersonalInfoAManager;
import com.garnera.ddt.ui.cheyidai.draft.view.PersonalInfoActivity;

import java.util.Map;

public interface PersonalInfoAContact {

    interface IView extends LoadingView {
        void gotDataFail(String message, int code);

        void onQueryPersonalInfoSuccess();

        void onUploadPersonalInfoToServerSuccess();

        /**
         * Both file arguments come back with the result, so the view can tie it to the pair of
         * images it sent.
         */
        void recognizedCardSuccess(String file1, String file2, CardRecognitionBean cardRecognitionBean);

        void recognizedCardFail(String file1, String file2, int code);

        void queryOptionsSuccess(OptionBean optionBeans);

        void queryOptionsFailed(String message, int code);
    }

    interface IModel extends BaseModel {
        /**
         * Parameter names differ from the presenter implementation's (type, zipType), but the
         * positions match: org id, a string, an int, node, then the map.
         */
        void queryPersonalInfo(String orgId, String workType, int first, String node, Map<String, String> param, RequestCallback callback);

        void uploadPersonalInfoToServer(Activity activity, Map<String, String> param, RequestCallback callback);

        void queryOptionsFromServer(String key, String orgId, RequestCallback<OptionBean> callback);

        void recognizeCard(String file1, String file2, CardRecognitionView callback);
    }

    abstract class IPresenter extends BasePresenter<PersonalInfoActivity, PersonalInfoAManager> {
        public abstract void queryPersonalInfo(String orgId, String workType, int first, String node, Map<String, String> param);

        public abstract void uploadPersonalInfoToServer(Activity activity, Map<String, String> param);

        public abstract void queryOptionsFromServer(String key, String orgId);

        public abstract void recognizeCard(String file1, String file2);
    }
}
