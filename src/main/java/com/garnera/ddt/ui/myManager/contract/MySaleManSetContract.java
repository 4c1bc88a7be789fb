package com.garnera.ddt.ui.myManager.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;

/**
 * Both loads return a MySaleMan, so the paged list and the channel lookup give the view the same
 * bean type.
 */
public interface MySaleManSetContract {

    interface MySaleManSetView extends LoadingView {

        void showSaleManPage(MySaleMan data);

        void onSaleManPageFailed(String version, int systemTime);

        void showChannelSaleMan(MySaleMan mySaleMan);

        void onChannelSaleManFailed(String version, int systemTime);
    }

    interface MySaleManSetModel extends BaseModel {

        void loadChannelSaleMan(String channelSalesUid, RequestCallback<MySaleMan> callback);

        /**
         * pageNum and pageSize pass straight to the model. This contract sets no range and no
         * starting index for them.
         */
        void loadSaleManPage(int pageNum, int pageSize, RequestCallback<MySaleMan> callback);
    }

    abstract class MySaleManSetPresenter extends BasePresenter<MySaleManSetView, MySaleManSetModel> {

        public abstract void loadChannelSaleMan(String channelSalesUid);

        public abstract void loadSaleManPage(int pageNum, int pageSize);
    }
}
