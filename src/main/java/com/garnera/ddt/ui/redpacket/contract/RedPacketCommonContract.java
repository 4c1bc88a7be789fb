/*
 * Declares a parameterless red-packet MVP contract: the presenter's loadData drives the model's
 * requestData, whose untyped RequestCallback carries a BaseBean for the view to show, or an error
 * message and code.
 */
package com.garnera.ddt.ui.redpacket.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

public interface RedPacketCommonContract {
    interface CommonView extends LoadingView {
        void showData(BaseBean baseBean);

        void showError(String errorMsg, int errorCode);
    }

    interface CommonModel extends BaseModel {
        void requestData(RequestCallback requestCallback);
    }

    abstract class CommonPresenter extends BasePresenter<CommonView, CommonModel> {
        public abstract void loadData();
    }

}
