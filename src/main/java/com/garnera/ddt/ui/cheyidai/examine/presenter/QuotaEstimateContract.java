/*
 * Defines the contract for the quota estimate: the presenter takes an apply info array, and the
 * model answers with an AssessResultVer2Bean or a failure.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AssessResultVer2Bean;

public interface QuotaEstimateContract {

    /**
     * View is this contract's own interface, a LoadingView with success and failure callbacks for
     * the estimate.
     */
    public interface View extends LoadingView {
        public void returnEstimateSuccess(AssessResultVer2Bean bean);
        public void returnEstimateFail(String message, int errorCode);
    }

    public interface Model extends BaseModel{
        public void getEstimate(String[] applyInfo, RequestCallback<AssessResultVer2Bean> callback);
    }

    /**
     * Typed on the contract's Model interface, so any Model implementation can be used.
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getEstimate(String[] applyInfo);
    }
}
