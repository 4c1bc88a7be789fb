/*
 * Declares the peer-finding contract with two requests: a keyword search that returns a
 * FindPeerBean, and an apply request for a borrowId that returns an ApplyBean. Each request has
 * its own listener type and its own pair of success and failure methods on the view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ApplyBean;
import com.garnera.ddt.bean.FindPeerBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.FindPeerManager;

/**
 * 描述：我的同行
 */
public interface FindPeerContact {
    interface IView extends LoadingView {
        void onFindPeerSuccess(FindPeerBean bean);

        void onFindPeerFail(String message, int code);

        void onApplySuccess(ApplyBean bean);

        void onApplyFail(String message, int code);
    }

    interface IModel extends BaseModel {
        void findPeerRequest(String keyWords, FindPeerListener listener);

        /**
         * borrowId is an int passed unchanged from the presenter to the model.
         */
        void applyRequest(int borrowId, ApplyListener listener);

        interface FindPeerListener extends RequestCallback<FindPeerBean> {
        }

        interface ApplyListener extends RequestCallback<ApplyBean> {
        }
    }

    abstract class IPresenter extends BasePresenter<IView, FindPeerManager> {
        public abstract void findPeerRequest(String keyWords);

        public abstract void applyRequest(int borrowId);
    }
}
