/*
 * Declares the roles for the salesman list. The model loads the whole MySaleMan response with no
 * paging or key. The view receives that whole response rather than just its data list, or a
 * message and code through showStatus.
 */
package com.garnera.ddt.ui.myManager.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;

public interface MySaleManListContract {

    interface MySaleManListView extends LoadingView {

        void showSaleMen(MySaleMan data);

        void showStatus(String msg, int code);
    }

    interface MySaleManListModel extends BaseModel {

        void loadSaleMen(RequestCallback<MySaleMan> netCallBack);
    }

    abstract class MySaleManListPresenter extends BasePresenter<MySaleManListView, MySaleManListModel> {

        public abstract void fetchSaleMenList();
    }
}
