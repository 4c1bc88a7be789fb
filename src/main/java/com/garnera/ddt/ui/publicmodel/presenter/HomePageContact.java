/*
 * Groups the home screen's presenter, view and model contracts so they are declared together; the
 * presenter base type is bound to IView and HomePageManager through BasePresenter's type
 * parameters. Presenter requests either pass straight to a matching view method or, for the two
 * update checks, go to the model, whose callback results come back through paired success and
 * failure view methods.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import android.content.Context;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;
import com.garnera.ddt.ui.publicmodel.model.HomePageManager;

public interface HomePageContact {

    abstract class  IPresenter extends BasePresenter<IView,HomePageManager> {

        /**
         * 改变Tab标签颜色
         * @param currentIndex
         */
        public abstract void changeTabsColor(int currentIndex);

        /**
         * 初始化sdk
         */
        public abstract void initSdk( );

        /**
         * 切换展示的Fragment
         * @param index
         */
        public abstract void changeShowedFragment(int index);

        /**
         * 初始化权限
         */
        public abstract void initPermission();

        /**
         * 检查更新
         */
        public abstract void getUpdateData( );


        /**
         * 获取H5  native 的版本对比
         * @param context
         */
        public abstract void getH5UpdateData(Context context);
    }

    /**
     * Extends LoadingView; the presenter relies on its stopRefreshing when a model request
     * completes.
     */
    interface IView  extends LoadingView{

        void changeTabsColor(int currentIndex);

        void initSdk();

        void changeShowedFragment(int index);

        void initPermission();

        void onGetUpdateSuccess(UpdateBean updateBean);

        void onGetUpdateFail(String msg, int code);

        void onGetH5UpdateSuccess(UpdateH5Bean updateH5Bean);

        void onGetH5UpdateFail(String msg, int code);
    }

    /**
     * Both model calls report through RequestCallback, typed to UpdateBean or UpdateH5Bean; the H5
     * variant also needs a Context.
     */
    interface IModel extends BaseModel {
        /**
         * 获取更新信息
         * @param Listener
         */

        void getUpdateData(RequestCallback<UpdateBean> Listener);

        /**
         * 获取H5更新信息
         * @param Listener
         */
        void getH5UpdateData(Context context,RequestCallback<UpdateH5Bean> Listener);
    }
}
