/*
 * Relays the home page request from the view to the model and maps each callback back to the
 * matching view method.
 */
package com.garnera.ddt.ui.publicmodel.presenter.mainpage;

import com.garnera.ddt.bean.HomePageBean;

public class MainPagePresenterCompl extends MainPageContact.IPresenter {

    @Override
    public void getMainPageData() {
        mModel.getMainPageData(new MainPageContact.IModel.MainPageListener() {
            @Override
            public void onSuccessful(HomePageBean bean) {
                mView.onGetHomePageDataSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onGetHomePageDataFail(message,code);
            }

            // stopRefreshing is tied to completion rather than to success or failure, so both
            // outcomes end the indicator in one place.
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
