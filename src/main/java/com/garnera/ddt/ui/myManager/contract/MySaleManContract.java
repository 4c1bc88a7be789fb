/*
 * Declares the roles for a single salesman screen keyed by phone. The model loads a MySaleManager
 * and a ModelBean from the same phone string. The view receives the salesman DataBean, the
 * ModelBean, or a status or failure message with a code.
 */
package com.garnera.ddt.ui.myManager.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.myManager.bean.MySaleManager;

public interface MySaleManContract {

    interface MySaleManView extends LoadingView {

        void showSaleMan(MySaleManager.DataBean bean);

        void showStatus(String msg, int code);

        void showModel(ModelBean response);

        void showFailure(String msg, int code);
    }

    interface MySaleManModel extends BaseModel {

        /**
         * The result type is MySaleManager, a different bean from the MySaleMan list bean in the
         * same package.
         */
        void loadSaleMen(String phone, RequestCallback<MySaleManager> callBack);

        void loadModel(String phone, RequestCallback<ModelBean> callBack);
    }

    abstract class MySaleManPresenter extends BasePresenter<MySaleManView, MySaleManModel> {

        public abstract void fetchSaleMen(String phone);

        public abstract void fetchModel(String phone);
    }
}
