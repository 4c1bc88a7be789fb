/*
 * Loads the city list for a city picker: it shows the loading view, asks the model for the list
 * and routes the reply to the view, treating status 1 as success.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.publicmodel.contract.CityContract;
import com.garnera.ddt.ui.publicmodel.bean.CityBean;

public class ChooseCityPresenter extends CityContract.CityPresenter {

    @Override
    public void getCityList() {
        mView.showLoading();
        mModel.getCityList(new RequestCallback<CityBean>() {
            @Override
            public void onSuccessful(CityBean cityBean) {
                // Status 1 is the only value treated as success; any other status shows the
                // server's message instead of a list.
                if(cityBean.getStatus() == 1){
                    mView.showCityList(cityBean.getData());
                }else {
                    mView.showToast(cityBean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showToast(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
