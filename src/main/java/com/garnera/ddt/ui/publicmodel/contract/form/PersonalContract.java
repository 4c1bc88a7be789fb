/*
 * Contract for saving personal information and for card recognition. Saving follows the form
 * pattern of a bean plus an attachments JSONArray answered with a ModelBean, while recognizeCard
 * takes a CardRecognitionView as its callback instead of a RequestCallback.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;

import org.json.JSONArray;

/**
 * 公共添加个人信息页面Contract类
 */

public interface PersonalContract
{
    interface PersonalModel extends BaseModel
    {
        void savePersonInfo(BasePersonalBean basePersonalBean, JSONArray attachments,
                            RequestCallback<ModelBean> requestCallback);
        void recognizeCard(String type, String files, CardRecognitionView callback);
    }

    interface PersonalView extends LoadingView
    {
        void onSaveSuccess(ModelBean modelBean);

        void showError(String error, int errorCode);
        /**
         * Both recognition methods take back the type and files strings of the request, which lets
         * a result be matched to the card that was sent; the error variant carries a code but no
         * message.
         */
        void showRecognizeResult(String type, String files, CardRecognitionBean result);
        void showRecognizeError(String type, String files, int errorCode);
    }

    abstract class PersonalPresenter extends BasePresenter<PersonalView,
            PersonalModel>
    {
        public abstract void savePersonInfo(BasePersonalBean basePersonalBean, JSONArray attachments);
        public abstract void recognizeCard(String type, String files);
    }
}
