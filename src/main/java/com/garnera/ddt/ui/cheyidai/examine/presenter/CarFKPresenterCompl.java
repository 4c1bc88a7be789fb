/*
 * Forwards the vehicle picker's three requests to CarFKManager and routes each answer to the view.
 * The two list loads report through RequestCallback listeners with success, failure and completion
 * callbacks; the lookup uses a RequestCallback2 subclass whose success carries the row position
 * captured from the call. Neither list load shows a loading view first.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.QuerySpecifiedVehicleBean;
import com.garnera.ddt.ui.cheyidai.bean.QueryVehicleBrandListBean;
import com.garnera.ddt.ui.cheyidai.bean.QueryVehicleSeriesList;
import com.garnera.ddt.ui.cheyidai.examine.model.CarFKManager;

import java.util.List;

public class CarFKPresenterCompl extends CarFKContact.IPresenter {
    @Override
    public void initRcv1() {
        mModel.initRcv1(new CarFKContact.IModel.InitRcv1Listener() {
            @Override
            public void onSuccessful(QueryVehicleBrandListBean queryVehicleBrandListBean) {
                mView.onInitRcv1Success(queryVehicleBrandListBean);
            }

            @Override
            public void onFailure(String message, int status_code) {
                mView.onInitRcv1Fail(message, status_code);
            }

            @Override
            public void onCompleted() {
                // Ends refreshing on the view once the brand request completes; the series request
                // below does the same.
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void initRcv2(String data) {
        mModel.initRcv2(data, new CarFKContact.IModel.InitRcv2Listener() {
            @Override
            public void onSuccessful(QueryVehicleSeriesList queryVehicleSeriesList) {
                mView.onInitRcv2Success(queryVehicleSeriesList);
            }

            @Override
            public void onFailure(String message, int status_code) {
                mView.onInitRcv2Fail(message, status_code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void querySpecifiedVehicle(int type, String vehicle_info, int postion) {
        // The anonymous callback captures postion, which Java requires to be effectively final;
        // this and false are passed to the RequestCallback2 constructor.
        mModel.querySpecifiedVehicle(type, vehicle_info, new RequestCallback2<List<QuerySpecifiedVehicleBean.DataBean>>(this, false) {
            @Override
            protected void _onSuccess(List<QuerySpecifiedVehicleBean.DataBean> dataBeans) {
                mView.returnQuerySpecifiedVehicle(dataBeans, postion);
            }

            @Override
            protected void _onFailure(String message, int status_code) {
                // Lookup failures only show a toast; status_code is dropped and
                // returnQuerySpecifiedVehicle is not called.
                mView.showToast(message);
            }
        });
    }
}
