/*
 * Declares the personal-information MVP contract: a view for models, options, the virtual manager,
 * ID card recognition results and several kinds of error; an abstract presenter; and a model of
 * asynchronous loads, a save and a card recognition call.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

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
import com.garnera.ddt.ui.recordmodule.impl.CommonDataModel;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiPersonalInfoFragment;

public interface PersonalInfoContract {
    interface PersonalInfoView extends LoadingView{
        void showModel(ModelBean dataBean);

        void showError(String message, int code);

        void onSubmitSuccess();

        void showSelectError(String message, int code);

        void showOption(OptionBean dataBean);

        void showSelectedModel(ModelBean dataBean);

        void showModelError(String message, int code);

        void showVirtualManager(VirtualManagerBean dataBean);

        /**
         * Card results and card errors echo back both image urls, so the view can tie each outcome
         * to the pair of images sent; the error form carries a code but no message.
         */
        void showCardResult(String frontCardUrl, String backCardUrl, CardRecognitionBean dataBean);

        void showCardError(String frontCardUrl,String backCardUrl, int code);

    }

    /**
     * The presenter is typed on XinDiDaiPersonalInfoFragment and CommonDataModel rather than on
     * PersonalInfoView and PersonalInfoModel, so its mView and mModel expose those concrete
     * classes.
     */
    abstract class PersonalInfoPresenter extends BasePresenter<XinDiDaiPersonalInfoFragment,CommonDataModel>{

        public abstract void fetchModels(Activity fragment, BasePersonalBean personal);

        public abstract void saveApplication(String bankAccountId, String parentProductLineCode, int productId, String orderNo, BasePersonalBean personal);

        public abstract void fetchOptions(String type, String code);

        public abstract void fetchModelByCode(String code);

        public abstract void recognizeCard(String frontCardUrl, String backCardUrl);

        public abstract void submitApplication();
    }

    interface PersonalInfoModel extends BaseModel{

        void loadModels(Activity fragment, BasePersonalBean personal, RequestCallback callback);

        void loadOptions(String type, String code, RequestCallback<OptionBean> callback);

        void loadModelByCode(String code, RequestCallback<ModelBean> dataBeanRequestCallback);

        void saveApplication(String bankAccountId, String parentProductLineCode, int productId, String orderNo, BasePersonalBean personal, RequestCallback callback);

        void loadVirtualManager(RequestCallback<VirtualManagerBean> callback);

        /**
         * Card recognition reports through CardRecognitionView instead of RequestCallback, and
         * this is how the urls reach the view's card callbacks.
         */
        void recognizeCard(String CardFrontUrl, String CardBackUrl, CardRecognitionView callback);

    }
}
