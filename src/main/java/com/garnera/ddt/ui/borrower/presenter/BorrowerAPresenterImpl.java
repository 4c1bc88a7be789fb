/*
 * Presenter for the start-up checks. It asks the model for APK update info, H5 update info and the
 * unread-message count, and routes each result to a matching view callback. The two update checks
 * use plain RequestCallback objects with an empty onCompleted. The unread count uses a
 * RequestCallback2 bound to this presenter.
 */
package com.garnera.ddt.ui.borrower.presenter;

import android.content.Context;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;
import com.garnera.ddt.ui.borrower.bean.IntegerBean;
import com.garnera.ddt.ui.borrower.contract.UpdateContract;

public class BorrowerAPresenterImpl extends UpdateContract.UpdatePresenter {

    @Override
    public void getApkUpdateData() {
        mModel.getApkUpdateData(new RequestCallback<UpdateBean>() {
            @Override
            public void onSuccessful(UpdateBean bean) {
                mView.onApkUpdateLoaded(bean);
            }

            @Override
            public void onFailure(String msg, int status) {
                // APK check failures go to onDownloadStatus with the status code, while H5 check
                // failures go to onDownloadError.
                mView.onDownloadStatus(msg, status);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void getH5UpdateData(Context context) {
        mModel.getH5UpdateData(context, new RequestCallback<UpdateH5Bean>() {
            @Override
            public void onSuccessful(UpdateH5Bean bean) {
                mView.onH5UpdateLoaded(bean);
            }

            @Override
            public void onFailure(String msg, int status) {
                mView.onDownloadError(msg, status);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getUnreadCnt() {
        mModel.getUnreadCnt(new RequestCallback2<IntegerBean>(this, false) {
            @Override
            protected void _onSuccess(IntegerBean integerBean) {
                mView.onUnreadCountLoaded(integerBean.getData());
            }

            @Override
            protected void _onFailure(String msg, int status) {
                // Every failure hands the view a count of 0 rather than an error, so a failed
                // fetch looks the same as having no unread messages.
                mView.onUnreadCountLoaded(0);
            }
        });
    }
}
