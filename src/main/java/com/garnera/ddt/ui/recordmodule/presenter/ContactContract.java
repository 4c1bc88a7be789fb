/*
 * Declares the contact screen's MVP contract: a view that reports loading, save, submit and error
 * outcomes, an abstract presenter typed on that view and model, and a model whose two save calls
 * each report through a RequestCallback.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseContactBean;

import java.util.ArrayList;

public interface ContactContract {
    interface ContactView extends LoadingView {

        void showSaveSuccess();

        void showError(String msg, int code);

        void showSubmitSuccess();
    }

    abstract class ContactPresenter extends BasePresenter<ContactView, ContactModel> {

        /**
         * A single contact is saved with its product line code, product id and order number, while
         * the list save sends only the list and the order number.
         */
        public abstract void saveContact(BaseContactBean contactBean, String parentProductLineCode, int productId, String orderNo);

        public abstract void saveContactList(ArrayList<BaseContactBean> contactBeans, String orderNo);
    }

    interface ContactModel extends BaseModel {

        void saveContact(BaseContactBean contactBean, String parentProductLineCode, int productId, String orderNo, RequestCallback callback);

        void saveContactList(ArrayList<BaseContactBean> contactBeans, String orderNo, RequestCallback callback);
    }
}
