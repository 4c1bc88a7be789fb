/*
 * Contract for querying a red packet status: the model takes a plain RequestCallback of ModelBean
 * rather than a named listener, and the view receives the bean on success or a message and status
 * on failure.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;

public interface WorkBeachContact {
    interface IModel extends BaseModel {
        void queryRedPacketStatusFromServer(RequestCallback<ModelBean> requestCallback);
    }

    interface IView extends LoadingView {
        void queryRedPacketStatusSuccess(ModelBean bean);

        void queryRedPacketStatusFailed(String msg, int status);
    }

    abstract class IPresenter
            extends
            BasePresenter<IView, IModel> {
        public abstract void queryRedPacketStatus();
    }
}
