/*
 * Contract for a label picker that only loads the full label list: one presenter method, one model
 * method with a CustomerLabelJson listener, and a success and a failure callback on the view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.ui.publicmodel.model.workbench.LabelSelectorManager;

public interface LabelSelectorContact {
    /**
     * Bound to LabelSelectorManager rather than to the label management model.
     */
    abstract class IPresenter extends BasePresenter<IView, LabelSelectorManager> {

        public abstract void getAllLabel();

    }

    interface IModel extends BaseModel {

        void getAllLabel(GetAllLabelListener listener);

        interface GetAllLabelListener extends RequestCallback<CustomerLabelJson> {
        }

    }

    interface IView extends LoadingView {

        void onGetAllLabelSuccess(CustomerLabelJson bean);

        void onGetAllLabelFail(String result, int code);
    }
}
