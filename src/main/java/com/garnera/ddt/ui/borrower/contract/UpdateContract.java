/*
 * Defines the roles for update checks and downloads. The presenter asks the model for the unread
 * message count, APK update data and H5 update data. The unread count comes back through
 * RequestCallback2, while both kinds of update data use RequestCallback. The view receives the
 * count, the two update beans, download progress as a state with a percentage, and download errors
 * with a flag.
 */
package com.garnera.ddt.ui.borrower.contract;

import android.content.Context;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;
import com.garnera.ddt.ui.borrower.bean.IntegerBean;

public interface UpdateContract {


    interface UpdateView extends LoadingView {

        void onUnreadCountLoaded(int cnt);

        void onApkUpdateLoaded(UpdateBean updateBean);

        void onH5UpdateLoaded(UpdateH5Bean updateH5Bean);

        void onDownloadStatus(String state, int percent);

        void onDownloadError(String t, int flag);
    }

    abstract class UpdatePresenter extends BasePresenter<UpdateView, UpdateModel> {

        public abstract void getUnreadCnt();

        public abstract void getApkUpdateData();

        /**
         * H5 update checks take a Context, which the presenter passes on to the model's
         * getH5UpdateData.
         */
        public abstract void getH5UpdateData(Context context);
    }

    interface UpdateModel extends BaseModel {

        void getUnreadCnt(RequestCallback2<IntegerBean> callback2);

        void getApkUpdateData(RequestCallback<UpdateBean> callback);

        void getH5UpdateData(Context context,RequestCallback<UpdateH5Bean> callback);


    }

}
