/*
 * Fetches the full salesman list without arguments and shows the MySaleMan response on the view;
 * failures go to showStatus together with their code.
 */
package com.garnera.ddt.ui.myManager.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;
import com.garnera.ddt.ui.myManager.contract.MySaleManListContract;

public class SaleManPresenter extends MySaleManListContract.MySaleManListPresenter {
    @Override
    public void fetchSaleMenList() {
        mModel.loadSaleMen(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showSaleMan((MySaleMan) bean);
            }

            public void showSaleMan(MySaleMan saleMen) {
                mView.showSaleMen(saleMen);
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.showStatus(errorInfo, code);
            }

            // Left empty because this presenter never starts a loading indicator, so there is
            // nothing to stop.
            @Override
            public void onCompleted() {
            }
        });
    }

}
