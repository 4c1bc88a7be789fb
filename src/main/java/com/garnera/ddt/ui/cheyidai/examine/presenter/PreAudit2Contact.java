/*
 * Defines a small contract for fetching the audit start time: the view receives an AuditTimeBean
 * or a failure message and code, and the model returns the result through its listener.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.ui.cheyidai.examine.model.PreAudit2Manager;

public interface PreAudit2Contact {

    public interface IView extends LoadingView {
        void onGetStartAuditTimeSuccess(AuditTimeBean t);

        void onGetStartAuditTimeFail(String errorMessage, int errorCode);
    }

    public interface IModel extends BaseModel {
        void getStartAuditTime(GetStartAuditTimeListener getStartAuditTimeListener);

        /**
         * Adds no methods; it only fixes the callback's result type to AuditTimeBean.
         */
        public interface GetStartAuditTimeListener extends RequestCallback<AuditTimeBean> {
        }
    }

    /**
     * Typed on the concrete PreAudit2Manager class rather than on IModel.
     */
    public abstract class IPresenter extends BasePresenter<IView, PreAudit2Manager> {
        public abstract void getStartAuditTime();
    }
}
