/*
 * Declares the view, presenter and model roles of a draft's personal-information screen, which can
 * also run card recognition on a captured image besides loading and uploading personal data. The
 * presenter is typed against EdraftPersonalInfoManager rather than this IModel, so it can call
 * manager methods that IModel does not declare.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import android.content.Context;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftPersonalInfoManager;

/**
 * 个人信息的Contact类，管理MVP模式下所有的交互
 */
public interface EdraftPersonalInfoContact {

    interface IView extends LoadingView{
        void initPersonalView(BasePersonalBean bean);
        void onUploadEpersonalInfoToServerSuccess(ModelBean modelBean);
        void onRequestFailed(String message);
        /**
         * Recognition results are keyed by the image path and type the request started with, so
         * the view can tell which image a reply belongs to.
         */
        void recognizedCardSuccess(String imagePath, String imageType, CardRecognitionBean cardRecognitionBean);
        void recognizedCardFail(String imagePath, String imageType, int stateCode);
    }
    abstract class IPresenter extends BasePresenter<IView,EdraftPersonalInfoManager> {
        public abstract void initPersonalInfo(Context context, String draftId);

        public abstract void personalInitFromServer(String draftId);

        public abstract BasePersonalBean getPersonalBean();

        public abstract void uploadPersonalInfo(BasePersonalBean.PathMapEntity param);

        public abstract void recognizeCard(String imagePath, String imageType);
    }

    interface IModel extends BaseModel {

        /**
         * A null result makes the presenter fall back to the server query.
         */
        BasePersonalBean initPersonal(Context context,String draftId);

        void uploadPersonalInfo(RequestCallback<ModelBean> callBack, BasePersonalBean.PathMapEntity param);

        void recognizeCard(String imagePath, String imageType, CardRecognitionView cardRecognitionView);

        void queryPersonalFromServerString(String draftId, RequestCallback<PersonalBean> callBack);
    }

}
