/*
 * Defines the roles for submitting completed borrower information. BImproveActivity implements the
 * view and calls perfectInfo with parameters it has already checked. The model answers with a
 * BaseBean through RequestCallback2, and the view is told of success through onPerfectInfoSuccess.
 */
package com.garnera.ddt.ui.borrower.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.borrower.bean.PerfectInfoParams;

public interface PerfectInfoContract {


    interface PerfectInfoView extends LoadingView {

        void onPerfectInfoSuccess();
    }

    abstract class PerfectInfoPresenter extends BasePresenter<PerfectInfoView, PerfectInfoModel> {

        public abstract void perfectInfo(PerfectInfoParams params);
    }

    interface PerfectInfoModel extends BaseModel {
        void perfectInfo(PerfectInfoParams params,RequestCallback2<BaseBean> callback2);
    }

}
