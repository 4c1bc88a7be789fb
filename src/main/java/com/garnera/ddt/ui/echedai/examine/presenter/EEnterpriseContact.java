/*
 * Contract for the enterprise page: the presenter, bound to EEnterpriseManager, requests page info
 * for an ECheDaiCacheBean. The model answers through a listener typed to ModelBean, and the
 * result, or the message and code, goes to the view's success or failure method.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.echedai.examine.mode.EEnterpriseManager;

public interface EEnterpriseContact {
    abstract class IPresenter extends BasePresenter<IView, EEnterpriseManager> {
        public abstract void updatePageInfo(ECheDaiCacheBean cacheBean);
    }

    interface IView extends LoadingView {
        void onUpdatePageInfoSuccess(ModelBean result);

        void onUpdatePageInfoFail(String msg, int code);
    }

    interface IModel extends BaseModel {
        void updatePageInfo(ECheDaiCacheBean cacheBean, UpdatePageInfoListener listener);
        interface UpdatePageInfoListener extends RequestCallback<ModelBean> {};

    }
}
