/*
 * Loads the salesmen for a share type, and the share model for the same kind of key, each time
 * showing loading first and stopping refresh in onCompleted. Salesman responses are checked for
 * status before display, while model responses go to the view unchecked.
 */
package com.garnera.ddt.ui.myManager.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.myManager.bean.MySaleManager;
import com.garnera.ddt.ui.myManager.contract.MySaleManContract;

public class SaleManagerPresenter extends MySaleManContract.MySaleManPresenter {
    @Override
    public void fetchSaleMen(String shareType) {
        mView.showLoading();
        mModel.loadSaleMen(shareType, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showSaleManager((MySaleManager) bean);
            }

            public void showSaleManager(MySaleManager saleMen) {
                // Both conditions must hold to show data. For example, status 1 with null data
                // falls through to showStatus(message, 1), so the view gets the server message
                // instead of a null payload.
                if(saleMen.getStatus()==1 && saleMen.getData()!=null) {
                    mView.showSaleMan(saleMen.getData());
                }else{
                    mView.showStatus(saleMen.getMessage(),saleMen.getStatus());
                }
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.showStatus(errorInfo, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    /**
     * 请求数据
     */
    @Override
    public void fetchModel(final String shareType) {
        mView.showLoading();
        mModel.loadModel(shareType, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showModel((ModelBean) bean);
            }

            public void showModel(ModelBean modelBean) {
                mView.showModel(modelBean);
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                // Model failures use showFailure, unlike the salesman request, which reports
                // through showStatus.
                mView.showFailure(errorInfo, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
