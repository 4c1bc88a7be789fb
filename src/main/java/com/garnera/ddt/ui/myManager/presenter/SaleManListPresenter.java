/*
 * Loads salesman data for the salesman setting screen, either one page at a time or a single
 * record by uid, and passes the MySaleMan response to the view. Neither request shows a loading
 * indicator, and both leave onCompleted empty, so no refresh state is handled here.
 */
package com.garnera.ddt.ui.myManager.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;
import com.garnera.ddt.ui.myManager.contract.MySaleManSetContract;

public class SaleManListPresenter extends MySaleManSetContract.MySaleManSetPresenter {

    @Override
    public void fetchSaleMenPage(int page, int size) {
        // page and size go to the model unchanged; no bounds are checked here.
        mModel.loadSaleMenPage(page, size, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showSaleManPage((MySaleMan) bean);
            }

            public void showSaleManPage(MySaleMan saleMen) {
                mView.showSaleMen(saleMen);
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.showStatus(errorInfo, code);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void fetchSaleManByUid(String uid) {
        mModel.loadSaleManByUid(uid, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showSaleManPage((MySaleMan) bean);
            }

            public void showSaleManPage(MySaleMan saleManGroup) {
                // Status 1 means the record loaded. For example, status 0 with a message calls
                // showFailure(message, 0), and a null bean leaves the view untouched.
                if (saleManGroup != null && saleManGroup.getStatus() == 1) {
                    mView.showSaleManDetail(saleManGroup);
                } else if (saleManGroup != null) {
                    mView.showFailure(saleManGroup.getMessage(), saleManGroup.getStatus());
                }
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.showFailure(errorInfo, code);
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
