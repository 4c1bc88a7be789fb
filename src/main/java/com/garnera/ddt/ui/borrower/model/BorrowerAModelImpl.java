/*
 * Forwards update checks and the unread-message count to the UpdateApi singleton, adding the tag
 * from setTag to each call. The APK check, the H5 check and the unread count each pass their
 * listener straight through, so results and errors reach the caller only through those callbacks.
 */
package com.garnera.ddt.ui.borrower.model;

import android.content.Context;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;
import com.garnera.ddt.ui.borrower.bean.IntegerBean;
import com.garnera.ddt.ui.borrower.contract.UpdateContract;
import com.garnera.ddt.util.UpdateApi;

public class BorrowerAModelImpl implements UpdateContract.UpdateModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getApkUpdateData(RequestCallback<UpdateBean> listener) {
        UpdateApi.getInstance().checkUpdate(listener, tag);
    }

    @Override
    public void getH5UpdateData(Context context, RequestCallback<UpdateH5Bean> listener) {
        // The Context is handed on, and this class keeps no reference to it.
        UpdateApi.getInstance().checkH5Update(context, listener, tag);
    }

    @Override
    public void getUnreadCnt(final RequestCallback2<IntegerBean> listener) {
        UpdateApi.getInstance().fetchUnreadCount(tag, listener);
    }
}
