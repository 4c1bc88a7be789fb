/*
 * Declares the presenter, view and model contracts for submitting a repment resource entry for a
 * loan, with results delivered as a ModelBean or as a message and code.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.RepmentResourceManager;

public interface RepmentResourceContact {

    abstract class  IPresenter extends BasePresenter<IView,RepmentResourceManager> {
        /**
         * @param loanid 单号
         * @param lxfs  联系方式
         * @param jhnr  助记内容
         */
        public abstract void repmentResource(String loanid, String lxfs, String jhnr);


    }

    /**
     * Paired outcome callbacks; stopping the refresh comes from LoadingView.
     */
    interface  IView extends LoadingView {
        void onRepmentFail(String msg, int code);

        void onRepmentSuccess(ModelBean modelBean);
    }

    interface IModel extends BaseModel{
        /**
         * @param loanid 单号
         * @param lxfs  联系方式
         * @param jhnr 助记内容
         */
        void repmentResource(String loanid, String lxfs, String jhnr,RepmentResourceListenter Listener);


        /**
         * A named RequestCallback<ModelBean> with no methods of its own, so implementers supply
         * the usual success, failure and completion callbacks.
         */
        public  interface RepmentResourceListenter extends RequestCallback<ModelBean> {
        }
    }
}
