package com.garnera.ddt.ui.myManager.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.myManager.bean.MySaleManager;

/**
 * Contract for showing one sales manager and submitting the chosen salesman.
 */
public interface MySaleManContract {

    interface MySaleManView extends LoadingView {

        void showSaleManager(MySaleManager.DataBean editData);

        void onSaleManagerFailed(String version, int systemTime);

        void onSalesmanSubmitted(ModelBean response);

        void onSalesmanSubmitFailed(String version, int systemTime);
    }

    interface MySaleManModel extends BaseModel {

        /**
         * A submit is keyed by salesmanUid. The lookup below is keyed by channelSalesUid, which is
         * a separate parameter.
         */
        void submitSalesman(String salesmanUid, RequestCallback<ModelBean> callBack);

        void loadSaleManager(String channelSalesUid, RequestCallback<MySaleManager> callBack);
    }

    abstract class MySaleManPresenter extends BasePresenter<MySaleManView, MySaleManModel> {

        public abstract void submitSalesman(String salesmanUid);

        public abstract void loadSaleManager(String channelSalesUid);

    }
}
