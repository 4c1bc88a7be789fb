/*
 * Declares the real-name verification contract: submitting a user's name, ID card number and fid,
 * and querying the current verification result. Submission answers with a generic ModelBean, while
 * the query returns a QueryRealNameBean; each uses its own listener type. The presenter is bound
 * to the concrete RealNameAuthManager, and the view gets paired success and failure methods.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.QueryRealNameBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.RealNameAuthManager;

public interface RealNameAuthContact {

    interface IModel extends BaseModel {
         //实名认证
         void realNameAuthenticationRequest(String userId, String name, String idCard, String fid, RealNameAuthListener
                listener);
        interface RealNameAuthListener extends RequestCallback<ModelBean> {
        }

         //查询实名认证
         void queryRealNameAuthRequest(String userId, QueryRealNameAuthListener listener);
        interface QueryRealNameAuthListener extends RequestCallback<QueryRealNameBean> {
        }
    }

    interface IView extends LoadingView {
        void onRealNameAuthenticationSuccess(ModelBean bean);
        void onRealNameAuthenticationFail(String msg, int code);
        void onQueryRealNameAuthSuccess(QueryRealNameBean bean);
        void onQueryRealNameAuthFail(String msg, int code);
    }

    abstract class IPresenter extends BasePresenter<IView, RealNameAuthManager> {
        /**
         * The arguments keep the model call's order, so the implementation can forward them
         * positionally.
         */
        public abstract void realNameAuthenticationRequest(String userId,String name, String idCard, String fid);
        public abstract void queryRealNameAuthRequest(String userId);
    }

}
