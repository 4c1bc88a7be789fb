/*
 * Delegates both update checks, one for the app and one for its H5 content, to the shared
 * UpdateApi instance, passing along the caller's callback and the tag set through setTag.
 */
package com.garnera.ddt.ui.publicmodel.model;

import android.content.Context;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;
import com.garnera.ddt.ui.publicmodel.presenter.HomePageContact;
import com.garnera.ddt.util.UpdateApi;

public class HomePageManager implements HomePageContact.IModel {

    /**
     * Null until setTag is called; it is read again at each check.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }

    @Override
    public void getUpdateData(RequestCallback<UpdateBean> callback) {
        UpdateApi.getInstance().checkUpdate(callback,tag);
    }

    @Override
    public void getH5UpdateData(Context context, RequestCallback<UpdateH5Bean> callback) {
        UpdateApi.getInstance().checkH5Update(context,callback,tag);
    }
}
