/*
 * Contract for the professional-info step. The view receives the outcome of a page-info update as
 * a ModelBean, and the model performs that update for a cached ECheDaiCacheBean. The presenter is
 * bound to IView and EProfessionalManager through BasePresenter.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.echedai.examine.mode.EProfessionalManager;

public interface EProfessionalContact {

    interface IView extends LoadingView{

        void onUpdatePageInfoSuccess(ModelBean bean);

        void onUpdatePageInfoFail(String message, int errorCode);

    }

    interface IModel extends BaseModel{

        void updatePageInfo(ECheDaiCacheBean bean, UpdatePageInfoListener listener);

        /**
         * Adds no methods of its own; it only fixes the result type of RequestCallback to
         * ModelBean.
         */
        interface UpdatePageInfoListener extends RequestCallback<ModelBean>{
        }

    }

    abstract class IPresenter extends BasePresenter<IView, EProfessionalManager>{

        public abstract void updatePageInfo(ECheDaiCacheBean bean);

    }

}
