/*
 * Loads red-packet info through the common contract: it shows the loading state, asks the model
 * for data, and passes the bean, or the error message and code, to the view, ending with
 * stopRefreshing.
 */
package com.garnera.ddt.ui.redpacket.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.redpacket.contract.RedPacketCommonContract;

/**
 * 红包信息
 */
public class RedPacketInfoPresenter extends RedPacketCommonContract.CommonPresenter{
    @Override
    public void loadData() {
        mView.showLoading();
        mModel.requestData(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.showData(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
