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
                // A response counts as loaded only with status 1 and non-null data. Anything else
                // goes to onSaleMenFailed with the server's message, and its status serves as the
                // code, the same path as a request failure.
                if(saleMen.getStatus()==1 && saleMen.getData()!=null) {
                    mView.onSaleMenLoaded(saleMen.getData());
                }else{
                    mView.onSaleMenFailed(saleMen.getMessage(),saleMen.getStatus());
                }
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.onSaleMenFailed(errorInfo, code);
            }

            @Override
            public void onCompleted() {
                // Hides the indicator shown at the start of fetchSaleMen; nothing else here hides
                // it.
                mView.hideLoading();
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
                // The cast assumes loadModel delivers a ModelBean. Unlike the sale men response,
                // no status check is made.
                showModel((ModelBean) bean);
            }

            public void showModel(ModelBean modelBean) {
                mView.onModelLoaded(modelBean);
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.onModelFailed(errorInfo, code);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        });
    }
}
