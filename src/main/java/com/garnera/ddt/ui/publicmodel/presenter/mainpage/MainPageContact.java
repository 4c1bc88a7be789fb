/*
 * Defines the contract for loading the home page headline data. The view receives a HomePageBean
 * or an error message and code, and the model fetches the data through a typed callback. The
 * presenter binds the two with MainPageManager as its model.
 */
package com.garnera.ddt.ui.publicmodel.presenter.mainpage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.HomePageBean;
import com.garnera.ddt.ui.publicmodel.model.mainpage.MainPageManager;

public interface MainPageContact {
    interface IView extends LoadingView {
        void onGetHomePageDataSuccess(HomePageBean bean);

        void onGetHomePageDataFail(String message, int code);
    }

    interface IModel extends BaseModel {
        /**获取首页-今日头条数据*/
        void getMainPageData(MainPageListener pageListener);

        /**
         * Narrows RequestCallback to HomePageBean, so the presenter's anonymous listener receives
         * a typed result.
         */
        interface MainPageListener extends RequestCallback<HomePageBean>{}
    }

    abstract class IPresenter extends BasePresenter<IView,MainPageManager> {
        //获取头条新闻
        public abstract void getMainPageData();
    }
}
