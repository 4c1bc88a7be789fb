/*
 * Contract for the punch-clock feature: the model loads sign detail information and submits a
 * sign-in with a Baidu BDLocation, the view receives the detail entity, a sign result or a
 * failure, and the presenter exposes the two matching actions.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.baidu.location.BDLocation;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.SignDetailBean;
import com.garnera.ddt.bean.SignInfoBean;

public interface PunchTheClockContact {
    interface IModel extends BaseModel {
        void getSignDetailInfo(GetSignDetailInfoListener l);

        /**
         * These empty listener interfaces only fix RequestCallback's result type, here to
         * SignDetailBean and below to SignInfoBean.
         */
        interface GetSignDetailInfoListener extends RequestCallback<SignDetailBean> {
        }

        void sign(BDLocation location, SignListener l);

        interface SignListener extends RequestCallback<SignInfoBean> {
        }
    }

    interface IView extends LoadingView {

        void gotSignDetailInfo(SignDetailBean.DataEntity entity);

        void signSuccess(SignInfoBean signInfoBean);

        void gotDataFail(String msg, int status);
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void getSignDetailInfo();

        public abstract void sign(BDLocation location);
    }
}
