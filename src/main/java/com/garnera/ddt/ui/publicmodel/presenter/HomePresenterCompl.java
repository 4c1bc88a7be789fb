/*
 * Implements the home presenter: tab, SDK, fragment and permission requests are handed straight
 * back to the view with no model work, while the two update checks call the model and forward its
 * success or failure to the view. Neither update check shows a loading state first; each only
 * calls stopRefreshing when the model reports completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import android.content.Context;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;

public class HomePresenterCompl  extends HomePageContact.IPresenter {


    /**
     * Pure delegation: the index is passed to the view unchanged, with no range check here.
     */
    @Override
    public void changeTabsColor(int currentIndex) {
        mView.changeTabsColor(currentIndex);
    }

    @Override
    public void initSdk() {
        mView.initSdk();
    }

    @Override
    public void changeShowedFragment(int index) {
        mView.changeShowedFragment(index);
    }

    @Override
    public void initPermission() {
        mView.initPermission();
    }

    @Override
    public void getUpdateData() {
        mModel.getUpdateData(new RequestCallback<UpdateBean>() {
            @Override
            public void onSuccessful(UpdateBean updateBean) {
                mView.onGetUpdateSuccess(updateBean);

            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetUpdateFail(msg,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void getH5UpdateData(Context context) {
        // The context is passed to the model unchanged; the presenter keeps no reference to it.
        mModel.getH5UpdateData(context, new RequestCallback<UpdateH5Bean>() {
            @Override
            public void onSuccessful(UpdateH5Bean updateH5Bean) {
                mView.onGetH5UpdateSuccess(updateH5Bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetH5UpdateFail(msg,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
