/*
 * Declares the repayment reminder contract with three model calls: set a reminder from a key-value
 * map, query the reminder notices, and delete a reminder by user id and repaymentPush. Each call
 * has a listener type that fixes its result bean, and the view gets paired success and failure
 * methods. The presenter is bound to the concrete RepayReminderManager.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.RepaymentReminderJson;
import com.garnera.ddt.ui.publicmodel.model.minepage.RepayReminderManager;

import java.util.HashMap;

public interface RepayReminContact {
    interface IModel extends BaseModel {
         //设置还款提醒
         void setReminder(HashMap<String, Object> parmas, SetReminderListener listener);
         interface SetReminderListener extends RequestCallback<ModelBean> {}

         //还款提醒通知信息
         void queryReminder( QueryReminderListener listener);
         interface QueryReminderListener extends RequestCallback<RepaymentReminderJson> {}

         //删除设置的还款提醒
         void deleteReminder(String userId, String repaymentPush,DeleteReminderListener listener);
         interface DeleteReminderListener extends RequestCallback<ModelBean> {}
    }


    interface IView extends LoadingView {
        void onSetReminderSuccess(ModelBean bean);
        void onSetReminderFail(String msg, int code);

        void onQueryReminderSuccess(RepaymentReminderJson json);
        void onQueryReminderFail(String msg, int code);

        void onDeleteReminderSuccess(ModelBean bean);
        void onDeleteReminderFail(String msg, int code);
    }

    abstract class IPresenter extends BasePresenter<IView, RepayReminderManager> {
        /**
         * The presenter methods match the model ones minus the listener.
         */
        public abstract void setReminder(HashMap<String, Object> parmas);

        public abstract void queryReminder();

        public abstract void deleteReminder(String userId,String repaymentPush);
    }

}
