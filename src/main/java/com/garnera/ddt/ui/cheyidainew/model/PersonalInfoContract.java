/*
 * Declares the personal-info step: loading a virtual manager, saving personal data, loading model
 * info with an Activity, recognizing an ID card from front and back images, and loading options
 * and sub-models from a url. Besides showError, the view has separate error methods for card
 * recognition, options and sub-models. The presenter is bound to CheYiDaiPersonalInfoFragment and
 * PersonalDelegate rather than PersonalInfoView and PersonalInfoModel.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import android.app.Activity;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.cheyidainew.presenter.PersonalDelegate;
import com.garnera.ddt.ui.cheyidainew.view.CheYiDaiPersonalInfoFragment;

public interface PersonalInfoContract {
    interface PersonalInfoView extends LoadingView {
        void hideLoading();

        void showModel(ModelBean modelBean);

        void showManager(VirtualManagerBean virtualManagerBean);

        void showError(String message, int type);

        /**
         * front and back come back with both the result and the error, which pairs each outcome
         * with its two images.
         */
        void showCardRecognition(String front, String back, CardRecognitionBean bean);

        void showCardRecognitionError(String front, String back, int type);

        void showOptions(OptionBean optionBean);

        void showOptionError(String message, int type);

        void showSubModels(ModelBean modelBean);

        void showSubModelError(String message, int type);

    }

    interface PersonalInfoModel extends BaseModel {
        void loadVirtualManager(RequestCallback<VirtualManagerBean> callback);

        void savePersonalInfo(String flowNo, String channelId, int fileType, String bustype, BasePersonalBean personalInfo, RequestCallback callback);

        void loadModelInfo(Activity activity, BasePersonalBean personalInfo, RequestCallback callback);

        /**
         * Takes a CardRecognitionView instead of a RequestCallback so that success and failure can
         * carry the front and back values.
         */
        void recognizeIdCard(String front, String back, CardRecognitionView callback);

        void loadOptions(String key, String url, RequestCallback<OptionBean> callback);

        void loadSubModels(String url, RequestCallback<ModelBean> callback);

    }

    abstract class PersonalInfoPresenter extends BasePresenter<CheYiDaiPersonalInfoFragment, PersonalDelegate> {
        public abstract void loadVirtualManager();

        /**
         * Parameter names differ from the model's savePersonalInfo. The implementation passes
         * values by position, so the second argument fills the model's channelId slot and the
         * fourth fills bustype.
         */
        public abstract void savePersonalInfo(String flowNo, String realName, int fileType, String cardno, BasePersonalBean personalInfo);

        public abstract void loadModelInfo(Activity activity, BasePersonalBean personalInfo);

        public abstract void recognizeIdCard(String front, String back);


        public abstract void loadOptions(String key, String region);

        public abstract void loadSubModels(String url);

    }


}
