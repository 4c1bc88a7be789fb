/*
 * Declares the roles for the salesman setting screen, which loads MySaleMan either page by page or
 * for one entry chosen by a key string. The view has separate callbacks for a list, a detail
 * result, and status and failure messages, each message paired with a code.
 */
package com.garnera.ddt.ui.myManager.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;

public interface MySaleManSetContract {

    interface MySaleManSetView extends LoadingView {

        void showSaleMen(MySaleMan data);

        void showStatus(String msg, int code);

        void showSaleManDetail(MySaleMan mySaleMan);

        void showFailure(String msg, int code);
    }

    interface MySaleManSetModel extends BaseModel {

        /**
         * pageNum and pageSize pass through unchanged, so whether numbering starts at 0 or 1 is
         * decided by the implementing model.
         */
        void loadSaleMenPage(int pageNum, int pageSize, RequestCallback<MySaleMan> callback);

        void loadSaleManByUid(String key, RequestCallback<MySaleMan> callback);
    }

    abstract class MySaleManSetPresenter extends BasePresenter<MySaleManSetView, MySaleManSetModel> {

        public abstract void fetchSaleMenPage(int pageNum, int pageSize);

        public abstract void fetchSaleManByUid(String key);
    }
}
