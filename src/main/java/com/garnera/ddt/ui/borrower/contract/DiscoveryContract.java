/*
 * Defines the roles for the discovery page. The presenter's getDiscovery asks the model, which
 * returns a DiscoveryBean.DataBean through RequestCallback2, and the view takes that bean in
 * onDiscoveryLoaded.
 */
package com.garnera.ddt.ui.borrower.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.ui.borrower.bean.DiscoveryBean;

public interface DiscoveryContract {


    interface DiscoveryView extends LoadingView {

        void onDiscoveryLoaded(DiscoveryBean.DataBean dataBean);
    }

    abstract class DiscoveryPresenter extends BasePresenter<DiscoveryView, DiscoveryModel> {

        public abstract void getDiscovery();
    }

    interface DiscoveryModel extends BaseModel {
        void getDiscovery(RequestCallback2<DiscoveryBean.DataBean> callback2);
    }

}
