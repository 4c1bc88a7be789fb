/*
 * Presenter for a three-level car menu: each init method shows the loading view, asks the model
 * for one level (all brands, the series of a brand, the models of a series) and routes the reply
 * to the matching view callback. Success delivers a list of lists plus an index-to-string
 * selection map, failure goes to the shared gotDataFailed with message and status code, and
 * completion stops refreshing. mView and mModel come from BasePresenter and are used here without
 * null checks.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BrandListBean;
import com.garnera.ddt.bean.ModelSeriesBean;
import com.garnera.ddt.bean.SeriesBean;

import java.util.List;
import java.util.Map;

public class Car300Compl extends Car300Contact.IPresenter {
    @Override
    public void initFirstMenu() {
        mView.showLoading();
        mModel.initFirstMenu(new Car300Contact.IModel.FirstMenuListener() {
            @Override
            public void onSuccessful(List<List<BrandListBean.BrandBean>> dataList, Map<Integer, String> isSelect) {
                mView.gotFirstMenu(dataList, isSelect);
            }

            // The plain BaseBean success path required by RequestCallback is left empty; only the
            // typed overload reaches the view.
            @Override
            public void onSuccessful(BaseBean baseBean) {
            }

            @Override
            public void onFailure(String message, int status_code) {
                mView.gotDataFailed(message, status_code);
            }

            @Override
            public void onCompleted() {
                // Each of the three listeners ends the same way, so the view's refresh state is
                // reset per request.
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void initSecondMenu(String Brand_id) {
        mView.showLoading();
        mModel.initSecondMenu(Brand_id, new Car300Contact.IModel.SecondMenuListener() {
            @Override
            public void onSuccessful(List<List<SeriesBean>> dataList, Map<Integer, String> isSelect) {
                mView.gotSecondMenu(dataList, isSelect);
            }

            @Override
            public void onSuccessful(BaseBean baseBean) {
            }

            @Override
            public void onFailure(String message, int status_code) {
                mView.gotDataFailed(message, status_code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void initThirdMenu(String Series_id) {
        mView.showLoading();
        mModel.initThirdMenu(Series_id, new Car300Contact.IModel.ThirdMenuListener() {
            @Override
            public void onSuccessful(List<List<ModelSeriesBean>> dataList, Map<Integer, String> isSelect) {
                mView.gotThirdMenu(dataList, isSelect);
            }

            @Override
            public void onSuccessful(BaseBean baseBean) {
            }

            @Override
            public void onFailure(String message, int status_code) {
                mView.gotDataFailed(message, status_code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
