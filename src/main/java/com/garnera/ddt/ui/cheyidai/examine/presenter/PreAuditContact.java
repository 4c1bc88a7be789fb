/*
 * Defines the contract for the pre-audit screen, which has four requests: an option query, an
 * assessment from apply info, the audit start time and clearing of edit data saved on the server.
 * Each request has a success and a failure callback on the view. The model returns results through
 * RequestCallback-based listeners.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AssessResultVer2Bean;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.ui.cheyidai.examine.model.PreAuditManager;

public interface PreAuditContact {

    public interface IView extends LoadingView {

        void queryOptionsSuccess(OptionBean t);

        void queryOptionsFailed(String message, int errorCode);

        void onAssessResultVer2Success(AssessResultVer2Bean t);

        void onAssessResultVer2Fail(String errorMessage, int errorCode);

        void onGetStartAuditTimeSuccess(AuditTimeBean t);

        void onGetStartAuditTimeFail(String errorMessage, int errorCode);

        void onClearSeverEditDataSuccess(ModelBean t);

        void onClearSeverEditDataFail(String errorMessage, int errorCode);
    }

    public interface IModel extends BaseModel {

        void queryOptionsFromServer(String keyword, String code,
                                    RequestCallback<OptionBean> callback);

        /**
         * The apply info is sent as a string array; the result comes back as an
         * AssessResultVer2Bean.
         */
        void assessResultVer2(String[] applyInfo, AssessResultVer2Listener assessResultVer2Listener);

        public interface AssessResultVer2Listener extends RequestCallback<AssessResultVer2Bean> {
        }

        void getStartAuditTime(GetStartAuditTimeListener getStartAuditTimeListener);

        public interface GetStartAuditTimeListener extends RequestCallback<AuditTimeBean> {
        }

        void clearSeverEditData(ClearSeverEditDataListener listener);

        /**
         * Extends the ClearSeverEditDataListener declared in ExamineContact, so this listener is
         * also an instance of that type.
         */
        public interface ClearSeverEditDataListener extends ExamineContact.IModel.ClearSeverEditDataListener {
        }
    }

    /**
     * Typed on the concrete PreAuditManager class rather than on IModel.
     */
    public abstract class IPresenter extends BasePresenter<IView, PreAuditManager> {
        public abstract void queryOptionsFromServer(String keyword, String code);

        /**
         * Takes a plain String array; the presenter passes it to the model unchanged.
         */
        public abstract void assessResultVer2(String applyInfo[]);

        public abstract void getStartAuditTime();

        public abstract void clearSeverEditData();
    }
}
