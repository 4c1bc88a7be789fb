/*
 * Groups the model, view and presenter interfaces for loading an introduction from a URL. The
 * model returns an IntroductionBean through its callback, and the presenter's loadIntroduction
 * takes only the URL. The view shows either the bean or an error given as a JSON string with a
 * result code.
 */
package com.garnera.ddt.dynamicmodel.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.dynamicmodel.bean.IntroductionBean;

public interface IntroductionContract {

    interface IntroductionModel extends BaseModel {
        void loadIntroduction(String url, RequestCallback<IntroductionBean> callback);
    }

    interface IntroductionView extends LoadingView {
        void showIntroduction(IntroductionBean model);
        void showError(String jsonString, int resultCode);
    }

    abstract class IntroductionPresenter extends BasePresenter<IntroductionView, IntroductionModel> {
        public abstract void loadIntroduction(String url);
    }

}
