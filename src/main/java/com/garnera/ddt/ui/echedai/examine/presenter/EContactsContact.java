/*
 * Contract for the contacts page: the presenter, bound to EContactsManager, asks the model to
 * update page info from an ECheDaiCacheBean. The model answers through UpdatePageInfoListener with
 * either a PersonalBean for the view's success method or a message and code for its failure
 * method.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.examine.mode.EContactsManager;

public interface EContactsContact {
    abstract class IPresenter extends BasePresenter<IView, EContactsManager> {
        public abstract void updatePageInfo(ECheDaiCacheBean cacheBean);
    }

    interface IView extends LoadingView {
        void onUpdatePageInfoSuccess(PersonalBean result);

        void onUpdatePageInfoFail(String msg, int code);
    }

    interface IModel extends BaseModel {
        void updatePageInfo(ECheDaiCacheBean cacheBean, UpdatePageInfoListener listener);

        interface UpdatePageInfoListener extends RequestCallback<PersonalBean> {
        }
    }
}
