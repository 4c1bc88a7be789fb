/*
 * Declares the contact-saving roles: one contact saved with a flow number, file type and channel
 * id, or a whole list saved against a flow number alone. Each model call reports through a
 * RequestCallback, and the view has one success signal per operation plus a shared error method.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseContactBean;

import java.util.ArrayList;

public interface ContactInfoContract {
    interface ContactInfoView extends LoadingView {
        void showError(String message, int type);

        void onContactSaved();

        void onContactListSaved();
    }

    interface ContactInfoModel extends BaseModel {
        void saveContact(BaseContactBean contactInfo, String flowNo, int fileType,String channelId, RequestCallback callback);

        void saveContactList(ArrayList<BaseContactBean> contactInfo, String flowNo,  RequestCallback callback);
    }

    abstract class ContactInfoPresenter extends BasePresenter<ContactInfoView, ContactInfoModel> {
        public abstract void saveContact(BaseContactBean contactInfo, String flowNo, int fileType,String channelId);

        public abstract void saveContactList(ArrayList<BaseContactBean> contactInfo, String flowNo);


    }
}
