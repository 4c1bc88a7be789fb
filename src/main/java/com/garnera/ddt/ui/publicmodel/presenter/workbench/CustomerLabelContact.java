/*
 * Defines the contract for managing customer labels: the presenter offers listing, batch editing,
 * batch deletion and adding a single label. Each of these is backed by a model method with its own
 * RequestCallback listener, and the view gets a success and a failure callback per operation. Only
 * the listing returns label data; the three changes return a plain ModelBean.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.workbench.CustomerLabelManager;

import java.util.ArrayList;

/**
 * Label Management (标签管理)
 */

public interface CustomerLabelContact {
    abstract class IPresenter extends BasePresenter<IView, CustomerLabelManager> {

        public abstract void getAllLabel();

        /**
         * Edits are sent as whole label entities, while deletion needs only their integer ids.
         */
        public abstract void editLabel(ArrayList<CustomerLabelJson.DataEntity> labels);

        public abstract void deleteLabel(ArrayList<Integer> ids);

        /**
         * Adding takes just a name, so each call adds one label.
         */
        public abstract void addLabel(String name);

    }

    interface IModel extends BaseModel {

        void getAllLabel(GetAllLabelListener listener);

        void editLabel(ArrayList<CustomerLabelJson.DataEntity> labels, EditLabelListener listener);

        void deleteLabel(ArrayList<Integer> ids, DeleteLabelListener listener);

        void addLabel(String name, AddLabelListener listener);

        /**
         * This is the same response type that the label selector's listing uses.
         */
        interface GetAllLabelListener extends RequestCallback<CustomerLabelJson> {
        }

        interface EditLabelListener extends RequestCallback<ModelBean> {
        }

        interface DeleteLabelListener extends RequestCallback<ModelBean> {
        }

        interface AddLabelListener extends RequestCallback<ModelBean> {
        }
    }

    interface IView extends LoadingView {

        void onGetAllLabelSuccess(CustomerLabelJson bean);

        void onGetAllLabelFail(String result, int code);

        void onEditLabelSuccess(ModelBean bean);

        void onEditLabelFail(String result, int code);

        void onDeleteLabelSuccess(ModelBean bean);

        void onDeleteLabelFail(String result, int code);

        void onAddLabelSuccess(ModelBean bean);

        void onAddLabelFail(String result, int code);
    }
}
